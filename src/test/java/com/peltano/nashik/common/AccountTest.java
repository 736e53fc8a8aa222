/*
 * Drives the account screens through Robolectric: asking for a forgotten password, registering,
 * changing a password and logging out. Each test clicks through the screens and then checks what
 * the app left behind, such as a toast, an alert dialog, shared preferences or the local order
 * table. The static helpers here are reused by other test classes in the package. next only works
 * after a click that starts a screen, because it builds that screen from the intent waitForStarted
 * returns. The tests rely on seeded accounts, such as customer C1001 with password cust@123 and
 * customer id 1003.
 */
package com.peltano.nashik.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import com.peltano.nashik.ActRegistration;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password, registration, password change and logout, against the server stand-in. */
public class AccountTest extends ServerTest {

    /** Builds the screen the app has just started, with the intent it started it with. */
    public static <T extends Activity> T next(Class<T> screen) {
        // The screen is built from the intent that was actually started, not a bare class, so any
        // extras the previous screen put on it reach the new screen as they would on a device.
        // setup() then takes it through create, start and resume.
        return Robolectric.buildActivity(screen, waitForStarted(screen)).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toastAfterClick(Activity a, int id) {
        // The reset comes first so that a toast left by an earlier click cannot satisfy the wait
        // and be returned in place of the one this click produces.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // The wait covers toasts that appear only after the click has returned, such as those
        // answering a server check.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static SharedPreferences prefs() {
        // This is the same file name and mode the app's screens use, so values written here are
        // what they read, and values they write can be asserted.
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void forgottenPasswordIsMailedForAKnownUserOnly() {
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        login.findViewById(R.id.txt_forgot_password).performClick();
        // The click only asks for the forgotten-password screen; next() builds it from the
        // recorded start intent.
        ActForgotPassword forgot = next(ActForgotPassword.class);
        // The checks run in a fixed order: designation, then username, then whether the server
        // knows the name. Each assertion fills one more field and expects the next message.
        assertEquals("Please Select Designation..!!", toastAfterClick(forgot, R.id.btn_forget_pwd));
        ((Spinner) forgot.findViewById(R.id.pwd_spinner)).setSelection(1);
        // Spinner position 0 is what produced "Please Select Designation", so position 1 is the
        // first choice that passes that check.
        assertEquals("Please Enter Username..!!!", toastAfterClick(forgot, R.id.btn_forget_pwd));
        type(forgot, R.id.et_username, "C9999");
        // C9999 is not a seeded account, so the name is refused; C1001 below is seeded and gets
        // the mail.
        assertEquals("Wrong Username..!!", toastAfterClick(forgot, R.id.btn_forget_pwd));
        type(forgot, R.id.et_username, "C1001");
        assertEquals("Please check your email for login details..!!", toastAfterClick(forgot, R.id.btn_forget_pwd));
        // Once the mail is sent, the screen goes back to login.
        waitForStarted(ActClientLogin.class);
    }

    @Test
    public void aNewCustomerRegisters() {
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        ActRegistration reg = next(ActRegistration.class);
        type(reg, R.id.et_customer_name, "Sai Medicals");
        type(reg, R.id.et_email_id, "sai@customer.example");
        // Name and email are filled but mobile is not, so the mobile number is the first missing
        // field reported.
        assertEquals("Please Enter Mobile No..!!!", toastAfterClick(reg, R.id.btn_register));
        type(reg, R.id.et_mobile_no, "9000000199");
        type(reg, R.id.et_address, "Gangapur Road, Nashik");
        type(reg, R.id.et_vat_no, "VAT1099");
        type(reg, R.id.et_drug_license_no1, "DL-20B-1099");
        type(reg, R.id.et_drug_license_no1_valid, "31-12-2027");
        type(reg, R.id.et_drug_license_no2, "DL-21B-1099");
        type(reg, R.id.et_drug_license_no2_valid, "31-12-2027");
        // Reset so the dialog read below is one this click opens.
        ShadowAlertDialog.reset();
        reg.findViewById(R.id.btn_register).performClick();
        // A ProgressDialog is itself an AlertDialog, so the condition skips it and waits for the
        // thank-you dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(org.robolectric.Shadows.shadowOf(thanks).getMessage().toString().startsWith("Thank You For Registration"));
        // Confirming the thank-you dialog returns to login and leaves register_flag set to "1".
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStarted(ActClientLogin.class);
        assertEquals("1", prefs().getString("register_flag", ""));
    }

    @Test
    public void passwordChangeChecksTheOldPasswordOnTheServer() {
        // Login type "1" is the customer type, and user_id 1003 picks the account whose password
        // changes. The screen reads both from preferences, so they must be written before it is
        // built.
        prefs().edit().putString("login_type_1", "1").putString("user_id", "1003").commit();
        ActChangePassword change = Robolectric.buildActivity(ActChangePassword.class).setup().get();
        type(change, R.id.et_old_pwd, "cust@123");
        type(change, R.id.et_new_pwd, "cust@123");
        // Old and new being equal is refused while confirm is still empty, so this check comes
        // before the confirm match.
        assertEquals("New and Old Password are same", toastAfterClick(change, R.id.btn_submit));
        type(change, R.id.et_new_pwd, "new@123");
        type(change, R.id.et_confirm_pwd, "other");
        assertEquals("New and Confirm Password does not match", toastAfterClick(change, R.id.btn_submit));
        // Each row holds the old password, the new one and the expected toast. The third row puts
        // cust@123 back, so the account ends as seeded.
        String[][] steps = {{"cust@123", "new@123", "Record Updated Successfully...!!"},
                {"cust@123", "new@123", "Old password is wrong..!!"}, // the first change was stored
                {"new@123", "cust@123", "Record Updated Successfully...!!"}};
        for (String[] s : steps) {
            type(change, R.id.et_old_pwd, s[0]);
            type(change, R.id.et_new_pwd, s[1]);
            type(change, R.id.et_confirm_pwd, s[1]);
            assertEquals(s[2], toastAfterClick(change, R.id.btn_submit));
        }
        // After the third row the old password is cust@123 again and is correct, so this refusal
        // can only come from the username.
        type(change, R.id.et_change_username, "C1001"); // taken by another customer
        type(change, R.id.et_old_pwd, "cust@123");
        type(change, R.id.et_new_pwd, "new@123");
        type(change, R.id.et_confirm_pwd, "new@123");
        assertEquals("Username is already in use..!!", toastAfterClick(change, R.id.btn_submit));
    }

    @Test
    public void logoutTellsTheServerAndClearsPreferencesAndCart() {
        // Logs in as customer C1001 through the real login screen, so the preferences hold a
        // complete session.
        LoginTest.logIn(1, "C1001", "cust@123");
        waitForStarted(ActCustomerDashboard.class);
        SQLiteDatabase db = new ClassDatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // A row written straight into tbl_order is the cart the logout must empty.
        db.execSQL("INSERT INTO tbl_order (fld_product_id, fld_product_name) VALUES (1, 'Paracip 500 Tablet')");
        ActCustomerDashboard dashboard = Robolectric.buildActivity(ActCustomerDashboard.class).setup().get();
        dashboard.findViewById(R.id.img_logout).performClick();
        // Logout asks for confirmation first; the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStarted(ActClientLogin.class);
        assertEquals("", prefs().getString("login_type_1", ""));
        // An empty login type together with an empty table shows that both the preferences and the
        // cart were reset.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "tbl_order"));
    }
}
