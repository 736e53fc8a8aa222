/*
 * Fills the order-product report row from a CompanySalesProduct. setProduct stores the product,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later reads name, quantity, rate and
 * amount and writes them into four text views. mDirtyFlags is shared by these methods and changed
 * only while synchronized on this. invalidateAll sets bit 0x2, so both a forced refresh and a new
 * product pass the 0x3 test. The constructor maps the inflated views into a six-slot array, keeps
 * the ones it writes to, tags the root and forces the first full bind.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemCompanySalesOrderProductReportBindingImpl extends ListItemCompanySalesOrderProductReportBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The outstanding row is found by its id and placed in slot 5 of the bindings array, which
        // the constructor casts to TableRow.
        sViewsWithIds.put(R.id.tr_outstanding, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Starts with every bit set, so a hasPendingBindings check before the constructor's
     * invalidateAll still reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ListItemCompanySalesOrderProductReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: slots 0 to 5, matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemCompanySalesOrderProductReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TableRow) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once its reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvOrderNo.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0x2 is left. It still passes the 0x3 mask in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is handled. Any other id returns false and changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (13 == variableId) {
            setProduct((com.peltano.nashik.model.CompanySalesProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.peltano.nashik.model.CompanySalesProduct Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the same id that setVariable accepts, then asks for a rebind so
        // executeBindings runs later.
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The product is not observed for field changes, so edits inside the same object show only
        // after setProduct is called again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setProduct that runs during this pass
            // sets a fresh bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productFldQty = null;
        java.lang.String productFldProdName = null;
        java.lang.String stringValueOfProductFldRate = null;
        java.lang.String stringValueOfProductFldAmount = null;
        com.peltano.nashik.model.CompanySalesProduct product = mProduct;
        java.lang.String productFldAmount = null;
        java.lang.String productFldRate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product all four reads are skipped. String.valueOf then turns the
                // null rate and amount into the text "null", while quantity and name are passed on
                // as null. For example, a rate of "12.5" shows as "12.5".
                if (product != null) {
                    // read product.fldProdName
                    productFldProdName = product.getFldProdName();
                    // read product.fldQty
                    productFldQty = product.getFldQty();
                    // read product.fldAmount
                    productFldAmount = product.getFldAmount();
                    // read product.fldRate
                    productFldRate = product.getFldRate();

                }
            // read String.valueOf(product.fldAmount)
            stringValueOfProductFldAmount = String.valueOf(productFldAmount);
            // read String.valueOf(product.fldRate)
            stringValueOfProductFldRate = String.valueOf(productFldRate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productFldQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfProductFldRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfProductFldAmount);
            // The product name is written into the view named tvOrderNo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, productFldProdName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
    flag mapping end*/
}
