package com.fenritec;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenritec.R;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.api.model.modelMaps.response.ParkingLots;
import com.fenritec.api.response.ActiveNewServices;
import com.fenritec.api.response.CardResponse;
import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.api.response.PaymentDetailsResponse;
import com.fenritec.api.response.PrefixesResponse;
import com.fenritec.api.response.TransportAdministration;
import com.fenritec.api.response.TransportResponse;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.menu.ImageItem;
import com.fenritec.utils.SecurityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Process-wide state and constants of the app: the server's address, the session seed, the data
 * sets that the screens cache between calls and the keys they pass to each other.
 */
public class GlobalData {

    /**
     * The backend's base URL. It comes from the setting "qrshop.api.url" (a system property, or
     * the environment variable QRSHOP_API_URL), and points at this machine when neither is set.
     */
    public static final String API_URL = apiUrl();
    /** The editable host of the developer dialog; it starts as the API address. */
    public static String BASE_URL = API_URL;

    public static final String RCA_URL = API_URL + "web/rca";
    public static final String VIGNETTE_URL = API_URL + "web/vignette";
    public static final String HUVIGNETTE_URL = API_URL + "web/huvignette";
    public static final String LICENSE_ASSIST_URL = API_URL + "web/license-assist";
    public static final String BRIDGE_TAX_URL = API_URL + "web/bridge-tax";
    public static final String BUS_TICKETS_URL = API_URL + "web/bus-tickets?lang="; // the screen appends the language
    public static final String PLANE_TICKETS_URL = API_URL + "web/plane-tickets";
    public static final String TRAIN_TICKETS_URL = API_URL + "web/train-tickets";
    public static final String ELEVI_IASI_URL = API_URL + "web/elevi-iasi";
    public static final String MARKETING_AGREMENT_URL = API_URL + "web/marketing";
    public static final String PERSONAL_DATA_REGISTER_AGREMENT_URL = API_URL + "web/personal-data";
    public static final String TERMENI_CONDITII_URL = API_URL + "web/terms";

    public static String _gAppVesion = BuildConfig.VERSION_NAME;
    /** Id of the payment under way, sent with ProcessProductRequest. */
    public static String _gGuid;
    /** The last scanned bill code. */
    public static String _cCodeBare;
    /** true: Romanian texts; false: English. */
    public static boolean LANGUAGE_PREF = true;
    /** The in-memory session seed; PrefsManager.putSeed sets it and logout clears it. */
    public static String seed = "";

    public static LoadDatasetResponse dataSetBill;
    public static TransportResponse datasetTransport;
    public static CardResponse primaryCard;
    public static List<Integer> cardTypesList = new ArrayList<>();
    public static List<PpnCountry> countryList = new ArrayList<>(Arrays.asList(
            new PpnCountry("+40", "Romania"),
            new PpnCountry("+373", "Moldova")));
    public static List<String> citizenship = new ArrayList<>(Arrays.asList("Romana", "Moldoveneasca", "Alta"));

    public static final int[] CHART_COLORS = {0xFF1976D2, 0xFF388E3C, 0xFFF57C00, 0xFFD32F2F, 0xFF7B1FA2, 0xFF0097A7, 0xFFFBC02D, 0xFF5D4037};
    public static final int[] CHART_COLORS_BAR = {0xFF1976D2};

    public static final int E_MONEY_CONTRACT = 1;
    public static final int GAMING_CONTRACT = 2;
    public static final int LICENSE_CONTRACT = 3;
    public static final int AUTO_TAX_CONTRACT = 4;
    public static final int DONATION_CONTRACT = 5;
    public static final int GIFT_CARD_CONTRACT = 6;

    private static LoadPriceListResponse dataPriceList;
    private static PrefixesResponse datasetCountries;
    private static TransportAdministration operator;
    private static ParkingLots parkingLotsData;
    private static MyAccountDataResponse myAccountDataResponse;
    private static List<ActiveNewServices> listActiveServices = new ArrayList<>();
    private static List<CardResponse> cardData = new ArrayList<>();
    private static PaymentDetailsResponse cardSettings;

    private static String apiUrl() {
        String url = System.getProperty("qrshop.api.url");
        if (url == null || url.isEmpty()) {
            url = System.getenv("QRSHOP_API_URL");
        }
        if (url == null || url.isEmpty()) {
            url = "http://127.0.0.1:8089/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The session seed: the one in memory, else the stored one; never null. */
    public static String get_sessionSeed(Context context) {
        if (seed == null || seed.isEmpty()) {
            String stored = PrefsManager.getInstance(context).getSeed();
            seed = stored == null ? "" : stored;
        }
        return seed;
    }

    /**
     * The PIN proof that the server checks: SHA-256 (lower-case hex) of the PIN, the request's
     * timestamp and the session seed, so the PIN itself never travels.
     */
    public static String getAuthMethod(Context context, String pin, String timestamp) {
        return SecurityUtils.sha256("auth", (pin == null ? "" : pin) + timestamp + get_sessionSeed(context));
    }

    /** The services grid of the dashboard. */
    public static List<ImageItem> LIST_SERVICES(Context context) {
        // The app's main features, with the service ids that ServicesFragment and the home
        // screen's service events use.
        Object[][] services = {
                {R.string.ecran_home_optiuni_1, R.drawable.ic_service_transport, 1},
                {R.string.train_services, R.drawable.ic_service_train, 12},
                {R.string.ecran_home_optiuni_2, R.drawable.ic_service_parking, 7},
                {R.string.ecran_home_optiuni_10, R.drawable.ic_service_plane_tickets, 8},
                {R.string.ecran_home_optiuni_transport_privat, R.drawable.ic_service_tranport_private, 21},
                {R.string.ecran_home_optiuni_7, R.drawable.ic_service_invoice, 3},
                {R.string.ecran_home_optiuni_3, R.drawable.ic_top_up_new, 2},
                {R.string.ecran_home_optiuni_emoney, R.drawable.ic_service_emoney, 10},
                {R.string.ecran_home_optiuni_gaming, R.drawable.ic_service_gaming, 13},
                {R.string.ecran_home_optiuni_18, R.drawable.icon_menu_sano_pass, 11},
                {R.string.service_car_wash, R.drawable.ic_service_car_wash, 6},
                {R.string.service_coffee_snack, R.drawable.ic_service_coffee, 9},
                {R.string.RCA, R.drawable.ic_rca, 14},
        };
        List<ImageItem> items = new ArrayList<>();
        for (Object[] service : services) {
            items.add(new ImageItem(ContextCompat.getDrawable(context, (Integer) service[1]),
                    context.getString((Integer) service[0]), R.color.text_white, R.color.color_default_card,
                    true, (Integer) service[2], false, true));
        }
        return items;
    }

    public static LoadDatasetResponse getDataSetBill() { return dataSetBill; }
    public static void setDataSetBill(LoadDatasetResponse data) { dataSetBill = data; }
    public static LoadPriceListResponse getDataPriceList() { return dataPriceList; }
    public static void setDataPriceList(LoadPriceListResponse data) { dataPriceList = data; }
    public static PrefixesResponse getDatasetCountry() { return datasetCountries; }
    public static void setDatasetCountries(PrefixesResponse data) { datasetCountries = data; }
    public static TransportResponse getDatasetTransport() { return datasetTransport; }
    public static TransportAdministration getOperator() { return operator; }
    public static void setOperator(TransportAdministration data) { operator = data; }
    public static ParkingLots getParkingLotsData() { return parkingLotsData; }
    public static void setParkingLotsData(ParkingLots data) { parkingLotsData = data; }
    public static MyAccountDataResponse getMyAccountDataResponse() { return myAccountDataResponse; }
    public static void setMyAccountDataResponse(MyAccountDataResponse data) { myAccountDataResponse = data; }
    public static List<ActiveNewServices> getListActiveServices() { return listActiveServices; }
    public static void setListActiveServices(List<ActiveNewServices> data) { listActiveServices = data; }
    public static List<CardResponse> getCardData() { return cardData; }
    public static void setCardData(List<CardResponse> data) { cardData = data; }
    public static PaymentDetailsResponse getCardSettings() { return cardSettings; }
    public static void setCardSettings(PaymentDetailsResponse data) { cardSettings = data; }

    /** Currency codes as the screens show them. */
    public enum CURRENCY {
        ;

        /** The display text of an ISO 4217 numeric currency code. */
        public static String getCurrencyType(int code) {
            switch (code) {
                case 946: return "RON";
                case 978: return "EUR";
                case 840: return "USD";
                default: return String.valueOf(code);
            }
        }
    }

    /** Bill-pay category filters: the operator ids of each category. */
    public static class BILLPAY_FILTERS {
        public static final int[] APA = {1};
        public static final int[] COSMETICE = {2};
        public static final int[] ELECTRICITATE = {3};
        public static final int[] FINANCIAL = {4};
        public static final int[] GAZE = {5};
        public static final int[] INTERNET = {6};
        public static final int[] MAINTENANCE = {7};
        public static final int[] OTHER = {8};
        public static final int[] SALUBRITATE = {9};
    }

    /** Names of the Intent extras that screens pass to each other. */
    public static class IntentVars {
        public static final String ACTIVE_PARKING_DATA = "active_parking_data";
        public static final String EXTRA_DATA_TRANSPORT = "extra_data_transport";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String WLC_OFFER_FOOTER = "wlc_offer_footer";
        public static final String WLC_OFFER_LINK = "wlc_offer_link";
        public static final String WLC_OFFER_NAME = "wlc_offer_name";
        public static final String WLC_OFFER_PROCESSORIDS = "wlc_offer_processorids";
        public static final String WLC_OFFER_VALABILITY = "wlc_offer_valability";
        public static final String WLC_PAYMENT_DATA = "wlc_payment_data";
    }

    /** Request codes of startActivityForResult. */
    public static class StartActivityCodes {
        public static final int SCAN_ACTIVITY_CODE = 1001;
        public static final int IN_APP_REVIEW_HUAWEI = 1002;
    }

    public static class ScanSufixes {
        /** The parking location code that the user picked. */
        public static String ParkingCode = "";
    }

    /** Analytics event prefixes of the payment screens. */
    public enum EventsEnum {
        wlc, payby24pay
    }

    /** Parking suppliers by id. */
    public enum ParkingEnum {
        Unknown(0), Botosani(1);

        private final int value;

        ParkingEnum(int value) {
            this.value = value;
        }

        public static ParkingEnum fromValue(int value) {
            for (ParkingEnum p : values()) {
                if (p.value == value) return p;
            }
            return Unknown;
        }
    }
}
