/*
 * Answers the admin-screen and patient-module requests from a SQL database. register hooks every
 * handler to an action name on the StubServer. Each handler reads form fields through r.f, queries
 * or changes rows through r.db, and answers with ok, fail, map or a bare list of rows;
 * get_incentive_slab, the stock report and both order lists return bare rows. Dates come in as
 * text and go through date, which tries yyyy-MM-dd, dd-MM-yyyy and dd/MM/yyyy strictly and gives
 * null for blank or unparsable text, while blankNull and amount turn blank fields into null.
 * keepFile stores uploaded parts as bytes in the uploaded_file table under a name that starts with
 * System.nanoTime, and product, news, scheme and patient rows keep that name. total adds up money
 * and count columns as BigDecimal and returns plain strings.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Endpoints of the admin screens and the patient module. */
final class Admin {

    private Admin() {
    }

    static void register(StubServer s) {
        registerUsers(s);
        registerMessages(s);
        registerReports(s);
        registerPatients(s);
        registerProducts(s);
    }

    // ---- company users; lookups that several screens share ----

    private static final String COMPANY_USER = "SELECT u.fld_cuser_id, u.fld_name, l.username AS fld_username, u.fld_useremail,"
            + " u.fld_usermobile, u.fld_company_id, u.fld_branch_id, b.fld_branch_name AS fld_branch, u.fld_user_level,"
            + " l.password AS fld_passward, CASE WHEN l.status = 'active' THEN '1' ELSE '0' END AS fld_status,"
            + " COALESCE(l.fcm_id, '') AS fld_gcm_reg_id, (SELECT MIN(ref_id) FROM company_user_link k WHERE k.fld_cuser_id = u.fld_cuser_id"
            + " AND k.kind = 'supplier') AS fld_supp_id FROM company_user u"
            + " JOIN app_login l ON l.login_type = '2' AND l.user_id = u.fld_cuser_id"
            + " LEFT JOIN branch b ON b.fld_branch_id = u.fld_branch_id";

    static void registerUsers(StubServer s) {
        s.on("getCompanyUsers", r -> {
            List<Map<String, Object>> users = r.db.rows(COMPANY_USER + " WHERE LOWER(u.fld_name) LIKE ? ORDER BY u.fld_name",
                    "%" + r.f("searchKey").toLowerCase() + "%");
            for (Map<String, Object> u : users) {
                Object id = u.get("fld_cuser_id");
                u.put("companies", r.db.rows("SELECT c.fld_comp_id, c.fld_comp_name FROM company_user_link k JOIN company c"
                        + " ON c.fld_comp_id = k.ref_id WHERE k.fld_cuser_id = ? AND k.kind = 'company'", id));
                u.put("branches", r.db.rows("SELECT b.* FROM company_user_link k JOIN branch b"
                        + " ON b.fld_branch_id = k.ref_id WHERE k.fld_cuser_id = ? AND k.kind = 'branch'", id));
                u.put("suppliers", r.db.rows("SELECT p.* FROM company_user_link k JOIN supplier p"
                        + " ON p.fld_supplier_id = k.ref_id WHERE k.fld_cuser_id = ? AND k.kind = 'supplier'", id));
            }
            return ok(users);
        });
        // The app sends the status it shows; the server turns it over.
        s.on("changeCompanyUserStatus", r -> r.db.update("UPDATE app_login SET status = ? WHERE login_type = '2' AND user_id = ?",
                "1".equals(r.f("status")) ? "deactive" : "active", r.f("companyUserId")) > 0
                ? ok(r.f("companyUserId"), "User status changed successfully") : fail("No such user"));
        s.on("deleteCompanyUser", r -> {
            String id = r.f("companyUserId");
            r.db.update("DELETE FROM company_user_link WHERE fld_cuser_id = ?", id);
            r.db.update("DELETE FROM app_login WHERE login_type = '2' AND user_id = ?", id);
            return r.db.update("DELETE FROM company_user WHERE fld_cuser_id = ?", id) > 0
                    ? ok(id, "User deleted successfully") : fail("No such user");
        });
        s.on("checkUserNameExist", r -> r.db.value("SELECT COUNT(*) FROM app_login WHERE LOWER(username) = ?",
                r.f("username").trim().toLowerCase()).equals("0") ? ok(null, "") : fail("User Id already exists"));
        s.on("addCompanyUser", Admin::addCompanyUser);
        s.on("getCompanies", r -> ok(r.db.rows("SELECT fld_comp_id, fld_comp_name FROM company WHERE LOWER(fld_comp_name) LIKE ?"
                + " ORDER BY fld_comp_name", "%" + r.f("key").toLowerCase() + "%")));
        s.on("getSuppliers", r -> ok(r.db.rows("SELECT * FROM supplier WHERE LOWER(fld_supplier_name) LIKE ?"
                + " ORDER BY fld_supplier_name", "%" + r.f("key").toLowerCase() + "%")));
        s.on("getSalesman", r -> ok(r.db.rows("SELECT s.fld_sman_id, s.fld_sman_id AS fld_SmanId, s.SCode, s.fld_name, s.fld_mob_no,"
                + " s.fld_email_id, COALESCE(l.fcm_id, '') AS fld_gcm_reg_id FROM salesman s LEFT JOIN app_login l ON l.login_type = '4'"
                + " AND l.user_id = s.fld_sman_id WHERE LOWER(s.fld_name) LIKE ? ORDER BY s.fld_name",
                "%" + r.f("searchKey").toLowerCase() + "%")));
        // A salesman's customers; any requestFor (the admin's notification screen) asks for all customers.
    }

    /** Adds a company user, or edits the one named by strCompanyUserId; a user id taken by someone else is refused. */
    static Object addCompanyUser(StubServer.Req r) throws Exception {
        String id = r.f("strCompanyUserId");
        Object taken = r.db.value("SELECT COUNT(*) FROM app_login WHERE LOWER(username) = ? AND NOT (login_type = '2' AND user_id = ?)",
                r.f("strUserId").trim().toLowerCase(), id.isEmpty() ? -1 : Integer.parseInt(id));
        if (!"0".equals(taken)) return fail("User Id already exists");
        String[] companies = r.f("strCompany").split(","), branches = r.f("strBranch").split(",");
        if (id.isEmpty()) {
            id = String.valueOf(r.db.value("SELECT COALESCE(MAX(fld_cuser_id), 0) + 1 FROM company_user"));
            r.db.update("INSERT INTO company_user (fld_cuser_id, fld_name, fld_useremail, fld_usermobile, fld_company_id,"
                    + " fld_branch_id, fld_user_level, fld_show_sale, branches) VALUES (?, ?, ?, ?, ?, ?, '1', '1', ?)", id,
                    r.f("strName"), r.f("strEmailId"), r.f("strMobile"), companies[0], branches[0], r.f("strBranch"));
            r.db.update("INSERT INTO app_login (login_type, user_id, username, password, status) VALUES ('2', ?, ?, ?, 'active')",
                    id, r.f("strUserId").trim(), r.f("strPassword"));
        } else {
            r.db.update("UPDATE company_user SET fld_name = ?, fld_useremail = ?, fld_usermobile = ?, fld_company_id = ?,"
                    + " fld_branch_id = ?, branches = ? WHERE fld_cuser_id = ?", r.f("strName"), r.f("strEmailId"),
                    r.f("strMobile"), companies[0], branches[0], r.f("strBranch"), id);
            r.db.update("UPDATE app_login SET username = ?, password = ? WHERE login_type = '2' AND user_id = ?",
                    r.f("strUserId").trim(), r.f("strPassword"), id);
            r.db.update("DELETE FROM company_user_link WHERE fld_cuser_id = ?", id);
        }
        link(r, id, "company", companies);
        link(r, id, "branch", branches);
        link(r, id, "supplier", r.f("strSupplier").split(","));
        return ok(id, "Company user saved successfully");
    }

    private static void link(StubServer.Req r, String userId, String kind, String[] ids) throws Exception {
        for (String ref : ids) {
            if (!ref.isBlank()) r.db.update("MERGE INTO company_user_link VALUES (?, ?, ?)", userId, kind, ref.trim());
        }
    }

    // ---- product images; special schemes; incentive slabs; stock ----

    /** The product screen sends the item detail id (a stock row) as strProductId; a product id is taken as it is. */
    private static final String PRODUCT_OF = "COALESCE((SELECT k.fld_prod_id FROM stock k WHERE CAST(k.fld_ItemDetailId AS VARCHAR) = ?), ?)";

    static void registerProducts(StubServer s) {
        s.on("uploadProductImage", r -> {
            String image = keepFile(r, "productImage");
            if (image == null) return fail("Please select product image");
            if ("1".equals(r.f("isNewProduct")) || "true".equals(r.f("isNewProduct"))) {
                Object id = r.db.value("SELECT COALESCE(MAX(fld_prod_id), 0) + 1 FROM product");
                r.db.update("INSERT INTO product (fld_prod_id, fld_prod_name, fld_image, fld_product_photo, fld_prod_status)"
                        + " VALUES (?, ?, ?, ?, '1')", id, r.f("strProductName"), image, image);
                return ok(id, "Product image uploaded successfully");
            }
            return r.db.update("UPDATE product SET fld_image = ?, fld_product_photo = ? WHERE fld_prod_id = " + PRODUCT_OF, image, image,
                    r.f("strProductId"), r.f("strProductId")) > 0 ? ok(r.f("strProductId"), "Product image uploaded successfully") : fail("No such product");
        });
        s.on("deleteProductImage", r -> r.db.update("UPDATE product SET fld_image = '', fld_product_photo = '' WHERE fld_prod_id = "
                + PRODUCT_OF, r.f("strProductId"), r.f("strProductId")) > 0 ? ok(r.f("strProductId"), "Product image deleted successfully") : fail("No such product"));
        s.on("getSpecialSchemes", r -> ok(r.db.rows("SELECT fld_special_scheme_id, fld_product_type, fld_prod_id, fld_product_category,"
                + " fld_display, fld_net_rate, fld_gift_photo, fld_buy_qty, FORMATDATETIME(fld_valid_till, 'dd-MM-yyyy') AS fld_valid_till,"
                + " fld_cd, fld_product_photo, fld_is_exclusive, fld_net_margin, fld_freeqty, fld_prod_name, fld_unit_mesure, fld_rate,"
                + " fld_PMfg, fld_mrp, fld_gift_details, fld_special_discount FROM special_scheme WHERE fld_status = '1'"
                + " ORDER BY fld_special_scheme_id DESC")));
        s.on("deleteScheme", r -> r.db.update("UPDATE special_scheme SET fld_status = '0', fld_updated_by = ? WHERE fld_special_scheme_id = ?",
                blankNull(r.f("userId")), r.f("schemeId")) > 0 ? ok(r.f("schemeId"), "Scheme deleted successfully") : fail("No such scheme"));
        // Adds a special product, or edits the scheme strSchemeId; the product image arrives as productImage, the gift's as giftImage.
        s.on("addSpecialScheme", r -> {
            String photo = keepFile(r, "productImage"), gift = keepFile(r, "giftImage");
            Object[] values = {r.f("strProductType"), blankNull(r.f("strProductId")), r.f("strProductCategory"), r.f("strDisplayOn"),
                    r.f("strCD"), r.f("strRate"), r.f("strMrp"), r.f("strNetRate"), r.f("strNetMargin"), r.f("strBuyQuantity"),
                    r.f("strFreeQuantity"), r.f("strSpecialDiscount"), r.f("strGiftDetails"), date(r.f("strValidTill")),
                    "1".equals(r.f("strExclusiveDeal")) || "true".equals(r.f("strExclusiveDeal")) ? "1" : "0", r.f("strProductName"),
                    r.f("strMfgName"), r.f("strPacking"), blankNull(r.f("userId")), photo, gift};
            String columns = "fld_product_type = ?, fld_prod_id = ?, fld_product_category = ?, fld_display = ?, fld_cd = ?, fld_rate = ?,"
                    + " fld_mrp = ?, fld_net_rate = ?, fld_net_margin = ?, fld_buy_qty = ?, fld_freeqty = ?, fld_special_discount = ?,"
                    + " fld_gift_details = ?, fld_valid_till = ?, fld_is_exclusive = ?, fld_prod_name = ?, fld_PMfg = ?,"
                    + " fld_unit_mesure = ?, fld_updated_by = ?, fld_product_photo = COALESCE(?, fld_product_photo),"
                    + " fld_gift_photo = COALESCE(?, fld_gift_photo)";
            if (r.f("strSchemeId").isEmpty()) {
                long id = r.db.insert("INSERT INTO special_scheme (fld_status) VALUES ('1')");
                r.db.update("UPDATE special_scheme SET " + columns + " WHERE fld_special_scheme_id = ?", append(values, id));
                return ok(id, "Special product added successfully");
            }
            return r.db.update("UPDATE special_scheme SET " + columns + " WHERE fld_special_scheme_id = ?",
                    append(values, r.f("strSchemeId"))) > 0 ? ok(r.f("strSchemeId"), "Special product updated successfully")
                    : fail("No such scheme");
        });
        s.on("get_incentive_slab", r -> r.db.rows("SELECT fld_incentive_type, fld_year, fld_achieved_slab, fld_type, fld_value"
                + " FROM incentive_slab ORDER BY fld_year DESC, fld_achieved_slab"));
        // Stock by branch, 50 rows a page from vstart.
        s.on("mobile_get_salesman_stock_report", r -> r.db.rows("SELECT p.fld_prod_name AS fld_product_name, c.fld_comp_name,"
                + " p.fld_npr AS fld_net_prate, p.fld_mrp AS fld_mrp_rate, k.fld_qty AS fld_stock_qty, b.fld_branch_name FROM stock k"
                + " JOIN product p ON p.fld_prod_id = k.fld_prod_id LEFT JOIN company c ON c.fld_comp_id = p.fld_comp_id"
                + " JOIN branch b ON b.fld_branch_id = k.fld_BrchId ORDER BY p.fld_prod_name, b.fld_branch_name LIMIT ? OFFSET ?",
                Integer.parseInt(r.f("vlimit").isEmpty() ? "50" : r.f("vlimit")), Integer.parseInt(r.f("vstart").isEmpty() ? "0" : r.f("vstart"))));
    }

    static Object[] append(Object[] values, Object last) {
        Object[] all = java.util.Arrays.copyOf(values, values.length + 1);
        all[values.length] = last;
        return all;
    }

    // ---- pushes; news; feedback; company and customer complaints ----

    static void registerMessages(StubServer s) {
        // Records the push instead of sending it; an empty customerId sends to every user of the type (receiver 0).
        // The spinner's position (1 Customer, 2 Company, 3 Sales Man) is stored as the type word that the
        // receivers' notification list (getNotificationList) asks with.
        s.on("sendNotificationToCustomer", r -> {
            String type = r.f("strUserType"), all = r.f("customerId").isEmpty() ? "All " : "";
            String[] kind = switch (type) {
                case "1" -> new String[]{"customer", "Customer"};
                case "2" -> new String[]{"company", "Company"};
                case "3" -> new String[]{"salesman", "Sales Man"};
                default -> null;
            };
            if (kind == null) return fail("Please select user type");
            r.db.insert("INSERT INTO notification (userType, notificationReciverId, notificationReciverName,"
                    + " notificationDescription, notificationType, notificationSenderId, fcmId) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    kind[0], all.isEmpty() ? r.f("customerId") : "0", all.isEmpty() ? r.f("strCustomerName") : all + kind[1],
                    r.f("message"), all + kind[1], r.f("userId"), r.f("fcmId"));
            return ok(null, "Notification Sent Successfully...");
        });
        s.on("getNotificationForAdmin", r -> ok(r.db.rows("SELECT notificationId, userType, notificationDescription,"
                + " notificationReciverId, FORMATDATETIME(notificationDate, 'dd-MM-yyyy HH:mm') AS notificationDate,"
                + " notificationType FROM notification WHERE isSent = ? ORDER BY notificationId DESC",
                Boolean.parseBoolean(r.f("isSent")))));

        s.on("getNews", r -> ok(r.db.rows("SELECT fld_test_id, fld_name, fld_time, fld_image, fld_txt_data,"
                + " FORMATDATETIME(fld_date, 'dd-MM-yyyy') AS fld_date, fld_status FROM news WHERE fld_status = '1'"
                + " ORDER BY fld_date DESC, fld_test_id DESC")));
        s.on("deleteNews", r -> r.db.update("DELETE FROM news WHERE fld_test_id = ?", r.f("newsId")) > 0
                ? ok(r.f("newsId"), "News deleted successfully") : fail("No such news"));
        s.on("uploadNews", r -> {
            String image = keepFile(r, "strNewsImage");
            if (r.f("strNewsId").isEmpty()) {
                r.db.insert("INSERT INTO news (fld_name, fld_time, fld_image, fld_txt_data, fld_date) VALUES (?, ?, ?, ?, ?)",
                        r.f("strTitle"), new SimpleDateFormat("HH:mm").format(new java.util.Date()), image == null ? "" : image,
                        r.f("strDescription"), date(r.f("strNewsDate")));
                return ok(null, "News added successfully");
            }
            return r.db.update("UPDATE news SET fld_name = ?, fld_txt_data = ?, fld_date = ?, fld_image = COALESCE(?, fld_image)"
                    + " WHERE fld_test_id = ?", r.f("strTitle"), r.f("strDescription"), date(r.f("strNewsDate")), image,
                    r.f("strNewsId")) > 0 ? ok(null, "News updated successfully") : fail("No such news");
        });

        // The customers' feedback and the company users' (submit_company_feedback keeps those in company_feedback).
        s.on("getAdminFeedbackList", r -> ok(r.db.rows("SELECT f.fld_feed_id, CASE f.fld_user_type WHEN '2' THEN 'COMPANY_USER'"
                + " ELSE 'CUSTOMER' END AS fld_user_type, f.fld_cust_id, f.fld_full_name, COALESCE(f.fld_city, u.fld_city, '') AS fld_city,"
                + " f.fld_mobile, f.fld_email,"
                + " f.fld_message, FORMATDATETIME(f.fld_created_date, 'dd-MM-yyyy HH:mm') AS fld_created_date,"
                + " c.fld_PartyName AS fld_cust_name, c.fld_cust_code,"
                + " m.fld_comp_name AS fld_company_name, CASE f.fld_user_type WHEN '1' THEN 'Customer' ELSE 'Company' END"
                + " AS feedbackFrom FROM (SELECT fld_feed_id, fld_user_type, fld_cust_id, fld_full_name, fld_city, fld_mobile, fld_email,"
                + " fld_message, fld_created_date FROM feedback UNION ALL SELECT fld_id, '2', fld_cuser_id, fld_full_name, NULL,"
                + " fld_mobile, fld_email, fld_message, fld_created_date FROM company_feedback) f"
                + " LEFT JOIN customer c ON f.fld_user_type = '1' AND c.fld_cust_id = f.fld_cust_id"
                + " LEFT JOIN company_user u ON f.fld_user_type = '2' AND u.fld_cuser_id = f.fld_cust_id"
                + " LEFT JOIN company m ON m.fld_comp_id = u.fld_company_id ORDER BY f.fld_created_date DESC")));

        // Company users' complaints of the last 30 days; cust_id picks one user, complaintStatus '0' or '1' (empty: all).
        s.on("get_company_complaint", r -> complaints(r, "2", "u.fld_name", "m.fld_comp_name", "u.fld_usermobile",
                "u.fld_city", " LEFT JOIN company_user u ON u.fld_cuser_id = c.fld_cust_id"
                        + " LEFT JOIN company m ON m.fld_comp_id = u.fld_company_id",
                " AND c.fld_complaint_date >= DATEADD(DAY, -30, CURRENT_TIMESTAMP)"));
        s.on("resolveCompanyComplaints", Admin::resolve);
        s.on("resolveComplaints", Admin::resolve);
    }

    static Object complaints(StubServer.Req r, String userType, String name, String party, String mobile, String address,
                             String joins, String since) throws Exception {
        return r.db.rows("SELECT c.fld_complaint_id, c.fld_complaint_no, FORMATDATETIME(c.fld_complaint_date, 'dd-MM-yyyy HH:mm:ss')"
                + " AS fld_complaint_date, COALESCE(c.fld_invoice_no, '') AS fld_invoice_no,"
                + " COALESCE(FORMATDATETIME(c.fld_invoice_date, 'dd-MM-yyyy HH:mm:ss'), 'null') AS fld_invoice_date,"
                + " c.fld_complaint_status, c.fld_complaint_details, COALESCE(FORMATDATETIME(c.fld_resolved_date,"
                + " 'dd-MM-yyyy HH:mm:ss'), '') AS fld_updated_date, COALESCE(c.fld_complaint_msg, '') AS fld_complaint_msg,"
                + " COALESCE(FORMATDATETIME(c.fld_resolved_date, 'dd-MM-yyyy HH:mm:ss'), '') AS fld_resolved_date,"
                + " c.fld_complaint_type_id, COALESCE(c.fld_complaint_type, 'null') AS fld_complaint_type, " + name
                + " AS fld_cust_name, COALESCE(p2.fld_cust_code, '') AS fld_cust_code, " + party + " AS fld_PartyName, "
                + mobile + " AS fld_mobile, " + address + " AS partyAddress, b.fld_branch_name,"
                + " CASE WHEN c.fld_complaint_status = '0' AND c.fld_complaint_date < DATEADD(DAY, -2, CURRENT_TIMESTAMP)"
                + " THEN '1' ELSE '0' END AS isDelay, COALESCE(c.fld_app_version, '') AS fld_app_version FROM complaint c" + joins
                + " LEFT JOIN customer p2 ON c.fld_user_type = '1' AND p2.fld_cust_id = c.fld_cust_id"
                + " LEFT JOIN branch b ON b.fld_branch_id = c.fld_complaint_brnch WHERE c.fld_user_type = ?"
                + " AND (? = '' OR c.fld_cust_id = ?) AND (? = '' OR c.fld_complaint_status = ?)" + since
                + " ORDER BY c.fld_complaint_date DESC", userType, r.f("cust_id"), r.f("cust_id"), r.f("complaintStatus"),
                r.f("complaintStatus"));
    }

    static Object resolve(StubServer.Req r) throws Exception {
        return r.db.update("UPDATE complaint SET fld_complaint_status = '1', fld_complaint_msg = ?,"
                + " fld_resolved_date = CURRENT_TIMESTAMP WHERE fld_complaint_id = ? AND fld_complaint_status = '0'",
                r.f("remark"), r.f("complaintId")) > 0 ? ok(r.f("complaintId"), "Complaint Updated..!!")
                : fail("No pending complaint " + r.f("complaintId"));
    }

    // ---- sales drill-down; orders ----

    /** An invoice is a dispatched order: its number and date come from the dispatch, its amount from the order. */
    private static final String INVOICES = "SELECT d.InvNo, d.DUpdate, o.fld_total, o.fld_branch_id, o.fld_cust_id,"
            + " c.fld_sman_id FROM dispatch d JOIN orders o ON o.fld_order_id = d.fld_order_id"
            + " JOIN customer c ON c.fld_cust_id = o.fld_cust_id WHERE CAST(d.DUpdate AS DATE) BETWEEN ? AND ?";
    private static final String ORDERS = "SELECT o.fld_total, o.fld_branch_id, o.fld_cust_id, c.fld_sman_id FROM orders o"
            + " JOIN customer c ON c.fld_cust_id = o.fld_cust_id WHERE CAST(o.fld_order_date AS DATE) BETWEEN ? AND ?";

    static void registerReports(StubServer s) {
        s.on("getBranchwiseReport", r -> sales(r, "b.fld_branch_id, b.fld_branch_name FROM branch b", "b.fld_branch_id", "fld_branch_id",
                "", "branchWiseData", r.f("from_date"), r.f("to_date")));
        s.on("getBranchwiseReportDetails", r -> sales(r, "m.fld_sman_id AS fld_SmanId, m.fld_name FROM salesman m", "m.fld_sman_id",
                "fld_sman_id", " WHERE m.fld_branch_id = ?", "branchWiseDetails",
                r.f("fromDate"), r.f("toDate"), r.f("branchId")));
        s.on("getSalesManwiseReportDetails", r -> {
            Object from = date(r.f("fromDate")), to = date(r.f("toDate"));
            List<Map<String, Object>> rows = r.db.rows("SELECT c.fld_cust_id, c.fld_PartyName AS fld_cust_name, c.fld_landmark,"
                    + " c.fld_dist, COUNT(*) AS no_of_invoice, SUM(i.fld_total) AS invoice_amount FROM (" + INVOICES + ") i"
                    + " JOIN customer c ON c.fld_cust_id = i.fld_cust_id WHERE i.fld_branch_id = ? AND i.fld_sman_id = ?"
                    + " GROUP BY c.fld_cust_id, c.fld_PartyName, c.fld_landmark, c.fld_dist ORDER BY c.fld_PartyName",
                    from, to, r.f("branchId"), r.f("salesmanId"));
            return map("totalInvCnt", rows.stream().mapToLong(x -> Long.parseLong((String) x.get("no_of_invoice"))).sum(),
                    "totalInvAmount", total(rows, "invoice_amount"), "salesManWise", rows);
        });
        s.on("getCustomerwiseReport", r -> {
            List<Map<String, Object>> rows = r.db.rows("SELECT i.InvNo, FORMATDATETIME(i.DUpdate, 'dd-MM-yyyy') AS InvDate,"
                    + " 'INV' AS Prefix, i.fld_total AS invoice_amount FROM (" + INVOICES + ") i WHERE i.fld_branch_id = ?"
                    + " AND i.fld_sman_id = ? AND i.fld_cust_id = ? ORDER BY i.DUpdate", date(r.f("fromDate")),
                    date(r.f("toDate")), r.f("branchId"), r.f("salesmanId"), r.f("custId"));
            return map("totalInvAmount", total(rows, "invoice_amount"), "customerWise", rows);
        });
        s.on("admn_order_list", r -> r.db.rows("SELECT o.OrderNo AS fld_order_no, o.fld_total, c.fld_PartyName,"
                + " o.fld_status AS fld_order_status FROM orders o JOIN customer c ON c.fld_cust_id = o.fld_cust_id"
                + " ORDER BY o.fld_order_date DESC"));
        s.on("list_pending_order", r -> r.db.rows("SELECT o.OrderNo AS fld_order_no, o.fld_total, c.fld_PartyName AS fld_cust_name"
                + " FROM orders o JOIN customer c ON c.fld_cust_id = o.fld_cust_id WHERE o.fld_status = 'Pending'"
                + " ORDER BY o.fld_order_date DESC"));
    }

    /** Invoice and order counts and amounts for each row of a group (branch or salesman), with the totals. */
    static Object sales(StubServer.Req r, String groupFrom, String groupId, String key, String where, String listName,
                        String fromDate, String toDate, Object... whereArgs) throws Exception {
        Object from = date(fromDate), to = date(toDate);
        Object[] args = new Object[8 + whereArgs.length];
        for (int i = 0; i < 8; i += 2) {
            args[i] = from;
            args[i + 1] = to;
        }
        System.arraycopy(whereArgs, 0, args, 8, whereArgs.length);
        List<Map<String, Object>> rows = r.db.rows("SELECT " + groupFrom.replace(" FROM ", ","
                        + " (SELECT COUNT(*) FROM (" + INVOICES + ") i WHERE i." + key + " = " + groupId + ") AS totalInvoiceCount,"
                        + " (SELECT COALESCE(SUM(i.fld_total), 0) FROM (" + INVOICES + ") i WHERE i." + key + " = " + groupId
                        + ") AS totalInvoiceAmount, (SELECT COUNT(*) FROM (" + ORDERS + ") o WHERE o." + key + " = " + groupId
                        + ") AS totalOrderCount, (SELECT COALESCE(SUM(o.fld_total), 0) FROM (" + ORDERS + ") o WHERE o." + key
                        + " = " + groupId + ") AS totalOrderAmount FROM ") + where + " ORDER BY " + groupId, args);
        return map("totalInvCnt", total(rows, "totalInvoiceCount"), "totalInvAmount", total(rows, "totalInvoiceAmount"),
                "totalOrdCnt", total(rows, "totalOrderCount"), "totalOrdAmount", total(rows, "totalOrderAmount"), listName, rows);
    }

    static String total(List<Map<String, Object>> rows, String key) {
        return rows.stream().map(x -> new java.math.BigDecimal(String.valueOf(x.get(key))))
                .reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add).toPlainString();
    }

    // ---- patients ----

    private static final String PATIENT = "SELECT p.fld_patient_id, p.fld_patient_title, p.fld_patient_name, p.fld_address,"
            + " p.fld_mob_no, p.fld_gender, p.fld_birth_date, b.fld_branch_name, p.fld_branch_id,"
            + " FORMATDATETIME(p.fld_created_date, 'dd-MM-yyyy') AS regDate, d.fld_name AS doctorName,"
            + " (SELECT MIN(pp.fld_frequency) FROM patient_product pp WHERE pp.fld_patient_id = p.fld_patient_id) AS fld_frequency,"
            + " (SELECT FORMATDATETIME(MAX(pp.fld_to_date), 'dd-MM-yyyy') FROM patient_product pp"
            + " WHERE pp.fld_patient_id = p.fld_patient_id) AS fld_exp_date,"
            + " (SELECT MAX(c.fld_pcall_id) FROM patient_call c WHERE c.fld_patient_id = p.fld_patient_id) AS fld_pcall_id,"
            + " COALESCE((SELECT FORMATDATETIME(MAX(c.fld_order_date), 'dd-MM-yyyy') FROM patient_call c"
            + " WHERE c.fld_patient_id = p.fld_patient_id), '-') AS lastInvoiceDate,"
            + " COALESCE((SELECT c.fld_amount FROM patient_call c WHERE c.fld_patient_id = p.fld_patient_id"
            + " ORDER BY c.fld_order_date DESC, c.fld_pcall_id DESC LIMIT 1), 0) AS lastInvoiceAmount,"
            + " COALESCE((SELECT SUM(c.fld_amount) FROM patient_call c WHERE c.fld_patient_id = p.fld_patient_id), 0) AS fld_amount,"
            + " FORMATDATETIME(p.fld_created_date, 'dd-MM-yyyy') AS createdDate FROM patient p"
            + " LEFT JOIN branch b ON b.fld_branch_id = p.fld_branch_id LEFT JOIN doctor d ON d.fld_dr_id = p.fld_dr_id"
            + " WHERE p.fld_isdeleted = 0";

    /** all: active patients; closed; expired: active ones whose last product ran out before today. */
    private static String flag(String flag) {
        return switch (flag) {
            case "closed" -> " AND p.fld_status = 'closed'";
            case "expired" -> " AND p.fld_status = 'active' AND (SELECT MAX(pp.fld_to_date) FROM patient_product pp"
                    + " WHERE pp.fld_patient_id = p.fld_patient_id) < CURRENT_DATE";
            default -> " AND p.fld_status = 'active'";
        };
    }

    static void registerPatients(StubServer s) {
        s.on("getPatients", r -> {
            String where = flag(r.f("flag")) + " AND p.fld_branch_id = ?";
            List<Map<String, Object>> all = r.db.rows(PATIENT + where, r.f("strBranchId"));
            List<Map<String, Object>> page = r.db.rows(PATIENT + where + " ORDER BY p.fld_patient_name LIMIT 20 OFFSET ?",
                    r.f("strBranchId"), Integer.parseInt(r.f("startLimit").isEmpty() ? "0" : r.f("startLimit")));
            return ok(map("patient", page, "patientCount", String.valueOf(all.size()), "totalAmount", total(all, "fld_amount")));
        });
        s.on("deletePatient", r -> r.db.update("UPDATE patient SET fld_isdeleted = 1 WHERE fld_patient_id = ?", r.f("patientId")) > 0
                ? ok(r.f("patientId"), "Patient deleted successfully") : fail("No such patient"));
        s.on("closePatient", r -> r.db.update("UPDATE patient SET fld_status = CASE WHEN ? IN ('1', 'true', 'Yes') THEN 'closed'"
                        + " ELSE fld_status END, fld_close_reason = ? WHERE fld_patient_id = ?", r.f("strClosePatient"),
                r.f("strReason"), r.f("patientId")) > 0 ? ok(r.f("patientId"), "Patient closed successfully") : fail("No such patient"));
        s.on("submitCallDetails", r -> {
            r.db.insert("INSERT INTO patient_call (fld_patient_id, fld_payment_mode, fld_order_date, fld_invoice_no, fld_amount,"
                    + " fld_description, fld_created_by) VALUES (?, ?, ?, ?, ?, ?, ?)", r.f("patientId"), r.f("paymentMode"),
                    date(r.f("paymentDate")), r.f("invoiceNo"), amount(r.f("amount")), r.f("description"), blankNull(r.f("userId")));
            return ok(null, "Call details saved successfully");
        });
        s.on("getAdminUsers", r -> ok(r.db.rows("SELECT fld_id, fld_adm_name FROM admin_user WHERE LOWER(fld_adm_name) LIKE ?"
                + " ORDER BY fld_adm_name", "%" + r.f("searchKey").toLowerCase() + "%")));
        // With the medicine not purchased, the screen sends the next follow-up date that the user picked as paymentDate;
        // else (or with none picked) the next follow-up falls on the due date.
        s.on("submitFollowupDetails", r -> {
            Date next = "No".equals(r.f("isPurchaseCompleted")) && date(r.f("paymentDate")) != null
                    ? date(r.f("paymentDate")) : date(r.f("dueDate"));
            r.db.insert("INSERT INTO patient_followup (fld_patient_id, fld_admin_id, fld_followup_date, fld_due_date,"
                    + " fld_is_purchase_completed, fld_frequency, fld_ItemDetailId, fld_remark, fld_next_followup_date, fld_created_by)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", r.f("patientId"), r.f("adminId").isEmpty() ? null : r.f("adminId"),
                    date(r.f("followupDate")), date(r.f("dueDate")), r.f("isPurchaseCompleted"), r.f("strFrequency"),
                    r.f("strItemDetailId"), r.f("description"), next, blankNull(r.f("userId")));
            if (!r.f("amount").isEmpty() || !r.f("invoiceNo").isEmpty()) {
                r.db.insert("INSERT INTO patient_call (fld_patient_id, fld_payment_mode, fld_order_date, fld_invoice_no, fld_amount,"
                        + " fld_description, fld_created_by) VALUES (?, ?, ?, ?, ?, ?, ?)", r.f("patientId"), r.f("paymentMode"),
                        date(r.f("paymentDate")), r.f("invoiceNo"), amount(r.f("amount")), r.f("description"), blankNull(r.f("userId")));
            }
            return ok(null, "Follow-up saved successfully");
        });
        s.on("getPatientCallHistory", r -> ok(r.db.rows("SELECT c.fld_patient_id, p.fld_patient_name,"
                + " FORMATDATETIME(c.fld_order_date, 'dd-MM-yyyy') AS fld_order_date, c.fld_invoice_no, c.fld_amount,"
                + " c.fld_payment_mode, c.fld_description, a.fld_adm_name FROM patient_call c JOIN patient p"
                + " ON p.fld_patient_id = c.fld_patient_id LEFT JOIN admin_user a ON a.fld_id = c.fld_created_by"
                + " WHERE c.fld_patient_id = ? ORDER BY c.fld_order_date DESC, c.fld_pcall_id DESC", r.f("patientId"))));
        // fld_VAT_Per is half the product's GST (the CGST or SGST part): the prescription screens apply it twice.
        s.on("getPatientWisePrescription", r -> ok(r.db.rows("SELECT p.fld_patient_id, p.fld_patient_name,"
                + " CAST(g.fld_vat / 2 AS DECIMAL(5,2)) AS fld_VAT_Per,"
                + " g.fld_prod_name, pp.fld_qty, pp.fld_rate, pp.fld_amount, pp.fld_frequency,"
                + " FORMATDATETIME(pp.fld_from_date, 'dd-MM-yyyy') AS fld_from_date,"
                + " FORMATDATETIME(pp.fld_to_date, 'dd-MM-yyyy') AS fld_to_date, d.fld_name AS doctorName FROM patient_product pp"
                + " JOIN patient p ON p.fld_patient_id = pp.fld_patient_id LEFT JOIN product g ON g.fld_prod_id = pp.fld_product_id"
                + " LEFT JOIN doctor d ON d.fld_dr_id = p.fld_dr_id WHERE pp.fld_patient_id = ? ORDER BY pp.fld_id", r.f("patientId"))));
        s.on("getSchedulePatients", Admin::schedule);
        s.on("getBranchWisePatients", r -> {
            List<Map<String, Object>> branches = r.db.rows("SELECT fld_branch_id, fld_BNick, fld_branch_name FROM branch ORDER BY fld_branch_id");
            for (Map<String, Object> b : branches) {
                List<Map<String, Object>> patients = newPatients(r, " AND p.fld_branch_id = ?", b.get("fld_branch_id"));
                b.put("patients", patients);
                b.put("patientsCount", String.valueOf(patients.size()));
                b.put("totalAmount", total(patients, "totalAmount"));
            }
            return ok(branches);
        });
        s.on("getUserWisePatients", r -> {
            List<Map<String, Object>> users = r.db.rows("SELECT fld_id, fld_adm_name FROM admin_user ORDER BY fld_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : users) {
                List<Map<String, Object>> patients = newPatients(r, " AND p.fld_branch_id = ? AND p.fld_created_by = ?",
                        r.f("branchId"), u.get("fld_id"));
                if (patients.isEmpty()) continue;
                u.put("patients", patients);
                u.put("patientsCount", String.valueOf(patients.size()));
                u.put("totalAmount", total(patients, "totalAmount"));
                found.add(u);
            }
            return ok(found);
        });
        s.on("getUserWiseCollectionDetails", r -> {
            Object from = date(r.f("fromDate")), to = date(r.f("toDate"));
            List<Map<String, Object>> branches = r.db.rows("SELECT fld_branch_id, fld_BNick, fld_branch_name FROM branch ORDER BY fld_branch_id");
            for (Map<String, Object> b : branches) {
                List<Map<String, Object>> users = new ArrayList<>();
                long calls = 0;
                for (Map<String, Object> u : r.db.rows("SELECT fld_id, fld_adm_name FROM admin_user ORDER BY fld_id")) {
                    List<Map<String, Object>> details = r.db.rows("SELECT c.fld_pcall_id, c.fld_patient_id, c.fld_payment_mode,"
                            + " FORMATDATETIME(c.fld_order_date, 'dd-MM-yyyy') AS fld_order_date, c.fld_invoice_no,"
                            + " COALESCE(c.fld_amount, 0) AS fld_amount, c.fld_description,"
                            + " FORMATDATETIME(c.fld_created_date, 'dd-MM-yyyy') AS createdDate FROM patient_call c"
                            + " JOIN patient p ON p.fld_patient_id = c.fld_patient_id WHERE p.fld_branch_id = ? AND c.fld_created_by = ?"
                            + " AND CAST(c.fld_created_date AS DATE) BETWEEN ? AND ? ORDER BY c.fld_pcall_id",
                            b.get("fld_branch_id"), u.get("fld_id"), from, to);
                    if (details.isEmpty()) continue;
                    u.put("callDetails", details);
                    u.put("totalAmount", total(details, "fld_amount"));
                    u.put("callCount", String.valueOf(details.size()));
                    calls += details.size();
                    users.add(u);
                }
                b.put("users", users);
                b.put("totalAmount", total(users, "totalAmount"));
                b.put("callCount", String.valueOf(calls));
            }
            return ok(branches);
        });
        s.on("getStates", r -> ok(r.db.rows("SELECT 0 AS fld_state_id, 'Select State' AS fld_name, 0 AS fld_country_id"
                + " UNION ALL SELECT * FROM state ORDER BY fld_state_id")));
        s.on("getDistricts", r -> ok(r.db.rows("SELECT * FROM district WHERE fld_state_id = ? ORDER BY fld_dist_name", r.f("stateId"))));
        s.on("getDoctors", r -> ok(r.db.rows("SELECT * FROM doctor WHERE LOWER(fld_name) LIKE ? ORDER BY fld_name",
                "%" + r.f("searchKey").toLowerCase() + "%")));
        // Shown as it is in a spinner whose first row only prompts.
        s.on("getPatientFrequency", r -> ok(r.db.rows("SELECT 0 AS fld_det_id, 'Select Frequency' AS fld_frequency,"
                + " 0 AS fld_no_of_days UNION ALL SELECT * FROM frequency ORDER BY fld_det_id")));
        s.on("addPatient", Admin::addPatient);
    }

    /** Patients registered between fromDate and toDate, in the shape of NewPatient. */
    static List<Map<String, Object>> newPatients(StubServer.Req r, String where, Object... args) throws Exception {
        Object[] all = new Object[args.length + 2];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = date(r.f("fromDate"));
        all[args.length + 1] = date(r.f("toDate"));
        List<Map<String, Object>> patients = r.db.rows(PATIENT + where
                + " AND CAST(p.fld_created_date AS DATE) BETWEEN ? AND ? ORDER BY p.fld_patient_id", all);
        for (Map<String, Object> p : patients) {
            List<Map<String, Object>> lines = r.db.rows("SELECT fld_frequency, FORMATDATETIME(fld_from_date, 'dd-MM-yyyy') AS fld_from_date,"
                    + " fld_days, fld_rate, fld_amount, FORMATDATETIME(fld_from_date, 'dd-MM-yyyy') AS createdDate FROM patient_product"
                    + " WHERE fld_patient_id = ? ORDER BY fld_id", p.get("fld_patient_id"));
            p.put("patientDetails", lines);
            p.put("totalAmount", total(lines, "fld_amount"));
            p.put("totalRate", total(lines, "fld_rate"));
        }
        return patients;
    }

    /** Refills falling due in the date range (every fld_days from the start of a product line, none before it) and follow-ups due then. */
    static Object schedule(StubServer.Req r) throws Exception {
        Object from = date(r.f("txt_from_date")), to = date(r.f("txt_to_date"));
        String branch = r.f("strBranchId");
        List<Map<String, Object>> due = r.db.rows("SELECT p.fld_patient_id, p.fld_patient_name, p.fld_patient_title, p.fld_branch_id,"
                + " p.fld_birth_date, p.fld_address, p.fld_mob_no, pp.fld_id, FORMATDATETIME(pp.fld_from_date, 'dd-MM-yyyy') AS fld_from_date,"
                + " FORMATDATETIME(pp.fld_to_date, 'dd-MM-yyyy') AS fld_to_date, pp.fld_frequency,"
                + " FORMATDATETIME(DATEADD(DAY, pp.fld_days * GREATEST(0, CEILING(DATEDIFF(DAY, pp.fld_from_date, ?)"
                + " / CAST(pp.fld_days AS DOUBLE))), pp.fld_from_date), 'dd-MM-yyyy') AS fld_match_date, b.fld_branch_name,"
                + " pp.fld_product_id, pp.fld_days, g.fld_prod_name, g.fld_unit_mesure, pp.fld_qty,"
                + " DATEADD(DAY, pp.fld_days * GREATEST(0, CEILING(DATEDIFF(DAY, pp.fld_from_date, ?)"
                + " / CAST(pp.fld_days AS DOUBLE))), pp.fld_from_date) AS due FROM patient_product pp JOIN patient p"
                + " ON p.fld_patient_id = pp.fld_patient_id LEFT JOIN branch b ON b.fld_branch_id = p.fld_branch_id"
                + " LEFT JOIN product g ON g.fld_prod_id = pp.fld_product_id WHERE p.fld_isdeleted = 0 AND p.fld_status = 'active'"
                + " AND pp.fld_days > 0 AND (? IN ('', '0') OR p.fld_branch_id = ?) ORDER BY p.fld_patient_name",
                from, from, branch, branch);
        List<Map<String, Object>> schedule = new ArrayList<>();
        for (Map<String, Object> d : due) {
            Date day = Date.valueOf((String) d.remove("due"));
            if (!day.after((Date) to) && !day.after(Date.valueOf((String) r.db.value("SELECT fld_to_date FROM patient_product WHERE fld_id = ?",
                    d.get("fld_id"))))) schedule.add(d);
        }
        List<Map<String, Object>> followups = r.db.rows("SELECT p.fld_patient_name, p.fld_patient_title, f.fld_followp_id,"
                + " f.fld_patient_id, FORMATDATETIME(f.fld_due_date, 'dd-MM-yyyy') AS fld_due_date, f.fld_frequency, f.fld_ItemDetailId,"
                + " FORMATDATETIME(f.fld_followup_date, 'dd-MM-yyyy') AS fld_followup_date, f.fld_is_purchase_completed, f.fld_remark,"
                + " FORMATDATETIME(f.fld_next_followup_date, 'dd-MM-yyyy') AS fld_next_followup_date, f.fld_created_date,"
                + " f.fld_created_by, p.fld_address, p.fld_mob_no, b.fld_branch_name, g.fld_prod_name, g.fld_unit_mesure"
                + " FROM patient_followup f JOIN patient p ON p.fld_patient_id = f.fld_patient_id"
                + " LEFT JOIN branch b ON b.fld_branch_id = p.fld_branch_id LEFT JOIN stock k ON CAST(k.fld_ItemDetailId AS VARCHAR) = f.fld_ItemDetailId"
                + " LEFT JOIN product g ON g.fld_prod_id = k.fld_prod_id WHERE p.fld_isdeleted = 0 AND p.fld_status = 'active'"
                + " AND f.fld_next_followup_date BETWEEN ? AND ? AND (? IN ('', '0') OR p.fld_branch_id = ?)"
                + " ORDER BY p.fld_patient_name", from, to, branch, branch);
        return ok(map("schedule_patients", schedule, "followup_patients", followups, "temp_products", ""));
    }

    /** The wizard's patient with its product lines (productList is the JSON of the app's PatientProduct list). */
    static Object addPatient(StubServer.Req r) throws Exception {
        if (r.f("patientName").isBlank() || r.f("branchId").isBlank()) return fail("Please enter patient details");
        List<Map<String, String>> products = new Gson().fromJson(r.f("productList").isEmpty() ? "[]" : r.f("productList"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        if (products == null || products.isEmpty()) return fail("Please add products");
        String prescription = keepFile(r, "prescriptionImage");
        long id = r.db.insert("INSERT INTO patient (fld_patient_title, fld_patient_name, fld_email, fld_mob_no, fld_mob_no2, fld_weight,"
                + " fld_gender, fld_birth_date, fld_branch_id, fld_state_id, fld_dist_id, fld_taluka, fld_city, fld_address,"
                + " fld_send_reminder, fld_dr_id, fld_cuser_id, fld_prescription, fld_created_by)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", r.f("title"), r.f("patientName"), r.f("email"),
                r.f("mobile1"), r.f("mobile2"), r.f("weight"), r.f("gender"), date(r.f("birthDate")), r.f("branchId"),
                blankNull(r.f("stateId")), blankNull(r.f("districtId")), r.f("taluka"), r.f("city"), r.f("address"),
                r.f("sendReminder"), blankNull(r.f("doctorId")), blankNull(r.f("companyUserId")),
                prescription == null ? r.f("prescriptionName") : prescription, blankNull(r.f("userId")));
        for (Map<String, String> p : products) {
            r.db.insert("INSERT INTO patient_product (fld_patient_id, fld_product_id, fld_ItemDetailId, fld_det_id, fld_frequency, fld_qty,"
                    + " fld_rate, fld_amount, fld_days, fld_from_date, fld_to_date) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id,
                    blankNull(p.get("strProductId")), blankNull(p.get("strItemDetailId")), blankNull(p.get("strFrequencyId")),
                    p.get("strFrequency"), p.get("strQuantity"), amount(p.get("strRate")), amount(p.get("strAmount")),
                    blankNull(p.get("strDays")), date(p.get("strStartDate")), date(p.get("strEndDate")));
        }
        return ok(id, "Patient added successfully");
    }

    // ---- helpers ----

    /** Keeps an uploaded file part under a new name and returns that name, or null when none was sent. */
    static String keepFile(StubServer.Req r, String part) throws Exception {
        byte[] bytes = r.files.get(part);
        if (bytes == null) return null;
        String name = System.nanoTime() + "_" + r.fields.get(part);
        r.db.update("INSERT INTO uploaded_file VALUES (?, ?)", name, bytes);
        return name;
    }

    /** A date sent as yyyy-MM-dd or dd-MM-yyyy, or null. */
    static Date date(String text) {
        if (text == null || text.isBlank()) return null;
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            SimpleDateFormat p = new SimpleDateFormat(f);
            p.setLenient(false);
            try {
                return new Date(p.parse(text.trim()).getTime());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static Object amount(String text) {
        return text == null || text.isBlank() ? null : new java.math.BigDecimal(text.trim());
    }

    static String blankNull(String text) {
        return text == null || text.isBlank() ? null : text.trim();
    }
}
