/*
 * Builds explicit intents for the app's screens, fills them with extras under fixed string keys,
 * and starts them from the caller's Context or Activity. A target screen finds each value only by
 * the exact key and type used here. The class holds no state besides a log tag, so every method
 * stands alone and the methods can be called in any order. Many methods share three conventions. A
 * clearTask flag replaces the intent's flags with CLEAR_TASK or CLEAR_TOP, plus NEW_TASK. In most
 * request-code methods, zero or more means startActivityForResult and a negative value means a
 * plain start with FLAG_ACTIVITY_FORWARD_RESULT. Some methods also finish the calling activity so
 * Back skips it.
 */
package com.fenritec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.fenritec.GlobalData;
import com.fenritec.api.model.MenuItem;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.api.model.PpnItem;
import com.fenritec.api.model.modelMaps.response.ActiveParking;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.response.EsimBundle;
import com.fenritec.api.response.ExternalProduct;
import com.fenritec.api.response.IdentifyProductResponse;
import com.fenritec.api.response.LocationsSpot;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.api.response.myAccount.Cars;
import com.fenritec.screens.feedback.FeedbackActivity;
import com.fenritec.screens.forgotPass.phoneNumber.RegisterPhoneNrActivity;
import com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.screens.home.menu.billpay.BillpayPromptRequestActivity;
import com.fenritec.screens.home.menu.billpay.billTypeSelect.BillAddProvidersActivity;
import com.fenritec.screens.home.menu.bridgetax.BridgeTaxActivity;
import com.fenritec.screens.home.menu.busStations.BusStationsActivity;
import com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity;
import com.fenritec.screens.home.menu.emoney.EmoneyActivity;
import com.fenritec.screens.home.menu.faragriji.WithoutWorryActivity;
import com.fenritec.screens.home.menu.faragriji.productsSelector.ViewProductsActivity;
import com.fenritec.screens.home.menu.insurance.PersonalInsuranceActivity;
import com.fenritec.screens.home.menu.loto.LotoWebActivity;
import com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity;
import com.fenritec.screens.home.menu.planeTickets.PlaneWebActivity;
import com.fenritec.screens.home.menu.rca.RcaWebActivity;
import com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity;
import com.fenritec.screens.home.menu.trainTickets.TrainWebActivity;
import com.fenritec.screens.home.menu.transport.DiscountedTicketsEleviIntermActivity;
import com.fenritec.screens.home.menu.transport.TransportActivity;
import com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity;
import com.fenritec.screens.home.menu.wlc.WlcActivity;
import com.fenritec.screens.home.settings.creditCard.CreditCardActivity;
import com.fenritec.screens.home.settings.help.HelpActivity;
import com.fenritec.screens.home.settings.help.appInfo.AppInfoActivity;
import com.fenritec.screens.home.settings.language.LanguageActivity;
import com.fenritec.screens.home.settings.myAccount.associatedPersons.ManageAssociatedPersonsActivity;
import com.fenritec.screens.home.settings.myAccount.profile.MyProfileActivity;
import com.fenritec.screens.home.settings.myAccount.profile.driving.DrivingLicenceActivity;
import com.fenritec.screens.home.settings.myAccount.profile.identity.IdentityCardFormActivity;
import com.fenritec.screens.home.settings.myAccount.profile.identity.ManageIDsActivity;
import com.fenritec.screens.home.settings.myAccount.profile.personalData.PersonalDataActivity;
import com.fenritec.screens.home.settings.myAccount.vehicles.CarRegistrationActivity;
import com.fenritec.screens.home.settings.myAccount.vehicles.ManageVehiclesActivity;
import com.fenritec.screens.home.settings.myAccount.vehicles.ViewCarRegistrationActivity;
import com.fenritec.screens.home.settings.usersecurity.changePhoneNr.ChangePhoneActivity;
import com.fenritec.screens.home.settings.usersecurity.changePin.ChangePinActivity;
import com.fenritec.screens.home.settings.usersecurity.deleteAccount.DeleteAccountActivity;
import com.fenritec.screens.login.IntentDataType;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.payment.payby24pay.PayBy24PayActivity;
import com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity;
import com.fenritec.screens.qrScanner.ManualEnterCodeActivity;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.screens.qrScanner.ViewParkingPlacesActivity;
import com.fenritec.screens.register.onBoardingDemo.OnBoardingDemoActivity;
import com.fenritec.screens.register.step1.RegisterStep1Activity;
import com.fenritec.screens.register.step2.RegisterStep2Activity;
import com.fenritec.screens.register.terms_cond.RegisterTermsAndConditions;
import com.fenritec.screens.validatedScan.ValidatedScanActivity;
import com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity;
import com.fenritec.screens.web.EleviIasiWebViewActivity;
import com.fenritec.view.selectCountry.SelectCountryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class IntentStarter {


    /**
     * Log tag holding the simple class name, passed to ExceptionHandler.logD by the methods that
     * trace or catch.
     */
    private final static String TAG = IntentStarter.class.getSimpleName();

    /**
     * Takes no arguments and sets nothing, so the injector can build it freely; every method works
     * only on its parameters.
     */
    @Inject
    public IntentStarter() {
    }


    /**
     * With clearTask, setFlags sets CLEAR_TASK plus NEW_TASK, so the login screen becomes the only
     * activity in its task and Back does not return to the screens before it. Without clearTask,
     * the login screen is pushed on the current stack.
     */
    public void gotoLoginActivity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds exactly the same intent as gotoLoginActivity, with no extra of its own, so the
     * intents from the two methods are identical.
     */
    public void gotoLoginActivityFirstPin(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts registration at the terms and conditions screen rather than at RegisterStep1Activity;
     * clearTask works as in gotoLoginActivity.
     */
    public void gotoRegisterActivity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, RegisterTermsAndConditions.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens home with no Action extra and no data uri. gotoHomeActivity(context, false, null,
     * null) gives this same bare intent.
     */
    public void gotoHomeActivity(Context context, boolean clearTask) {
        gotoHomeActivity(context, clearTask, null, null);
    }


    /**
     * Each of action and uriPath is attached only when non-null: action goes under the Action
     * extra, and the uri becomes the intent data. A uri also adds read and persistable-uri grants,
     * so home can open a content uri that the caller received.
     */
    public void gotoHomeActivity(Context context, boolean clearTask, String action, Uri uriPath) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (action != null) intent.putExtra("Action", action);
        if (uriPath != null) {
            intent.setData(uriPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        context.startActivity(intent);
    }

    /**
     * Routes incoming data to home by its type. type must not be null, because switching on a null
     * enum throws NullPointerException before any intent is built. For NONE and NFC_SCAN the data
     * goes through the four-argument overload, so it lands under the Action extra, not under
     * INTENT_DATA. Every other type stores intentData under INTENT_DATA and the type under
     * INTENT_DATA_TYPE.
     */
    public void gotoHomeActivity(Context context, boolean clearTask, String intentData, IntentDataType type, Uri uriPath) {
        switch (type) {
            case NONE:
            case NFC_SCAN:
                gotoHomeActivity(context, clearTask, intentData, uriPath);
                return;
            case PAYBY24PAY:
            case REVOLUT_PAY:
                // these types pass their data as extras, not as the intent's uri
                uriPath = null;
                break;
            // Any other type keeps uriPath, so its intent can carry both the extras and the uri.
            default:
                break;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The type is attached only together with data. With null intentData, neither key is
        // written, even though a type was chosen.
        if (intentData != null) {
            intent.putExtra("INTENT_DATA", intentData);
            intent.putExtra("INTENT_DATA_TYPE", type);
        }
        // This is reached with a null uri for PAYBY24PAY and REVOLUT_PAY, so only the remaining
        // types set data and grant uri permissions here.
        if (uriPath != null) {
            intent.setData(uriPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        context.startActivity(intent);
    }


    /**
     * Opens the provider picker for a result under REQUEST_ADD_PROVIDERS_ACTION. Both lists are
     * cast to ArrayList, so callers must pass ArrayList instances. Otherwise the cast throws
     * ClassCastException before the screen starts.
     */
    public void gotoAddProvidersActivity(Activity activity, List<MenuItem> listAllMenuItems, List<DashBoardDataResponse> listDashboardDataToImportFav, int REQUEST_ADD_PROVIDERS_ACTION) {
        Intent intent = new Intent(activity, BillAddProvidersActivity.class);
        intent.putParcelableArrayListExtra("MENU_ITEMS_ADD_PROVIDER", (ArrayList<? extends Parcelable>) listAllMenuItems);
        // An ArrayList is Serializable and not Parcelable, so this putExtra call resolves to the
        // Serializable overload. That is unlike the putParcelableArrayListExtra on the line above.
        intent.putExtra("DATA_DASHBOARD", (ArrayList<? extends Parcelable>) listDashboardDataToImportFav);
        activity.startActivityForResult(intent, REQUEST_ADD_PROVIDERS_ACTION);
    }

    /**
     * Opens the feedback screen. gotoContactUsActivity opens the same screen and adds only the
     * clearTask option.
     */
    public void gotoSuggestionsActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public void gotoContactUsActivity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Flattens promptData into one list and opens the bill prompt screen for a result. An element
     * with a non-empty listEntry contributes those entries instead of itself; otherwise the
     * element itself is added as an AdditionalDataRequest. header and promptType keep the last
     * element's values. Example: element A with three entries and element B with none give a list
     * of four, with B's header and type. An empty promptData leaves both strings empty; a null one
     * throws NullPointerException in the loop.
     */
    public void goToPromptRequestActivity(Activity activity, String inputdata, MenuItem menuItem, List<BaseRechargeRequest.AdditionalData> promptData, int requestCode) {

        ArrayList<BaseRechargeRequest.AdditionalDataRequest> promptDataList = new ArrayList<>();
        String header = "";
        String promptType = "";
        for (BaseRechargeRequest.AdditionalData element : promptData) {
            header = element.header;
            promptType = element.type;
            if (element.listEntry != null && !element.listEntry.isEmpty()) {
                promptDataList.addAll(element.listEntry);
            } else {
                promptDataList.add(element);
            }
        }
        Intent intent = new Intent(activity, BillpayPromptRequestActivity.class);
        intent.putExtra("barcode", inputdata);
        intent.putExtra("header", header);
        intent.putExtra("promptType", promptType);
        // The product type, price and provider extras are set only when a menu item is given;
        // otherwise these keys are absent.
        if (menuItem != null) {
            intent.putExtra("productType", menuItem.getType());
            intent.putExtra("productPrice", menuItem.getAmount());
            intent.putExtra("provider_data", menuItem.getProvider_id());
        }
        intent.putParcelableArrayListExtra("prompt_data", promptDataList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies every field the payment screen gets from universalScanProduct, which must be
     * non-null, and then replaces the caller. getProcessorsIds must return an ArrayList, or the
     * cast throws ClassCastException. FORWARD_RESULT hands the new screen's result to the activity
     * that started the caller. finish then removes the caller, so the payment screen takes its
     * place in that result chain.
     */
    public void goToScannerPaymentActivity(Activity activity, String scannedCode, String plateNumber, String trxId, ProcessQrResponse.BaseUniversalScanProduct universalScanProduct, boolean isComingFromBill) {
        Intent intent = new Intent(activity, ScannerPaymentActivity.class);
        intent.putExtra("VAR_SCANNED_CODE", scannedCode);
        intent.putExtra("plateNumberExtra", plateNumber);
        intent.putExtra("productType", universalScanProduct.getProductType());
        intent.putExtra("VAR_TRX_ID", trxId);
        intent.putExtra("AVAILABILITY_DATA", universalScanProduct.getAvailability());
        intent.putExtra("HINT_PLATE", universalScanProduct.getHintPlateNumber());
        intent.putExtra("INFO_PLATE", universalScanProduct.getInfoPlateNumber());
        intent.putExtra("SHOW_PLATE", universalScanProduct.getShowInputPlateNumber());
        intent.putExtra("NAME", universalScanProduct.getSupplierName());
        intent.putExtra("PRICE", universalScanProduct.getPrice());
        intent.putExtra("CURRENCY", universalScanProduct.getCurrency());
        intent.putExtra("INFO", universalScanProduct.getSupplierDescription());
        intent.putExtra("LOGO", universalScanProduct.getImageUrl());
        intent.putExtra("BOTTOM_TEXT", universalScanProduct.getFooterText());
        intent.putExtra("TIMER", universalScanProduct.getTimer());
        // isComingFromBill is stored under the key ACTION_KR_OR_PARKING; search by that key when
        // tracing where it is read.
        intent.putExtra("ACTION_KR_OR_PARKING", isComingFromBill);
        intent.putIntegerArrayListExtra("CARD_TYPES_PROCESSOR", (ArrayList<Integer>) universalScanProduct.getProcessorsIds());
        // setFlags replaces all earlier flags. Android rejects FORWARD_RESULT combined with
        // startActivityForResult, which is why a plain startActivity follows.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();

    }

    /**
     * Opens bill payment with the identified product attached, after logging it. With a uri, the
     * flags become CLEAR_TOP plus NEW_TASK, so screens above an existing bill payment instance in
     * the task are closed; read and persistable-uri grants are also added. Without a uri, the
     * intent has no flags and is pushed normally.
     */
    public void goToBillPayActivity(Context context, Uri uriPath, IdentifyProductResponse scanObject) {
        ExceptionHandler.logD(TAG, String.format("goToBillPayActivity [%s]", scanObject));
        Intent intent = new Intent(context, BillPayActivity.class);
        intent.putExtra("UNIVERSAL_SCAN_OBJECT", scanObject);
        if (uriPath != null) {
            intent.setData(uriPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        context.startActivity(intent);
    }


    /**
     * The intent is built from context but started from activity, so activity must be non-null.
     * Any exception, including one from a null activity, is logged and swallowed, and the caller
     * gets no result. ScanType is a String here, while the other scanner launchers put an int
     * under the same key.
     */
    public void goToQRScanerActivityBill(Activity activity, Context context, String scanType, String action, int requestActionCode, boolean TypeScanBill, boolean allowManualEntry) {

        try {
            Intent intent = new Intent(context, QRScannerActivity.class);
            intent.putExtra("ScanType", scanType);
            intent.putExtra("Action", action);
            intent.putExtra("TypeScanBill", TypeScanBill);
            intent.putExtra("AllowManualEntry", allowManualEntry);
            activity.startActivityForResult(intent, requestActionCode);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Nothing starts when activity is null. A requestCode of zero or more only picks the branch:
     * the result is requested under GlobalData.StartActivityCodes.SCAN_ACTIVITY_CODE, so callers
     * must match on that constant. For a negative code, setFlags replaces the CLEAR_TOP plus
     * NEW_TASK set by clearTask with FORWARD_RESULT. Exceptions become a short toast when context
     * is non-null.
     */
    public void gotoValidatedScanActivity(Activity activity, Context context, String plateNumber, boolean clearTask, int requestCode) {
        try {

            Intent intent = new Intent(context, ValidatedScanActivity.class);
            intent.putExtra("plateNumberExtra", plateNumber);
            if (clearTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (activity != null) {
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, GlobalData.StartActivityCodes.SCAN_ACTIVITY_CODE);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            if (context != null)
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fixes ScanType to 2 and TypeScanBill to false, and passes the caller's key under
     * scanActionKey. Example: requestActionCode 5 starts for a result under 5. -1 starts plainly
     * with FORWARD_RESULT, so the scan result goes to whoever started the caller. Exceptions are
     * logged and not rethrown.
     */
    public void goToQRScanerActivity(Activity activity, String scanActionKey, int requestActionCode) {

        try {
            Intent intent = new Intent(activity, QRScannerActivity.class);
            intent.putExtra("scanActionKey", scanActionKey);
            intent.putExtra("ScanType", 2);
            intent.putExtra("TypeScanBill", false);

            if (requestActionCode >= 0) {
                activity.startActivityForResult(intent, requestActionCode);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    /**
     * Delegates with a null map, so no extra arguments are added.
     */
    public void goToQRScanerActivityNew(Activity activity, int scanType, String action, int requestActionCode,
                                        boolean typeScanBill) {
        goToQRScanerActivityNew(activity, scanType, action, requestActionCode, typeScanBill, null);
    }

    /**
     * Works like goToQRScanerActivity, except that the caller chooses the int scan type and the
     * action and may add string extras.
     */
    public void goToQRScanerActivityNew(Activity activity, int scanType, String action, int requestActionCode,
                                        boolean typeScanBill, Map<String, String> argsList) {

        try {
            Intent intent = new Intent(activity, QRScannerActivity.class);
            intent.putExtra("ScanType", scanType);
            intent.putExtra("Action", action);
            intent.putExtra("TypeScanBill", typeScanBill);
            // The map's entries are added after the fixed extras, so an entry keyed Action or
            // ScanType overwrites the value set above. A null map adds nothing.
            if (argsList != null) {
                for (Map.Entry<String, String> entry : argsList.entrySet()
                ) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            if (requestActionCode >= 0) {
                activity.startActivityForResult(intent, requestActionCode);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Sends carWash under CarWash and the spots as a parcelable list under LIST_PARKING_OBJECTS,
     * the same key that goToViewParkingActivity uses, and requests a result under requestCode.
     */
    public void goToManualEnterCode(Activity activity, int requestCode, int carWash, ArrayList<LocationsSpot> listParkingObjects) {
        Intent intent = new Intent(activity, ManualEnterCodeActivity.class);
        intent.putExtra("CarWash", carWash);
        intent.putParcelableArrayListExtra("LIST_PARKING_OBJECTS", listParkingObjects);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the login and home methods, clearTask here uses CLEAR_TOP with NEW_TASK. This closes
     * only the screens above an existing instance instead of the whole task.
     */
    public void gotoRegisterStep1Activity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, RegisterStep1Activity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Passes the phone and the marketing choice, then finishes the caller so Back does not return
     * to step one.
     */
    public void goToRegisterStep2Activity(Activity activity, String phoneNumber, boolean marketingAgreement) {
        Intent intent = new Intent(activity, RegisterStep2Activity.class);
        intent.putExtra("Phone", phoneNumber);
        intent.putExtra("marketingAgreement", marketingAgreement);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The extras are keyed Phone and PIN, and they receive type and value respectively. The caller
     * is not finished.
     */
    public void goToSecondRegisterActivity(Activity activity, String type, String value) {
        Intent intent = new Intent(activity, SecondRegisterActivity.class);
        intent.putExtra("Phone", type);
        intent.putExtra("PIN", value);
        activity.startActivity(intent);
    }

    /**
     * A plain start with no flags or extras.
     */
    public void deleteAccount(Context context) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the caller right after starting the demo, so Back does not return to the caller.
     */
    public void goToOnBoardingDemo(Activity activity) {
        Intent intent = new Intent(activity, OnBoardingDemoActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starts PIN recovery at the phone number screen, passes the number under Phone, and finishes
     * the caller.
     */
    public void goToForgotPinActivity(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, RegisterPhoneNrActivity.class);
        intent.putExtra("Phone", phoneNumber);
        activity.startActivity(intent);
        activity.finish();

    }

    /**
     * Hands the payload string unchanged to the payment screen under PAYLOAD; the caller stays on
     * the stack.
     */
    public void goToPaymentActivityDeeplink(Activity activity, String payload) {
        Intent intent = new Intent(activity, PayBy24PayActivity.class);
        intent.putExtra("PAYLOAD", payload);
        activity.startActivity(intent);
    }

    /**
     * Puts the country list under TOP_UP_EXTRA_DATA, the same key goToTopUpActivityPayment uses
     * for a single item, so the key holds a list here. No result is requested.
     */
    public void goToCountrySelectActivity(Context context, ArrayList<PpnCountry> list) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.putParcelableArrayListExtra("TOP_UP_EXTRA_DATA", list);
        context.startActivity(intent);
    }


    public void goToWlcParkingActivity(Context context) {
        Intent intent = new Intent(context, WlcActivity.class);
        context.startActivity(intent);
    }

    public void goToCreditCard(Context context) {
        Intent intent = new Intent(context, CreditCardActivity.class);
        context.startActivity(intent);
    }

    public void onLanguagePress(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        context.startActivity(intent);
    }

    /**
     * clearTask works as in gotoLoginActivity, leaving app info as the only screen in its task;
     * the change-phone and change-PIN methods below behave the same way.
     */
    public void gotoAppInfoActivity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, AppInfoActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void gotoChangePhoneInterm(Context context, boolean clearTask) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void gotoChangePinInterm(Context context, boolean clearTask) {
        Intent intent = new Intent(context, ChangePinActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates with an empty FAQ id, which adds no faqID extra.
     */
    public void gotoHelpActivity(Context context, boolean clearTask) {
        gotoHelpActivity(context, "", clearTask);
    }

    /**
     * Example: a null or empty faq_id leaves the intent without faqID, and any other string is
     * passed unchanged.
     */
    public void gotoHelpActivity(Context context, String faq_id, boolean clearTask) {
        Intent intent = new Intent(context, HelpActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (faq_id != null && !faq_id.isEmpty()) {
            intent.putExtra("faqID", faq_id);
        }
        context.startActivity(intent);
    }

    /**
     * Both ints are always written, so neither has an absent state on the receiving side.
     */
    public void goToIdentityCardForm(Context context, int position, int dash_id) {
        Intent intent = new Intent(context, IdentityCardFormActivity.class);
        intent.putExtra("ACCOUNT_PROFILE_POSITION", position);
        intent.putExtra("ACCOUNT_PROFILE_ID", dash_id);
        context.startActivity(intent);
    }


    /**
     * Carries both the plain item and the eSIM bundle; either may be null and is then stored as a
     * null extra. Zero or more starts for a result, and a negative code forwards the result to the
     * caller's own starter.
     */
    public void goToTopUpActivityPayment(Activity activity, PpnItem PpnItem, EsimBundle esimBundle, int serviceType, boolean fav, int requestCode) {
        Intent intent = new Intent(activity, TopUpPaymentActivity.class);
        intent.putExtra("TOP_UP_EXTRA_DATA", PpnItem);
        intent.putExtra("TOP_UP_EXTRA_DATA_ESIM", esimBundle);
        intent.putExtra("SERVICE_TYPE", serviceType);
        intent.putExtra("IS_FAV", fav);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
        }
    }

    /**
     * The two ints go under FLAG_FROM_FAV and FALG_GAMNEING_EMONEY. Keys are matched exactly, so
     * the second one's spelling must be kept as is.
     */
    public void goToEmoneyActivity(Context context, int resFromFav, int isFromGameingEmoney) {

        Intent intent = new Intent(context, EmoneyActivity.class);
        intent.putExtra("FLAG_FROM_FAV", resFromFav);
        intent.putExtra("FALG_GAMNEING_EMONEY", isFromGameingEmoney);
        context.startActivity(intent);
    }

    /**
     * Uses the shared key constants from GlobalData.IntentVars rather than literals for the
     * parking data and both coordinates.
     */
    public void goToParkingActivityMaps(Activity activity, ActiveParking activeParking, double latitude, double longitude) {
        Intent intent = new Intent(activity, ParkingMapsActivity.class);
        intent.putExtra(GlobalData.IntentVars.ACTIVE_PARKING_DATA, activeParking);
        intent.putExtra(GlobalData.IntentVars.LATITUDE, latitude);
        intent.putExtra(GlobalData.IntentVars.LONGITUDE, longitude);
        activity.startActivity(intent);
    }

    /**
     * from goes under AUTO_TAXES_TYPE, the key goToBridgeTaxActivity also uses, and url goes under
     * URL.
     */
    public void goToRcaWebActivity(Context context, String from, String url) {
        Intent intent = new Intent(context, RcaWebActivity.class);
        intent.putExtra("AUTO_TAXES_TYPE", from);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    public void goToBridgeTaxActivity(Context context, String from) {
        Intent intent = new Intent(context, BridgeTaxActivity.class);
        intent.putExtra("AUTO_TAXES_TYPE", from);
        context.startActivity(intent);
    }

    /**
     * Uses the same ACCOUNT_PROFILE_POSITION key as goToMyProfileActivity, goToManageIdsActivity,
     * goToDrivingLicence and goToIdentityCardForm.
     */
    public void goToPersonalData(Context context, int position) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        intent.putExtra("ACCOUNT_PROFILE_POSITION", position);
        context.startActivity(intent);
    }

    public void goToMyProfileActivity(Context context, String title, int position) {
        Intent intent = new Intent(context, MyProfileActivity.class);
        intent.putExtra("PROFILE_TITLE", title);
        intent.putExtra("ACCOUNT_PROFILE_POSITION", position);
        context.startActivity(intent);
    }

    public void goToManageIdsActivity(Context context, int position) {
        Intent intent = new Intent(context, ManageIDsActivity.class);
        intent.putExtra("ACCOUNT_PROFILE_POSITION", position);
        context.startActivity(intent);
    }

    public void goToDrivingLicence(Context context, int position) {
        Intent intent = new Intent(context, DrivingLicenceActivity.class);
        intent.putExtra("ACCOUNT_PROFILE_POSITION", position);
        context.startActivity(intent);
    }

    public void goToAssociatedPersonsActivity(Context context) {
        Intent intent = new Intent(context, ManageAssociatedPersonsActivity.class);
        context.startActivity(intent);
    }


    /**
     * Sends the car and its list position as two extras. goToViewCarDocumentsActivity sends the
     * same two keys to ViewCarRegistrationActivity.
     */
    public void goToCarRegistrationActivity(Context context, Cars cars, int position) {
        Intent intent = new Intent(context, CarRegistrationActivity.class);
        intent.putExtra("REGISTERED_CAR", cars);
        intent.putExtra("REGISTERED_CAR_POSITION", position);
        context.startActivity(intent);
    }

    public void goToViewCarDocumentsActivity(Context context, Cars cars, int position) {
        Intent intent = new Intent(context, ViewCarRegistrationActivity.class);
        intent.putExtra("REGISTERED_CAR", cars);
        intent.putExtra("REGISTERED_CAR_POSITION", position);
        context.startActivity(intent);
    }

    public void goToManageVehiclesActivity(Context context) {
        Intent intent = new Intent(context, ManageVehiclesActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the product string under INTENT_DATA; goToSenfluaActivity does the same for
     * PersonalInsuranceActivity.
     */
    public void goToFaraGrijiActivity(Activity activity, String listprod) {
        Intent intent = new Intent(activity, WithoutWorryActivity.class);
        intent.putExtra("INTENT_DATA", listprod);
        activity.startActivity(intent);
    }

    /**
     * Uses the same LIST_PARKING_OBJECTS key as goToManualEnterCode but requests no result.
     */
    public void goToViewParkingActivity(Context context, ArrayList<LocationsSpot> listParkingObjects) {
        Intent intent = new Intent(context, ViewParkingPlacesActivity.class);
        intent.putParcelableArrayListExtra("LIST_PARKING_OBJECTS", listParkingObjects);
        context.startActivity(intent);
    }

    public void goToSenfluaActivity(Activity activity, String listprod) {
        Intent intent = new Intent(activity, PersonalInsuranceActivity.class);
        intent.putExtra("INTENT_DATA", listprod);
        activity.startActivity(intent);
    }

    /**
     * Starts the web view through the given ActivityResultLauncher, so the result arrives in the
     * launcher's callback, not in onActivityResult. With a null launcher, nothing starts.
     * CONTEXT_EXTRA is 1 and PDF_LINK is false, matching the request-code overload.
     */
    public void launchGenericWebView(Activity activity, String providerName, String url, ActivityResultLauncher<Intent> activityResultLauncher, String type) {
        Intent intent = new Intent(activity, GenericWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("PROVIDER_NAME", providerName);
        intent.putExtra("PAGE_TITLE", "");
        intent.putExtra("CONTEXT_EXTRA", 1);
        intent.putExtra("PDF_LINK", false);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
        }
    }


    /**
     * Here only zero means a plain start with FORWARD_RESULT. Example: -1 goes to
     * startActivityForResult, which Android treats as a start that returns no result. So, unlike
     * the other launchers, a negative code does not forward.
     */
    public void goToGenericWebView(Activity activity, String providerName, String url, int requestCode, String title) {
        Intent intent = new Intent(activity, GenericWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("PROVIDER_NAME", providerName);
        intent.putExtra("PAGE_TITLE", "");
        intent.putExtra("CONTEXT_EXTRA", 1);
        intent.putExtra("PDF_LINK", false);
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts from any Context with CONTEXT_EXTRA 2 instead of 1, passes isPdf as PDF_LINK, and
     * adds both wallet extras; no result is requested.
     */
    public void goToGenericWebView(Context context, String url, String title, boolean isPdf, String walletItemId, String walletDescriptionInfo) {
        Intent intent = new Intent(context, GenericWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("PROVIDER_NAME", "");
        intent.putExtra("PAGE_TITLE", "");
        intent.putExtra("CONTEXT_EXTRA", 2);
        intent.putExtra("PDF_LINK", isPdf);
        intent.putExtra("WALLET_ITEM_ID", walletItemId);
        intent.putExtra("WALLET_DESCRIPTION_INFO", walletDescriptionInfo);
        context.startActivity(intent);
    }

    public void goToPlaneWebActivity(Context context) {
        Intent planeWebActivityIntent = new Intent(context, PlaneWebActivity.class);
        context.startActivity(planeWebActivityIntent);
    }

    /**
     * Zero or more starts for a result, and a negative code forwards the caller's result.
     * goToLotoActivity and goToBusStationsActivity follow the same rule.
     */
    public void goToTrainWebActivity(Activity activity, int requestCode) {
        Intent trainWebActivityIntent = new Intent(activity, TrainWebActivity.class);
        if (requestCode >= 0) {
            activity.startActivityForResult(trainWebActivityIntent, requestCode);
        } else {
            trainWebActivityIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(trainWebActivityIntent);
        }
    }

    public void goToLotoActivity(Activity activity, int requestCode) {
        Intent lotoWebActivityIntent = new Intent(activity, LotoWebActivity.class);
        if (requestCode >= 0) {
            activity.startActivityForResult(lotoWebActivityIntent, requestCode);
        } else {
            lotoWebActivityIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(lotoWebActivityIntent);

        }
    }

    public void goToBusStationsActivity(Activity activity, int requestCode) {
        Intent lotoWebActivityIntent = new Intent(activity, BusStationsActivity.class);
        if (requestCode >= 0) {
            activity.startActivityForResult(lotoWebActivityIntent, requestCode);
        } else {
            lotoWebActivityIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(lotoWebActivityIntent);
        }
    }

    /**
     * Nothing happens for a null activity; the intent itself is built from context. action is
     * added only when non-null, while both ids are always added. A negative code starts plainly
     * without FORWARD_RESULT, so the caller gets no result. Exceptions are logged.
     */
    public void goToRegisterElevActivity(Activity activity, Context context, String actionKey, int operator_id,
                                         int socialCategory, int code) {
        if (activity != null) {
            try {
                Intent intent = new Intent(context, DiscountedTicketsEleviIntermActivity.class);
                if (actionKey != null) {
                    intent.putExtra("action", actionKey);
                }
                intent.putExtra("OPERATOR_ID", operator_id);
                intent.putExtra("SOCIAL_CATEGORY", socialCategory);
                if (code >= 0) {
                    activity.startActivityForResult(intent, code);
                } else {
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }

        }
    }

    public void goToNotifications(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * context is cast to Activity, so it must be one, or the cast throws ClassCastException.
     * goToWebView opens the same screen with socialCategory and operatorId in place of itemKey.
     */
    public void goToEleviIasiWebView(Context context, String url, String itemKey, int code) {
        Intent intent = new Intent(context, EleviIasiWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("itemKey", itemKey);
        ((Activity) context).startActivityForResult(intent, code);
    }

    public void goToWebView(Context context, String url, int socialCategory, int operator_id, int code) {
        Intent intent = new Intent(context, EleviIasiWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("socialCategory", socialCategory);
        intent.putExtra("operatorId", operator_id);
        ((Activity) context).startActivityForResult(intent, code);
    }

    /**
     * fineCode is an Integer, so putExtra picks the Serializable overload and a null is stored as
     * is rather than unboxed. With clearTask, the flags become CLEAR_TASK plus NEW_TASK, but in
     * the negative-code branch setFlags replaces them with FORWARD_RESULT. Nothing starts for a
     * null activity, and exceptions show the message as a toast.
     */
    public void gotoBuyTicketActivityNew(Activity activity, Context context, boolean clearTask, WindowElementTransport transportAction,
                                         String action,  Integer fineCode, int code) {
        try {
            Intent intent = new Intent(context, TicketPaymentActivity.class);
            intent.putExtra("Action", transportAction);
            intent.putExtra("scanActionKey", action);
            intent.putExtra("fineCode", fineCode);
            if (clearTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (activity != null) {
                if (code >= 0) {
                    activity.startActivityForResult(intent, code);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works the same as goToTransportActivity plus the Serializable fineCode extra. A negative
     * code starts plainly without forwarding, and exceptions are both shown as a toast and logged.
     */
    public void goToTransportActivityFine(Activity activity, Context context, ArrayList<WindowElementTransport> listWindows, String action, Integer fine_code,  int code) {

        try {
            Intent intent = new Intent(context, TransportActivity.class);

            intent.putParcelableArrayListExtra(GlobalData.IntentVars.EXTRA_DATA_TRANSPORT, listWindows);
            intent.putExtra("scanActionKey", action);
            intent.putExtra("fineCode", fine_code);

            if (activity != null) {
                if (code >= 0) {
                    activity.startActivityForResult(intent, code);
                } else {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Passes the transport windows as a parcelable list under the GlobalData.IntentVars key, and
     * the action under scanActionKey.
     */
    public void goToTransportActivity(Activity activity, Context context, ArrayList<WindowElementTransport> listWindows, String action,  int code) {

        try {
            Intent intent = new Intent(context, TransportActivity.class);

            intent.putParcelableArrayListExtra(GlobalData.IntentVars.EXTRA_DATA_TRANSPORT, listWindows);
            intent.putExtra("scanActionKey", action);

            if (activity != null) {
                if (code >= 0) {
                    activity.startActivityForResult(intent, code);
                } else {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Results always return under the request code 103, so callers must check for that number. The
     * action text goes under Info, not Action, and the Integer is stored as Serializable, so null
     * is allowed. Exceptions are logged.
     */
    public void goToQRScannerActivityTransport(Activity activity, String action, Integer scanActionKeyTransport) {
        try {
            Intent intent = new Intent(activity, QRScannerActivity.class);
            intent.putExtra("ScanType", 2);
            intent.putExtra("scanActionKeyTransport", scanActionKeyTransport);
            intent.putExtra("Info", action);
            activity.startActivityForResult(intent, 103);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * The product list is cast to ArrayList, so callers must pass one; it travels as a parcelable
     * list under INTENT_DATA.
     */
    public void goToSelectProductsIFrame(Activity activity, List<ExternalProduct> result) {
        Intent intent = new Intent(activity, ViewProductsActivity.class);
        intent.putParcelableArrayListExtra("INTENT_DATA", (ArrayList<? extends Parcelable>) result);
        activity.startActivity(intent);
    }

}
