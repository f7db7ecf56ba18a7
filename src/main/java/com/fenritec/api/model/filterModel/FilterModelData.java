/*
 * Holds one filter selection as a mutable bean: a list of category entries, a period start kept as
 * a long with a separate display name, and a list of transaction-type entries. Nothing is checked
 * or copied, and each list stays null until its setter is called.
 */
package com.fenritec.api.model.filterModel;

import java.util.List;

public class FilterModelData {
    private List<FilterDataModelCategory> filterCategory;
    /**
     * Primitive, so it reads 0 until set; no unit is fixed here.
     */
    private long periodStart;
    private String periodStartName;
    private List<FilterModelDataTransactionType> transactionTypes;

    public FilterModelData() {
    }

    public List<FilterDataModelCategory> getFilterCategory() {
        return filterCategory;
    }

    public long getPeriodStart() {
        return periodStart;
    }

    public String getPeriodStartName() {
        return periodStartName;
    }

    public List<FilterModelDataTransactionType> getTransactionTypes() {
        return transactionTypes;
    }

    public void setFilterCategory(List<FilterDataModelCategory> filterCategory) {
        this.filterCategory = filterCategory;
    }

    public void setPeriodStart(long periodStart) {
        this.periodStart = periodStart;
    }

    public void setPeriodStartName(String periodStartName) {
        this.periodStartName = periodStartName;
    }

    public void setTransactionTypes(List<FilterModelDataTransactionType> transactionTypes) {
        this.transactionTypes = transactionTypes;
    }

}
