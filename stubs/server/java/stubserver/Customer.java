package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the customer's dashboard screens: profile, ledger, invoices, schemes, gifts, complaints, feedback, messages, surveys. */
final class Customer {

    private Customer() {
    }

    /** A customer in the shape of the customer look-ups (get_customers and the like). */
    /** A customer in the shape of every customer picker (customer, salesman, company, admin and festival screens). */
    private static final String CUSTOMER_ROW = "SELECT c.fld_cust_id, c.fld_cust_id AS cust_id, c.fld_cust_code,"
            + " c.fld_PartyName AS fld_cust_name, c.fld_PartyName, COALESCE(c.fld_add1, '') AS fld_add1, COALESCE(c.fld_add2, '') AS fld_add2,"
            + " COALESCE(c.fld_dist, '') AS fld_dist, COALESCE(c.fld_state, '') AS fld_state, COALESCE(c.fld_telephone, '') AS fld_telephone,"
            + " COALESCE(c.fld_mobile, '') AS fld_mobile, COALESCE(c.fld_email, '') AS fld_email, COALESCE(c.fld_landmark, '') AS fld_landmark,"
            + " COALESCE(c.fld_city, '') AS fld_city, c.fld_branch_id, CAST(c.fld_branch_id AS VARCHAR) AS fld_branch_code,"
            + " COALESCE(s.fld_name, 'null') AS fld_salesmanName, COALESCE(s.fld_mob_no, '') AS fld_salesmanNo,"
            + " COALESCE((SELECT MAX(l.fcm_id) FROM app_login l WHERE l.login_type = '1' AND l.user_id = c.fld_cust_id), '') AS fld_gcm_reg_id,"
            + " CAST(COALESCE((SELECT SUM(i.fld_InvAmt - i.fld_RecdAmt - i.fld_CNAmt) FROM ledger i WHERE i.fld_cust_id = c.fld_cust_id"
            + " AND i.fld_InvType = 'Sale'), 0) AS VARCHAR) AS outstanding FROM customer c LEFT JOIN salesman s ON s.fld_sman_id = c.fld_sman_id";

    /** The customer's invoice items whose stock expires within the next six months (or has expired within three). */
    private static final String NEAR_EXPIRY = " FROM invoice_item ii JOIN invoice i ON i.fld_inv_id = ii.fld_inv_id"
            + " JOIN stock s ON s.fld_ItemDetailId = ii.fld_ItemDetailId JOIN product p ON p.fld_prod_id = s.fld_prod_id"
            + " WHERE i.fld_cust_id = ? AND s.fld_expiry_date BETWEEN DATEADD(MONTH, -3, CURRENT_DATE) AND DATEADD(MONTH, 6, CURRENT_DATE)";

    static void register(StubServer s) {
        // Profile: the customer's details, their update and the branches to choose from.
        s.on("get_client_details", r -> r.db.rows("SELECT fld_cust_code, fld_PartyName AS fld_cust_name,"
                + " fld_drug_license_no1 AS fld_drug_licen_no1, fld_license_valid_1 AS fld_drug_licen_no1_valid_date,"
                + " fld_drug_license_no2 AS fld_drug_licen_no2, fld_license_valid_2 AS fld_drug_licen_no2_valid_date,"
                + " fld_gst_no, fld_add1, fld_add2, fld_dist, fld_state, fld_landmark, fld_telephone, fld_mobile, fld_PartyName,"
                + " COALESCE(fld_profile_image, '') AS qrCode, fld_branch_id AS fld_branch_code FROM customer WHERE fld_cust_id = ?",
                r.f("user_id")));
        s.on("update_customer_details", r -> Session.status(r.db.update("UPDATE customer SET fld_cust_code = ?, fld_PartyName = ?,"
                        + " fld_vat_no = ?, fld_gst_no = ?, fld_drug_license_no1 = ?, fld_license_valid_1 = ?, fld_drug_license_no2 = ?,"
                        + " fld_license_valid_2 = ?, fld_add1 = ?, fld_add2 = ?, fld_landmark = ?, fld_dist = ?, fld_state = ?,"
                        + " fld_mobile = ?, fld_telephone = ?, fld_branch_id = ? WHERE fld_cust_id = ?",
                r.f("customer_code"), r.f("customer_name"), r.f("vat_no"), r.f("fld_gst_no"), r.f("drug_license_no1"),
                date(r.f("license_valid_1")), r.f("drug_license_no2"), date(r.f("license_valid_2")), r.f("addressLine1"),
                r.f("addressLine2"), r.f("landmark"), r.f("district"), r.f("state"), r.f("mobileNo"), r.f("telephoneNo"),
                r.f("branchId"), r.f("user_id")) > 0));
        // One branch (branchId), or all; the order screens (which send cust_id) and the admin's patient screens (userId) take
        // the first row as their "Select Branch" prompt.
        s.on("getBranches", r -> ok(!r.f("branchId").isEmpty() ? r.db.rows("SELECT * FROM branch WHERE fld_branch_id = ?", r.f("branchId"))
                : r.db.rows("SELECT fld_branch_id, fld_branch_name, fld_BNick FROM (SELECT 0 AS k, '0' AS fld_branch_id,"
                + " 'Select Branch' AS fld_branch_name, '' AS fld_BNick FROM DUAL WHERE ? UNION ALL SELECT fld_branch_id,"
                + " CAST(fld_branch_id AS VARCHAR), fld_branch_name, fld_BNick FROM branch) ORDER BY k",
                r.fields.containsKey("cust_id") || r.fields.containsKey("userId"))));

        // Ledger and invoices of a date range (yyyy-mm-dd).
        s.on("cust_ledger", Customer::ledger);
        s.on("customer_invoice_history", r -> r.db.rows("SELECT COALESCE(o.OrderNo, '') AS fld_OrderNo,"
                + " COALESCE(FORMATDATETIME(o.fld_order_date, 'dd-MM-yyyy'), '') AS fld_OrderDate, i.fld_InvNo, i.fld_Prefix,"
                + " FORMATDATETIME(i.fld_InvDate, 'dd-MM-yyyy') AS fld_InvDate, FORMATDATETIME(i.fld_DueDate, 'dd-MM-yyyy') AS fld_DueDate,"
                + " i.invAmt FROM invoice i LEFT JOIN orders o ON o.fld_order_id = i.fld_order_id WHERE i.fld_cust_id = ?"
                + " AND i.fld_InvDate BETWEEN ? AND ? ORDER BY i.fld_InvDate DESC", r.f("user_id"), r.f("from_date"), r.f("to_date")));

        // Near-expiry report: the months, with a last total row, then the items of a month.
        s.on("NearExpiryProducts", Customer::nearExpiry);
        s.on("NearExpiryProductDetails", r -> {
            List<Object> args = new ArrayList<>(List.of(r.f("custId")));
            List<String> ids = Arrays.stream(r.f("invIds").split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
            args.addAll(ids);
            String in = ids.isEmpty() ? "NULL" : ids.stream().map(x -> "?").collect(Collectors.joining(","));
            return ok(r.db.rows("SELECT ii.fld_ItemDetailId, FORMATDATETIME(s.fld_expiry_date, 'dd-MM-yyyy') AS fld_ExpDate,"
                    + " i.fld_inv_id, p.fld_prod_name, p.fld_unit_mesure, ii.purchase_qty,"
                    + " FORMATDATETIME(i.fld_InvDate, 'dd-MM-yyyy') AS fld_InvDate, i.fld_Prefix || '/' || i.fld_InvNo AS fld_InvNo"
                    + NEAR_EXPIRY + " AND ii.fld_inv_item_id IN (" + in + ") ORDER BY s.fld_expiry_date", args.toArray()));
        });
        // searchArea (company and festival order screens) narrows to one delivery area.
        s.on("get_customers", r -> r.db.rows(CUSTOMER_ROW + " WHERE LOWER(c.fld_PartyName) LIKE ? AND (? = '' OR c.fld_landmark = ?)"
                + " ORDER BY c.fld_PartyName", like(r.f("cust_name")), r.f("searchArea"), r.f("searchArea")));
        s.on("get_customers_assigned_to_salesman", r -> r.db.rows(CUSTOMER_ROW + " WHERE CAST(c.fld_sman_id AS VARCHAR) = ?"
                + " AND LOWER(c.fld_PartyName) LIKE ? ORDER BY c.fld_PartyName", r.f("salesman_id"), like(r.f("cust_name"))));

        // Schemes.
        s.on("list_gift_schemes", r -> r.db.rows("SELECT fld_prod_id AS fld_gift_sch_id, fld_prod_name AS fld_gift_prod_name,"
                + " fld_gift_details AS fld_gift_scheme, fld_gift_photo AS fld_gift_img FROM product"
                + " WHERE fld_prod_status = '1' AND fld_product_type = 'Gift Scheme' ORDER BY fld_prod_name"));
        s.on("list_bulk_scheme", r -> r.db.rows("SELECT b.fld_blk_id, p.fld_prod_name, b.fld_prod_qty, b.fld_free_qty, b.fld_rate"
                + " FROM bulk_scheme b JOIN product p ON p.fld_prod_id = b.fld_prod_id ORDER BY p.fld_prod_name"));
        s.on("searchSchemesProduct", Customer::schemeProducts);

        // Gift winners and marking one's own gift received.
        s.on("getGiftWinners", r -> ok(r.db.rows("SELECT w.fld_id, w.fld_winner_order_id, w.fld_winner_cust_id, c.fld_PartyName,"
                + " c.fld_cust_code, c.fld_PartyName AS fld_cust_name, c.fld_telephone, c.fld_mobile, c.fld_add1, c.fld_add2, c.fld_dist,"
                + " g.fld_gift_name, g.fld_gift_image, w.fld_win_gift_id, g.fld_frequency, w.fld_from_to_order_id,"
                + " w.fld_from_to_order_id AS fromToOrder, COALESCE(o.OrderNo, '') AS fldWinnerOrder,"
                + " FORMATDATETIME(w.fld_date, 'dd-MM-yyyy') AS fld_date, w.fld_draw_apply_date, w.fld_is_received"
                + " FROM gift_winner w JOIN customer c ON c.fld_cust_id = w.fld_winner_cust_id JOIN gift g ON g.fld_gift_id = w.fld_win_gift_id"
                + " LEFT JOIN orders o ON o.fld_order_id = w.fld_winner_order_id ORDER BY w.fld_date DESC, w.fld_id DESC")));
        s.on("updateGiftStatus", r -> r.db.update("UPDATE gift_winner SET fld_is_received = 1, fld_received_date = CURRENT_TIMESTAMP"
                + " WHERE fld_id = ? AND fld_winner_cust_id = ?", r.f("fldId"), r.f("userId")) > 0
                ? ok(r.f("fldId"), "Gift marked as received") : fail("No such gift of yours"));

        // Complaints: the customer's list, the choices of a new one, and sending it.
        s.on("get_complaint", Customer::complaints);
        s.on("get_complaint_type", r -> r.db.rows("SELECT fld_complaint_type_id, fld_complaint_type FROM complaint_type"
                + " ORDER BY fld_complaint_type_id"));
        s.on("get_invoice_no", r -> r.db.rows("SELECT fld_Prefix, fld_InvNo, FORMATDATETIME(fld_InvDate, 'yyyy-MM-dd') AS fld_InvDate"
                + " FROM invoice WHERE fld_cust_id = ? ORDER BY fld_InvDate DESC", r.f("cust_id")));
        s.on("submit_complaint", Customer::submitComplaint);

        // Feedback and messages.
        s.on("get_customer_feedback", r -> r.db.rows("SELECT fld_feed_id, fld_full_name, fld_city, fld_mobile, fld_message, fld_email,"
                + " fld_created_date FROM feedback WHERE fld_user_id = ? ORDER BY fld_created_date DESC, fld_feed_id DESC", r.f("cust_id")));
        s.on("submit_feedback", r -> Session.status(r.db.update("INSERT INTO feedback (fld_user_id, fld_full_name, fld_city, fld_mobile,"
                        + " fld_email, fld_message, fld_mobile_flag) SELECT fld_cust_id, ?, ?, ?, ?, ?, ? FROM customer WHERE fld_cust_id = ?",
                r.f("full_name"), r.f("city"), r.f("mobile_no"), r.f("email_address"), r.f("message"), r.f("mobile_flag"),
                r.f("user_id")) > 0));
        s.on("view_client_msg", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT m.fld_message, CAST(m.fld_created_date AS DATE) AS fld_created_date"
                    + " FROM message m WHERE m.login_type = '1' AND m.user_id = ? ORDER BY m.fld_created_date DESC, m.fld_msg_id DESC", r.f("user_id"));
            r.db.update("UPDATE message SET fld_read = 1 WHERE login_type = '1' AND user_id = ?", r.f("user_id"));
            return rows;
        });

        // The chemist survey: its questions, a submission, and the submitted ones with their answers.
        s.on("getSurveyQuestions", r -> ok(r.db.rows("SELECT q.fld_question_id, q.fld_survey_question, q.fld_que_type, q.fld_ans_req,"
                + " q.fld_is_suggestion, q.fld_ans_option_det_id, q.fld_ans_option, q.fld_survey_id AS fld_chemist_survey_id,"
                + " s.fld_survey_name AS fld_survey_no FROM survey_question q JOIN survey s ON s.fld_survey_id = q.fld_survey_id"
                + " WHERE s.fld_status = '1' AND s.fld_survey_id = (SELECT MAX(fld_survey_id) FROM survey WHERE fld_status = '1')"
                + " ORDER BY q.fld_question_id")));
        s.on("submitSurvey", Customer::submitSurvey);
        s.on("getChemistSurvey", r -> ok(r.db.rows("SELECT s.fld_survey_id AS fld_chemist_survey_id, s.fld_survey_name,"
                + " FORMATDATETIME(MAX(a.fld_submitted_date), 'dd-MM-yyyy') AS submittedDate FROM survey_answer a"
                + " JOIN survey s ON s.fld_survey_id = a.fld_survey_id JOIN customer c ON c.fld_cust_id = a.fld_cust_id"
                + " WHERE c.fld_cust_code = ? GROUP BY s.fld_survey_id, s.fld_survey_name ORDER BY MAX(a.fld_submitted_date) DESC",
                r.f("customerCode"))));
        s.on("getSubmittedSurvey", r -> ok(r.db.rows("SELECT q.fld_question_id, q.fld_survey_question, q.fld_que_type, q.fld_ans_req,"
                + " q.fld_is_suggestion, q.fld_ans_option_det_id, q.fld_ans_option, q.fld_survey_id AS fld_chemist_survey_id,"
                + " s.fld_survey_name AS fld_survey_no, a.fld_cust_id, c.fld_cust_code AS custCode, a.givenAns, a.fld_rating,"
                + " a.fld_suggestion FROM survey_answer a JOIN survey_question q ON q.fld_question_id = a.fld_question_id"
                + " JOIN survey s ON s.fld_survey_id = a.fld_survey_id JOIN customer c ON c.fld_cust_id = a.fld_cust_id"
                + " WHERE c.fld_cust_code = ? AND a.fld_survey_id = ? ORDER BY q.fld_question_id",
                r.f("customerCode"), r.f("chemistSurveyId"))));
        // A salesman's screens (requestFor "salesman", or none with a salesman_id) see his own customers; the admin's and
        // the customer's (requestFor "admin" or "requestFor") and the company's (customerArea, a comma list of areas) see all.
        // None found: the salesman's Volley screens (which send requestFor) read a bare "[]", the company's a failure.
        s.on("getSalesmanWiseCustomers", r -> {
            boolean own = r.f("requestFor").equals("salesman") || r.f("requestFor").isEmpty() && !r.f("salesman_id").isEmpty();
            List<Map<String, Object>> rows = r.db.rows(CUSTOMER_ROW + " WHERE LOWER(c.fld_PartyName) LIKE ? AND (? = FALSE"
                    + " OR CAST(c.fld_sman_id AS VARCHAR) = ?) AND (? = '' OR LOCATE(',' || c.fld_landmark || ',', ',' || ? || ',') > 0)"
                    + " ORDER BY c.fld_PartyName", like(r.f("cust_name")), own, r.f("salesman_id"), r.f("customerArea"), r.f("customerArea"));
            return !rows.isEmpty() ? ok(rows) : r.fields.containsKey("requestFor") ? List.of() : fail("No Customer Found");
        });
    }

    static String like(String text) {
        return "%" + text.trim().toLowerCase() + "%";
    }

    /** A date the app sends as y-m-d without padding (2024-3-5), or "" for none. */
    static Object date(String ymd) {
        String[] p = ymd.split("-");
        return p.length == 3 ? String.format("%04d-%02d-%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
                Integer.parseInt(p[2].trim())) : null;
    }

    /** The entries of the range, each with the running balance of the whole account, and the range's totals. */
    static Object ledger(StubServer.Req r) throws Exception {
        Object from = date(r.f("from_date")), to = date(r.f("to_date"));
        List<Map<String, Object>> rows = r.db.rows("SELECT * FROM (SELECT FORMATDATETIME(UsrDate, 'dd-MM-yyyy') AS UsrDate, UsrDate AS d,"
                + " MyType, Particular, Debit, Credit, SUM(Debit - Credit) OVER (ORDER BY UsrDate, fld_id) AS balance, fld_id"
                + " FROM account_ledger WHERE fld_cust_id = ?) x WHERE d BETWEEN ? AND ? ORDER BY d, fld_id", r.f("user_id"), from, to);
        Map<String, Object> totals = r.db.row("SELECT COALESCE(SUM(Credit), 0) AS tot_cr, COALESCE(SUM(Debit), 0) AS tot_dr"
                + " FROM account_ledger WHERE fld_cust_id = ? AND UsrDate BETWEEN ? AND ?", r.f("user_id"), from, to);
        for (Map<String, Object> row : rows) {
            row.remove("d");
            row.remove("fld_id");
            row.putAll(totals);
        }
        return rows;
    }

    static Object nearExpiry(StubServer.Req r) throws Exception {
        String cust = r.f("custId");
        List<Map<String, Object>> months = r.db.rows("SELECT FORMATDATETIME(s.fld_expiry_date, 'MMM-yyyy', 'en') AS \"month\","
                + " COUNT(*) AS \"count\", SUM(ii.purchase_qty * ii.fld_rate) AS amount,"
                + " LISTAGG(ii.fld_inv_item_id, ',') WITHIN GROUP (ORDER BY ii.fld_inv_item_id) AS invIds, MIN(s.fld_expiry_date) AS d"
                + NEAR_EXPIRY + " GROUP BY FORMATDATETIME(s.fld_expiry_date, 'MMM-yyyy', 'en') ORDER BY d", cust);
        if (months.isEmpty()) return fail("No products expiring in the coming months");
        Map<String, Object> total = r.db.row("SELECT 'Total' AS \"month\", COUNT(*) AS \"count\", SUM(ii.purchase_qty * ii.fld_rate)"
                + " AS amount, LISTAGG(ii.fld_inv_item_id, ',') WITHIN GROUP (ORDER BY ii.fld_inv_item_id) AS invIds" + NEAR_EXPIRY, cust);
        months.forEach(m -> m.remove("d"));
        months.add(total);
        return ok(months);
    }

    /** Products with a scheme, searched by product, company or drug group name, 20 a page from startLimit. */
    static Object schemeProducts(StubServer.Req r) throws Exception {
        String column = switch (r.f("type")) {
            case "Company" -> "c.fld_comp_name";
            case "Drug Group Name" -> "g.fld_dgroup_name";
            default -> "p.fld_prod_name";
        };
        List<Map<String, Object>> rows = r.db.rows("SELECT p.*, c.fld_comp_name, g.fld_dgroup_name, g.fld_dgroup_info,"
                + " FORMATDATETIME(p.fld_valid_till, 'dd-MM-yyyy') AS fld_valid_till, p.fld_product_photo AS productImages"
                + " FROM product p LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id LEFT JOIN drug_group g ON g.fld_dgroup_id = p.fld_dgroup_id"
                + " WHERE p.fld_prod_status = '1' AND (p.fld_scheme_given <> '' OR p.fld_gift_details <> '')"
                + " AND LOWER(COALESCE(" + column + ", '')) LIKE ? ORDER BY p.fld_prod_name LIMIT 20 OFFSET ?",
                like(r.f("searchText")), Integer.parseInt(r.f("startLimit").isEmpty() ? "0" : r.f("startLimit")));
        for (Map<String, Object> row : rows) {
            if ("".equals(row.get("fld_scheme_given"))) row.put("fld_scheme_given", row.get("fld_gift_details"));
        }
        return ok(rows);
    }

    /** The customer's complaints, newest first; complaintStatus "0" pending, "1" resolved, "" all. */
    static Object complaints(StubServer.Req r) throws Exception {
        return r.db.rows("SELECT m.fld_complaint_id, COALESCE(m.fld_complaint_no, '') AS fld_complaint_no,"
                + " FORMATDATETIME(m.fld_complaint_date, 'dd-MM-yyyy HH:mm:ss') AS fld_complaint_date, COALESCE(m.fld_invoice_no, '') AS fld_invoice_no,"
                + " FORMATDATETIME(m.fld_invoice_date, 'dd-MM-yyyy') AS fld_invoice_date, m.fld_complaint_status, m.fld_complaint_details,"
                + " FORMATDATETIME(COALESCE(m.fld_resolved_date, m.fld_complaint_date), 'dd-MM-yyyy HH:mm:ss') AS fld_updated_date,"
                + " COALESCE(m.fld_complaint_msg, '') AS fld_complaint_msg,"
                + " COALESCE(FORMATDATETIME(m.fld_resolved_date, 'dd-MM-yyyy HH:mm:ss'), '') AS fld_resolved_date,"
                + " m.fld_complaint_type_id, m.fld_complaint_type, c.fld_PartyName AS fld_cust_name, c.fld_cust_code, c.fld_PartyName,"
                + " c.fld_mobile, CONCAT_WS(', ', c.fld_add1, NULLIF(c.fld_add2, ''), c.fld_city) AS partyAddress, b.fld_branch_name,"
                + " CASE WHEN m.fld_complaint_status = '0' AND m.fld_complaint_date < DATEADD(DAY, -2, CURRENT_TIMESTAMP) THEN '1' ELSE '0' END"
                + " AS isDelay, COALESCE(m.fld_app_version, '') AS fld_app_version FROM complaint m"
                + " JOIN customer c ON c.fld_cust_id = m.fld_cust_id LEFT JOIN branch b ON b.fld_branch_id = m.fld_complaint_brnch"
                + " WHERE m.fld_user_type = '1' AND (? = '' OR CAST(m.fld_cust_id AS VARCHAR) = ?) AND (? = '' OR m.fld_complaint_status = ?)"
                + " AND m.fld_complaint_date >= DATEADD(DAY, -30, CURRENT_TIMESTAMP) ORDER BY m.fld_complaint_date DESC,"
                + " m.fld_complaint_id DESC", r.f("cust_id"), r.f("cust_id"), r.f("complaintStatus"), r.f("complaintStatus"));
    }

    /** Stores a complaint; invoice_no and invoice_date hold the chosen invoices, each ending in '#'. */
    static Object submitComplaint(StubServer.Req r) throws Exception {
        if (r.db.value("SELECT fld_cust_id FROM customer WHERE fld_cust_id = ?", r.f("cust_id")) == null
                || r.db.value("SELECT fld_branch_id FROM branch WHERE CAST(fld_branch_id AS VARCHAR) = ?", r.f("branch_id")) == null
                || r.f("comp_details").isBlank()) {
            return Session.status(false);
        }
        String invoices = String.join(", ", Arrays.stream(r.f("invoice_no").split("#")).filter(x -> !x.isBlank()).toList());
        String firstDate = Arrays.stream(r.f("invoice_date").split("#")).filter(x -> !x.isBlank()).findFirst().orElse(null);
        String type = r.f("complaint_type").split(",")[0];
        long id = r.db.insert("INSERT INTO complaint (fld_user_type, fld_cust_id, fld_complaint_brnch, fld_added_through,"
                        + " fld_complaint_type_id, fld_complaint_type, fld_invoice_no, fld_invoice_date, fld_complaint_details,"
                        + " fld_complaint_date, fld_app_version) VALUES ('1', ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, ?)",
                r.f("cust_id"), r.f("branch_id"), r.f("mobile_flag"), r.f("complaint_type_id"), type, invoices,
                firstDate, r.f("comp_details"), r.f("version"));
        r.db.update("UPDATE complaint SET fld_complaint_no = ? WHERE fld_complaint_id = ?", "CMP-" + id, id);
        return Session.status(true);
    }

    /** Stores the answers of the survey JSON (the app's question list with givenAns, fld_rating and fld_suggestion). */
    static Object submitSurvey(StubServer.Req r) throws Exception {
        List<Map<String, Object>> answers = new Gson().fromJson(r.f("survey"), new TypeToken<List<LinkedHashMap<String, Object>>>() {
        }.getType());
        if (answers == null || answers.isEmpty()) return fail("No answers were sent");
        for (Map<String, Object> a : answers) {
            Object code = a.get("custCode");
            Object cust = code == null || code.toString().isEmpty() ? a.get("fld_cust_id")
                    : r.db.value("SELECT fld_cust_id FROM customer WHERE fld_cust_code = ?", code);
            if (cust == null || r.db.value("SELECT fld_cust_id FROM customer WHERE CAST(fld_cust_id AS VARCHAR) = ?", cust.toString()) == null) {
                return fail("No such customer");
            }
            r.db.update("MERGE INTO survey_answer (fld_survey_id, fld_cust_id, fld_question_id, givenAns, fld_rating, fld_suggestion,"
                    + " fld_submitted_date) KEY (fld_survey_id, fld_cust_id, fld_question_id) VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
                    a.get("fld_chemist_survey_id"), cust, a.get("fld_question_id"), a.get("givenAns"), a.get("fld_rating"),
                    a.get("fld_suggestion"));
        }
        return ok(null, "Survey submitted successfully");
    }
}
