/*
 * Holds direct references to the fourteen child views of the second add-patient layout, rooted at
 * a ScrollView. Both inflate overloads build the tree from R.layout.fragment_add_patient_step2 and
 * hand it to bind. bind finds each child by id in a fixed order, treats every one as required, and
 * only then constructs the binding. A missing child makes bind throw, naming that child's id, so
 * no instance ever carries a null field. getRoot returns the ScrollView for placement by the
 * caller.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddPatientStep2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * atvCompanyUser and atvDoctor are AppCompatAutoCompleteTextView fields; the lookup in bind
   * throws ClassCastException if the views under those ids have a different class.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView atvCompanyUser;

  @NonNull
  public final AppCompatAutoCompleteTextView atvDoctor;

  @NonNull
  public final AppCompatButton btnAddDoctor;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrescription;

  /**
   * etAddress, etCity, etSendReminder and etTaluka are TextInputLayout wrappers; their typed text
   * is read through each wrapper's inner edit text.
   */
  @NonNull
  public final TextInputLayout etAddress;

  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputLayout etSendReminder;

  @NonNull
  public final TextInputLayout etTaluka;

  @NonNull
  public final LinearLayout linearDoctor;

  @NonNull
  public final LinearLayout linearPrescription;

  @NonNull
  public final AppCompatSpinner spnDistrict;

  @NonNull
  public final AppCompatSpinner spnState;

  @NonNull
  public final TextView txtPrescription;

  /**
   * Private: every instance comes from bind after all fourteen null checks, so this only copies
   * the references.
   */
  private FragmentAddPatientStep2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView atvCompanyUser,
      @NonNull AppCompatAutoCompleteTextView atvDoctor, @NonNull AppCompatButton btnAddDoctor,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrescription,
      @NonNull TextInputLayout etAddress, @NonNull TextInputLayout etCity,
      @NonNull TextInputLayout etSendReminder, @NonNull TextInputLayout etTaluka,
      @NonNull LinearLayout linearDoctor, @NonNull LinearLayout linearPrescription,
      @NonNull AppCompatSpinner spnDistrict, @NonNull AppCompatSpinner spnState,
      @NonNull TextView txtPrescription) {
    this.rootView = rootView;
    this.atvCompanyUser = atvCompanyUser;
    this.atvDoctor = atvDoctor;
    this.btnAddDoctor = btnAddDoctor;
    this.btnNext = btnNext;
    this.btnPrescription = btnPrescription;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etSendReminder = etSendReminder;
    this.etTaluka = etTaluka;
    this.linearDoctor = linearDoctor;
    this.linearPrescription = linearPrescription;
    this.spnDistrict = spnDistrict;
    this.spnState = spnState;
    this.txtPrescription = txtPrescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPatientStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPatientStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching while still using parent for layout params; the addView
    // below attaches when asked, and it requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_add_patient_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPatientStep2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The fourteen lookups run top to bottom and stop at the first null; with atvDoctor and
    // spnState both missing, only atvDoctor appears in the exception, because id last held its
    // value.
    missingId: {
      id = R.id.atvCompanyUser;
      AppCompatAutoCompleteTextView atvCompanyUser = rootView.findViewById(id);
      if (atvCompanyUser == null) {
        break missingId;
      }

      id = R.id.atvDoctor;
      AppCompatAutoCompleteTextView atvDoctor = rootView.findViewById(id);
      if (atvDoctor == null) {
        break missingId;
      }

      id = R.id.btnAddDoctor;
      AppCompatButton btnAddDoctor = rootView.findViewById(id);
      if (btnAddDoctor == null) {
        break missingId;
      }

      // R.id.btnNext is also looked up by the first-step layout's binding; the search is limited
      // to this rootView's subtree, so the shared id finds only this layout's button.
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrescription;
      AppCompatButton btnPrescription = rootView.findViewById(id);
      if (btnPrescription == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputLayout etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputLayout etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etSendReminder;
      TextInputLayout etSendReminder = rootView.findViewById(id);
      if (etSendReminder == null) {
        break missingId;
      }

      id = R.id.etTaluka;
      TextInputLayout etTaluka = rootView.findViewById(id);
      if (etTaluka == null) {
        break missingId;
      }

      id = R.id.linearDoctor;
      LinearLayout linearDoctor = rootView.findViewById(id);
      if (linearDoctor == null) {
        break missingId;
      }

      id = R.id.linearPrescription;
      LinearLayout linearPrescription = rootView.findViewById(id);
      if (linearPrescription == null) {
        break missingId;
      }

      id = R.id.spnDistrict;
      AppCompatSpinner spnDistrict = rootView.findViewById(id);
      if (spnDistrict == null) {
        break missingId;
      }

      id = R.id.spnState;
      AppCompatSpinner spnState = rootView.findViewById(id);
      if (spnState == null) {
        break missingId;
      }

      id = R.id.txtPrescription;
      TextView txtPrescription = rootView.findViewById(id);
      if (txtPrescription == null) {
        break missingId;
      }

      // All fourteen views were found. The cast requires the layout root to be a ScrollView and
      // throws ClassCastException otherwise.
      return new FragmentAddPatientStep2Binding((ScrollView) rootView, atvCompanyUser, atvDoctor,
          btnAddDoctor, btnNext, btnPrescription, etAddress, etCity, etSendReminder, etTaluka,
          linearDoctor, linearPrescription, spnDistrict, spnState, txtPrescription);
    }
    // getResourceName maps the failed int id to a name such as com.peltano.nashik:id/spnState,
    // which the exception then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
