/*
 * Pairs an incentive label with an optional id, built directly in code rather than by Gson, and
 * shows the label through toString.
 */
package com.peltano.nashik.model;

public class IncentiveSlab {

    String incentive_for;
    String other_inc_id;

    /**
     * Leaves other_inc_id null, so getOther_inc_id returns null for slabs built this way.
     */
    public IncentiveSlab(String incentive_for) {
        this.incentive_for = incentive_for;
    }

    public IncentiveSlab(String incentive_for, String other_inc_id) {
        this.incentive_for = incentive_for;
        this.other_inc_id = other_inc_id;
    }

    public String getOther_inc_id() {
        return other_inc_id;
    }

    public String getIncentive_for() {
        return incentive_for;
    }

    public void setIncentive_for(String incentive_for) {
        this.incentive_for = incentive_for;
    }

    /**
     * Returns the label alone, so a list or spinner that calls toString shows incentive_for.
     */
    @Override
    public String toString() {
        return incentive_for;
    }
}
