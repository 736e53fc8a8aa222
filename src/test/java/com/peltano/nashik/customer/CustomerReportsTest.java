package com.peltano.nashik.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActNewProducts;
import com.peltano.nashik.ActProductInfoWithImage;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 42 and 44-47: the customer's outstanding, credit and debit notes, deliveries and new products. */
public class CustomerReportsTest extends ServerTest {

    @Before
    public void logInAsCustomer() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "1").putString("user_id", "1001").putString("branch_id", "1").commit();
    }

    /** Binds every row of the list, as the screen does when it draws them. */
    private static View[] rows(ListView list) {
        View[] rows = new View[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = list.getAdapter().getView(i, null, list);
        return rows;
    }

    @Test
    public void job42ListsOpenInvoicesWithTotalsAndMailsThePdf() {
        ActCustomerOutstandingReport a = Robolectric.buildActivity(ActCustomerOutstandingReport.class).setup().get();
        ListView list = a.findViewById(R.id.list_cust_outstanding);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View[] rows = rows(list);
        assertEquals("INV/INV-590", ((TextView) rows[0].findViewById(R.id.tv_invoice_no)).getText().toString());
        assertEquals("10", ((TextView) rows[0].findViewById(R.id.tv_overdue_days)).getText().toString());
        assertEquals("1515.00", ((TextView) a.findViewById(R.id.txt_total_outstanding)).getText().toString());
        assertEquals("210.00", ((TextView) a.findViewById(R.id.txt_total_outstanding_days)).getText().toString());
        a.findViewById(R.id.btn_pdf).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Pdf send to Your Registered mail address.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job44And45SplitNotesByTheirBalance() {
        ActCustomerCreditNote credit = Robolectric.buildActivity(ActCustomerCreditNote.class).setup().get();
        TextView creditTotal = credit.findViewById(R.id.txt_total_outstanding);
        waitFor(() -> "120.5/-".equals(creditTotal.getText().toString()));
        ((Spinner) credit.findViewById(R.id.spinner_credit_note)).setSelection(1);
        waitFor(() -> "0.0/-".equals(creditTotal.getText().toString())
                && ((ListView) credit.findViewById(R.id.list_credit_note)).getAdapter().getCount() == 1);

        ActCustomerDebitNote debit = Robolectric.buildActivity(ActCustomerDebitNote.class).setup().get();
        TextView debitTotal = debit.findViewById(R.id.txt_total_outstanding);
        ListView debits = debit.findViewById(R.id.list_Debit_note);
        waitFor(() -> "250.0/-".equals(debitTotal.getText().toString()));
        ((Spinner) debit.findViewById(R.id.spinner_Debit_note)).setSelection(2);
        waitFor(() -> debits.getAdapter().getCount() == 2);
    }

    @Test
    public void job46MarksADeliveredOrderConfirmedOnPush() {
        ActCustomerOrderDelieveryTracking a = Robolectric.buildActivity(ActCustomerOrderDelieveryTracking.class).setup().get();
        ListView list = a.findViewById(R.id.lv_customer_order_tracking);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View[] rows = rows(list);
        assertEquals(View.INVISIBLE, rows[0].findViewById(R.id.iv_order_delivered).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.iv_order_delivered).getVisibility());
        a.sendBroadcast(new Intent("com.peltano.nashik.NEW_MESSAGE_EVENT").putExtra("order_no", "SO-1001"));
        waitFor(() -> rows(list)[0].findViewById(R.id.iv_order_delivered).getVisibility() == View.VISIBLE);
    }

    @Test
    public void job47ListsTheNewProductsAndOpensOne() {
        ActNewProducts a = Robolectric.buildActivity(ActNewProducts.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_product);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnProductInfo).performClick();
        assertEquals("Paracip 500 Tablet", waitForStarted(ActProductInfoWithImage.class).getStringExtra("productname"));
    }
}
