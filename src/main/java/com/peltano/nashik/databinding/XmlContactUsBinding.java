/*
 * Gives typed access to the views of the xml_contact_us layout: two ListViews, two TextViews and
 * an ImageView under a LinearLayout root. inflate creates the tree and hands it to bind, which
 * resolves each view by ID and builds the instance only when all five are present.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ListView lvConatactDetails;

  @NonNull
  public final ListView lvEmergency;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView13;

  private XmlContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ListView lvConatactDetails, @NonNull ListView lvEmergency,
      @NonNull TextView textView1, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.lvConatactDetails = lvConatactDetails;
    this.lvEmergency = lvEmergency;
    this.textView1 = textView1;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching is done separately below so
    // that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.xml_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each stores its ID first, so on a break id names the
    // earliest missing view. For example, it names lvEmergency when iv_call and lvConatactDetails
    // were found.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.lvConatactDetails;
      ListView lvConatactDetails = rootView.findViewById(id);
      if (lvConatactDetails == null) {
        break missingId;
      }

      id = R.id.lvEmergency;
      ListView lvEmergency = rootView.findViewById(id);
      if (lvEmergency == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new XmlContactUsBinding((LinearLayout) rootView, ivCall, lvConatactDetails,
          lvEmergency, textView1, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
