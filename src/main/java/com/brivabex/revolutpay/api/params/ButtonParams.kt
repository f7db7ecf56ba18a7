package com.brivabex.revolutpay.api.params

/**
 * @param radius defines the button's corner radius
 * @param buttonSize defines the size of button
 * @param variantModes defines the button's colors for different themes
 * @param boxText defines the box text in button
 * @param boxTextCurrency defines the currency of the box text in button
 * @param boxTextValue defines the value of the box text in button
 */
data class ButtonParams(
    val radius: Radius,
    val buttonSize: Size,
    val variantModes: VariantModes,
    val boxText: BoxText,
    val boxTextCurrency: BoxTextCurrency,
    val boxTextValue: BoxTextValue,
) {
    /**
     * Empty companion lets presets be added as extension functions called as ButtonParams.name();
     * copy() then changes single fields.
     */
    companion object
}
