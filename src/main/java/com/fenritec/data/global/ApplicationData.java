/*
 * Keeps one process-wide object that opens the private SharedPreferences store and wraps it in a
 * LocalUserData, so all callers share one store and one in-memory user state. The Context overload
 * of getInstance must run first.
 */
package com.fenritec.data.global;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.fenritec.utils.ExceptionHandler;

public class ApplicationData {

	private static final String TAG = "ApplicationData";

	private final String sharedPrefKey = "ApplicationPublicData";
	private final SharedPreferences sharedPreferences;
	private final LocalUserData localUserData;

	private static ApplicationData instance;

	private ApplicationData(Context context) {
		this.sharedPreferences = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE);
		this.localUserData = new LocalUserData(this.sharedPreferences);
	}

	@NonNull
	public static synchronized ApplicationData getInstance() {
		// If the Context overload has not run yet, this logs a debug exception and returns the
		// field as it stands.
		if(instance == null) {
			ExceptionHandler.logD(TAG, new Exception("Cannot get instance without Context"));
		}
		return instance;
	}

	@NonNull
	public LocalUserData getLocalUserData() {
		return localUserData;
	}

	@NonNull
	public static synchronized ApplicationData getInstance(@NonNull Context context) {
		if(instance == null) {
			// Only the first Context passed is used; later calls ignore theirs.
			instance = new ApplicationData(context);
		}
		return instance;
	}
}
