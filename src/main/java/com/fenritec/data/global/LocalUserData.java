/*
 * Tracks one-time UI hints in SharedPreferences. A stored countdown decides whether to suggest
 * adding a supplier to favorites, and a bit mask of per-screen swipe tutorials decides whether to
 * play a delete animation. The email and the set of suppliers already prompted live only in
 * memory, so they start empty with each new instance.
 */
package com.fenritec.data.global;

import android.content.SharedPreferences;

import com.fenritec.utils.ExceptionHandler;

import java.util.HashMap;

public class LocalUserData {

	private final String TAG = "LocalUserData";


	private final String HELPER_ADD_TO_FAVORITES = "HELPER_ADD_TO_FAVORITES";
	private static final int HELPER_TOTAL_FAVORITES = 2;

	private final String DELETE_HELPER_ANIMATION = "DELETE_HELPER_ANIMATION";
	private final int TUTORIAL_SWIPE_TIMES = 3;

	/**
	 * Screen indexes passed as name; each screen owns three bits of the tutorial mask, starting at
	 * bit name*3+1.
	 */
	public static int AUTO_SWIPE = 0;
	public static int ASSOCIATED_PERSONS_SWIPE = 1;
	public static int MY_IDS_SWIPE = 2;
	public static int MY_SUPPLIERS_SWIPE = 3;
	public static int EDIT_INVOICES_SWIPE = 4;
	public static int NOTIFICATIONS_SWIPE = 5;


	private final SharedPreferences sharedPreferences;

	private String email;

	private HashMap<String, Boolean> favoritesMap;

	public LocalUserData(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
		this.favoritesMap = new HashMap<>();

	}

	public String getEmail() {

		return email == null ? "" : email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean shouldAddToFav(String supplierName) {
		int value = this.sharedPreferences.getInt(HELPER_ADD_TO_FAVORITES, HELPER_TOTAL_FAVORITES);

		// The counter starts at 2 and drops by one after each yes. It answers true for three
		// distinct suppliers (at 2, 1 and 0) and false once it reaches -1. A supplier already in
		// the map is refused.
		boolean doIt = value >=0 && !favoritesMap.containsKey(supplierName);
		if(doIt) {
			//1. add to hashmap
			this.favoritesMap.put(supplierName,true);

			//2. decrease
			int newValue = value-1;
			SharedPreferences.Editor editor = this.sharedPreferences.edit();
			editor.putInt(HELPER_ADD_TO_FAVORITES,newValue);
			editor.apply();
		}
		return doIt;
	}

	public boolean shouldShowDeleteHelperAnimation(int name) {

		// Setting bits 0 through 31 sums to -1 as an int, so with no stored value every tutorial
		// bit starts set.
		int total = createBinaryOnes(0,31);

		int value = this.sharedPreferences.getInt(DELETE_HELPER_ANIMATION, total);

		if(value == 0) {
			return false;
		}
		ExceptionHandler.logD(TAG,"shouldShowDeleteHelperAnimation() ["+name+"]");

		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		// Example: name 1 checks bits 4, 5 and 6 and returns the lowest one still set, or 0 if
		// none is. The XOR below clears that set bit, so each screen plays the animation three
		// times.
		int x = calculateSwipesLeft(value,name);

		if(x>0) {
			int doit = value ^ 1 << x;//clears bit x
			ExceptionHandler.logD(TAG,"shouldShowDeleteHelperAnimation() found swipe left ["+x+"]");
			//mark this tutorial swipe as consumed
			editor.putInt(DELETE_HELPER_ANIMATION, doit);
			editor.apply();
			return true;
		}

		return false;
	}

	private int calculateSwipesLeft(int value, int name) {

		int from = name * TUTORIAL_SWIPE_TIMES;
		int to = from + TUTORIAL_SWIPE_TIMES;

		for(int j = from+1 ; j <= to ; j++) {
			int doit = 1 << j;//1 << X = 2^X
			if((doit&value)>0) {
				return j;
			}
		}
		return 0;
	}

	private int createBinaryOnes(int x, int y) {
		int res = 0;
		for (int i = x; i <= y; i++) {
			res += 1 << i;//1 << X = 2^X
		}
		return res;
	}
}
