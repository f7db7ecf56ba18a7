package com.brivabex.revolutpayments;

public final class BuildConfig {
}
