/*
 * Wraps the inner_header_view_cart layout in an object that holds three text views under a
 * LinearLayout root. Both inflate overloads pass the inflated tree to bind. bind can also be used
 * on a tree obtained elsewhere. It finds each id in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class InnerHeaderViewCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout must use a TextView or a subclass for this id.
   */
  @NonNull
  public final TextView imageView2;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtHeader;

  /**
   * Only bind constructs instances, after all three lookups are non-null.
   */
  private InnerHeaderViewCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageView2, @NonNull TextView txtCount, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.txtCount = txtCount;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerHeaderViewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerHeaderViewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. When attachToParent is true, a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.inner_header_view_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerHeaderViewCartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it holds the missing view's id.
    missingId: {
      id = R.id.imageView2;
      // The assignment casts the found view to TextView. Any other view type under this id throws
      // ClassCastException.
      TextView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new InnerHeaderViewCartBinding((LinearLayout) rootView, imageView2, txtCount,
          txtHeader);
    }
    // Gives the exception the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
