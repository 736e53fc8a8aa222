/*
 * Binds the overall incentive report layout: a LinearLayout root with a ListView, a year Spinner
 * and a grid of TextViews. The TextViews come in label and total pairs for each month, each
 * quarter, a grand figure and a yearly figure, plus three header views. The inflate overloads
 * build the tree and pass it to bind. bind runs 41 id lookups in a fixed order and creates the
 * object only if every one succeeds. Otherwise the first failing id is reported in a
 * NullPointerException. Callers then fill the views through the public final fields.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlOverallIncentiveReportBinding implements ViewBinding {
  /**
   * Same LinearLayout instance as xmlOverallIncentiveReport; bind sets both from the one root
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lv_overall_incentive. It is the first lookup in bind, so it is the one reported
   * when the tree is empty.
   */
  @NonNull
  public final ListView lvOverallIncentive;

  /**
   * Found by id spinner_year. This class only binds it; items and listeners are the caller's job.
   */
  @NonNull
  public final Spinner spinnerYear;

  /**
   * From here the TextView fields come in pairs, each name with a Total twin, sorted by name
   * rather than by calendar. tvIncentiveSlab, tvIncentiveType and tvSrNo have no twin.
   */
  @NonNull
  public final TextView tvApr;

  @NonNull
  public final TextView tvAprTotal;

  @NonNull
  public final TextView tvAug;

  @NonNull
  public final TextView tvAugTotal;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvDecTotal;

  @NonNull
  public final TextView tvFeb;

  @NonNull
  public final TextView tvFebTotal;

  @NonNull
  public final TextView tvFirstQuarterly;

  @NonNull
  public final TextView tvFirstQuarterlyTotal;

  /**
   * Spelled Forth in the field and in the id tv_ForthQuarterly, so any new reference has to match
   * that spelling.
   */
  @NonNull
  public final TextView tvForthQuarterly;

  @NonNull
  public final TextView tvForthQuarterlyTotal;

  @NonNull
  public final TextView tvGrand;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvIncentiveSlab;

  @NonNull
  public final TextView tvIncentiveType;

  @NonNull
  public final TextView tvJan;

  @NonNull
  public final TextView tvJanTotal;

  @NonNull
  public final TextView tvJuly;

  @NonNull
  public final TextView tvJulyTotal;

  @NonNull
  public final TextView tvJun;

  @NonNull
  public final TextView tvJunTotal;

  @NonNull
  public final TextView tvMar;

  @NonNull
  public final TextView tvMarTotal;

  @NonNull
  public final TextView tvMay;

  @NonNull
  public final TextView tvMayTotal;

  @NonNull
  public final TextView tvNov;

  @NonNull
  public final TextView tvNovTotal;

  @NonNull
  public final TextView tvOct;

  @NonNull
  public final TextView tvOctTotal;

  @NonNull
  public final TextView tvSecondQuarterly;

  @NonNull
  public final TextView tvSecondQuarterlyTotal;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvSepTotal;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvThirdQuarterly;

  @NonNull
  public final TextView tvThirdQuarterlyTotal;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyTotal;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it is the same object
   * as getRoot(), and changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout xmlOverallIncentiveReport;

  /**
   * Almost every parameter is a TextView, so swapping two names here or at the call in bind still
   * compiles but binds the wrong views. The order must match the argument list exactly.
   */
  private XmlOverallIncentiveReportBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvOverallIncentive, @NonNull Spinner spinnerYear, @NonNull TextView tvApr,
      @NonNull TextView tvAprTotal, @NonNull TextView tvAug, @NonNull TextView tvAugTotal,
      @NonNull TextView tvDec, @NonNull TextView tvDecTotal, @NonNull TextView tvFeb,
      @NonNull TextView tvFebTotal, @NonNull TextView tvFirstQuarterly,
      @NonNull TextView tvFirstQuarterlyTotal, @NonNull TextView tvForthQuarterly,
      @NonNull TextView tvForthQuarterlyTotal, @NonNull TextView tvGrand,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvIncentiveSlab,
      @NonNull TextView tvIncentiveType, @NonNull TextView tvJan, @NonNull TextView tvJanTotal,
      @NonNull TextView tvJuly, @NonNull TextView tvJulyTotal, @NonNull TextView tvJun,
      @NonNull TextView tvJunTotal, @NonNull TextView tvMar, @NonNull TextView tvMarTotal,
      @NonNull TextView tvMay, @NonNull TextView tvMayTotal, @NonNull TextView tvNov,
      @NonNull TextView tvNovTotal, @NonNull TextView tvOct, @NonNull TextView tvOctTotal,
      @NonNull TextView tvSecondQuarterly, @NonNull TextView tvSecondQuarterlyTotal,
      @NonNull TextView tvSep, @NonNull TextView tvSepTotal, @NonNull TextView tvSrNo,
      @NonNull TextView tvThirdQuarterly, @NonNull TextView tvThirdQuarterlyTotal,
      @NonNull TextView tvYearly, @NonNull TextView tvYearlyTotal,
      @NonNull LinearLayout xmlOverallIncentiveReport) {
    this.rootView = rootView;
    this.lvOverallIncentive = lvOverallIncentive;
    this.spinnerYear = spinnerYear;
    this.tvApr = tvApr;
    this.tvAprTotal = tvAprTotal;
    this.tvAug = tvAug;
    this.tvAugTotal = tvAugTotal;
    this.tvDec = tvDec;
    this.tvDecTotal = tvDecTotal;
    this.tvFeb = tvFeb;
    this.tvFebTotal = tvFebTotal;
    this.tvFirstQuarterly = tvFirstQuarterly;
    this.tvFirstQuarterlyTotal = tvFirstQuarterlyTotal;
    this.tvForthQuarterly = tvForthQuarterly;
    this.tvForthQuarterlyTotal = tvForthQuarterlyTotal;
    this.tvGrand = tvGrand;
    this.tvGrandTotal = tvGrandTotal;
    this.tvIncentiveSlab = tvIncentiveSlab;
    this.tvIncentiveType = tvIncentiveType;
    this.tvJan = tvJan;
    this.tvJanTotal = tvJanTotal;
    this.tvJuly = tvJuly;
    this.tvJulyTotal = tvJulyTotal;
    this.tvJun = tvJun;
    this.tvJunTotal = tvJunTotal;
    this.tvMar = tvMar;
    this.tvMarTotal = tvMarTotal;
    this.tvMay = tvMay;
    this.tvMayTotal = tvMayTotal;
    this.tvNov = tvNov;
    this.tvNovTotal = tvNovTotal;
    this.tvOct = tvOct;
    this.tvOctTotal = tvOctTotal;
    this.tvSecondQuarterly = tvSecondQuarterly;
    this.tvSecondQuarterlyTotal = tvSecondQuarterlyTotal;
    this.tvSep = tvSep;
    this.tvSepTotal = tvSepTotal;
    this.tvSrNo = tvSrNo;
    this.tvThirdQuarterly = tvThirdQuarterly;
    this.tvThirdQuarterlyTotal = tvThirdQuarterlyTotal;
    this.tvYearly = tvYearly;
    this.tvYearlyTotal = tvYearlyTotal;
    this.xmlOverallIncentiveReport = xmlOverallIncentiveReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that xmlOverallIncentiveReport holds.
    return rootView;
  }

  @NonNull
  public static XmlOverallIncentiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached tree with no parent layout params; the caller
    // must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlOverallIncentiveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the report layout and not parent; inflate would return
    // parent if it attached here, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.xml_overall_incentive_report, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOverallIncentiveReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The lookup order sets which view the error names. If both tv_Jan and tv_Dec are missing,
      // tv_Dec is reported, because the December pair is checked before the January pair.
      id = R.id.lv_overall_incentive;
      ListView lvOverallIncentive = rootView.findViewById(id);
      if (lvOverallIncentive == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      // Month ids keep a capitalised month and a lowercase _total suffix, for example tv_Apr and
      // tv_Apr_total, and must match the layout exactly.
      id = R.id.tv_Apr;
      TextView tvApr = rootView.findViewById(id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.tv_Apr_total;
      TextView tvAprTotal = rootView.findViewById(id);
      if (tvAprTotal == null) {
        break missingId;
      }

      id = R.id.tv_Aug;
      TextView tvAug = rootView.findViewById(id);
      if (tvAug == null) {
        break missingId;
      }

      id = R.id.tv_Aug_total;
      TextView tvAugTotal = rootView.findViewById(id);
      if (tvAugTotal == null) {
        break missingId;
      }

      id = R.id.tv_Dec;
      TextView tvDec = rootView.findViewById(id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_Dec_total;
      TextView tvDecTotal = rootView.findViewById(id);
      if (tvDecTotal == null) {
        break missingId;
      }

      id = R.id.tv_Feb;
      TextView tvFeb = rootView.findViewById(id);
      if (tvFeb == null) {
        break missingId;
      }

      id = R.id.tv_Feb_total;
      TextView tvFebTotal = rootView.findViewById(id);
      if (tvFebTotal == null) {
        break missingId;
      }

      // The first and second quarterly ids start in lowercase, unlike tv_ForthQuarterly and
      // tv_ThirdQuarterly, so case must follow each id as written.
      id = R.id.tv_firstQuarterly;
      TextView tvFirstQuarterly = rootView.findViewById(id);
      if (tvFirstQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_firstQuarterly_total;
      TextView tvFirstQuarterlyTotal = rootView.findViewById(id);
      if (tvFirstQuarterlyTotal == null) {
        break missingId;
      }

      id = R.id.tv_ForthQuarterly;
      TextView tvForthQuarterly = rootView.findViewById(id);
      if (tvForthQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_ForthQuarterly_total;
      TextView tvForthQuarterlyTotal = rootView.findViewById(id);
      if (tvForthQuarterlyTotal == null) {
        break missingId;
      }

      id = R.id.tv_Grand;
      TextView tvGrand = rootView.findViewById(id);
      if (tvGrand == null) {
        break missingId;
      }

      // The grand pair mixes case: tv_Grand for the label but tv_grand_total for the total.
      id = R.id.tv_grand_total;
      TextView tvGrandTotal = rootView.findViewById(id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      // The two incentive ids and tv_sr_no are header-style views with no total partner.
      id = R.id.tv_incentive_slab;
      TextView tvIncentiveSlab = rootView.findViewById(id);
      if (tvIncentiveSlab == null) {
        break missingId;
      }

      id = R.id.tv_incentive_type;
      TextView tvIncentiveType = rootView.findViewById(id);
      if (tvIncentiveType == null) {
        break missingId;
      }

      id = R.id.tv_Jan;
      TextView tvJan = rootView.findViewById(id);
      if (tvJan == null) {
        break missingId;
      }

      id = R.id.tv_Jan_total;
      TextView tvJanTotal = rootView.findViewById(id);
      if (tvJanTotal == null) {
        break missingId;
      }

      id = R.id.tv_July;
      TextView tvJuly = rootView.findViewById(id);
      if (tvJuly == null) {
        break missingId;
      }

      id = R.id.tv_July_total;
      TextView tvJulyTotal = rootView.findViewById(id);
      if (tvJulyTotal == null) {
        break missingId;
      }

      id = R.id.tv_Jun;
      TextView tvJun = rootView.findViewById(id);
      if (tvJun == null) {
        break missingId;
      }

      id = R.id.tv_Jun_total;
      TextView tvJunTotal = rootView.findViewById(id);
      if (tvJunTotal == null) {
        break missingId;
      }

      id = R.id.tv_Mar;
      TextView tvMar = rootView.findViewById(id);
      if (tvMar == null) {
        break missingId;
      }

      id = R.id.tv_Mar_total;
      TextView tvMarTotal = rootView.findViewById(id);
      if (tvMarTotal == null) {
        break missingId;
      }

      id = R.id.tv_May;
      TextView tvMay = rootView.findViewById(id);
      if (tvMay == null) {
        break missingId;
      }

      id = R.id.tv_May_total;
      TextView tvMayTotal = rootView.findViewById(id);
      if (tvMayTotal == null) {
        break missingId;
      }

      id = R.id.tv_Nov;
      TextView tvNov = rootView.findViewById(id);
      if (tvNov == null) {
        break missingId;
      }

      id = R.id.tv_Nov_total;
      TextView tvNovTotal = rootView.findViewById(id);
      if (tvNovTotal == null) {
        break missingId;
      }

      id = R.id.tv_Oct;
      TextView tvOct = rootView.findViewById(id);
      if (tvOct == null) {
        break missingId;
      }

      id = R.id.tv_Oct_total;
      TextView tvOctTotal = rootView.findViewById(id);
      if (tvOctTotal == null) {
        break missingId;
      }

      id = R.id.tv_secondQuarterly;
      TextView tvSecondQuarterly = rootView.findViewById(id);
      if (tvSecondQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_secondQuarterly_total;
      TextView tvSecondQuarterlyTotal = rootView.findViewById(id);
      if (tvSecondQuarterlyTotal == null) {
        break missingId;
      }

      id = R.id.tv_Sep;
      TextView tvSep = rootView.findViewById(id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_Sep_total;
      TextView tvSepTotal = rootView.findViewById(id);
      if (tvSepTotal == null) {
        break missingId;
      }

      // tv_sr_no is checked between the September pair and the third-quarter pair, following the
      // name-sorted order of the fields.
      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_ThirdQuarterly;
      TextView tvThirdQuarterly = rootView.findViewById(id);
      if (tvThirdQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_ThirdQuarterly_total;
      TextView tvThirdQuarterlyTotal = rootView.findViewById(id);
      if (tvThirdQuarterlyTotal == null) {
        break missingId;
      }

      id = R.id.tv_Yearly;
      TextView tvYearly = rootView.findViewById(id);
      if (tvYearly == null) {
        break missingId;
      }

      // This is the last of the 41 child lookups; passing it means every required child exists.
      id = R.id.tv_Yearly_total;
      TextView tvYearlyTotal = rootView.findViewById(id);
      if (tvYearlyTotal == null) {
        break missingId;
      }

      // The cast can throw ClassCastException even after all 41 lookups succeed, if the view
      // handed to bind is not a LinearLayout.
      LinearLayout xmlOverallIncentiveReport = (LinearLayout) rootView;

      // The arguments follow the constructor's parameter order one for one, with the root passed
      // both first and last.
      return new XmlOverallIncentiveReportBinding((LinearLayout) rootView, lvOverallIncentive,
          spinnerYear, tvApr, tvAprTotal, tvAug, tvAugTotal, tvDec, tvDecTotal, tvFeb, tvFebTotal,
          tvFirstQuarterly, tvFirstQuarterlyTotal, tvForthQuarterly, tvForthQuarterlyTotal, tvGrand,
          tvGrandTotal, tvIncentiveSlab, tvIncentiveType, tvJan, tvJanTotal, tvJuly, tvJulyTotal,
          tvJun, tvJunTotal, tvMar, tvMarTotal, tvMay, tvMayTotal, tvNov, tvNovTotal, tvOct,
          tvOctTotal, tvSecondQuarterly, tvSecondQuarterlyTotal, tvSep, tvSepTotal, tvSrNo,
          tvThirdQuarterly, tvThirdQuarterlyTotal, tvYearly, tvYearlyTotal,
          xmlOverallIncentiveReport);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
