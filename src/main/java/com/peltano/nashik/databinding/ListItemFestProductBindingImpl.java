/*
 * Fills the fest product list item's text views from a ProductFest. The constructor maps the
 * inflated tree into a 21-slot array, keeps the views, clears their binding tags and marks
 * everything dirty. setProduct stores the product, sets a dirty bit and asks for a rebind, and the
 * runtime later calls executeBindings, which reads the product's string fields and writes nine of
 * them into text views. mDirtyFlags is the state shared between these steps and is read and
 * written under the instance lock. Views in slots 10 to 20 are found by id only and never receive
 * bound values here.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.ProductFest;

public class ListItemFestProductBindingImpl extends ListItemFestProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, keyed by resource id to their slot in
        // the bindings array; slots 0 to 9 are left for the root and the views with expressions,
        // which are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAddToCart, 10);
        sViewsWithIds.put(R.id.tr_scheme, 11);
        sViewsWithIds.put(R.id.textView1, 12);
        sViewsWithIds.put(R.id.txt_scheme, 13);
        sViewsWithIds.put(R.id.llBoxPacking, 14);
        sViewsWithIds.put(R.id.llCasePacking, 15);
        sViewsWithIds.put(R.id.textView2, 16);
        sViewsWithIds.put(R.id.llRate, 17);
        sViewsWithIds.put(R.id.llNptr, 18);
        sViewsWithIds.put(R.id.tvNprOrNptr, 19);
        sViewsWithIds.put(R.id.llRM, 20);
    }

    /**
     * mapBindings walks the tree once and returns an array of 21 slots, one for each view index
     * used below.
     */
    public ListItemFestProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListItemFestProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, and each cast takes the slot assigned to that view;
        // for example trGiveOrder is slot 0, the layout root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Resets the tags of the root and the nine bound text views, which mapBindings used to
        // locate them.
        this.trGiveOrder.setTag(null);
        this.tvBoxPacking.setTag(null);
        this.tvCasePacking.setTag(null);
        this.txtCompanyName.setTag(null);
        this.txtMfgCompany.setTag(null);
        this.txtMrp.setTag(null);
        this.txtNptr.setTag(null);
        this.txtPacking.setTag(null);
        this.txtRate.setTag(null);
        this.txtRmPercentage.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it instead of
        // building a new one.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping the product bit, since the full-rebind bit
                // alone already makes executeBindings update every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this class also passes to notifyPropertyChanged for product; any other id
        // is reported as not set, and a value that is not a ProductFest fails the cast.
        if (13 == variableId) {
            setProduct((ProductFest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductFest Product) {
        // The field is written outside the lock; only the dirty bit is synchronized.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is queued; the views themselves change
        // later, in executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setProduct that lands during binding sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextProductFldBoxPack = null;
        java.lang.String productFldUnitMesure = null;
        java.lang.String productFldCompId = null;
        java.lang.String productFldRate = null;
        java.lang.String productFldRMPercent = null;
        java.lang.String productFldProdName1 = null;
        java.lang.String productFldNPTR = null;
        java.lang.String productFldCasePack = null;
        // Reads the product once into a local so the whole pass uses one object even if setProduct
        // runs meanwhile.
        com.peltano.nashik.model.ProductFest Product = mProduct;
        java.lang.String androidTextProductFldMrp = null;

        // 0x3 matches either the product bit or the full-rebind bit; after setProduct the flags
        // are 0x1, and 0x1 & 0x3 is non-zero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every string stays null, so each bound view below is given
                // null text.
                if (Product != null) {
                    // read Product.fldBoxPack
                    androidTextProductFldBoxPack = Product.fldBoxPack;
                    // read Product.fldUnitMesure
                    productFldUnitMesure = Product.fldUnitMesure;
                    // read Product.fldCompId
                    productFldCompId = Product.fldCompId;
                    // read Product.fldRate
                    productFldRate = Product.fldRate;
                    // read Product.fldNPTR
                    productFldNPTR = Product.fldNPTR;
                    // read Product.fldCasePack
                    productFldCasePack = Product.fldCasePack;
                    // read Product.fldMrp
                    androidTextProductFldMrp = Product.fldMrp;
                    // read Product.fldRMPercent
                    productFldRMPercent = Product.fldRMPercent;
                    // read Product.fldProdName
                    productFldProdName1 = Product.fldProdName;
                }
        }
        // Same mask as above, so views are written exactly when the fields were read; each view
        // takes one field, for example txtCompanyName shows fldProdName and txtPacking shows
        // fldUnitMesure.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoxPacking, androidTextProductFldBoxPack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCasePacking, productFldCasePack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompanyName, productFldProdName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMfgCompany, productFldCompId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMrp, androidTextProductFldMrp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNptr, productFldNPTR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPacking, productFldUnitMesure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRate, productFldRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRmPercentage, productFldRMPercent);
        }
    }
    /**
     * Starts as all ones so the binding reads as pending before construction finishes; setProduct
     * ORs in 0x1 and invalidateAll sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: product changed
        0x2L: full rebind requested
    */
}
