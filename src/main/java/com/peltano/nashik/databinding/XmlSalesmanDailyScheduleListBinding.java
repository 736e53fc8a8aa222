/*
 * Binds the salesman daily-schedule list screen. inflate loads xml_salesman_daily_schedule_list,
 * and bind gathers a horizontal scroll view, a list view, a table row and nine text views: party
 * name, short address, serial number, type, billing, bill count, total invoice, total invoice
 * amount and a no-record message. The lookups run in a fixed order, and the constructor is
 * private, so a binding exists only after every one of the twelve views has been found. Callers
 * then read the public final fields and place getRoot() on screen.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanDailyScheduleListBinding implements ViewBinding {
  /**
   * LinearLayout root. bind's unchecked cast makes this the required root type of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView lvSalesmanDailyScheduleList;

  /**
   * Typed as TableRow, so the layout element with this id must be a TableRow or a subclass for
   * bind's cast to pass.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView tvBilling;

  @NonNull
  public final TextView tvNoBills;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvShortAddress;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalInvoice;

  @NonNull
  public final TextView tvTotalInvoiceAmount;

  @NonNull
  public final TextView tvType;

  private XmlSalesmanDailyScheduleListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView lvSalesmanDailyScheduleList, @NonNull TableRow tableRow1,
      @NonNull TextView tvBilling, @NonNull TextView tvNoBills, @NonNull TextView tvNoRecordFound,
      @NonNull TextView tvPartyName, @NonNull TextView tvShortAddress, @NonNull TextView tvSrNo,
      @NonNull TextView tvTotalInvoice, @NonNull TextView tvTotalInvoiceAmount,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.lvSalesmanDailyScheduleList = lvSalesmanDailyScheduleList;
    this.tableRow1 = tableRow1;
    this.tvBilling = tvBilling;
    this.tvNoBills = tvNoBills;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvPartyName = tvPartyName;
    this.tvShortAddress = tvShortAddress;
    this.tvSrNo = tvSrNo;
    this.tvTotalInvoice = tvTotalInvoice;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanDailyScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanDailyScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.xml_salesman_daily_schedule_list, parent, false);
    // Attaching here with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanDailyScheduleListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break from inside this block is the only way to reach the throw below; the success path
    // always returns from within it.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.lv_salesman_daily_schedule_list;
      // The cast runs before the null check, so a wrong widget type under this id throws
      // ClassCastException rather than the missing-view error.
      ListView lvSalesmanDailyScheduleList = (ListView) rootView.findViewById(id);
      if (lvSalesmanDailyScheduleList == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tv_billing;
      TextView tvBilling = (TextView) rootView.findViewById(id);
      if (tvBilling == null) {
        break missingId;
      }

      id = R.id.tv_no_bills;
      TextView tvNoBills = (TextView) rootView.findViewById(id);
      if (tvNoBills == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = (TextView) rootView.findViewById(id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = (TextView) rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_short_address;
      TextView tvShortAddress = (TextView) rootView.findViewById(id);
      if (tvShortAddress == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = (TextView) rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_total_invoice;
      TextView tvTotalInvoice = (TextView) rootView.findViewById(id);
      if (tvTotalInvoice == null) {
        break missingId;
      }

      id = R.id.tv_total_invoice_amount;
      TextView tvTotalInvoiceAmount = (TextView) rootView.findViewById(id);
      if (tvTotalInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All twelve child views are non-null here; only the root cast can still fail, with
      // ClassCastException.
      return new XmlSalesmanDailyScheduleListBinding((LinearLayout) rootView,
          horizontalScrollView1, lvSalesmanDailyScheduleList, tableRow1, tvBilling, tvNoBills,
          tvNoRecordFound, tvPartyName, tvShortAddress, tvSrNo, tvTotalInvoice,
          tvTotalInvoiceAmount, tvType);
    }
    // Example: with the list view present but tableRow1 absent, id is R.id.tableRow1, and the
    // exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
