/*
 * Binds one Customer to a card-shaped list row. The constructor takes the row's views from the
 * array that mapBindings fills, hands five of them to the parent binding and keeps the card and
 * two text views itself. setCustomer, or setVariable with id 6, stores the customer and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings
 * later takes and clears the bits under a lock, reads six strings from the customer and writes
 * them into six text views.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Customer;

public class ListItemFestRegBindingImpl extends ListItemFestRegBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnEdit is the one view listed by id, and it lands in slot 7 of the bindings array that
        // the constructor reads below.
        sViewsWithIds.put(R.id.btnEdit, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final android.widget.TextView txtMobileNo3;
    @NonNull
    private final android.widget.TextView txtMobileNo4;

    /**
     * Starting at -1 sets every bit, and the constructor's invalidateAll then narrows it to 0x2,
     * so the first executeBindings always sees a nonzero mask.
     */
    private long mDirtyFlags = -1L;

    public ListItemFestRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 to 7, which matches the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemFestRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no observable is tracked, which is why onFieldChange returns false.
        // Slots 7, 4, 3, 2 and 1 go to the parent in the order it expects: btnEdit, txtBranchName,
        // txtCompanyName, txtPassword and txtUserId.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // The tags only served mapBindings in locating the views, so each one is nulled once the
        // reference is stored.
        this.rootCard.setTag(null);
        this.txtMobileNo3 = (android.widget.TextView) bindings[5];
        this.txtMobileNo3.setTag(null);
        this.txtMobileNo4 = (android.widget.TextView) bindings[6];
        this.txtMobileNo4.setTag(null);
        this.txtBranchName.setTag(null);
        this.txtCompanyName.setTag(null);
        this.txtPassword.setTag(null);
        this.txtUserId.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the row is filled (or blanked, if no customer was set) without
        // waiting for setCustomer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, so a pending 0x1 bit is dropped. No
                // update is lost, because executeBindings tests both bits together with the mask
                // 0x3.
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
        // 6 is the only id this binding accepts. Any other id returns false and leaves mCustomer
        // untouched.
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
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property are told first, and then executeBindings is scheduled
        // rather than run on the spot.
        notifyPropertyChanged(6);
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
            // Copying and clearing the mask under the same lock means a setCustomer that arrives
            // mid-pass sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerTelephone = null;
        java.lang.String customerMobile = null;
        java.lang.String customerPartyName = null;
        java.lang.String customerCustCode = null;
        java.lang.String customerMobileNo3 = null;
        java.lang.String customerMobileNo4 = null;
        com.peltano.nashik.model.Customer customer = mCustomer;

        // The mask 0x3 covers the customer bit and the invalidateAll bit, and either one alone
        // refreshes all six views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null customer all six strings stay null, so every view below is set to
                // null text and no longer shows the previous row's values.
                if (customer != null) {
                    // read customer.fld_telephone
                    customerTelephone = customer.getFld_telephone();
                    // read customer.fld_PartyName
                    customerPartyName = customer.getFld_PartyName();
                    // read customer.fld_mobile
                    customerMobile = customer.getFld_mobile();
                    // read customer.fld_cust_code
                    customerCustCode = customer.getFld_cust_code();
                    // read customer.mobileNo3
                    customerMobileNo3 = customer.getMobileNo3();
                    // read customer.mobileNo4
                    customerMobileNo4 = customer.getMobileNo4();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing is: mobileNo3 and mobileNo4 to their own views, telephone to
            // txtBranchName, mobile to txtCompanyName, PartyName to txtPassword and cust_code to
            // txtUserId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMobileNo3, customerMobileNo3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMobileNo4, customerMobileNo4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBranchName, customerTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompanyName, customerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, customerPartyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserId, customerCustCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}
