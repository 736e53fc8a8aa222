/*
 * Helpers shared by the customer screen tests: they write login preferences to the app's
 * "preferences" file, build the dashboard, follow a tap to the screen it starts and flatten what a
 * view shows into text. open() turns a click into a started intent and then builds the target with
 * that intent, so its extras reach it. texts() and dialogTexts() both go through collect(), which
 * walks plain views, list adapters and recycler adapters.
 */
package com.peltano.nashik.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ServerTest;
import com.peltano.nashik.utils.DateTimeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the customer screens' tests share: a logged-in customer, opening a screen from a row, and reading what a screen shows. */
public abstract class CustomerTest extends ServerTest {

    /**
     * Each call fetches the same named file from the application, the one the screens under test
     * read.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** The preferences the login stores for the seed customer C1001; today's alerts count as shown. */
    static void logInAsCustomer() {
        // commit(), unlike apply(), writes before returning, so a screen built on the next line
        // reads the whole login.
        prefs().edit().putString("login_type_1", "1").putString("user_id", "1001").putString("uname", "C1001")
                .putString("user_name", "Shree Medical Stores").putString("cust_name", "Shree Medical Stores")
                .putString("user_city", "Nashik").putString("user_mobile", "9000000101")
                .putString("user_email", "shree@customer.example").putString("branch_id", "1").putString("login_id", "1")
                .putString("lastLaunchDate", DateTimeUtils.getCurrentDate("yyyyMMdd")).commit();
    }

    static ActCustomerDashboard dashboard() {
        // Builds, creates, starts and resumes a new dashboard on every call; nothing is kept
        // between calls.
        return Robolectric.buildActivity(ActCustomerDashboard.class).setup().get();
    }

    /** Taps a row (or button) of a screen and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        // Robolectric records the activity a tap starts without running it, so the target is built
        // here from that very intent.
        from.findViewById(id).performClick();
        Intent intent = waitForStarted(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitForToast(String text) {
        // Compares with the latest toast only, so an earlier toast with the same text stops
        // counting once another has followed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every text a view shows, list and recycler rows included, one a line. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of every dialog shown so far. */
    static String dialogTexts() {
        StringBuilder b = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null) collect(d.getWindow().getDecorView(), b);
        }
        return b.toString();
    }

    /**
     * Appends each TextView's text and a newline, depth first. Adapter-backed containers are read
     * through their adapters rather than their children: each position gets a new view from
     * getView for a ListView or a newly created and bound view holder for a RecyclerView, so rows
     * that were never laid out are read too, and those containers' own children are skipped so no
     * row is read twice. Pending data bindings run first so bound text is current.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void collect(View v, StringBuilder b) {
        if (v == null) return;
        ViewDataBinding binding = DataBindingUtil.getBinding(v);
        if (binding != null) binding.executePendingBindings();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof AdapterView) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) collect(a.getView(i, null, (ViewGroup) v), b);
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            RecyclerView.Adapter a = rv.getAdapter();
            for (int i = 0; a != null && i < a.getItemCount(); i++) {
                RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                collect(h.itemView, b);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    static void idle() {
        // Runs the tasks due now on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
