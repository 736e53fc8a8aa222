/*
 * Binds the home screen layout to typed view references without data binding. inflate builds the
 * tree from R.layout.activity_home and hands its root to bind. bind looks up 21 views by id in a
 * fixed order and passes them to the private constructor; the first id that is not found ends the
 * search and raises a NullPointerException naming that id. The result holds only final references,
 * so nothing changes after bind returns, and getRoot gives back the ScrollView the other views
 * were found under.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

import me.relex.circleindicator.CircleIndicator2;

public final class ActivityHomeBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot as the ScrollView that all the bound views were found
     * under.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The public fields are set once in the constructor. Because bind returns only after every
     * lookup has found a view, none of them is null on a built instance.
     */
    @NonNull
    public final LinearLayout imgDashboard;
    /**
     * indicator and newProductsIndicator are CircleIndicator2 views. The lookup result is cast at
     * assignment, so a view of another class under this id throws ClassCastException in bind.
     */
    @NonNull
    public final CircleIndicator2 indicator;
    @NonNull
    public final LinearLayout linearLogin;
    @NonNull
    public final CircleIndicator2 newProductsIndicator;
    @NonNull
    public final RecyclerView pagerTrendingDeals;
    @NonNull
    public final RecyclerView recyclerNewProducts;
    @NonNull
    public final RecyclerView recyclerTopProducts;
    @NonNull
    public final RelativeLayout relativeAllDeals;
    @NonNull
    public final RelativeLayout relativeBranded;
    @NonNull
    public final RelativeLayout relativeGeneric;
    @NonNull
    public final RelativeLayout relativeGiftDeals;
    @NonNull
    public final RelativeLayout relativeMedicalDevices;
    @NonNull
    public final RelativeLayout relativeNearExpiryDate;
    @NonNull
    public final RelativeLayout relativeOtc;
    @NonNull
    public final RelativeLayout relativeSpecialDeals;
    @NonNull
    public final RelativeLayout relativeSpecialSchemes;
    @NonNull
    public final RelativeLayout relativeSurgical;
    @NonNull
    public final RelativeLayout relativeVaccines;
    /**
     * Looked up as a plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View smallView;
    @NonNull
    public final TextView txtLogin;
    @NonNull
    public final TextView txtLoginToBuy;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ActivityHomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout imgDashboard,
                                @NonNull CircleIndicator2 indicator, @NonNull LinearLayout linearLogin,
                                @NonNull CircleIndicator2 newProductsIndicator,
                                @NonNull RecyclerView pagerTrendingDeals,
                                @NonNull RecyclerView recyclerNewProducts,
                                @NonNull RecyclerView recyclerTopProducts,
                                @NonNull RelativeLayout relativeAllDeals,
                                @NonNull RelativeLayout relativeBranded, @NonNull RelativeLayout relativeGeneric,
                                @NonNull RelativeLayout relativeGiftDeals,
                                @NonNull RelativeLayout relativeMedicalDevices,
                                @NonNull RelativeLayout relativeNearExpiryDate,
                                @NonNull RelativeLayout relativeOtc,
                                @NonNull RelativeLayout relativeSpecialDeals,
                                @NonNull RelativeLayout relativeSpecialSchemes,
                                @NonNull RelativeLayout relativeSurgical,
                                @NonNull RelativeLayout relativeVaccines, @NonNull View smallView,
                                @NonNull TextView txtLogin, @NonNull TextView txtLoginToBuy) {
        this.rootView = rootView;
        this.imgDashboard = imgDashboard;
        this.indicator = indicator;
        this.linearLogin = linearLogin;
        this.newProductsIndicator = newProductsIndicator;
        this.pagerTrendingDeals = pagerTrendingDeals;
        this.recyclerNewProducts = recyclerNewProducts;
        this.recyclerTopProducts = recyclerTopProducts;
        this.relativeAllDeals = relativeAllDeals;
        this.relativeBranded = relativeBranded;
        this.relativeGeneric = relativeGeneric;
        this.relativeGiftDeals = relativeGiftDeals;
        this.relativeMedicalDevices = relativeMedicalDevices;
        this.relativeNearExpiryDate = relativeNearExpiryDate;
        this.relativeOtc = relativeOtc;
        this.relativeSpecialDeals = relativeSpecialDeals;
        this.relativeSpecialSchemes = relativeSpecialSchemes;
        this.relativeSurgical = relativeSurgical;
        this.relativeVaccines = relativeVaccines;
        this.smallView = smallView;
        this.txtLogin = txtLogin;
        this.txtLoginToBuy = txtLoginToBuy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is returned without a parent and
        // without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent, which
        // bind needs; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first miss, so only the first missing id is
     * reported even when several are absent.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // id holds the view last looked up, so a missing one can be reported by name
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the error code
        // below it.
        missingId:
        {
            id = R.id.imgDashboard;
            LinearLayout imgDashboard = rootView.findViewById(id);
            if (imgDashboard == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator2 indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.linearLogin;
            LinearLayout linearLogin = rootView.findViewById(id);
            if (linearLogin == null) {
                break missingId;
            }

            id = R.id.newProductsIndicator;
            CircleIndicator2 newProductsIndicator = rootView.findViewById(id);
            if (newProductsIndicator == null) {
                break missingId;
            }

            id = R.id.pagerTrendingDeals;
            RecyclerView pagerTrendingDeals = rootView.findViewById(id);
            if (pagerTrendingDeals == null) {
                break missingId;
            }

            id = R.id.recyclerNewProducts;
            RecyclerView recyclerNewProducts = rootView.findViewById(id);
            if (recyclerNewProducts == null) {
                break missingId;
            }

            id = R.id.recyclerTopProducts;
            RecyclerView recyclerTopProducts = rootView.findViewById(id);
            if (recyclerTopProducts == null) {
                break missingId;
            }

            id = R.id.relativeAllDeals;
            RelativeLayout relativeAllDeals = rootView.findViewById(id);
            if (relativeAllDeals == null) {
                break missingId;
            }

            id = R.id.relativeBranded;
            RelativeLayout relativeBranded = rootView.findViewById(id);
            if (relativeBranded == null) {
                break missingId;
            }

            id = R.id.relativeGeneric;
            RelativeLayout relativeGeneric = rootView.findViewById(id);
            if (relativeGeneric == null) {
                break missingId;
            }

            id = R.id.relativeGiftDeals;
            RelativeLayout relativeGiftDeals = rootView.findViewById(id);
            if (relativeGiftDeals == null) {
                break missingId;
            }

            id = R.id.relativeMedicalDevices;
            RelativeLayout relativeMedicalDevices = rootView.findViewById(id);
            if (relativeMedicalDevices == null) {
                break missingId;
            }

            id = R.id.relativeNearExpiryDate;
            RelativeLayout relativeNearExpiryDate = rootView.findViewById(id);
            if (relativeNearExpiryDate == null) {
                break missingId;
            }

            id = R.id.relativeOtc;
            RelativeLayout relativeOtc = rootView.findViewById(id);
            if (relativeOtc == null) {
                break missingId;
            }

            id = R.id.relativeSpecialDeals;
            RelativeLayout relativeSpecialDeals = rootView.findViewById(id);
            if (relativeSpecialDeals == null) {
                break missingId;
            }

            id = R.id.relativeSpecialSchemes;
            RelativeLayout relativeSpecialSchemes = rootView.findViewById(id);
            if (relativeSpecialSchemes == null) {
                break missingId;
            }

            id = R.id.relativeSurgical;
            RelativeLayout relativeSurgical = rootView.findViewById(id);
            if (relativeSurgical == null) {
                break missingId;
            }

            id = R.id.relativeVaccines;
            RelativeLayout relativeVaccines = rootView.findViewById(id);
            if (relativeVaccines == null) {
                break missingId;
            }

            id = R.id.smallView;
            View smallView = rootView.findViewById(id);
            if (smallView == null) {
                break missingId;
            }

            id = R.id.txtLogin;
            TextView txtLogin = rootView.findViewById(id);
            if (txtLogin == null) {
                break missingId;
            }

            id = R.id.txtLoginToBuy;
            TextView txtLoginToBuy = rootView.findViewById(id);
            if (txtLoginToBuy == null) {
                break missingId;
            }

            // Reached only if all 21 lookups found a view. The cast throws ClassCastException if
            // the layout root is not a ScrollView.
            return new ActivityHomeBinding((ScrollView) rootView, imgDashboard, indicator, linearLogin,
                    newProductsIndicator, pagerTrendingDeals, recyclerNewProducts, recyclerTopProducts,
                    relativeAllDeals, relativeBranded, relativeGeneric, relativeGiftDeals, relativeMedicalDevices,
                    relativeNearExpiryDate, relativeOtc, relativeSpecialDeals, relativeSpecialSchemes,
                    relativeSurgical, relativeVaccines, smallView, txtLogin, txtLoginToBuy);
        }
        // getResourceName gives the full package:type/entry name. For example, a layout without
        // relativeOtc passes the first 13 lookups, sets id to R.id.relativeOtc, breaks out, and
        // the message ends in ":id/relativeOtc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
