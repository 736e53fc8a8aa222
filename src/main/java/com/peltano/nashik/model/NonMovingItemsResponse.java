/*
 * Wraps a Gson-parsed response with two lists, tableData from table_data and periods from periods.
 * Both fields start as null, so either one stays null when its key is absent from the JSON.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NonMovingItemsResponse {

    @SerializedName("table_data")
    private List<NonMovingItem> tableData = null;

    @SerializedName("periods")
    private List<NonMovingItemsPeriod> periods = null;

    public List<NonMovingItem> getTableData() {
        return tableData;
    }

    public void setTableData(List<NonMovingItem> tableData) {
        this.tableData = tableData;
    }

    public List<NonMovingItemsPeriod> getPeriods() {
        return periods;
    }

    public void setPeriods(List<NonMovingItemsPeriod> periods) {
        this.periods = periods;
    }
}
