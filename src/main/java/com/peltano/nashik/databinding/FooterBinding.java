/*
 * Holds direct references to the children of the footer layout so callers look each view up only
 * once. Both inflate overloads build the tree from R.layout.footer and pass it to bind. bind finds
 * each child by id, requires four of them, accepts the image and text views as absent, and only
 * then calls the private constructor. bind can also wrap a footer that was inflated elsewhere.
 * getRoot returns the outer LinearLayout that the binding was built from.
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

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the layout has no view with this id, since bind never checks it; callers must test
   * it before use.
   */
  @Nullable
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Optional like imageView1: bind stores whatever findViewById returns, including null.
   */
  @Nullable
  public final TextView textView1;

  private FooterBinding(@NonNull LinearLayout rootView, @Nullable ImageView imageView1,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llHome, @NonNull TableRow tableRow1, @Nullable TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.llAboutUs = llAboutUs;
    this.llContactUs = llContactUs;
    this.llHome = llHome;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it,
    // so the addView below does the attaching; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; imageView1 and textView1 are optional.
    int id;
    // Suppose ll_contact_us is missing: id still holds R.id.ll_contact_us at the break, so the
    // message reads "Missing required view with ID: com.peltano.nashik:id/ll_contact_us".
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = rootView.findViewById(id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FooterBinding((LinearLayout) rootView, imageView1, llAboutUs, llContactUs, llHome,
          tableRow1, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
