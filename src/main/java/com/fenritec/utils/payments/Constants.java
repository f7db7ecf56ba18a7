package com.fenritec.utils.payments;

import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Constants {

    /**
     * Supported card networks.
     */
    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList(
            "MASTERCARD",
            "VISA");

    /**
     * Supported authentication methods: cards on file (PAN_ONLY) and device tokens
     * authenticated with a 3-D Secure cryptogram (CRYPTOGRAM_3DS).
     */
    public static final List<String> SUPPORTED_METHODS = Arrays.asList(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS");

    /**
     * Ro country code
     */
    public static final String COUNTRY_CODE = "RO";
    /**
     * RON currency code
     */
    public static final String CURRENCY_CODE = "RON";
    /**
     * Single immutable entry, so shipping is offered only within COUNTRY_CODE.
     */
    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = Collections.singletonList(COUNTRY_CODE);

    /**
     * The name of the payment processor/gateway.
     */
    public static final String PAYMENT_GATEWAY_TOKENIZATION_NAME = "netopia";

    /**
     * Custom parameters required by the processor/gateway.
     */
    public static final HashMap<String, String> PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = new HashMap<String, String>() {{
        // The double-brace initializer makes an anonymous HashMap subclass. The map is still
        // mutable, so any caller can change these values.
        put("gateway", PAYMENT_GATEWAY_TOKENIZATION_NAME);
        put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID");
    }};

    /**
     * Google Pay test environment.
     */
    public static final int PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    /**
     * Production counterpart to PAYMENTS_ENVIRONMENT; switching a request to it takes real
     * payments.
     */
    public static final int PAYMENTS_ENVIRONMENT_LIVE = WalletConstants.ENVIRONMENT_PRODUCTION;


}
