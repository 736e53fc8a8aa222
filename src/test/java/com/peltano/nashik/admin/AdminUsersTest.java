/*
 * Holds the navigation and list helpers the other admin tests import, and uses them to test
 * company users and push notifications. dashboard logs in by writing preferences, open clicks a
 * view and hands off to follow, which takes the next started intent and builds that activity, so
 * each started screen is consumed once. RecyclerView rows are read after a layout forced by row,
 * and the company user list is also read by reflection to see each user's status after the server
 * answers. The notification tests drive the send screen's type spinner, customer picker and
 * send-to-all box, then read the sent and received lists.
 */
package com.peltano.nashik.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Company users and pushes, from the admin dashboard. */
public class AdminUsersTest extends ServerTest {

    /** Opens the dashboard as the seed admin. */
    static ActAdminDashboard dashboard() {
        // The preferences are written first, so they are in place when the dashboard starts.
        asAdmin();
        return Robolectric.buildActivity(ActAdminDashboard.class).setup().get();
    }

    /** Stores what the admin login stores (seed admin, id 1, branch 1). */
    static void asAdmin() {
        // commit writes synchronously, so the values are stored before this returns; login type 3
        // marks the admin, against 4 for a salesman in the other tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "3").putString("user_id", "1").putString("login_id", "1")
                .putString("user_name", "Head Office Admin").putString("branch_id", "1").commit();
    }

    /** Clicks a view and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return follow(from, screen);
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes and removes the oldest intent started from this activity; a missing one or one for
        // another class fails before anything is built.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from that intent, so its extras reach it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lays the list out and returns the view of row i. */
    static View row(RecyclerView list, int i) {
        // Under Robolectric the list gets no window layout, so it is measured and laid out by hand
        // at 1080 by 20000 px; rows past that height are not laid out and findViewByPosition
        // returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static int count(RecyclerView list) {
        // No adapter yet counts as zero, so waits can poll before the list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void yes() {
        // Confirms the latest alert dialog, so it must follow the click that opened one.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void companyUsersAreListedSearchedSwitchedAndDeleted() {
        CompanyUserActivity users = open(dashboard(), R.id.tr_company_user, CompanyUserActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerCompanyUser);
        // At least two users must be listed before the search narrows the list to one.
        waitFor(() -> count(list) >= 2);
        ((EditText) users.findViewById(R.id.etSearchUser)).setText("zoya");
        waitFor(() -> count(list) == 1);
        View zoya = row(list, 0);
        assertEquals("Zoya Shaikh", ((TextView) zoya.findViewById(R.id.txtName)).getText().toString());
        assertEquals("zoya", ((TextView) zoya.findViewById(R.id.txtUserId)).getText().toString());
        assertTrue(((TextView) zoya.findViewById(R.id.txtCompanyName)).getText().toString().contains("Cura Generics"));

        zoya.findViewById(R.id.btnStatus).performClick();
        // The status button asks for confirmation first, which yes gives.
        yes();
        waitFor(() -> ShadowToast.showedToast("User status changed successfully"));
        // The screen's own user list, read by reflection, must show status "0" after the toggle.
        waitFor(() -> statusOf(users, "Zoya Shaikh").equals("0"));

        ((EditText) users.findViewById(R.id.etSearchUser)).setText("zoya");
        waitFor(() -> count(list) == 1);
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        yes();
        waitFor(() -> ShadowToast.showedToast("User deleted successfully"));
        // A non-empty list with no user of that name proves the delete, since statusOf returns ""
        // for an absent name.
        waitFor(() -> !usersOf(users).isEmpty() && statusOf(users, "Zoya Shaikh").isEmpty());
    }

    static String statusOf(CompanyUserActivity a, String name) {
        // Casts each raw entry to CompanyUser; the first name match gives its status, no match
        // gives "".
        for (Object o : usersOf(a)) {
            com.peltano.nashik.model.CompanyUser u = (com.peltano.nashik.model.CompanyUser) o;
            if (u.getFldName().equals(name)) return u.getFldStatus();
        }
        return "";
    }

    static java.util.List<?> usersOf(CompanyUserActivity a) {
        try {
            // Reads the screen's private listCompanyUser field; a renamed field surfaces as
            // IllegalStateException wrapping the reflection error.
            java.lang.reflect.Field f = CompanyUserActivity.class.getDeclaredField("listCompanyUser");
            f.setAccessible(true);
            return (java.util.List<?>) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        // Runs every task queued on the main looper, such as posted spinner selection callbacks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void pick(AutoCompleteTextView field, String text, int index) {
        field.setText(text);
        // Waits until the suggestions reach past the index, then calls the item listener directly
        // with null parent and view, so only the position is given.
        waitLater(() -> field.getAdapter() != null && field.getAdapter().getCount() > index);
        field.getOnItemClickListener().onItemClick(null, null, index, 0);
    }

    @Test
    public void aCompanyUserAddedThenEditedShowsInTheList() {
        CompanyUserActivity users = open(dashboard(), R.id.tr_company_user, CompanyUserActivity.class);
        AddCompanyUserActivity add = open(users, R.id.imgBtnAdd, AddCompanyUserActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("Kiran Rao");
        ((EditText) add.findViewById(R.id.etUserId)).setText("kiran");
        ((EditText) add.findViewById(R.id.etEmailId)).setText("kiran@beta.example");
        ((EditText) add.findViewById(R.id.etMobile)).setText("9000000777");
        ((EditText) add.findViewById(R.id.etPassword)).setText("kiran@123");
        // Each auto-complete takes the first suggestion for its typed prefix.
        pick(add.findViewById(R.id.atvBranch), "Na", 0);
        pick(add.findViewById(R.id.atvCompany), "Beta", 0);
        pick(add.findViewById(R.id.atvSupplier), "Beta", 0);
        add.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Company user saved successfully"));
        // Saving starts the user list again, and follow takes that intent.
        CompanyUserActivity again = follow(add, CompanyUserActivity.class);
        RecyclerView list = again.findViewById(R.id.recyclerCompanyUser);
        waitFor(() -> named(list, "Kiran Rao") != null);
        View kiran = named(list, "Kiran Rao");
        assertTrue(((TextView) kiran.findViewById(R.id.txtCompanyName)).getText().toString().contains("Beta Healthcare"));

        kiran.findViewById(R.id.btnEdit).performClick();
        AddCompanyUserActivity edit = follow(again, AddCompanyUserActivity.class);
        ((EditText) edit.findViewById(R.id.etName)).setText("Kiran Rao Patil");
        edit.findViewById(R.id.btnSubmit).performClick(); // the user keeps its own user id
        // The edit screen finishes once saved; the list it started is then followed.
        waitFor(edit::isFinishing);
        RecyclerView edited = follow(edit, CompanyUserActivity.class).findViewById(R.id.recyclerCompanyUser);
        waitFor(() -> named(edited, "Kiran Rao Patil") != null);
        assertEquals("kiran", ((TextView) named(edited, "Kiran Rao Patil").findViewById(R.id.txtUserId)).getText().toString());
    }

    static View named(RecyclerView list, String name) {
        // Every row check lays the list out again; a name that is not shown gives null, which
        // keeps the caller's wait polling.
        for (int i = 0; i < count(list); i++)
            if (((TextView) row(list, i).findViewById(R.id.txtName)).getText().toString().equals(name)) return row(list, i);
        return null;
    }

    @Test
    public void theAddFormRefusesMissingFieldsAndATakenUserId() {
        // Built directly; this test writes no preferences of its own.
        AddCompanyUserActivity add = Robolectric.buildActivity(AddCompanyUserActivity.class).setup().get();
        EditText name = add.findViewById(R.id.etName), userId = add.findViewById(R.id.etUserId);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter name", name.getError().toString());
        name.setText("Kiran Rao");
        add.findViewById(R.id.btnSubmit).performClick();
        // Once the name is filled, the user id is the field that carries the error.
        assertEquals("please enter user Id", userId.getError().toString());
        ((EditText) add.findViewById(R.id.etEmailId)).setText("k@x.example");
        ((EditText) add.findViewById(R.id.etMobile)).setText("9000000777");
        ((EditText) add.findViewById(R.id.etPassword)).setText("pw");
        userId.setText("lata");
        // Typing a user id starts a check shown by the pbUser progress bar; waiting until it hides
        // keeps its outcome from changing the field during the submits below.
        waitFor(() -> add.findViewById(R.id.pbUser).getVisibility() == View.GONE);
        add.findViewById(R.id.btnSubmit).performClick();
        // With the text fields filled, the branch is the next check, then the company.
        assertEquals("Please select branch", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.atvBranch), "Na", 0);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select company", ShadowToast.getTextOfLatestToast());
        RecyclerView branches = add.findViewById(R.id.recyclerBranchNames);
        row(branches, 0).findViewById(R.id.imgBtnDelete).performClick(); // the branch is taken off again
        add.findViewById(R.id.btnSubmit).performClick();
        // With the only picked branch removed, the branch check fails again.
        assertEquals("Please select branch", ShadowToast.getTextOfLatestToast());

        userId.setText("admin"); // the admin's own login name is taken
        // An id already in use is cleared from the field once the check answers.
        waitFor(() -> userId.getText().length() == 0);
    }

    @Test
    public void aPushToOneCustomerIsRecordedAndListedAsSent() {
        NotificationActivity menu = open(dashboard(), R.id.tr_admin_notification_list, NotificationActivity.class);
        SendNotificationActivity send = open(menu, R.id.trSendNotification, SendNotificationActivity.class);
        Spinner type = send.findViewById(R.id.spnUserType);
        type.setSelection(1);
        type.getAdapter().getView(1, null, type); // the screen takes the user type from the row it draws
        AutoCompleteTextView to = send.findViewById(R.id.atvCustomer);
        to.setText("Shree");
        waitLater(() -> to.getAdapter() != null && to.getAdapter().getCount() > 0);
        // The first suggestion is chosen directly through the item listener.
        to.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) send.findViewById(R.id.etNotification)).setText("Your scheme is live");
        send.findViewById(R.id.btnSubmit).performClick();
        // The toast, dots included, marks the push as accepted.
        waitFor(() -> ShadowToast.showedToast("Notification Sent Successfully..."));

        NotificationListActivity sent = open(menu, R.id.trSentNotification, NotificationListActivity.class);
        RecyclerView list = sent.findViewById(R.id.recyclerNotification);
        // At least two sent pushes must be listed, and row 0 must be the one just sent.
        waitFor(() -> count(list) >= 2);
        assertEquals("Your scheme is live", ((TextView) row(list, 0).findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void aPushToOneCustomerNeedsTheCustomer() {
        SendNotificationActivity send = Robolectric.buildActivity(SendNotificationActivity.class).setup().get();
        Spinner type = send.findViewById(R.id.spnUserType);
        type.setSelection(1);
        type.getAdapter().getView(1, null, type);
        ((EditText) send.findViewById(R.id.etNotification)).setText("Your scheme is live");
        send.findViewById(R.id.btnSubmit).performClick();
        // No customer was picked, so submit stops on this toast.
        assertEquals("Please select user type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushToACustomerEditedAfterThePickNeedsThePickAgain() {
        SendNotificationActivity send = Robolectric.buildActivity(SendNotificationActivity.class).setup().get();
        Spinner type = send.findViewById(R.id.spnUserType);
        type.setSelection(1);
        type.getAdapter().getView(1, null, type);
        AutoCompleteTextView to = send.findViewById(R.id.atvCustomer);
        to.setText("Shree");
        waitLater(() -> to.getAdapter() != null && to.getAdapter().getCount() > 0);
        to.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Changing the text after the pick makes the screen refuse it as it does an unpicked
        // customer.
        to.setText("Another shop");
        ((EditText) send.findViewById(R.id.etNotification)).setText("Your scheme is live");
        send.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select user type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushToAllSalesmenNeedsAMessage() {
        SendNotificationActivity send = Robolectric.buildActivity(SendNotificationActivity.class).setup().get();
        Spinner type = send.findViewById(R.id.spnUserType);
        type.setSelection(3);
        type.getAdapter().getView(0, null, type); // drawing another row leaves the type alone
        type.getAdapter().getView(3, null, type);
        ((CheckBox) send.findViewById(R.id.chkSendToAll)).setChecked(true);
        send.findViewById(R.id.btnSubmit).performClick();
        // An empty message puts the error on the message field instead of showing a toast.
        assertEquals("Please enter message", ((EditText) send.findViewById(R.id.etNotification)).getError().toString());
        ((EditText) send.findViewById(R.id.etNotification)).setText("Meeting at 5");
        send.findViewById(R.id.btnSubmit).performClick();
        waitLater(send::isFinishing); // it closes once the server has taken the push
        NotificationListActivity sent = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent().putExtra("isSent", true)).setup().get();
        RecyclerView list = sent.findViewById(R.id.recyclerNotification);
        waitFor(() -> count(list) >= 2);
        // The push to every salesman is titled with the group name in row 0.
        assertEquals("All Sales Man", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        // Each salesman's notification list shows it.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "4").putString("user_id", "2").commit();
        // With the preferences switched to salesman id 2, the received list loads that user's
        // pushes.
        android.widget.ListView received = Robolectric.buildActivity(com.peltano.nashik.ActNotificationList.class).setup().get()
                .findViewById(R.id.list_notification);
        waitFor(() -> received.getAdapter() != null);
        // Row 0 must hold the message just sent to all salesmen.
        View top = received.getAdapter().getView(0, null, received);
        assertEquals("Meeting at 5", ((TextView) top.findViewById(R.id.tv_description)).getText().toString());
    }
}
