/*
 * Holds one row of an incentive table: serial number, month, target, achieved amount, incentive
 * amount and achievement percentage, all stored as strings. The class has no constructor, so
 * callers fill each row through its setters.
 */
package com.peltano.nashik.model;

public class IncentiveTable {

    /**
     * All six fields are package-private and start null; a getter returns null for any field whose
     * setter was never called, and amounts stay text until they are parsed.
     */
    String srNo;
    String monthName;
    String targetAmt;
    String achievedAmt;
    String incentiveAmt;
    String achievePer;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getTargetAmt() {
        return targetAmt;
    }

    public void setTargetAmt(String targetAmt) {
        this.targetAmt = targetAmt;
    }

    public String getAchievedAmt() {
        return achievedAmt;
    }

    public void setAchievedAmt(String achievedAmt) {
        this.achievedAmt = achievedAmt;
    }

    public String getIncentiveAmt() {
        return incentiveAmt;
    }

    public void setIncentiveAmt(String incentiveAmt) {
        this.incentiveAmt = incentiveAmt;
    }

    public String getAchievePer() {
        return achievePer;
    }

    public void setAchievePer(String achievePer) {
        this.achievePer = achievePer;
    }
}
