package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of common screens: login help, registration, password, news, notifications, product search and details. */
final class Common {

    private Common() {
    }

    static void register(StubServer s) {
    }
}
