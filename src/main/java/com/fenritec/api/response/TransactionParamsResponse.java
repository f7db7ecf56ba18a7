/*
 * Wraps the transaction parameters from the key data. Success and error text are delegated to the
 * nested Message from the key mes.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.TransactionParam;

import java.util.List;

public class TransactionParamsResponse extends BaseResponse
{
	@SerializedName("mes")
	private Message message;
	@SerializedName("data")
	private List<TransactionParam> transactionParamList;

	public List<TransactionParam> getTransactionParamList() {

		return transactionParamList;
	}

	@Override
	public boolean isSuccessful() {

		// Both overrides dereference message, so they need a reply that contained mes.
		return message.isSuccessful();
	}

	@Override
	public String getErrorMessage() {

		return message.getErrorMessage();
	}
}
