package stubhost;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric with the host started first (see {@link Host}), before the app's classes load. */
public class HostRunner extends RobolectricTestRunner {
    static {
        Host.start();
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
