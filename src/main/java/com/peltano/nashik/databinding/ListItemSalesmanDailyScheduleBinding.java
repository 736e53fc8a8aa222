/*
 * Gives typed access to the salesman daily schedule row, a LinearLayout root with a TableRow and
 * six TextViews found by id. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere. bind stops at the first id that findViewById can't locate and throws
 * NullPointerException naming it. As a result, any object it returns has all seven child fields
 * set.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemSalesmanDailyScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trDailySchedule;

  @NonNull
  public final TextView tvBilling;

  @NonNull
  public final TextView tvNoBills;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvShortAddress;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvType;

  private ListItemSalesmanDailyScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trDailySchedule, @NonNull TextView tvBilling, @NonNull TextView tvNoBills,
      @NonNull TextView tvPartyName, @NonNull TextView tvShortAddress, @NonNull TextView tvSrNo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.trDailySchedule = trDailySchedule;
    this.tvBilling = tvBilling;
    this.tvNoBills = tvNoBills;
    this.tvPartyName = tvPartyName;
    this.tvShortAddress = tvShortAddress;
    this.tvSrNo = tvSrNo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesmanDailyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesmanDailyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout params. Attachment happens on the next lines, so bind
    // always gets the row's own root.
    View root = inflater.inflate(R.layout.list_item_salesman_daily_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesmanDailyScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tr_daily_schedule;
      TableRow trDailySchedule = rootView.findViewById(id);
      if (trDailySchedule == null) {
        break missingId;
      }

      id = R.id.tv_billing;
      TextView tvBilling = rootView.findViewById(id);
      if (tvBilling == null) {
        break missingId;
      }

      id = R.id.tv_no_bills;
      TextView tvNoBills = rootView.findViewById(id);
      if (tvNoBills == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_short_address;
      TextView tvShortAddress = rootView.findViewById(id);
      if (tvShortAddress == null) {
        break missingId;
      }

      // tv_sr_no is also used by the other row layouts here. Only this row's subtree is searched,
      // so lookups don't clash.
      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ListItemSalesmanDailyScheduleBinding((LinearLayout) rootView, trDailySchedule,
          tvBilling, tvNoBills, tvPartyName, tvShortAddress, tvSrNo, tvType);
    }
    // Builds the message from the id's resource name; for example, a missing tv_type gives a
    // message ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
