/*
 * Holds direct references to the views of the customer scheme layout: a scroll view, a heading
 * text view and a table row for each kind of scheme. Either inflate overload builds
 * R.layout.xml_customer_scheme and passes the root to bind. bind finds each view by id and hands
 * them to the private constructor. All eight views are required, so a built instance never has a
 * null field.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trBulkScheme;

  @NonNull
  public final TableRow trGiftOffers;

  @NonNull
  public final TableRow trGiftScheme;

  @NonNull
  public final TableRow trProductScheme;

  @NonNull
  public final TableRow trSpecialScheme;

  @NonNull
  public final TableRow trWinners;

  /**
   * Private so instances come only from bind; the six TableRow parameters share one type, so the
   * argument order in bind must match this list exactly or rows would be bound to the wrong fields
   * without any compile error.
   */
  private XmlCustomerSchemeBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TableRow trBulkScheme, @NonNull TableRow trGiftOffers,
      @NonNull TableRow trGiftScheme, @NonNull TableRow trProductScheme,
      @NonNull TableRow trSpecialScheme, @NonNull TableRow trWinners) {
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trBulkScheme = trBulkScheme;
    this.trGiftOffers = trGiftOffers;
    this.trGiftScheme = trGiftScheme;
    this.trProductScheme = trProductScheme;
    this.trSpecialScheme = trSpecialScheme;
    this.trWinners = trWinners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static XmlCustomerSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static XmlCustomerSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent, which bind needs for
    // its LinearLayout cast.
    View root = inflater.inflate(R.layout.xml_customer_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing these ids; findViewById searches rootView and every
   * descendant.
   */
  @NonNull
  public static XmlCustomerSchemeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first missing id in this
      // order; with scrollView1 present but tr_gift_scheme absent, the error names tr_gift_scheme.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tr_bulk_scheme;
      TableRow trBulkScheme = rootView.findViewById(id);
      if (trBulkScheme == null) {
        break missingId;
      }

      id = R.id.trGiftOffers;
      TableRow trGiftOffers = rootView.findViewById(id);
      if (trGiftOffers == null) {
        break missingId;
      }

      id = R.id.tr_gift_scheme;
      TableRow trGiftScheme = rootView.findViewById(id);
      if (trGiftScheme == null) {
        break missingId;
      }

      id = R.id.tr_product_scheme;
      TableRow trProductScheme = rootView.findViewById(id);
      if (trProductScheme == null) {
        break missingId;
      }

      id = R.id.tr_special_scheme;
      TableRow trSpecialScheme = rootView.findViewById(id);
      if (trSpecialScheme == null) {
        break missingId;
      }

      id = R.id.trWinners;
      TableRow trWinners = rootView.findViewById(id);
      if (trWinners == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new XmlCustomerSchemeBinding((LinearLayout) rootView, scrollView1, textView1,
          trBulkScheme, trGiftOffers, trGiftScheme, trProductScheme, trSpecialScheme, trWinners);
    }
    // getResourceName converts the integer id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
