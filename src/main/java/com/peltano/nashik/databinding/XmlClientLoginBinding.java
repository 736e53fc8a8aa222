/*
 * Binds thirteen child views of a LinearLayout root to public final fields: username and password
 * fields, a login button, a spinner, four images, three text views, a table row and a scroll view.
 * Construction is private, so instances come only from bind or from the two inflate overloads that
 * end in it. bind checks every child in a fixed order and returns only when all thirteen were
 * found. Otherwise it throws with the name of the first missing id, so a layout that drops or
 * renames any of these ids fails at bind time rather than leaving a null field.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class XmlClientLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgHidePassword;

  @NonNull
  public final ImageView imgVisiblePassword;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final Spinner loginSpinner;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtRegister;

  /**
   * Only stores the references and performs no lookup or null check of its own. The non-null
   * guarantee rests on bind being the sole caller.
   */
  private XmlClientLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView imageView1,
      @NonNull ImageView imgHidePassword, @NonNull ImageView imgVisiblePassword,
      @NonNull ImageView ivCall, @NonNull Spinner loginSpinner, @NonNull ScrollView scrollView1,
      @NonNull TableRow tableRow1, @NonNull TextView textView1,
      @NonNull TextView txtForgotPassword, @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imageView1 = imageView1;
    this.imgHidePassword = imgHidePassword;
    this.imgVisiblePassword = imgVisiblePassword;
    this.ivCall = ivCall;
    this.loginSpinner = loginSpinner;
    this.scrollView1 = scrollView1;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.txtForgotPassword = txtForgotPassword;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlClientLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, and the caller
    // is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlClientLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout's own root rather than
    // parent, which lets bind receive the LinearLayout itself. The optional attach happens next
    // via addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.xml_client_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlClientLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before calling findViewById, which searches rootView and its
    // descendants, and a null result breaks out of this block. With thirteen checks in order, a
    // layout lacking both iv_call and txt_register fails at iv_call, the seventh lookup, and never
    // reaches the later ones.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgHidePassword;
      ImageView imgHidePassword = rootView.findViewById(id);
      if (imgHidePassword == null) {
        break missingId;
      }

      id = R.id.imgVisiblePassword;
      ImageView imgVisiblePassword = rootView.findViewById(id);
      if (imgVisiblePassword == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.login_spinner;
      Spinner loginSpinner = rootView.findViewById(id);
      if (loginSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      return new XmlClientLoginBinding((LinearLayout) rootView, btnLogin, etPassword, etUsername,
          imageView1, imgHidePassword, imgVisiblePassword, ivCall, loginSpinner, scrollView1,
          tableRow1, textView1, txtForgotPassword, txtRegister);
    }
    // Only the break paths reach here. getResourceName converts the stored integer id into its
    // full resource name, so the exception message identifies the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
