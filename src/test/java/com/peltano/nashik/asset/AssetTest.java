package com.peltano.nashik.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.common.ActClientLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The asset user's screens against the server stand-in, with the local Room store between them. */
public class AssetTest extends ServerTest {

    @Before
    public void logInAsAuditor() {
        // What the login stores for the seed asset user auditor / asset@123.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "6").putString("user_id", "1").putString("login_id", "1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Opens a dashboard row and the screen it starts. */
    static AssetActivity open(int row) {
        return start(row).get();
    }

    static ActivityController<AssetActivity> start(int row) {
        AssetDashboardActivity dashboard = Robolectric.buildActivity(AssetDashboardActivity.class).setup().get();
        dashboard.findViewById(row).performClick();
        Intent intent = waitForStarted(AssetActivity.class);
        return Robolectric.buildActivity(AssetActivity.class, intent).setup();
    }

    /**
     * Picks the spinner entry showing this text, once the server's list is in it. The spinner reports the pick once, on
     * layout, as on a phone: Robolectric's setSelection(int) also reports it at once, and a company picked so asked the
     * server for its branches twice, the late answer putting the branch spinner back on its first entry.
     */
    static void pick(View screen, int spinnerId, String text) {
        Spinner spinner = screen.findViewById(spinnerId);
        waitFor(() -> spinner.getAdapter() != null && spinner.isShown());
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i, false);
                frames();
                return;
            }
        }
        throw new AssertionError(text + " not in the spinner");
    }

    /** Lets the screen draw its next frames: the spinners report a selection and the rows bind their data then. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of each row that the list shows. */
    static String rows(View screen, int listId) {
        frames();
        RecyclerView list = screen.findViewById(listId);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), s);
            s.append('\n');
        }
        return s.toString();
    }

    private static void texts(View v, StringBuilder s) {
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), s);
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.textMessage);
        return message == null ? "" : message.getText().toString();
    }

    /** Opens the audit of Peltano Distributors, Nashik Road, once the asset list has filled the local store it reads, and returns its view. */
    static View auditOfNashikRoad() {
        open(R.id.trAssetList);
        waitFor(() -> true);
        View root = open(R.id.trAssetAudit).findViewById(R.id.frameLayoutContainer);
        pick(root, R.id.spinnerCompany, "Peltano Distributors");
        pick(root, R.id.spinnerBranch, "Nashik Road");
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Laptop"));
        return root;
    }

    /** The asset list of Peltano Distributors, Nashik Road, and the assets of one line, kept in Room. */
    @Test
    public void assetListByCompanyAndBranch() {
        AssetActivity screen = open(R.id.trAssetList);
        View root = screen.findViewById(R.id.frameLayoutContainer);
        pick(root, R.id.spinnerCompany, "Peltano Distributors");
        pick(root, R.id.spinnerBranch, "Nashik Road");
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Laptop"));
        String rows = rows(root, R.id.rvRecyclerView);
        assertTrue(rows, rows.contains("Refrigerator") && !rows.contains("Office Chair"));
        assertEquals("6", ((TextView) root.findViewById(R.id.tvTotalCount)).getText().toString()); // all the auditor's assets

        RecyclerView list = root.findViewById(R.id.rvRecyclerView);
        list.getChildAt(0).performClick();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 2);
        View details = screen.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> rows(details, R.id.rvRecyclerView).contains("AST-0002"));
        assertTrue(rows(details, R.id.rvRecyclerView).contains("AST-0001"));
    }

    /** Turning the phone keeps the details of a line, in the asset list and in the audit, and the asset sheet, with what they show. */
    @Test
    public void rotationKeepsDetailsAndSheet() {
        for (int row : new int[]{R.id.trAssetList, R.id.trAssetAudit}) { // the list fills the local store that the audit reads
            ActivityController<AssetActivity> c = start(row);
            View root = c.get().findViewById(R.id.frameLayoutContainer);
            pick(root, R.id.spinnerCompany, "Peltano Distributors");
            pick(root, R.id.spinnerBranch, "Nashik Road");
            waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Laptop"));
            ((RecyclerView) root.findViewById(R.id.rvRecyclerView)).getChildAt(0).performClick();
            waitFor(() -> c.get().getSupportFragmentManager().getFragments().size() == 2);
            c.recreate();
            java.util.List<androidx.fragment.app.Fragment> shown = c.get().getSupportFragmentManager().getFragments();
            assertEquals(2, shown.size());
            waitFor(() -> rows(shown.get(1).getView(), R.id.rvRecyclerView).contains("AST-0002"));
        }

        ActivityController<AssetActivity> c = start(R.id.trAssetDetails);
        java.util.ArrayList<com.peltano.nashik.model.AssetInformation> asset = new java.util.ArrayList<>();
        asset.add(new com.google.gson.Gson().fromJson("{\"fld_item_name\":\"Laptop\",\"fld_asset_qr_no\":\"AST-0003\"}", com.peltano.nashik.model.AssetInformation.class));
        new BottomSheetDialogInfo(asset).show(c.get().getSupportFragmentManager(), "info");
        frames();
        c.recreate();
        frames();
        View sheet = c.get().getSupportFragmentManager().findFragmentByTag("info").getView();
        assertEquals("Laptop", ((TextView) sheet.findViewById(R.id.tvAssetName)).getText().toString());
        assertEquals("AST-0003", ((TextView) sheet.findViewById(R.id.tvQRNo)).getText().toString());
    }

    /** Scanning QR codes audits the assets of the branch, Sync uploads them, and the asset lookup then shows the audit (once its screen is left, nothing). */
    @Test
    public void auditScanUploadAndLookUp() {
        View root = auditOfNashikRoad();

        CodeScannerView camera = root.findViewById(R.id.cameraViewScanner);
        assertTrue(camera.scan("AST-0003"));
        waitFor(() -> dialogText().equals("AST-0003 Laptop Audited Successfully..!"));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Laptop|2|1|1|")); // quantity 2, audited 1, balance 1
        root.findViewById(R.id.ivScan).performClick(); // the full-screen scanner audits too
        ActAssetQrScanner full = Robolectric.buildActivity(ActAssetQrScanner.class, waitForStarted(ActAssetQrScanner.class)).setup().get();
        assertTrue(((CodeScannerView) full.findViewById(R.id.actScannerView)).scan("AST-0004"));
        waitFor(() -> dialogText().equals("AST-0004 Laptop Audited Successfully..!"));
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Laptop|2|2|0|"));

        root.findViewById(R.id.btnSync).performClick();
        waitFor(() -> dialogText().equals("Audit Completed Successfully"));
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Laptop|2|0|2|")); // the uploaded audit leaves the local counts
        androidx.sqlite.db.SupportSQLiteDatabase store = com.peltano.nashik.roomdb.AppDatabase.getInstance(root.getContext()).getOpenHelper().getReadableDatabase();
        java.util.function.Function<String, Long> column = name -> {
            try (android.database.Cursor c = store.query("SELECT " + name + " FROM AssetsDetail WHERE fldAssetQrNo = 'AST-0003'")) {
                return c.moveToFirst() ? c.getLong(0) : -1;
            }
        };
        waitFor(() -> column.apply("status") == 0);
        assertTrue(column.apply("date") > 0); // the reset keeps the time of the asset's audit

        ActivityController<AssetActivity> left = start(R.id.trAssetDetails); // a lookup answered after its screen is left shows nothing
        assertTrue(((CodeScannerView) left.get().findViewById(R.id.scannerView)).scan("AST-0003"));
        Dialog waiting = ShadowDialog.getLatestDialog();
        left.pause().stop().destroy();
        waitFor(() -> !waiting.isShowing());
        AssetActivity lookUp = open(R.id.trAssetDetails);
        CodeScannerView scanner = lookUp.findViewById(R.id.scannerView);
        assertTrue(scanner.scan("AST-0003"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvStatus) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals("In Use (Verified in audit of " + today + ")", ((TextView) sheet.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Kiran Shinde", ((TextView) sheet.findViewById(R.id.tvEmpName)).getText().toString());
        // Its photos come from the stand-in (AST-0003-1.png ... 32 px square), not the 24 px no_image of a failed load;
        // Picasso hands them over in batches after a short delay, so the clock runs on while waiting.
        for (int id : new int[]{R.id.ivOne, R.id.ivFour}) {
            ImageView photo = sheet.findViewById(id);
            waitLater(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 32);
        }
        sheet.findViewById(R.id.ivOne).performClick();
        waitFor(() -> lookUp.getSupportFragmentManager().findFragmentByTag("FullScreenDialog") != null);
    }

    /** The audit and its Sync after a second branch pick: the list and Sync keep to the branch picked last. */
    @Test
    public void syncUploadsTheBranchPickedLast() {
        View root = auditOfNashikRoad();
        pick(root, R.id.spinnerBranch, "Panchavati");
        RecyclerView list = root.findViewById(R.id.rvRecyclerView);
        int[] longest = {0}; // the longest list shown from here on: Panchavati has one line, Nashik Road two
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                longest[0] = Math.max(longest[0], list.getAdapter().getItemCount());
            }
        });
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Office Chair"));
        ((CodeScannerView) root.findViewById(R.id.cameraViewScanner)).scan("AST-0005");
        waitFor(() -> dialogText().equals("AST-0005 Office Chair Audited Successfully..!"));
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Office Chair|1|1|0|"));
        root.findViewById(R.id.btnSync).performClick();
        waitFor(() -> dialogText().equals("Audit Completed Successfully"));
        waitFor(() -> rows(root, R.id.rvRecyclerView).contains("Office Chair|1|0|1|")); // Panchavati's audit is the one uploaded
        assertEquals(1, longest[0]); // the first pick's query, run again on each write, never refilled the list
    }

    /** In the audit, a code that is not an asset of the chosen branch is refused; in the asset lookup, an unknown code finds nothing. */
    @Test
    public void unknownQrCodes() {
        View root = auditOfNashikRoad();
        ((CodeScannerView) root.findViewById(R.id.cameraViewScanner)).scan("AST-0005"); // an asset of Panchavati
        waitFor(() -> "Invalid QR Code".equals(ShadowToast.getTextOfLatestToast()));

        AssetActivity lookUp = open(R.id.trAssetDetails);
        ((CodeScannerView) lookUp.findViewById(R.id.scannerView)).scan("NO-SUCH-CODE");
        waitFor(() -> "No Asset Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The camera rule: without the permission nothing is scanned; once it is granted, scanning starts. */
    @Test
    public void scanningStartsOnceTheCameraIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(AssetDashboardActivity.class).setup().get().findViewById(R.id.trAssetDetails).performClick();
        ActivityController<AssetActivity> c = Robolectric.buildActivity(AssetActivity.class, waitForStarted(AssetActivity.class)).setup();
        CodeScannerView scanner = c.get().findViewById(R.id.scannerView);
        assertFalse(scanner.scan("AST-0001"));

        ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        c.pause(); // the permission dialog covers the screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        c.resume();
        assertEquals("Camera permission granted", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.scan("NO-SUCH-CODE"));
        waitFor(() -> "No Asset Found".equals(ShadowToast.getTextOfLatestToast())); // the lookup ends within the test
    }

    /** An interrupted camera request hands back no results: the audit screen counts it as refused. */
    @Test
    public void anInterruptedCameraRequestIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AssetActivity audit = open(R.id.trAssetAudit);
        ShadowActivity.PermissionsRequest asked = shadowOf(audit).getLastRequestedPermission();
        audit.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        assertEquals("Camera permission denied", ShadowToast.getTextOfLatestToast());
    }

    /** Logging out empties the local store and the stored login, and opens the login screen. */
    @Test
    public void logOut() {
        AssetDashboardActivity dashboard = Robolectric.buildActivity(AssetDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.img_logout).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStarted(ActClientLogin.class);
        assertEquals("", dashboard.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
        assertTrue(dashboard.isFinishing());
    }
}
