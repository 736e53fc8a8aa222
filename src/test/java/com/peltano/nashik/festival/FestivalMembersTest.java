/*
 * Exercises member registration, the member list and invitations on the festival host, opened by
 * FestTest.open on a registration or list action. Each test stores a login, drives the form or
 * list, then polls with waitFor for dialogs, toasts and list rows that arrive later rather than
 * asserting at once. The helpers find the latest AlertDialog by its message text, reach the form's
 * unnamed mobile fields by their position, and scan the member adapter for a party name.
 */
package com.peltano.nashik.festival;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.FestRegCustomerAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.common.GenericFestDashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FestivalMembersTest extends FestTest {

    /** Waits for a shown AlertDialog whose message holds the text, and returns it. */
    static AlertDialog dialog(String text) {
        // Keeps polling until the latest dialog is a showing AlertDialog whose message contains
        // the text; a dialog already on screen with other text does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()).contains(text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The registration form's mobile fields (data-bound, so reached by position). */
    static EditText mobile(ActGenericFestival host, int n) {
        // Child n of the submit button's parent: the tests use 1 for the mobile filled from the
        // picked customer and 2 for the extra mobile, so reordering that layout's children breaks
        // them.
        return (EditText) ((ViewGroup) host.findViewById(R.id.btnSubmit).getParent()).getChildAt(n);
    }

    /**
     * Matches the party name exactly over the adapter's current rows; an empty adapter gives
     * false.
     */
    static boolean listed(FestRegCustomerAdapter adapter, String party) {
        for (int i = 0; i < adapter.getItemCount(); i++) if (party.equals(adapter.getItem(i).getFld_PartyName())) return true;
        return false;
    }

    /** A salesman registers a customer; the member list opens and shows him. */
    @Test
    public void registerACustomerAsMember() {
        loginAs("4", "1");
        ActGenericFestival host = open(GenericFestDashboardActivity.ACTION_REG);
        // pick waits for the suggestions and takes the first, whose mobile then fills field 1.
        pick(host.findViewById(R.id.atvCustomer), "Shree");
        assertEquals("9000000101", mobile(host, 1).getText().toString());
        host.findViewById(R.id.btnSubmit).performClick();
        // Confirming the registration-number dialog moves the host to the member list; the idle
        // gives that change time to run.
        dialog("Registration No").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        FestRegCustomerAdapter list = (FestRegCustomerAdapter) rows(host.findViewById(R.id.rvRegList));
        // rows only waits for a first row, so the new member's name is polled until it shows.
        waitFor(() -> listed(list, "Shree Medical Stores"));
    }

    /** A tap on a member, confirmed, sends the invitation. */
    @Test
    public void inviteAMember() throws Exception {
        loginAs("3", "1");
        ActGenericFestival host = open(GenericFestDashboardActivity.ACTION_REG_LIST);
        FestRegCustomerAdapter list = (FestRegCustomerAdapter) rows(host.findViewById(R.id.rvRegList));
        waitFor(() -> listed(list, "Life Care Pharmacy"));
        // The search below has no bound, but listed has already found the name, so it stops at
        // that row's position.
        int at = 0;
        while (!"Life Care Pharmacy".equals(list.getItem(at).getFld_PartyName())) at++;
        // Taps the btnSendInvitation field of that row's binding, which asks for confirmation
        // first.
        tap(host.findViewById(R.id.rvRegList), at, "btnSendInvitation");
        dialog(host.getString(R.string.msg_send_invitation_confirmation)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for this message, with the party and both numbers, is the check that the
        // invitation went out.
        dialog("Invitation sent to Life Care Pharmacy on 9000000103, 0253000103");
    }

    /** What the form and the server refuse: no customer, a short extra mobile, a customer already registered, a search with no member. */
    @Test
    public void refusedRegistrations() {
        loginAs("4", "1");
        ActGenericFestival host = open(GenericFestDashboardActivity.ACTION_REG);
        AutoCompleteTextView customer = host.findViewById(R.id.atvCustomer);
        // With no customer picked, the form sets an error on the customer field instead of
        // submitting.
        host.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select customer", String.valueOf(customer.getError()));
        pick(customer, "Life Care");
        // Five digits are too short for the extra mobile, so the form refuses before anything is
        // sent.
        mobile(host, 2).setText("98765");
        host.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter valid mobile no", String.valueOf(mobile(host, 2).getError()));
        // With the extra mobile cleared the form passes, so the refusal now comes back as a toast
        // for a customer already registered.
        mobile(host, 2).setText("");
        host.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Customer is already registered"));

        // A second host on the list action; rows waits for the first list, so the search below
        // replaces rows that are already there.
        ActGenericFestival list = open(GenericFestDashboardActivity.ACTION_REG_LIST);
        rows(list.findViewById(R.id.rvRegList));
        // Typed, not submitted: a submit searches at once and the typing's debounced search answers again after the test.
        ((androidx.appcompat.widget.SearchView) list.findViewById(R.id.svCustomer)).setQuery("no such member", false);
        waitFor(() -> "No members found".equals(ShadowToast.getTextOfLatestToast()));
        // Once the toast shows, the search has left the list with no rows.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rvRegList)).getAdapter().getItemCount());
    }
}
