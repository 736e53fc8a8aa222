/*
 * Holds one product line for a patient: ids, name, quantity, rate, amount, frequency, days, start
 * and end dates, and unit. It is built through one constructor and changed through setters. Being
 * Serializable lets it travel whole in a Bundle or through Java serialization. No value is parsed
 * or checked, and no amount is computed here from quantity and rate.
 */
package com.peltano.nashik.model;

import java.io.Serializable;

public class PatientProduct implements Serializable {

    private String strProductId;
    private String strItemDetailId;
    /**
     * The only constructor always assigns this field, so the empty default is replaced by whatever
     * the caller passes, null included.
     */
    private String strFrequencyId = "";
    private String strProductName;
    private String strQuantity;
    private String strRate;
    private String strAmount;
    private String strFrequency;
    private String strDays;
    private String strStartDate;
    private String strEndDate;
    private String strUnitMeasure;

    /**
     * The argument order differs from the field order: the frequency id and the unit come last,
     * after the end date. Callers passing positional strings must follow this list.
     */
    public PatientProduct(String strProductId, String strItemDetailId, String strProductName, String strQuantity, String strRate, String strAmount, String strFrequency, String strDays, String strStartDate, String strEndDate, String strFrequencyId, String strUnitMeasure) {
        this.strProductId = strProductId;
        this.strItemDetailId = strItemDetailId;
        this.strProductName = strProductName;
        this.strQuantity = strQuantity;
        this.strRate = strRate;
        this.strAmount = strAmount;
        this.strFrequency = strFrequency;
        this.strDays = strDays;
        this.strStartDate = strStartDate;
        this.strEndDate = strEndDate;
        this.strFrequencyId = strFrequencyId;
        this.strUnitMeasure = strUnitMeasure;
    }

    /**
     * Returns the name with its unit in brackets, so name "Paracetamol" and unit "500mg" give
     * "Paracetamol (500mg)"; a null unit prints as "null". setStrProductName stores the bare name,
     * so a value read here and set back gains a second bracketed unit.
     */
    public String getStrProductName() {
        return String.format("%s (%s)", strProductName, strUnitMeasure);
    }

    public void setStrProductName(String strProductName) {
        this.strProductName = strProductName;
    }

    public String getStrQuantity() {
        return strQuantity;
    }

    public void setStrQuantity(String strQuantity) {
        this.strQuantity = strQuantity;
    }

    public String getStrRate() {
        return strRate;
    }

    public void setStrRate(String strRate) {
        this.strRate = strRate;
    }

    public String getStrAmount() {
        return strAmount;
    }

    public void setStrAmount(String strAmount) {
        this.strAmount = strAmount;
    }

    public String getStrFrequency() {
        return strFrequency;
    }

    public void setStrFrequency(String strFrequency) {
        this.strFrequency = strFrequency;
    }

    public String getStrDays() {
        return strDays;
    }

    public void setStrDays(String strDays) {
        this.strDays = strDays;
    }

    public String getStrStartDate() {
        return strStartDate;
    }

    public void setStrStartDate(String strStartDate) {
        this.strStartDate = strStartDate;
    }

    public String getStrEndDate() {
        return strEndDate;
    }

    public void setStrEndDate(String strEndDate) {
        this.strEndDate = strEndDate;
    }

    public String getStrProductId() {
        return strProductId;
    }

    public void setStrProductId(String strProductId) {
        this.strProductId = strProductId;
    }

    public String getStrItemDetailId() {
        return strItemDetailId;
    }

    public void setStrItemDetailId(String strItemDetailId) {
        this.strItemDetailId = strItemDetailId;
    }

    public String getStrFrequencyId() {
        return strFrequencyId;
    }

    public void setStrFrequencyId(String strFrequencyId) {
        this.strFrequencyId = strFrequencyId;
    }

    public String getStrUnitMeasure() {
        return strUnitMeasure;
    }

    public void setStrUnitMeasure(String strUnitMeasure) {
        this.strUnitMeasure = strUnitMeasure;
    }
}
