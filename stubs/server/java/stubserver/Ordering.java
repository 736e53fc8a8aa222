package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of ordering: products for the cart, placing orders, order tracking and the customer's reports. */
final class Ordering {

    private Ordering() {
    }

    /** Stock of a product in one branch (parameter 1) and whether it is there, elsewhere or nowhere (parameter 2). */
    private static final String STOCK = "COALESCE((SELECT SUM(s.fld_qty) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id"
            + " AND CAST(s.fld_BrchId AS VARCHAR) = ?), 0) AS stock_quantity, CASE WHEN EXISTS (SELECT 1 FROM stock s"
            + " WHERE s.fld_prod_id = p.fld_prod_id AND CAST(s.fld_BrchId AS VARCHAR) = ? AND s.fld_qty > 0) THEN 'AVAILABLE'"
            + " WHEN EXISTS (SELECT 1 FROM stock s WHERE s.fld_prod_id = p.fld_prod_id AND s.fld_qty > 0) THEN 'OTHER BRANCH'"
            + " ELSE 'NOT AVAILABLE' END AS stock_var";

    /** A product row in the shape of the order screens' lists; STOCK's two branch parameters come first. */
    private static final String PRODUCT = "SELECT " + STOCK + ", p.fld_prod_id, p.fld_prod_code, p.fld_prod_name,"
            + " COALESCE(c.fld_comp_name, '') AS fld_comp_name, COALESCE(c.fld_comp_name, '') AS fld_nik_name, p.fld_unit_mesure,"
            + " COALESCE(CAST(p.fld_dgroup_id AS VARCHAR), '') AS fld_dgroup_id, COALESCE(g.fld_dgroup_name, '') AS fld_dgroup_name,"
            + " p.fld_rate, p.fld_mrp AS mrp, p.fld_scheme_given AS scheme, p.fld_case_pack, p.fld_box_pack, p.fld_cat_name,"
            + " COALESCE(g.fld_dgroup_info, '') AS fld_dgroup_info, p.fld_PMfg, p.fld_image, p.fld_gift_photo, p.fld_product_type,"
            + " p.fld_product_category, p.fld_net_rate, p.fld_gift_details, p.fld_buy_qty,"
            + " COALESCE(CAST(p.fld_valid_till AS VARCHAR), '') AS fld_valid_till, p.fld_cd, p.fld_net_margin, p.fld_freeqty,"
            + " p.fld_cat_name AS therapeuticCategory, p.fld_vat AS GST, p.fld_vat AS vat, p.fld_product_photo, p.fld_schedule,"
            + " CAST(ROUND((p.fld_mrp - p.fld_rate) * 100 / p.fld_mrp, 2) AS DECIMAL(6,2)) AS RMPercentage, p.fld_net_rate AS NPTR,"
            + " p.fld_npr FROM product p LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id"
            + " LEFT JOIN drug_group g ON g.fld_dgroup_id = p.fld_dgroup_id WHERE p.fld_prod_status = '1'";

    /** A page of 20 from offset vlimit. */
    private static final String PAGE = " LIMIT 20 OFFSET ?";

    /** The lines of one order with the order's header on each. */
    private static final String ORDER_LINES = "SELECT o.fld_order_id, p.fld_prod_name, l.fld_qty, l.fld_rate, l.fld_mrp, l.fld_free,"
            + " l.fld_amount, l.fld_remark, p.fld_unit_mesure, l.fld_scheme AS fld_scheme_given, COALESCE(c.fld_comp_name, '') AS fld_nik_name,"
            + " FORMATDATETIME(o.fld_order_date, 'yyyy-MM-dd') AS fld_date, o.OrderNo AS fld_order_no, b.fld_branch_name, o.fld_total,"
            + " (SELECT SUM(x.fld_qty) FROM order_line x WHERE x.fld_order_id = o.fld_order_id) AS fld_total_qty,"
            + " o.fld_delivery_option, o.fld_other_delivery FROM orders o JOIN order_line l ON l.fld_order_id = o.fld_order_id"
            + " JOIN product p ON p.fld_prod_id = l.fld_prod_id LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id"
            + " LEFT JOIN branch b ON b.fld_branch_id = o.fld_branch_id WHERE CAST(o.fld_order_id AS VARCHAR) = ? ORDER BY l.fld_line_id";

    /** Ledger rows of a customer with their balance (amount less received and credit-note amounts). */
    private static final String LEDGER = "SELECT fld_InvType, fld_Prefix, fld_InvNo, FORMATDATETIME(fld_InvDate, 'yyyy-MM-dd') AS fld_InvDate,"
            + " fld_InvAmt, fld_RecdAmt, fld_InvAmt - fld_RecdAmt - fld_CNAmt AS fld_Balance FROM ledger"
            + " WHERE CAST(fld_cust_id AS VARCHAR) = ? AND fld_InvType = ?";

    static void register(StubServer s) {
        // The branches a customer may order from, his own first.
        s.on("get_all_branches", r -> r.db.rows("SELECT b.fld_branch_id, b.fld_branch_name FROM branch b ORDER BY CASE WHEN b.fld_branch_id ="
                + " (SELECT c.fld_branch_id FROM customer c WHERE CAST(c.fld_cust_id AS VARCHAR) = ?) THEN 0 ELSE 1 END, b.fld_branch_id",
                r.f("customerId")));
        s.on("autocomplete_product_search", Ordering::search);
        s.on("getOrderAssistanceProduct", Ordering::assistance);
        // The quantity schemes of a product (the order screens send the product id); without one (the customer's
        // special-scheme list) every special-scheme product with its own buy/free quantities.
        s.on("list_special_scheme", r -> r.f("productItemDetailId").isEmpty()
                ? r.db.rows("SELECT fld_prod_id AS fld_product_id, fld_buy_qty AS fld_prod_qty, fld_mrp, fld_freeqty AS fld_free_qty,"
                + " fld_scheme_given AS fld_scheme, fld_prod_name FROM product WHERE fld_prod_status = '1'"
                + " AND fld_product_type = 'Special Scheme' ORDER BY fld_prod_name")
                : r.db.rows("SELECT s.fld_product_id, s.fld_prod_qty, p.fld_mrp, s.fld_free_qty, s.fld_scheme,"
                + " p.fld_prod_name FROM qty_scheme s JOIN product p ON p.fld_prod_id = s.fld_product_id"
                + " WHERE CAST(s.fld_product_id AS VARCHAR) = ? ORDER BY s.fld_prod_qty", r.f("productItemDetailId")));
        s.on("place_order", Ordering::placeOrder);
        // The customer's orders not yet delivered, with invoice, dispatch and short-supply state. The order and
        // invoice dates come as "yyyy-MM-dd 00:00:00" (no invoice: all zeros), which both tracking screens turn into
        // dd-MM-yyyy; the dispatch and status times to the second.
        s.on("get_pending_order", r -> r.db.rows("SELECT o.fld_order_id, o.OrderNo AS fld_order_no,"
                + " FORMATDATETIME(o.fld_order_date, 'yyyy-MM-dd') || ' 00:00:00' AS fld_date,"
                + " COALESCE(FORMATDATETIME(i.fld_InvDate, 'yyyy-MM-dd') || ' 00:00:00', '0000-00-00 00:00:00') AS InvDate,"
                + " COALESCE(i.fld_InvNo, '') AS InvNo, COALESCE(CAST(i.fld_InvAmt AS VARCHAR), '0') AS InvAmt, o.fld_total,"
                + " o.fld_status AS orderStatus, COALESCE(b.fld_name, '') AS Dman, COALESCE(b.fld_mobile, '') AS Mobile,"
                + " COALESCE(FORMATDATETIME(d.DUpdate, 'yyyy-MM-dd HH:mm:ss'), '') AS DUpdate,"
                + " FORMATDATETIME(COALESCE(o.fld_status_date, o.fld_order_date), 'yyyy-MM-dd HH:mm:ss') AS LUpdate,"
                + " CASE WHEN EXISTS (SELECT 1 FROM order_line l WHERE l.fld_order_id = o.fld_order_id"
                + " AND l.fld_billed_qty < l.fld_qty) THEN 1 ELSE 0 END AS isShortOrder FROM orders o"
                + " LEFT JOIN ledger i ON i.fld_order_id = o.fld_order_id AND i.fld_InvType = 'Sale'"
                + " LEFT JOIN dispatch d ON d.fld_order_id = o.fld_order_id LEFT JOIN delivery_boy b ON b.fld_dman_id = d.fld_dman_id"
                + " WHERE CAST(o.fld_cust_id AS VARCHAR) = ? AND o.fld_status NOT IN ('Delivered', 'Cancelled') ORDER BY o.fld_order_date DESC",
                r.f("cust_id")));
        // An order's lines.
        s.on("get_customer_order_details", r -> r.db.rows(ORDER_LINES, r.f("order_id")));
        // The lines billed short.
        s.on("get_customer_short_order", r -> r.db.rows("SELECT p.fld_prod_name AS product_name, l.fld_rate AS rate,"
                + " l.fld_qty AS original_qty, l.fld_billed_qty AS billed_qty, l.fld_qty - l.fld_billed_qty AS short_qty,"
                + " l.fld_free AS free, p.fld_unit_mesure AS packing FROM order_line l JOIN orders o ON o.fld_order_id = l.fld_order_id"
                + " JOIN product p ON p.fld_prod_id = l.fld_prod_id WHERE (CAST(o.fld_order_id AS VARCHAR) = ? OR o.OrderNo = ?)"
                + " AND l.fld_billed_qty < l.fld_qty ORDER BY l.fld_line_id", r.f("order_id"), r.f("order_no")));
        // The outstanding report, and its PDF mailed.
        s.on("customer_outstanding_report", Ordering::outstanding);
        s.on("customer_outstanding_pdf.php", r -> mail(r, r.f("cust_id"), "Outstanding report"));
        // Credit and debit notes with a balance left (non adjusted), without (adjusted), or all.
        for (String[] note : new String[][]{{"credit", "Credit Note"}, {"debit", "Debit Note"}}) {
            s.on("fetch_" + note[0] + "_nonadjusted", r -> r.db.rows(LEDGER + " AND fld_InvAmt - fld_RecdAmt - fld_CNAmt > 0"
                    + " ORDER BY fld_InvDate DESC", r.f("user_id"), note[1]));
            s.on("fetch_" + note[0] + "_adjusted", r -> r.db.rows(LEDGER + " AND fld_InvAmt - fld_RecdAmt - fld_CNAmt <= 0"
                    + " ORDER BY fld_InvDate DESC", r.f("user_id"), note[1]));
            s.on("fetch_" + note[0] + "_all", r -> r.db.rows(LEDGER + " ORDER BY fld_InvDate DESC", r.f("user_id"), note[1]));
        }
        // The customer's dispatched orders; a delivered one is "confirmed".
        s.on("get_deliveryBoy_for_customer", r -> r.db.rows("SELECT o.fld_order_id, o.OrderNo, d.DUpdate, o.fld_total, c.fld_PartyName,"
                + " c.fld_add1, c.fld_add2, c.fld_mobile, c.fld_cust_id, CASE WHEN d.fld_status IN ('Delivered', 'confirmed')"
                + " THEN 'confirmed' ELSE LOWER(d.fld_status) END AS fld_order_status FROM dispatch d"
                + " JOIN orders o ON o.fld_order_id = d.fld_order_id JOIN customer c ON c.fld_cust_id = o.fld_cust_id"
                + " WHERE CAST(o.fld_cust_id AS VARCHAR) = ? ORDER BY d.DUpdate DESC", r.f("cust_id")));
        // Products added in the last 30 days, newest first.
        s.on("get_new_products", r -> r.db.rows(PRODUCT + " AND p.fld_added_date >= DATEADD(DAY, -30, CURRENT_DATE)"
                + " ORDER BY p.fld_added_date DESC, p.fld_prod_id" + PAGE, "", "", offset(r)));
        // The customer's invoiced products not bought again, by days since the last purchase.
        s.on("getNonMovingItems", r -> {
            List<Map<String, Object>> items = nonMoving(r);
            List<Map<String, Object>> periods = new ArrayList<>();
            for (int[] p : PERIODS) {
                int count = 0;
                BigDecimal amt = BigDecimal.ZERO;
                for (Map<String, Object> i : items) {
                    int days = Integer.parseInt((String) i.get("fld_day_diff"));
                    if (days >= p[0] && (p[1] < 0 || days <= p[1])) {
                        count++;
                        amt = amt.add(new BigDecimal((String) i.get("amt")));
                    }
                }
                periods.add(map("title", p[1] < 0 ? "Above " + p[0] : p[0] + "-" + p[1], "count", count, "amt", amt));
            }
            return ok(map("table_data", items, "periods", r.f("title").isEmpty() ? periods : List.of()));
        });
        // The PDF is recorded, then served under its file name.
        s.on("getNonMovingItemsPDF", r -> {
            List<Map<String, Object>> items = nonMoving(r);
            long id = r.db.insert("INSERT INTO report_pdf (fld_report, fld_cust_id, fld_rows) VALUES ('non_moving', ?, ?)",
                    r.f("customer_id"), items.size());
            String file = "non_moving_" + id + ".pdf";
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> i : items) lines.add(i.get("product_name") + "   " + i.get("fld_day_diff") + " days   " + i.get("amt"));
            r.db.update("INSERT INTO uploaded_file VALUES (?, ?)", file, Pdf.of("Non-moving items " + r.f("title"), lines));
            return ok(map("folder", "reports", "fileName", file));
        });
        s.on("getCustomersPurchaseReport", Ordering::purchaseReport);
        // The customers who bought a product in the period (a customer sees himself), and their order lines.
        s.on("getCustomerProductWisePurchaseReport", r -> ok(r.db.rows("SELECT c.fld_PartyName, c.fld_cust_code, c.fld_add1, c.fld_add2,"
                + " c.fld_landmark, c.fld_dist, CAST(SUM(l.fld_amount) AS VARCHAR) AS fld_Amt, CAST(COUNT(DISTINCT o.fld_order_id) AS VARCHAR)"
                + " AS fld_InvNo, c.fld_cust_code AS fld_LedId_Party, FORMATDATETIME(MAX(o.fld_order_date), 'dd-MM-yyyy') AS fld_InvDate,"
                + " CAST(MIN(o.fld_branch_id) AS VARCHAR) AS fld_BrchId, c.fld_cust_id" + PURCHASES + " GROUP BY c.fld_cust_id,"
                + " c.fld_PartyName, c.fld_cust_code, c.fld_add1, c.fld_add2, c.fld_landmark, c.fld_dist ORDER BY c.fld_PartyName",
                purchaseArgs(r))));
        s.on("customerProductPurchaseDetail", r -> ok(r.db.rows("SELECT COALESCE(i.fld_InvNo, o.OrderNo) AS fld_InvNo,"
                + " COALESCE(i.fld_Prefix, 'SO') AS fld_Prefix, FORMATDATETIME(o.fld_order_date, 'yyyy-MM-dd') AS fld_InvDate,"
                + " p.fld_prod_name, p.fld_prod_code, l.fld_rate AS fld_Rate, l.fld_qty AS fld_Qty, l.fld_free AS fld_SchQty,"
                // The line's scheme "buy+free" as a percentage of free on bought (5+1: 20.00); none: 0.
                + " CASE WHEN REGEXP_LIKE(l.fld_scheme, '^0*[1-9][0-9]*\\+[0-9]+$') THEN CAST(ROUND(CAST(SUBSTRING(l.fld_scheme,"
                + " LOCATE('+', l.fld_scheme) + 1) AS DECIMAL(10,2)) * 100 / CAST(SUBSTRING(l.fld_scheme, 1, LOCATE('+', l.fld_scheme) - 1)"
                + " AS INT), 2) AS DECIMAL(6,2)) ELSE 0 END AS fld_Sch_Per, p.fld_cd AS fld_CD_Per, p.fld_vat AS fld_VAT_Per,"
                + " p.fld_vat AS GST_tax,"
                + " CAST(ROUND(l.fld_amount * p.fld_vat / 100, 2) AS DECIMAL(12,2)) AS gst_tax_amt, l.fld_amount AS fld_Amt, c.fld_PartyName,"
                + " c.fld_add1, c.fld_add2, c.fld_landmark, c.fld_dist" + PURCHASES + " ORDER BY o.fld_order_date",
                purchaseArgs(r))));
    }

    /** Periods of the non-moving report in days since the last purchase (-1: no upper end). */
    static final int[][] PERIODS = {{0, 30}, {31, 60}, {61, 90}, {91, -1}};

    /** The customer's invoiced products with the last invoice of each; with from (and to), those in that period only. */
    static List<Map<String, Object>> nonMoving(StubServer.Req r) throws Exception {
        int from = r.f("from").matches("\\d+") ? Integer.parseInt(r.f("from")) : 0;
        int to = r.f("to").matches("\\d+") ? Integer.parseInt(r.f("to")) : Integer.MAX_VALUE;
        return r.db.rows("SELECT p.fld_prod_name AS product_name, p.fld_unit_mesure AS product_packing, COALESCE(c.fld_comp_name, '')"
                + " AS comp_name, COALESCE((SELECT CONCAT('B', MIN(s.fld_ItemDetailId)) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id), '')"
                + " AS batch_no, COALESCE((SELECT CAST(MIN(s.fld_expiry_date) AS VARCHAR) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id), '')"
                + " AS exp_date, i.fld_InvNo AS invoice_no, CAST(i.fld_InvDate AS VARCHAR) AS inv_date, CAST(l.fld_billed_qty AS VARCHAR) AS qty,"
                + " l.fld_rate AS rate, l.fld_mrp AS mrp, l.fld_rate * l.fld_billed_qty AS amt,"
                + " CAST(DATEDIFF(DAY, i.fld_InvDate, CURRENT_DATE) AS VARCHAR) AS fld_day_diff FROM ledger i"
                + " JOIN order_line l ON l.fld_order_id = i.fld_order_id JOIN product p ON p.fld_prod_id = l.fld_prod_id"
                + " LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id WHERE i.fld_InvType = 'Sale' AND CAST(i.fld_cust_id AS VARCHAR) = ?"
                + " AND NOT EXISTS (SELECT 1 FROM ledger j JOIN order_line m ON m.fld_order_id = j.fld_order_id WHERE j.fld_InvType = 'Sale'"
                + " AND j.fld_cust_id = i.fld_cust_id AND m.fld_prod_id = l.fld_prod_id AND j.fld_InvDate > i.fld_InvDate)"
                + " AND DATEDIFF(DAY, i.fld_InvDate, CURRENT_DATE) BETWEEN ? AND ? ORDER BY i.fld_InvDate, p.fld_prod_name",
                r.f("customer_id"), from, to);
    }

    /** Order lines of a product in a period (dd-MM-yyyy), of one customer unless none is given, of one branch unless "ALL" or none. */
    private static final String PURCHASES = " FROM order_line l JOIN orders o ON o.fld_order_id = l.fld_order_id JOIN customer c"
            + " ON c.fld_cust_id = o.fld_cust_id JOIN product p ON p.fld_prod_id = l.fld_prod_id"
            + " LEFT JOIN ledger i ON i.fld_order_id = o.fld_order_id AND i.fld_InvType = 'Sale' WHERE CAST(l.fld_prod_id AS VARCHAR) = ?"
            + " AND CAST(o.fld_order_date AS DATE) BETWEEN PARSEDATETIME(?, 'dd-MM-yyyy') AND PARSEDATETIME(?, 'dd-MM-yyyy')"
            + " AND (? = '' OR CAST(o.fld_cust_id AS VARCHAR) = ?) AND (? IN ('', 'ALL') OR CAST(o.fld_branch_id AS VARCHAR) = ?)";

    /** The screen picks a product by its item detail id (a stock row): its product. */
    static Object[] purchaseArgs(StubServer.Req r) throws Exception {
        String cust = r.f("customerId"), branch = r.f("branchId");
        Object product = r.db.value("SELECT fld_prod_id FROM stock WHERE CAST(fld_ItemDetailId AS VARCHAR) = ?", r.f("productId"));
        return new Object[]{product == null ? r.f("productId") : product, r.f("fromDate"), r.f("toDate"), cust, cust, branch, branch};
    }

    /**
     * A customer's purchases (his orders) month by month for three years, with the totals,
     * growth and growth percentage. Yearly: the financial years (April to March) starting in
     * searchYear and the two before; MAT: the twelve months up to searchMonth of searchYear and
     * the two twelve-month spans before.
     */
    static Object purchaseReport(StubServer.Req r) throws Exception {
        if (!r.f("searchYear").matches("\\d{4}")) return fail("Please select a year");
        int year = Integer.parseInt(r.f("searchYear"));
        boolean mat = "MAT".equals(r.f("reportType"));
        java.time.YearMonth first = mat ? java.time.YearMonth.of(year, Integer.parseInt(r.f("searchMonth"))).minusMonths(11)
                : java.time.YearMonth.of(year, 4);
        List<Map<String, Object>> rows = new ArrayList<>();
        long[] totals = new long[3];
        for (int m = 0; m < 12; m++) {
            long[] v = new long[3];
            String[] label = new String[3];
            for (int y = 0; y < 3; y++) {
                java.time.YearMonth ym = first.plusMonths(m).minusYears(y);
                Object sum = r.db.value("SELECT COALESCE(SUM(fld_total), 0) FROM orders WHERE CAST(fld_cust_id AS VARCHAR) = ?"
                        + " AND YEAR(fld_order_date) = ? AND MONTH(fld_order_date) = ?", r.f("customerId"), ym.getYear(), ym.getMonthValue());
                v[y] = Math.round(Double.parseDouble((String) sum));
                totals[y] += v[y];
                label[y] = ym.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH) + "-" + ym.getYear();
            }
            rows.add(map("fld_month", first.plusMonths(m).getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH),
                    "month", map("currentYear", v[0], "monthyear_current", label[0], "lastYear", v[1], "monthyear_last", label[1],
                            "lastToYear", v[2], "monthyear_lastTo", label[2])));
        }
        rows.add(map("fld_month", "total", "total", map("currentYearTotal", totals[0], "lastYearTotal", totals[1], "lastToYearTotal", totals[2])));
        rows.add(map("fld_month", "growth", "growth", map("currentYearGrowth", String.valueOf(totals[0] - totals[1]),
                "lastYearGrowth", String.valueOf(totals[1] - totals[2]))));
        rows.add(map("fld_month", "growth_percentage", "growth_percentage", map("currentYearPerc", percent(totals[0], totals[1]),
                "lastYearPerc", percent(totals[1], totals[2]))));
        return ok(rows);
    }

    static String percent(long now, long before) {
        return before == 0 ? "0%" : String.format(java.util.Locale.ENGLISH, "%.2f%%", (now - before) * 100.0 / before);
    }

    static int offset(StubServer.Req r) {
        String v = r.f("vlimit");
        return v.matches("\\d+") ? Integer.parseInt(v) : 0;
    }

    /** Name search; with isGeneric "true", the generic products of the drug group instead. */
    static Object search(StubServer.Req r) throws Exception {
        String branch = r.f("branch_id");
        if ("true".equals(r.f("isGeneric"))) {
            return r.db.rows(PRODUCT + " AND p.fld_product_category = 'Generic' AND CAST(p.fld_dgroup_id AS VARCHAR) = ?"
                    + " ORDER BY p.fld_prod_name" + PAGE, branch, branch, r.f("drugGroupId"), offset(r));
        }
        return r.db.rows(PRODUCT + " AND LOWER(p.fld_prod_name) LIKE ? ORDER BY p.fld_prod_name" + PAGE, branch, branch,
                "%" + r.f("product_name").toLowerCase() + "%", offset(r));
    }

    /**
     * Fast-moving products (the most ordered by everybody), or with isOrderAssistance "true" the
     * customer's own purchase history (the products he orders most often).
     */
    static Object assistance(StubServer.Req r) throws Exception {
        String branch = r.f("branch_id");
        boolean own = "true".equals(r.f("isOrderAssistance"));
        String ordered = "(SELECT COALESCE(SUM(" + (own ? "1" : "l.fld_qty") + "), 0) FROM order_line l JOIN orders o"
                + " ON o.fld_order_id = l.fld_order_id WHERE l.fld_prod_id = p.fld_prod_id"
                + (own ? " AND CAST(o.fld_cust_id AS VARCHAR) = ?" : "") + ")";
        // Of two products he ordered as often, the one he ordered more of comes first.
        String more = own ? " (SELECT COALESCE(SUM(l.fld_qty), 0) FROM order_line l JOIN orders o ON o.fld_order_id = l.fld_order_id"
                + " WHERE l.fld_prod_id = p.fld_prod_id AND CAST(o.fld_cust_id AS VARCHAR) = ?) DESC," : "";
        String sql = PRODUCT + " AND " + ordered + " > 0 ORDER BY " + ordered + " DESC," + more + " p.fld_prod_name" + PAGE;
        return own ? r.db.rows(sql, branch, branch, r.f("customerId"), r.f("customerId"), r.f("customerId"), offset(r))
                : r.db.rows(sql, branch, branch, offset(r));
    }

    /**
     * Stores the order of the cart (order_details: the tbl_order rows by column name) and
     * answers its number.
     */
    static Object placeOrder(StubServer.Req r) throws Exception {
        String custId = r.f("cust_id");
        if (r.db.value("SELECT fld_cust_id FROM customer WHERE CAST(fld_cust_id AS VARCHAR) = ?", custId) == null) {
            return map("status", "error", "message", "Unknown customer");
        }
        Object branch = r.db.value("SELECT fld_branch_id FROM branch WHERE CAST(fld_branch_id AS VARCHAR) = ?", r.f("branch_id"));
        if (branch == null) return map("status", "error", "message", "Please select a branch");
        JsonArray lines;
        try {
            lines = JsonParser.parseString(r.f("order_details")).getAsJsonArray();
        } catch (RuntimeException e) {
            lines = new JsonArray();
        }
        if (lines.isEmpty()) return map("status", "error", "message", "No products in the order");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines) total = total.add(number(e.getAsJsonObject(), "fld_total"));
        long id = r.db.insert("INSERT INTO orders (fld_cust_id, fld_branch_id, fld_total, fld_status, fld_delivery_option,"
                        + " fld_other_delivery, fld_order_placed_by, fld_placed_by_type, fld_placed_by_id) VALUES (?, ?, ?, 'Pending', ?, ?, ?, ?, ?)",
                Integer.parseInt(custId), branch, total, r.f("delivery_option"), r.f("other_delivery"), r.f("order_placed_by"),
                r.f("login_type"), r.f("user_id").matches("\\d+") ? Integer.valueOf(r.f("user_id")) : null);
        String orderNo = "SO-" + (1000 + id);
        r.db.update("UPDATE orders SET OrderNo = ? WHERE fld_order_id = ?", orderNo, id);
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            r.db.update("INSERT INTO order_line (fld_order_id, fld_prod_id, fld_qty, fld_free, fld_rate, fld_mrp, fld_amount, fld_remark,"
                            + " fld_scheme) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, number(l, "fld_product_id").intValue(),
                    number(l, "fld_quantity").intValue(), number(l, "fld_free").intValue(), number(l, "fld_rate"), number(l, "fld_mrp"),
                    number(l, "fld_total"), text(l, "fld_remark"), text(l, "fld_scheme"));
        }
        return map("status", "success", "order_no", orderNo, "message", "Order placed");
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static BigDecimal number(JsonObject o, String key) {
        String v = text(o, key).trim();
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** Open invoices with overdue days; each row also carries the totals. */
    static Object outstanding(StubServer.Req r) throws Exception {
        List<Map<String, Object>> rows = r.db.rows("SELECT i.fld_Prefix, i.fld_InvNo, i.fld_Ref, i.fld_InvAmt, i.fld_CNAmt, i.fld_RecdAmt,"
                + " i.fld_InvAmt - i.fld_RecdAmt - i.fld_CNAmt AS fld_Balance, b.fld_BNick AS fld_BrchId,"
                + " FORMATDATETIME(i.fld_InvDate, 'yyyy-MM-dd') AS fld_InvDate, COALESCE(o.OrderNo, '') AS fld_OrderNo,"
                + " COALESCE(FORMATDATETIME(o.fld_order_date, 'yyyy-MM-dd'), '') AS fld_OrderDate,"
                + " COALESCE(FORMATDATETIME(i.fld_DueDate, 'yyyy-MM-dd'), '0000-00-00') AS fld_DueDate,"
                + " CAST(COALESCE(DATEDIFF(DAY, i.fld_DueDate, CURRENT_DATE), 0) AS VARCHAR) AS OD_days FROM ledger i"
                + " LEFT JOIN orders o ON o.fld_order_id = i.fld_order_id LEFT JOIN branch b ON b.fld_branch_id = i.fld_BrchId"
                + " WHERE i.fld_InvType = 'Sale' AND CAST(i.fld_cust_id AS VARCHAR) = ? AND i.fld_InvAmt - i.fld_RecdAmt - i.fld_CNAmt > 0"
                + " ORDER BY i.fld_InvDate", r.f("user_id"));
        BigDecimal total = BigDecimal.ZERO, overdue = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            BigDecimal balance = new BigDecimal((String) row.get("fld_Balance"));
            total = total.add(balance);
            if (Integer.parseInt((String) row.get("OD_days")) > 0) overdue = overdue.add(balance);
        }
        // The totals in whole rupees: the salesman's payment screen reads them as Integer.
        for (Map<String, Object> row : rows) {
            row.put("totalOutstanding", total.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
            row.put("totalOD_Paymet", overdue.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        return rows;
    }

    /** Records a PDF mail to the customer: "success", or "no_mail_address" when he has none. */
    static Object mail(StubServer.Req r, String custId, String subject) throws Exception {
        Object to = r.db.value("SELECT fld_email FROM customer WHERE CAST(fld_cust_id AS VARCHAR) = ?", custId);
        if (to == null || ((String) to).isBlank()) return map("status", "no_mail_address");
        r.db.update("INSERT INTO mail_out (fld_to, fld_subject, fld_cust_id) VALUES (?, ?, ?)", to, subject, Integer.parseInt(custId));
        return map("status", "success");
    }
}
