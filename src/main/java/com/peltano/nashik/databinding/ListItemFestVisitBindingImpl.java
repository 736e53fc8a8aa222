/*
 * Applies a FestVisit to a card row with four text views. The constructor takes the views from the
 * array that mapBindings fills, passes four to the parent and keeps the card root. setVisit, or
 * setVariable with id 18, stores the visit and sets dirty bit 0x1, while invalidateAll sets 0x2,
 * and both request a rebind. executeBindings then takes and clears the bits under a lock and
 * copies four strings from the visit into the text views.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.model.FestVisit;

public class ListItemFestVisitBindingImpl extends ListItemFestVisitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view here is located by id alone, so the id table is null and all five slots come
        // from the layout's own binding markers.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    private long mDirtyFlags = -1L;

    public ListItemFestVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slot 0 holds the card and slots 1 to 4 hold the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFestVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is btnSendInvitation, 3 is txtCompanyName, 2 is txtPassword and 1 is txtUserId,
        // in the order the parent constructor's parameters expect.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // btnSendInvitation receives a bound value in this row, so its marker tag is cleared like
        // those of the other text views.
        this.btnSendInvitation.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.txtCompanyName.setTag(null);
        this.txtPassword.setTag(null);
        this.txtUserId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit, which is harmless because
                // executeBindings checks 0x3 and rereads mVisit anyway.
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
        // 18 is the only id accepted. Any other id returns false without touching mVisit.
        if (18 == variableId) {
            setVisit((com.peltano.nashik.model.FestVisit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisit(@Nullable FestVisit Visit) {
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask atomically lets a setVisit during the pass set a new bit,
        // which triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitVisitTime = null;
        java.lang.String visitFldCustomerAddress = null;
        java.lang.String visitFldPartyName = null;
        java.lang.String visitFldCustCode = null;
        com.peltano.nashik.model.FestVisit visit = mVisit;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null visit leaves all four strings null, which blanks the four views rather
                // than keeping an earlier visit's text.
                if (visit != null) {
                    // read visit.fldCustCode
                    visitFldCustCode = visit.getFldCustCode();
                    // read visit.fldCustomerAddress
                    visitFldCustomerAddress = visit.getFldCustomerAddress();
                    // read visit.fldPartyName
                    visitFldPartyName = visit.getFldPartyName();
                    // read visit.visitTime
                    visitVisitTime = visit.getVisitTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // visitTime is written into btnSendInvitation, the customer address into
            // txtCompanyName, the party name into txtPassword and the customer code into
            // txtUserId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendInvitation, visitVisitTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompanyName, visitFldCustomerAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, visitFldPartyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserId, visitFldCustCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visit
        flag 1 (0x2L): null
    flag mapping end*/
}
