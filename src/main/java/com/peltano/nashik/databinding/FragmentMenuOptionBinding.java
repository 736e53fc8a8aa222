/*
 * Gives typed access to the views of the fragment_menu_option layout: an image, a scroll view, a
 * text view and three table rows. Callers either use inflate, which builds the tree from the
 * layout resource and hands its root to bind, or call bind directly on a tree they already have.
 * bind resolves every required view once and either returns a holder with all six references or
 * throws, so code using the fields needs no null checks.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentMenuOptionBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to RelativeLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trCompanyWiseReport;

  @NonNull
  public final TableRow trProductWiseReport;

  @NonNull
  public final TableRow trVisitReports;

  private FragmentMenuOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull ScrollView scrollView1, @NonNull TextView textView1,
      @NonNull TableRow trCompanyWiseReport, @NonNull TableRow trProductWiseReport,
      @NonNull TableRow trVisitReports) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trCompanyWiseReport = trCompanyWiseReport;
    this.trProductWiseReport = trProductWiseReport;
    this.trVisitReports = trVisitReports;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is created without
    // parent-supplied layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.fragment_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found;
    // falling through to the return means all six views exist.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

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

      id = R.id.trCompanyWiseReport;
      TableRow trCompanyWiseReport = rootView.findViewById(id);
      if (trCompanyWiseReport == null) {
        break missingId;
      }

      id = R.id.trProductWiseReport;
      TableRow trProductWiseReport = rootView.findViewById(id);
      if (trProductWiseReport == null) {
        break missingId;
      }

      id = R.id.trVisitReports;
      TableRow trVisitReports = rootView.findViewById(id);
      if (trVisitReports == null) {
        break missingId;
      }

      return new FragmentMenuOptionBinding((RelativeLayout) rootView, imageView1, scrollView1,
          textView1, trCompanyWiseReport, trProductWiseReport, trVisitReports);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
