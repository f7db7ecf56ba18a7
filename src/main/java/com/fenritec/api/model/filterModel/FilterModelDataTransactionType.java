/*
 * Wraps one transaction identifier string, and serves as the element type of a filter's
 * transaction-type list.
 */
package com.fenritec.api.model.filterModel;

public class FilterModelDataTransactionType {
    private String transactionsId;

    public FilterModelDataTransactionType() {
    }

    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }
}
