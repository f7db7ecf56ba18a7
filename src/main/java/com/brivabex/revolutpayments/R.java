package com.brivabex.revolutpayments;

public final class R {
}
