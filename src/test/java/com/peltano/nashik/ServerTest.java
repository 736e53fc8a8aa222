package com.peltano.nashik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.runner.RunWith;
import stubhost.HostRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: they run on the host (stubhost.HostRunner), which starts the server
 * stand-in once and points the app at it.
 */
@RunWith(HostRunner.class)
public abstract class ServerTest {
    /**
     * Picasso's threads outlive a test: an image still loading when the app is torn down fails on its
     * thread, and Robolectric reports that in the test. So a test ends once no image is loading.
     */
    @After
    public void letImageLoadsEnd() {
        java.util.Set<String> idle = java.util.Set.of("Picasso-Idle", "Picasso-Dispatcher", "Picasso-Stats", "Picasso-refQueue");
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().map(Thread::getName)
                .noneMatch(name -> name.startsWith("Picasso-") && !idle.contains(name)));
    }

    /** Runs the main looper until the condition holds, while the app waits for the server. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits like waitFor, moving the main looper's clock on, so that delayed work (debounced lookups, Picasso's deliveries) runs too. */
    public static void waitLater(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the app to start an activity of this class, and returns its intent. */
    public static Intent waitForStarted(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
