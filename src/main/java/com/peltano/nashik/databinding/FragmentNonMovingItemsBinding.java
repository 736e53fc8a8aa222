/*
 * Holds typed references to the views of the fragment_non_moving_items layout: a PDF button, a
 * horizontal scroll view, a RecyclerView, a bottom table row and thirteen text views. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and passes the root to
 * bind. bind finds every view by ID in a fixed order. It either builds the holder through the
 * private constructor or throws, naming the first absent ID. A returned binding therefore has
 * every field set.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentNonMovingItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout only after all lookups succeed,
   * so a layout whose root is another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are final and set once in the constructor, so a binding keeps pointing at the
   * same view objects; inflating the layout again requires a new binding.
   */
  @NonNull
  public final Button btnGetPdf;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final RecyclerView rvNonMovingItems;

  @NonNull
  public final TableRow trBottomRow;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalOutstanding;

  @NonNull
  public final TextView txtNoRecord;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks.
   */
  private FragmentNonMovingItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetPdf, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull RecyclerView rvNonMovingItems, @NonNull TableRow trBottomRow, @NonNull TextView tvAmt,
      @NonNull TextView tvBalance, @NonNull TextView tvDueDate, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo,
      @NonNull TextView tvOverdueDays, @NonNull TextView tvPayment,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvSrNo, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalOutstanding, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.btnGetPdf = btnGetPdf;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.rvNonMovingItems = rvNonMovingItems;
    this.trBottomRow = trBottomRow;
    this.tvAmt = tvAmt;
    this.tvBalance = tvBalance;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOverdueDays = tvOverdueDays;
    this.tvPayment = tvPayment;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSrNo = tvSrNo;
    this.tvTitle = tvTitle;
    this.tvTotalOutstanding = tvTotalOutstanding;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonMovingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonMovingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build the root's
    // layout parameters without adding it; the return value stays the inflated root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_non_moving_items, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonMovingItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from btn_get_pdf to txt_no_record, and the first null breaks
    // out with id still holding that ID; so if both tv_balance and tvTitle are absent, the message
    // names tv_balance.
    missingId: {
      id = R.id.btn_get_pdf;
      Button btnGetPdf = rootView.findViewById(id);
      if (btnGetPdf == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.rvNonMovingItems;
      // findViewById searches the whole subtree under rootView, so views nested inside the scroll
      // view or table row are found as well.
      RecyclerView rvNonMovingItems = rootView.findViewById(id);
      if (rvNonMovingItems == null) {
        break missingId;
      }

      id = R.id.trBottomRow;
      TableRow trBottomRow = rootView.findViewById(id);
      if (trBottomRow == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = rootView.findViewById(id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = rootView.findViewById(id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tv_overdue_days;
      TextView tvOverdueDays = rootView.findViewById(id);
      if (tvOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = rootView.findViewById(id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_outstanding;
      TextView tvTotalOutstanding = rootView.findViewById(id);
      if (tvTotalOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; since most parameters are
      // TextViews, a swap would still compile but put views in the wrong fields.
      return new FragmentNonMovingItemsBinding((RelativeLayout) rootView, btnGetPdf,
          horizontalScrollView1, rvNonMovingItems, trBottomRow, tvAmt, tvBalance, tvDueDate,
          tvInvoiceAmount, tvInvoiceDate, tvInvoiceNo, tvOverdueDays, tvPayment, tvReturnAmount,
          tvSrNo, tvTitle, tvTotalOutstanding, txtNoRecord);
    }
    // getResourceName gives the ID's resource name for the message, so a failure points at a
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
