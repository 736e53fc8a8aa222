package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the admin screens and the patient module. */
final class Admin {

    private Admin() {
    }

    static void register(StubServer s) {
    }
}
