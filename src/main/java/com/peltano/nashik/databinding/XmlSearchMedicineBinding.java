/*
 * Wraps the view tree of the xml_search_medicine layout and gives typed, non-null access to its
 * LinearLayout root and twelve child views. An instance comes either from inflate, which builds
 * the tree from the layout and then binds it, or from bind, which takes a tree that already
 * exists. bind finds every view by its ID before the private constructor runs, so a binding either
 * holds all twelve views or is never created.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Instances cannot be changed: each field is final and set once, so binding a different tree
 * requires a new instance.
 */
public final class XmlSearchMedicineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar atvProgress;

  @NonNull
  public final AutoCompleteTextView etProductName;

  @NonNull
  public final FrameLayout flDrug;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView listSqlite;

  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioButton radioDrugGroup;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton radioProduct;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView txtNoMatch;

  /**
   * Only bind calls this, and only after it has checked every argument for null, which is why the
   * NonNull annotations on the public fields hold.
   */
  private XmlSearchMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar atvProgress, @NonNull AutoCompleteTextView etProductName,
      @NonNull FrameLayout flDrug, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ListView listSqlite, @NonNull RadioButton radioCompany,
      @NonNull RadioButton radioDrugGroup, @NonNull RadioGroup radioGroupType,
      @NonNull RadioButton radioProduct, @NonNull Spinner spinnerType,
      @NonNull TextView txtNoMatch) {
    this.rootView = rootView;
    this.atvProgress = atvProgress;
    this.etProductName = etProductName;
    this.flDrug = flDrug;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.listSqlite = listSqlite;
    this.radioCompany = radioCompany;
    this.radioDrugGroup = radioDrugGroup;
    this.radioGroupType = radioGroupType;
    this.radioProduct = radioProduct;
    this.spinnerType = spinnerType;
    this.txtNoMatch = txtNoMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build LayoutParams, so the
    // layout_ attributes on the root element are not applied, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams;
    // with true, LayoutInflater would return the parent instead of the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.xml_search_medicine, parent, false);
    // A true attachToParent requires a non-null parent; otherwise the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while the
    // tree is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static XmlSearchMedicineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the ID just tried. The block always ends
    // in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.atvProgress;
      // findViewById checks rootView and its descendants; the target type comes from the local
      // variable, so a view of another class under this ID fails with ClassCastException, not with
      // the missing-view message.
      ProgressBar atvProgress = rootView.findViewById(id);
      if (atvProgress == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      AutoCompleteTextView etProductName = rootView.findViewById(id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.flDrug;
      FrameLayout flDrug = rootView.findViewById(id);
      if (flDrug == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_sqlite;
      ListView listSqlite = rootView.findViewById(id);
      if (listSqlite == null) {
        break missingId;
      }

      id = R.id.radioCompany;
      RadioButton radioCompany = rootView.findViewById(id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radioDrugGroup;
      RadioButton radioDrugGroup = rootView.findViewById(id);
      if (radioDrugGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = rootView.findViewById(id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.radioProduct;
      RadioButton radioProduct = rootView.findViewById(id);
      if (radioProduct == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.txt_no_match;
      TextView txtNoMatch = rootView.findViewById(id);
      if (txtNoMatch == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout at the top of this layout; any other kind of
      // View throws ClassCastException here, even after every lookup has succeeded.
      return new XmlSearchMedicineBinding((LinearLayout) rootView, atvProgress, etProductName,
          flDrug, ivClear, ivClose, listSqlite, radioCompany, radioDrugGroup, radioGroupType,
          radioProduct, spinnerType, txtNoMatch);
    }
    // Example: if et_product_name is absent, id still holds R.id.et_product_name, and the message
    // ends in the full name in package:id/et_product_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
