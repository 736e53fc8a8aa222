/*
 * Registers the salesman and delivery-boy endpoints on the StubServer, and most of them answer
 * with SQL over the stub's tables. Helpers build shared SQL fragments, such as month names and the
 * monthly sale subquery, and turn string columns into BigDecimal sums, percentages and colour
 * flags.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the salesman's and the delivery boy's screens. */
final class Salesman {

    private Salesman() {
    }

    /** A customer in the shape of the customer pickers (fld_cust_name, fld_landmark, fld_branch_code...). */
    private static final String CUSTOMER = "SELECT c.fld_cust_id, c.fld_cust_id AS cust_id, c.fld_cust_code,"
            + " c.fld_PartyName AS fld_cust_name, c.fld_PartyName, COALESCE(c.fld_add1, '') AS fld_add1,"
            + " COALESCE(c.fld_add2, '') AS fld_add2, COALESCE(c.fld_dist, '') AS fld_dist, COALESCE(c.fld_state, '') AS fld_state,"
            + " COALESCE(c.fld_telephone, '') AS fld_telephone, COALESCE(c.fld_mobile, '') AS fld_mobile,"
            + " COALESCE(c.fld_email, '') AS fld_email, COALESCE(c.fld_landmark, '') AS fld_landmark, c.fld_city,"
            + " c.fld_branch_id, b.fld_BNick AS fld_branch_code, '' AS fld_gcm_reg_id,"
            + " (SELECT CAST(COALESCE(SUM(i.fld_InvAmt - i.fld_CNAmt - i.fld_RecdAmt), 0) AS VARCHAR) FROM ledger i"
            + " WHERE i.fld_cust_id = c.fld_cust_id AND i.fld_InvType = 'Sale') AS outstanding"
            + " FROM customer c LEFT JOIN branch b ON b.fld_branch_id = c.fld_branch_id";

    private static final String[] MONTHS = {"apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec", "jan", "feb", "mar"};

    static void register(StubServer s) {
        // ---- ordering: product search, order assistance and the order itself ----

        // ---- accounts: outstanding, credit and debit notes, payment collection ----
        s.on("submitPaymentDetails", Salesman::payment);

        // ---- lists of the salesman ----
        s.on("getPushSaleList", r -> r.db.rows("SELECT s.fld_product_push_sale_id, s.fld_product_id, p.fld_prod_name, p.fld_unit_mesure,"
                + " p.fld_rate, p.fld_mrp, p.fld_PMfg AS fld_DMfg, s.fld_remark, " + scheme("p") + " AS scheme FROM sm_push_sale s"
                + " JOIN product p ON p.fld_prod_id = s.fld_product_id WHERE s.fld_sman_id = ? ORDER BY s.fld_product_push_sale_id", r.f("salesman_id")));
        s.on("getProductwiseIncentive", r -> r.db.rows("SELECT i.fld_product_wise_incentive_id, i.fld_product_id, i.fld_qty,"
                + " i.fld_per_qty_incentive_amt, i.fld_qty * i.fld_per_qty_incentive_amt AS fld_total_incentive_amt, p.fld_prod_name,"
                + " i.fld_period FROM sm_productwise_incentive i JOIN product p ON p.fld_prod_id = i.fld_product_id"
                + " WHERE i.fld_sman_id = ? ORDER BY i.fld_product_wise_incentive_id", r.f("salesman_id")));
        s.on("view_sales_msg", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT m.fld_message, CAST(m.fld_created_date AS DATE) AS fld_created_date"
                    + " FROM message m WHERE m.login_type = '4' AND m.user_id = ? ORDER BY m.fld_created_date DESC, m.fld_msg_id DESC", r.f("user_id"));
            r.db.update("UPDATE message SET fld_read = 1 WHERE login_type = '4' AND user_id = ?", r.f("user_id"));
            return rows;
        });
        s.on("get_salesman_msg_count", r -> Dashboards.messageCount(r, "4"));

        // ---- feedback and complaints ----
        s.on("fetch_salesman_feedback", r -> r.db.rows("SELECT feed_id, fld_full_name, fld_city, fld_mobile, fld_message, fld_email,"
                + " fld_date FROM sm_feedback WHERE fld_sman_id = ? ORDER BY fld_date DESC", r.f("salesman_id")));
        s.on("submit_salesman_feedback", r -> {
            // A complaint needs a cust_id and non-blank details, or false comes back; a missing
            // invoice list still gives one empty element after the split.
            if (r.f("feedback_for").isEmpty() || r.f("message").trim().isEmpty()) return Session.status(false);
            r.db.update("INSERT INTO sm_feedback (fld_sman_id, fld_cust_id, fld_full_name, fld_city, fld_mobile, fld_email, fld_message,"
                    + " fld_mobile_flag) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", r.f("cust_id"), r.f("feedback_for"), r.f("full_name"),
                    r.f("city"), r.f("mob_no"), r.f("email"), r.f("message"), r.f("mobile_flag"));
            return Session.status(true);
        });
        s.on("get_complaints_for_salesman", r -> r.db.rows("SELECT fld_cust_id, fld_complaint_date, COALESCE(fld_invoice_no, '') AS fld_invoice_no,"
                + " COALESCE(CAST(fld_invoice_date AS VARCHAR), '0000-00-00 00:00:00') AS fld_invoice_date, fld_complaint_status,"
                + " fld_complaint_details, CAST(CAST(fld_complaint_date AS DATE) AS VARCHAR) AS fld_updated_date,"
                + " COALESCE(fld_complaint_msg, '') AS fld_complaint_msg,"
                + " COALESCE(CAST(fld_resolved_date AS VARCHAR), '0000-00-00 00:00:00') AS fld_resolved_date, fld_complaint_type_id,"
                + " fld_complaint_type, fld_complaint_no FROM complaint WHERE fld_sman_id = ?"
                + " AND fld_complaint_date >= DATEADD(DAY, -30, CURRENT_TIMESTAMP) ORDER BY fld_complaint_date DESC", r.f("cust_id")));
        s.on("submit_complaint_from_salesman", r -> {
            if (r.f("cust_id").isEmpty() || r.f("comp_details").trim().isEmpty()) return Session.status(false);
            // Ticked invoices come as "NSK/INV-1#NSK/INV-2#"; the complaint keeps them comma separated, dated by the first.
            String invoices = String.join(", ", r.f("invoice_no").split("#"));
            long id = r.db.insert("INSERT INTO complaint (fld_user_type, fld_cust_id, fld_complaint_brnch, fld_added_through,"
                    + " fld_complaint_type_id, fld_complaint_type, fld_invoice_no, fld_invoice_date, fld_complaint_details, fld_sman_id)"
                    + " VALUES ('1', ?, NULLIF(?, ''), 'Salesman', NULLIF(?, ''), ?, ?, (SELECT MIN(CAST(fld_InvDate AS TIMESTAMP))"
                    + " FROM invoice WHERE CONCAT(fld_Prefix, '/', fld_InvNo) = ?), ?, ?)", r.f("cust_id"), r.f("branch_id"), r.f("complaint_type_id"),
                    r.f("complaint_type"), invoices, r.f("invoice_no").split("#")[0], r.f("comp_details"), r.f("salesman_id"));
            // The complaint number is built from the generated key, so it can only be set after
            // the insert; for example, id 7 gives "CMP-7".
            r.db.update("UPDATE complaint SET fld_complaint_no = ? WHERE fld_complaint_id = ?", "CMP-" + id, id);
            return Session.status(true);
        });

        // ---- pin location ----
        s.on("get_customers_after_pin_location", r -> r.db.rows(CUSTOMER.replaceFirst("SELECT ", "SELECT COALESCE(c.fld_latitude, '') AS fld_latitude,"
                + " COALESCE(c.fld_longitude, '') AS fld_longitude, ") + " WHERE c.fld_sman_id = ? ORDER BY CASE WHEN c.fld_latitude IS NULL"
                + " THEN 1E9 ELSE POWER(CAST(c.fld_latitude AS DOUBLE) - CAST(? AS DOUBLE), 2) + POWER(CAST(c.fld_longitude AS DOUBLE) - CAST(? AS DOUBLE), 2) END, c.fld_PartyName",
                r.f("sales_id"), num(r.f("latitude")), num(r.f("longitude"))));
        s.on("get_customers_for_pin_location", r -> r.db.rows("SELECT fld_cust_id AS cust_id, fld_PartyName AS cust_name,"
                + " TRIM(CONCAT(COALESCE(fld_add1, ''), ' ', COALESCE(fld_add2, ''))) AS cust_add FROM customer WHERE fld_sman_id = ?"
                + " AND LOWER(fld_PartyName) LIKE ? ORDER BY fld_PartyName", r.f("salesman_id"), like(r, "cust_name")));
        s.on("get_salesman_visit_remark", r -> r.db.rows("SELECT remark_id, remark FROM sm_visit_remark ORDER BY remark_id"));
        s.on("submit_customer_pin_location", r -> {
            // The visit is logged only when a remark was chosen and the location update matched a
            // customer of this salesman.
            boolean saved = !r.f("remark_id").isEmpty() && r.db.update("UPDATE customer SET fld_latitude = ?, fld_longitude = ?"
                    + " WHERE fld_cust_id = ? AND fld_sman_id = ?", r.f("latitude"), r.f("longitude"), r.f("cust_id"), r.f("salesman_id")) > 0;
            if (saved) r.db.update("INSERT INTO sm_pin_visit (fld_sman_id, fld_cust_id, fld_latitude, fld_longitude, remark_id, remark,"
                    + " description) VALUES (?, ?, ?, ?, ?, ?, ?)", r.f("salesman_id"), r.f("cust_id"), r.f("latitude"), r.f("longitude"),
                    r.f("remark_id"), r.f("remark"), r.f("description"));
            return Session.status(saved);
        });

        // ---- delivery boy: confirm or cancel a dispatched order ----
        s.on("confirmed_order_delivery", r -> {
            String state = "confirmed".equals(r.f("order_status")) ? "Delivered" : "cancelled".equals(r.f("order_status")) ? "Cancelled" : null;
            // Only a row still in 'Dispatched' that belongs to the named delivery boy changes. Any
            // status other than confirmed or cancelled leaves state null and skips the update.
            boolean done = state != null && r.db.update("UPDATE dispatch SET fld_status = ?, fld_remark = ?, fld_latitude = ?,"
                    + " fld_longitude = ?, fld_delivered_date = CURRENT_TIMESTAMP WHERE fld_id = ? AND fld_order_id = ? AND fld_status = 'Dispatched'"
                    + " AND fld_dman_id = (SELECT fld_dman_id FROM delivery_boy WHERE fld_name = ?)", state, r.f("remark"), r.f("latitude"),
                    r.f("longitude"), r.f("fld_id"), r.f("order_id"), r.f("deliveryBoy")) > 0;
            if (done) r.db.update("UPDATE orders SET fld_status = ? WHERE fld_order_id = ?", state, r.f("order_id"));
            return Session.status(done);
        });

        // ---- daily schedule, invoice history and monthly target ----
        s.on("salesman_daily_schedule", Salesman::dailySchedule);
        s.on("salesman_daily_schedule_list", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT c.fld_cust_id, c.fld_PartyName AS fld_cust_name, c.fld_PartyName,"
                    + " COALESCE(c.fld_landmark, '') AS fld_landmark, COUNT(i.fld_inv_id) AS no_of_invoice,"
                    + " COALESCE(SUM(i.fld_InvAmt), 0) AS invoice_amt, s.fld_name AS salesName,"
                    + " CASE WHEN COUNT(i.fld_inv_id) = 0 THEN 'red' ELSE 'green' END AS rwClr, 'customer' AS fld_type"
                    + " FROM customer c JOIN salesman s ON s.fld_sman_id = c.fld_sman_id LEFT JOIN sm_invoice i ON i.fld_cust_id = c.fld_cust_id"
                    + " AND i.fld_InvType = 'INV' AND i.fld_InvDate BETWEEN ? AND ? WHERE c.fld_sman_id = ? AND (? = '' OR c.fld_cust_id = ?)"
                    + " GROUP BY c.fld_cust_id, c.fld_PartyName, c.fld_landmark, s.fld_name ORDER BY c.fld_PartyName",
                    date(r.f("from_date")), date(r.f("to_date")), r.f("salesman_id"), r.f("cust_id"), r.f("cust_id"));
            // Counts and amounts come back as strings. The totals cover every customer row and are
            // copied onto each row.
            long count = rows.stream().mapToLong(m -> Long.parseLong((String) m.get("no_of_invoice"))).sum();
            BigDecimal amount = rows.stream().map(m -> new BigDecimal((String) m.get("invoice_amt"))).reduce(BigDecimal.ZERO, BigDecimal::add);
            rows.forEach(m -> {
                m.put("tot_no_of_invoice", String.valueOf(count));
                m.put("totalInvAmt", amount.toPlainString());
            });
            return rows;
        });
        s.on("salesman_invoice_history", r -> r.db.rows("SELECT fld_OrderNo, fld_OrderDate, fld_InvNo, fld_Prefix, fld_InvDate,"
                + " fld_DueDate, fld_InvAmt AS invAmt FROM sm_invoice WHERE fld_InvType = 'INV' AND fld_sman_id = ? AND fld_cust_id = ?"
                + " AND fld_InvDate BETWEEN ? AND ? ORDER BY fld_InvDate", r.f("salesId"), r.f("custId"), date(r.f("from_date")), date(r.f("to_date"))));
        // Whole rupees: the screen adds the values up with Integer.parseInt.
        s.on("salesman_monthly_target", r -> r.db.rows("SELECT " + monthName("t.fld_month") + " AS fld_month,"
                + " CAST(" + sale("y.fld_start", "t.fld_month - 13") + " AS INT) AS fld_prv_sale, CAST(t.fld_target AS INT) AS fld_target,"
                + " CAST(" + sale("y.fld_start", "t.fld_month - 1") + " AS INT) AS fld_current_sale FROM sm_target t"
                + " JOIN sm_year y ON y.fld_year_id = t.fld_year_id WHERE y.fld_current_year = '1' AND t.fld_other_inc_id = 1"
                + " AND t.fld_sman_id = ? ORDER BY t.fld_month", r.f("user_id")));

        // ---- targets and incentives ----
        s.on("get_year", r -> map("year", r.db.rows("SELECT fld_year_id, fld_year, fld_current_year FROM sm_year ORDER BY fld_year_id")));
        s.on("get_incentive_for", r -> r.db.rows("SELECT fld_incentive_for FROM sm_incentive_for ORDER BY fld_other_inc_id"));
        s.on("get_incentive_slab_other_incentive_for", r -> r.db.rows("SELECT fld_incentive_for, fld_other_inc_id FROM sm_incentive_for"
                + " WHERE fld_kind = 'other' ORDER BY fld_other_inc_id"));
        s.on("get_salesman_incentive_slab", Salesman::incentiveSlab);
        s.on("getSalesmanIncentiveTable", r -> incentiveTable(r, r.f("salesmanId"), r.f("yearId"), "1"));
        s.on("get_salesman_other_target_incentive_table", r -> {
            List<Map<String, Object>> rows = incentiveTable(r, r.f("salesmanId"), r.f("yearId"), incentiveId(r, r.f("incentive_for")));
            BigDecimal target = sum(rows, "targetAmt"), incentive = sum(rows, "incentiveAmt");
            rows.forEach(m -> {
                m.put("monthname", m.get("monthName"));
                m.put("AchievedAmt", m.get("achievedAmt"));
                m.put("total_target", target.toPlainString());
                m.put("total_incentive", incentive.toPlainString());
            });
            return rows;
        });
        s.on("get_salesman_other_target_incentive_details_new", r -> {
            List<Map<String, Object>> rows = incentiveTable(r, r.f("salesmanId"), r.f("yearId"), incentiveId(r, r.f("incentive_for")));
            rows.forEach(m -> {
                BigDecimal target = new BigDecimal((String) m.get("targetAmt")), achieved = new BigDecimal((String) m.get("achievedAmt"));
                m.put("achieveAmt", m.get("achievedAmt"));
                m.put("achievePer", target.signum() == 0 ? "0" : achieved.multiply(BigDecimal.valueOf(100))
                        .divide(target, 2, java.math.RoundingMode.HALF_UP).toPlainString());
            });
            return rows;
        });
        s.on("get_target_incentive_for_salesman", Salesman::targetIncentive);
        s.on("get_overall_incentive_for_salesman", Salesman::overallIncentive);
    }

    // ---- helpers ----

    static String like(StubServer.Req r, String field) {
        return "%" + r.f(field).trim().toLowerCase() + "%";
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A date the app sends as dd-MM-yyyy, d/M/yyyy (the date pickers' text) or yyyy-MM-dd, as yyyy-MM-dd. */
    static String date(String s) {
        Matcher m = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})").matcher(s.trim());
        // Day-first input is reordered, and day and month are padded to two digits. Any other
        // text, including yyyy-MM-dd, is returned trimmed and otherwise unchanged.
        return m.matches() ? String.format("%s-%02d-%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))) : s.trim();
    }

    static String scheme(String p) {
        return "CASE WHEN " + p + ".fld_freeqty > 0 THEN CONCAT(" + p + ".fld_buy_qty, '+', " + p + ".fld_freeqty) ELSE '' END";
    }

    static String monthName(String fyMonth) {
        return "CASE " + fyMonth + " WHEN 1 THEN 'April' WHEN 2 THEN 'May' WHEN 3 THEN 'June' WHEN 4 THEN 'July' WHEN 5 THEN 'August'"
                + " WHEN 6 THEN 'September' WHEN 7 THEN 'October' WHEN 8 THEN 'November' WHEN 9 THEN 'December' WHEN 10 THEN 'January'"
                + " WHEN 11 THEN 'February' ELSE 'March' END";
    }

    /** The salesman's invoiced sale (t.fld_sman_id) in the month that starts `offset` months after `start`. */
    static String sale(String start, String offset) {
        // The month window runs from the start of the offset month up to, but not including, the
        // next one. Offset t.fld_month - 1 is that month of the target year, and t.fld_month - 13
        // is the same month a year earlier.
        return "(SELECT COALESCE(SUM(i.fld_InvAmt), 0) FROM sm_invoice i WHERE i.fld_InvType = 'INV' AND i.fld_sman_id = t.fld_sman_id"
                + " AND i.fld_InvDate >= DATEADD(MONTH, " + offset + ", " + start + ") AND i.fld_InvDate < DATEADD(MONTH, " + offset + " + 1, " + start + "))";
    }

    static BigDecimal sum(List<Map<String, Object>> rows, String key) {
        return rows.stream().map(m -> new BigDecimal(String.valueOf(m.get(key)))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static String incentiveId(StubServer.Req r, String incentiveFor) throws Exception {
        Object id = r.db.value("SELECT fld_other_inc_id FROM sm_incentive_for WHERE fld_incentive_for = ? OR CAST(fld_other_inc_id AS VARCHAR) = ?",
                incentiveFor, incentiveFor);
        return id == null ? "0" : id.toString();
    }

    /** Month rows of one salesman, year and incentive type: target, achieved sale and the incentive earned. */
    static List<Map<String, Object>> incentiveTable(StubServer.Req r, String salesman, String yearId, String incentive) throws Exception {
        return r.db.rows("SELECT CAST(t.fld_month AS VARCHAR) AS srNo, " + monthName("t.fld_month") + " AS monthName, t.fld_target AS targetAmt,"
                + " " + sale("y.fld_start", "t.fld_month - 1") + " AS achievedAmt, CASE WHEN " + sale("y.fld_start", "t.fld_month - 1")
                + " >= t.fld_target THEN t.fld_define_incentive ELSE 0 END AS incentiveAmt, t.fld_define_incentive, t.fld_paid"
                + " FROM sm_target t JOIN sm_year y ON y.fld_year_id = t.fld_year_id WHERE t.fld_sman_id = ? AND y.fld_year_id = ?"
                + " AND t.fld_other_inc_id = ? ORDER BY t.fld_month", salesman, yearId, incentive);
    }

    /** One row with the twelve months' target, achievement, incentive and defined incentive (keys fld_apr_target ...). */
    static Object incentiveSlab(StubServer.Req r) throws Exception {
        Object yearId = r.db.value("SELECT fld_year_id FROM sm_year WHERE fld_year = ?", r.f("year"));
        List<Map<String, Object>> months = incentiveTable(r, r.f("cust_id"), String.valueOf(yearId), incentiveId(r, r.f("incentive_for")));
        // With no target rows the answer is an empty list. Otherwise month i of the rows, ordered
        // by fld_month, is keyed by MONTHS[i], so the first row gets the "apr" keys.
        if (months.isEmpty()) return List.of();
        Map<String, Object> row = map("fld_year", r.f("year"), "fld_incentive_for", r.f("incentive_for"));
        for (int i = 0; i < months.size(); i++) {
            Map<String, Object> m = months.get(i);
            row.put("fld_" + MONTHS[i] + "_target", m.get("targetAmt"));
            row.put("fld_" + MONTHS[i] + "_achievement", m.get("achievedAmt"));
            row.put("fld_" + MONTHS[i] + "_incentive", m.get("incentiveAmt"));
            row.put("fld_" + MONTHS[i] + "_define_incentive", m.get("fld_define_incentive"));
        }
        return List.of(row);
    }

    /** Monthly, quarterly and yearly target against sale (and the sale of the same month a year before) for the slab incentive. */
    static Object targetIncentive(StubServer.Req r) throws Exception {
        List<Map<String, Object>> months = r.db.rows("SELECT " + monthName("t.fld_month") + " AS monthName, " + sale("y.fld_start", "t.fld_month - 13")
                + " AS prevSaleAmt, t.fld_target AS targetAmt, " + sale("y.fld_start", "t.fld_month - 1") + " AS invoice_amt, t.fld_define_incentive"
                + " FROM sm_target t JOIN sm_year y ON y.fld_year_id = t.fld_year_id WHERE t.fld_sman_id = ? AND y.fld_year_id = ?"
                + " AND t.fld_other_inc_id = 1 ORDER BY t.fld_month", r.f("salesman_id"), r.f("year_id"));
        List<Map<String, Object>> quarters = new ArrayList<>();
        BigDecimal[] year = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal[] quarter = new BigDecimal[4];
        BigDecimal yearInc = BigDecimal.ZERO;
        for (int i = 0; i < months.size(); i++) {
            Map<String, Object> m = months.get(i);
            BigDecimal prev = dec(m, "prevSaleAmt"), target = dec(m, "targetAmt"), sale = dec(m, "invoice_amt");
            BigDecimal excess = sale.subtract(target).max(BigDecimal.ZERO);
            // A month earns its defined incentive only when the target is positive and the sale
            // reaches it; a zero target earns nothing.
            BigDecimal inc = sale.compareTo(target) >= 0 && target.signum() > 0 ? dec(m, "fld_define_incentive") : BigDecimal.ZERO;
            m.put("achievePtage", pct(sale, target));
            m.put("growthPtage", pct(sale.subtract(prev), prev));
            m.put("excessTotal", excess.toPlainString());
            m.put("incentiveAmt", inc.toPlainString());
            m.put("rwsClr", sale.compareTo(target) >= 0 ? "green" : "red");
            BigDecimal[] add = {prev, target, sale, excess, inc};
            for (int k = 0; k < 5; k++) year[k] = year[k].add(add[k]);
            m.put("yearlyAchAmt", year[2].toPlainString());
            // The quarter sums restart on the first month of each quarter. Slot 3 adds the
            // incentive (add[4]), not the excess, so a quarter sums previous sale, target, sale
            // and monthly incentive.
            for (int k = 0; k < 4; k++) quarter[k] = (i % 3 == 0 ? BigDecimal.ZERO : quarter[k]).add(add[k == 3 ? 4 : k]);
            if (i % 3 == 2) {
                // A quarter's incentive: the defined monthly incentive once more when the quarter reaches its target.
                BigDecimal quarterInc = quarter[2].compareTo(quarter[1]) >= 0 && quarter[1].signum() > 0 ? dec(m, "fld_define_incentive") : BigDecimal.ZERO;
                yearInc = yearInc.add(quarterInc);
                quarters.add(map("monthName", "Q" + (i / 3 + 1), "quarterlyPrevSaleAmt", quarter[0].toPlainString(),
                        "quarterlyTargetAmt", quarter[1].toPlainString(), "quarterlyAchievedAmt", quarter[2].toPlainString(),
                        "quartAchPtage", pct(quarter[2], quarter[1]), "quartGrwthPtage", pct(quarter[2].subtract(quarter[0]), quarter[0]),
                        "quartExcess", quarter[2].subtract(quarter[1]).max(BigDecimal.ZERO).toPlainString(),
                        "quartMthIncentiveAmt", quarter[3].toPlainString(), "quartQuartAmt", quarterInc.toPlainString(),
                        "yearlyAchAmt", year[2].toPlainString(), "finalYearlyIncAmt", year[4].add(yearInc).toPlainString()));
            }
        }
        Map<String, Object> total = map("finalPrevSale", year[0].toPlainString(), "finalTargetAmt", year[1].toPlainString(),
                "finalAchievAmt", year[2].toPlainString(), "finalAchPtage", pct(year[2], year[1]),
                "quartGrwthPtage", pct(year[2].subtract(year[0]), year[0]), "finalExcessTotal", year[3].toPlainString(),
                "finalMonthlyIncAmt", year[4].toPlainString(), "finalQuarterlyIncAmt", yearInc.toPlainString(),
                "finalTotalIncAmt", year[4].add(yearInc).toPlainString());
        return map("monthly", months, "quarterly", quarters, "yearly", List.of(total));
    }

    /** Per incentive type the twelve months' incentive, quarter and year sums; each row also carries the column totals. */
    static Object overallIncentive(StubServer.Req r) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Slots 0 to 11 total the months from April, slots 12 to 15 the quarters, and slot 16 the
        // year.
        BigDecimal[] col = new BigDecimal[17];
        java.util.Arrays.fill(col, BigDecimal.ZERO);
        for (Map<String, Object> type : r.db.rows("SELECT fld_other_inc_id, fld_incentive_for FROM sm_incentive_for ORDER BY 1")) {
            List<Map<String, Object>> months = incentiveTable(r, r.f("user_id"), r.f("sel_year_id"), String.valueOf(type.get("fld_other_inc_id")));
            if (months.isEmpty()) continue;
            Map<String, Object> row = map("incentive_type", type.get("fld_incentive_for"));
            BigDecimal[] q = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (int i = 0; i < months.size(); i++) {
                BigDecimal inc = dec(months.get(i), "incentiveAmt");
                row.put("fld_" + MONTHS[i] + "_incentive", inc.toPlainString());
                col[i] = col[i].add(inc);
                q[i / 3] = q[i / 3].add(inc);
            }
            String[] qKeys = {"quarterlyFirstAmt", "quarterlySecAmt", "quarterlyThirdAmt", "quarterlyFourthAmt"};
            BigDecimal yearly = BigDecimal.ZERO;
            for (int k = 0; k < 4; k++) {
                row.put(qKeys[k], q[k].toPlainString());
                col[12 + k] = col[12 + k].add(q[k]);
                yearly = yearly.add(q[k]);
            }
            row.put("yearlyTotalAmt", yearly.toPlainString());
            col[16] = col[16].add(yearly);
            rows.add(row);
        }
        String[] totals = {"finalAprTotal", "finalMayTotal", "finalJunTotal", "finalJulTotal", "finalAugTotal", "finalSepTotal",
                "finalOctTotal", "finalNovTotal", "finalDecTotal", "finalJanTotal", "finalFebTotal", "finalMarTotal",
                "finalFirstQuartTot", "finalSecQuartTot", "finalThirdQuartTot", "finalFourthQuartTot", "finalYearlyTot"};
        for (Map<String, Object> row : rows) {
            for (int k = 0; k < totals.length; k++) row.put(totals[k], col[k].toPlainString());
            row.put("grandTotal", col[16].toPlainString());
            row.put("lastTotal", col[16].toPlainString());
        }
        return rows;
    }

    static String str(JsonObject o, String key, String absent) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? absent : e.getAsString();
    }

    static BigDecimal dec(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.toString());
    }

    static String pct(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0" : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Target of this month, the daily average still needed for the rest of it, and the sale up to today. */
    static Object dailySchedule(StubServer.Req r) throws Exception {
        Map<String, Object> m = r.db.row("SELECT COALESCE((SELECT t.fld_target FROM sm_target t JOIN sm_year y ON y.fld_year_id = t.fld_year_id"
                + " WHERE t.fld_sman_id = ? AND y.fld_current_year = '1' AND t.fld_other_inc_id = 1"
                + " AND DATEADD(MONTH, t.fld_month - 1, y.fld_start) = DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)), 0) AS target,"
                + " (SELECT COALESCE(SUM(fld_InvAmt), 0) FROM sm_invoice WHERE fld_InvType = 'INV' AND fld_sman_id = ?"
                + " AND fld_InvDate >= DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE) AND fld_InvDate <= CURRENT_DATE) AS sale,"
                + " DAY(CURRENT_DATE) AS today, DAY(LAST_DAY(CURRENT_DATE)) AS days, FORMATDATETIME(CURRENT_DATE, 'MMMM yyyy', 'en') AS mon,"
                + " FORMATDATETIME(CURRENT_DATE, 'dd-MM-yyyy') AS upto", r.f("user_id"), r.f("user_id"));
        BigDecimal target = dec(m, "target"), sale = dec(m, "sale");
        int today = Integer.parseInt((String) m.get("today")), days = Integer.parseInt((String) m.get("days"));
        // The remaining target is spread over the days left, counting today. For example, 6000
        // still needed on day 28 of a 30-day month gives 6000 / 3 = 2000.00. The average sale so
        // far divides by the day of the month.
        BigDecimal needed = target.subtract(sale).max(BigDecimal.ZERO).divide(BigDecimal.valueOf(days - today + 1), 2, java.math.RoundingMode.HALF_UP);
        BigDecimal average = sale.divide(BigDecimal.valueOf(today), 2, java.math.RoundingMode.HALF_UP);
        return map("salesAchievTarget", sale.toPlainString(), "targetForMonth", target.toPlainString(),
                "targetStatus", sale.compareTo(target) >= 0 ? "green" : "red", "avgStatus", average.compareTo(needed) >= 0 ? "green" : "red",
                "avgSaleAchiev", average.toPlainString(), "avgDailySale", needed.toPlainString(), "currentMonthS", m.get("mon"),
                "upto_date", m.get("upto"));
    }

    /** Stores a collected payment and credits its adjusted amount to the ticked invoices, oldest first. */
    static Object payment(StubServer.Req r) throws Exception {
        BigDecimal amount = BigDecimal.valueOf(num(r.f("strAmount")));
        if (amount.signum() <= 0 || r.f("customerId").isEmpty()) return fail("Please enter a valid amount");
        r.db.update("INSERT INTO sm_payment (fld_sman_id, fld_cust_id, fld_cust_code, fld_cust_name, fld_user_type, fld_mode, fld_amount,"
                + " fld_adjusted, fld_on_account, fld_cheque_no, fld_cheque_date, fld_bank, fld_payment_date, fld_outstanding, fld_invoices)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", r.f("userId"), r.f("customerId"), r.f("customerCode"),
                r.f("strCustomerName"), r.f("strUserType"), r.f("strPaymentMode"), amount, num(r.f("strAdjacent")), num(r.f("strOnAccount")),
                r.f("strCheckNumber"), r.f("strCheckDate"), r.f("strBankName"), r.f("strPaymentDate"), r.f("strOutstanding"), r.f("strInvoiceDetails"));
        // At most the paid amount is credited. It goes to the invoices in the order they were
        // sent, each up to its ledger balance, and invoices with no ledger row are skipped.
        BigDecimal left = BigDecimal.valueOf(num(r.f("strAdjacent"))).min(amount);
        JsonArray invoices = JsonParser.parseString(r.f("strInvoiceDetails").isEmpty() ? "[]" : r.f("strInvoiceDetails")).getAsJsonArray();
        for (int i = 0; i < invoices.size() && left.signum() > 0; i++) {
            String no = str(invoices.get(i).getAsJsonObject(), "fld_InvNo", "");
            Object balance = r.db.value("SELECT fld_InvAmt - fld_CNAmt - fld_RecdAmt FROM ledger WHERE fld_InvType = 'Sale'"
                    + " AND fld_InvNo = ? AND fld_cust_id = ?", no, r.f("customerId"));
            if (balance == null) continue;
            BigDecimal pay = left.min(new BigDecimal(balance.toString()));
            r.db.update("UPDATE ledger SET fld_RecdAmt = fld_RecdAmt + ? WHERE fld_InvType = 'Sale' AND fld_InvNo = ? AND fld_cust_id = ?", pay, no, r.f("customerId"));
            left = left.subtract(pay);
        }
        return ok(null, "Payment details submitted successfully");
    }
}
