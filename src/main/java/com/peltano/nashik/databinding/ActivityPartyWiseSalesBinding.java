/*
 * Binds the party-wise sales layout's eighteen child views: autocomplete fields, buttons, date
 * fields, close icons, containers, a MultiSpinnerSearch from the multispinnerfilter library, a
 * TableRow and labels, all under a LinearLayout root. inflate inflates the layout and passes the
 * root to bind. bind looks each view up in the order the fields are declared and constructs the
 * binding only when all are present; otherwise it throws, naming the first missing id. The private
 * constructor sets every final field once.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.peltano.nashik.R;

public final class ActivityPartyWiseSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields share the AppCompatAutoCompleteTextView type: atvProduct, atvSearchCustomer and
   * etMultiAreaSelection. The et prefix on the last does not mean a plain EditText.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView atvProduct;

  @NonNull
  public final AppCompatAutoCompleteTextView atvSearchCustomer;

  @NonNull
  public final AppCompatButton btnFromDate;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatButton btnToDate;

  /**
   * A plain EditText, unlike the Material text fields in the patient list binding.
   * etToDateOfLeaveList has the same type.
   */
  @NonNull
  public final EditText etFromDateOfLeaveList;

  @NonNull
  public final AppCompatAutoCompleteTextView etMultiAreaSelection;

  @NonNull
  public final EditText etToDateOfLeaveList;

  @NonNull
  public final ImageView ivCloseCustomer;

  @NonNull
  public final ImageView ivCloseProduct;

  @NonNull
  public final LinearLayout linearFromDate;

  @NonNull
  public final LinearLayout linearToDate;

  @NonNull
  public final LinearLayout llMultiAreaSelection;

  /**
   * Its type comes from the external multispinnerfilter library. A layout element with this id of
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MultiSpinnerSearch multipleItemSelectionSpinner;

  @NonNull
  public final TableRow trState;

  @NonNull
  public final TextView tvMultiAreaSelection;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Private and called only from bind after all eighteen lookups succeed, so every public field is
   * non-null.
   */
  private ActivityPartyWiseSalesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView atvProduct,
      @NonNull AppCompatAutoCompleteTextView atvSearchCustomer,
      @NonNull AppCompatButton btnFromDate, @NonNull AppCompatButton btnSearch,
      @NonNull AppCompatButton btnToDate, @NonNull EditText etFromDateOfLeaveList,
      @NonNull AppCompatAutoCompleteTextView etMultiAreaSelection,
      @NonNull EditText etToDateOfLeaveList, @NonNull ImageView ivCloseCustomer,
      @NonNull ImageView ivCloseProduct, @NonNull LinearLayout linearFromDate,
      @NonNull LinearLayout linearToDate, @NonNull LinearLayout llMultiAreaSelection,
      @NonNull MultiSpinnerSearch multipleItemSelectionSpinner, @NonNull TableRow trState,
      @NonNull TextView tvMultiAreaSelection, @NonNull TextView txtFromDate,
      @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.atvProduct = atvProduct;
    this.atvSearchCustomer = atvSearchCustomer;
    this.btnFromDate = btnFromDate;
    this.btnSearch = btnSearch;
    this.btnToDate = btnToDate;
    this.etFromDateOfLeaveList = etFromDateOfLeaveList;
    this.etMultiAreaSelection = etMultiAreaSelection;
    this.etToDateOfLeaveList = etToDateOfLeaveList;
    this.ivCloseCustomer = ivCloseCustomer;
    this.ivCloseProduct = ivCloseProduct;
    this.linearFromDate = linearFromDate;
    this.linearToDate = linearToDate;
    this.llMultiAreaSelection = llMultiAreaSelection;
    this.multipleItemSelectionSpinner = multipleItemSelectionSpinner;
    this.trState = trState;
    this.tvMultiAreaSelection = tvMultiAreaSelection;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyWiseSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyWiseSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root is returned. The root is then added to parent
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_party_wise_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyWiseSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first assigns id, so the break reports the earliest absent view in declaration
    // order. For example, with atvProduct through btnToDate present but etFromDateOfLeaveList
    // missing, id is R.id.etFromDateOfLeaveList and the remaining lookups are skipped. That makes
    // this order decide which of several missing views the error names.
    missingId: {
      id = R.id.atvProduct;
      AppCompatAutoCompleteTextView atvProduct = rootView.findViewById(id);
      if (atvProduct == null) {
        break missingId;
      }

      id = R.id.atvSearchCustomer;
      AppCompatAutoCompleteTextView atvSearchCustomer = rootView.findViewById(id);
      if (atvSearchCustomer == null) {
        break missingId;
      }

      id = R.id.btnFromDate;
      AppCompatButton btnFromDate = rootView.findViewById(id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      AppCompatButton btnToDate = rootView.findViewById(id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.etFromDateOfLeaveList;
      EditText etFromDateOfLeaveList = rootView.findViewById(id);
      if (etFromDateOfLeaveList == null) {
        break missingId;
      }

      id = R.id.etMultiAreaSelection;
      AppCompatAutoCompleteTextView etMultiAreaSelection = rootView.findViewById(id);
      if (etMultiAreaSelection == null) {
        break missingId;
      }

      id = R.id.etToDateOfLeaveList;
      EditText etToDateOfLeaveList = rootView.findViewById(id);
      if (etToDateOfLeaveList == null) {
        break missingId;
      }

      id = R.id.ivCloseCustomer;
      ImageView ivCloseCustomer = rootView.findViewById(id);
      if (ivCloseCustomer == null) {
        break missingId;
      }

      id = R.id.ivCloseProduct;
      ImageView ivCloseProduct = rootView.findViewById(id);
      if (ivCloseProduct == null) {
        break missingId;
      }

      id = R.id.linearFromDate;
      LinearLayout linearFromDate = rootView.findViewById(id);
      if (linearFromDate == null) {
        break missingId;
      }

      id = R.id.linearToDate;
      LinearLayout linearToDate = rootView.findViewById(id);
      if (linearToDate == null) {
        break missingId;
      }

      id = R.id.llMultiAreaSelection;
      LinearLayout llMultiAreaSelection = rootView.findViewById(id);
      if (llMultiAreaSelection == null) {
        break missingId;
      }

      // This lookup relies on the declared target type. A view with this id that is not a
      // MultiSpinnerSearch throws ClassCastException at the assignment instead of breaking out.
      id = R.id.multipleItemSelectionSpinner;
      MultiSpinnerSearch multipleItemSelectionSpinner = rootView.findViewById(id);
      if (multipleItemSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.trState;
      TableRow trState = rootView.findViewById(id);
      if (trState == null) {
        break missingId;
      }

      id = R.id.tvMultiAreaSelection;
      TextView tvMultiAreaSelection = rootView.findViewById(id);
      if (tvMultiAreaSelection == null) {
        break missingId;
      }

      id = R.id.txtFromDate;
      TextView txtFromDate = rootView.findViewById(id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txtToDate;
      TextView txtToDate = rootView.findViewById(id);
      if (txtToDate == null) {
        break missingId;
      }

      // Reached only with all eighteen views found. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityPartyWiseSalesBinding((LinearLayout) rootView, atvProduct,
          atvSearchCustomer, btnFromDate, btnSearch, btnToDate, etFromDateOfLeaveList,
          etMultiAreaSelection, etToDateOfLeaveList, ivCloseCustomer, ivCloseProduct,
          linearFromDate, linearToDate, llMultiAreaSelection, multipleItemSelectionSpinner, trState,
          tvMultiAreaSelection, txtFromDate, txtToDate);
    }
    // Resolves the integer id left by the break into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with that resource name, so a mismatch between this
    // binding and the layout can be traced to one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
