/*
 * Declares two callbacks: one swaps in a fragment with a StateProgressBar step number, the other
 * hands over a SubmitPatient.
 */
package com.peltano.nashik.admin;

import androidx.fragment.app.Fragment;

import com.peltano.nashik.model.SubmitPatient;
import com.kofigyan.stateprogressbar.StateProgressBar;

public interface FragmentCommunicator {
    void replaceFragment(StateProgressBar.StateNumber stateNumber, Fragment fragment);
    void setPatient(SubmitPatient patient);
}
