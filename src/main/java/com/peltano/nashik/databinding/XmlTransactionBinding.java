/*
 * Binds the xml_transaction layout, whose linear root holds two EditTexts, a Button and a
 * ScrollView, to typed fields. Both inflate overloads inflate the layout detached and then hand
 * its root to bind. bind finds the four children by id and either builds the binding or throws,
 * naming the first missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so instances come only from bind, after all four views were found.
   */
  private XmlTransactionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, is returned and bound;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is btn_submit, et_end_date, et_start_date, scrollView1; if both EditTexts are
    // missing, the message names et_end_date because it is checked first.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = rootView.findViewById(R.id.et_end_date);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = rootView.findViewById(R.id.et_start_date);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(R.id.scrollView1);
      if (scrollView1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new XmlTransactionBinding((LinearLayout) rootView, btnSubmit, etEndDate, etStartDate,
          scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
