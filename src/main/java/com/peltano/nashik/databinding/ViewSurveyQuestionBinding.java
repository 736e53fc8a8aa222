/*
 * Binds the view_survey_question layout, whose root is a LinearLayout, to typed fields for its
 * question text, choice containers, rating bar and suggestion input. Both inflate variants build
 * the tree and funnel into bind, which requires all ten listed children to be present. bind throws
 * on the first one it cannot find, so a successful result never carries a null field. No state is
 * shared between instances beyond the views they reference.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ViewSurveyQuestionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final LinearLayout linearMCQ;

  @NonNull
  public final LinearLayout linearMCQ1;

  @NonNull
  public final LinearLayout linearMCQ2;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final RadioGroup radioGroupOptions;

  @NonNull
  public final SeekBar seekRating;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtRatings;

  @NonNull
  public final TextView txtSuggestion;

  /**
   * Private so that only bind can create instances, which ensures each field has passed a null
   * check first.
   */
  private ViewSurveyQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSuggestion,
      @NonNull LinearLayout linearMCQ, @NonNull LinearLayout linearMCQ1,
      @NonNull LinearLayout linearMCQ2, @NonNull LinearLayout linearRating,
      @NonNull RadioGroup radioGroupOptions, @NonNull SeekBar seekRating,
      @NonNull TextView txtQuestion, @NonNull TextView txtRatings, @NonNull TextView txtSuggestion) {
    this.rootView = rootView;
    this.etSuggestion = etSuggestion;
    this.linearMCQ = linearMCQ;
    this.linearMCQ1 = linearMCQ1;
    this.linearMCQ2 = linearMCQ2;
    this.linearRating = linearRating;
    this.radioGroupOptions = radioGroupOptions;
    this.seekRating = seekRating;
    this.txtQuestion = txtQuestion;
    this.txtRatings = txtRatings;
    this.txtSuggestion = txtSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Layout attributes on the root element
    // therefore have no parent LayoutParams to land in, and the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching LayoutParams. attachToRoot stays
    // false, so attaching happens in the explicit step below or not at all.
    View root = inflater.inflate(R.layout.view_survey_question, parent, false);
    // If attachToParent is true but parent is null, addView is invoked on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSurveyQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id set to the failed lookup's resource id. If seekRating
    // were missing, for instance, id would be R.id.seekRating, and txtQuestion, txtRatings and
    // txtSuggestion would not be searched.
    missingId: {
      id = R.id.etSuggestion;
      // A view found under this id but not an EditText makes this cast throw a ClassCastException
      // rather than the missing-view exception below.
      EditText etSuggestion = (EditText) rootView.findViewById(id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.linearMCQ;
      LinearLayout linearMCQ = (LinearLayout) rootView.findViewById(id);
      if (linearMCQ == null) {
        break missingId;
      }

      id = R.id.linearMCQ1;
      LinearLayout linearMCQ1 = (LinearLayout) rootView.findViewById(id);
      if (linearMCQ1 == null) {
        break missingId;
      }

      id = R.id.linearMCQ2;
      LinearLayout linearMCQ2 = (LinearLayout) rootView.findViewById(id);
      if (linearMCQ2 == null) {
        break missingId;
      }

      id = R.id.linearRating;
      LinearLayout linearRating = (LinearLayout) rootView.findViewById(id);
      if (linearRating == null) {
        break missingId;
      }

      id = R.id.radioGroupOptions;
      RadioGroup radioGroupOptions = (RadioGroup) rootView.findViewById(id);
      if (radioGroupOptions == null) {
        break missingId;
      }

      id = R.id.seekRating;
      SeekBar seekRating = (SeekBar) rootView.findViewById(id);
      if (seekRating == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = (TextView) rootView.findViewById(id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtRatings;
      TextView txtRatings = (TextView) rootView.findViewById(id);
      if (txtRatings == null) {
        break missingId;
      }

      id = R.id.txtSuggestion;
      TextView txtSuggestion = (TextView) rootView.findViewById(id);
      if (txtSuggestion == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the layout's top
      // element is any other type.
      return new ViewSurveyQuestionBinding((LinearLayout) rootView, etSuggestion, linearMCQ,
          linearMCQ1, linearMCQ2, linearRating, radioGroupOptions, seekRating, txtQuestion,
          txtRatings, txtSuggestion);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
