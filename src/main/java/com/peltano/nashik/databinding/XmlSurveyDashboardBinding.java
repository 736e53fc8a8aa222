/*
 * Wraps the view tree of the xml_survey_dashboard layout and gives typed, non-null access to its
 * LinearLayout root, an ImageView, a ScrollView and two TableRows. inflate builds the tree without
 * attaching it during inflation, adds it to the parent only if asked, and then calls bind. bind
 * finds the four views by ID in a fixed order, and the private constructor runs only when all four
 * are found, so no public field is null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSurveyDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow trSubmitSurvey;

  @NonNull
  public final TableRow trViewSurvey;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private XmlSurveyDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TableRow trSubmitSurvey,
      @NonNull TableRow trViewSurvey) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.trSubmitSurvey = trSubmitSurvey;
    this.trViewSurvey = trViewSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSurveyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSurveyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.xml_survey_dashboard, parent, false);
    // A true value with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSurveyDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A null result breaks out with id set to the ID just tried; a successful run leaves through
    // the return and never reaches the throw.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      // R.id.scrollView1 is also looked up by the send-complaint binding; each search covers only
      // its own root's subtree.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.trSubmitSurvey;
      TableRow trSubmitSurvey = rootView.findViewById(id);
      if (trSubmitSurvey == null) {
        break missingId;
      }

      id = R.id.trViewSurvey;
      TableRow trViewSurvey = rootView.findViewById(id);
      if (trViewSurvey == null) {
        break missingId;
      }

      // The cast assumes the layout's root element; a root that is not a LinearLayout throws
      // ClassCastException.
      return new XmlSurveyDashboardBinding((LinearLayout) rootView, ivCall, scrollView1,
          trSubmitSurvey, trViewSurvey);
    }
    // Example: if trSubmitSurvey and trViewSurvey are both missing, only trSubmitSurvey is named,
    // because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
