/*
 * Shows the reports menu and opens the chosen report screen in the shared container. The login
 * type is read from shared preferences once the view exists. init then sets the title and hooks
 * one click listener per report row. Each listener builds a new report fragment and hands it to
 * goToNextFragment, which replaces what is in the container and records a back stack entry.
 */
package com.peltano.nashik.festival;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentMenuOptionBinding;

public class FragmentMenuOption extends Fragment {
    private FragmentMenuOptionBinding binding;
    private String loginType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuOptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // An empty default matches neither "3" nor "4", so the visit report row is not made
        // visible.
        loginType = preferences.getString("login_type_1", "");
        init();
    }

    private void init() {
        if (getActivity() != null)
            ((ActGenericFestival) getActivity()).setTitle("Reports");

        // Only login types 3 and 4 get the visit report row turned on; for others it keeps the
        // visibility set in the layout.
        if (loginType.equals(String.valueOf(4)) || loginType.equals(String.valueOf(3))) {
            binding.trVisitReports.setVisibility(View.VISIBLE);
        }
        binding.trProductWiseReport.setOnClickListener(v -> goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentProductWiseSaleSummary(), null, true));
        binding.trVisitReports.setOnClickListener(v -> goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentFestVisitSummary(), null, true));
        binding.trCompanyWiseReport.setOnClickListener(v -> goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentCompanyWiseSaleReport(), null, true));


    }

    /**
     * Replace removes the current fragment from flContainer. With isAddInBackStack, the entry
     * named after the fragment's class lets Back undo the change, playing the last two animations.
     */
    public static void goToNextFragment(FragmentManager fragmentManager, Fragment fragment, Bundle bundle, boolean isAddInBackStack) {
        if (bundle != null)
            fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.flContainer, fragment);
        if (isAddInBackStack)
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }


}
