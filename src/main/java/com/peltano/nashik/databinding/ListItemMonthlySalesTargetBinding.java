/*
 * Holds direct references to the views of one monthly sales target list row, so callers can fill
 * them without repeated lookups. Either inflate method creates the row from its layout and passes
 * the root to bind. Callers that already hold an inflated row call bind directly. Bind finds each
 * required child by id and builds the holder, and a missing child stops binding with an exception
 * that names it.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemMonthlySalesTargetBinding implements ViewBinding {
  /**
   * The row root is private and reachable only through getRoot; it is the same object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trTarget;

  @NonNull
  public final TextView tvCurrentAchievedTarget;

  @NonNull
  public final TextView tvCurrentTarget;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPreviousTarget;

  private ListItemMonthlySalesTargetBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trTarget, @NonNull TextView tvCurrentAchievedTarget,
      @NonNull TextView tvCurrentTarget, @NonNull TextView tvMonth,
      @NonNull TextView tvPreviousTarget) {
    this.rootView = rootView;
    this.trTarget = trTarget;
    this.tvCurrentAchievedTarget = tvCurrentAchievedTarget;
    this.tvCurrentTarget = tvCurrentTarget;
    this.tvMonth = tvMonth;
    this.tvPreviousTarget = tvPreviousTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonthlySalesTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching; with no parent, the root's layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonthlySalesTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it, while
    // attaching is deferred to the check below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_monthly_sales_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonthlySalesTargetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup records its id before searching, so a break leaves id at the first missing view;
    // with tv_current_target absent, tr_target and tv_current_achieved_target pass and the error
    // names tv_current_target.
    missingId: {
      id = R.id.tr_target;
      TableRow trTarget = rootView.findViewById(R.id.tr_target);
      if (trTarget == null) {
        break missingId;
      }

      id = R.id.tv_current_achieved_target;
      TextView tvCurrentAchievedTarget = rootView.findViewById(R.id.tv_current_achieved_target);
      if (tvCurrentAchievedTarget == null) {
        break missingId;
      }

      id = R.id.tv_current_target;
      TextView tvCurrentTarget = rootView.findViewById(R.id.tv_current_target);
      if (tvCurrentTarget == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_previous_target;
      TextView tvPreviousTarget = rootView.findViewById(R.id.tv_previous_target);
      if (tvPreviousTarget == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ListItemMonthlySalesTargetBinding((LinearLayout) rootView, trTarget,
          tvCurrentAchievedTarget, tvCurrentTarget, tvMonth, tvPreviousTarget);
    }
    // This is reached only through a break; getResourceName turns the int id into a readable name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
