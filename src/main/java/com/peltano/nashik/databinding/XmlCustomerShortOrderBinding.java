/*
 * Holds typed references to the root LinearLayout and thirteen child views of the
 * xml_customer_short_order layout, so callers use fields instead of repeated findViewById calls.
 * Both inflate overloads build the view tree and pass it to bind. Bind resolves every child once,
 * stops at the first absent one, and hands the full set to the private constructor. Instances come
 * only from bind, and every field is final.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerShortOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView divider3;

  @NonNull
  public final TextView divider4;

  @NonNull
  public final TextView divider5;

  @NonNull
  public final TextView divider6;

  @NonNull
  public final TextView divider7;

  @NonNull
  public final TextView divider8;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listShortOrder;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView txtNoRecord;

  /**
   * The constructor is private so that bind is the only way to build an instance. This means no
   * binding exists with a field that was not found in the tree.
   */
  private XmlCustomerShortOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divider1, @NonNull TextView divider2, @NonNull TextView divider3,
      @NonNull TextView divider4, @NonNull TextView divider5, @NonNull TextView divider6,
      @NonNull TextView divider7, @NonNull TextView divider8,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listShortOrder,
      @NonNull TableRow tableRow1, @NonNull TextView tvOrderNo, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listShortOrder = listShortOrder;
    this.tableRow1 = tableRow1;
    this.tvOrderNo = tvOrderNo;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCustomerShortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root are ignored and the root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerShortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false so the inflater returns the inflated root itself. With true it
    // would return parent instead. The parent is still passed so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.xml_customer_short_order, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerShortOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The id variable is declared outside this labeled block so that after any break it still
    // holds the ID that failed. For example, if divider_1 to divider_4 resolve but divider_5
    // returns null, id equals R.id.divider_5 and the message names that entry.
    missingId: {
      id = R.id.divider_1;
      // findViewById is generic, so a view with this ID but of a type other than TextView throws
      // ClassCastException at this assignment instead of yielding null.
      TextView divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      TextView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      TextView divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      TextView divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      TextView divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      TextView divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      TextView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider_8;
      TextView divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      // R.id constants are app-wide, so IDs such as horizontalScrollView1 and tableRow1 are shared
      // with other layouts. Searching from rootView keeps the lookup inside this tree.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_short_order;
      ListView listShortOrder = rootView.findViewById(id);
      if (listShortOrder == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type throws
      // ClassCastException even when all children were found.
      return new XmlCustomerShortOrderBinding((LinearLayout) rootView, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, divider8, horizontalScrollView1, listShortOrder,
          tableRow1, tvOrderNo, txtNoRecord);
    }
    // This line is reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
