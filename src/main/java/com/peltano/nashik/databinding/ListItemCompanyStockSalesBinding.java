/*
 * Binds the stock-sales row layout to thirteen typed view fields without any data expressions.
 * Callers fill the text views themselves. inflate always inflates without attaching, then
 * optionally adds the root to the parent. Both inflate paths end in bind, which finds each
 * required view by id and throws on the first that is missing. The constructor is private, so bind
 * is the only way an instance is made, and it only builds one once every view has been found.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemCompanyStockSalesBinding implements ViewBinding {

    /**
     * The row's top-level view, returned by getRoot. bind casts the given root to LinearLayout to
     * fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so a layout missing this row reports its id before any text view is
     * checked.
     */
    @NonNull
    public final TableRow trClosing;

    @NonNull
    public final TextView txtClsQty;

    @NonNull
    public final TextView txtClsValue;

    @NonNull
    public final TextView txtExpSixMonth;

    @NonNull
    public final TextView txtLlsma;

    @NonNull
    public final TextView txtLmsal;

    @NonNull
    public final TextView txtOpeningStock;

    @NonNull
    public final TextView txtPacking;

    @NonNull
    public final TextView txtProductName;

    @NonNull
    public final TextView txtPurin;

    @NonNull
    public final TextView txtSaleValue;

    @NonNull
    public final TextView txtSales;

    @NonNull
    public final TextView txtSrNo;

    /**
     * Only bind calls this, after confirming that every argument was found, which is what lets the
     * fields be marked non-null.
     */
    private ListItemCompanyStockSalesBinding(@NonNull LinearLayout rootView, @NonNull TableRow trClosing,
            @NonNull TextView txtClsQty, @NonNull TextView txtClsValue, @NonNull TextView txtExpSixMonth,
            @NonNull TextView txtLlsma, @NonNull TextView txtLmsal, @NonNull TextView txtOpeningStock,
            @NonNull TextView txtPacking, @NonNull TextView txtProductName, @NonNull TextView txtPurin,
            @NonNull TextView txtSaleValue, @NonNull TextView txtSales, @NonNull TextView txtSrNo) {
        this.rootView = rootView;
        this.trClosing = trClosing;
        this.txtClsQty = txtClsQty;
        this.txtClsValue = txtClsValue;
        this.txtExpSixMonth = txtExpSixMonth;
        this.txtLlsma = txtLlsma;
        this.txtLmsal = txtLmsal;
        this.txtOpeningStock = txtOpeningStock;
        this.txtPacking = txtPacking;
        this.txtProductName = txtProductName;
        this.txtPurin = txtPurin;
        this.txtSaleValue = txtSaleValue;
        this.txtSales = txtSales;
        this.txtSrNo = txtSrNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCompanyStockSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the row gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCompanyStockSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent without adding the row yet.
        View root = inflater.inflate(R.layout.list_item_company_stock_sales, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it here.
            parent.addView(root);
        }
        // The row goes through the same lookup as an externally inflated view, so a layout missing
        // an id fails here too.
        return bind(root);
    }

    @NonNull
    public static ListItemCompanyStockSalesBinding bind(@NonNull View rootView) {
        // Look up each required view; the id of the first missing one is reported below.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the view it
        // was looking for. Only a full run reaches the return inside.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // the earliest in this sequence wins.
            id = R.id.tr_closing;
            TableRow trClosing = rootView.findViewById(id);
            if (trClosing == null) {
                break missingId;
            }

            id = R.id.txt_cls_qty;
            TextView txtClsQty = rootView.findViewById(id);
            if (txtClsQty == null) {
                break missingId;
            }

            id = R.id.txt_cls_value;
            TextView txtClsValue = rootView.findViewById(id);
            if (txtClsValue == null) {
                break missingId;
            }

            id = R.id.txt_exp_six_month;
            TextView txtExpSixMonth = rootView.findViewById(id);
            if (txtExpSixMonth == null) {
                break missingId;
            }

            id = R.id.txt_llsma;
            TextView txtLlsma = rootView.findViewById(id);
            if (txtLlsma == null) {
                break missingId;
            }

            id = R.id.txt_lmsal;
            TextView txtLmsal = rootView.findViewById(id);
            if (txtLmsal == null) {
                break missingId;
            }

            id = R.id.txt_opening_stock;
            TextView txtOpeningStock = rootView.findViewById(id);
            if (txtOpeningStock == null) {
                break missingId;
            }

            id = R.id.txt_packing;
            TextView txtPacking = rootView.findViewById(id);
            if (txtPacking == null) {
                break missingId;
            }

            id = R.id.txt_product_name;
            TextView txtProductName = rootView.findViewById(id);
            if (txtProductName == null) {
                break missingId;
            }

            id = R.id.txt_purin;
            TextView txtPurin = rootView.findViewById(id);
            if (txtPurin == null) {
                break missingId;
            }

            id = R.id.txt_sale_value;
            TextView txtSaleValue = rootView.findViewById(id);
            if (txtSaleValue == null) {
                break missingId;
            }

            id = R.id.txt_sales;
            TextView txtSales = rootView.findViewById(id);
            if (txtSales == null) {
                break missingId;
            }

            id = R.id.txt_sr_no;
            TextView txtSrNo = rootView.findViewById(id);
            if (txtSrNo == null) {
                break missingId;
            }

            // The root cast needs the layout's top-level view to be a LinearLayout. Any other root
            // type throws ClassCastException here.
            return new ListItemCompanyStockSalesBinding((LinearLayout) rootView, trClosing, txtClsQty,
                    txtClsValue, txtExpSixMonth, txtLlsma, txtLmsal, txtOpeningStock, txtPacking, txtProductName,
                    txtPurin, txtSaleValue, txtSales, txtSrNo);
        }
        // getResourceName turns the numeric id into its full resource name, for example a
        // package-qualified name ending in id/txt_sr_no, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so a caller never receives an instance
        // with a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
