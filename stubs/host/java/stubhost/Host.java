package stubhost;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The host's side of a run under Robolectric (the app's host here): starts the server stand-in
 * (stubs/server) in a process of its own on a free local port, points the app's URLs at it through
 * the nashik.server property, and names the VM as Android's, which is how Retrofit and OkHttp tell
 * that they run on a phone (Retrofit then answers on the main thread).
 */
public final class Host {
    private Host() {
    }

    public static synchronized void start() {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("nashik.server") != null) {
            return;
        }
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                    "stubserver.StubServer", "0").redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            String url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            System.setProperty("nashik.server", url);
        } catch (Exception e) {
            throw new IllegalStateException("the server stand-in did not start", e);
        }
    }
}
