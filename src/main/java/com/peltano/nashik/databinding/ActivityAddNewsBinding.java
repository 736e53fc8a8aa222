/*
 * Binds the views of the activity_add_news layout, rooted in a ScrollView, to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds the eleven child
 * views by id in a fixed order and gives them to the private constructor; it also works on a tree
 * inflated elsewhere. An absent id or a root of another type stops binding with an exception.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Instances come only from bind because the constructor is private, and the final fields keep the
 * same views for the binding's life.
 */
public final class ActivityAddNewsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as the ScrollView bind cast it to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNewsImage;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSelectDate;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNewsDescription;

  @NonNull
  public final EditText etTitle;

  /**
   * This class loads nothing into the ImageView; it holds whatever the layout defines, and any
   * other image is set by the caller.
   */
  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final LinearLayout linearNewsImage;

  @NonNull
  public final LinearLayout linearValidTill;

  @NonNull
  public final TextView txtNewsDate;

  @NonNull
  public final TextView txtNewsImage;

  private ActivityAddNewsBinding(@NonNull ScrollView rootView, @NonNull Button btnNewsImage,
      @NonNull Button btnReset, @NonNull Button btnSelectDate, @NonNull Button btnSubmit,
      @NonNull EditText etNewsDescription, @NonNull EditText etTitle, @NonNull ImageView imgNews,
      @NonNull LinearLayout linearNewsImage, @NonNull LinearLayout linearValidTill,
      @NonNull TextView txtNewsDate, @NonNull TextView txtNewsImage) {
    this.rootView = rootView;
    this.btnNewsImage = btnNewsImage;
    this.btnReset = btnReset;
    this.btnSelectDate = btnSelectDate;
    this.btnSubmit = btnSubmit;
    this.etNewsDescription = etNewsDescription;
    this.etTitle = etTitle;
    this.imgNews = imgNews;
    this.linearNewsImage = linearNewsImage;
    this.linearValidTill = linearValidTill;
    this.txtNewsDate = txtNewsDate;
    this.txtNewsImage = txtNewsImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params, which keeps bind
    // receiving the layout's root. A true attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_add_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the first absent view in this order is named: a tree without both btnSelectDate and
    // txtNewsDate reports btnSelectDate.
    missingId: {
      id = R.id.btnNewsImage;
      Button btnNewsImage = rootView.findViewById(id);
      if (btnNewsImage == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSelectDate;
      Button btnSelectDate = rootView.findViewById(id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNewsDescription;
      EditText etNewsDescription = rootView.findViewById(id);
      if (etNewsDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.linearNewsImage;
      LinearLayout linearNewsImage = rootView.findViewById(id);
      if (linearNewsImage == null) {
        break missingId;
      }

      id = R.id.linearValidTill;
      LinearLayout linearValidTill = rootView.findViewById(id);
      if (linearValidTill == null) {
        break missingId;
      }

      id = R.id.txtNewsDate;
      TextView txtNewsDate = rootView.findViewById(id);
      if (txtNewsDate == null) {
        break missingId;
      }

      id = R.id.txtNewsImage;
      TextView txtNewsImage = rootView.findViewById(id);
      if (txtNewsImage == null) {
        break missingId;
      }

      // The ScrollView cast comes after all eleven lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ActivityAddNewsBinding((ScrollView) rootView, btnNewsImage, btnReset,
          btnSelectDate, btnSubmit, etNewsDescription, etTitle, imgNews, linearNewsImage,
          linearValidTill, txtNewsDate, txtNewsImage);
    }
    // The name of the failed id goes into the message, e.g.
    // com.peltano.nashik:id/btnNewsImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
