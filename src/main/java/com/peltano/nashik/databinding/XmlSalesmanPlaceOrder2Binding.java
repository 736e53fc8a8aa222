/*
 * Binds the xml_salesman_place_order_2 layout to 24 typed final fields under a LinearLayout root.
 * The fields are two AutoCompleteTextViews, two ProgressBars, three Buttons, two FrameLayouts, a
 * CheckBox, a RecyclerView, two inner LinearLayouts, two TableRows, four ImageViews and five
 * TextViews. inflate creates the tree and passes it to bind. bind resolves all 24 IDs in
 * declaration order and throws on the first one absent, so the constructor only ever receives
 * non-null views. Each field keeps pointing at the same view for the binding's lifetime.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanPlaceOrder2Binding implements ViewBinding {
    /**
     * Private, exposed only through getRoot. Its type is LinearLayout because bind casts the
     * inflated root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView atvDrugGroupWiseProduct;

    @NonNull
    public final AutoCompleteTextView atvProduct;

    @NonNull
    public final ProgressBar atvProgress;

    @NonNull
    public final ProgressBar atvProgressDrugGroupWiseProduct;

    @NonNull
    public final Button btnFastMovingProduct;

    @NonNull
    public final Button btnOrderAssistant;

    @NonNull
    public final Button btnViewCart;

    @NonNull
    public final FrameLayout flDrug;

    @NonNull
    public final FrameLayout flProduct;

    @NonNull
    public final CheckBox genericCb;

    @NonNull
    public final ImageView ivFastMovingProduct;

    @NonNull
    public final ImageView ivOrderAssistance;

    /**
     * This is the androidx RecyclerView, not a framework widget. The view with ID list_product
     * must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView listProduct;

    @NonNull
    public final LinearLayout llFastMovingProduct;

    @NonNull
    public final LinearLayout llOrderAssistant;

    @NonNull
    public final TableRow tableRow2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TableRow trCart;

    /**
     * Typed ImageView despite the tv prefix. The view with ID tvClear must be an ImageView or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ImageView tvClear;

    /**
     * The same ImageView requirement applies to the view with ID tvClearTwo.
     */
    @NonNull
    public final ImageView tvClearTwo;

    @NonNull
    public final TextView tvFastmovingProduct;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * Parameter order matches the field declarations and the call at the end of bind. Several
     * parameters share a type, for example three Buttons and five TextViews, so swapping two of
     * them would still compile but would attach views to the wrong fields.
     */
    private XmlSalesmanPlaceOrder2Binding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atvDrugGroupWiseProduct,
            @NonNull AutoCompleteTextView atvProduct, @NonNull ProgressBar atvProgress,
            @NonNull ProgressBar atvProgressDrugGroupWiseProduct,
            @NonNull Button btnFastMovingProduct, @NonNull Button btnOrderAssistant,
            @NonNull Button btnViewCart, @NonNull FrameLayout flDrug, @NonNull FrameLayout flProduct,
            @NonNull CheckBox genericCb, @NonNull ImageView ivFastMovingProduct,
            @NonNull ImageView ivOrderAssistance, @NonNull RecyclerView listProduct,
            @NonNull LinearLayout llFastMovingProduct, @NonNull LinearLayout llOrderAssistant,
            @NonNull TableRow tableRow2, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull TableRow trCart, @NonNull ImageView tvClear, @NonNull ImageView tvClearTwo,
            @NonNull TextView tvFastmovingProduct, @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTotalCount) {
        this.rootView = rootView;
        this.atvDrugGroupWiseProduct = atvDrugGroupWiseProduct;
        this.atvProduct = atvProduct;
        this.atvProgress = atvProgress;
        this.atvProgressDrugGroupWiseProduct = atvProgressDrugGroupWiseProduct;
        this.btnFastMovingProduct = btnFastMovingProduct;
        this.btnOrderAssistant = btnOrderAssistant;
        this.btnViewCart = btnViewCart;
        this.flDrug = flDrug;
        this.flProduct = flProduct;
        this.genericCb = genericCb;
        this.ivFastMovingProduct = ivFastMovingProduct;
        this.ivOrderAssistance = ivOrderAssistance;
        this.listProduct = listProduct;
        this.llFastMovingProduct = llFastMovingProduct;
        this.llOrderAssistant = llOrderAssistant;
        this.tableRow2 = tableRow2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.trCart = trCart;
        this.tvClear = tvClear;
        this.tvClearTwo = tvClearTwo;
        this.tvFastmovingProduct = tvFastmovingProduct;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalCount = tvTotalCount;
    }

    /**
     * Returns the LinearLayout passed into bind, which is the root of the inflated layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's XML layout_* attributes are then not
     * turned into layout parameters.
     */
    @NonNull
    public static XmlSalesmanPlaceOrder2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static XmlSalesmanPlaceOrder2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not parent. The addView
        // below attaches it only when asked.
        View root = inflater.inflate(R.layout.xml_salesman_place_order_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlSalesmanPlaceOrder2Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The lookup order only decides which ID is reported when several are missing.
            // atvDrugGroupWiseProduct is checked first and tvTotalCount last.
            id = R.id.atvDrugGroupWiseProduct;
            AutoCompleteTextView atvDrugGroupWiseProduct = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvDrugGroupWiseProduct == null) {
                break missingId;
            }

            id = R.id.atv_product;
            AutoCompleteTextView atvProduct = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvProduct == null) {
                break missingId;
            }

            id = R.id.atvProgress;
            ProgressBar atvProgress = (ProgressBar) rootView.findViewById(id);
            if (atvProgress == null) {
                break missingId;
            }

            id = R.id.atvProgressDrugGroupWiseProduct;
            ProgressBar atvProgressDrugGroupWiseProduct = (ProgressBar) rootView.findViewById(id);
            if (atvProgressDrugGroupWiseProduct == null) {
                break missingId;
            }

            id = R.id.btnFastMovingProduct;
            Button btnFastMovingProduct = (Button) rootView.findViewById(id);
            if (btnFastMovingProduct == null) {
                break missingId;
            }

            id = R.id.btnOrderAssistant;
            Button btnOrderAssistant = (Button) rootView.findViewById(id);
            if (btnOrderAssistant == null) {
                break missingId;
            }

            id = R.id.btnViewCart;
            Button btnViewCart = (Button) rootView.findViewById(id);
            if (btnViewCart == null) {
                break missingId;
            }

            id = R.id.flDrug;
            FrameLayout flDrug = (FrameLayout) rootView.findViewById(id);
            if (flDrug == null) {
                break missingId;
            }

            id = R.id.flProduct;
            FrameLayout flProduct = (FrameLayout) rootView.findViewById(id);
            if (flProduct == null) {
                break missingId;
            }

            id = R.id.genericCb;
            // Reached only after the nine lookups above succeed. A null here leaves id set to
            // genericCb.
            CheckBox genericCb = (CheckBox) rootView.findViewById(id);
            if (genericCb == null) {
                break missingId;
            }

            id = R.id.ivFastMovingProduct;
            ImageView ivFastMovingProduct = (ImageView) rootView.findViewById(id);
            if (ivFastMovingProduct == null) {
                break missingId;
            }

            id = R.id.ivOrderAssistance;
            ImageView ivOrderAssistance = (ImageView) rootView.findViewById(id);
            if (ivOrderAssistance == null) {
                break missingId;
            }

            id = R.id.list_product;
            // If this lookup fails, bind reports list_product even when views checked later are
            // also absent.
            RecyclerView listProduct = (RecyclerView) rootView.findViewById(id);
            if (listProduct == null) {
                break missingId;
            }

            id = R.id.llFastMovingProduct;
            LinearLayout llFastMovingProduct = (LinearLayout) rootView.findViewById(id);
            if (llFastMovingProduct == null) {
                break missingId;
            }

            id = R.id.llOrderAssistant;
            LinearLayout llOrderAssistant = (LinearLayout) rootView.findViewById(id);
            if (llOrderAssistant == null) {
                break missingId;
            }

            id = R.id.tableRow2;
            TableRow tableRow2 = (TableRow) rootView.findViewById(id);
            if (tableRow2 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.trCart;
            TableRow trCart = (TableRow) rootView.findViewById(id);
            if (trCart == null) {
                break missingId;
            }

            id = R.id.tvClear;
            ImageView tvClear = (ImageView) rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvClearTwo;
            ImageView tvClearTwo = (ImageView) rootView.findViewById(id);
            if (tvClearTwo == null) {
                break missingId;
            }

            id = R.id.tvFastmovingProduct;
            TextView tvFastmovingProduct = (TextView) rootView.findViewById(id);
            if (tvFastmovingProduct == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = (TextView) rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView tvTotalCount = (TextView) rootView.findViewById(id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // Passes all 24 views in constructor order. The LinearLayout cast throws
            // ClassCastException if the layout's root is some other ViewGroup.
            return new XmlSalesmanPlaceOrder2Binding((LinearLayout) rootView, atvDrugGroupWiseProduct,
                    atvProduct, atvProgress, atvProgressDrugGroupWiseProduct, btnFastMovingProduct,
                    btnOrderAssistant, btnViewCart, flDrug, flProduct, genericCb, ivFastMovingProduct,
                    ivOrderAssistance, listProduct, llFastMovingProduct, llOrderAssistant, tableRow2,
                    textView1, textView2, trCart, tvClear, tvClearTwo, tvFastmovingProduct, tvTotalAmount,
                    tvTotalCount);
        }
        // id still holds the ID whose lookup returned null. For example, with only genericCb
        // absent, the nine earlier lookups succeed and getResourceName returns a name ending in
        // id/genericCb.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries that resource name,
        // so a layout edit that drops or renames a view fails at bind time with the view
        // identified.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
