/*
 * Exposes methods that scripts in the WebView page can call. action sends code 1 to
 * performPostCall behind an origin check and code 3 to openView. showAlert and showAlertStudent
 * show a WarningDialog; for showAlertStudent, dismissing the dialog runs closeSaveCNP.
 * closeSaveCNP sets RESULT_OK on the activity with the item key, social category and operator id
 * fixed at construction.
 */
package com.fenritec.screens.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WebAppInterface {

	private static final String TAG = WebAppInterface.class.getSimpleName();

	Context mContext;
	boolean mIsActivity = false;
	Activity mActivity;
	WebView mWebView;
	String itemKeyAction;
	String pageUrl;

	int socialCategory;
	int operatorId;

	/**
	 * Bridge methods arrive on a background thread, so every step that shows a dialog, starts an
	 * activity or finishes one is posted to this main-looper handler.
	 */
	private Handler handler;
	private final IntentStarter intentStarter;

	public WebAppInterface(Context c, Activity a, WebView mWebView, String itemKeyAction, int socialCategory, int operatorId, String pageUrl) {
		mContext = c;
		this.itemKeyAction = itemKeyAction;
		this.pageUrl = pageUrl;
		mActivity = a;
		this.mWebView = mWebView;
		this.operatorId = operatorId;
		this.socialCategory =socialCategory;
		intentStarter = new IntentStarter();
		this.handler = new Handler(Looper.getMainLooper());
	}


	@JavascriptInterface
	public String action(int action, String target, String data){
		// Code 1 posts data and code 3 opens a view; any other code does nothing, and every call
		// returns an empty string.
		if(action == 1){
			String origin = origin(target);
			// The POST goes out only when the target has the same scheme, host and port as the
			// loaded page or GlobalData.API_URL, compared case-insensitively. A target with no
			// host gives null and is dropped.
			if(origin != null && (origin.equalsIgnoreCase(origin(pageUrl)) || origin.equalsIgnoreCase(origin(GlobalData.API_URL)))){
				performPostCall(target, data);
			}
		} else if(action == 3){
			openView(target, data);
		}
		return "";
	}

	/** The scheme, host and port of the address; null when it has no host. */
	public static String origin(String url) {
		Uri uri = url == null ? null : Uri.parse(url);
		return uri == null || uri.getHost() == null ? null : uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
	}

	@JavascriptInterface
	public String confirm(String message, String tagHome, String tagScan, String textBtnNo, String textBtnYes, String textBtnNoStudent, String textBtnYesStudent){
		return "";
	}

	@JavascriptInterface
	public String config() {
		return "";
	}

	private void openView(String type, String url){
		try{
			// A null type throws here, and the catch only logs it.
			if(type.equals("home")){
				if(mActivity != null && mIsActivity){
					mActivity.finish();
				}
			}else if(type.equals("scan")){
				// Opens the scanner for the given URL with request code 100 on the main thread.
				handler.post(() -> intentStarter.goToQRScanerActivity(mActivity, url, 100));
			}
		} catch (Exception ex) {
			ExceptionHandler.logD(TAG, ex);
		}
	}

	@JavascriptInterface
	public void showAlert(String message) {
		handler.post(() -> {
			// A null or empty message is replaced by the response_came_empty_from_server string.
			String tempMessage = mActivity.getResources().getString(R.string.response_came_empty_from_server);

			if(message == null || message.isEmpty()) {
				showAlertDialog(tempMessage);

				return;
			}

			showAlertDialog(message);
		});
	}

	@JavascriptInterface
	public void showAlertStudent(String message) {
		handler.post(() -> {
			String tempMessage = mActivity.getResources().getString(R.string.response_came_empty_from_server);

			if(message == null || message.isEmpty()) {
				// However the dialog closes, its dismiss listener runs closeSaveCNP and ends the
				// activity.
				showAlertDialogDismiss(tempMessage, this::closeSaveCNP);

				return;
			}

			showAlertDialogDismiss(message, this::closeSaveCNP);
		});

	}

	private void showAlertDialog (String message) {
		try{
			WarningDialog alertDialog = new WarningDialog(mActivity, R.style.DialogThemeBottomMyAccountDraggable);
			alertDialog.setTitleAndMessage(null, message);
			// With no listener, the button only dismisses the dialog.
			alertDialog.setOkButtonListener(null);
			alertDialog.show();
		} catch (Exception ex) {
			ExceptionHandler.logD(TAG, ex);
		}
	}

	protected void showAlertDialogDismiss(String message, WarningDialog.DismissListener dismissListener){
		try{
			WarningDialog alertDialog = new WarningDialog(mActivity, R.style.DialogThemeBottomMyAccountDraggable);
			alertDialog.setTitleAndMessage(null, message);
			alertDialog.setOkButtonListener(null);
			alertDialog.setDismissListener(dismissListener);
			alertDialog.show();
		} catch (Exception ex){
			ExceptionHandler.logD(TAG, ex);
		}
	}

	/**
	 * Runs synchronously on the calling bridge thread, with 15-second connect and read timeouts;
	 * failures are logged and never reported to the page.
	 */
	public void performPostCall(String requestURL, String jsonData) {

		HttpURLConnection conn = null;
		try {
			URL url = new URL(requestURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(15000);
			conn.setConnectTimeout(15000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");

			try (OutputStream os = conn.getOutputStream();
				 BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
				writer.write(jsonData);

				writer.flush();
			}
			// getResponseCode blocks until the server replies.
			int responseCode = conn.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK) {
				String line;
				try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
					while ((line = br.readLine()) != null) {

					}
				}
			}
		} catch (Exception ex) {
			ExceptionHandler.logD(TAG, ex);
		} finally {
			// Disconnects in every case, including after an exception.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@JavascriptInterface
	public void closeSaveCNP() {

		handler.post(() -> {
			// Clears the cached account data before reporting success.
			GlobalData.setMyAccountDataResponse(null);

			Intent returnIntent = new Intent();
			// The caller receives itemKeyAction as the intent action, plus the two ints under the
			// same names as the activity's extra keys.
			returnIntent.setAction(itemKeyAction);
			returnIntent.putExtra("socialCategory", socialCategory);
			returnIntent.putExtra("operatorId", operatorId);

			mActivity.setResult(Activity.RESULT_OK, returnIntent);
			mActivity.finish();
		});
	}
}
