package com.peltano.nashik.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.peltano.nashik.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompanyPartySalesReportPDFFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CompanyPartySalesReportPDFFragment() {
        // Required empty public constructor
    }


    /**
     * attachToRoot is false because the framework adds the returned view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_company_party_sales_report_p_d_f, container, false);
    }

}
