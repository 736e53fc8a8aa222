package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the asset screens and the app's background work. */
final class Asset {

    private Asset() {
    }

    static void register(StubServer s) {
    }
}
