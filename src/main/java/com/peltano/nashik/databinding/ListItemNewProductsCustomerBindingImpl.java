/*
 * Concrete binding for the customer product row, with no bound variables and no observed fields,
 * so its bind cycle only sets and clears a dirty flag. The public constructor walks the view tree
 * once through mapBindings, using a static table from view id to array slot. The private
 * constructor then passes those slots to the base class in its parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags, each touching it under this object's
 * lock.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemNewProductsCustomerBindingImpl extends ListItemNewProductsCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the ids take slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_company_name, 1);
        sViewsWithIds.put(R.id.txt_mfg_company, 2);
        sViewsWithIds.put(R.id.btnProductInfo, 3);
        sViewsWithIds.put(R.id.tr_scheme, 4);
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.txt_scheme, 6);
        sViewsWithIds.put(R.id.llBoxPacking, 7);
        sViewsWithIds.put(R.id.tvBoxPacking, 8);
        sViewsWithIds.put(R.id.llCasePacking, 9);
        sViewsWithIds.put(R.id.tvCasePacking, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.txt_packing, 12);
        sViewsWithIds.put(R.id.txt_rate, 13);
        sViewsWithIds.put(R.id.txt_mrp, 14);
        sViewsWithIds.put(R.id.txt_nptr, 15);
        sViewsWithIds.put(R.id.txt_rmPercentage, 16);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemNewProductsCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus sixteen child slots; adding an entry to sViewsWithIds requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemNewProductsCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count. Each index must match the table: btnProductInfo was
        // put at slot 3, so bindings[3] becomes the first view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // The root sits in slot 0 and must be a CardView for this cast to succeed.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones when this body runs;
        // invalidateAll replaces that with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, this only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
