/*
 * Holds typed references to the children of the activity_party_wise_sales_list layout under a
 * RelativeLayout root. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds every required child by ID and throws a NullPointerException naming the
 * first one it cannot find. If all are found, it passes them to the private constructor. The
 * fields are final and only bind creates instances, so each reference stays fixed for the life of
 * the object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityPartyWiseSalesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGetReport;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final RecyclerView recyclerPatient;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalQuantity;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtDate;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every argument it
   * receives has already passed a null check there.
   */
  private ActivityPartyWiseSalesListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGetReport, @NonNull LinearLayout llTotalAmount,
      @NonNull RecyclerView recyclerPatient, @NonNull LinearLayout table,
      @NonNull TextView tvArea, @NonNull TextView tvDates, @NonNull TextView tvName,
      @NonNull TextView tvTotalAmt, @NonNull TextView tvTotalQuantity, @NonNull TextView txtAmount,
      @NonNull TextView txtCustomerName, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.ivGetReport = ivGetReport;
    this.llTotalAmount = llTotalAmount;
    this.recyclerPatient = recyclerPatient;
    this.table = table;
    this.tvArea = tvArea;
    this.tvDates = tvDates;
    this.tvName = tvName;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalQuantity = tvTotalQuantity;
    this.txtAmount = txtAmount;
    this.txtCustomerName = txtCustomerName;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top-level RelativeLayout, which is the view a caller puts on screen or into a
    // parent. Every public field refers to a view found under this root.
    return rootView;
  }

  @NonNull
  public static ActivityPartyWiseSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a parent and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyWiseSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater never adds the view itself. A given
    // parent only supplies layout parameters, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_party_wise_sales_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyWiseSalesListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still holding the ID that failed. For example, if both tvArea and txtDate are absent, the
    // search stops at tvArea and only that ID is reported.
    missingId: {
      id = R.id.ivGetReport;
      // findViewById searches this view and its descendants. If the view under this ID has another
      // type, the assignment throws ClassCastException instead of reaching the null check.
      ImageView ivGetReport = rootView.findViewById(id);
      if (ivGetReport == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = rootView.findViewById(id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.recyclerPatient;
      RecyclerView recyclerPatient = rootView.findViewById(id);
      if (recyclerPatient == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = rootView.findViewById(id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantity;
      TextView tvTotalQuantity = rootView.findViewById(id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = rootView.findViewById(id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast requires the root
      // itself to be a RelativeLayout, or a ClassCastException is thrown here.
      return new ActivityPartyWiseSalesListBinding((RelativeLayout) rootView, ivGetReport,
          llTotalAmount, recyclerPatient, table, tvArea, tvDates, tvName, tvTotalAmt,
          tvTotalQuantity, txtAmount, txtCustomerName, txtDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
