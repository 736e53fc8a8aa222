/*
 * Robolectric tests drive the admin app's patient screens against ServerTest, reaching most
 * screens from the admin dashboard through AdminUsersTest's helpers and building the others
 * directly from an Intent. The package-visible static helpers pick a branch, pick a date counted
 * from today, read a row's text and type into a text input. Each test acts, waits with waitFor or
 * waitLater until the expected rows or toast appear, and then asserts. The add-patient tests walk
 * the three-step wizard, one of them rebuilding the activity on each step.
 */
package com.peltano.nashik.admin;

import static com.peltano.nashik.admin.AdminUsersTest.count;
import static com.peltano.nashik.admin.AdminUsersTest.dashboard;
import static com.peltano.nashik.admin.AdminUsersTest.follow;
import static com.peltano.nashik.admin.AdminUsersTest.open;
import static com.peltano.nashik.admin.AdminUsersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.model.Patient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The patient module. */
public class PatientTest extends ServerTest {

    /**
     * Clicks the trPatient row of the admin dashboard; every test that starts from the patient
     * dashboard comes in here.
     */
    static PatientDashboardActivity patients() {
        return open(dashboard(), R.id.trPatient, PatientDashboardActivity.class);
    }

    /** Picks a branch in the screen's branch spinner (row 0 only prompts). */
    static void branch(android.app.Activity screen, int position) {
        Spinner branches = screen.findViewById(R.id.spnBranch);
        // Selecting before the adapter holds all three entries, the prompt and two branches, would
        // select in a partial or empty list, so the wait comes first.
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 3);
        branches.setSelection(position);
        // Lets the selection callback and the reload it starts run before the caller reads any
        // rows.
        AdminUsersTest.idle();
    }

    /** Clicks the view that opens the date picker and picks the day that many days from today. */
    static void pickDate(View opener, int days) {
        opener.performClick();
        // The click must have shown a DatePickerDialog, or this cast throws ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so -7 on the 3rd of a month lands on a
        // day of the month before.
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH is zero-based, which is what updateDate takes, so no adjustment is
        // needed.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Only the positive button hands the chosen date to the screen's listener; updateDate
        // alone changes just the dialog.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AdminUsersTest.idle();
    }

    /**
     * Returns an empty string for a missing row or child, so waitFor lambdas can call startsWith
     * or equals on rows not yet bound without a NullPointerException.
     */
    static String text(View v, int id) {
        TextView t = v == null ? null : v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /**
     * The id must belong to a TextInputLayout that wraps an EditText; the text goes to that inner
     * EditText.
     */
    static void type(android.app.Activity screen, int layoutId, String text) {
        ((TextInputLayout) screen.findViewById(layoutId)).getEditText().setText(text);
    }

    @Test
    public void patientsAreBrowsedSearchedOpenedAndDeleted() {
        PatientListActivity list = open(patients(), R.id.trViewPatient, PatientListActivity.class);
        // Position 1 is the first real branch, since position 0 only prompts.
        branch(list, 1);
        RecyclerView rows = list.findViewById(R.id.recyclerPatient);
        waitFor(() -> count(rows) == 2);
        // The total label must agree with the two rows listed for this branch.
        assertEquals("2", ((TextView) list.findViewById(R.id.tvPatientTotalCount)).getText().toString());
        ((EditText) list.findViewById(R.id.etSearchPatient)).setText("sun");
        // The list narrows as the search text changes, leaving one match for "sun".
        waitFor(() -> count(rows) == 1);
        View sunita = row(rows, 0);
        assertTrue(text(sunita, R.id.txtPatientName).startsWith("Sunita Joshi"));

        sunita.performClick();
        ShowPrescriptionActivity prescription = follow(list, ShowPrescriptionActivity.class);
        RecyclerView products = prescription.findViewById(R.id.recyclerPrescription);
        waitFor(() -> count(products) == 1);
        assertEquals("Dr. Vikram Shah", ((TextView) prescription.findViewById(R.id.txtDoctorName)).getText().toString());
        RecyclerView calls = prescription.findViewById(R.id.recyclerPatientCallHistory);
        waitFor(() -> count(calls) == 1);

        // Picking another branch on the same screen replaces the rows, so the wait checks both the
        // count and the name.
        branch(list, 2);
        waitFor(() -> count(rows) == 1 && text(row(rows, 0), R.id.txtPatientName).startsWith("Kavita More"));
        // The delete icon sits inside the row, so this clicks the icon rather than the row, which
        // would open the prescription instead.
        row(rows, 0).findViewById(R.id.imgDelete).performClick();
        waitFor(() -> ShadowToast.showedToast("Patient deleted successfully"));
        // The deleted patient must also leave the list, not just raise the toast.
        waitFor(() -> count(rows) == 0);
    }

    /** A delete while searching names the patient of its row; patient 90 is on no server list, so nothing is lost. */
    @Test
    public void aDeleteWhileSearchingNamesThePatientOfItsRow() {
        // The screen is built here rather than opened from the dashboard, so asAdmin runs first.
        AdminUsersTest.asAdmin();
        java.util.ArrayList<Patient> two = new java.util.ArrayList<>();
        // Patient 1 is first in the full list and patient 90 second; after the search below, Sunil
        // Kale is row 0 while still second in the list given.
        for (String[] p : new String[][]{{"1", "Ramesh Pawar"}, {"90", "Sunil Kale"}}) {
            Patient patient = new Patient();
            patient.setFldPatientId(p[0]);
            patient.setFldPatientName(p[1]);
            two.add(patient);
        }
        // The list comes from the "patients" extra with flag "newPatient", not from a branch pick.
        PatientListActivity list = Robolectric.buildActivity(PatientListActivity.class, new Intent()
                .putExtra("flag", "newPatient").putParcelableArrayListExtra("patients", two)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerPatient);
        ((EditText) list.findViewById(R.id.etSearchPatient)).setText("sunil");
        // "sunil" leaves one row, Sunil Kale, at row position 0.
        waitFor(() -> count(rows) == 1);
        row(rows, 0).findViewById(R.id.imgDelete).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // This toast shows the delete named patient 90; a delete taken from full-list position 0
        // would have named patient 1, Ramesh Pawar.
        assertEquals("No such patient", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedAndRefillExpiredPatientsAreListedApart() {
        PatientDashboardActivity home = patients();
        // Closed and expired patients use the same list screen, opened from different dashboard
        // rows.
        PatientListActivity closed = open(home, R.id.trClosedPatient, PatientListActivity.class);
        branch(closed, 2);
        RecyclerView closedRows = closed.findViewById(R.id.recyclerPatient);
        waitFor(() -> count(closedRows) == 1);
        assertTrue(text(row(closedRows, 0), R.id.txtPatientName).startsWith("Prakash Gite"));

        PatientListActivity expired = open(home, R.id.trExpiredPatient, PatientListActivity.class);
        branch(expired, 1);
        RecyclerView expiredRows = expired.findViewById(R.id.recyclerPatient);
        waitFor(() -> count(expiredRows) == 1);
        View ramesh = row(expiredRows, 0);
        assertTrue(text(ramesh, R.id.txtPatientName).startsWith("Ramesh Pawar"));
        // The expired row's last details carry the "ED." marker, which the other lists are not
        // checked for.
        assertTrue(text(ramesh, R.id.txtLastDetails).contains("ED."));
    }

    @Test
    public void theScheduleLeadsToAFollowupThatIsSaved() {
        PatientScheduleActivity schedule = open(patients(), R.id.trSchedule, PatientScheduleActivity.class);
        branch(schedule, 1);
        RecyclerView rows = schedule.findViewById(R.id.recyclerSchedule);
        waitFor(() -> count(rows) == 1);
        // The follow-up count shows in parentheses, here "(1)" for the single row.
        assertEquals("(1)", ((TextView) schedule.findViewById(R.id.txtFollowupCount)).getText().toString());
        // Four days ahead the schedule holds Sunita Joshi; going back to today, below, gives
        // Ramesh Pawar.
        pickDate(schedule.findViewById(R.id.txtSelect), 4);
        waitFor(() -> count(rows) == 1 && text(row(rows, 0), R.id.txtPatientName).startsWith("Sunita Joshi"));

        pickDate(schedule.findViewById(R.id.txtSelect), 0);
        waitFor(() -> count(rows) == 1 && text(row(rows, 0), R.id.txtPatientName).startsWith("Ramesh Pawar"));
        row(rows, 0).findViewById(R.id.imgPrescription).performClick();
        ShowPrescriptionActivity prescription = follow(schedule, ShowPrescriptionActivity.class);
        // Opened from the schedule, the prescription screen shows its details block.
        assertEquals(View.VISIBLE, prescription.findViewById(R.id.linearDetails).getVisibility());
        prescription.findViewById(R.id.imgDetails).performClick();
        AddFollowupActivity followup = follow(prescription, AddFollowupActivity.class);

        AutoCompleteTextView operator = followup.findViewById(R.id.atvOperator);
        operator.setText("Care");
        waitLater(() -> operator.getAdapter() != null && operator.getAdapter().getCount() > 0);
        // Calls the suggestion listener directly with null views, as a tap on the first suggestion
        // would, so the listener must rely only on the position.
        operator.getOnItemClickListener().onItemClick(null, null, 0, 0);
        type(followup, R.id.etDescription, "Will buy next week");
        followup.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Follow-up saved successfully"));
        // The screen closes itself after a successful save.
        assertTrue(followup.isFinishing());
    }

    /** A Patient as the list hands it on; AddCallActivity and PatientCallHistoryActivity are started by no row (see README). */
    static Intent withPatient(Class<?> screen, String id, String name) {
        Patient p = new Patient();
        p.setFldPatientId(id);
        p.setFldPatientName(name);
        // The target is named by package and class name, and the Patient travels as the "PATIENT"
        // extra.
        return new Intent().setClassName("com.peltano.nashik", screen.getName()).putExtra("PATIENT", p);
    }

    @Test
    public void aCallWithPaymentIsRecordedAndShowsInTheHistory() {
        AdminUsersTest.asAdmin();
        AddCallActivity call = Robolectric.buildActivity(AddCallActivity.class,
                withPatient(AddCallActivity.class, "1", "Ramesh Pawar")).setup().get();
        type(call, R.id.etDescription, "Refill delivered");
        type(call, R.id.etInvoiceNo, "PI-201");
        type(call, R.id.etAmount, "58");
        call.findViewById(R.id.btnSubmit).performClick();
        // With no payment mode the check fails at once and toasts, so no wait is needed.
        assertEquals("Please select payment mode", ShadowToast.getTextOfLatestToast());
        ((Spinner) call.findViewById(R.id.spnPaymentMode)).setSelection(4);
        // Position 4 of the payment spinner is a real mode, so this submit passes the check.
        call.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Call details saved successfully"));
        assertTrue(call.isFinishing());

        PatientCallHistoryActivity history = Robolectric.buildActivity(PatientCallHistoryActivity.class,
                withPatient(PatientCallHistoryActivity.class, "1", "Ramesh Pawar")).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerPatientCallHistory);
        // Two calls for patient 1, the one just saved among them.
        waitFor(() -> count(rows) == 2);
    }

    @Test
    public void closingAPatientNeedsAReason() {
        AdminUsersTest.asAdmin();
        AddCallActivity call = Robolectric.buildActivity(AddCallActivity.class,
                withPatient(AddCallActivity.class, "4", "Kavita More")).setup().get();
        ((CheckBox) call.findViewById(R.id.chkClosePatient)).setChecked(true);
        call.findViewById(R.id.btnSubmit).performClick();
        // The error is read from the inner EditText, whereas the name check below reads it from
        // the TextInputLayout.
        assertEquals("Required", ((TextInputLayout) call.findViewById(R.id.etCloseReason)).getEditText().getError().toString());
        type(call, R.id.etCloseReason, "Stopped the medicine");
        call.findViewById(R.id.btnSubmit).performClick();
        // With the reason typed, the same submit closes the patient.
        waitFor(() -> ShadowToast.showedToast("Patient closed successfully"));
    }

    @Test
    public void newPatientsAreReportedByBranchThenUser() {
        NewPatientListActivity report = open(patients(), R.id.trNewPatient, NewPatientListActivity.class);
        // The report starts seven days back, so it covers the past week.
        pickDate(report.findViewById(R.id.etFromDate), -7);
        report.findViewById(R.id.btnSearch).performClick();
        RecyclerView rows = report.findViewById(R.id.recyclerPatient);
        // Rows are first one per branch, and the first branch reports one new patient.
        waitFor(() -> count(rows) == 2 && text(row(rows, 0), R.id.txtPatientCount).equals("1"));
        // Tapping a branch name swaps the rows for that branch's users.
        row(rows, 0).findViewById(R.id.txtBranchName).performClick();
        waitFor(() -> count(rows) == 1 && text(row(rows, 0), R.id.txtUserName).equals("Patient Care Desk"));
        // Tapping a user's count opens the list of the patients that user added.
        row(rows, 0).findViewById(R.id.txtPatientCount).performClick();
        PatientListActivity patients = follow(report, PatientListActivity.class);
        RecyclerView list = patients.findViewById(R.id.recyclerPatient);
        assertEquals(1, count(list));
        assertTrue(text(row(list, 0), R.id.txtPatientName).startsWith("Sunita Joshi"));
    }

    @Test
    public void callsAndCollectionsAreReportedByBranchThenUser() {
        CallReportListActivity report = open(patients(), R.id.trCallReport, CallReportListActivity.class);
        RecyclerView rows = report.findViewById(R.id.recyclerCall);
        // The screen loads today's report on its own before any search.
        waitFor(() -> count(rows) == 2); // today's report comes first
        // Keeps today's adapter so the wait below can tell the search result by a new adapter
        // object, even if it has the same row count.
        RecyclerView.Adapter<?> today = rows.getAdapter();
        pickDate(report.findViewById(R.id.etFromDate), -7);
        report.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> rows.getAdapter() != today);
        row(rows, 0).findViewById(R.id.txtBranchName).performClick();
        // Once a branch is tapped, the per-user rows end with Patient Care Desk.
        waitFor(() -> count(rows) >= 1 && text(row(rows, count(rows) - 1), R.id.txtUserName).equals("Patient Care Desk"));
        // The amount shows two decimals, so the collection of 8 reads "8.00".
        assertEquals("8.00", text(row(rows, count(rows) - 1), R.id.txtAmount));
    }

    /** Fills the product form on top of the wizard and hands the product to the product step; without pickAll the form keeps the frequency and dates it was opened with. */
    static void addProduct(AddPatientActivity wizard, boolean pickAll) {
        AutoCompleteTextView product = wizard.findViewById(R.id.atvSearchProduct);
        product.setText("Para");
        // Waits for the server's suggestions for "Para" before the first one is picked.
        waitLater(() -> product.getAdapter().getCount() > 0);
        product.getOnItemClickListener().onItemClick(null, null, 0, 0);
        type(wizard, R.id.etQuantity, "2");
        Spinner frequency = wizard.findViewById(R.id.spnFrequency);
        // The frequency spinner must hold its four entries before it is left or changed, or the
        // pick lands in a partial list.
        waitFor(() -> frequency.getAdapter() != null && frequency.getAdapter().getCount() == 4);
        AdminUsersTest.idle();
        if (pickAll) {
            frequency.setSelection(1);
            AdminUsersTest.idle();
            // Starts today and ends thirty days later, one day past the start plus 29.
            pickDate(wizard.findViewById(R.id.btnStartDate), 0);
            pickDate(wizard.findViewById(R.id.btnEndDate), 30);
        }
        android.view.ViewGroup frame = wizard.findViewById(R.id.content_frame);
        // The form is the last child of content_frame, on top of the product step, which has its
        // own btnSubmit; searching only that child makes sure the form's button is clicked.
        frame.getChildAt(frame.getChildCount() - 1).findViewById(R.id.btnSubmit).performClick();
        AdminUsersTest.idle();
    }

    /** A rotation on each step keeps that step, the patient handed to it and the products listed. */
    @Test
    public void theWizardSurvivesARotationOnEachStep() {
        AdminUsersTest.asAdmin();
        org.robolectric.android.controller.ActivityController<AddPatientActivity> wizard =
                Robolectric.buildActivity(AddPatientActivity.class).setup();
        // Jumps to step two with an empty SubmitPatient, so the patient reaching the server has no
        // name, as the last wait expects.
        wizard.get().replaceFragment(com.kofigyan.stateprogressbar.StateProgressBar.StateNumber.TWO,
                new AddPatientStep2Fragment(new com.peltano.nashik.model.SubmitPatient()));
        AdminUsersTest.idle();
        Spinner states = wizard.get().findViewById(R.id.spnState);
        // The state spinner's adapter shows the address step has loaded before the rotation.
        waitFor(() -> states.getAdapter() != null);

        wizard.recreate(); // on the address step
        AdminUsersTest.idle();
        type(wizard.get(), R.id.etAddress, "Canada Corner");
        type(wizard.get(), R.id.etSendReminder, "Yes");
        wizard.get().findViewById(R.id.btnNext).performClick();
        AdminUsersTest.idle();
        wizard.get().findViewById(R.id.btnAddProduct).performClick();
        AdminUsersTest.idle();
        Spinner frequency = wizard.get().findViewById(R.id.spnFrequency);
        // Waits until the product form has loaded its frequencies before rotating.
        waitFor(() -> frequency.getAdapter() != null);

        wizard.recreate(); // on the product form
        AdminUsersTest.idle();
        addProduct(wizard.get(), true);
        wizard.recreate(); // on the product step, one product listed
        AdminUsersTest.idle();
        RecyclerView products = wizard.get().findViewById(R.id.recyclerPatientProduct);
        // The product added before this rotation is still listed afterwards.
        assertEquals(1, count(products));
        wizard.get().findViewById(R.id.btnAddProduct).performClick();
        AdminUsersTest.idle();
        addProduct(wizard.get(), false); // the frequency and dates picked before the rotation are offered again
        assertEquals(2, count(products));
        // Equal end dates show the second form reused the dates picked for the first.
        assertEquals(text(row(products, 0), R.id.txtEndDate), text(row(products, 1), R.id.txtEndDate));
        wizard.get().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Please enter patient details")); // the patient reached the server, without a name
    }

    @Test
    public void aPatientIsAddedThroughTheThreeSteps() {
        AdminUsersTest.asAdmin();
        AddPatientActivity wizard = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        AdminUsersTest.idle();
        wizard.findViewById(R.id.btnNext).performClick();
        // Next with an empty name stops on the first step with the error on the layout.
        assertEquals("Required", ((TextInputLayout) wizard.findViewById(R.id.etPatientName)).getError().toString());
        type(wizard, R.id.etPatientName, "Anil Kale");
        ((android.widget.CompoundButton) wizard.findViewById(R.id.radioMale)).setChecked(true);
        type(wizard, R.id.etMobileNo, "9000000605");
        wizard.findViewById(R.id.btnNext).performClick();
        // With name, gender and mobile filled, the branch is the next check to fail.
        assertEquals("Please select branch", ShadowToast.getTextOfLatestToast());
        Spinner branches = wizard.findViewById(R.id.spnBranch);
        // This spinner holds two entries, unlike the three of the list screens.
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 2);
        branches.setSelection(1); // the step skips row 0, so only Panchavati can be picked
        AdminUsersTest.idle();
        wizard.findViewById(R.id.btnNext).performClick();
        AdminUsersTest.idle();

        type(wizard, R.id.etAddress, "Canada Corner");
        type(wizard, R.id.etSendReminder, "Yes");
        wizard.findViewById(R.id.btnNext).performClick();
        AdminUsersTest.idle();

        wizard.findViewById(R.id.btnSubmit).performClick();
        // Submit with no products toasts at once, before the product form is opened.
        assertEquals("Please add products", ShadowToast.getTextOfLatestToast());
        wizard.findViewById(R.id.btnAddProduct).performClick();
        AdminUsersTest.idle();
        addProduct(wizard, true);
        wizard.findViewById(R.id.btnSubmit).performClick();
        // With a product listed, the submit goes through and the patient is saved.
        waitFor(() -> ShadowToast.showedToast("Patient added successfully"));
    }
}
