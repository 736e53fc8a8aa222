/*
 * Wraps the survey list layout: a LinearLayout root that holds one RecyclerView, exposed as
 * recyclerSurveyList. inflate builds the view tree and hands it to bind. bind finds the list by ID
 * or throws a NullPointerException naming the missing resource.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Binding class for R.layout.activity_survey_list.
 */
public final class ActivitySurveyListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * @attrName android:id
     */
    public final RecyclerView recyclerSurveyList;

    private ActivitySurveyListBinding(LinearLayout rootView, RecyclerView recyclerSurveyList) {
        this.rootView = rootView;
        this.recyclerSurveyList = recyclerSurveyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params. Attaching is done by hand below, so bind
        // gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_survey_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySurveyListBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, a break here means the list's ID is absent from the tree.
        // id still holds that ID for the error message.
        missingId: {
            id = R.id.recyclerSurveyList;
            RecyclerView recyclerSurveyList = (RecyclerView) rootView.findViewById(id);
            if (recyclerSurveyList == null) {
                break missingId;
            }

            return new ActivitySurveyListBinding((LinearLayout) rootView, recyclerSurveyList);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
