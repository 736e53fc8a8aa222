/*
 * Wraps the fragment_product_wise_sale layout in an object that holds ten typed view references
 * plus the root, which is cast to RelativeLayout. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each id
 * in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException carrying that id's resource name, so it never returns a partly filled
 * binding. After that, the object only holds the references and hands back the root through
 * getRoot.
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

public final class FragmentProductWiseSaleBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which returns this
   * same instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetPdf;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final RecyclerView rvProductWiseSale;

  @NonNull
  public final TableRow trBottomRow;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtNoRecord;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is assigned once and is never null.
   */
  private FragmentProductWiseSaleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetPdf,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull RecyclerView rvProductWiseSale,
      @NonNull TableRow trBottomRow, @NonNull TextView tvAmt, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceNo, @NonNull TextView tvSrNo, @NonNull TextView tvTitle,
      @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.btnGetPdf = btnGetPdf;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.rvProductWiseSale = rvProductWiseSale;
    this.trBottomRow = trBottomRow;
    this.tvAmt = tvAmt;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvSrNo = tvSrNo;
    this.tvTitle = tvTitle;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductWiseSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductWiseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a non-null parent only supplies layout parameters
    // here. Attaching happens below. If attachToParent is true, parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_product_wise_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductWiseSaleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching. When a break leaves this block, id still
    // holds the id that was not found, so the code after the block can report it.
    missingId: {
      id = R.id.btn_get_pdf;
      // findViewById is generic, so the assignment casts the result to Button. If the layout gives
      // this id to a different kind of view, it throws ClassCastException instead of returning
      // null.
      Button btnGetPdf = rootView.findViewById(id);
      if (btnGetPdf == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.rvProductWiseSale;
      RecyclerView rvProductWiseSale = rootView.findViewById(id);
      if (rvProductWiseSale == null) {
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

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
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

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The cast throws
      // ClassCastException if the root of the layout is not a RelativeLayout.
      return new FragmentProductWiseSaleBinding((RelativeLayout) rootView, btnGetPdf,
          horizontalScrollView1, rvProductWiseSale, trBottomRow, tvAmt, tvInvoiceAmount, tvInvoiceNo,
          tvSrNo, tvTitle, txtNoRecord);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // "com.peltano.nashik:id/trBottomRow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
