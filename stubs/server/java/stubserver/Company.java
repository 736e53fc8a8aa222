package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the company user's screens. */
final class Company {

    private Company() {
    }

    static void register(StubServer s) {
    }
}
