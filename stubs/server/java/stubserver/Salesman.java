package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the salesman's and the delivery boy's screens. */
final class Salesman {

    private Salesman() {
    }

    static void register(StubServer s) {
    }
}
