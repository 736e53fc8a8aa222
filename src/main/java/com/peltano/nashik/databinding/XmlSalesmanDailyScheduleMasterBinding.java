/*
 * Holds direct references to the views of the xml_salesman_daily_schedule_master layout, whose
 * root must be a LinearLayout. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated view to bind, and both paths end in bind. bind looks up
 * every view by ID once and hands the results to the private constructor. Every child view except
 * textView16 is required, so a missing one makes bind throw, while textView16 may be stored as
 * null. After construction the object only exposes the stored references and never looks views up
 * again.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class XmlSalesmanDailyScheduleMasterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  /**
   * The only optional view: bind stores whatever findViewById returns, so this is null when the
   * layout has no view with this ID, and callers must check it before use.
   */
  @Nullable
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAchievementAverageUpto;

  @NonNull
  public final TextView tvAchievementUptoDate;

  @NonNull
  public final TextView tvAmountAchievementAverageUpto;

  @NonNull
  public final TextView tvAmountAchievementUptoDate;

  @NonNull
  public final TextView tvAmountAverageDailySalesRequired;

  @NonNull
  public final TextView tvAverageDailySalesRequired;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusAverageDailySalesRequired;

  @NonNull
  public final TextView tvStatusForMonth;

  @NonNull
  public final TextView tvTargetFor;

  @NonNull
  public final TextView tvTargetForMonthAmount;

  @NonNull
  public final TextView tvToDate;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs, so
   * the non-null fields rely on bind having rejected missing views.
   */
  private XmlSalesmanDailyScheduleMasterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnSearch,
      @NonNull ScrollView scrollView1, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @Nullable TextView textView16, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView tvAchievementAverageUpto,
      @NonNull TextView tvAchievementUptoDate, @NonNull TextView tvAmountAchievementAverageUpto,
      @NonNull TextView tvAmountAchievementUptoDate,
      @NonNull TextView tvAmountAverageDailySalesRequired,
      @NonNull TextView tvAverageDailySalesRequired, @NonNull TextView tvFromDate,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusAverageDailySalesRequired,
      @NonNull TextView tvStatusForMonth, @NonNull TextView tvTargetFor,
      @NonNull TextView tvTargetForMonthAmount, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnSearch = btnSearch;
    this.scrollView1 = scrollView1;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvAchievementAverageUpto = tvAchievementAverageUpto;
    this.tvAchievementUptoDate = tvAchievementUptoDate;
    this.tvAmountAchievementAverageUpto = tvAmountAchievementAverageUpto;
    this.tvAmountAchievementUptoDate = tvAmountAchievementUptoDate;
    this.tvAmountAverageDailySalesRequired = tvAmountAverageDailySalesRequired;
    this.tvAverageDailySalesRequired = tvAverageDailySalesRequired;
    this.tvFromDate = tvFromDate;
    this.tvStatus = tvStatus;
    this.tvStatusAverageDailySalesRequired = tvStatusAverageDailySalesRequired;
    this.tvStatusForMonth = tvStatusForMonth;
    this.tvTargetFor = tvTargetFor;
    this.tvTargetForMonthAmount = tvTargetForMonthAmount;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created detached and, as with any LayoutInflater call without
   * a parent, its layout_ attributes are not resolved against a container; the caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static XmlSalesmanDailyScheduleMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than the parent, while the parent still supplies fitting layout parameters. When
   * attachToParent is true, the root is then added by hand, so parent must be non-null in that
   * case or addView throws a NullPointerException.
   */
  @NonNull
  public static XmlSalesmanDailyScheduleMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_salesman_daily_schedule_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView, itself included, in a fixed order and returns only when
   * every required one is found. Before every required lookup the ID is written to id, so a break
   * out of the labeled block leaves id at the first missing view. For example, if btn_search is
   * absent, the lookups stop there and the exception carries btn_search's resource name even if
   * later views are missing too. The cast of rootView to LinearLayout throws ClassCastException if
   * some other root view is passed.
   */
  @NonNull
  public static XmlSalesmanDailyScheduleMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atv_customer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      // Looked up without assigning id or checking for null, so a missing textView16 neither stops
      // the lookups nor changes which ID a later failure reports.
      TextView textView16 = rootView.findViewById(R.id.textView16);

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_achievement_average_upto;
      TextView tvAchievementAverageUpto = rootView.findViewById(id);
      if (tvAchievementAverageUpto == null) {
        break missingId;
      }

      id = R.id.tv_achievement_upto_date;
      TextView tvAchievementUptoDate = rootView.findViewById(id);
      if (tvAchievementUptoDate == null) {
        break missingId;
      }

      id = R.id.tv_amount_achievement_average_upto;
      TextView tvAmountAchievementAverageUpto = rootView.findViewById(id);
      if (tvAmountAchievementAverageUpto == null) {
        break missingId;
      }

      id = R.id.tv_amount_achievement_upto_date;
      TextView tvAmountAchievementUptoDate = rootView.findViewById(id);
      if (tvAmountAchievementUptoDate == null) {
        break missingId;
      }

      id = R.id.tv_amount_average_daily_sales_required;
      TextView tvAmountAverageDailySalesRequired = rootView.findViewById(id);
      if (tvAmountAverageDailySalesRequired == null) {
        break missingId;
      }

      id = R.id.tv_average_daily_sales_required;
      TextView tvAverageDailySalesRequired = rootView.findViewById(id);
      if (tvAverageDailySalesRequired == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_average_daily_sales_required;
      TextView tvStatusAverageDailySalesRequired = rootView.findViewById(id);
      if (tvStatusAverageDailySalesRequired == null) {
        break missingId;
      }

      id = R.id.tv_status_for_month;
      TextView tvStatusForMonth = rootView.findViewById(id);
      if (tvStatusForMonth == null) {
        break missingId;
      }

      id = R.id.tv_target_for;
      TextView tvTargetFor = rootView.findViewById(id);
      if (tvTargetFor == null) {
        break missingId;
      }

      id = R.id.tv_target_for_month_amount;
      TextView tvTargetForMonthAmount = rootView.findViewById(id);
      if (tvTargetForMonthAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The argument order must match the
      // constructor's parameter order, because many parameters share the TextView type and a swap
      // would compile but bind the wrong views.
      return new XmlSalesmanDailyScheduleMasterBinding((LinearLayout) rootView, atvCustomer,
          btnSearch, scrollView1, tableRow1, tableRow2, textView16, textView2, textView4, textView5,
          tvAchievementAverageUpto, tvAchievementUptoDate, tvAmountAchievementAverageUpto,
          tvAmountAchievementUptoDate, tvAmountAverageDailySalesRequired,
          tvAverageDailySalesRequired, tvFromDate, tvStatus, tvStatusAverageDailySalesRequired,
          tvStatusForMonth, tvTargetFor, tvTargetForMonthAmount, tvToDate);
    }
    // Reached only through a break, with id holding the failing lookup's ID; getResourceName turns
    // that integer into the resource name so the message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
