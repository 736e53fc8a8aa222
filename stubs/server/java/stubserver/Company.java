/*
 * Answers the company user's endpoints from the database, narrowing the reports by the COMPS and
 * BRANCHES subqueries. salesArgs and batchArgs supply those subqueries' six parameters, in that
 * order, ahead of any extra ones.
 */
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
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
 * Endpoints of the company user's screens: messages, feedback, salesmen, placing and tracking
 * orders for customers, the supplier reports (outstanding, notes, payments, purchase orders), the
 * stock and sales reports with their mailed PDFs (recorded in report_mail, not sent), and
 * complaints. A company user sees the companies of company_user_company and the branches of
 * company_user.branches; a comp_id or branch_id of "0" (or none) means all of them.
 */
final class Company {

    private Company() {
    }

    /** The user's companies, narrowed to one unless it is "0" or "": parameters user, comp, comp. */
    private static final String COMPS = " IN (SELECT fld_comp_id FROM company_user_company"
            + " WHERE CAST(fld_cuser_id AS VARCHAR) = ? AND (? IN ('', '0') OR CAST(fld_comp_id AS VARCHAR) = ?))";

    /** The user's branches, narrowed to one unless it is "0" or "": parameters user, branch, branch. */
    private static final String BRANCHES = " IN (SELECT b.fld_branch_id FROM branch b JOIN company_user u"
            + " ON LOCATE(',' || CAST(b.fld_branch_id AS VARCHAR) || ',', ',' || u.branches || ',') > 0"
            + " WHERE CAST(u.fld_cuser_id AS VARCHAR) = ? AND (? IN ('', '0') OR CAST(b.fld_branch_id AS VARCHAR) = ?))";

    /** Lines sold of the user's products in the user's branches: parameters as COMPS then BRANCHES. */
    private static final String SALES = " FROM order_line l JOIN orders o ON o.fld_order_id = l.fld_order_id"
            + " JOIN product p ON p.fld_prod_id = l.fld_prod_id LEFT JOIN customer c ON c.fld_cust_id = o.fld_cust_id"
            + " WHERE COALESCE(o.fld_status, '') <> 'Cancelled' AND p.fld_comp_id" + COMPS + " AND o.fld_branch_id" + BRANCHES;

    private static final String NO_DATE = "'0000-00-00 00:00:00'";

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    static void register(StubServer s) {
        // The user's messages, newest first; reading them clears the unread badge.
        s.on("view_company_msg", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT fld_message, CAST(fld_created_date AS DATE) AS fld_created_date"
                    + " FROM message WHERE login_type = '2' AND user_id = ? ORDER BY fld_created_date DESC", r.f("user_id"));
            r.db.update("UPDATE message SET fld_read = 1 WHERE login_type = '2' AND user_id = ?", r.f("user_id"));
            return rows;
        });
        // Feedback of the user.
        s.on("get_recent_feedbacks_company_ajax", r -> r.db.rows("SELECT fld_full_name, fld_mobile, fld_email, fld_message,"
                + " FORMATDATETIME(fld_created_date, 'dd-MM-yyyy') AS fld_created_date FROM company_feedback"
                + " WHERE fld_cuser_id = ? ORDER BY fld_id DESC", r.f("user_id")));
        s.on("submit_company_feedback", r -> {
            if (r.f("message").isBlank() || user(r) == null) return Session.status(false);
            r.db.insert("INSERT INTO company_feedback (fld_cuser_id, fld_full_name, fld_mobile, fld_email, fld_message)"
                    + " VALUES (?, ?, ?, ?, ?)", r.f("user_id"), r.f("full_name"), r.f("mobile_no"), r.f("email_address"), r.f("message"));
            return Session.status(true);
        });
        // Salesmen by name or by an area of their customers (customer.fld_landmark is the area).
        s.on("getSalesmanUserList", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT s.fld_sman_id AS id, s.fld_name AS fld_adm_name, b.fld_branch_name,"
                    + " s.fld_mob_no AS fld_mobile_no, COALESCE((SELECT LISTAGG(DISTINCT c.fld_landmark, ', ') FROM customer c"
                    + " WHERE c.fld_sman_id = s.fld_sman_id AND c.fld_landmark <> ''), '') AS fld_area, '' AS fld_phone_no"
                    + " FROM salesman s LEFT JOIN branch b ON b.fld_branch_id = s.fld_branch_id"
                    + " WHERE LOWER(s.fld_name) LIKE ? AND (? = '' OR EXISTS (SELECT 1 FROM customer c"
                    + " WHERE c.fld_sman_id = s.fld_sman_id AND c.fld_landmark = ?)) ORDER BY s.fld_name",
                    like(r.f("salesman_name")), r.f("area"), r.f("area"));
            return rows.isEmpty() ? fail("No Record Found") : ok(rows);
        });
        s.on("searchCustomerAreaList", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT DISTINCT fld_landmark AS fld_area FROM customer"
                    + " WHERE fld_landmark <> '' AND LOWER(fld_landmark) LIKE ? ORDER BY fld_area", like(r.f("searchName")));
            return rows.isEmpty() ? fail("No Area Found") : ok(rows);
        });

        // A customer and branch, products with their stock, then the order.
        s.on("is_email_address_available_company", r -> Session.status(r.db.value(
                "SELECT COUNT(*) FROM customer WHERE LOWER(fld_email) = LOWER(?)", r.f("email_address")).equals("0")));
        s.on("place_order_company", Company::placeOrder);

        // The user's orders and an order's short-supplied lines.
        s.on("get_order_by_company", r -> r.db.rows("SELECT CAST(o.fld_order_id AS VARCHAR) AS fld_order_id, o.OrderNo AS fld_order_no,"
                + " FORMATDATETIME(o.fld_order_date, 'dd-MM-yyyy') AS fld_date, o.fld_total,"
                + " COALESCE(c.fld_PartyName, o.fld_new_party, '') AS fld_PartyName, COALESCE(c.fld_landmark, o.fld_new_party_landmark, '') AS fld_landmark,"
                + " COALESCE(o.fld_status, '') AS orderStatus, COALESCE(b.fld_name, '') AS Dman, COALESCE(b.fld_mobile, '') AS Mobile,"
                + " COALESCE(FORMATDATETIME(d.DUpdate, 'dd-MM-yyyy HH:mm'), '') AS DUpdate,"
                + " (SELECT COUNT(*) FROM order_line l WHERE l.fld_order_id = o.fld_order_id AND l.fld_billed_qty < l.fld_qty) AS isShortOrder"
                + " FROM orders o LEFT JOIN customer c ON c.fld_cust_id = o.fld_cust_id"
                + " LEFT JOIN dispatch d ON d.fld_id = (SELECT MAX(x.fld_id) FROM dispatch x WHERE x.fld_order_id = o.fld_order_id)"
                + " LEFT JOIN delivery_boy b ON b.fld_dman_id = d.fld_dman_id WHERE o.fld_cuser_id = ?"
                + " ORDER BY o.fld_order_date DESC, o.fld_order_id DESC", r.f("user_id")));
        s.on("get_company_short_order", r -> r.db.rows("SELECT p.fld_prod_name AS product_name, l.fld_rate AS rate,"
                + " l.fld_qty AS original_qty, l.fld_billed_qty AS billed_qty, l.fld_qty - l.fld_billed_qty AS short_qty,"
                + " p.fld_unit_mesure AS packing FROM order_line l JOIN orders o ON o.fld_order_id = l.fld_order_id"
                + " JOIN product p ON p.fld_prod_id = l.fld_prod_id WHERE o.fld_order_id = ? AND o.OrderNo = ?"
                + " AND l.fld_billed_qty < l.fld_qty ORDER BY l.fld_line_id", r.f("order_id"), r.f("order_no")));

        // The user's companies and branches for the report spinners.
        s.on("get_company", r -> r.db.rows("SELECT c.fld_comp_name AS comp_name, CAST(c.fld_comp_id AS VARCHAR) AS comp_id"
                + " FROM company c WHERE c.fld_comp_id" + COMPS + " ORDER BY c.fld_comp_name", r.f("user_id"), "0", "0"));
        s.on("get_outstanding_report_supp_ajax", r -> r.db.rows("SELECT c.fld_comp_name AS comp_name, s.fld_supplier_add2,"
                + " CAST(c.fld_comp_id AS VARCHAR) AS comp_id FROM company c JOIN company_supplier s ON s.fld_comp_id = c.fld_comp_id"
                + " WHERE c.fld_comp_id" + COMPS + " ORDER BY c.fld_comp_name", r.f("user_id"), "0", "0"));
        s.on("get_branches_for_company_user", r -> r.db.rows("SELECT b.fld_branch_name AS branch_name,"
                + " CAST(b.fld_branch_id AS VARCHAR) AS branch_id FROM branch b WHERE b.fld_branch_id" + BRANCHES
                + " ORDER BY b.fld_branch_id", r.f("user_id"), "0", "0"));

        // Purchase invoices still open on the day, with the running total.
        s.on("search_outstanding_supp_report", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT FORMATDATETIME(EDate, 'yyyy-MM-dd HH:mm:ss') AS EDate, Prefix, ENo, InvNo,"
                    + " COALESCE(FORMATDATETIME(IDueDate, 'yyyy-MM-dd HH:mm:ss'), " + NO_DATE + ") AS IDueDate, InvAmt, PaidAmt,"
                    + " InvAmt - PaidAmt AS Balance, COALESCE(FORMATDATETIME(InvDate, 'yyyy-MM-dd HH:mm:ss'), " + NO_DATE + ") AS InvDate"
                    + " FROM purchase_invoice WHERE InvAmt > PaidAmt AND CAST(EDate AS DATE) <= ? AND fld_comp_id" + COMPS
                    + " ORDER BY EDate", date(r.f("upto_date")), r.f("user_id"), r.f("comp_id"), r.f("comp_id"));
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> row : rows) {
                total = total.add(new BigDecimal((String) row.get("Balance")));
                row.put("total", total.toPlainString());
            }
            return rows;
        });
        s.on("exportOutstanding_company", r -> mail(r, "outstanding"));

        // Pending purchase orders and one order's lines.
        s.on("get_company_pending_orders_ajax", r -> r.db.rows("SELECT o.order_no, FORMATDATETIME(o.order_date, 'yyyy-MM-dd HH:mm:ss')"
                + " AS order_date, c.fld_comp_name AS supp_name FROM purchase_order o JOIN company c ON c.fld_comp_id = o.fld_comp_id"
                + " WHERE o.fld_status = 'pending' AND o.fld_comp_id" + COMPS + " ORDER BY o.order_date DESC",
                r.f("user_id"), r.f("comp_id"), r.f("comp_id")));
        s.on("get_pending_order_details", r -> r.db.rows("SELECT c.fld_comp_name AS supp_name, p.fld_prod_name AS prod_name,"
                + " p.fld_unit_mesure AS unit_measure, pc.fld_comp_name AS comp_name, l.Rate, l.Qty * l.Rate AS Amount, l.LSch, l.Qty"
                + " FROM purchase_order o JOIN purchase_order_line l ON l.order_no = o.order_no JOIN company c ON c.fld_comp_id = o.fld_comp_id"
                + " JOIN product p ON p.fld_prod_id = l.fld_prod_id JOIN company pc ON pc.fld_comp_id = p.fld_comp_id"
                + " WHERE o.order_no = ? AND o.fld_comp_id" + COMPS + " ORDER BY l.fld_id",
                r.f("order_no"), r.f("user_id"), "0", "0"));
        s.on("company_purchase_order_details", r -> r.db.value("SELECT COUNT(*) FROM purchase_order WHERE order_no = ?",
                r.f("order_no")).equals("0") ? Session.status(false) : mail(r, "purchase_order"));

        // Open credit and debit notes up to the day.
        s.on("search_credit_debit_report_ajax", r -> r.db.rows("SELECT FORMATDATETIME(EDate, 'yyyy-MM-dd HH:mm:ss') AS EDate, Prefix, ENo,"
                + " InvAmt, Balance, LRNo, COALESCE(FORMATDATETIME(LRDate, 'yyyy-MM-dd HH:mm:ss'), " + NO_DATE + ") AS LRDate, Narr, InvType"
                + " FROM credit_debit_note WHERE Balance > 0 AND CAST(EDate AS DATE) <= ? AND fld_comp_id" + COMPS
                + " AND fld_branch_id" + BRANCHES + " ORDER BY EDate", date(r.f("upto_date")),
                r.f("user_id"), r.f("comp_id"), r.f("comp_id"), r.f("user_id"), r.f("branch_id"), r.f("branch_id")));
        s.on("exportCreditDebit_company", r -> mail(r, "credit_debit"));

        // Payments of the last 30 days.
        s.on("search_payment_made_ajax", r -> r.db.rows("SELECT MyType, VNo, ChqAmt, FORMATDATETIME(ChqDate, 'yyyy-MM-dd HH:mm:ss') AS ChqDate,"
                + " Bank FROM supplier_payment WHERE ChqDate >= DATEADD(DAY, -30, CURRENT_DATE) AND fld_comp_id" + COMPS
                + " ORDER BY ChqDate DESC", r.f("user_id"), r.f("comp_id"), r.f("comp_id")));
        s.on("exportPaymentMade_company", r -> mail(r, "payment_made"));

        // Batches in stock that came in more than "days" days ago.
        s.on("get_company_closing_stock_ajax", r -> {
            List<Map<String, Object>> rows = r.db.rows(BATCHES + " AND COALESCE(s.InvDate, s.UsrDate) < DATEADD(DAY, -?, CURRENT_DATE)"
                    + " ORDER BY COALESCE(s.InvDate, s.UsrDate)", batchArgs(r, r.f("days").matches("\\d+") ? Integer.parseInt(r.f("days")) : 90));
            for (Map<String, Object> row : rows) {
                LocalDate in = LocalDate.parse(((String) row.remove("since")).substring(0, 10));
                java.time.Period age = java.time.Period.between(in, LocalDate.now());
                row.put("age", age.getYears() + " Years " + age.getMonths() + " Months");
            }
            return rows;
        });
        s.on("exportNonMovingStock_company", r -> mail(r, "non_moving_stock"));

        // Batches in stock that expire by the day.
        s.on("get_near_expiry_stock_ajax", r -> r.db.rows(BATCHES + " AND s.ExpDate <= ? ORDER BY s.ExpDate",
                batchArgs(r, date(r.f("upto_date")))));
        s.on("exportNearExpiry_company", r -> mail(r, "near_expiry_stock"));

        // Sales of the user's products, by month, by week and with the stock.
        s.on("get_monthly_sales_report_ajax", Company::monthlySales);
        s.on("exportMonthlySales_company", r -> mail(r, "monthly_sales"));
        s.on("get_weekly_sales_report_ajax", Company::weeklySales);
        s.on("weekly_sales_report_pdf", r -> mail(r, "weekly_sales"));
        s.on("get_stock_sales_report_ajax", Company::stockSales);
        s.on("stock_sales_report_pdf", r -> mail(r, "stock_sales"));

        // Party-wise sales, by customer or by product.
        s.on("searchProduct", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT CAST(p.fld_prod_id AS VARCHAR) AS fld_prod_id, p.fld_prod_name,"
                    + " p.fld_image, p.fld_PMfg, p.fld_rate, p.fld_mrp, p.fld_unit_mesure, p.fld_vat AS IGST_Per, p.fld_prod_code AS fld_cust_code,"
                    + " (SELECT CAST(MIN(s.fld_ItemDetailId) AS VARCHAR) FROM stock s WHERE s.fld_prod_id = p.fld_prod_id) AS fld_itemdetailId"
                    + " FROM product p WHERE p.fld_prod_status = '1' AND LOWER(p.fld_prod_name) LIKE ? AND (? <> '2' OR p.fld_comp_id" + COMPS + ")"
                    + " ORDER BY p.fld_prod_name", like(r.f("key")), r.f("userType"), r.f("compUserId"), "0", "0");
            return rows.isEmpty() ? fail("No Product Found") : ok(rows);
        });
        s.on("getPartyWiseSalesForCompanyUser", r -> {
            List<Map<String, Object>> rows = partyWise(r);
            return rows.isEmpty() ? fail("No Record Found") : ok(rows);
        });
        s.on("getPartyWiseSalesForCompanyUser_PDF", r -> {
            long id = r.db.insert("INSERT INTO report_mail (fld_cuser_id, fld_report, fld_params) VALUES (?, ?, ?)",
                    r.f("userId"), "party_wise_sales", r.fields.toString());
            String file = "PartyWiseSaleReport_" + id + ".pdf";
            r.db.update("UPDATE report_mail SET fld_file = ? WHERE fld_id = ?", file, id);
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> row : partyWise(r)) lines.add(row.get("fld_PartyName") + (r.f("customerId").isEmpty() ? "" : "   "
                    + row.get("fld_prod_name")) + "   " + row.get("fld_total_qty") + "   " + row.get("tot_amt"));
            r.db.update("INSERT INTO uploaded_file VALUES (?, ?)", file, Pdf.of("Party wise sales " + r.f("fromDate") + " to " + r.f("toDate"), lines));
            return ok(map("pdfURL", file));
        });

        // A complaint of the company user to a branch, on the day the screen sends, at the time it comes.
        s.on("submit_company_complaint", r -> {
            if (user(r) == null || r.f("comp_details").isBlank()
                    || r.db.value("SELECT COUNT(*) FROM branch WHERE CAST(fld_branch_id AS VARCHAR) = ?", r.f("branch_id")).equals("0")) {
                return Session.status(false);
            }
            long id = r.db.insert("INSERT INTO complaint (fld_user_type, fld_cust_id, fld_complaint_brnch, fld_added_through,"
                    + " fld_complaint_details, fld_complaint_date, fld_app_version) VALUES ('2', ?, ?, 'App', ?, ?, ?)",
                    r.f("user_id"), r.f("branch_id"), r.f("comp_details"),
                    date(r.f("complaint_date")).atTime(java.time.LocalTime.now().withNano(0)), r.f("version"));
            r.db.update("UPDATE complaint SET fld_complaint_no = ? WHERE fld_complaint_id = ?", "CMP-" + id, id);
            return Session.status(true);
        });
    }

    private static final String BATCHES = "SELECT p.fld_prod_name, p.fld_unit_mesure, s.BatchNo, CAST(s.ExpDate AS VARCHAR) AS ExpDate,"
            + " s.Inward, s.Outward, s.Sale, s.Inward - s.Outward - s.Sale AS Stock, s.NPR, s.MRP,"
            + " (s.Inward - s.Outward - s.Sale) * s.NPR AS NPRAmt, COALESCE(s.InvNo, '') AS InvNo,"
            + " COALESCE(FORMATDATETIME(s.InvDate, 'yyyy-MM-dd HH:mm:ss'), " + NO_DATE + ") AS InvDate, s.UsrId,"
            + " FORMATDATETIME(s.UsrDate, 'yyyy-MM-dd HH:mm:ss') AS UsrDate, b.fld_branch_name,"
            + " FORMATDATETIME(COALESCE(s.InvDate, s.UsrDate), 'yyyy-MM-dd') AS since"
            + " FROM stock_batch s JOIN product p ON p.fld_prod_id = s.fld_prod_id JOIN branch b ON b.fld_branch_id = s.fld_branch_id"
            + " WHERE s.Inward - s.Outward - s.Sale > 0 AND p.fld_comp_id" + COMPS + " AND s.fld_branch_id" + BRANCHES;

    private static Object[] batchArgs(StubServer.Req r, Object last) {
        return new Object[]{r.f("user_id"), r.f("comp_id"), r.f("comp_id"), r.f("user_id"), r.f("branch_id"), r.f("branch_id"), last};
    }

    private static Object[] salesArgs(StubServer.Req r, Object... more) {
        Object[] args = {r.f("user_id", "userId"), r.f("comp_id"), r.f("comp_id"), r.f("user_id", "userId"), r.f("branch_id"), r.f("branch_id")};
        Object[] all = java.util.Arrays.copyOf(args, args.length + more.length);
        System.arraycopy(more, 0, all, args.length, more.length);
        return all;
    }

    static Map<String, Object> user(StubServer.Req r) throws Exception {
        return r.db.row("SELECT * FROM company_user WHERE CAST(fld_cuser_id AS VARCHAR) = ?", r.f("user_id", "cust_id", "userId"));
    }

    /** Records the report PDF the server would mail to the user's address: success, no_mail_address or error. */
    static Map<String, Object> mail(StubServer.Req r, String report) throws Exception {
        Map<String, Object> user = user(r);
        if (user == null) return Session.status(false);
        Object email = user.get("fld_useremail");
        if (email == null || email.toString().isBlank()) return map("status", "no_mail_address");
        r.db.insert("INSERT INTO report_mail (fld_cuser_id, fld_report, fld_email, fld_params) VALUES (?, ?, ?, ?)",
                user.get("fld_cuser_id"), report, email, r.fields.toString());
        return map("status", "success");
    }

    static String like(String s) {
        return "%" + s.trim().toLowerCase() + "%";
    }

    /** A day sent as yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy (parts may lack zero padding); today when empty. */
    static LocalDate date(String s) {
        String[] p = s.trim().split("[-/ ]");
        if (p.length < 3) return LocalDate.now();
        return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
    }

    /**
     * Stores the order of the company user for an existing customer (cust_id) or a new one
     * (customer_type 1: customer_name, mobile_no...), with its lines from order_details (the cart
     * rows), and the photo if one came. Answers status, order_no and message.
     */
    static Object placeOrder(StubServer.Req r) throws Exception {
        List<Map<String, String>> lines = cart(r.f("order_details"));
        boolean newCustomer = "1".equals(r.f("customer_type"));
        if (lines.isEmpty()) return map("status", "error", "message", "No products in the order");
        if (newCustomer ? r.f("customer_name").isBlank() : r.db.row("SELECT 1 FROM customer WHERE CAST(fld_cust_id AS VARCHAR) = ?", r.f("cust_id")) == null) {
            return map("status", "error", "message", "Please select a customer");
        }
        if (r.db.row("SELECT 1 FROM branch WHERE CAST(fld_branch_id AS VARCHAR) = ?", r.f("branch_id")) == null) {
            return map("status", "error", "message", "Please select a branch");
        }
        String details = newCustomer ? String.join(", ", r.f("mobile_no"), r.f("phone_no"), r.f("email_id"), r.f("sMan"),
                r.f("city"), r.f("address")) : null;
        long id = r.db.insert("INSERT INTO orders (fld_cust_id, fld_branch_id, fld_total, fld_status, fld_cuser_id, fld_placed_by,"
                        + " fld_message, fld_attachment, fld_delivery_option, fld_other_delivery, fld_new_party, fld_new_party_landmark,"
                        + " fld_new_party_details) VALUES (?, ?, 0, 'Pending', ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                newCustomer ? null : r.f("cust_id"), r.f("branch_id"), r.f("user_id"), r.f("order_placed_by"), r.f("message"),
                r.files.containsKey("attachment_file") ? r.f("attachment_file") : r.f("attachment"), r.f("delivery_option"),
                r.f("other_delivery"), newCustomer ? r.f("customer_name") : null, newCustomer ? r.f("landmark") : null, details);
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> line : lines) {
            BigDecimal rate = new BigDecimal(line.getOrDefault("fld_rate", "0"));
            int qty = (int) Double.parseDouble(line.getOrDefault("fld_quantity", "0"));
            BigDecimal amount = rate.multiply(BigDecimal.valueOf(qty));
            total = total.add(amount);
            r.db.insert("INSERT INTO order_line (fld_order_id, fld_prod_id, fld_qty, fld_free, fld_rate, fld_mrp, fld_amount, fld_scheme,"
                    + " fld_remark) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, line.get("fld_product_id"), qty, line.getOrDefault("fld_free", "0"),
                    rate, Admin.amount(line.get("fld_mrp")), amount, line.getOrDefault("fld_scheme", ""), line.getOrDefault("fld_remark", ""));
        }
        String orderNo = "SO-" + (1000 + id);
        r.db.update("UPDATE orders SET OrderNo = ?, fld_total = ? WHERE fld_order_id = ?", orderNo, total, id);
        return map("status", "success", "order_no", orderNo, "message", "Order Placed Successfully");
    }

    private static final Pattern CART_LINE = Pattern.compile("\\{([^{}]*)\\}");
    private static final Pattern CART_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** The cart rows of order_details: a JSON array of flat objects of text values, one per tbl_order row. */
    static List<Map<String, String>> cart(String json) {
        List<Map<String, String>> lines = new ArrayList<>();
        Matcher line = CART_LINE.matcher(json);
        while (line.find()) {
            Map<String, String> fields = new LinkedHashMap<>();
            Matcher field = CART_FIELD.matcher(line.group(1));
            while (field.find()) fields.put(field.group(1), field.group(2).replaceAll("\\\\(.)", "$1"));
            lines.add(fields);
        }
        return lines;
    }

    /** Per product: the quantity of each month of the year, and in every row each month's total amount. */
    static Object monthlySales(StubServer.Req r) throws Exception {
        StringBuilder cols = new StringBuilder();
        for (int m = 1; m <= 12; m++) {
            cols.append(", SUM(CASE WHEN MONTH(o.fld_order_date) = ").append(m).append(" THEN l.fld_qty ELSE 0 END) AS \"")
                    .append(MONTHS[m - 1]).append("\", SUM(CASE WHEN MONTH(o.fld_order_date) = ").append(m)
                    .append(" THEN l.fld_amount ELSE 0 END) AS amt").append(m);
        }
        List<Map<String, Object>> rows = r.db.rows("SELECT p.fld_prod_name AS product_name, p.fld_unit_mesure AS unit_mesure" + cols
                + SALES + " AND YEAR(o.fld_order_date) = ? GROUP BY p.fld_prod_id, p.fld_prod_name, p.fld_unit_mesure ORDER BY p.fld_prod_name",
                salesArgs(r, Integer.parseInt(r.f("year"))));
        BigDecimal[] totals = sums(rows, "amt", 12);
        for (Map<String, Object> row : rows) {
            for (int m = 1; m <= 12; m++) {
                row.remove("amt" + m);
                row.put(m == 1 ? "JanTotal_Amt" : MONTHS[m - 1] + "_totalAmt", totals[m - 1].toPlainString());
            }
        }
        return rows;
    }

    /** Per product: the quantity of weeks 1 to 5 of the month (days 1-7, 8-14, ... 29-31), and in every row each week's total amount. */
    static Object weeklySales(StubServer.Req r) throws Exception {
        StringBuilder cols = new StringBuilder();
        for (int w = 1; w <= 5; w++) {
            String week = "LEAST((DAY_OF_MONTH(o.fld_order_date) - 1) / 7 + 1, 5) = " + w;
            cols.append(", SUM(CASE WHEN ").append(week).append(" THEN l.fld_qty ELSE 0 END) AS weak").append(w)
                    .append(", SUM(CASE WHEN ").append(week).append(" THEN l.fld_amount ELSE 0 END) AS amt").append(w);
        }
        List<Map<String, Object>> rows = r.db.rows("SELECT p.fld_prod_name AS product_name, p.fld_unit_mesure AS unit_mesure,"
                + " SUM(l.fld_qty) AS week_total" + cols + SALES + " AND YEAR(o.fld_order_date) = ? AND MONTH(o.fld_order_date) = ?"
                + " GROUP BY p.fld_prod_id, p.fld_prod_name, p.fld_unit_mesure ORDER BY p.fld_prod_name",
                salesArgs(r, Integer.parseInt(r.f("year")), Integer.parseInt(r.f("month"))));
        BigDecimal[] totals = sums(rows, "amt", 5);
        for (Map<String, Object> row : rows) {
            for (int w = 1; w <= 5; w++) {
                row.remove("amt" + w);
                row.put("totalAmt_wk" + w, totals[w - 1].toPlainString());
            }
        }
        return rows;
    }

    private static BigDecimal[] sums(List<Map<String, Object>> rows, String prefix, int n) {
        BigDecimal[] totals = new BigDecimal[n];
        java.util.Arrays.fill(totals, BigDecimal.ZERO);
        for (Map<String, Object> row : rows) {
            for (int i = 1; i <= n; i++) totals[i - 1] = totals[i - 1].add(new BigDecimal((String) row.get(prefix + i)));
        }
        return totals;
    }

    /**
     * Per product of the user's companies, for the month: opening stock (closing less purchases
     * plus sales), purchases in (batches received), sales and their value, closing stock (the
     * branch stock as it is now) and its value at NPR, the sales of the two months before, and
     * the stock expiring within six months.
     */
    static Object stockSales(StubServer.Req r) throws Exception {
        LocalDate from = LocalDate.of(Integer.parseInt(r.f("year")), Integer.parseInt(r.f("month")), 1);
        String sold = "SELECT COALESCE(SUM(l.fld_qty), 0) AS qty, COALESCE(SUM(l.fld_amount), 0) AS amt" + SALES
                + " AND l.fld_prod_id = ? AND o.fld_order_date >= ? AND o.fld_order_date < ?";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : r.db.rows("SELECT fld_prod_id, fld_prod_name, fld_unit_mesure, fld_npr FROM product"
                + " WHERE fld_comp_id" + COMPS + " ORDER BY fld_prod_name", r.f("user_id"), r.f("comp_id"), r.f("comp_id"))) {
            Object id = p.get("fld_prod_id");
            Map<String, Object> sales = r.db.row(sold, salesArgs(r, id, from, from.plusMonths(1)));
            Map<String, Object> last = r.db.row(sold, salesArgs(r, id, from.minusMonths(1), from));
            Map<String, Object> before = r.db.row(sold, salesArgs(r, id, from.minusMonths(2), from.minusMonths(1)));
            String inBranch = " AND fld_prod_id = ? AND fld_branch_id" + BRANCHES;
            Object purin = r.db.value("SELECT COALESCE(SUM(Inward), 0) FROM stock_batch WHERE COALESCE(InvDate, UsrDate) >= ?"
                    + " AND COALESCE(InvDate, UsrDate) < ?" + inBranch, from, from.plusMonths(1), id, r.f("user_id"), r.f("branch_id"), r.f("branch_id"));
            Object expiring = r.db.value("SELECT COALESCE(SUM(Inward - Outward - Sale), 0) FROM stock_batch"
                    + " WHERE ExpDate <= DATEADD(MONTH, 6, CURRENT_DATE)" + inBranch, id, r.f("user_id"), r.f("branch_id"), r.f("branch_id"));
            int closing = Integer.parseInt(r.db.value("SELECT COALESCE(SUM(fld_qty), 0) FROM stock WHERE fld_prod_id = ? AND fld_BrchId" + BRANCHES,
                    id, r.f("user_id"), r.f("branch_id"), r.f("branch_id")).toString());
            int sold1 = Integer.parseInt(sales.get("qty").toString());
            int in = Integer.parseInt(purin.toString());
            if (closing == 0 && sold1 == 0 && in == 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("product_name", p.get("fld_prod_name"));
            row.put("unit_mesure", p.get("fld_unit_mesure"));
            row.put("opening_stock", String.valueOf(Math.max(0, closing + sold1 - in)));
            row.put("purin", String.valueOf(in));
            row.put("sales", String.valueOf(sold1));
            row.put("sale_value", sales.get("amt"));
            row.put("cls_qty", String.valueOf(closing));
            row.put("cls_value", new BigDecimal(p.get("fld_npr").toString()).multiply(BigDecimal.valueOf(closing)).toPlainString());
            row.put("lmsal", last.get("qty"));
            row.put("llsma", before.get("qty"));
            row.put("exp_six_month", expiring.toString());
            rows.add(row);
        }
        return rows;
    }

    /**
     * Sales of the user's products between the days: for one customer a row per product, else
     * (for one product, sent as one of its stock item ids) a row per customer, narrowed to the areas sent; each row with its lines.
     */
    static List<Map<String, Object>> partyWise(StubServer.Req r) throws Exception {
        boolean byCustomer = !r.f("customerId").isEmpty();
        String areas = r.f("customerArea", "areas");
        List<Map<String, Object>> lines = r.db.rows("SELECT CAST(o.fld_order_id AS VARCHAR) AS fld_order_id, o.OrderNo AS fld_order_no,"
                + " FORMATDATETIME(o.fld_order_date, 'dd-MM-yyyy') AS fld_date, c.fld_PartyName, c.fld_cust_code, c.fld_landmark AS fld_area,"
                + " CAST(p.fld_prod_id AS VARCHAR) AS prod_id, CAST(c.fld_cust_id AS VARCHAR) AS cust_id, p.fld_prod_name, l.fld_qty, l.fld_rate,"
                + " l.fld_amount" + SALES + " AND CAST(o.fld_order_date AS DATE) BETWEEN ? AND ?"
                + " AND (? = '' OR CAST(c.fld_cust_id AS VARCHAR) = ?) AND (? = '' OR p.fld_prod_id = (SELECT s.fld_prod_id FROM stock s"
                + " WHERE CAST(s.fld_ItemDetailId AS VARCHAR) = ?)) AND (? = '' OR LOCATE(',' || c.fld_landmark || ',', ',' || ? || ',') > 0) ORDER BY o.fld_order_date, l.fld_line_id",
                salesArgs(r, date(r.f("fromDate")), date(r.f("toDate")), r.f("customerId"), r.f("customerId"),
                        r.f("productId"), r.f("productId"), areas, areas));
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> row = rows.computeIfAbsent((String) l.get(byCustomer ? "prod_id" : "cust_id"), k -> {
                Map<String, Object> m = new LinkedHashMap<>(l);
                m.put("tot_amt", BigDecimal.ZERO);
                m.put("fld_total_qty", 0);
                m.put("fld_total_invoice", new java.util.HashSet<>());
                m.put("partyProducts", new ArrayList<Map<String, Object>>());
                return m;
            });
            row.put("tot_amt", ((BigDecimal) row.get("tot_amt")).add(new BigDecimal((String) l.get("fld_amount"))));
            row.put("fld_total_qty", (Integer) row.get("fld_total_qty") + Integer.parseInt((String) l.get("fld_qty")));
            ((java.util.Set<Object>) row.get("fld_total_invoice")).add(l.get("fld_order_no"));
            ((List<Map<String, Object>>) row.get("partyProducts")).add(map("productName", byCustomer ? l.get("fld_prod_name") : l.get("fld_PartyName"),
                    "productRate", l.get("fld_rate"), "productQunatity", l.get("fld_qty"), "productAmount", l.get("fld_amount"),
                    "invoiceNo", l.get("fld_order_no"), "invoiceDate", l.get("fld_date")));
        }
        for (Map<String, Object> row : rows.values()) {
            row.put("tot_amt", ((BigDecimal) row.get("tot_amt")).toPlainString());
            row.put("fld_total_qty", row.get("fld_total_qty").toString());
            row.put("fld_total_invoice", String.valueOf(((java.util.Set<?>) row.get("fld_total_invoice")).size()));
            row.put("fld_amt", row.get("tot_amt"));
        }
        return new ArrayList<>(rows.values());
    }
}
