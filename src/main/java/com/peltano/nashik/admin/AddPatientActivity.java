package com.peltano.nashik.admin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltano.nashik.R;
import com.peltano.nashik.model.SubmitPatient;
import com.kofigyan.stateprogressbar.StateProgressBar;

/**
 * Hosts the three-step patient wizard. Step fragments call back through FragmentCommunicator to
 * advance the progress bar and hand over the patient.
 */
public class AddPatientActivity extends AppCompatActivity implements FragmentCommunicator {
    static StateProgressBar patientStateProgressBar;
    private FragmentManager fragmentManager;
    private SubmitPatient patient;
    private String[] descriptionData = {"Patient Info", "Address", "Products"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient);
        patientStateProgressBar = findViewById(R.id.patientStateProgressBar);
        patientStateProgressBar.setStateDescriptionData(descriptionData);
        patientStateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
        // The first step also goes on the back stack, so a back stack count of 1 means the user is
        // on step one. After a rotation or process restore the fragment manager brings back the
        // steps as they were.
        if (savedInstanceState == null)
            replaceFragment(new AddPatientStep1Fragment());
        patientStateProgressBar.setOnStateItemClickListener((stateProgressBar, stateItem, stateNumber, isCurrentState) -> {

        });
        fragmentManager = getSupportFragmentManager();
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Every step is added to the back stack, and onBackPressed relies on this count.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void replaceFragment(StateProgressBar.StateNumber stateNumber, Fragment fragment) {
        // The progress bar is moved before the swap, so the indicator matches the fragment being
        // shown.
        patientStateProgressBar.setCurrentStateNumber(stateNumber);
        replaceFragment(fragment);
    }

    @Override
    public void setPatient(SubmitPatient patient) {
        this.patient = patient;
    }


    @Override
    public void onBackPressed() {
        int fragments = getSupportFragmentManager().getBackStackEntryCount();
        // Back on step one closes the wizard without asking. Later steps ask first because popping
        // discards that step's entered data.
        if (fragments == 1) {
            finish();
        } else if (fragments > 1) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    getSupportFragmentManager().popBackStack();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure to go back, all your form data will loss?")
                    .setPositiveButton("Yes", listener).setNegativeButton("No", listener).setCancelable(false).setTitle("Go Back").show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets these shared preference values when the wizard is destroyed, whichever step it
        // ended on, but not when it is only re-created for a configuration change such as a
        // rotation, as the wizard goes on.
        if (isChangingConfigurations()) return;
        SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
        editor.putInt("selectedFrequencyPosition", 0);
        editor.putString("selectedDays", "");
        editor.putString("selectedQty", "");
        editor.putString("startDate", "");
        editor.putString("endDate", "");
        editor.apply();
    }
}
