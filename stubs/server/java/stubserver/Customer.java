package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the customer's dashboard screens: profile, ledger, invoices, schemes, gifts, complaints, feedback, messages, surveys. */
final class Customer {

    private Customer() {
    }

    static void register(StubServer s) {
    }
}
