package stubserver;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** What the splash, home screen and the six dashboards ask for as they open. */
final class Dashboards {

    private Dashboards() {
    }

    private static final String PRODUCT = "SELECT p.*, (SELECT MIN(s.fld_ItemDetailId) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id)"
            + " AS fld_ItemDetailId, c.fld_comp_name, g.fld_dgroup_name, g.fld_dgroup_info FROM product p"
            + " LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id LEFT JOIN drug_group g ON g.fld_dgroup_id = p.fld_dgroup_id"
            + " WHERE p.fld_prod_status = '1'";

    private static final String PENDING_COMPLAINTS = "SELECT c.* FROM complaint c"
            + " WHERE c.fld_user_type = ? AND c.fld_complaint_status = '0' ORDER BY c.fld_complaint_date DESC";

    static void register(StubServer s) {
        s.on("mahotsav_app/getMahotsavMenuStatus", r -> ok(map("fld_mahotsav_menu_status", Session.setting(r, "mahotsav_menu_status"))));
        // Home screen carousels: the products added in the last 30 days, then those with the offer named in productType.
        s.on("getNewProducts", r -> ok(r.db.rows(PRODUCT
                + " AND p.fld_added_date >= DATEADD(DAY, -30, CURRENT_DATE) ORDER BY p.fld_added_date DESC")));
        // Customer dashboard: pending complaints with the account status, unread messages, gifts, survey, licence.
        s.on("get_complaint_count", r -> map("comp_count", r.db.rows("SELECT COUNT(c.fld_complaint_id) AS \"count\","
                + " l.status FROM app_login l LEFT JOIN complaint c ON c.fld_user_type = '1' AND c.fld_cust_id = l.user_id"
                + " AND c.fld_complaint_status = '0' WHERE l.login_type = '1' AND l.user_id = ? GROUP BY l.status", r.f("user_id"))));
        s.on("get_customer_msg_count", r -> messageCount(r, "1"));
        s.on("get_message_count", r -> messageCount(r, "2"));
        s.on("getGiftOffers", r -> ok(map("repeatgifts", gifts(r, "repeat"), "ondaygifts", gifts(r, "oneday"))));
        s.on("getActiveSurvey", r -> {
            Object name = r.db.value("SELECT fld_survey_name FROM survey WHERE fld_status = '1' ORDER BY fld_survey_id DESC LIMIT 1");
            return name == null ? fail("No active survey") : ok(null, (String) name);
        });
        s.on("drugLicenseExpiryNotification", Dashboards::licenceExpiry);
        // Customer, company, admin and salesman dashboards: holidays of the coming week.
        s.on("getHolidayMessage", r -> ok(r.db.rows("SELECT fld_holiday_date, fld_holiday_message FROM holiday"
                + " WHERE fld_holiday_date BETWEEN CURRENT_DATE AND DATEADD(DAY, 7, CURRENT_DATE) ORDER BY fld_holiday_date")));
        // Admin dashboard: pending customer and company complaints.
        s.on("getPendingComplaintCount", r -> {
            List<Map<String, Object>> cust = r.db.rows(PENDING_COMPLAINTS, "1");
            List<Map<String, Object>> comp = r.db.rows(PENDING_COMPLAINTS, "2");
            return ok(map("customerComplaint", cust, "companyComplaint", comp, "totalComplaintCount", cust.size() + comp.size(),
                    "custComplaintCount", cust.size(), "compComplaintCount", comp.size()));
        });
        // Delivery boy: the orders dispatched to him (he is known by his name, field Dman) and not yet confirmed.
        s.on("get_order_for_delivery_boy", r -> r.db.rows("SELECT d.fld_id, o.fld_order_id, o.OrderNo, d.DUpdate, o.fld_total,"
                + " c.fld_PartyName, c.fld_add1, c.fld_add2, c.fld_mobile, c.fld_cust_id, d.InvNo FROM dispatch d"
                + " JOIN delivery_boy b ON b.fld_dman_id = d.fld_dman_id JOIN orders o ON o.fld_order_id = d.fld_order_id"
                + " JOIN customer c ON c.fld_cust_id = o.fld_cust_id WHERE b.fld_name = ? AND d.fld_status = 'Dispatched'"
                + " ORDER BY d.DUpdate", r.f("Dman")));
    }

    static Map<String, Object> messageCount(StubServer.Req r, String loginType) throws Exception {
        return map("msg_count", r.db.rows("SELECT COUNT(*) AS \"count\" FROM message"
                + " WHERE login_type = ? AND user_id = ? AND fld_read = 0", loginType, r.f("user_id")));
    }

    static List<Map<String, Object>> gifts(StubServer.Req r, String frequency) throws Exception {
        return r.db.rows("SELECT fld_gift_id, fld_gift_name, fld_gift_image, fld_gift_qty, fld_frequency, fld_status,"
                + " fld_gift_date AS \"date\" FROM gift WHERE fld_status = '1' AND fld_frequency = ?"
                + " AND (fld_gift_date IS NULL OR fld_gift_date = CURRENT_DATE) ORDER BY fld_gift_id", frequency);
    }

    /** Tells a customer of each drug licence that has run out or runs out within 30 days; response is false when there is none. */
    static Object licenceExpiry(StubServer.Req r) throws Exception {
        String id = r.f("userId", "user_id", "custId", "cust_id");
        List<Map<String, Object>> due = r.db.rows("SELECT fld_drug_license_no1 AS no, fld_license_valid_1 AS till FROM customer"
                + " WHERE fld_cust_id = ? AND fld_license_valid_1 <= DATEADD(DAY, 30, CURRENT_DATE) UNION ALL"
                + " SELECT fld_drug_license_no2, fld_license_valid_2 FROM customer"
                + " WHERE fld_cust_id = ? AND fld_license_valid_2 <= DATEADD(DAY, 30, CURRENT_DATE)", id, id);
        String message = due.stream().map(d -> "Your drug license " + d.get("no") + " is valid till " + d.get("till")
                + ". Please renew it.").collect(Collectors.joining("\n"));
        return due.isEmpty() ? fail("") : ok(null, message);
    }
}
