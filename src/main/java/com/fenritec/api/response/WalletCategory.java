/*
 * Groups wallet items under a category name, as Gson reads them from the keys category and items.
 * Unlike the reply classes here, it has no success flag or error text.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.WalletItem;

import java.util.List;

public class WalletCategory
{
	@SerializedName("category")
	private String category;
	@SerializedName("items")
	private List<WalletItem> walletItemList;

	public String getCategory() {

		return category;
	}

	public List<WalletItem> getWalletItemList() {

		return walletItemList;
	}

	public void setCategory(String category) {

		this.category = category;
	}

	public void setWalletItemList(List<WalletItem> walletItemList) {

		this.walletItemList = walletItemList;
	}
}
