/*
 * Wraps the inner_header_cart layout in an object that holds two buttons and a text view under a
 * LinearLayout root. Inflating always routes through bind, which searches for the three ids in
 * order. bind throws a NullPointerException naming the first id that is absent, so no binding is
 * returned with a missing view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class InnerHeaderCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHoldOrder;

  @NonNull
  public final Button btnViewCart;

  @NonNull
  public final TextView txtHeader;

  /**
   * Called only from bind with views that were all found, so the fields are never null.
   */
  private InnerHeaderCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnHoldOrder,
      @NonNull Button btnViewCart, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnHoldOrder = btnHoldOrder;
    this.btnViewCart = btnViewCart;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerHeaderCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerHeaderCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. With attachToParent true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.inner_header_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerHeaderCartBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the lookup that returned null. The lines after the block
    // rely on that.
    missingId: {
      id = R.id.btnHoldOrder;
      Button btnHoldOrder = rootView.findViewById(id);
      if (btnHoldOrder == null) {
        break missingId;
      }

      id = R.id.btn_view_cart;
      Button btnViewCart = rootView.findViewById(id);
      if (btnViewCart == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and otherwise throws
      // ClassCastException.
      return new InnerHeaderCartBinding((LinearLayout) rootView, btnHoldOrder, btnViewCart,
          txtHeader);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
