/*
 * Binds the R.layout.xml_scheme_list layout to an object with final references to a button, an
 * AutoCompleteTextView, a RecyclerView, a ListView, a ProgressBar and a Spinner. The inflate
 * overloads inflate the layout and hand the result to bind. bind looks up the six children by id
 * in a fixed order and creates the instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root is kept only in the private rootView
 * and reached through getRoot.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSchemeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final AutoCompleteTextView etProductName;

    @NonNull
    public final RecyclerView listScheme;

    @NonNull
    public final ListView listSqlite;

    @NonNull
    public final ProgressBar pbRecyclerview;

    @NonNull
    public final Spinner searchSpinner;

    private XmlSchemeListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
            @NonNull AutoCompleteTextView etProductName, @NonNull RecyclerView listScheme,
            @NonNull ListView listSqlite, @NonNull ProgressBar pbRecyclerview, @NonNull Spinner searchSpinner) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etProductName = etProductName;
        this.listScheme = listScheme;
        this.listSqlite = listSqlite;
        this.pbRecyclerview = pbRecyclerview;
        this.searchSpinner = searchSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlSchemeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlSchemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent shape the root's layout params while the call still returns
        // the inflated root; attaching is done separately, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.xml_scheme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated tree; each lookup searches rootView and its descendants, and the
     * generic findViewById result is cast on assignment, so a view of the wrong type throws
     * ClassCastException.
     */
    @NonNull
    public static XmlSchemeListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        missingId: {
            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.et_product_name;
            AutoCompleteTextView etProductName = rootView.findViewById(id);
            if (etProductName == null) {
                break missingId;
            }

            id = R.id.list_scheme;
            RecyclerView listScheme = rootView.findViewById(id);
            if (listScheme == null) {
                break missingId;
            }

            id = R.id.list_sqlite;
            ListView listSqlite = rootView.findViewById(id);
            if (listSqlite == null) {
                break missingId;
            }

            id = R.id.pbRecyclerview;
            ProgressBar pbRecyclerview = rootView.findViewById(id);
            if (pbRecyclerview == null) {
                break missingId;
            }

            id = R.id.search_spinner;
            Spinner searchSpinner = rootView.findViewById(id);
            if (searchSpinner == null) {
                break missingId;
            }

            // The root is cast inline in the constructor call, so a root that is not a
            // LinearLayout throws ClassCastException only after all six lookups succeed.
            return new XmlSchemeListBinding((LinearLayout) rootView, btnSearch, etProductName, listScheme, listSqlite,
                    pbRecyclerview, searchSpinner);
        }
        // Reached only via a break; if, for example, list_sqlite is missing, the message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
