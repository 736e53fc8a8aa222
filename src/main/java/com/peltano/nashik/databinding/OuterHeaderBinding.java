/*
 * Wraps a header view rooted in a LinearLayout and exposes five of its descendants as final
 * fields: two ImageViews, two TextViews and a TableRow. Both inflate overloads funnel into bind.
 * bind looks up each child by id in a fixed order. It then either returns the filled holder or
 * throws, naming the first id it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class OuterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trSearchMedicine;

  @NonNull
  public final TextView txtVersion;

  private OuterHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imgLogout, @NonNull TextView textView1,
      @NonNull TableRow trSearchMedicine, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imgLogout = imgLogout;
    this.textView1 = textView1;
    this.trSearchMedicine = trSearchMedicine;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OuterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OuterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outer_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OuterHeaderBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after an early break it still holds the id of the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img_logout;
      ImageView imgLogout = rootView.findViewById(id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tr_search_medicine;
      TableRow trSearchMedicine = rootView.findViewById(id);
      if (trSearchMedicine == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. Fails with ClassCastException if the given
      // root is not a LinearLayout.
      return new OuterHeaderBinding((LinearLayout) rootView, imageView1, imgLogout, textView1,
          trSearchMedicine, txtVersion);
    }
    // For instance, a missing img_logout leaves id as R.id.img_logout, so the message is the fixed
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
