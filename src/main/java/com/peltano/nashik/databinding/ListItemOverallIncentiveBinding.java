/*
 * Gives typed access to the views of the overall-incentive list row, whose LinearLayout root
 * contains one TableRow and twenty TextViews found by id. Both inflate overloads funnel into bind,
 * and bind is the only caller of the private constructor, so an instance exists only when all
 * twenty-one lookups succeeded. Fields are final and public for direct use, and getRoot returns
 * the LinearLayout the lookups ran on.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemOverallIncentiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id tr_overall_incentive. Unlike the other fields it is a TableRow, so the
   * view under that id must be one for the cast to pass.
   */
  @NonNull
  public final TableRow trOverallIncentive;

  /**
   * The TextView fields follow the alphabetical order of their names, not calendar order, and bind
   * checks them in that same order.
   */
  @NonNull
  public final TextView tvApr;

  @NonNull
  public final TextView tvAug;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvFeb;

  @NonNull
  public final TextView tvFirstQuarterly;

  @NonNull
  public final TextView tvForthQuarterly;

  @NonNull
  public final TextView tvGrand;

  @NonNull
  public final TextView tvIncentiveType;

  @NonNull
  public final TextView tvJan;

  @NonNull
  public final TextView tvJuly;

  @NonNull
  public final TextView tvJun;

  @NonNull
  public final TextView tvMar;

  @NonNull
  public final TextView tvMay;

  @NonNull
  public final TextView tvNov;

  @NonNull
  public final TextView tvOct;

  @NonNull
  public final TextView tvSecondQuarterly;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvThirdQuarterly;

  @NonNull
  public final TextView tvYearly;

  private ListItemOverallIncentiveBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trOverallIncentive, @NonNull TextView tvApr, @NonNull TextView tvAug,
      @NonNull TextView tvDec, @NonNull TextView tvFeb, @NonNull TextView tvFirstQuarterly,
      @NonNull TextView tvForthQuarterly, @NonNull TextView tvGrand,
      @NonNull TextView tvIncentiveType, @NonNull TextView tvJan, @NonNull TextView tvJuly,
      @NonNull TextView tvJun, @NonNull TextView tvMar, @NonNull TextView tvMay,
      @NonNull TextView tvNov, @NonNull TextView tvOct, @NonNull TextView tvSecondQuarterly,
      @NonNull TextView tvSep, @NonNull TextView tvSrNo, @NonNull TextView tvThirdQuarterly,
      @NonNull TextView tvYearly) {
    this.rootView = rootView;
    this.trOverallIncentive = trOverallIncentive;
    this.tvApr = tvApr;
    this.tvAug = tvAug;
    this.tvDec = tvDec;
    this.tvFeb = tvFeb;
    this.tvFirstQuarterly = tvFirstQuarterly;
    this.tvForthQuarterly = tvForthQuarterly;
    this.tvGrand = tvGrand;
    this.tvIncentiveType = tvIncentiveType;
    this.tvJan = tvJan;
    this.tvJuly = tvJuly;
    this.tvJun = tvJun;
    this.tvMar = tvMar;
    this.tvMay = tvMay;
    this.tvNov = tvNov;
    this.tvOct = tvOct;
    this.tvSecondQuarterly = tvSecondQuarterly;
    this.tvSep = tvSep;
    this.tvSrNo = tvSrNo;
    this.tvThirdQuarterly = tvThirdQuarterly;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOverallIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes yield no LayoutParams, so a container
    // the row is added to later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOverallIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The row is always inflated detached, with
    // parent used only to build its LayoutParams, and is then added by hand so that bind receives
    // the row root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_overall_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOverallIncentiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, leaving id holding the failed id, and control falls to the
    // throw below. Example: with tv_Jun and tv_Mar both absent, tv_Jun is checked first and is the
    // one reported.
    missingId: {
      id = R.id.tr_overall_incentive;
      TableRow trOverallIncentive = (TableRow) rootView.findViewById(id);
      if (trOverallIncentive == null) {
        break missingId;
      }

      id = R.id.tv_Apr;
      TextView tvApr = (TextView) rootView.findViewById(id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.tv_Aug;
      TextView tvAug = (TextView) rootView.findViewById(id);
      if (tvAug == null) {
        break missingId;
      }

      id = R.id.tv_Dec;
      TextView tvDec = (TextView) rootView.findViewById(id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_Feb;
      TextView tvFeb = (TextView) rootView.findViewById(id);
      if (tvFeb == null) {
        break missingId;
      }

      id = R.id.tv_firstQuarterly;
      TextView tvFirstQuarterly = (TextView) rootView.findViewById(id);
      if (tvFirstQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_ForthQuarterly;
      TextView tvForthQuarterly = (TextView) rootView.findViewById(id);
      if (tvForthQuarterly == null) {
        break missingId;
      }

      // tv_Grand sits between the quarterly and month ids only because checks run in field-name
      // order. Moving a check changes which id is reported when several are absent, and nothing
      // else.
      id = R.id.tv_Grand;
      TextView tvGrand = (TextView) rootView.findViewById(id);
      if (tvGrand == null) {
        break missingId;
      }

      id = R.id.tv_incentive_type;
      TextView tvIncentiveType = (TextView) rootView.findViewById(id);
      if (tvIncentiveType == null) {
        break missingId;
      }

      id = R.id.tv_Jan;
      TextView tvJan = (TextView) rootView.findViewById(id);
      if (tvJan == null) {
        break missingId;
      }

      id = R.id.tv_July;
      TextView tvJuly = (TextView) rootView.findViewById(id);
      if (tvJuly == null) {
        break missingId;
      }

      id = R.id.tv_Jun;
      TextView tvJun = (TextView) rootView.findViewById(id);
      if (tvJun == null) {
        break missingId;
      }

      id = R.id.tv_Mar;
      TextView tvMar = (TextView) rootView.findViewById(id);
      if (tvMar == null) {
        break missingId;
      }

      id = R.id.tv_May;
      TextView tvMay = (TextView) rootView.findViewById(id);
      if (tvMay == null) {
        break missingId;
      }

      id = R.id.tv_Nov;
      TextView tvNov = (TextView) rootView.findViewById(id);
      if (tvNov == null) {
        break missingId;
      }

      id = R.id.tv_Oct;
      TextView tvOct = (TextView) rootView.findViewById(id);
      if (tvOct == null) {
        break missingId;
      }

      id = R.id.tv_secondQuarterly;
      TextView tvSecondQuarterly = (TextView) rootView.findViewById(id);
      if (tvSecondQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_Sep;
      TextView tvSep = (TextView) rootView.findViewById(id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = (TextView) rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_ThirdQuarterly;
      TextView tvThirdQuarterly = (TextView) rootView.findViewById(id);
      if (tvThirdQuarterly == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means 21 findViewById searches ran, so
      // callers that keep the returned binding avoid repeating them.
      id = R.id.tv_Yearly;
      TextView tvYearly = (TextView) rootView.findViewById(id);
      if (tvYearly == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new ListItemOverallIncentiveBinding((LinearLayout) rootView, trOverallIncentive, tvApr,
          tvAug, tvDec, tvFeb, tvFirstQuarterly, tvForthQuarterly, tvGrand, tvIncentiveType, tvJan,
          tvJuly, tvJun, tvMar, tvMay, tvNov, tvOct, tvSecondQuarterly, tvSep, tvSrNo,
          tvThirdQuarterly, tvYearly);
    }
    // Reached only by a break. getResourceName resolves the failed id to its package:type/entry
    // name, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
