/*
 * Typed handle for the list_item_fest_visit_count row: a table row, two text views and a bindable
 * FestVisitCount that a subclass applies through setVisitCount. The inflate and bind overloads all
 * delegate to ViewDataBinding.inflateInternal or bind with that layout id. When no component is
 * given, the overloads use the default DataBindingComponent. Each returns the concrete subclass
 * cast to this type, so callers reach the views and the count without finding them by hand.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.FestVisitCount;

public abstract class ListItemFestVisitCountBinding extends ViewDataBinding {
  /**
   * trOutstanding is handed in by the subclass from its id-only slot, and no value is ever bound
   * to it.
   */
  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVisitors;

  @Bindable
  protected FestVisitCount mVisitCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 for it.
   */
  protected ListItemFestVisitCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow trOutstanding, TextView tvDate, TextView tvVisitors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trOutstanding = trOutstanding;
    this.tvDate = tvDate;
    this.tvVisitors = tvVisitors;
  }

  public abstract void setVisitCount(@Nullable FestVisitCount visitCount);

  @Nullable
  public FestVisitCount getVisitCount() {
    return mVisitCount;
  }

  @NonNull
  public static ListItemFestVisitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null, because the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestVisitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFestVisitCountBinding>inflateInternal(inflater, R.layout.list_item_fest_visit_count, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFestVisitCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestVisitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() into a
    // container.
    return ViewDataBinding.<ListItemFestVisitCountBinding>inflateInternal(inflater, R.layout.list_item_fest_visit_count, null, false, component);
  }

  public static ListItemFestVisitCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFestVisitCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from list_item_fest_visit_count.
    return (ListItemFestVisitCountBinding)bind(component, view, R.layout.list_item_fest_visit_count);
  }
}
