package stubserver;

import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/**
 * Endpoints of the festival (Mahotsav) screens, under ClassGlobal.BASE_URL_FESTIVAL (mahotsav_app/),
 * and the base_url look-ups those screens use (get_customers, getCompanies). Dates come and go as
 * dd-MM-yyyy, as the screens show them.
 */
final class Festival {

    private Festival() {
    }

    private static final String F = "mahotsav_app/";
    private static final String FOLDER = "festival_reports";

    /** A member with the customer's details, in the shape of model.Customer. */
    private static final String MEMBER = "SELECT m.fld_member_id, m.fld_registration_no, m.fld_LedId_Party, m.fld_mobile_no_1,"
            + " m.fld_mobile_no_2, m.fld_mobile_no_3, m.fld_mobile_no_4, c.fld_cust_id, c.fld_cust_code, c.fld_PartyName,"
            + " c.fld_mobile, c.fld_telephone, c.fld_email, c.fld_landmark, c.fld_dist,"
            + " CONCAT_WS(', ', c.fld_add1, NULLIF(c.fld_add2, ''), c.fld_city) AS fld_customer_address"
            + " FROM fest_member m JOIN customer c ON c.fld_cust_id = m.fld_LedId_Party";

    /** A customer in the shape of model.Customer (fld_branch_code is the branch id the order screen selects). */
    private static final String CUSTOMER = "SELECT c.*, c.fld_branch_id AS fld_branch_code,"
            + " CONCAT_WS(', ', c.fld_add1, NULLIF(c.fld_add2, ''), c.fld_city) AS fld_customer_address FROM customer c";

    /** Festival order lines with their product, order and customer; a company user sees his company's products only. */
    private static final String LINES = " FROM fest_order_detail d JOIN fest_order o ON o.fld_order_id = d.fld_order_id"
            + " JOIN product p ON p.fld_prod_id = d.fld_prod_id JOIN company k ON k.fld_comp_id = p.fld_comp_id"
            + " JOIN customer c ON c.fld_cust_id = o.fld_cust_id"
            + " WHERE (? = '' OR p.fld_comp_id = (SELECT fld_company_id FROM company_user WHERE CAST(fld_cuser_id AS VARCHAR) = ?))";

    static void register(StubServer s) {
        // Members.
        s.on(F + "memberRegistration", Festival::registerMember);
        s.on(F + "getMembersList", r -> {
            String like = "%" + r.f("searchText").trim() + "%";
            List<Map<String, Object>> rows = r.db.rows(MEMBER + " WHERE c.fld_PartyName ILIKE ? OR c.fld_cust_code ILIKE ?"
                    + " OR m.fld_mobile_no_1 ILIKE ? OR m.fld_registration_no ILIKE ? ORDER BY c.fld_PartyName", like, like, like, like);
            return rows.isEmpty() ? fail("No members found") : ok(rows);
        });
        s.on(F + "sendInvitation", r -> {
            Map<String, Object> m = r.db.row(MEMBER + " WHERE m.fld_member_id = ?", r.f("memberId"));
            if (m == null) return fail("No such member");
            String mobiles = String.join(", ", List.of(m.get("fld_mobile_no_1"), m.get("fld_mobile_no_2"), m.get("fld_mobile_no_3"),
                    m.get("fld_mobile_no_4")).stream().map(v -> v == null ? "" : v.toString()).filter(v -> !v.isBlank()).toList());
            String text = "Dear " + m.get("fld_PartyName") + ", you are invited to the Generic Mahotsav. Registration No: "
                    + m.get("fld_registration_no");
            r.db.update("INSERT INTO fest_invitation (fld_member_id, fld_mobiles, fld_message) VALUES (?, ?, ?)",
                    m.get("fld_member_id"), mobiles, text);
            return ok(null, "Invitation sent to " + m.get("fld_PartyName") + " on " + mobiles);
        });
        // Visits.
        s.on(F + "memberVisit", r -> {
            Map<String, Object> m = r.db.row(MEMBER + " WHERE CAST(m.fld_LedId_Party AS VARCHAR) = ?", r.f("LedId_Party").trim());
            if (m == null) return fail("This party is not a registered member");
            r.db.update("INSERT INTO fest_visit (fld_cust_id, fld_sman_id) VALUES (?, ?)", m.get("fld_cust_id"), r.f("salesmanId"));
            return ok(m, "Visit added");
        });
        s.on(F + "getSalesman", r -> ok(r.db.rows("SELECT fld_sman_id, SCode, fld_name, fld_mob_no, fld_email_id FROM salesman"
                + " WHERE fld_name ILIKE ? OR SCode ILIKE ? ORDER BY fld_name", "%" + r.f("searchText") + "%", "%" + r.f("searchText") + "%")));
        s.on(F + "getGenericMahotsavVisitors", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT FORMATDATETIME(CAST(fld_visit_time AS DATE), 'dd-MM-yyyy') AS visit_date, COUNT(*) AS visitors"
                    + " FROM fest_visit WHERE CAST(fld_visit_time AS DATE) BETWEEN ? AND ? AND (? = '' OR CAST(fld_sman_id AS VARCHAR) = ?)"
                    + " GROUP BY FORMATDATETIME(CAST(fld_visit_time AS DATE), 'dd-MM-yyyy') ORDER BY MIN(fld_visit_time)",
                    date(r.f("fromDate")), date(r.f("toDate")), r.f("salesmanId"), r.f("salesmanId"));
            return rows.isEmpty() ? fail("No visits found") : ok(rows);
        });
        s.on(F + "getGenericMahotsavVisitorsDetails", r -> {
            String like = "%" + r.f("searchText").trim() + "%";
            List<Map<String, Object>> rows = r.db.rows("SELECT c.fld_cust_code, c.fld_PartyName, c.fld_landmark, c.fld_dist,"
                    + " CONCAT_WS(', ', c.fld_add1, NULLIF(c.fld_add2, ''), c.fld_city) AS fld_customer_address,"
                    + " FORMATDATETIME(v.fld_visit_time, 'hh:mm a') AS visit_time FROM fest_visit v JOIN customer c ON c.fld_cust_id = v.fld_cust_id"
                    + " WHERE CAST(v.fld_visit_time AS DATE) = ? AND (? = '' OR CAST(v.fld_sman_id AS VARCHAR) = ?)"
                    + " AND (c.fld_PartyName ILIKE ? OR c.fld_cust_code ILIKE ?) ORDER BY v.fld_visit_time",
                    date(r.f("visitDate")), r.f("salesmanId"), r.f("salesmanId"), like, like);
            return rows.isEmpty() ? fail("No visitors found") : ok(rows);
        });
        // Product-wise sale, per company, then per product; the PDF is recorded and served as a file.
        s.on(F + "getProductWiseSaleReport", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT COUNT(DISTINCT d.fld_prod_id) AS totalProducts, SUM(d.fld_amount) AS totalAmount,"
                    + " k.fld_comp_id, k.fld_comp_name" + LINES + " AND (? = '' OR CAST(p.fld_comp_id AS VARCHAR) = ?)"
                    + " AND CAST(o.fld_order_date AS DATE) BETWEEN ? AND ? GROUP BY k.fld_comp_id, k.fld_comp_name ORDER BY k.fld_comp_name",
                    r.f("compUserId"), r.f("compUserId"), r.f("compId"), r.f("compId"), date(r.f("fromDate")), date(r.f("toDate")));
            return rows.isEmpty() ? fail("No sale found") : ok(rows);
        });
        s.on(F + "getProductWiseSaleReportDetails", r -> {
            List<Map<String, Object>> rows = productWise(r);
            return rows.isEmpty() ? fail("No sale found") : ok(rows);
        });
        s.on(F + "getProductWiseSaleReportPDF", r -> {
            List<Map<String, Object>> rows = productWise(r);
            if (rows.isEmpty()) return fail("No sale found");
            String title = "Product wise sale " + r.f("fromDate") + " to " + r.f("toDate");
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                lines.add(row.get("product_name") + "   " + row.get("qty") + "   " + row.get("amount"));
            }
            long id = r.db.insert("INSERT INTO fest_report_file (fld_folder) VALUES (?)", FOLDER);
            String fileName = "product_wise_sale_" + id + ".pdf";
            r.db.update("UPDATE fest_report_file SET fld_file_name = ? WHERE fld_id = ?", fileName, id);
            // The file is fetched from ClassGlobal.imageurl (upload/) + folder + "/" + fileName.
            r.db.update("INSERT INTO uploaded_file VALUES (?, ?)", fileName, Pdf.of(title, lines));
            return ok(map("folder", FOLDER, "fileName", fileName));
        });
        // Company-wise sale by date, then party, order and product.
        s.on(F + "getCompanyWiseSale", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT FORMATDATETIME(CAST(o.fld_order_date AS DATE), 'dd-MM-yyyy') AS order_date,"
                    + " COUNT(DISTINCT o.fld_cust_id) AS totalParty, SUM(d.fld_amount) AS totalAmount" + LINES
                    + " AND CAST(o.fld_order_date AS DATE) BETWEEN ? AND ? AND (? = '' OR CAST(o.fld_cust_id AS VARCHAR) = ?)"
                    + " GROUP BY FORMATDATETIME(CAST(o.fld_order_date AS DATE), 'dd-MM-yyyy') ORDER BY MIN(o.fld_order_date)",
                    r.f("compUserId"), r.f("compUserId"), date(r.f("fromDate")), date(r.f("toDate")), r.f("customerId"), r.f("customerId"));
            return rows.isEmpty() ? fail("No sale found") : ok(rows);
        });
        s.on(F + "getCompanyDateWiseSale", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT c.fld_cust_id, c.fld_cust_code, c.fld_PartyName, c.fld_landmark, c.fld_dist,"
                    + " CONCAT_WS(', ', c.fld_add1, NULLIF(c.fld_add2, ''), c.fld_city) AS fld_customer_address,"
                    + " COUNT(DISTINCT o.fld_order_id) AS totalOrders, SUM(d.fld_amount) AS totalAmount, CAST(? AS VARCHAR) AS order_date" + LINES
                    + " AND CAST(o.fld_order_date AS DATE) = ? AND (? = '' OR CAST(o.fld_cust_id AS VARCHAR) = ?)"
                    + " GROUP BY c.fld_cust_id, c.fld_cust_code, c.fld_PartyName, c.fld_landmark,"
                    + " c.fld_dist, c.fld_add1, c.fld_add2, c.fld_city ORDER BY c.fld_PartyName",
                    r.f("orderDate"), r.f("compUserId"), r.f("compUserId"), date(r.f("orderDate")), r.f("customerId"), r.f("customerId"));
            return rows.isEmpty() ? fail("No sale found") : ok(rows);
        });
        s.on(F + "getCompanyPartyWiseSale", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT o.fld_order_id, o.fld_order_no, SUM(d.fld_qty) AS fld_total_qty,"
                    + " SUM(d.fld_amount) AS fld_total, o.fld_cust_id, FORMATDATETIME(o.fld_order_date, 'dd-MM-yyyy') AS order_date" + LINES
                    + " AND CAST(o.fld_order_date AS DATE) = ? AND CAST(o.fld_cust_id AS VARCHAR) = ?"
                    + " GROUP BY o.fld_order_id, o.fld_order_no, o.fld_cust_id, o.fld_order_date ORDER BY o.fld_order_id",
                    r.f("compUserId"), r.f("compUserId"), date(r.f("orderDate")), r.f("customerId"));
            return rows.isEmpty() ? fail("No order found") : ok(rows);
        });
        s.on(F + "getCompanyProductWiseSale", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT p.fld_prod_name, d.fld_qty, d.fld_rate, d.fld_amount, p.fld_comp_id" + LINES
                    + " AND CAST(o.fld_order_id AS VARCHAR) = ? AND CAST(o.fld_cust_id AS VARCHAR) = ? ORDER BY d.fld_id",
                    r.f("compUserId"), r.f("compUserId"), r.f("orderId"), r.f("customerId"));
            return rows.isEmpty() ? fail("No product found") : ok(rows);
        });
        // The company user's catalogue, customer and branch look-ups, and the order.
        s.on(F + "getCompanyGenericProducts", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT p.fld_prod_id, p.fld_prod_code, p.fld_prod_name, p.fld_comp_id, k.fld_comp_name,"
                    + " COALESCE(p.fld_dgroup_id, 0) AS fld_dgroup_id, g.fld_dgroup_name, g.fld_dgroup_info, p.fld_unit_mesure, p.fld_schedule,"
                    + " p.fld_cat_name, p.fld_product_category, p.fld_product_type, p.fld_rate, p.fld_mrp AS mrp, p.fld_npr, p.fld_vat AS vat,"
                    + " p.fld_vat AS GST, p.fld_net_rate, p.fld_net_margin, p.fld_cd, p.fld_PMfg, p.fld_box_pack, p.fld_case_pack,"
                    + " p.fld_scheme_given AS scheme, p.fld_buy_qty, p.fld_freeqty, p.fld_valid_till, p.fld_gift_details, p.fld_gift_photo,"
                    + " p.fld_image, p.fld_product_photo,"
                    + " (SELECT COALESCE(SUM(s.fld_qty), 0) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id) AS stock_quantity,"
                    + " (SELECT LISTAGG(CAST(s.fld_BrchId AS VARCHAR), ',') FROM stock s WHERE s.fld_prod_id = p.fld_prod_id AND s.fld_qty > 0) AS stockInBranch"
                    + " FROM product p JOIN company k ON k.fld_comp_id = p.fld_comp_id LEFT JOIN drug_group g ON g.fld_dgroup_id = p.fld_dgroup_id"
                    + " WHERE p.fld_prod_status = '1' AND p.fld_product_category = 'Generic'"
                    + " AND p.fld_comp_id = (SELECT fld_company_id FROM company_user WHERE CAST(fld_cuser_id AS VARCHAR) = ?)"
                    + " ORDER BY p.fld_prod_name", r.f("compUserId"));
            return rows.isEmpty() ? fail("No products found") : ok(rows);
        });
        s.on(F + "getCustomersDetails", r -> {
            Map<String, Object> c = r.db.row(CUSTOMER + " WHERE c.fld_cust_code = ? OR CAST(c.fld_cust_id AS VARCHAR) = ?",
                    r.f("cust_code").trim(), r.f("cust_code").trim());
            return c == null ? fail("No customer found for this code") : ok(c);
        });
        // The order screen's branch spinner: position 0 (id 0) is its "select" entry, then the user's branches.
        s.on(F + "getBranches", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(map("fld_branch_id", "0", "fld_branch_name", "Select Branch", "fld_BNick", ""));
            rows.addAll(r.db.rows("SELECT b.* FROM branch b WHERE ? = '' OR LOCATE(CONCAT(',', b.fld_branch_id, ','), (SELECT CONCAT(',', branches, ',')"
                    + " FROM company_user WHERE CAST(fld_cuser_id AS VARCHAR) = ?)) > 0"
                    + " ORDER BY b.fld_branch_id", r.f("compUserId"), r.f("compUserId")));
            return ok(rows);
        });
        s.on(F + "placeOrder", Festival::placeOrder);
        // base_url look-ups of the festival screens: getCompanies is Admin.java's, get_customers Customer.java's.
    }

    /** Registers a customer (LedId_Party) once, with the mobile numbers sent; the first one is required. */
    static Object registerMember(StubServer.Req r) throws Exception {
        String party = r.f("LedId_Party").trim();
        if (r.db.value("SELECT fld_cust_id FROM customer WHERE CAST(fld_cust_id AS VARCHAR) = ?", party) == null) {
            return fail("Please select a valid customer");
        }
        if (r.f("mobile_no_1").isBlank()) return fail("Please enter mobile no");
        Object regNo = r.db.value("SELECT fld_registration_no FROM fest_member WHERE CAST(fld_LedId_Party AS VARCHAR) = ?", party);
        if (regNo != null) return fail("Customer is already registered. Registration No: " + regNo);
        long id = r.db.insert("INSERT INTO fest_member (fld_LedId_Party, fld_mobile_no_1, fld_mobile_no_2, fld_mobile_no_3, fld_mobile_no_4)"
                + " VALUES (?, ?, ?, ?, ?)", party, r.f("mobile_no_1").trim(), r.f("mobile_no_2").trim(), r.f("mobile_no_3").trim(),
                r.f("mobile_no_4").trim());
        String no = String.format("GM-%04d", id);
        r.db.update("UPDATE fest_member SET fld_registration_no = ? WHERE fld_member_id = ?", no, id);
        return ok(no, "Member registered successfully. Registration No: " + no);
    }

    private static final Pattern LINE = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** Stores the order and its lines (orderDetails: the cart's tbl_order rows as a JSON array) and answers its number. */
    static Object placeOrder(StubServer.Req r) throws Exception {
        Object cuser = r.db.value("SELECT fld_cuser_id FROM company_user WHERE CAST(fld_cuser_id AS VARCHAR) = ?", r.f("compUserId"));
        if (cuser == null) return fail("Only a company user can place a festival order");
        Object cust = r.db.value("SELECT fld_cust_id FROM customer WHERE CAST(fld_cust_id AS VARCHAR) = ?", r.f("customerId"));
        if (cust == null) return fail("Please select customer");
        List<Map<String, String>> lines = new ArrayList<>();
        Matcher m = LINE.matcher(r.f("orderDetails"));
        while (m.find()) {
            Map<String, String> line = new LinkedHashMap<>();
            Matcher p = PAIR.matcher(m.group());
            while (p.find()) line.put(p.group(1), p.group(2).replaceAll("\\\\(.)", "$1"));
            if (!line.getOrDefault("fld_product_id", "").isEmpty()) lines.add(line);
        }
        if (lines.isEmpty()) return fail("Your Cart Is Empty");
        long id = r.db.insert("INSERT INTO fest_order (fld_cuser_id, fld_cust_id, fld_branch_id, fld_other_transport) VALUES (?, ?, ?, ?)",
                cuser, cust, r.f("branchId").isBlank() ? null : r.f("branchId"), r.f("otherTransport"));
        String no = String.format("FO-%04d", id);
        r.db.update("UPDATE fest_order SET fld_order_no = ? WHERE fld_order_id = ?", no, id);
        for (Map<String, String> l : lines) {
            double qty = num(l.get("fld_quantity")), rate = num(l.get("fld_rate"));
            r.db.update("INSERT INTO fest_order_detail (fld_order_id, fld_prod_id, fld_qty, fld_free, fld_rate, fld_amount, fld_remark)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?)", id, l.get("fld_product_id"), (int) qty, (int) num(l.get("fld_free")), rate,
                    l.containsKey("fld_total") ? num(l.get("fld_total")) : qty * rate, l.getOrDefault("fld_remark", ""));
        }
        return ok(no, "Order placed successfully");
    }

    /**
     * Product lines for a date range, summed per product: of the company user's company (compUserId),
     * of one company (compId) or of all (a blank compId), as getProductWiseSaleReport reads them.
     */
    static List<Map<String, Object>> productWise(StubServer.Req r) throws Exception {
        return r.db.rows("SELECT p.fld_prod_name AS product_name, p.fld_unit_mesure AS packing, p.fld_PMfg AS mfg_by,"
                + " SUM(d.fld_qty) AS qty, MAX(d.fld_rate) AS rate, SUM(d.fld_free) AS free_qty, SUM(d.fld_amount) AS amount,"
                + " (SELECT COALESCE(SUM(s.fld_qty), 0) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id) AS stock,"
                + " (SELECT COALESCE(SUM(s.fld_qty), 0) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id) - SUM(d.fld_qty) AS balanceStock"
                + LINES + " AND (? = '' OR CAST(p.fld_comp_id AS VARCHAR) = ?) AND CAST(o.fld_order_date AS DATE) BETWEEN ? AND ?"
                + " GROUP BY p.fld_prod_id, p.fld_prod_name, p.fld_unit_mesure, p.fld_PMfg ORDER BY p.fld_prod_name",
                r.f("compUserId"), r.f("compUserId"), r.f("compId"), r.f("compId"), date(r.f("fromDate")), date(r.f("toDate")));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A date sent as dd-MM-yyyy (or yyyy-MM-dd); a blank one is today. */
    static Date date(String text) {
        String t = text.trim();
        if (t.isEmpty()) return Date.valueOf(LocalDate.now());
        return Date.valueOf(t.matches("\\d{4}-.*") ? LocalDate.parse(t) : LocalDate.parse(t, DateTimeFormatter.ofPattern("dd-MM-yyyy")));
    }
}
