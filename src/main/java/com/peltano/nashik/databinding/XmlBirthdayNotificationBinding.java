/*
 * Gives typed access to the xml_birthday_notification layout's image view, scroll view and
 * txt_bday text view. inflate creates the layout and calls bind, which finds the three views in
 * order and either returns the binding or throws naming the first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Only bind creates instances, so all three fields are non-null.
 */
public final class XmlBirthdayNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView txtBday;

  private XmlBirthdayNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ScrollView scrollView1, @NonNull TextView txtBday) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.scrollView1 = scrollView1;
    this.txtBday = txtBday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlBirthdayNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlBirthdayNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is returned; the parent only
    // supplies layout params, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.xml_birthday_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlBirthdayNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // txt_bday is checked last, so its ID appears in the error only if the image and scroll
      // views were both found.
      id = R.id.txt_bday;
      TextView txtBday = (TextView) rootView.findViewById(id);
      if (txtBday == null) {
        break missingId;
      }

      return new XmlBirthdayNotificationBinding((LinearLayout) rootView, imageView1, scrollView1,
          txtBday);
    }
    // A missing txt_bday gives "Missing required view with ID: com.peltano.nashik:id/txt_bday".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
