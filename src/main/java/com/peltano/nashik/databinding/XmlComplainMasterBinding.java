/*
 * Holds typed references to the six required views of the complaint master layout, one of them of
 * class My_AutoCompleteTextView. Both inflate overloads funnel into bind, which looks each id up
 * in order and throws naming the first missing one; the root must be a LinearLayout because bind
 * casts it.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.utils.My_AutoCompleteTextView;

public final class XmlComplainMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddComplaint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ListView complaintList;

  @NonNull
  public final Spinner complaintTypeSpinner;

  @NonNull
  public final LinearLayout llComplaintFilter;

  @NonNull
  public final My_AutoCompleteTextView partyAutocomplete;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private XmlComplainMasterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddComplaint, @NonNull Button btnSearch,
      @NonNull ListView complaintList, @NonNull Spinner complaintTypeSpinner,
      @NonNull LinearLayout llComplaintFilter,
      @NonNull My_AutoCompleteTextView partyAutocomplete) {
    this.rootView = rootView;
    this.btnAddComplaint = btnAddComplaint;
    this.btnSearch = btnSearch;
    this.complaintList = complaintList;
    this.complaintTypeSpinner = complaintTypeSpinner;
    this.llComplaintFilter = llComplaintFilter;
    this.partyAutocomplete = partyAutocomplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlComplainMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlComplainMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the returned view is the layout root that bind expects;
    // attaching happens next, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.xml_complain_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlComplainMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view's id; with both
    // complaint_list and partyAutocomplete absent, complaint_list is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.btn_add_complaint;
      Button btnAddComplaint = rootView.findViewById(id);
      if (btnAddComplaint == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.complaint_list;
      ListView complaintList = rootView.findViewById(id);
      if (complaintList == null) {
        break missingId;
      }

      id = R.id.complaintTypeSpinner;
      Spinner complaintTypeSpinner = rootView.findViewById(id);
      if (complaintTypeSpinner == null) {
        break missingId;
      }

      id = R.id.llComplaintFilter;
      LinearLayout llComplaintFilter = rootView.findViewById(id);
      if (llComplaintFilter == null) {
        break missingId;
      }

      id = R.id.partyAutocomplete;
      // The generic findViewById result is cast to My_AutoCompleteTextView here, so a view of
      // another class under this id throws ClassCastException, not the missing-view exception.
      My_AutoCompleteTextView partyAutocomplete = rootView.findViewById(id);
      if (partyAutocomplete == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new XmlComplainMasterBinding((LinearLayout) rootView, btnAddComplaint, btnSearch,
          complaintList, complaintTypeSpinner, llComplaintFilter, partyAutocomplete);
    }
    // Builds the message from the id's full package:type/entry resource name, so it stays
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
