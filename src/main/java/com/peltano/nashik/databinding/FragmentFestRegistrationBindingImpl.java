/*
 * Links one Customer to the registration form in both directions. executeBindings copies four
 * phone fields of the customer into the EditTexts and builds a code-and-address line for a
 * TextView that is shown only while a customer is set; four InverseBindingListeners copy edited
 * text back into the customer. mDirtyFlags is the shared state: setCustomer sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears these bits under the lock,
 * refreshing values when either is set and installing text watchers only for 0x2.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Customer;

public class FragmentFestRegistrationBindingImpl extends FragmentFestRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 9 of the bindings array; slots 0 to 5 are the root, the
        // address TextView and the four EditTexts, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilCustomer, 6);
        sViewsWithIds.put(R.id.atvCustomer, 7);
        sViewsWithIds.put(R.id.pbAtvCustomer, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // Inverse bindings: edited text is written back to the customer
    private InverseBindingListener etMobileNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the field; with no customer bound the edit is simply not
            // stored.
            java.lang.String text = TextViewBindingAdapter.getTextString(etMobileNo);
            Customer customer = mCustomer;
            if (customer != null) {
                customer.setFld_mobile(text);
            }
        }
    };
    private InverseBindingListener etMobileNo2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(etMobileNo2);
            Customer customer = mCustomer;
            if (customer != null) {
                // The second field is stored as fld_telephone, while the first goes to fld_mobile.
                customer.setFld_telephone(text);
            }
        }
    };
    private InverseBindingListener etMobileNo3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(etMobileNo3);
            Customer customer = mCustomer;
            if (customer != null) {
                customer.setMobileNo3(text);
            }
        }
    };
    private InverseBindingListener etMobileNo4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(etMobileNo4);
            Customer customer = mCustomer;
            if (customer != null) {
                customer.setMobileNo4(text);
            }
        }
    };

    public FragmentFestRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array, one slot per view this binding
        // references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFestRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange always returning false; the slot
        // indices match sViewsWithIds and the tagged views.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate the bound views, leaving the view tags free
        // for other uses.
        this.etMobileNo.setTag(null);
        this.etMobileNo2.setTag(null);
        this.etMobileNo3.setTag(null);
        this.etMobileNo4.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings, which both fills the views and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, so the initial all-ones value of mDirtyFlags is replaced by
                // 0x2 alone; since 0x2 & 0x3 is 0x2, executeBindings still refreshes every value
                // as well as installing the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setCustomer or invalidateAll call and the executeBindings that clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id used here for customer, the same one passed to
        // notifyPropertyChanged; any other id is reported as not set, and a value that is not a
        // Customer makes the cast throw ClassCastException.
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
        this.mCustomer = Customer;
        synchronized(this) {
            // Flag 0x1 marks a customer change so the next executeBindings rereads every field; it
            // is set under the same lock executeBindings uses to clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setCustomer arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltano.nashik.model.Customer customer = mCustomer;
        java.lang.String customerLandmark = null;
        java.lang.String textViewAndroidStringStauscustomeraddressBaseCustomercode = null;
        java.lang.String customerDist = null;
        java.lang.String customerMobile = null;
        int customerVisibility = 0;
        java.lang.String customerTelephone = null;
        java.lang.String customerCustomeCode = null;
        java.lang.String textViewAndroidStringStauscustomeraddressBaseCustomercodeAddress = null;
        java.lang.String androidJavaLangStringCustomerlandmarkCustomerdist = null;
        java.lang.String customerMobileNo3 = null;
        java.lang.String customerMobileNo4 = null;

        // 0x3 covers both a customer change (0x1) and a full invalidation (0x2); with a null
        // customer every field string stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (customer != null) {
                        customerLandmark = customer.getFld_landmark();
                        customerDist = customer.getFld_dist();
                        customerMobile = customer.getFld_mobile();
                        customerTelephone = customer.getFld_telephone();
                        customerCustomeCode = customer.getFld_cust_code();
                        customerMobileNo3 = customer.getMobileNo3();
                        customerMobileNo4 = customer.getMobileNo4();
                    }

                    boolean customerJavaLangObjectNull = (customer) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if (customerJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }
                    // read customer != null ? View.VISIBLE : View.GONE
                    customerVisibility = ((customerJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));


                // read ("Code") + (" - ")
            textViewAndroidStringStauscustomeraddressBaseCustomercode = ("Code") + (" - ");


                // read ((("Code") + (" - ")) + (customer.cust_code)) + (", Address - ")
            textViewAndroidStringStauscustomeraddressBaseCustomercodeAddress = ((((textViewAndroidStringStauscustomeraddressBaseCustomercode) + (customerCustomeCode))) + (", Address - "));


                // read (((((((("Code") + (" - ")) + (customer.cust_code)) + (", Address - ")) + (customer.landmark))) + (" "))) + (customer.dist)
            androidJavaLangStringCustomerlandmarkCustomerdist = (((((textViewAndroidStringStauscustomeraddressBaseCustomercodeAddress) + (customerLandmark))) + (" "))) + (customerDist);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so a value just written back by an inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo, customerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo2, customerTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo3, customerMobileNo3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo4, customerMobileNo4);
            // Example: cust_code C12, landmark Main Rd and dist Pune give Code - C12, Address -
            // Main Rd Pune; a missing field appears as null in the string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidJavaLangStringCustomerlandmarkCustomerdist);
            // GONE when no customer is bound, which hides the Code - null, Address - null null
            // text built for that case.
            this.mboundView1.setVisibility(customerVisibility);
        }
        // Watchers are installed only on a full invalidation, normally once from the constructor,
        // not on every customer change.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each EditText gets only an after-change hook that calls its inverse listener, so
            // every edit is copied into the current customer.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNo2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNo3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNo4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
