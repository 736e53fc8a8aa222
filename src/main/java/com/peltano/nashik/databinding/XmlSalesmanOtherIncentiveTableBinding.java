/*
 * Wraps an inflated view tree that holds two spinners, a twelve-month grid of month, target and
 * incentive text views, two total text views and a search text view, and gives typed access to
 * each of them. Both inflate overloads inflate the layout resource and pass the result to bind.
 * bind looks up every required id in a fixed order and stops at the first one that is absent. It
 * either returns a fully populated holder or throws a NullPointerException naming that id, so a
 * caller never receives a partly filled binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Instances come only from bind, because the constructor is private, and every view reference is
 * final, so a binding keeps pointing at the same views for its lifetime. Callers read the public
 * fields directly instead of calling findViewById themselves.
 */
public final class XmlSalesmanOtherIncentiveTableBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object that bind received as its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names, not in calendar order, so code that
   * fills the grid must pick fields by name and not by position.
   */
  @NonNull
  public final Spinner spinnerIncentiveFor;

  @NonNull
  public final Spinner spinnerYear;

  /**
   * Each month has three text views, named Month, Target and Incentive. Twelve months times three
   * gives 36 of the 41 TextView fields; the other five are the two totals, tvSearch and the two
   * spinners are separate.
   */
  @NonNull
  public final TextView tvAprIncentive;

  @NonNull
  public final TextView tvAprMonth;

  @NonNull
  public final TextView tvAprTarget;

  @NonNull
  public final TextView tvAugIncentive;

  @NonNull
  public final TextView tvAugMonth;

  @NonNull
  public final TextView tvAugTarget;

  @NonNull
  public final TextView tvDecIncentive;

  @NonNull
  public final TextView tvDecMonth;

  @NonNull
  public final TextView tvDecTarget;

  @NonNull
  public final TextView tvFebIncentive;

  @NonNull
  public final TextView tvFebMonth;

  @NonNull
  public final TextView tvFebTarget;

  /**
   * Sorted by name, so this total sits between the February and January fields rather than after
   * December.
   */
  @NonNull
  public final TextView tvIncentiveTotal;

  @NonNull
  public final TextView tvJanIncentive;

  @NonNull
  public final TextView tvJanMonth;

  @NonNull
  public final TextView tvJanTarget;

  /**
   * July is spelled out in full in these three names, while the other months use three-letter
   * forms.
   */
  @NonNull
  public final TextView tvJulyIncentive;

  @NonNull
  public final TextView tvJulyMonth;

  @NonNull
  public final TextView tvJulyTarget;

  @NonNull
  public final TextView tvJunIncentive;

  @NonNull
  public final TextView tvJunMonth;

  @NonNull
  public final TextView tvJunTarget;

  @NonNull
  public final TextView tvMarIncentive;

  @NonNull
  public final TextView tvMarMonth;

  @NonNull
  public final TextView tvMarTarget;

  @NonNull
  public final TextView tvMayIncentive;

  @NonNull
  public final TextView tvMayMonth;

  @NonNull
  public final TextView tvMayTarget;

  @NonNull
  public final TextView tvNovIncentive;

  @NonNull
  public final TextView tvNovMonth;

  @NonNull
  public final TextView tvNovTarget;

  @NonNull
  public final TextView tvOctIncentive;

  @NonNull
  public final TextView tvOctMonth;

  @NonNull
  public final TextView tvOctTarget;

  /**
   * A plain TextView, not a Button, so any click handling has to be attached by the caller.
   */
  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSepIncentive;

  @NonNull
  public final TextView tvSepMonth;

  @NonNull
  public final TextView tvSepTarget;

  @NonNull
  public final TextView tvTargetTotal;

  /**
   * bind passes the same object as both rootView and this field, so the two references always
   * point to one LinearLayout.
   */
  @NonNull
  public final LinearLayout xmlSalesmanIncentiveSlab;

  /**
   * Takes 43 arguments, most of them of the same TextView type, and bind passes them by position.
   * Swapping two neighbouring TextView arguments would still compile but would wire the wrong
   * views to the wrong fields.
   */
  private XmlSalesmanOtherIncentiveTableBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerIncentiveFor, @NonNull Spinner spinnerYear,
      @NonNull TextView tvAprIncentive, @NonNull TextView tvAprMonth, @NonNull TextView tvAprTarget,
      @NonNull TextView tvAugIncentive, @NonNull TextView tvAugMonth, @NonNull TextView tvAugTarget,
      @NonNull TextView tvDecIncentive, @NonNull TextView tvDecMonth, @NonNull TextView tvDecTarget,
      @NonNull TextView tvFebIncentive, @NonNull TextView tvFebMonth, @NonNull TextView tvFebTarget,
      @NonNull TextView tvIncentiveTotal, @NonNull TextView tvJanIncentive,
      @NonNull TextView tvJanMonth, @NonNull TextView tvJanTarget, @NonNull TextView tvJulyIncentive,
      @NonNull TextView tvJulyMonth, @NonNull TextView tvJulyTarget, @NonNull TextView tvJunIncentive,
      @NonNull TextView tvJunMonth, @NonNull TextView tvJunTarget, @NonNull TextView tvMarIncentive,
      @NonNull TextView tvMarMonth, @NonNull TextView tvMarTarget, @NonNull TextView tvMayIncentive,
      @NonNull TextView tvMayMonth, @NonNull TextView tvMayTarget, @NonNull TextView tvNovIncentive,
      @NonNull TextView tvNovMonth, @NonNull TextView tvNovTarget, @NonNull TextView tvOctIncentive,
      @NonNull TextView tvOctMonth, @NonNull TextView tvOctTarget, @NonNull TextView tvSearch,
      @NonNull TextView tvSepIncentive, @NonNull TextView tvSepMonth, @NonNull TextView tvSepTarget,
      @NonNull TextView tvTargetTotal, @NonNull LinearLayout xmlSalesmanIncentiveSlab) {
    this.rootView = rootView;
    this.spinnerIncentiveFor = spinnerIncentiveFor;
    this.spinnerYear = spinnerYear;
    this.tvAprIncentive = tvAprIncentive;
    this.tvAprMonth = tvAprMonth;
    this.tvAprTarget = tvAprTarget;
    this.tvAugIncentive = tvAugIncentive;
    this.tvAugMonth = tvAugMonth;
    this.tvAugTarget = tvAugTarget;
    this.tvDecIncentive = tvDecIncentive;
    this.tvDecMonth = tvDecMonth;
    this.tvDecTarget = tvDecTarget;
    this.tvFebIncentive = tvFebIncentive;
    this.tvFebMonth = tvFebMonth;
    this.tvFebTarget = tvFebTarget;
    this.tvIncentiveTotal = tvIncentiveTotal;
    this.tvJanIncentive = tvJanIncentive;
    this.tvJanMonth = tvJanMonth;
    this.tvJanTarget = tvJanTarget;
    this.tvJulyIncentive = tvJulyIncentive;
    this.tvJulyMonth = tvJulyMonth;
    this.tvJulyTarget = tvJulyTarget;
    this.tvJunIncentive = tvJunIncentive;
    this.tvJunMonth = tvJunMonth;
    this.tvJunTarget = tvJunTarget;
    this.tvMarIncentive = tvMarIncentive;
    this.tvMarMonth = tvMarMonth;
    this.tvMarTarget = tvMarTarget;
    this.tvMayIncentive = tvMayIncentive;
    this.tvMayMonth = tvMayMonth;
    this.tvMayTarget = tvMayTarget;
    this.tvNovIncentive = tvNovIncentive;
    this.tvNovMonth = tvNovMonth;
    this.tvNovTarget = tvNovTarget;
    this.tvOctIncentive = tvOctIncentive;
    this.tvOctMonth = tvOctMonth;
    this.tvOctTarget = tvOctTarget;
    this.tvSearch = tvSearch;
    this.tvSepIncentive = tvSepIncentive;
    this.tvSepMonth = tvSepMonth;
    this.tvSepTarget = tvSepTarget;
    this.tvTargetTotal = tvTargetTotal;
    // Stored alongside rootView even though it is the identical object; changing it through one
    // reference is visible through the other.
    this.xmlSalesmanIncentiveSlab = xmlSalesmanIncentiveSlab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanOtherIncentiveTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout attributes that depend
    // on a parent. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanOtherIncentiveTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only to generate layout parameters. The root is
    // then added by hand, so bind always receives the layout's own root rather than the parent. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.xml_salesman_other_incentive_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView call, so the lookups see the same subtree whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanOtherIncentiveTableBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that came back null, and
    // the error message names exactly that view.
    int id;
    // Leaving this labelled block through break skips the return statement, so reaching the code
    // after the block means some lookup failed.
    missingId: {
      id = R.id.spinner_incentive_for;
      // findViewById searches rootView and all of its descendants and returns the first match. If
      // the layout reused an id, the first view found in that search is the one bound here.
      Spinner spinnerIncentiveFor = rootView.findViewById(id);
      if (spinnerIncentiveFor == null) {
        // The checks run in declaration order. If both spinner_year and tv_search were absent, for
        // example, the error would name spinner_year, because it is checked first.
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tv_apr_incentive;
      TextView tvAprIncentive = rootView.findViewById(id);
      if (tvAprIncentive == null) {
        break missingId;
      }

      id = R.id.tv_apr_month;
      TextView tvAprMonth = rootView.findViewById(id);
      if (tvAprMonth == null) {
        break missingId;
      }

      id = R.id.tv_apr_target;
      TextView tvAprTarget = rootView.findViewById(id);
      if (tvAprTarget == null) {
        break missingId;
      }

      id = R.id.tv_aug_incentive;
      TextView tvAugIncentive = rootView.findViewById(id);
      if (tvAugIncentive == null) {
        break missingId;
      }

      id = R.id.tv_aug_month;
      TextView tvAugMonth = rootView.findViewById(id);
      if (tvAugMonth == null) {
        break missingId;
      }

      id = R.id.tv_aug_target;
      TextView tvAugTarget = rootView.findViewById(id);
      if (tvAugTarget == null) {
        break missingId;
      }

      id = R.id.tv_dec_incentive;
      TextView tvDecIncentive = rootView.findViewById(id);
      if (tvDecIncentive == null) {
        break missingId;
      }

      id = R.id.tv_dec_month;
      TextView tvDecMonth = rootView.findViewById(id);
      if (tvDecMonth == null) {
        break missingId;
      }

      id = R.id.tv_dec_target;
      TextView tvDecTarget = rootView.findViewById(id);
      if (tvDecTarget == null) {
        break missingId;
      }

      id = R.id.tv_feb_incentive;
      TextView tvFebIncentive = rootView.findViewById(id);
      if (tvFebIncentive == null) {
        break missingId;
      }

      id = R.id.tv_feb_month;
      TextView tvFebMonth = rootView.findViewById(id);
      if (tvFebMonth == null) {
        break missingId;
      }

      id = R.id.tv_feb_target;
      TextView tvFebTarget = rootView.findViewById(id);
      if (tvFebTarget == null) {
        break missingId;
      }

      id = R.id.tv_incentive_total;
      TextView tvIncentiveTotal = rootView.findViewById(id);
      if (tvIncentiveTotal == null) {
        break missingId;
      }

      id = R.id.tv_jan_incentive;
      TextView tvJanIncentive = rootView.findViewById(id);
      if (tvJanIncentive == null) {
        break missingId;
      }

      id = R.id.tv_jan_month;
      TextView tvJanMonth = rootView.findViewById(id);
      if (tvJanMonth == null) {
        break missingId;
      }

      id = R.id.tv_jan_target;
      TextView tvJanTarget = rootView.findViewById(id);
      if (tvJanTarget == null) {
        break missingId;
      }

      id = R.id.tv_july_incentive;
      TextView tvJulyIncentive = rootView.findViewById(id);
      if (tvJulyIncentive == null) {
        break missingId;
      }

      id = R.id.tv_july_month;
      TextView tvJulyMonth = rootView.findViewById(id);
      if (tvJulyMonth == null) {
        break missingId;
      }

      id = R.id.tv_july_target;
      TextView tvJulyTarget = rootView.findViewById(id);
      if (tvJulyTarget == null) {
        break missingId;
      }

      id = R.id.tv_jun_incentive;
      TextView tvJunIncentive = rootView.findViewById(id);
      if (tvJunIncentive == null) {
        break missingId;
      }

      id = R.id.tv_jun_month;
      TextView tvJunMonth = rootView.findViewById(id);
      if (tvJunMonth == null) {
        break missingId;
      }

      id = R.id.tv_jun_target;
      TextView tvJunTarget = rootView.findViewById(id);
      if (tvJunTarget == null) {
        break missingId;
      }

      id = R.id.tv_mar_incentive;
      TextView tvMarIncentive = rootView.findViewById(id);
      if (tvMarIncentive == null) {
        break missingId;
      }

      id = R.id.tv_mar_month;
      TextView tvMarMonth = rootView.findViewById(id);
      if (tvMarMonth == null) {
        break missingId;
      }

      id = R.id.tv_mar_target;
      TextView tvMarTarget = rootView.findViewById(id);
      if (tvMarTarget == null) {
        break missingId;
      }

      id = R.id.tv_may_incentive;
      TextView tvMayIncentive = rootView.findViewById(id);
      if (tvMayIncentive == null) {
        break missingId;
      }

      id = R.id.tv_may_month;
      TextView tvMayMonth = rootView.findViewById(id);
      if (tvMayMonth == null) {
        break missingId;
      }

      id = R.id.tv_may_target;
      TextView tvMayTarget = rootView.findViewById(id);
      if (tvMayTarget == null) {
        break missingId;
      }

      id = R.id.tv_nov_incentive;
      TextView tvNovIncentive = rootView.findViewById(id);
      if (tvNovIncentive == null) {
        break missingId;
      }

      id = R.id.tv_nov_month;
      TextView tvNovMonth = rootView.findViewById(id);
      if (tvNovMonth == null) {
        break missingId;
      }

      id = R.id.tv_nov_target;
      TextView tvNovTarget = rootView.findViewById(id);
      if (tvNovTarget == null) {
        break missingId;
      }

      id = R.id.tv_oct_incentive;
      TextView tvOctIncentive = rootView.findViewById(id);
      if (tvOctIncentive == null) {
        break missingId;
      }

      id = R.id.tv_oct_month;
      TextView tvOctMonth = rootView.findViewById(id);
      if (tvOctMonth == null) {
        break missingId;
      }

      id = R.id.tv_oct_target;
      TextView tvOctTarget = rootView.findViewById(id);
      if (tvOctTarget == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sep_incentive;
      TextView tvSepIncentive = rootView.findViewById(id);
      if (tvSepIncentive == null) {
        break missingId;
      }

      id = R.id.tv_sep_month;
      TextView tvSepMonth = rootView.findViewById(id);
      if (tvSepMonth == null) {
        break missingId;
      }

      id = R.id.tv_sep_target;
      TextView tvSepTarget = rootView.findViewById(id);
      if (tvSepTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_total;
      TextView tvTargetTotal = rootView.findViewById(id);
      if (tvTargetTotal == null) {
        break missingId;
      }

      // This is not a lookup: the slab field is simply the root cast to LinearLayout, so no id
      // check exists for it.
      LinearLayout xmlSalesmanIncentiveSlab = (LinearLayout) rootView;

      // The argument list must keep the exact order of the constructor's parameters.
      return new XmlSalesmanOtherIncentiveTableBinding((LinearLayout) rootView, spinnerIncentiveFor,
          spinnerYear, tvAprIncentive, tvAprMonth, tvAprTarget, tvAugIncentive, tvAugMonth,
          tvAugTarget, tvDecIncentive, tvDecMonth, tvDecTarget, tvFebIncentive, tvFebMonth,
          tvFebTarget, tvIncentiveTotal, tvJanIncentive, tvJanMonth, tvJanTarget, tvJulyIncentive,
          tvJulyMonth, tvJulyTarget, tvJunIncentive, tvJunMonth, tvJunTarget, tvMarIncentive,
          tvMarMonth, tvMarTarget, tvMayIncentive, tvMayMonth, tvMayTarget, tvNovIncentive,
          tvNovMonth, tvNovTarget, tvOctIncentive, tvOctMonth, tvOctTarget, tvSearch,
          tvSepIncentive, tvSepMonth, tvSepTarget, tvTargetTotal, xmlSalesmanIncentiveSlab);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_search gives a message
    // ending in :id/tv_search. It throws Resources.NotFoundException instead if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers have no null result
    // to check for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
