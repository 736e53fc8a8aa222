/*
 * Concrete binding for list_item_innerpurchase_report: it maps the inflated views into the base
 * class fields and tracks pending work in a dirty-flag word guarded by synchronized blocks.
 * invalidateAll sets a flag and requests a rebind, hasPendingBindings reports any set flag, and
 * executeBindings only clears the flags, writing no view content.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Month;

public class ListItemInnerpurchaseReportBindingImpl extends ListItemInnerpurchaseReportBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with ids go to fixed slots 1 to 3 of the array that mapBindings fills, while the
    // constructor takes slot 0 as llMain; the size 4 passed below must cover the highest slot.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lasttolastYear, 1);
    sViewsWithIds.put(R.id.lastYear, 2);
    sViewsWithIds.put(R.id.currentYear, 3);
  }

  public ListItemInnerpurchaseReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemInnerpurchaseReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.llMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 5 is the binding variable id of custPurReports
    if (5 == variableId) {
      // A value that is not a Month makes this cast throw; any other id returns false, telling the
      // caller this binding holds no such variable.
      setCustPurReports((Month) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustPurReports(@Nullable Month CustPurReports) {
    // Only stores the value; no flag is set and no rebind is requested.
    this.mCustPurReports = CustPurReports;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
