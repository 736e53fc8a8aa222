/*
 * Wraps the view tree of the xml_send_compalint layout and gives typed, non-null access to its
 * LinearLayout root and twelve child views. inflate builds the tree, attaches it to a parent if
 * asked, and then hands it to bind. bind finds each view by ID, in a fixed order, before the
 * private constructor stores them all. A binding is therefore never created with any of these
 * fields null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSendCompalintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitComp;

  @NonNull
  public final EditText etCompDetails;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  /**
   * Typed as TableLayout, although the name begins with ll; the lookup in bind casts to
   * TableLayout, so a view of another class here throws ClassCastException.
   */
  @NonNull
  public final TableLayout llBatchRelated;

  /**
   * The one ll field typed as LinearLayout; the other four ll fields are TableLayouts.
   */
  @NonNull
  public final LinearLayout llInvoiceNo;

  @NonNull
  public final TableLayout llRateRelated;

  @NonNull
  public final TableLayout llSchemeRelated;

  @NonNull
  public final TableLayout llShortageRelated;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final Spinner spinnerComplaintType;

  @NonNull
  public final TextView txtCompDate;

  /**
   * Reached only from bind once all twelve lookups have returned non-null views.
   */
  private XmlSendCompalintBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitComp,
      @NonNull EditText etCompDetails, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull TableLayout llBatchRelated, @NonNull LinearLayout llInvoiceNo,
      @NonNull TableLayout llRateRelated, @NonNull TableLayout llSchemeRelated,
      @NonNull TableLayout llShortageRelated, @NonNull ScrollView scrollView1,
      @NonNull Spinner spinnerBranch, @NonNull Spinner spinnerComplaintType,
      @NonNull TextView txtCompDate) {
    this.rootView = rootView;
    this.btnSubmitComp = btnSubmitComp;
    this.etCompDetails = etCompDetails;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.llBatchRelated = llBatchRelated;
    this.llInvoiceNo = llInvoiceNo;
    this.llRateRelated = llRateRelated;
    this.llSchemeRelated = llSchemeRelated;
    this.llShortageRelated = llShortageRelated;
    this.scrollView1 = scrollView1;
    this.spinnerBranch = spinnerBranch;
    this.spinnerComplaintType = spinnerComplaintType;
    this.txtCompDate = txtCompDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSendCompalintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so root layout_ attributes are ignored and the caller must
    // add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSendCompalintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.xml_send_compalint, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSendCompalintBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order below, and the first null ends the block, so the later IDs are
    // never checked.
    missingId: {
      id = R.id.btn_submit_comp;
      Button btnSubmitComp = rootView.findViewById(id);
      if (btnSubmitComp == null) {
        break missingId;
      }

      id = R.id.et_comp_details;
      EditText etCompDetails = rootView.findViewById(id);
      if (etCompDetails == null) {
        break missingId;
      }

      // R.id.horizontalScrollView1 is also looked up by the similar-options binding; this causes
      // no clash because the search covers only the subtree under rootView.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.ll_batch_related;
      TableLayout llBatchRelated = rootView.findViewById(id);
      if (llBatchRelated == null) {
        break missingId;
      }

      id = R.id.ll_invoice_no;
      LinearLayout llInvoiceNo = rootView.findViewById(id);
      if (llInvoiceNo == null) {
        break missingId;
      }

      id = R.id.ll_rate_related;
      TableLayout llRateRelated = rootView.findViewById(id);
      if (llRateRelated == null) {
        break missingId;
      }

      id = R.id.ll_scheme_related;
      TableLayout llSchemeRelated = rootView.findViewById(id);
      if (llSchemeRelated == null) {
        break missingId;
      }

      id = R.id.ll_shortage_related;
      TableLayout llShortageRelated = rootView.findViewById(id);
      if (llShortageRelated == null) {
        break missingId;
      }

      // Same ID constant as scrollView1 in the survey dashboard binding, and kept apart in the
      // same way by the subtree-only search.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinner_branch;
      Spinner spinnerBranch = rootView.findViewById(id);
      if (spinnerBranch == null) {
        break missingId;
      }

      id = R.id.spinner_complaint_type;
      Spinner spinnerComplaintType = rootView.findViewById(id);
      if (spinnerComplaintType == null) {
        break missingId;
      }

      id = R.id.txt_comp_date;
      TextView txtCompDate = rootView.findViewById(id);
      if (txtCompDate == null) {
        break missingId;
      }

      // The cast requires the layout's root element, a LinearLayout; any other View throws
      // ClassCastException after all lookups succeed.
      return new XmlSendCompalintBinding((LinearLayout) rootView, btnSubmitComp, etCompDetails,
          horizontalScrollView1, llBatchRelated, llInvoiceNo, llRateRelated, llSchemeRelated,
          llShortageRelated, scrollView1, spinnerBranch, spinnerComplaintType, txtCompDate);
    }
    // Example: if both ll_invoice_no and spinner_branch are missing, only ll_invoice_no is named,
    // because its check comes first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
