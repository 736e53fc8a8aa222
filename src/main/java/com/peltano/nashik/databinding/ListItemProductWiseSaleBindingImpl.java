/*
 * Shows one ProductWiseSale record in a product-wise sale list row. The constructor maps the row's
 * views into slots, then invalidateAll marks everything dirty and asks for a rebind.
 * setProductWiseSale stores the record, sets a dirty bit and schedules another pass.
 * executeBindings then takes and clears the dirty bits under the object's lock, reads the record's
 * fields, turns numbers into text, picks a colour for the balance stock and writes every value to
 * its text view. Bit 0x1 means the record changed and bit 0x2 means a full refresh was asked for.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemProductWiseSaleBindingImpl extends ListItemProductWiseSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array mapBindings fills: tr_outstanding goes to slot 9
     * and tv_sr_no to slot 10. These two are found by id and get no value here, while the other
     * slots hold the views this class writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tr_outstanding, 9);
        sViewsWithIds.put(R.id.tv_sr_no, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvPacking;
    @NonNull
    private final android.widget.TextView tvMfgBy;
    @NonNull
    private final android.widget.TextView tvQty;
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvStock;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ListItemProductWiseSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10, matching the highest index, 10, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemProductWiseSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable fields this binding tracks, which is why
        // onFieldChange never has work to do. The casts throw ClassCastException if the layout's
        // views in those slots are of other types.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after the lookup so the tag is free again, and
        // setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvPacking = (android.widget.TextView) bindings[2];
        this.tvPacking.setTag(null);
        this.tvMfgBy = (android.widget.TextView) bindings[3];
        this.tvMfgBy.setTag(null);
        this.tvQty = (android.widget.TextView) bindings[4];
        this.tvQty.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[6];
        this.tvAmount.setTag(null);
        this.tvStock = (android.widget.TextView) bindings[7];
        this.tvStock.setTag(null);
        this.tvBalanceStock.setTag(null);
        this.tvProductName.setTag(null);
        this.tvRate.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x2 alone passes the 0x3 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, whether from a new record, from invalidateAll or
            // from the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id that setProductWiseSale passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false. A value that is not a ProductWiseSale
        // throws ClassCastException on the cast.
        if (14 == variableId) {
            setProductWiseSale((com.peltano.nashik.model.ProductWiseSale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductWiseSale(@Nullable com.peltano.nashik.model.ProductWiseSale ProductWiseSale) {
        // A null record is accepted, and executeBindings then shows the defaults traced there.
        this.mProductWiseSale = ProductWiseSale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the record changed. The views themselves
        // only change when the scheduled rebind runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter call that arrives while
        // the views are being written sets fresh bits and schedules another pass, so it is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the record is null: numbers stay 0 and strings stay null.
        int productWiseSaleBalanceStock = 0;
        java.lang.String productWiseSalePacking = null;
        java.lang.String qtyString = null;
        java.lang.String productWiseSaleQty = null;
        java.lang.String amountString = null;
        int balanceStockColor = 0;
        java.lang.String productWiseSaleMfgBy = null;
        java.lang.String rateString = null;
        java.lang.String productWiseSaleProductName = null;
        boolean productWiseSaleBalanceStockGreaterThanZero = false;
        java.lang.String balanceStockString = null;
        java.lang.String productWiseSaleRate = null;
        java.lang.String stockString = null;
        float productWiseSaleAmount = 0f;
        // Read once so the whole pass uses one record even if the setter runs meanwhile.
        com.peltano.nashik.model.ProductWiseSale productWiseSale = mProductWiseSale;
        int productWiseSaleStock = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the reads are skipped. qty and rate then become the text
                // "null" through String.valueOf, stock and balance stock become "0", and amount
                // becomes "0.0". The balance stock shows red because 0 > 0 is false. For a record
                // with amount 12.5f and balanceStock 5, amount shows "12.5" and balance stock
                // shows "5" in dark_grey. A balanceStock of 0 or -3 shows red.
                if (productWiseSale != null) {
                    // read productWiseSale.qty
                    productWiseSaleQty = productWiseSale.qty;
                    // read productWiseSale.packing
                    productWiseSalePacking = productWiseSale.packing;
                    // read productWiseSale.balanceStock
                    productWiseSaleBalanceStock = productWiseSale.balanceStock;
                    // read productWiseSale.amount
                    productWiseSaleAmount = productWiseSale.amount;
                    // read productWiseSale.mfgBy
                    productWiseSaleMfgBy = productWiseSale.mfgBy;
                    // read productWiseSale.rate
                    productWiseSaleRate = productWiseSale.rate;
                    // read productWiseSale.productName
                    productWiseSaleProductName = productWiseSale.productName;
                    // read productWiseSale.stock
                    productWiseSaleStock = productWiseSale.stock;
                }


                // read String.valueOf(productWiseSale.qty)
                qtyString = java.lang.String.valueOf(productWiseSaleQty);
                // read String.valueOf(productWiseSale.balanceStock)
                balanceStockString = java.lang.String.valueOf(productWiseSaleBalanceStock);
                // read productWiseSale.balanceStock > 0
                productWiseSaleBalanceStockGreaterThanZero = (productWiseSaleBalanceStock) > (0);
                // read String.valueOf(productWiseSale.amount)
                amountString = java.lang.String.valueOf(productWiseSaleAmount);
                // read String.valueOf(productWiseSale.rate)
                rateString = java.lang.String.valueOf(productWiseSaleRate);
                // read String.valueOf(productWiseSale.stock)
                stockString = java.lang.String.valueOf(productWiseSaleStock);
            if((dirtyFlags & 0x3L) != 0) {
                if(productWiseSaleBalanceStockGreaterThanZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read productWiseSale.balanceStock > 0 ? @color/dark_grey : @color/red
                balanceStockColor = getColorFromResource(this.tvBalanceStock, (productWiseSaleBalanceStockGreaterThanZero) ? (R.color.dark_grey) : (R.color.red));
        }
        // Writes only when bit 0x1 or 0x2 was set in the snapshot. packing, mfgBy and productName
        // are passed on unchanged, so a null field reaches setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPacking, productWiseSalePacking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMfgBy, productWiseSaleMfgBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, qtyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, stockString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceStock, balanceStockString);
            // The colour was resolved from the resources of tvBalanceStock's context before this
            // line.
            this.tvBalanceStock.setTextColor(balanceStockColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productWiseSaleProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, rateString);
        }
    }
}
