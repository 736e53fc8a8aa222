/*
 * Tests admin content screens reached from the dashboard helpers of AdminUsersTest. These are news
 * search, editing, image change and deletion, the news form's checks, feedback with a call to the
 * sender, and company and customer complaints found and resolved. Server answers arrive
 * asynchronously, so each step polls with waitFor, or with waitLater where delayed work such as
 * debounced party lookups or image deliveries must run. ShadowToast.showedToast checks for any
 * toast shown with that text, not only the latest. List rows are built with getView and looked up
 * by their text or complaint number.
 */
package com.peltano.nashik.admin;

import static com.peltano.nashik.admin.AdminUsersTest.count;
import static com.peltano.nashik.admin.AdminUsersTest.dashboard;
import static com.peltano.nashik.admin.AdminUsersTest.follow;
import static com.peltano.nashik.admin.AdminUsersTest.open;
import static com.peltano.nashik.admin.AdminUsersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActComplainMaster;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** News, feedback, company and customer complaints. */
public class AdminContentTest extends ServerTest {

    /**
     * Builds a fresh row for position i with no convert view. Clicks on it go through the
     * listeners the adapter set, just as on a shown row.
     */
    static View listRow(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Scans rows for an exact complaint number. It returns null while the adapter is unset or when
     * no row matches, so it can serve as a waitFor condition.
     */
    static View complaintRow(ListView list, String number) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View v = listRow(list, i);
            if (((TextView) v.findViewById(R.id.tvComplaintNumber)).getText().toString().equals(number)) return v;
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the editor previews the picked file
    public void newsIsSearchedEditedAndDeleted() {
        NewsListActivity news = open(dashboard(), R.id.trNews, NewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerNews);
        // At least the seeded items must load before the search, so that filtering has something
        // to narrow.
        waitFor(() -> count(list) >= 2);
        ((EditText) news.findViewById(R.id.etSearchNews)).setText("monsoon");
        // The lower-case "monsoon" matches the title "Monsoon stock advisory", so the search
        // doesn't depend on case.
        waitFor(() -> count(list) == 1);
        View monsoon = row(list, 0);
        assertEquals("Monsoon stock advisory", ((TextView) monsoon.findViewById(R.id.txtNewsTitle)).getText().toString());

        monsoon.findViewById(R.id.btnEdit).performClick();
        // Editing opens the news form filled with the item's current title.
        AddNewsActivity edit = follow(news, AddNewsActivity.class);
        EditText title = edit.findViewById(R.id.etTitle);
        assertEquals("Monsoon stock advisory", title.getText().toString());
        title.setText("Monsoon advisory");
        // A new image is picked so that the server's copy of it can be checked after the update.
        AdminProductsTest.pickImage(edit, R.id.btnNewsImage);
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("News updated successfully"));
        // After saving, the app returns to a new news list, which has to be searched again.
        NewsListActivity again = follow(edit, NewsListActivity.class);
        RecyclerView list2 = again.findViewById(R.id.recyclerNews);
        ((EditText) again.findViewById(R.id.etSearchNews)).setText("monsoon");
        waitFor(() -> count(list2) == 1);
        View edited = row(list2, 0);
        assertEquals("Monsoon advisory", ((TextView) edited.findViewById(R.id.txtNewsTitle)).getText().toString());
        // the new picture is kept by the server and loads from it
        waitLater(() -> AdminProductsTest.showsPicked(edited.findViewById(R.id.imgNews)));

        // The current adapter is kept so the reload after deletion can be told apart from the old
        // list.
        RecyclerView.Adapter<?> before = list2.getAdapter();
        edited.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> ShadowToast.showedToast("News deleted successfully"));
        waitFor(() -> list2.getAdapter() != before); // the list is loaded again, unfiltered
        // Every row is checked, because the reloaded list is unfiltered and no title may start
        // with "Monsoon".
        for (int i = 0; i < count(list2); i++) {
            assertTrue(!((TextView) row(list2, i).findViewById(R.id.txtNewsTitle)).getText().toString().startsWith("Monsoon"));
        }
    }

    @Test
    public void aNewsItemNeedsATitle() {
        AddNewsActivity add = Robolectric.buildActivity(AddNewsActivity.class).setup().get();
        add.findViewById(R.id.btnSubmit).performClick();
        // A missing title is reported on the field itself, while a missing date is reported by a
        // toast.
        assertEquals("Please enter news title", ((EditText) add.findViewById(R.id.etTitle)).getError().toString());
        ((EditText) add.findViewById(R.id.etTitle)).setText("Holiday");
        add.findViewById(R.id.btnSubmit).performClick();
        // The date is checked only after the title is present.
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsListedAndTheSenderCalled() {
        // With CALL_PHONE granted, the call option starts ACTION_CALL; the complaint tests below
        // have no grant and expect the dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActAdminFeedback feedback = open(dashboard(), R.id.trAdminFeedback, ActAdminFeedback.class);
        ListView list = feedback.findViewById(R.id.listFeedback);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        View company = listRow(list, 0);
        // Row 0 is feedback from a company, labelled "Company" with the company name.
        assertEquals("Company", ((TextView) company.findViewById(R.id.txtProprietorLabel)).getText().toString());
        assertEquals("Alpha Pharma", ((TextView) company.findViewById(R.id.txtProprietorName)).getText().toString());
        View customer = listRow(list, 1);
        // A customer's name is shown with the customer code in parentheses.
        assertEquals("Shree Medical Stores(C1001)", ((TextView) customer.findViewById(R.id.txtCustomerName)).getText().toString());

        // The call icon opens a dialog, and its call row starts the call to the sender's number.
        customer.findViewById(R.id.imgCall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tr_call).performClick();
        Intent call = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000101", call.getDataString());
    }

    @Test
    public void aPendingCompanyComplaintIsResolved() {
        ActComplaintDashboard complaints = open(dashboard(), R.id.tr_complaint, ActComplaintDashboard.class);
        ActCompComplainMaster master = open(complaints, R.id.trCompanyComplaints, ActCompComplainMaster.class);
        ListView list = master.findViewById(R.id.complaint_list);
        // Exactly one company complaint is pending in the seed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View pending = listRow(list, 0);
        assertEquals("Neha Kulkarni", ((TextView) pending.findViewById(R.id.txt_cust_name)).getText().toString());
        pending.findViewById(R.id.txtCustomerMobileNo).performClick(); // the dialer opens without CALL_PHONE
        assertEquals(Intent.ACTION_DIAL, shadowOf(master).getNextStartedActivity().getAction());

        // Tapping the row opens a details dialog, where a remark is entered and the complaint
        // resolved.
        pending.findViewById(R.id.tr_complaint).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.etComplaintRemark)).setText("Rate corrected in next bill");
        details.findViewById(R.id.btn_resolveComplaint).performClick();
        waitFor(() -> ShadowToast.showedToast("Complaint Updated..!!"));
        // With the only complaint resolved, the list finds none and says so.
        waitFor(() -> ShadowToast.showedToast("No Complaints Found.!"));
    }

    @Test
    public void customerComplaintsAreFilteredByCustomerAndResolved() {
        ActComplaintDashboard complaints = open(dashboard(), R.id.tr_complaint, ActComplaintDashboard.class);
        ActComplainMaster master = open(complaints, R.id.trCustomerComplaints, ActComplainMaster.class);
        ListView list = master.findViewById(R.id.complaint_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1);

        AutoCompleteTextView party = master.findViewById(R.id.partyAutocomplete);
        // Party names are looked up after typing, so waitLater advances the looper's clock until
        // suggestions arrive.
        party.setText("Li");
        waitLater(() -> party.getAdapter().getCount() > 0);
        // The first suggestion is chosen. This party has no complaints, so the search that follows
        // reports none.
        party.getOnItemClickListener().onItemClick(null, null, 0, 0);
        master.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> ShadowToast.showedToast("No Complaints Found.!"));

        party.setText("Sh");
        // The test waits until the first suggestion is Shree's, so a suggestion left over from the
        // "Li" lookup isn't picked.
        waitLater(() -> party.getAdapter().getCount() > 0 && party.getAdapter().getItem(0).toString().contains("Shree"));
        party.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((android.widget.Spinner) master.findViewById(R.id.complaintTypeSpinner)).setSelection(0);
        master.findViewById(R.id.btnSearch).performClick();
        // Other parts seed complaints of Shree too: the seed's CMP-1 (pending) and CMP-2 (resolved) are found by number.
        waitFor(() -> complaintRow(list, "CMP-2") != null);
        // Every row must belong to Shree Medical Stores, whatever other complaints of theirs are
        // seeded.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertEquals("Shree Medical Stores", ((TextView) listRow(list, i).findViewById(R.id.txt_cust_name)).getText().toString());
        assertEquals("Resolved", ((TextView) complaintRow(list, "CMP-2").findViewById(R.id.txt_complaint_status)).getText().toString());
        View pending = complaintRow(list, "CMP-1");
        assertEquals("Pending", ((TextView) pending.findViewById(R.id.txt_complaint_status)).getText().toString());
        pending.findViewById(R.id.txtCustomerMobileNo).performClick();
        // Without CALL_PHONE granted, tapping the number opens the dialer.
        assertEquals(Intent.ACTION_DIAL, shadowOf(master).getNextStartedActivity().getAction());
        pending.findViewById(R.id.tr_complaint).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.etComplaintRemark)).setText("Sent the missing strips");
        details.findViewById(R.id.btn_resolveComplaint).performClick();
        waitFor(() -> ShadowToast.showedToast("Complaint Updated..!!"));
        // The details dialog closes once the update succeeds.
        assertTrue(!details.isShowing());
    }
}
