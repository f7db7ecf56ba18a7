/*
 * Builds a large button as a ConstraintLayout around an inflated inner view, a label and a
 * progress bar, styled from XML attributes. Construction reads the attributes into
 * LargeActionButtonParams, inflates the children, then picks a ButtonStyle from the style id. That
 * style's drawable and colour lists go onto the inner view, the label and the spinner. Enabled,
 * pressed and loading state are copied from the container down to the children, and the requested
 * enabled value is kept while loading so it can be restored afterwards. Clicks reach callers
 * through a forwarding listener on the inner view.
 */
package com.brivabex.revolutpay.ui_kit.widget.large_action_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.bindClause
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.utils.ContrastUtils
import com.brivabex.revolutpay.ui_kit.utils.RoundedOutlineProvider

internal class LargeActionButton(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var buttonTextView: TextView
    private lateinit var button: View
    private lateinit var progressBar: ProgressBar

    /**
     * Last value asked for through setEnabled; while loading it can differ from isEnabled, and
     * leaving LOADING re-applies it.
     */
    private var enabledState: Boolean = isEnabled
    private var loadingState = LoadingState.NOT_LOADING
    /**
     * Placeholder only: readAttributes, which runs first in init, replaces it.
     */
    private var params: LargeActionButtonParams = LargeActionButtonParams.Defaults.createDefault()

    private var elevated = false
    private var clickListener: OnClickListener? = null

    /**
     * Registered once on the inner view and reads clickListener at click time, so later
     * setOnClickListener calls need no re-registration.
     */
    private val internalClickListener = OnClickListener { view ->
        clickListener?.onClick(view)
    }

    /**
     * Order matters: readAttributes fills params, initViews sets the lateinit views, and only then
     * can applyParams use both without failing on an uninitialised view.
     */
    init {
        readAttributes(context, attrs)
        initViews(context)

        applyParams(params)
    }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.d, this)

        isClickable = false
        isFocusable = false

        buttonTextView = findViewById(R.id.f)!!
        button = findViewById(R.id.d)!!
        progressBar = findViewById(R.id.e)!!

        button.setOnClickListener(internalClickListener)

        progressBar.visibility = View.GONE
    }

    private fun applyParams(params: LargeActionButtonParams) {
        buttonTextView.text = params.text

        applyStyleId(params.styleId)
    }

    /**
     * Only 1 selects FilledStyle; 0, the attribute default, and every other value give
     * OutlineStyle.
     */
    private fun applyStyleId(styleId: Int) {
        val style = when (styleId) {
            1 -> ButtonStyle.FilledStyle
            else -> ButtonStyle.OutlineStyle
        }

        applyStyle(style)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LargeActionButton, 0, 0)
        // Falls back to 12dp in pixels for the current display, e.g. 36px at density 3.
        val cornerRadius = typedArray.getDimension(
            R.styleable.LargeActionButton_cornerRadius,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
            )
        )
        outlineProvider =
            RoundedOutlineProvider(cornerRadius, true)
        clipToOutline = cornerRadius > 0

        val styleId = typedArray.getInt(R.styleable.LargeActionButton_styleId, 0)
        val colorAccent = typedArray.getColor(R.styleable.LargeActionButton_colorAccent, Color.parseColor("#0666EB"))
        val colorBackground = typedArray.getColor(R.styleable.LargeActionButton_colorBackground, Color.parseColor("#F7F7F7"))
        val text = typedArray.getString(R.styleable.LargeActionButton_text) ?: ""
        typedArray.recycle()

        params =
            LargeActionButtonParams(styleId, colorAccent, colorBackground, text)
    }


    /**
     * Reads the params field, not an argument, so params must be set before this runs. The spinner
     * tint reuses the label's colour list, so both follow the same states.
     */
    private fun applyStyle(style: ButtonStyle) {
        button.background = style.createBackground(context, params)
        buttonTextView.setTextColor(style.createTextColor(context, params))
        progressBar.indeterminateTintList = style.createTextColor(context, params)
        updateElevation()
    }


    /**
     * While loading only enabledState is stored; the views keep their state until
     * setLoadingState(NOT_LOADING) calls this again with it.
     */
    override fun setEnabled(enabled: Boolean) {
        enabledState = enabled
        if (loadingState != LoadingState.LOADING) {
            super.setEnabled(enabled)
            buttonTextView.isEnabled = enabled
            button.isEnabled = enabled
            updateElevation()
        }
    }

    /**
     * LOADING swaps the label for the spinner, using INVISIBLE so the label keeps its space, and
     * leaves the enabled flags alone. NOT_LOADING re-applies enabledState through setEnabled,
     * which passes its check because the field was updated first.
     */
    fun setLoadingState(loadingState: LoadingState) {
        this.loadingState = loadingState
        when (loadingState) {
            LoadingState.LOADING -> {
                progressBar.visibility = View.VISIBLE
                buttonTextView.visibility = View.INVISIBLE
            }
            LoadingState.NOT_LOADING -> {
                progressBar.visibility = View.GONE
                buttonTextView.visibility = View.VISIBLE
                isEnabled = enabledState
            }
        }
    }

    /**
     * super is not called, so the container gets no listener of its own; internalClickListener
     * calls the stored one.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        buttonTextView.isPressed = pressed
        button.isPressed = pressed
        updateElevation()
    }

    private fun updateElevation() {
        // If elevated is false the result is 0; otherwise pressed gives 4, else enabled gives 3,
        // else 0.
        setElevation(if (elevated) if (isPressed) 4f else if (isEnabled) 3f else 0f else 0f)
    }

    fun setText(value: UiModel?) = buttonTextView.bindClause(value)

    companion object

    internal enum class LoadingState {
        LOADING, NOT_LOADING
    }

    abstract class ButtonStyle private constructor() {
        private val enabled = true

        abstract fun createBackground(
            context: Context,
            params: LargeActionButtonParams
        ): Drawable

        abstract fun createTextColor(context: Context, params: LargeActionButtonParams): ColorStateList

        object OutlineStyle :
            ButtonStyle() {
            override fun createBackground(
                context: Context,
                params: LargeActionButtonParams
            ): StateListDrawable {
                // Accent at alpha 0x32 (50 of 255) blended over the background; over an opaque
                // background a channel of 0 on 255 comes out about 205.
                val normalColor =
                    ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(
                            params.colorAccent,
                            0x32
                        ), params.colorBackground
                    )
                val disabledColor = params.colorAccent
                // Same blend at alpha 0xB2 (178 of 255), so a channel of 0 on 255 gives about 77.
                val pressedColor =
                    ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(
                            params.colorAccent,
                            0xB2
                        ), params.colorBackground
                    )

                return makeStateDrawable(
                    normalColor, disabledColor, pressedColor
                )
            }

            override fun createTextColor(
                context: Context,
                params: LargeActionButtonParams
            ): ColorStateList {
                // The first matching spec wins: enabled views get white, and the empty spec gives
                // gray in every other state.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    Color.WHITE,
                    Color.GRAY
                )
                return ColorStateList(states, colors)
            }
        }

        object FilledStyle :
            ButtonStyle() {
            override fun createBackground(
                context: Context,
                params: LargeActionButtonParams
            ): StateListDrawable {
                // Accent at alpha 25 (0.1F) over the background forced to alpha 255, so the blend
                // is opaque.
                val normalColor =
                    ColorUtils.compositeColors(
                        withAlpha(params.colorAccent, 0.1F),
                        withAlpha(
                            params.colorBackground,
                            1F
                        )
                    )

                // Black or white, chosen by ContrastUtils' check of the background colour; it is
                // then blended at alpha 229 over the opaque accent.
                val textColorOnAccent =
                    if (ContrastUtils.instance.isReadableOnWhite(params.colorBackground)) Color.BLACK else Color.WHITE

                val disabledColor =
                    ColorUtils.compositeColors(
                        withAlpha(textColorOnAccent, 0.9F),
                        withAlpha(params.colorAccent, 1F)
                    )

                val pressedColor =
                    ColorUtils.compositeColors(
                        withAlpha(params.colorAccent, 0.2F),
                        withAlpha(
                            params.colorBackground,
                            1F
                        )
                    )

                return makeStateDrawable(
                    normalColor, disabledColor, pressedColor
                )
            }

            override fun createTextColor(
                context: Context,
                params: LargeActionButtonParams
            ): ColorStateList {
                // The disabled spec comes first, so a disabled view that is pressed still gets the
                // 0.3 colour. Pressed gets 0.8 and every other state the full accent.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    withAlpha(params.colorAccent, 0.3F),
                    withAlpha(params.colorAccent, 0.8F),
                    params.colorAccent
                )
                return ColorStateList(states, colors)
            }
        }

        /**
         * Replaces the colour's own alpha with alpha times 255, truncated: 0.3F gives 76 and 0.9F
         * gives 229.
         */
        fun withAlpha(color: Int, alpha: Float) = ColorUtils.setAlphaComponent(
            color,
            (alpha * 255).toInt()
        )

        /**
         * Entries match in insertion order, so the enabled entry must precede the empty spec,
         * which matches any state. When enabled, the view shows a ripple tinted with the third
         * argument over a rectangle filled with the second. Every other state shows a plain
         * rectangle filled with the first.
         */
        fun makeStateDrawable(
            normal: Int, disabled: Int, pressed: Int
        ): StateListDrawable {
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_enabled), RippleDrawable(
                    ColorStateList.valueOf(pressed), ShapeDrawable(RectShape()).apply {
                        paint.color = disabled
                    }, null
                )
                )
                addState(intArrayOf(), ShapeDrawable(RectShape()).apply {
                    paint.color = normal
                }
                )
            }
        }
    }
}
