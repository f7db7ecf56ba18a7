package com.fenritec;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenritec";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 2287;
  public static final String VERSION_NAME = "3.0.9.1";
  public static final String API_URL = "cHJveHkvYXBpL01haW4v";
  public static final String BASE_URL_24 = "aHR0cHM6Ly9wcm9kLjI0cGF5LnJvLw==";
  public static final String BRIGE_TAX_URL = "aHR0cHM6Ly9yb3ZpbmlldGUucm8vdGF4YVBvZExpdmUuaHRtbA==";
  public static final String ELEVI_IASI_URL = "aHR0cDovL3NjdHBpYXNpLmFzaGl0YS5ncm91cDozMzMzMy9sb2dpbg==";
  public static final String HUVIGNETTE_URL = "aHR0cHM6Ly93d3cucm92aW5pZXRlLnJvLzI0cGF5X2h1dmlnbmV0dGUuaHRtbA==";
  public static final String KEY_0 = "KEY_0_PLACEHOLDER";
  public static final String LICENSE_ASSIST_URL = "aHR0cHM6Ly93d3cucm92aW5pZXRlLnJvLzI0cGF5X3JlY3VwZXJhcmVfcGVybWlzLmh0bWw=";
  public static final String MAPS_API_KEY = "MAPS_API_KEY_PLACEHOLDER";
  public static final String MAPS_API_KEY_H = "DAEDACciDFnQ1S9xabgcN/Zr4CzrDkgchLWDEfji2weLycBuGi8nh1KYAtz5On/VD2eSOokaiFhaAETt+s32YmhZ0P1pM0Z2GEC0IS==";
  public static final String MARKETING_AGREMENT_URL = "aHR0cHM6Ly93d3cuMjRwYXkucm8vbWFya2V0aW5nLmh0bWw=";
  public static final String PERSONAL_DATA_REGISTER_AGREMENT_URL = "aHR0cHM6Ly93d3cuMjRwYXkucm8vZGF0ZXByaXZhdGUuaHRtbA==";
  public static final String PLANE_TICKET_URL = "aHR0cHM6Ly9wcm9kLjI0cGF5LnJvL1NNUy9TdGFydFBsYW5lLmFzcHg=";
  public static final String PRIVATE_BUS_TRANSPORT = "aHR0cHM6Ly9iaWxldGVyaWEucm8vZ28ucGhwP3N0eWxlPWhvdC1zbmVha3Mmc2l6ZT0xNHB4JmFnZW50PTUwMzczNEUxLTMyRDMtNDczRS04QUY4LUVGOEM2NEFGNzdBMiZsYW5nPQ==";
  public static final String RCA_URL = "aHR0cHM6Ly93d3cucm92aW5pZXRlLnJvLzI0cGF5X3JjYS5odG1s";
  public static final String REVOLUT_LIVE_KEY = "REVOLUT_LIVE_KEY_PLACEHOLDER";
  public static final String REVOLUT_STAGING_KEY = "REVOLUT_STAGING_KEY_PLACEHOLDER";
  public static final String TERMENI_CONDITII_URL = "aHR0cHM6Ly93d3cuMjRwYXkucm8vdGVybWVuaS5odG1s";
  public static final String TRAIN_TICKET_URL = "aHR0cHM6Ly9wcm9kLjI0cGF5LnJvL1NNUy9TdGFydENGUi5hc3B4";
  public static final String VIGNETTE_URL = "aHR0cHM6Ly93d3cucm92aW5pZXRlLnJvLzI0cGF5X3ZpZ25ldHRlLmh0bWw=";
}
