package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of ordering: products for the cart, placing orders, order tracking and the customer's reports. */
final class Ordering {

    private Ordering() {
    }

    static void register(StubServer s) {
    }
}
