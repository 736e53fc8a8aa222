/*
 * Gives typed access to the controls of a password-change form: a submit button, four text fields
 * and the enclosing scroll view, all under a LinearLayout root. A caller either inflates the
 * layout through one of the inflate overloads or hands an existing view to bind. In both cases
 * bind resolves the six children in order, and it either returns a binding whose fields are all
 * non-null or throws.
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

public final class XmlChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etChangeUsername;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final ScrollView scrollView1;

  private XmlChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etChangeUsername, @NonNull EditText etConfirmPwd,
      @NonNull EditText etNewPwd, @NonNull EditText etOldPwd, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etChangeUsername = etChangeUsername;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is only used to build layout
    // parameters. attachToParent then decides whether addView runs, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.xml_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order, each storing its id first. The first null result jumps
    // past the return, so if et_new_pwd and scrollView1 are both missing, only et_new_pwd is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_change_username;
      EditText etChangeUsername = rootView.findViewById(id);
      if (etChangeUsername == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a LinearLayout, even though
      // every child was found.
      return new XmlChangePasswordBinding((LinearLayout) rootView, btnSubmit, etChangeUsername,
          etConfirmPwd, etNewPwd, etOldPwd, scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
