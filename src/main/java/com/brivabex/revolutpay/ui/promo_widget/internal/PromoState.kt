package com.brivabex.revolutpay.ui.promo_widget.internal

// Base type of the banner states built by PromoStateFactory
sealed class PromoState
