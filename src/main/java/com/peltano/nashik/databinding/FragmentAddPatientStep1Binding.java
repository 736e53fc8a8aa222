/*
 * Holds direct references to the thirteen child views of the first add-patient layout, which sits
 * inside a ScrollView. Both inflate overloads build the tree from
 * R.layout.fragment_add_patient_step1 and hand it to bind. bind finds every child by id in
 * declaration order, requires all of them, and builds the binding through the private constructor.
 * bind throws at the first absent view, so a returned binding has no null fields. getRoot gives
 * back the ScrollView.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddPatientStep1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnInvoiceDate;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The et fields hold TextInputLayout wrappers; the entered text lives in the edit text that each
   * wrapper contains.
   */
  @NonNull
  public final TextInputLayout etEmailId;

  @NonNull
  public final TextInputLayout etMobileNo;

  @NonNull
  public final TextInputLayout etMobileNo2;

  @NonNull
  public final TextInputLayout etPatientName;

  @NonNull
  public final TextInputLayout etWeight;

  @NonNull
  public final LinearLayout linearBirthDate;

  /**
   * radioFemale and radioMale are separate required fields; bind fails if either id is absent,
   * even when the other is present.
   */
  @NonNull
  public final MaterialRadioButton radioFemale;

  @NonNull
  public final MaterialRadioButton radioMale;

  /**
   * spnBranch is typed as a plain Spinner while spnTitle is an AppCompatSpinner; each field's type
   * must match what the layout places under that id, or the generic findViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Spinner spnBranch;

  @NonNull
  public final AppCompatSpinner spnTitle;

  @NonNull
  public final TextView txtBirthDate;

  /**
   * Private, so instances come only from bind, which has already rejected every null; this only
   * stores the references.
   */
  private FragmentAddPatientStep1Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnInvoiceDate, @NonNull AppCompatButton btnNext,
      @NonNull TextInputLayout etEmailId, @NonNull TextInputLayout etMobileNo,
      @NonNull TextInputLayout etMobileNo2, @NonNull TextInputLayout etPatientName,
      @NonNull TextInputLayout etWeight, @NonNull LinearLayout linearBirthDate,
      @NonNull MaterialRadioButton radioFemale, @NonNull MaterialRadioButton radioMale,
      @NonNull Spinner spnBranch, @NonNull AppCompatSpinner spnTitle,
      @NonNull TextView txtBirthDate) {
    this.rootView = rootView;
    this.btnInvoiceDate = btnInvoiceDate;
    this.btnNext = btnNext;
    this.etEmailId = etEmailId;
    this.etMobileNo = etMobileNo;
    this.etMobileNo2 = etMobileNo2;
    this.etPatientName = etPatientName;
    this.etWeight = etWeight;
    this.linearBirthDate = linearBirthDate;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.spnBranch = spnBranch;
    this.spnTitle = spnTitle;
    this.txtBirthDate = txtBirthDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPatientStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPatientStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, but attachToRoot is false so the root is added only by
    // the explicit addView; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_patient_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPatientStep1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Order matters for the error: if btnNext and etWeight are both missing, the exception names
    // btnNext, because id is reassigned before each lookup and the break leaves it on the first
    // failure.
    missingId: {
      id = R.id.btnInvoiceDate;
      AppCompatButton btnInvoiceDate = rootView.findViewById(id);
      if (btnInvoiceDate == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputLayout etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      TextInputLayout etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etMobileNo2;
      TextInputLayout etMobileNo2 = rootView.findViewById(id);
      if (etMobileNo2 == null) {
        break missingId;
      }

      id = R.id.etPatientName;
      TextInputLayout etPatientName = rootView.findViewById(id);
      if (etPatientName == null) {
        break missingId;
      }

      id = R.id.etWeight;
      TextInputLayout etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.linearBirthDate;
      LinearLayout linearBirthDate = rootView.findViewById(id);
      if (linearBirthDate == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      MaterialRadioButton radioFemale = rootView.findViewById(id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      MaterialRadioButton radioMale = rootView.findViewById(id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.spnBranch;
      Spinner spnBranch = rootView.findViewById(id);
      if (spnBranch == null) {
        break missingId;
      }

      id = R.id.spnTitle;
      AppCompatSpinner spnTitle = rootView.findViewById(id);
      if (spnTitle == null) {
        break missingId;
      }

      id = R.id.txtBirthDate;
      TextView txtBirthDate = rootView.findViewById(id);
      if (txtBirthDate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast requires the root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentAddPatientStep1Binding((ScrollView) rootView, btnInvoiceDate, btnNext,
          etEmailId, etMobileNo, etMobileNo2, etPatientName, etWeight, linearBirthDate, radioFemale,
          radioMale, spnBranch, spnTitle, txtBirthDate);
    }
    // Converts the failed int id into a name such as com.peltano.nashik:id/txtBirthDate for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
