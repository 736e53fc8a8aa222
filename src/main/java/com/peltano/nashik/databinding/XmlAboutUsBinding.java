/*
 * Binds the xml_about_us layout, giving typed fields for an image view, a scroll view and a text
 * view under a LinearLayout root. inflate builds the tree and bind locates all three children by
 * id. bind stops at the first missing one with a NullPointerException that carries its resource
 * name.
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

public final class XmlAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private XmlAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting LayoutParams. attaching is
    // left to the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.xml_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Failure on any lookup exits this block with id set to that lookup's resource id, and the
    // remaining lookups are skipped.
    missingId: {
      // The resource id iv_call maps to the field ivCall, so searching the code for one name will
      // not find the other.
      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the layout's root is another type.
      return new XmlAboutUsBinding((LinearLayout) rootView, ivCall, scrollView1, textView1);
    }
    // getResourceName turns the numeric id of the missing view into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
