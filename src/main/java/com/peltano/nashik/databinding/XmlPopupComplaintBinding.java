/*
 * Binds the complaint popup layout. inflate builds it from R.layout.xml_popup_complaint, and bind
 * collects fifteen views: the close and resolve controls, a remark EditText with a LinearLayout, a
 * scroll view, a table row and several text views for complaint, invoice, order and resolve
 * details. Each view is fetched by ID in a fixed order inside a labeled block, and the binding is
 * built only after the last lookup succeeds. Callers then use the public fields for direct,
 * non-null access to each view, and getRoot for the whole tree.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlPopupComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under btn_close fits; the invoice popup binds the
   * same ID as a Button.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnResolveComplaint;

  @NonNull
  public final EditText etComplaintRemark;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvComplaintDate;

  @NonNull
  public final TextView tvComplaintDetails;

  @NonNull
  public final TextView tvComplaintMessage;

  @NonNull
  public final TextView tvComplaintStatus;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvResolveDate;

  /**
   * Private; bind passes sixteen references, the root followed by the fifteen children in field
   * order.
   */
  private XmlPopupComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnResolveComplaint, @NonNull EditText etComplaintRemark,
      @NonNull LinearLayout llRemark, @NonNull ScrollView scrollView1,
      @NonNull TableRow tableRow1, @NonNull TextView textView1, @NonNull TextView tvComplaintDate,
      @NonNull TextView tvComplaintDetails, @NonNull TextView tvComplaintMessage,
      @NonNull TextView tvComplaintStatus, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceNo, @NonNull TextView tvOrderDate,
      @NonNull TextView tvResolveDate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnResolveComplaint = btnResolveComplaint;
    this.etComplaintRemark = etComplaintRemark;
    this.llRemark = llRemark;
    this.scrollView1 = scrollView1;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.tvComplaintDate = tvComplaintDate;
    this.tvComplaintDetails = tvComplaintDetails;
    this.tvComplaintMessage = tvComplaintMessage;
    this.tvComplaintStatus = tvComplaintStatus;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOrderDate = tvOrderDate;
    this.tvResolveDate = tvResolveDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPopupComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the returned root has no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from inflate here, because that call would then return parent,
    // not the popup root that bind expects.
    View root = inflater.inflate(R.layout.xml_popup_complaint, parent, false);
    // The root is added by hand, which requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The view under btn_close is cast to TextView. A view of a non-TextView class with this ID
      // throws ClassCastException instead of breaking out.
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_resolveComplaint;
      TextView btnResolveComplaint = rootView.findViewById(id);
      if (btnResolveComplaint == null) {
        break missingId;
      }

      // This is the only lookup expecting an EditText; a plain TextView with this ID would fail
      // the cast.
      id = R.id.etComplaintRemark;
      EditText etComplaintRemark = rootView.findViewById(id);
      if (etComplaintRemark == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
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

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_complaint_date;
      TextView tvComplaintDate = rootView.findViewById(id);
      if (tvComplaintDate == null) {
        break missingId;
      }

      id = R.id.tv_complaint_details;
      TextView tvComplaintDetails = rootView.findViewById(id);
      if (tvComplaintDetails == null) {
        break missingId;
      }

      id = R.id.tv_complaint_message;
      TextView tvComplaintMessage = rootView.findViewById(id);
      if (tvComplaintMessage == null) {
        break missingId;
      }

      id = R.id.tv_complaint_status;
      TextView tvComplaintStatus = rootView.findViewById(id);
      if (tvComplaintStatus == null) {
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

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      // This is the final check. Control reaches the constructor call below only when
      // tv_resolve_date is also found.
      id = R.id.tv_resolve_date;
      TextView tvResolveDate = rootView.findViewById(id);
      if (tvResolveDate == null) {
        break missingId;
      }

      // This cast requires the popup layout's root element to be a LinearLayout.
      return new XmlPopupComplaintBinding((LinearLayout) rootView, btnClose, btnResolveComplaint,
          etComplaintRemark, llRemark, scrollView1, tableRow1, textView1, tvComplaintDate,
          tvComplaintDetails, tvComplaintMessage, tvComplaintStatus, tvInvoiceDate, tvInvoiceNo,
          tvOrderDate, tvResolveDate);
    }
    // id still holds the ID whose lookup failed. For example, a layout lacking both llRemark and
    // tv_order_date stops at llRemark, the fourth lookup, and that resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
