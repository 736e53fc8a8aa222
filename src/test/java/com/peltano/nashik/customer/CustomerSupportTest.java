/*
 * Exercises complaints, feedback, distributor messages and the chemist survey as a customer and,
 * for the survey, as a salesman who picks a customer. Each test writes the login preferences
 * itself, builds a screen with Robolectric, taps through with open() and checks toasts, dialogs
 * and row texts. complaints() and loaded() shorten the common path into the complaint list and the
 * wait for a list's first rows, and drag() feeds a SeekBar a real touch gesture. Survey tests also
 * read shared preference keys such as NEW_SURVEY and SURVEY_NAME that the app writes.
 */
package com.peltano.nashik.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActComplainMaster;
import com.peltano.nashik.ActGiveCustomerFeedback;
import com.peltano.nashik.ActSendCompalint;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.SurveyAdapter;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Complaints, feedback, messages and the chemist survey. */
public class CustomerSupportTest extends CustomerTest {

    /**
     * Reaches the complaint list through two menus that both have a tr_complaint row: the
     * dashboard's row opens the complaint menu, whose own tr_complaint row opens the list.
     */
    static ActComplainMaster complaints() {
        ComplaintDashboardActivity menu = open(dashboard(), R.id.tr_complaint, ComplaintDashboardActivity.class);
        return open(menu, R.id.tr_complaint, ActComplainMaster.class);
    }

    /**
     * Returns the same list once it has at least one row, so callers can pass it straight into
     * texts(); an empty reply leaves the wait unmet.
     */
    static ListView loaded(ListView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void theCustomerSeesItsPendingComplaintsAndTheirDetails() {
        logInAsCustomer();
        ListView list = loaded(complaints().findViewById(R.id.complaint_list));
        String shown = texts(list);
        // Only CMP-1 is listed for this customer; CMP-2 and CMP-3 must be absent.
        assertTrue(shown, shown.contains("CMP-1"));
        assertFalse(shown, shown.contains("CMP-2") || shown.contains("CMP-3"));
        // The popup opened by a row's tap is read from the latest dialog's decor view, because its
        // text is not among the activity's own views.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tr_complaint).performClick();
        String popup = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(popup, popup.contains("Two strips of Paracip 500 missing") && popup.contains("INV-501") && popup.contains("Pending"));
    }

    @Test
    public void aComplaintSentShowsInTheListAfterIt() {
        logInAsCustomer();
        ActSendCompalint send = open(complaints(), R.id.btn_add_complaint, ActSendCompalint.class);
        Spinner branch = send.findViewById(R.id.spinner_branch);
        Spinner type = send.findViewById(R.id.spinner_complaint_type);
        LinearLayout invoices = send.findViewById(R.id.ll_invoice_no);
        // Waits for three branch entries, six complaint types and at least one invoice row, so the
        // submit checks below run on a filled form.
        waitFor(() -> branch.getCount() == 3 && type.getCount() == 6 && invoices.getChildCount() > 0);

        // With nothing chosen, the complaint type is the first field refused.
        send.findViewById(R.id.btn_submit_comp).performClick();
        assertEquals("Please Select Complaint Type..!!", ShadowToast.getTextOfLatestToast());
        branch.setSelection(2);
        type.setSelection(1);
        // idle() runs the spinners' selection callbacks so the form sees the new type before the
        // next submit.
        idle();
        send.findViewById(R.id.btn_submit_comp).performClick();
        assertEquals("Please Enter Complaint Details..!!", ShadowToast.getTextOfLatestToast());

        assertTrue(texts(invoices).contains("INV/601"));
        // An invoice ticked before a refused complaint of type 5 (no invoices) is not sent with the next ones.
        ((ViewGroup) invoices.getChildAt(1)).getChildAt(0).performClick(); // INV/501
        // Passing false selects type position 5 without animation while INV/501 is still ticked;
        // that submit is refused for missing details.
        type.setSelection(5, false);
        idle();
        send.findViewById(R.id.btn_submit_comp).performClick();
        assertEquals("Please Enter Complaint Details..!!", ShadowToast.getTextOfLatestToast());
        // Back to type 1, then the first invoice row is ticked and details are typed; the
        // complaint sent must carry INV/601, as the list shown after it checks.
        type.setSelection(1, false);
        idle();
        ((ViewGroup) invoices.getChildAt(0)).getChildAt(0).performClick();
        ((EditText) send.findViewById(R.id.et_comp_details)).setText("Five strips short in the last delivery");
        send.findViewById(R.id.btn_submit_comp).performClick();
        // The list screen is built from the intent the submit started, so it loads again and
        // includes the new complaint.
        ActComplainMaster after = org.robolectric.Robolectric.buildActivity(ActComplainMaster.class,
                waitForStarted(ActComplainMaster.class)).setup().get();
        assertEquals("Complaint Sent Successfully..!!", ShadowToast.getTextOfLatestToast());
        ListView list = after.findViewById(R.id.complaint_list);
        // Either the new complaint's text or its invoice number showing means the reloaded list
        // has it.
        waitFor(() -> texts(list).contains("Five strips short in the last delivery") || texts(list).contains("INV/601"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("Panchavati") && shown.contains("INV/601"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.tr_complaint).performClick();
        String popup = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(popup, popup.contains(CustomerAccountTest.day(-1, "dd-MM-yyyy")));
    }

    @Test
    public void feedbackGivenShowsInTheHistory() {
        logInAsCustomer();
        ComplaintDashboardActivity menu = open(dashboard(), R.id.tr_complaint, ComplaintDashboardActivity.class);
        ActCustomerFeedbackList history = open(menu, R.id.tr_feedback, ActCustomerFeedbackList.class);
        assertTrue(texts(loaded(history.findViewById(R.id.list_feedback))).contains("Deliveries on time this month."));

        ActGiveCustomerFeedback give = open(history, R.id.tv_give_feedback, ActGiveCustomerFeedback.class);
        // The city field comes prefilled from the user_city preference that logInAsCustomer
        // writes.
        assertEquals("Nashik", ((EditText) give.findViewById(R.id.et_city)).getText().toString());
        ((EditText) give.findViewById(R.id.et_msg)).setText("Please stock more generics.");
        give.findViewById(R.id.btn_feedback).performClick();
        // Reads every shown dialog, not only the latest, so the thank-you dialog is found even if
        // another one opened after it.
        waitFor(() -> dialogTexts().contains("Thank You for your valuable feedback"));
        // Confirming the thank-you dialog returns to the customer dashboard.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(ActCustomerDashboard.class);

        // Reopens the history from a new dashboard so the list loads anew and includes the message
        // just sent.
        ActCustomerFeedbackList again = open(open(dashboard(), R.id.tr_complaint, ComplaintDashboardActivity.class),
                R.id.tr_feedback, ActCustomerFeedbackList.class);
        ListView list = again.findViewById(R.id.list_feedback);
        waitFor(() -> texts(list).contains("Please stock more generics."));
    }

    @Test
    public void feedbackFieldsAreChecked() {
        logInAsCustomer();
        // Built directly rather than through the history, since only the form's field checks
        // matter here.
        ActGiveCustomerFeedback give = org.robolectric.Robolectric.buildActivity(ActGiveCustomerFeedback.class).setup().get();
        give.findViewById(R.id.btn_feedback).performClick();
        assertEquals("Please Enter Message..!!", ShadowToast.getTextOfLatestToast());
        ((EditText) give.findViewById(R.id.et_msg)).setText("Hello");
        ((EditText) give.findViewById(R.id.et_mobile_no)).setText("98765");
        give.findViewById(R.id.btn_feedback).performClick();
        assertEquals("Please Enter Valid Mobile No..!!", ShadowToast.getTextOfLatestToast());
        ((EditText) give.findViewById(R.id.et_mobile_no)).setText("9876543210");
        ((EditText) give.findViewById(R.id.et_email_address)).setText("not-an-email");
        give.findViewById(R.id.btn_feedback).performClick();
        // The email error comes in an alert dialog, not a toast, so it is read from that dialog's
        // views.
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Please Enter Valid Email ID..."));
        ((EditText) give.findViewById(R.id.et_full_name)).setText("");
        // The earlier submits got past the full name, so clearing it is what brings up the name
        // check.
        give.findViewById(R.id.btn_feedback).performClick();
        assertEquals("Please Enter Full Name..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCustomerReadsTheDistributorsMessages() {
        logInAsCustomer();
        NotificationDashboardActivity menu = open(dashboard(), R.id.tr_customer_notification_list, NotificationDashboardActivity.class);
        ActCustomerMessage messages = open(menu, R.id.tr_message, ActCustomerMessage.class);
        String shown = texts(loaded(messages.findViewById(R.id.list_messages)));
        // Two messages from the distributor are listed, and "Monthly sales statement" is not.
        assertTrue(shown, shown.contains("Your order SO-1001 has been dispatched.") && shown.contains("Welcome to online ordering."));
        assertFalse(shown, shown.contains("Monthly sales statement"));
    }

    /**
     * Sends down, move and up events from x 10 to x 300 at y 5, so the SeekBar changes progress
     * through its own touch handling as a user's drag would, rather than through setProgress. The
     * bar must already be laid out with a width for the touch position to map to a progress.
     */
    static void drag(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 5, 0));
    }

    @Test
    public void theCustomerSubmitsTheSurveyOnce() {
        logInAsCustomer();
        // lastLaunchDate, which logInAsCustomer sets to today, is cleared so the dashboard goes on
        // to store a NEW_SURVEY preference, which the test waits for before opening the survey.
        prefs().edit().remove("lastLaunchDate").commit();
        ActCustomerDashboard home = dashboard();
        waitFor(() -> !prefs().getString("NEW_SURVEY", "").isEmpty());
        ActSurveyDashboard menu = open(home, R.id.trSurvey, ActSurveyDashboard.class);
        SurveyActivity survey = open(menu, R.id.trSubmitSurvey, SurveyActivity.class);
        RecyclerView questions = survey.findViewById(R.id.recyclerQuestions);
        waitFor(() -> questions.getAdapter() != null);
        // Exact measure specs of 1000 by 5000 pixels give room for all three question rows, so
        // getChildCount and getChildAt see each one.
        questions.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1000, 5000);
        assertEquals(3, questions.getChildCount());

        // Submitting with no answers names the first unanswered question, here question 1.
        survey.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please answer question no. 1", ShadowToast.getTextOfLatestToast());
        // Question 1 is answered by a drag and question 2 by the first option inside the first
        // child of linearMCQ1, which leaves question 3 as the first unanswered.
        drag(questions.getChildAt(0).findViewById(R.id.seekRating));
        ((ViewGroup) ((ViewGroup) questions.getChildAt(1).findViewById(R.id.linearMCQ1)).getChildAt(0)).getChildAt(0).performClick();
        survey.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please answer question no. 3", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) questions.getChildAt(2).findViewById(R.id.radioGroupOptions)).getChildAt(0).performClick();
        survey.findViewById(R.id.btnSubmit).performClick();
        waitForToast("Survey submitted successfully");
        // A successful submit stores the survey's name under SURVEY_NAME.
        assertEquals("Chemist Survey 2024", prefs().getString("SURVEY_NAME", ""));

        // A newly built survey menu refuses a second submit with a toast, and its view row then
        // lists the submitted survey.
        ActSurveyDashboard menuAgain = org.robolectric.Robolectric.buildActivity(ActSurveyDashboard.class).setup().get();
        menuAgain.findViewById(R.id.trSubmitSurvey).performClick();
        assertEquals("You already submitted this survey", ShadowToast.getTextOfLatestToast());
        SurveyListActivity submitted = open(menuAgain, R.id.trViewSurvey, SurveyListActivity.class);
        RecyclerView list = submitted.findViewById(R.id.recyclerSurveyList);
        waitFor(() -> list.getAdapter() != null && texts(list).contains("Chemist Survey 2024"));
    }

    @Test
    public void submittingWithNoQuestionsLoadedAsksNothing() {
        logInAsCustomer();
        // With the default network marked inactive the survey screen has no questions, and submit
        // shows the general error instead of naming a question.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setDefaultNetworkActive(false);
        SurveyActivity survey = org.robolectric.Robolectric.buildActivity(SurveyActivity.class).setup().get();
        survey.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSalesmansSurveyCountsForTheCustomerHePicks() {
        // Login type 4 with user id and fld_user_id 1; the survey is opened straight from the
        // salesman dashboard.
        prefs().edit().putString("login_type_1", "4").putString("user_id", "1").putString("fld_user_id", "1").commit();
        ActSalesmanMainDashboard home = org.robolectric.Robolectric.buildActivity(ActSalesmanMainDashboard.class).setup().get();
        SurveyActivity survey = open(home, R.id.trSurvey, SurveyActivity.class);
        RecyclerView questions = survey.findViewById(R.id.recyclerQuestions);
        waitFor(() -> questions.getAdapter() != null);
        // A salesman's submit is refused for the missing customer even before any answer is
        // checked.
        survey.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select customer for survey", ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView customer = survey.findViewById(R.id.atvCustomer);
        customer.setText("Life");
        // Advances the main looper's clock by a second, so work the field posts with a delay after
        // the text change has run before the wait for suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() > 0);
        // Calls the item-click listener for suggestion 0 directly with null views, in place of a
        // tap on the dropdown.
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Raw ints used as measure specs have zero mode bits, so 1000 and 5000 are unspecified
        // sizes; layout then sets the bounds the rows are placed in.
        questions.measure(1000, 5000);
        questions.layout(0, 0, 1000, 5000);
        drag(questions.getChildAt(0).findViewById(R.id.seekRating));
        ((ViewGroup) ((ViewGroup) questions.getChildAt(1).findViewById(R.id.linearMCQ1)).getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) questions.getChildAt(2).findViewById(R.id.radioGroupOptions)).getChildAt(1).performClick();
        survey.findViewById(R.id.btnSubmit).performClick();
        waitForToast("Survey submitted successfully");

        // Back as a customer, switched to user 1003 with name C1003; the survey the salesman sent
        // for his pick must appear in that customer's list.
        logInAsCustomer();
        prefs().edit().putString("user_id", "1003").putString("uname", "C1003").commit();
        SurveyListActivity submitted = org.robolectric.Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        RecyclerView list = submitted.findViewById(R.id.recyclerSurveyList);
        waitFor(() -> list.getAdapter() != null && texts(list).contains("Chemist Survey 2024"));
    }

    @Test
    public void aSurveyIsRefusedForACustomerEditedAfterThePick() {
        prefs().edit().putString("login_type_1", "4").putString("user_id", "1").putString("fld_user_id", "1").commit();
        ActSalesmanMainDashboard home = org.robolectric.Robolectric.buildActivity(ActSalesmanMainDashboard.class).setup().get();
        SurveyActivity survey = open(home, R.id.trSurvey, SurveyActivity.class);
        AutoCompleteTextView customer = survey.findViewById(R.id.atvCustomer);
        customer.setText("Life");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() > 0);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Typing another name after the pick makes the pick no longer count, and submit asks for a
        // customer again.
        customer.setText("Om Chemists");
        survey.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select customer for survey", ShadowToast.getTextOfLatestToast());
    }

    /** Picking the customer shows the questions anew; an option ticked before that stays one answer. */
    @Test
    public void anOptionTickedBeforeTheCustomerIsPickedIsAnsweredOnce() {
        prefs().edit().putString("login_type_1", "4").putString("user_id", "1").putString("fld_user_id", "1").commit();
        ActSalesmanMainDashboard home = org.robolectric.Robolectric.buildActivity(ActSalesmanMainDashboard.class).setup().get();
        SurveyActivity survey = open(home, R.id.trSurvey, SurveyActivity.class);
        RecyclerView questions = survey.findViewById(R.id.recyclerQuestions);
        waitFor(() -> questions.getAdapter() != null);
        questions.measure(1000, 5000);
        questions.layout(0, 0, 1000, 5000);
        ((ViewGroup) ((ViewGroup) questions.getChildAt(1).findViewById(R.id.linearMCQ1)).getChildAt(0)).getChildAt(0).performClick();

        AutoCompleteTextView customer = survey.findViewById(R.id.atvCustomer);
        customer.setText("Life");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() > 0);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        questions.measure(1000, 5000);
        questions.layout(0, 0, 1000, 5000);
        // Item 1 of the rebuilt adapter's list must hold exactly "11" as its given answer.
        assertEquals("11", ((SurveyAdapter) questions.getAdapter()).getList().get(1).getGivenAns());
    }

    @Test
    public void aSubmittedSurveyShowsItsAnswers() {
        logInAsCustomer();
        ActSurveyDashboard menu = open(dashboard(), R.id.trSurvey, ActSurveyDashboard.class);
        SurveyListActivity submitted = open(menu, R.id.trViewSurvey, SurveyListActivity.class);
        RecyclerView list = submitted.findViewById(R.id.recyclerSurveyList);
        // Waits for the 2023 survey already on the server, not for one submitted by another test.
        waitFor(() -> list.getAdapter() != null && texts(list).contains("Chemist Survey 2023"));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // The list is laid out and the txtView of whichever child holds the 2023 survey name is
        // tapped, so the test does not assume that row's position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Chemist Survey 2023")) list.getChildAt(i).findViewById(R.id.txtView).performClick();
        }
        // The answers screen is built from the started intent, so it shows the tapped survey.
        ViewSurveyActivity answers = org.robolectric.Robolectric.buildActivity(ViewSurveyActivity.class,
                waitForStarted(ViewSurveyActivity.class)).setup().get();
        RecyclerView rows = answers.findViewById(R.id.recyclerQuestions);
        waitFor(() -> rows.getAdapter() != null);
        assertTrue(texts(rows).contains("Do you stock generic medicines?"));
        rows.measure(1000, 4000);
        rows.layout(0, 0, 1000, 4000);
        // Answers come back into the same widgets a submitter uses: the rating as SeekBar progress
        // and the chosen option as a checked radio button.
        assertEquals(4, ((SeekBar) rows.getChildAt(0).findViewById(R.id.seekRating)).getProgress());
        assertTrue(((android.widget.RadioButton) rows.getChildAt(1).findViewById(31)).isChecked());
        assertFalse(((android.widget.RadioButton) rows.getChildAt(1).findViewById(32)).isChecked());
    }
}
