/*
 * Covers start-up and login. Splash picks the login screen or a dashboard from the stored login
 * type. The login screen validates its fields, asks the server and, on success, stores the type
 * and starts the dashboard for it. logIn fills the form and clicks without waiting, and other test
 * classes reuse it.
 */
package com.peltano.nashik.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.peltano.nashik.ActDelieveryBoyDashboard;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.asset.AssetDashboardActivity;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends ServerTest {

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedIn() {
        Robolectric.buildActivity(ActSplash.class).setup();
        // The main looper is advanced two seconds so that splash's posted work runs before the
        // started screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForStarted(ActClientLogin.class);
    }

    @Test
    public void splashOpensTheStoredDashboard() {
        // "2" is the type a company login stores, so splash should go straight to the company
        // dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "2").commit();
        Robolectric.buildActivity(ActSplash.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForStarted(ActCompanyDashboard.class);
    }

    public static ActClientLogin logIn(int type, String user, String password) {
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        ((Spinner) login.findViewById(R.id.login_spinner)).setSelection(type);
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        // Returns right after the click. An empty-field toast can therefore be read at once, while
        // a server answer needs waitFor.
        return login;
    }

    @Test
    public void aWrongPasswordIsRefused() {
        ActClientLogin login = logIn(1, "C1001", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Username/Password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and stores no login type.
        assertFalse(login.isFinishing());
        assertEquals("", login.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
    }

    @Test
    public void aMissingUsernamePasswordOrTypeIsRefused() {
        // These two messages are read without waiting, so the checks happen on the screen before
        // any request is made.
        logIn(1, "", "cust@123");
        assertEquals("Please Enter User Name", ShadowToast.getTextOfLatestToast());
        logIn(1, "C1001", "");
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        // Reset so the earlier "Please Enter Password" toast cannot satisfy the wait.
        ShadowToast.reset();
        logIn(0, "C1001", "cust@123"); // no type chosen: the server knows no such login
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Username/Password", ShadowToast.getTextOfLatestToast());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
    }

    @Test
    public void eachLoginTypeOpensItsDashboard() {
        // Each row holds a spinner position, a seeded username and password, and the dashboard the
        // login must start.
        Object[][] logins = {
                {1, "C1001", "cust@123", ActCustomerDashboard.class},
                {2, "alpha", "comp@123", ActCompanyDashboard.class},
                {3, "admin", "admin@123", ActAdminDashboard.class},
                {4, "ravi", "sman@123", ActSalesmanMainDashboard.class},
                {5, "sunil", "dboy@123", ActDelieveryBoyDashboard.class},
                {6, "auditor", "asset@123", AssetDashboardActivity.class},
        };
        for (Object[] l : logins) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> dashboard = (Class<? extends Activity>) l[3];
            ActClientLogin login = logIn((Integer) l[0], (String) l[1], (String) l[2]);
            waitForStarted(dashboard);
            // The login screen finishes itself once the dashboard is started.
            assertTrue(login.isFinishing());
            // The stored type is the spinner position written as text.
            assertEquals(String.valueOf(l[0]), login.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
            // Building the dashboard checks that it starts up with the preferences this login
            // stored.
            Robolectric.buildActivity(dashboard).setup();
            // Preferences are cleared between rows so one login's keys cannot reach the next.
            login.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
