/*
 * Binds the activity_company_user layout, exposing its search EditText, two ImageButtons and a
 * RecyclerView. Construction goes through inflate and then bind, so each field is known to be
 * non-null by the time an instance exists. The class holds no listeners or state beyond these
 * references and the root.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityCompanyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final ImageButton imgBtnAdd;

  @NonNull
  public final ImageButton imgBtnSort;

  @NonNull
  public final RecyclerView recyclerCompanyUser;

  /**
   * Private; bind is the only caller and supplies the views after checking each one.
   */
  private ActivityCompanyUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchUser, @NonNull ImageButton imgBtnAdd,
      @NonNull ImageButton imgBtnSort, @NonNull RecyclerView recyclerCompanyUser) {
    this.rootView = rootView;
    this.etSearchUser = etSearchUser;
    this.imgBtnAdd = imgBtnAdd;
    this.imgBtnSort = imgBtnSort;
    this.recyclerCompanyUser = recyclerCompanyUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so attachment happens in one place. If attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The four ids are checked from etSearchUser to recyclerCompanyUser, so the exception reports
    // the earliest missing one. If several views share an id, findViewById returns the first it
    // reaches in the tree.
    missingId: {
      id = R.id.etSearchUser;
      EditText etSearchUser = rootView.findViewById(id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.imgBtnAdd;
      ImageButton imgBtnAdd = rootView.findViewById(id);
      if (imgBtnAdd == null) {
        break missingId;
      }

      id = R.id.imgBtnSort;
      ImageButton imgBtnSort = rootView.findViewById(id);
      if (imgBtnSort == null) {
        break missingId;
      }

      id = R.id.recyclerCompanyUser;
      RecyclerView recyclerCompanyUser = rootView.findViewById(id);
      if (recyclerCompanyUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityCompanyUserBinding((LinearLayout) rootView, etSearchUser, imgBtnAdd,
          imgBtnSort, recyclerCompanyUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
