/*
 * Fills the fest reg2 list item from a Customer. The constructor maps a five-slot array of views,
 * keeps the CardView root, clears binding tags and marks a full rebind. setCustomer stores the
 * customer, sets a dirty bit and queues a rebind. executeBindings then writes the party name and
 * customer code as text and passes the customer to Customer.setMobileNumbers for txtCompanyName.
 * The dirty flags are the state these methods share, guarded by the instance lock, and
 * btnSendInvitation is found by id only and gets no bound value.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Customer;

public class ListItemFestReg2BindingImpl extends ListItemFestReg2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btnSendInvitation is found by id, into slot 4; slots 0 to 3 hold the root and the
        // three bound text views.
        sViewsWithIds.put(R.id.btnSendInvitation, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemFestReg2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFestReg2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The CardView root is slot 0 and is kept here because the base class has no field for it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCompanyName.setTag(null);
        this.txtPassword.setTag(null);
        this.txtUserId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the customer bit with the full-rebind bit; either bit alone makes
                // executeBindings write all three views.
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
        // 6 matches the id passed to notifyPropertyChanged after setting the customer; other ids
        // return false, and a value that is not a Customer fails the cast.
        if (6 == variableId) {
            setCustomer((Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable Customer Customer) {
        // Only the flag update is locked; the assignment and the notification run outside it.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a setCustomer during binding leaves a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerFldCustCode = null;
        com.peltano.nashik.model.Customer customer = mCustomer;
        java.lang.String customerFldPartyName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null customer leaves both strings null, so txtPassword and txtUserId get null
                // text.
                if (customer != null) {
                    // read customer.fld_cust_code
                    customerFldCustCode = customer.getFld_cust_code();
                    // read customer.fld_PartyName
                    customerFldPartyName = customer.getFld_PartyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives the customer itself, possibly null, rather than a field read above, so what
            // appears in txtCompanyName is decided entirely by that static method.
            com.peltano.nashik.model.Customer.setMobileNumbers(this.txtCompanyName, customer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, customerFldPartyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserId, customerFldCustCode);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x2; setCustomer ORs in 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: customer changed
        0x2L: full rebind requested
    */
}
