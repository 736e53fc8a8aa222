package com.peltano.nashik.festival;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ServerTest;
import com.peltano.nashik.common.ActGenericFestival;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The festival tests' common steps: a stored login, the festival host opened on an action, and the screens' waits. */
abstract class FestTest extends ServerTest {

    static void loginAs(String type, String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear()
                .putString("login_type_1", type).putString("user_id", userId).commit();
    }

    static ActGenericFestival open(int action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActGenericFestival.class).putExtra("action", action);
        ActGenericFestival host = Robolectric.buildActivity(ActGenericFestival.class, intent).setup().get();
        idle(0);
        return host;
    }

    /** Runs the main looper, moving its clock on by ms (the screens' typing delays, a frame). */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Types into an autocomplete, waits for the server's suggestions and picks the first. */
    static void pick(AutoCompleteTextView view, String text) {
        view.setText(text);
        idle(600);
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        view.getOnItemClickListener().onItemClick(null, view, 0, 0);
        idle(100);
    }

    /** Taps a view of a list's row (its binding's field of that name; null: the row itself), in the row the list lays out at that position. */
    static void tap(View list, int position, String view) throws ReflectiveOperationException {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (view == null) {
            holder.itemView.performClick();
        } else {
            java.lang.reflect.Field binding = holder.getClass().getDeclaredField("binding");
            binding.setAccessible(true);
            Object b = binding.get(holder);
            ((View) b.getClass().getField(view).get(b)).performClick();
        }
        idle(500);
    }

    /** The view of the fragment shown last in the festival host's container. */
    static View top(androidx.fragment.app.FragmentActivity host) {
        idle(500);
        java.util.List<androidx.fragment.app.Fragment> shown = host.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView();
    }

    /** Waits until the list shows rows, and returns its adapter. */
    static RecyclerView.Adapter<?> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter();
    }
}
