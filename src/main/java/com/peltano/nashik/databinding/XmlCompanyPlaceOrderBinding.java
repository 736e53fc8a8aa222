/*
 * Holds typed references to the views of the company place-order form, whose root is a
 * LinearLayout. Callers get an instance from one of the two inflate methods, which build the view
 * tree and pass it to bind, or they call bind directly on a tree they already have. bind looks up
 * each view by id and throws at the first required view that is absent; otherwise it passes every
 * reference to the private constructor. Three views (the salesman field, its container and its
 * call icon) are looked up without a check, so their fields may be null and must be checked before
 * use.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCompanyPlaceOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so this is that same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvArea;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnSelectPhoto;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etLandmark;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etOrderDate;

  @NonNull
  public final EditText etPhoneNo;

  /**
   * May be null when the layout holds no view with this id, because bind stores whatever the
   * lookup returned without checking it.
   */
  @Nullable
  public final EditText etSMan;

  /**
   * Null under the same condition as etSMan. Each of the three optional fields has its own lookup,
   * so any one can be present while the others are null.
   */
  @Nullable
  public final LinearLayout llSalesman;

  @Nullable
  public final ImageView sManIvCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final Spinner spinnerCustomer;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtAttachment;

  /**
   * Reached only from bind, which has already checked every required argument for null; the three
   * nullable arguments are stored as given.
   */
  private XmlCompanyPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvArea, @NonNull AutoCompleteTextView atvCustomer,
      @NonNull Button btnNext, @NonNull TextView btnSelectPhoto, @NonNull EditText etAddress,
      @NonNull EditText etCity, @NonNull EditText etCustomer, @NonNull EditText etEmailId,
      @NonNull EditText etLandmark, @NonNull EditText etMessage, @NonNull EditText etMobileNo,
      @NonNull EditText etOrderDate, @NonNull EditText etPhoneNo, @Nullable EditText etSMan,
      @Nullable LinearLayout llSalesman, @Nullable ImageView sManIvCall, @NonNull ScrollView scrollView1,
      @NonNull Spinner spinnerBranch, @NonNull Spinner spinnerCustomer, @NonNull TableRow tableRow1,
      @NonNull TextView txtAttachment) {
    this.rootView = rootView;
    this.atvArea = atvArea;
    this.atvCustomer = atvCustomer;
    this.btnNext = btnNext;
    this.btnSelectPhoto = btnSelectPhoto;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCustomer = etCustomer;
    this.etEmailId = etEmailId;
    this.etLandmark = etLandmark;
    this.etMessage = etMessage;
    this.etMobileNo = etMobileNo;
    this.etOrderDate = etOrderDate;
    this.etPhoneNo = etPhoneNo;
    this.etSMan = etSMan;
    this.llSalesman = llSalesman;
    this.sManIvCall = sManIvCall;
    this.scrollView1 = scrollView1;
    this.spinnerBranch = spinnerBranch;
    this.spinnerCustomer = spinnerCustomer;
    this.tableRow1 = tableRow1;
    this.txtAttachment = txtAttachment;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to set as content or add
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static XmlCompanyPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching happens afterwards through addView,
   * so a given parent still supplies layout parameters for the root. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static XmlCompanyPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_company_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn and writes its id into id before the lookup, so that at
   * the first null result the labeled break leaves id naming that view. Example: if atvArea and
   * atv_customer are found but btn_next is not, the block exits with id equal to R.id.btn_next,
   * the exception names that view, and the views after it are never looked up.
   */
  @NonNull
  public static XmlCompanyPlaceOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atvArea;
      AutoCompleteTextView atvArea = rootView.findViewById(id);
      if (atvArea == null) {
        break missingId;
      }

      id = R.id.atv_customer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_select_photo;
      TextView btnSelectPhoto = rootView.findViewById(id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_customer;
      EditText etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      EditText etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_landmark;
      EditText etLandmark = rootView.findViewById(id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_order_date;
      EditText etOrderDate = rootView.findViewById(id);
      if (etOrderDate == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      EditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      EditText etSMan = rootView.findViewById(R.id.et_sMan);

      LinearLayout llSalesman = rootView.findViewById(R.id.llSalesman);

      ImageView sManIvCall = rootView.findViewById(R.id.sMan_iv_call);

      // id is set again here because the three optional lookups above did not update it, so a
      // missing scroll view is reported under its own id.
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

      id = R.id.spinner_customer;
      Spinner spinnerCustomer = rootView.findViewById(id);
      if (spinnerCustomer == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txt_attachment;
      TextView txtAttachment = rootView.findViewById(id);
      if (txtAttachment == null) {
        break missingId;
      }

      // Every required view was found. The cast assumes the root passed to bind is a LinearLayout
      // and throws ClassCastException for any other type.
      return new XmlCompanyPlaceOrderBinding((LinearLayout) rootView, atvArea, atvCustomer, btnNext,
          btnSelectPhoto, etAddress, etCity, etCustomer, etEmailId, etLandmark, etMessage,
          etMobileNo, etOrderDate, etPhoneNo, etSMan, llSalesman, sManIvCall, scrollView1,
          spinnerBranch, spinnerCustomer, tableRow1, txtAttachment);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name (package, type and entry) for the message, and it throws Resources.NotFoundException
    // itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
