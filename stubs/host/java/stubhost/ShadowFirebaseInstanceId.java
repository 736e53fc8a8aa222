package stubhost;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Metadata;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Cloud Messaging's token service, a host service that can't be had here: under
 * Robolectric (robolectric.properties names this shadow) the device gets a token made on this
 * machine, and no call leaves it.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private static final String TOKEN = "device-" + UUID.randomUUID();

    @Implementation
    protected void __constructor__(FirebaseApp app, Metadata metadata, Executor task, Executor file,
            Provider<?> userAgent, Provider<?> heartBeat, FirebaseInstallationsApi installations) {
    }

    @Implementation
    protected static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<FirebaseInstanceId> c = FirebaseInstanceId.class.getDeclaredConstructor(
                        FirebaseApp.class, Metadata.class, Executor.class, Executor.class, Provider.class, Provider.class,
                        FirebaseInstallationsApi.class);
                c.setAccessible(true);
                instance = c.newInstance(null, null, null, null, null, null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected String getToken() {
        return TOKEN;
    }
}
