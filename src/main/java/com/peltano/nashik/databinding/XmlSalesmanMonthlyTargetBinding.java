/*
 * Binds the salesman monthly target layout to typed fields: a horizontal scroll view, a target
 * ListView, a TableRow and six TextViews, plus the LinearLayout root. Either inflate overload
 * builds the tree from R.layout.xml_salesman_monthly_target and hands it to bind. bind looks up
 * each child by ID in a fixed order and either returns a fully populated binding or throws, naming
 * the first missing ID. Fields are final and set once, so a binding never changes after bind
 * returns.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanMonthlyTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView lvTarget;

  @NonNull
  public final TableRow tableRow1;

  /**
   * The six TextView fields from here to tvTotalTarget are found through snake_case IDs; for
   * example, tvCurrentAchievedTarget comes from tv_current_achieved_target.
   */
  @NonNull
  public final TextView tvCurrentAchievedTarget;

  @NonNull
  public final TextView tvCurrentTarget;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPreviousTarget;

  @NonNull
  public final TextView tvTotalPreviousSale;

  @NonNull
  public final TextView tvTotalTarget;

  /**
   * Only bind calls this. Six consecutive parameters are TextViews, so the argument order in bind
   * must line up with the assignments below, or a view would land in the wrong field without a
   * compile error.
   */
  private XmlSalesmanMonthlyTargetBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView lvTarget,
      @NonNull TableRow tableRow1, @NonNull TextView tvCurrentAchievedTarget,
      @NonNull TextView tvCurrentTarget, @NonNull TextView tvMonth,
      @NonNull TextView tvPreviousTarget, @NonNull TextView tvTotalPreviousSale,
      @NonNull TextView tvTotalTarget) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.lvTarget = lvTarget;
    this.tableRow1 = tableRow1;
    this.tvCurrentAchievedTarget = tvCurrentAchievedTarget;
    this.tvCurrentTarget = tvCurrentTarget;
    this.tvMonth = tvMonth;
    this.tvPreviousTarget = tvPreviousTarget;
    this.tvTotalPreviousSale = tvTotalPreviousSale;
    this.tvTotalTarget = tvTotalTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanMonthlyTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root receives no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanMonthlyTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // view rather than the parent.
    View root = inflater.inflate(R.layout.xml_salesman_monthly_target, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanMonthlyTargetBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, and the first null exits this block with id set to that view's
    // ID, so later views are never searched.
    missingId: {
      id = R.id.horizontalScrollView1;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class fails the cast with ClassCastException.
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.lv_target;
      ListView lvTarget = (ListView) rootView.findViewById(id);
      if (lvTarget == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tv_current_achieved_target;
      TextView tvCurrentAchievedTarget = (TextView) rootView.findViewById(id);
      if (tvCurrentAchievedTarget == null) {
        break missingId;
      }

      id = R.id.tv_current_target;
      TextView tvCurrentTarget = (TextView) rootView.findViewById(id);
      if (tvCurrentTarget == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_previous_target;
      TextView tvPreviousTarget = (TextView) rootView.findViewById(id);
      if (tvPreviousTarget == null) {
        break missingId;
      }

      id = R.id.tv_total_previous_sale;
      TextView tvTotalPreviousSale = (TextView) rootView.findViewById(id);
      if (tvTotalPreviousSale == null) {
        break missingId;
      }

      id = R.id.tv_total_target;
      TextView tvTotalTarget = (TextView) rootView.findViewById(id);
      if (tvTotalTarget == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast requires the layout root to be
      // a LinearLayout.
      return new XmlSalesmanMonthlyTargetBinding((LinearLayout) rootView, horizontalScrollView1,
          lvTarget, tableRow1, tvCurrentAchievedTarget, tvCurrentTarget, tvMonth, tvPreviousTarget,
          tvTotalPreviousSale, tvTotalTarget);
    }
    // Produces a message like "Missing required view with ID:
    // com.peltano.nashik:id/tv_total_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
