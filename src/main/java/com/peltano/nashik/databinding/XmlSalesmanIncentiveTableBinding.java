/*
 * Gives typed access to the views of R.layout.xml_salesman_incentive_table: inflate builds and
 * optionally attaches the tree, and bind finds four required child views by id and one optional
 * spinner, and treats the root itself as the slab container. A missing required view makes bind
 * throw with that view's resource name instead of returning a binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanIncentiveTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvIncentiveTable;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so callers must check it for
   * null before use.
   */
  @Nullable
  public final Spinner spinnerIncentiveFor;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTargetAmountTitle;

  /**
   * Holds the same LinearLayout object as rootView, because bind assigns the root to it without a
   * lookup.
   */
  @NonNull
  public final LinearLayout xmlSalesmanIncentiveSlab;

  private XmlSalesmanIncentiveTableBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvIncentiveTable, @Nullable Spinner spinnerIncentiveFor,
      @NonNull Spinner spinnerYear, @NonNull TextView tvSubmit,
      @NonNull TextView tvTargetAmountTitle, @NonNull LinearLayout xmlSalesmanIncentiveSlab) {
    this.rootView = rootView;
    this.lvIncentiveTable = lvIncentiveTable;
    this.spinnerIncentiveFor = spinnerIncentiveFor;
    this.spinnerYear = spinnerYear;
    this.tvSubmit = tvSubmit;
    this.tvTargetAmountTitle = tvTargetAmountTitle;
    this.xmlSalesmanIncentiveSlab = xmlSalesmanIncentiveSlab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanIncentiveTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanIncentiveTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_salesman_incentive_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanIncentiveTableBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lv_incentive_table;
      ListView lvIncentiveTable = rootView.findViewById(id);
      if (lvIncentiveTable == null) {
        break missingId;
      }

      // Optional view: it may be absent from the layout.
      id = R.id.spinner_incentive_for;
      Spinner spinnerIncentiveFor = rootView.findViewById(id);

      // id is overwritten before this check, so a missing spinner_year is reported by its own name
      // rather than by spinner_incentive_for, whose id was left in the variable unchecked.
      id = R.id.spinner_year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_target_amount_title;
      TextView tvTargetAmountTitle = rootView.findViewById(id);
      if (tvTargetAmountTitle == null) {
        break missingId;
      }

      // No search is made for this one; the cast throws a ClassCastException if the root is not a
      // LinearLayout, and that happens inside the block, so it is never reported as a missing id.
      LinearLayout xmlSalesmanIncentiveSlab = (LinearLayout) rootView;

      return new XmlSalesmanIncentiveTableBinding((LinearLayout) rootView, lvIncentiveTable,
          spinnerIncentiveFor, spinnerYear, tvSubmit, tvTargetAmountTitle, xmlSalesmanIncentiveSlab
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
