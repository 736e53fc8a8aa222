/*
 * Gives typed access to the survey screen's views. inflate loads the layout, and bind looks up
 * five required child views by ID and stores them in public final fields. Both inflate overloads
 * end in bind, so an instance exists only when all five views were found. If any view is absent,
 * bind throws a NullPointerException that names its resource ID. The root view must be a
 * LinearLayout, because bind casts it to one.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for R.layout.activity_survey.
 */
public final class ActivitySurveyBinding implements ViewBinding {
    /**
     * The layout's outer view, returned by getRoot; the five fields were all found by searching
     * beneath it.
     */
    private final LinearLayout rootView;

    /**
     * @attrName android:id
     */
    public final AppCompatAutoCompleteTextView atvCustomer;

    /**
     * @attrName android:id
     */
    public final TextInputLayout atvTextInputLayout;

    /**
     * @attrName android:id
     */
    public final Button btnSubmit;

    /**
     * @attrName android:id
     */
    public final RecyclerView recyclerQuestions;

    /**
     * @attrName android:id
     */
    public final TextView txtSurveyName;

    private ActivitySurveyBinding(LinearLayout rootView, AppCompatAutoCompleteTextView atvCustomer,
            TextInputLayout atvTextInputLayout, Button btnSubmit, RecyclerView recyclerQuestions,
            TextView txtSurveyName) {
        this.rootView = rootView;
        this.atvCustomer = atvCustomer;
        this.atvTextInputLayout = atvTextInputLayout;
        this.btnSubmit = btnSubmit;
        this.recyclerQuestions = recyclerQuestions;
        this.txtSurveyName = txtSurveyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the parent shape
        // the layout params while bind still receives the layout's own root. A true attachToParent
        // needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySurveyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break out of this labeled block
        // therefore leaves id naming the first view that was not found, and the later IDs are
        // never checked.
        missingId: {
            id = R.id.atvCustomer;
            AppCompatAutoCompleteTextView atvCustomer = (AppCompatAutoCompleteTextView) rootView.findViewById(id);
            if (atvCustomer == null) {
                break missingId;
            }

            id = R.id.atvTextInputLayout;
            TextInputLayout atvTextInputLayout = (TextInputLayout) rootView.findViewById(id);
            if (atvTextInputLayout == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = (Button) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.recyclerQuestions;
            RecyclerView recyclerQuestions = (RecyclerView) rootView.findViewById(id);
            if (recyclerQuestions == null) {
                break missingId;
            }

            id = R.id.txtSurveyName;
            TextView txtSurveyName = (TextView) rootView.findViewById(id);
            if (txtSurveyName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast throws ClassCastException if
            // the bound root is not a LinearLayout.
            return new ActivitySurveyBinding((LinearLayout) rootView, atvCustomer,
                    atvTextInputLayout, btnSubmit, recyclerQuestions, txtSurveyName);
        }
        // The resource name, for example "com.peltano.nashik:id/btnSubmit", points the
        // message at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
