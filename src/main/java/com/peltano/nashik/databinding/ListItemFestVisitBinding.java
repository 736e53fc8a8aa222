/*
 * Typed handle for the list_item_fest_visit row: four public text views plus a bindable FestVisit,
 * which a subclass must apply through setVisit. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is given, the
 * overloads pass DataBindingUtil.getDefaultComponent(). The result is cast to this type, so
 * callers work with these fields without looking views up themselves.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.FestVisit;

public abstract class ListItemFestVisitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendInvitation;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtUserId;

  /**
   * Only setVisit in a subclass assigns this field, and getVisit returns it as-is, so it is null
   * until a visit is set.
   */
  @Bindable
  protected FestVisit mVisit;

  /**
   * The views arrive already located and cast by the subclass constructor, and this constructor
   * only stores them.
   */
  protected ListItemFestVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendInvitation, TextView txtCompanyName, TextView txtPassword,
      TextView txtUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendInvitation = btnSendInvitation;
    this.txtCompanyName = txtCompanyName;
    this.txtPassword = txtPassword;
    this.txtUserId = txtUserId;
  }

  public abstract void setVisit(@Nullable FestVisit visit);

  @Nullable
  public FestVisit getVisit() {
    return mVisit;
  }

  @NonNull
  public static ListItemFestVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFestVisitBinding>inflateInternal(inflater, R.layout.list_item_fest_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFestVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ListItemFestVisitBinding>inflateInternal(inflater, R.layout.list_item_fest_visit, null, false, component);
  }

  public static ListItemFestVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFestVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view was inflated from list_item_fest_visit, because bind resolves
    // the concrete binding from that layout id.
    return (ListItemFestVisitBinding)bind(component, view, R.layout.list_item_fest_visit);
  }
}
