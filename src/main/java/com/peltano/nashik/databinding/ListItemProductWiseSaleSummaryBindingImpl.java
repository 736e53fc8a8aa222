/*
 * Shows one CompProductSaleSummary in a summary row: the company name, the product count and the
 * total amount. The constructor maps five view slots from the root and marks all bindings dirty.
 * setCompProdSaleSummary stores the summary, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the dirty bits under the lock and, when bit 0x1 or 0x2 is set, writes all three
 * texts.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemProductWiseSaleSummaryBindingImpl extends ListItemProductWiseSaleSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only tr_outstanding is found by id, in slot 4. Slot 0 is the root and slots 1 to 3 are
        // the text views this class writes to.
        sViewsWithIds.put(R.id.tr_outstanding, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTotalProducts;
    @NonNull
    private final android.widget.TextView tvTotalAmount;
    /**
     * All bits start set, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ListItemProductWiseSaleSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemProductWiseSaleSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange never needs to act.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalProducts = (android.widget.TextView) bindings[2];
        this.tvTotalProducts.setTag(null);
        this.tvTotalAmount = (android.widget.TextView) bindings[3];
        this.tvTotalAmount.setTag(null);
        // tvCompanyName is a base-class field assigned by the super call, so its tag can only be
        // cleared after that call has run.
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        // Last, so every view field is assigned before a rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so all three texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 matches the id that setCompProdSaleSummary passes to notifyPropertyChanged. Other ids
        // return false and change nothing, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setCompProdSaleSummary((com.peltano.nashik.model.CompProductSaleSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompProdSaleSummary(@Nullable com.peltano.nashik.model.CompProductSaleSummary CompProdSaleSummary) {
        this.mCompProdSaleSummary = CompProdSaleSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together, so a summary set during the pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int compProdSaleSummaryTotalProducts = 0;
        java.lang.String tvTotalAmountAndroidStringCompProdSaleSummaryTotalAmount = null;
        java.lang.String tvCompanyNameAndroidStringCompProdSaleSummaryFldCompName1 = null;
        java.lang.String tvTotalProductsAndroidStringCompProdSaleSummaryTotalProducts = null;
        com.peltano.nashik.model.CompProductSaleSummary compProdSaleSummary = mCompProdSaleSummary;
        double compProdSaleSummaryTotalAmount = 0.0;
        java.lang.String compProdSaleSummaryFldCompName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null summary leaves the defaults: the product count shows "0", the amount
                // "0.00" and the company name null. The amount is rounded to two decimals with the
                // default locale, so 1234.5 shows "1234.50" and 99.999 shows "100.00". In a locale
                // that uses a decimal comma the separator changes to match.
                if (compProdSaleSummary != null) {
                    // read compProdSaleSummary.totalProducts
                    compProdSaleSummaryTotalProducts = compProdSaleSummary.totalProducts;
                    // read compProdSaleSummary.totalAmount
                    compProdSaleSummaryTotalAmount = compProdSaleSummary.totalAmount;
                    // read compProdSaleSummary.fldCompName
                    compProdSaleSummaryFldCompName = compProdSaleSummary.fldCompName;
                }


                // read String.valueOf(compProdSaleSummary.totalProducts)
                tvTotalProductsAndroidStringCompProdSaleSummaryTotalProducts = java.lang.String.valueOf(compProdSaleSummaryTotalProducts);
                // read String.format("%.2f", compProdSaleSummary.totalAmount)
                tvTotalAmountAndroidStringCompProdSaleSummaryTotalAmount = String.format("%.2f", compProdSaleSummaryTotalAmount);
                // The company name passes through unchanged, so a null name reaches setText as
                // null.
                tvCompanyNameAndroidStringCompProdSaleSummaryFldCompName1 = compProdSaleSummaryFldCompName;
        }
        // Writes only when bit 0x1 or 0x2 was set in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalProducts, tvTotalProductsAndroidStringCompProdSaleSummaryTotalProducts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, tvTotalAmountAndroidStringCompProdSaleSummaryTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, tvCompanyNameAndroidStringCompProdSaleSummaryFldCompName1);
        }
    }
}
