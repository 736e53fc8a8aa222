/*
 * Wraps one inflated row whose root is a LinearLayout and exposes its ten child views as final
 * fields: a serial-number text, a TableRow, and text cells for a name, a packing, five week
 * columns and a total. A row can be inflated through either inflate overload, or an
 * already-inflated view can be passed to bind. Both routes end in bind, which looks up every child
 * once and then either builds the holder or throws. The holder stores only these view references,
 * so its fields stay valid for as long as the row view exists.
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

public final class ListWeeklySalesReportBinding implements ViewBinding {
  /**
   * The row's top view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final TableRow trClosing;

  @NonNull
  public final TextView txtFifthWeek;

  @NonNull
  public final TextView txtFirstWeek;

  @NonNull
  public final TextView txtForthWeek;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtSecondWeek;

  @NonNull
  public final TextView txtThirdWeek;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ListWeeklySalesReportBinding(@NonNull LinearLayout rootView, @NonNull TextView srNo,
      @NonNull TableRow trClosing, @NonNull TextView txtFifthWeek, @NonNull TextView txtFirstWeek,
      @NonNull TextView txtForthWeek, @NonNull TextView txtName, @NonNull TextView txtPacking,
      @NonNull TextView txtSecondWeek, @NonNull TextView txtThirdWeek,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.srNo = srNo;
    this.trClosing = trClosing;
    this.txtFifthWeek = txtFifthWeek;
    this.txtFirstWeek = txtFirstWeek;
    this.txtForthWeek = txtForthWeek;
    this.txtName = txtName;
    this.txtPacking = txtPacking;
    this.txtSecondWeek = txtSecondWeek;
    this.txtThirdWeek = txtThirdWeek;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWeeklySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWeeklySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so both cases reach the same bind call.
    View root = inflater.inflate(R.layout.list_weekly_sales_report, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWeeklySalesReportBinding bind(@NonNull View rootView) {
    // Each lookup first stores its resource id here, so that when a child is missing and the block
    // is left early, id still names that child.
    int id;
    missingId: {
      id = R.id.sr_no;
      TextView srNo = rootView.findViewById(id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.tr_closing;
      TableRow trClosing = rootView.findViewById(id);
      if (trClosing == null) {
        break missingId;
      }

      id = R.id.txt_fifth_week;
      TextView txtFifthWeek = rootView.findViewById(id);
      if (txtFifthWeek == null) {
        break missingId;
      }

      id = R.id.txt_first_week;
      TextView txtFirstWeek = rootView.findViewById(id);
      if (txtFirstWeek == null) {
        break missingId;
      }

      id = R.id.txt_forth_week;
      TextView txtForthWeek = rootView.findViewById(id);
      if (txtForthWeek == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_second_week;
      TextView txtSecondWeek = rootView.findViewById(id);
      if (txtSecondWeek == null) {
        break missingId;
      }

      id = R.id.txt_third_week;
      TextView txtThirdWeek = rootView.findViewById(id);
      if (txtThirdWeek == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ListWeeklySalesReportBinding((LinearLayout) rootView, srNo, trClosing,
          txtFifthWeek, txtFirstWeek, txtForthWeek, txtName, txtPacking, txtSecondWeek,
          txtThirdWeek, txtTotal);
    }
    // Example: if txt_packing is absent, the block breaks with id set to R.id.txt_packing.
    // getResourceName returns a name of the form package:id/txt_packing, and that name ends the
    // message. Lookups run in the order above, so only the first missing child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
