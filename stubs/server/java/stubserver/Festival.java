package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the festival (Mahotsav) screens. */
final class Festival {

    private Festival() {
    }

    static void register(StubServer s) {
    }
}
