/*
 * Registers handlers on a StubServer under the endpoint names the app calls, and answers each from
 * database queries through r.db. The product rows are built from the shared PRODUCT query, whose
 * first parameter is a company user id.
 */
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of common screens: login help, registration, password, news, notifications, product search and details. */
final class Common {

    private Common() {
    }

    /** A product in every shape the search, product and brand-option screens read (model.Products and their JSON parsers). */
    private static final String PRODUCT = "SELECT p.*, c.fld_comp_name, COALESCE(g.fld_dgroup_name, '') AS fld_dgroup_name,"
            + " COALESCE(g.fld_dgroup_info, '') AS fld_dgroup_info, p.fld_mrp AS mrp, p.fld_scheme_given AS scheme,"
            + " FORMATDATETIME(p.fld_valid_till, 'dd-MM-yyyy') AS fld_valid_till, p.fld_cat_name AS therapeuticCategory,"
            + " p.fld_vat AS GST, p.fld_npr AS NPTR, p.fld_net_margin AS RMPercentage,"
            + " COALESCE(l.fld_location, '') AS shelfLocation, p.fld_product_photo AS productImages,"
            + " (SELECT MIN(s.fld_ItemDetailId) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id) AS fld_ItemDetailId,"
            + " CASE WHEN p.fld_comp_id = (SELECT u.fld_company_id FROM company_user u WHERE u.fld_cuser_id = NULLIF(?, '')) THEN '1' ELSE '0' END"
            + " AS isProductCompany, FALSE AS isOther FROM product p LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id"
            + " LEFT JOIN drug_group g ON g.fld_dgroup_id = p.fld_dgroup_id LEFT JOIN shelf_location l ON l.fld_prod_id = p.fld_prod_id"
            + " WHERE p.fld_prod_status = '1'";

    /** The product of an item detail (stock row) id, else the id itself taken as a product id: the app sends either under one name. */
    private static final String PRODUCT_OF = "COALESCE((SELECT fld_prod_id FROM stock WHERE fld_ItemDetailId = ?), ?)";

    static void register(StubServer s) {
        // The app store's page of the app (ActSearchMedicineNew's version check reads its softwareVersion).
        s.on("store/apps/details", r -> ("<div itemprop=\"softwareVersion\">" + Session.setting(r, "store_version") + "</div>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        s.on("forget_password", Common::forgetPassword);
        s.on("customer_registration", r -> Session.status(r.db.update("INSERT INTO customer_registration (fld_customer_code,"
                + " fld_customer_name, fld_email, fld_mobile, fld_address, fld_vat_no, fld_drug_license_no1, fld_license_valid_1,"
                + " fld_drug_license_no2, fld_license_valid_2) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                r.f("customer_code"), r.f("customer_name"), r.f("email_id"), r.f("mobile_no"), r.f("address"), r.f("vat_no"),
                r.f("drug_license_no1"), r.f("drug_license_no1_valid"), r.f("drug_license_no2"), r.f("drug_license_no2_valid")) > 0));
        s.on("changepassword", Common::changePassword);
        s.on("get_news", r -> r.db.rows("SELECT fld_news_id, fld_name, fld_date, fld_image, fld_txt_data FROM news"
                + " WHERE fld_status = '1' ORDER BY fld_date DESC"));
        s.on("getNotificationList", r -> ok(r.db.rows("SELECT * FROM notification WHERE userType = ?"
                + " AND notificationReciverId IN ('0', ?) ORDER BY notificationDate DESC LIMIT 50", r.f("loginType"), r.f("userId"))));
        s.on("mobile_get_all_productsNew", Common::search);
        s.on("getCompanywiseProducts", r -> found(r.db.rows(PRODUCT + " AND p.fld_comp_id = ? ORDER BY p.fld_prod_name",
                r.f("company_user_id"), r.f("compId"))));
        s.on("getSimilarProducts", r -> found(r.db.rows(PRODUCT + " AND p.fld_dgroup_id = ? ORDER BY p.fld_prod_name",
                r.f("company_user_id"), r.f("drugGroupId"))));
        s.on("getGenericProduct", Common::brandOptions);
        s.on("get_scheme_productwise", r -> map("result", r.db.rows("SELECT NULLIF(fld_scheme_given, '') AS scheme_given,"
                + " fld_buy_qty, fld_freeqty, fld_valid_till FROM product WHERE fld_prod_id = " + PRODUCT_OF, r.f("prod_id"), r.f("prod_id"))));
        // Staff see each branch's quantity (stock_flag 1) or only whether it is there; customers and guests see the quantity.
        s.on("stock_availability", r -> stock(r, ", CASE WHEN SUM(s.fld_qty) > 0 THEN '1' ELSE '0' END AS stock_flag"));
        s.on("stock_availability_for_customer", r -> stock(r, ""));
        s.on("get_country_ajax", r -> r.db.rows("SELECT fld_country_id, fld_name FROM country ORDER BY fld_name"));
        s.on("send_request_quote_mail", r -> map("status", mail(r, (String) Session.setting(r, "quote_mail"), "Request for quote: " + r.f("product_name"),
                "From " + r.f("full_name") + " (" + r.f("org_name") + ", " + r.f("city") + ", " + r.f("country_name") + "), mobile "
                        + r.f("mob_no") + ", email " + r.f("email") + ", customer type " + r.f("customer_type") + ": qty "
                        + r.f("txt_qty") + ". " + r.f("message")) ? "mail_sent_successfully" : "mail_sending_failed"));
        s.on("get_product_images", r -> r.db.rows("SELECT fld_image FROM product WHERE fld_prod_id = " + PRODUCT_OF
                + " AND fld_image <> '' UNION ALL SELECT fld_product_photo FROM product WHERE fld_prod_id = " + PRODUCT_OF
                + " AND fld_product_photo <> ''", r.f("prod_id"), r.f("prod_id"), r.f("prod_id"), r.f("prod_id")));
        // Also the product lists of the Home tiles (SchemeWiseProductActivity): a category, near expiry or special rate, 20 a page.
        s.on("getProducts", Common::products);
    }

    /** Mails the login details of a user of that type (the spinner index is the login type); "error" for an unknown username. */
    static Object forgetPassword(StubServer.Req r) throws Exception {
        Map<String, Object> user = r.db.row("SELECT l.username, l.password, u.user_email FROM app_login l JOIN v_user u"
                + " ON u.login_type = l.login_type AND u.user_id = l.user_id WHERE l.login_type = ? AND l.username = ?",
                r.f("login_type"), r.f("username"));
        if (user == null) return Session.status(false);
        if (user.get("user_email") == null) return map("status", "no mail");
        mail(r, (String) user.get("user_email"), "Your login details",
                "Username: " + user.get("username") + ", password: " + user.get("password"));
        return Session.status(true);
    }

    /**
     * No mail leaves this code: it only inserts a mail_log row, and it returns true when that
     * insert changed a row.
     */
    static boolean mail(StubServer.Req r, String to, String subject, String body) throws Exception {
        return r.db.update("INSERT INTO mail_log (fld_to, fld_subject, fld_body) VALUES (?, ?, ?)", to, subject, body) > 0;
    }

    /** Checks the old password, then stores the new one (and the new username, when one was sent and is free). */
    static Object changePassword(StubServer.Req r) throws Exception {
        String type = r.f("login_type_1"), id = r.f("id"), username = r.f("username");
        if (r.db.value("SELECT user_id FROM app_login WHERE login_type = ? AND user_id = ? AND password = ?",
                type, id, r.f("oldpassword")) == null) {
            return map("status", "Wrong Password");
        }
        if (!username.isEmpty() && r.db.value("SELECT user_id FROM app_login WHERE login_type = ? AND username = ?"
                + " AND user_id <> ?", type, username, id) != null) {
            return map("status", "not available");
        }
        r.db.update("UPDATE app_login SET password = ?, username = COALESCE(NULLIF(?, ''), username) WHERE login_type = ? AND user_id = ?",
                r.f("newpassword"), username, type, id);
        return Session.status(true);
    }

    /** Medicine search by product name, company name or drug group name (field type). */
    static Object search(StubServer.Req r) throws Exception {
        String like = "%" + r.f("searchText").toLowerCase() + "%";
        switch (r.f("type")) {
            case "Company":
                return found(r.db.rows("SELECT c.fld_comp_id, c.fld_comp_name FROM company c WHERE LOWER(c.fld_comp_name) LIKE ?"
                        + " AND EXISTS (SELECT 1 FROM product p WHERE p.fld_comp_id = c.fld_comp_id) ORDER BY c.fld_comp_name", like));
            case "Drug Group Name":
                return found(r.db.rows("SELECT g.fld_dgroup_id, g.fld_dgroup_name, g.fld_dgroup_info FROM drug_group g"
                        + " WHERE LOWER(g.fld_dgroup_name) LIKE ? ORDER BY g.fld_dgroup_name", like));
            default:
                return found(r.db.rows(PRODUCT + " AND LOWER(p.fld_prod_name) LIKE ? ORDER BY p.fld_prod_name", r.f("company_user_id"), like));
        }
    }

    /** The app shows "No records found" for an empty list; a null result would fail in its parser. */
    static Map<String, Object> found(List<Map<String, Object>> rows) {
        return ok(rows, rows.isEmpty() ? "No records found" : "");
    }

    /**
     * The brands of a drug group with their stock at the branch: optionsFor "generic" the generic ones, "similar" the others,
     * "all" every one; isMostEconomicsBestDeal 2 (Most Economic) cheapest first, 3 (Best Deal) highest margin first.
     */
    static Object brandOptions(StubServer.Req r) throws Exception {
        String filter = switch (r.f("optionsFor")) {
            case "generic" -> " AND p.fld_product_category = 'Generic'";
            case "similar" -> " AND p.fld_product_category <> 'Generic'";
            default -> "";
        };
        String order = switch (r.f("isMostEconomicsBestDeal")) {
            case "2" -> " ORDER BY p.fld_rate";
            case "3" -> " ORDER BY p.fld_net_margin DESC";
            default -> " ORDER BY p.fld_prod_name";
        };
        String branch = r.f("branch_id");
        List<Map<String, Object>> rows = r.db.rows(PRODUCT + " AND p.fld_dgroup_id = ?"
                + " AND p.fld_prod_id <> COALESCE(NULLIF(?, ''), '0')" + filter + order, "", r.f("drugGroupId"), r.f("productId"));
        for (Map<String, Object> p : rows) {
            Object here = r.db.value("SELECT COALESCE(SUM(fld_qty), 0) FROM stock WHERE fld_prod_id = ? AND fld_BrchId = ?",
                    p.get("fld_prod_id"), branch);
            Object all = r.db.value("SELECT COALESCE(SUM(fld_qty), 0) FROM stock WHERE fld_prod_id = ?", p.get("fld_prod_id"));
            boolean atBranch = !branch.isEmpty() && Long.parseLong(here.toString()) > 0;
            p.put("stock_quantity", branch.isEmpty() ? all : here);
            p.put("stock_var", atBranch || (branch.isEmpty() && Long.parseLong(all.toString()) > 0) ? "AVAILABLE"
                    : Long.parseLong(all.toString()) > 0 ? "OTHER BRANCH" : "NOT AVAILABLE");
            p.put("fld_nik_name", r.db.value("SELECT COALESCE(MIN(b.fld_BNick), '') FROM stock s JOIN branch b ON b.fld_branch_id = s.fld_BrchId"
                    + " WHERE s.fld_prod_id = ? AND s.fld_qty > 0", p.get("fld_prod_id")));
        }
        return rows;
    }

    /** Branch-wise quantity of a product; an empty list when no branch holds it. */
    static Object stock(StubServer.Req r, String flag) throws Exception {
        return r.db.rows("SELECT b.fld_branch_name, SUM(s.fld_qty) AS fld_stock_qty" + flag + " FROM stock s"
                + " JOIN branch b ON b.fld_branch_id = s.fld_BrchId WHERE s.fld_prod_id = " + PRODUCT_OF
                + " AND s.fld_qty > 0 GROUP BY b.fld_branch_id, b.fld_branch_name ORDER BY b.fld_branch_id",
                r.f("product_id"), r.f("product_id"));
    }

    static Object products(StubServer.Req r) throws Exception {
        String type = r.f("productType");
        String where = switch (type) {
            case "" -> " AND p.fld_product_category LIKE ?";
            case "Near Expiry" -> " AND EXISTS (SELECT 1 FROM stock s WHERE s.fld_prod_id = p.fld_prod_id AND s.fld_qty > 0"
                    + " AND s.fld_expiry_date <= DATEADD(MONTH, 3, CURRENT_DATE))";
            case "Special Rate" -> " AND p.fld_net_rate < p.fld_rate";
            default -> " AND p.fld_product_type = ?";
        };
        long start = r.f("startLimit").isEmpty() ? 0 : Long.parseLong(r.f("startLimit"));
        String sql = PRODUCT + where + " ORDER BY p.fld_prod_name LIMIT 20 OFFSET ?";
        List<Map<String, Object>> rows = !where.contains("?") ? r.db.rows(sql, "", start)
                : r.db.rows(sql, "", type.isEmpty() ? (r.f("productCategory").isEmpty() ? "%" : r.f("productCategory")) : type, start);
        return rows.isEmpty() && start == 0 ? fail("No products found") : ok(rows);
    }
}
