/*
 * Binds the xml_incentive__slab layout: a HorizontalScrollView, a ListView and five TextViews are
 * found by id under the LinearLayout root, and the root itself is stored a second time as
 * xmlIncentiveSlab. Both inflate overloads end in bind. bind builds the object only after every
 * lookup succeeds; otherwise it throws with the name of the first missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlIncentiveSlabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView lvIncentiveSlab;

  @NonNull
  public final TextView tvIncentiveType;

  @NonNull
  public final TextView tvSlabIn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvYear;

  /**
   * Refers to the same object as rootView. bind does not search for it, so it is non-null whenever
   * the binding exists.
   */
  @NonNull
  public final LinearLayout xmlIncentiveSlab;

  private XmlIncentiveSlabBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView lvIncentiveSlab,
      @NonNull TextView tvIncentiveType, @NonNull TextView tvSlabIn, @NonNull TextView tvType,
      @NonNull TextView tvValue, @NonNull TextView tvYear, @NonNull LinearLayout xmlIncentiveSlab) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.lvIncentiveSlab = lvIncentiveSlab;
    this.tvIncentiveType = tvIncentiveType;
    this.tvSlabIn = tvSlabIn;
    this.tvType = tvType;
    this.tvValue = tvValue;
    this.tvYear = tvYear;
    this.xmlIncentiveSlab = xmlIncentiveSlab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlIncentiveSlabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlIncentiveSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root, which bind casts.
    // parent, if given, supplies only layout params.
    View root = inflater.inflate(R.layout.xml_incentive__slab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlIncentiveSlabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For a layout lacking both tv_slab_in
      // and tv_year, the message names tv_slab_in only.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.lv_incentive_slab;
      ListView lvIncentiveSlab = rootView.findViewById(id);
      if (lvIncentiveSlab == null) {
        break missingId;
      }

      id = R.id.tv_incentive_type;
      TextView tvIncentiveType = rootView.findViewById(id);
      if (tvIncentiveType == null) {
        break missingId;
      }

      id = R.id.tv_slab_in;
      TextView tvSlabIn = rootView.findViewById(id);
      if (tvSlabIn == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root layout itself is also exposed under its own id
      LinearLayout xmlIncentiveSlab = (LinearLayout) rootView;

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type, even when all seven lookups succeeded.
      return new XmlIncentiveSlabBinding((LinearLayout) rootView, horizontalScrollView1,
          lvIncentiveSlab, tvIncentiveType, tvSlabIn, tvType, tvValue, tvYear, xmlIncentiveSlab);
    }
    // Reached only through a break. id then holds the failing id, which getResourceName expands to
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
