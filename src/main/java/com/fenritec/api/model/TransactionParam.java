package com.fenritec.api.model;

/**
 * One element of the transaction parameter lists ("postCard" in OkResponse, "data" in
 * TransactionParamsResponse). The responses only keep the list; nothing in the app reads an
 * element's content, so no keys are mapped.
 */
public class TransactionParam {

    public TransactionParam() {
    }
}
