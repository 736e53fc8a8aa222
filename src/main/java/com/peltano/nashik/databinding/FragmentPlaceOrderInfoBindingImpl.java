/*
 * Implements the place-order-info binding: it builds the view references from the inflated tree
 * and copies fields of the bound Customer into five text inputs. setCustomer and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock. If either the customer bit or the invalidate-all bit is set, it reads
 * the customer and writes etAddress, etCity, etEmailId, etMobileNo and etPhoneNo. A customer
 * changed in place is not picked up, since onFieldChange ignores every field; setCustomer must be
 * called again to refresh.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class FragmentPlaceOrderInfoBindingImpl extends FragmentPlaceOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array from mapBindings; slots 6 to 11 are filled by
        // ID lookup, while slots 0 to 5, absent here, come from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_order_date, 6);
        sViewsWithIds.put(R.id.tilCustomer, 7);
        sViewsWithIds.put(R.id.atvCustomer, 8);
        sViewsWithIds.put(R.id.pbAtvCustomer, 9);
        sViewsWithIds.put(R.id.spBranch, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
    }

    public FragmentPlaceOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot per referenced view, with indices 0 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlaceOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // The tags used to map slots 0 to 5 are cleared once the views are captured.
        this.etAddress.setTag(null);
        this.etCity.setTag(null);
        this.etEmailId.setTag(null);
        this.etMobileNo.setTag(null);
        this.etPhoneNo.setTag(null);
        this.scrollView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass fills every text field,
        // even before any customer is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending customer bit; nothing is lost
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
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
        // Only variable ID 6 is handled, the same ID setCustomer reports to notifyPropertyChanged;
        // any other ID returns false and changes nothing.
        if (6 == variableId) {
            setCustomer((com.peltano.nashik.model.Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable com.peltano.nashik.model.Customer Customer) {
        // The field is written before the dirty bit is set under the lock, so a rebind that takes
        // bit 0x1 from the lock also reads the new customer.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Taking and clearing the flags in one locked step means a setCustomer arriving during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerFldMobile = null;
        java.lang.String customerFldTelephone = null;
        boolean addEndKey = false;
        java.lang.String customerFldEmail = null;
        boolean isAdd2NotNull = false;
        java.lang.String addEndKeyCustomerFldAdd2 = null;
        java.lang.String customerFldLandmark = null;
        java.lang.String customerFldAdd1 = null;
        java.lang.String addEndKeyCustomerFldAdd1 = null;
        java.lang.String customerFldAdd2 = null;
        com.peltano.nashik.model.Customer customer = mCustomer;
        java.lang.String addEndKeyCustomerFldAdd1AndAddEndKeyCustomerFldAdd2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null customer every read stays null; the address then becomes an
                    // empty string, while the other four fields receive null.
                    if (customer != null) {
                        // read customer.fld_landmark
                        customerFldLandmark = customer.getFld_landmark();
                        // read customer.fld_email
                        customerFldEmail = customer.getFld_email();
                        // read customer.fld_add2
                        customerFldAdd2 = customer.getFld_add2();
                        // read customer.fld_add1
                        customerFldAdd1 = customer.getFld_add1();
                        // read customer.fld_mobile
                        customerFldMobile = customer.getFld_mobile();
                        // read customer.fld_telephone
                        customerFldTelephone = customer.getFld_telephone();
                    }

                    // read customer.fld_add2 != null
                    addEndKey = (customerFldAdd2) != (null);
                    // read customer.fld_add1 != null
                    isAdd2NotNull = (customerFldAdd1) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(addEndKey) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isAdd2NotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    // read ", " + customer.fld_add2
                    addEndKeyCustomerFldAdd2 = (", ") + (customerFldAdd2);

                    // read customer.fld_add1 != null ? customer.fld_add1 : ""
                    addEndKeyCustomerFldAdd1 = isAdd2NotNull ? customerFldAdd1 : "";
                    // read customer.fld_add2 != null ? ", " + customer.fld_add2 : ""
                    addEndKeyCustomerFldAdd1AndAddEndKeyCustomerFldAdd2 = addEndKey ? addEndKeyCustomerFldAdd2 : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // addEndKey holds whether fld_add2 is non-null and isAdd2NotNull whether fld_add1 is
            // non-null. The address is fld_add1 (or empty) followed by ", " plus fld_add2 (or
            // empty). So add1 "A" with add2 "B" gives "A, B", add1 null with add2 "B" gives ", B",
            // and add1 "A" with add2 null gives "A".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, ((addEndKeyCustomerFldAdd1) + (addEndKeyCustomerFldAdd1AndAddEndKeyCustomerFldAdd2)));
            // etCity receives fld_landmark; the customer has no separate field read for it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, customerFldLandmark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailId, customerFldEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo, customerFldMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNo, customerFldTelephone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
        flag 2 (0x4L): customer.fld_add2 == null
        flag 3 (0x8L): customer.fld_add2 != null
        flag 4 (0x10L): customer.fld_add1 == null
        flag 5 (0x20L): customer.fld_add1 != null
    flag mapping end*/
}
