package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/** Endpoints of the asset screens and the app's background work. */
final class Asset {

    private Asset() {
    }

    /** The inward lines of the firms and branches that the user of this login type and id may audit (all for an admin). */
    private static final String ACCESS = " (? = '3' OR EXISTS (SELECT 1 FROM am_user_access x WHERE x.login_type = ?"
            + " AND x.user_id = ? AND x.fld_comp_id = i.fld_comp_id AND x.fld_branch_id = i.fld_branch_id))";

    private static final String DETAILS = "SELECT c.fld_asset_cate_id, c.fld_assets_cate_name, a.fld_asset_qr_no, t.fld_item_name,"
            + " i.fld_inward_details_id, a.fld_inward_item_id, t.fld_item_master_id, i.fld_branch_id, i.fld_comp_id,"
            + " a.fld_status AS asset_status FROM am_asset a JOIN am_inward i ON i.fld_inward_details_id = a.fld_inward_details_id"
            + " JOIN am_item t ON t.fld_item_master_id = i.fld_item_master_id JOIN am_category c ON c.fld_asset_cate_id = t.fld_asset_cate_id";

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(StubServer s) {
        s.on("getAMCompanyList", r -> list(r.db.rows("SELECT c.fld_comp_id, c.fld_comp_name FROM am_company c WHERE ? = '3'"
                + " OR c.fld_comp_id IN (SELECT fld_comp_id FROM am_user_access WHERE login_type = ? AND user_id = ?)"
                + " ORDER BY c.fld_comp_name", r.f("loginType"), r.f("loginType"), r.f("loginId"))));
        s.on("getAMBranchList", r -> list(r.db.rows("SELECT b.fld_branch_id, b.fld_branch_name, b.fld_BNick FROM branch b"
                + " WHERE ? = '3' OR EXISTS (SELECT 1 FROM am_user_access x WHERE x.login_type = ? AND x.user_id = ?"
                + " AND x.fld_comp_id = ? AND x.fld_branch_id = b.fld_branch_id) ORDER BY b.fld_branch_name",
                r.f("loginType"), r.f("loginType"), r.f("loginId"), r.f("comp_id"))));
        s.on("getAMCompBranchWiseAssetDetails", Asset::assetList);
        s.on("submitAssetAuditDetials", Asset::submitAudit);
        s.on("getAssetQrCodeDetails", Asset::lookUp);
    }

    /** A list answer; an empty one is a refusal, as the app shows "No Record Found" on it. */
    static Map<String, Object> list(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? fail("No Record Found") : ok(rows);
    }

    /** Every inward line of the firms and branches the user may audit, each with its assets (assets_details). */
    static Object assetList(StubServer.Req r) throws Exception {
        List<Map<String, Object>> lines = r.db.rows("SELECT i.fld_inward_details_id, i.fld_quantity, i.fld_inward_master_id,"
                + " c.fld_comp_name, b.fld_branch_name, t.fld_item_name, g.fld_assets_cate_name, i.fld_branch_id, i.fld_comp_id"
                + " FROM am_inward i JOIN am_company c ON c.fld_comp_id = i.fld_comp_id JOIN branch b ON b.fld_branch_id = i.fld_branch_id"
                + " JOIN am_item t ON t.fld_item_master_id = i.fld_item_master_id JOIN am_category g ON g.fld_asset_cate_id = t.fld_asset_cate_id"
                + " WHERE" + ACCESS + " ORDER BY i.fld_inward_details_id",
                r.f("loginType"), r.f("loginType"), r.f("loginId"));
        for (Map<String, Object> line : lines) {
            line.put("assets_details", r.db.rows(DETAILS + " WHERE a.fld_inward_details_id = ? ORDER BY a.fld_asset_qr_no",
                    line.get("fld_inward_details_id")));
        }
        return list(lines);
    }

    /**
     * Stores an uploaded audit: auditData is the JSON array of the app's AssetsDetail rows of one
     * firm and branch; status 1 marks an asset scanned in this audit, 0 one that was not found.
     */
    static Object submitAudit(StubServer.Req r) throws Exception {
        LocalDate date = LocalDate.parse(r.f("date"), DMY);
        int stored = 0;
        for (JsonElement e : JsonParser.parseString(r.f("auditData")).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String qr = row.has("fld_asset_qr_no") ? row.get("fld_asset_qr_no").getAsString() : "";
            if (r.db.value("SELECT 1 FROM am_asset WHERE fld_asset_qr_no = ?", qr) == null) continue;
            stored += r.db.update("INSERT INTO am_audit (fld_asset_qr_no, fld_audit_date, fld_verified, fld_audited_at, login_type, login_id)"
                    + " VALUES (?, ?, ?, ?, ?, ?)", qr, java.sql.Date.valueOf(date), row.has("status") ? row.get("status").getAsInt() : 0,
                    row.has("date") ? row.get("date").getAsLong() : 0, r.f("loginType"), r.f("loginId"));
        }
        return stored == 0 ? fail("No asset of this audit is known") : ok(null, "Audit saved for " + stored + " assets");
    }

    /** One asset by its QR code, with its place, holder, photos and, once audited, the last audit's result in fld_status. */
    static Object lookUp(StubServer.Req r) throws Exception {
        Map<String, Object> a = r.db.row("SELECT NULL AS fld_asset_transfer_id, t.fld_item_master_id, g.fld_asset_cate_id, a.fld_asset_qr_no,"
                + " g.fld_assets_cate_name, t.fld_item_name, a.fld_asset_employee_id, e.fld_employee_name, b.fld_branch_name,"
                + " i.fld_branch_id, a.fld_model_no, a.fld_make, a.fld_sr_no, i.fld_comp_id, c.fld_comp_name, a.fld_status,"
                + " a.fld_asset_photo, a.fld_asset_photo2, a.fld_asset_photo3, a.fld_asset_photo4"
                + " FROM am_asset a JOIN am_inward i ON i.fld_inward_details_id = a.fld_inward_details_id"
                + " JOIN am_item t ON t.fld_item_master_id = i.fld_item_master_id JOIN am_category g ON g.fld_asset_cate_id = t.fld_asset_cate_id"
                + " JOIN am_company c ON c.fld_comp_id = i.fld_comp_id JOIN branch b ON b.fld_branch_id = i.fld_branch_id"
                + " LEFT JOIN am_employee e ON e.fld_asset_employee_id = a.fld_asset_employee_id WHERE a.fld_asset_qr_no = ?",
                r.f("asset_qr_code").trim());
        if (a == null) return fail("No Asset Found");
        Map<String, Object> audit = r.db.row("SELECT fld_audit_date, fld_verified FROM am_audit WHERE fld_asset_qr_no = ?"
                + " ORDER BY fld_audit_date DESC, fld_audit_id DESC", a.get("fld_asset_qr_no"));
        if (audit != null) {
            String on = LocalDate.parse((String) audit.get("fld_audit_date")).format(DMY);
            a.put("fld_status", a.get("fld_status") + ("1".equals(audit.get("fld_verified"))
                    ? " (Verified in audit of " + on + ")" : " (Not found in audit of " + on + ")"));
        }
        return ok(List.of(a));
    }
}
