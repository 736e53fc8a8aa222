/*
 * Gives typed, non-null access to the five child views of the forgot-password layout and to its
 * LinearLayout root. inflate builds the tree from R.layout.xml_forgot_password and calls bind.
 * bind finds each child by ID, casts it and passes it to the private constructor. Any missing ID
 * stops bind with an exception, so no half-filled instance escapes.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

@SuppressWarnings("unused")
public final class XmlForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgetPwd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final Spinner pwdSpinner;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private XmlForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnForgetPwd,
      @NonNull EditText etUsername, @NonNull Spinner pwdSpinner, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnForgetPwd = btnForgetPwd;
    this.etUsername = etUsername;
    this.pwdSpinner = pwdSpinner;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind needs; the parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.xml_forgot_password, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each search, so after a break it names the view not found; with several
    // missing, the first in this order wins.
    missingId: {
      id = R.id.btn_forget_pwd;
      Button btnForgetPwd = (Button) rootView.findViewById(id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = (EditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.pwd_spinner;
      Spinner pwdSpinner = (Spinner) rootView.findViewById(id);
      if (pwdSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      // The view with this ID must be a ScrollView; any other class fails the cast with a
      // ClassCastException.
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout top element.
      return new XmlForgotPasswordBinding((LinearLayout) rootView, btnForgetPwd, etUsername,
          pwdSpinner, scrollView1, textView1);
    }
    // The message gives the full resource name, for example
    // com.peltano.nashik:id/pwd_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, not by dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
