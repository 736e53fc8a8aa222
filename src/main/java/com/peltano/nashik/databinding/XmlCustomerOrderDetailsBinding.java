/*
 * Binds the xml_customer_order_details layout, holding its LinearLayout root and twenty-eight
 * child views: an EditText, a HorizontalScrollView, a ScrollView, a ListView, three TableRows and
 * many TextViews. inflate builds the views and passes the root to bind. bind resolves each child
 * by id and constructs the instance only after every required lookup succeeds. etRemark is the one
 * exception: it is looked up without a check, so it alone among the public fields may be null,
 * while the other twenty-seven are never null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerOrderDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as LinearLayout because bind casts its argument to that class.
   */
  private final LinearLayout rootView;

  /**
   * Unlike every other field, this one may hold null, because bind accepts a layout without
   * etRemark; callers must check it before use.
   */
  public final EditText etRemark;

  public final HorizontalScrollView horizontalScrollView1;

  public final ListView listOrderDetails;

  public final ScrollView scrollView1;

  public final TableRow tableRow1;

  public final TableRow tableRow2;

  public final TableRow tableRow3;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView txtAmount;

  public final TextView txtBranchName;

  public final TextView txtDelieveryOption;

  public final TextView txtFree;

  public final TextView txtMrp;

  public final TextView txtOrderDate;

  public final TextView txtOrderNo;

  public final TextView txtProductName;

  public final TextView txtQty;

  public final TextView txtRate;

  /**
   * A required TextView, separate from the optional etRemark; bind fails if it is missing.
   */
  public final TextView txtRemark;

  public final TextView txtSchemeGiven;

  public final TextView txtShortOrder;

  public final TextView txtSrNo;

  public final TextView txtTotalAmount;

  public final TextView txtTotalQty;

  public final TextView txtUnitMeasure;

  /**
   * Private; the only caller is bind, which passes etRemark possibly null and every other argument
   * non-null, in the same order as the fields.
   */
  private XmlCustomerOrderDetailsBinding(LinearLayout rootView, EditText etRemark,
      HorizontalScrollView horizontalScrollView1, ListView listOrderDetails, ScrollView scrollView1,
      TableRow tableRow1, TableRow tableRow2, TableRow tableRow3, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView txtAmount,
      TextView txtBranchName, TextView txtDelieveryOption, TextView txtFree, TextView txtMrp,
      TextView txtOrderDate, TextView txtOrderNo, TextView txtProductName, TextView txtQty,
      TextView txtRate, TextView txtRemark, TextView txtSchemeGiven, TextView txtShortOrder,
      TextView txtSrNo, TextView txtTotalAmount, TextView txtTotalQty, TextView txtUnitMeasure) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listOrderDetails = listOrderDetails;
    this.scrollView1 = scrollView1;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.txtAmount = txtAmount;
    this.txtBranchName = txtBranchName;
    this.txtDelieveryOption = txtDelieveryOption;
    this.txtFree = txtFree;
    this.txtMrp = txtMrp;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNo = txtOrderNo;
    this.txtProductName = txtProductName;
    this.txtQty = txtQty;
    this.txtRate = txtRate;
    this.txtRemark = txtRemark;
    this.txtSchemeGiven = txtSchemeGiven;
    this.txtShortOrder = txtShortOrder;
    this.txtSrNo = txtSrNo;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalQty = txtTotalQty;
    this.txtUnitMeasure = txtUnitMeasure;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a container are ignored, and
   * the caller must attach the root itself.
   */
  public static XmlCustomerOrderDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent set to true requires a non-null parent,
   * because addView is called on it.
   */
  public static XmlCustomerOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create layout parameters suited
    // to parent, while the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.xml_customer_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent above stays there.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first of the twenty-seven required ids that cannot be
   * found, and ClassCastException if rootView is not a LinearLayout; a missing etRemark never
   * causes a failure.
   */
  public static XmlCustomerOrderDetailsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break from this labeled block skips the constructor call and reaches the throw below,
    // with id holding the lookup that failed.
    missingId: {
      // etRemark is optional and may be null.
      EditText etRemark = rootView.findViewById(R.id.etRemark);

      // The optional lookup above does not set id, so a failure can only report one of the
      // required ids that follow.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      // The order of checks decides which id is reported when several are missing; for example, if
      // both list_order_details and txt_qty are absent, only list_order_details is named.
      id = R.id.list_order_details;
      ListView listOrderDetails = rootView.findViewById(id);
      if (listOrderDetails == null) {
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

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these views may sit inside the
      // scroll views or table rows; where ids repeat, the first match found is used.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = rootView.findViewById(id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txt_delievery_option;
      TextView txtDelieveryOption = rootView.findViewById(id);
      if (txtDelieveryOption == null) {
        break missingId;
      }

      id = R.id.txt_free;
      TextView txtFree = rootView.findViewById(id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      TextView txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      // txt_remark is required even though the EditText etRemark is not.
      id = R.id.txt_remark;
      TextView txtRemark = rootView.findViewById(id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_scheme_given;
      TextView txtSchemeGiven = rootView.findViewById(id);
      if (txtSchemeGiven == null) {
        break missingId;
      }

      id = R.id.txt_short_order;
      TextView txtShortOrder = rootView.findViewById(id);
      if (txtShortOrder == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_total_qty;
      TextView txtTotalQty = rootView.findViewById(id);
      if (txtTotalQty == null) {
        break missingId;
      }

      id = R.id.txt_unit_measure;
      TextView txtUnitMeasure = rootView.findViewById(id);
      if (txtUnitMeasure == null) {
        break missingId;
      }

      // Reached only after all twenty-seven required lookups succeeded; etRemark is passed through
      // as found, possibly null.
      return new XmlCustomerOrderDetailsBinding((LinearLayout) rootView, etRemark,
          horizontalScrollView1, listOrderDetails, scrollView1, tableRow1, tableRow2, tableRow3,
          textView1, textView2, textView3, textView4, txtAmount, txtBranchName, txtDelieveryOption,
          txtFree, txtMrp, txtOrderDate, txtOrderNo, txtProductName, txtQty, txtRate, txtRemark,
          txtSchemeGiven, txtShortOrder, txtSrNo, txtTotalAmount, txtTotalQty, txtUnitMeasure);
    }
    // Converts the failed int id into its full resource name, such as
    // com.peltano.nashik:id/txt_unit_measure when that last required view is missing, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
