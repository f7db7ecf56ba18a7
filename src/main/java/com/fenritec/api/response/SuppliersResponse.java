/*
 * Supplier entry that Gson fills from JSON and Android can pass between components as a
 * Parcelable. Providers are rebuilt through their own CREATOR, and contract ids go through a
 * generic list.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable supplier entry. Fields are written and read back in the same order: id, name,
 * providers, available contracts.
 */
public class SuppliersResponse implements Parcelable
{
	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;
	@SerializedName("providers")
	private List<ProvidersResponse> providers;
	@SerializedName("available_contracts")
	private List<Integer> available_contracts;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}


	public List<Integer> getAvailable_contracts() {
		return available_contracts;
	}

	public void setAvailable_contracts(List<Integer> available_contracts) {
		this.available_contracts = available_contracts;
	}

	public List<ProvidersResponse> getProviders() {
		return providers;
	}

	public void setProviders(List<ProvidersResponse> providers) {
		this.providers = providers;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeTypedList(this.providers);
		// writeList tags each value with its type. readArrayList reads those values back using the
		// Integer class loader.
		dest.writeList(this.available_contracts);
	}

	/**
	 * Builds an entry by hand. Every field starts at 0 or null until a setter fills it.
	 */
	public SuppliersResponse() {
	}

	/**
	 * Reads id, name, providers and available contracts in the order writeToParcel wrote them.
	 */
	protected SuppliersResponse(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
		// A null providers list comes back as null, because createTypedArrayList returns null for
		// the -1 length that writeTypedList writes.
		this.providers = in.createTypedArrayList(ProvidersResponse.CREATOR);
		this.available_contracts = in.readArrayList(Integer.class.getClassLoader());
	}

	/**
	 * Android calls createFromParcel to rebuild an entry from the parcel and newArray to allocate
	 * arrays of entries.
	 */
	public static final Parcelable.Creator<SuppliersResponse> CREATOR = new Parcelable.Creator<SuppliersResponse>() {
		@Override
		public SuppliersResponse createFromParcel(Parcel source) {
			return new SuppliersResponse(source);
		}

		@Override
		public SuppliersResponse[] newArray(int size) {
			return new SuppliersResponse[size];
		}
	};
}
