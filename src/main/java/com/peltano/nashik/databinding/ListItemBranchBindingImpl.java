/*
 * Fills the single TextView of list_item_branch with the name of the current Branch. Setting a
 * Branch or invalidating sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the object's lock and, if either bit was set, reads the name
 * and applies it. The lock guards only the flag word, so a setter and a rebind running on
 * different threads do not lose a flag between them.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltano.nashik.model.Branch;

@SuppressWarnings("unchecked")
public class ListItemBranchBindingImpl extends ListItemBranchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final CardView mboundView0;

  public ListItemBranchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root for 2 bound views: index 0 is the card at the root and index 1 the
    // text view, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemBranchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      );
    // Tags on the bound views are cleared once the views are captured, and the root is tagged so
    // this binding can later be found from its view.
    this.llView.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first pass: the field starts as all ones and this replaces it with 0x2, so the
    // text is set even if no Branch is ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; that is harmless because either
        // bit leads to the same update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means executeBindings still has work; right after construction this is
        // true because of the 0x2 from invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 2 is handled; any other id returns false, telling the caller the variable is not
    // part of this layout.
    if (2 == variableId) {
      setBranch((Branch) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBranch(@Nullable Branch Branch) {
    // The field is written before the flag is set under the lock, so a rebind that later sees 0x1
    // also sees this value.
    this.mBranch = Branch;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers with the same id 2 that setVariable accepts, then schedules the rebind.
    notifyPropertyChanged(2);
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
      // Snapshot and clear happen in one locked step; a flag set after this waits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String branchFldBranchName = null;
    com.peltano.nashik.model.Branch branch = mBranch;

    // The mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
    // the name is read; flags of 0 skip both blocks and leave the text untouched.
    if ((dirtyFlags & 0x3L) != 0) {

        // Without a Branch the name stays null, and the text view is then set to null.
        if (branch != null) {
          // read branch.fldBranchName
          branchFldBranchName = branch.getFldBranchName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.llView, branchFldBranchName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): branch
      flag 1 (0x2L): null
    flag mapping end*/
}
