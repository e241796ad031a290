/*
 * Builds a Material-style button on a FrameLayout. Its background is a RippleDrawable over an
 * inset two-layer shape, and its content is one of three text layouts plus an indeterminate
 * progress bar. The constructor reads MaterialButton attributes into a ButtonShapeHelper and
 * assembles the drawables from it. It then reads the widget's own attributes for text, loading
 * colors and the initial state. Stroke and tint setters write to the helper and repaint the shape
 * layers it exposes. setStateLoading switches between the colors captured at construction and the
 * optional loading colors, disabling the button while the progress bar shows.
 */
package com.dorrarex.uikit2.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorrarex.uikit2.R
import app.core.AppUtils
import app.core.ButtonShapeDrawable
import app.core.ButtonShapeHelper
import app.core.ComponentFactory2
import app.core.ContextColors
import app.core.DrawableTintCompat
import app.core.ShapeAppearance

class UikitExtendedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the insets, shape model, stroke, tint and ripple settings read in init. Later setters
     * read and update it, and its getShapeDrawable and getMaskDrawable accessors supply the layers
     * that get repainted.
     */
    private val backgroundState: ButtonShapeHelper

    /**
     * Comes from the required android:textColor attribute and is reapplied to all three text views
     * whenever loading ends.
     */
    private val textColor: ColorStateList
    private val titleView: TextView
    private val subtitleView: TextView
    private val standardTitleView: TextView
    private val progressBar: ProgressBar
    /**
     * defaultBackgroundTint and defaultStrokeColor are a snapshot taken in init before any loading
     * state is applied, so setStateLoading(false) can restore them.
     */
    private val defaultBackgroundTint: ColorStateList?
    private val defaultStrokeColor: ColorStateList?

    private var loadingBackgroundTint: ColorStateList? = null

    /**
     * Stays 0, which is fully transparent, when loadingStrokeColor is not set, so loading then
     * draws an invisible stroke.
     */
    @ColorInt
    private var loadingStrokeColor: Int = 0

    private var loadingProgressBarColor: ColorStateList? = null

    /**
     * Written by setStateLoading; init reads it to decide whether android:enabled is applied.
     */
    private var loading: Boolean = false

    init {
        // Default style resource, used when neither the layout nor the theme attribute supplies a
        // value.
        val savedDefStyle = R.style.UikitExtendedButton
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val attributes = context.obtainStyledAttributes(
            attrs,
            com.google.android.material.R.styleable.MaterialButton,
            defStyleAttr,
            savedDefStyle,
        )

        // Inflating with attachToRoot set to true adds the layout's children directly to this
        // FrameLayout, and the findViewById calls further down rely on that.
        inflater.inflate(R.layout.uikit_v2_layout_extended_button, this, true)

        backgroundState = ButtonShapeHelper(
            this,
            ShapeAppearance.builder(context, attrs, defStyleAttr, savedDefStyle).build(),
        )

        backgroundState.insetLeft = attributes.getDimensionPixelOffset(
            com.google.android.material.R.styleable.MaterialButton_android_insetLeft,
            0,
        )
        backgroundState.insetRight = attributes.getDimensionPixelOffset(
            com.google.android.material.R.styleable.MaterialButton_android_insetRight,
            0,
        )
        backgroundState.insetTop = attributes.getDimensionPixelOffset(
            com.google.android.material.R.styleable.MaterialButton_android_insetTop,
            0,
        )
        backgroundState.insetBottom = attributes.getDimensionPixelOffset(
            com.google.android.material.R.styleable.MaterialButton_android_insetBottom,
            0,
        )

        // Only an explicit cornerRadius overrides the shape model. The new model is pushed into
        // whichever of the helper's two shape layers and its mask are non-null at this point.
        if (attributes.hasValue(com.google.android.material.R.styleable.MaterialButton_cornerRadius)) {
            val cornerRadius = attributes.getDimensionPixelSize(
                com.google.android.material.R.styleable.MaterialButton_cornerRadius,
                -1,
            )
            val shapeAppearanceModel =
                backgroundState.shapeAppearanceModel.withCornerSize(cornerRadius.toFloat())
            backgroundState.shapeAppearanceModel = shapeAppearanceModel
            if (backgroundState.getShapeDrawable(false) != null) {
                backgroundState.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel)
            }
            if (backgroundState.getShapeDrawable(true) != null) {
                backgroundState.getShapeDrawable(true).setShapeAppearanceModel(
                    shapeAppearanceModel,
                )
            }

            if (backgroundState.getMaskDrawable() != null) {
                backgroundState.getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel)
            }
        }

        backgroundState.strokeWidth = attributes.getDimensionPixelSize(
            com.google.android.material.R.styleable.MaterialButton_strokeWidth,
            0,
        )
        // The raw enum value is read with -1 as the unset marker and handed to
        // AppUtils.blendModeFromInt, with SRC_IN as its fallback argument.
        backgroundState.backgroundTintMode = AppUtils.blendModeFromInt(
            attributes.getInt(
                com.google.android.material.R.styleable.MaterialButton_backgroundTintMode,
                -1,
            ),
            PorterDuff.Mode.SRC_IN,
        )
        backgroundState.backgroundTint = ComponentFactory2.getColorStateList(
            getContext(),
            attributes,
            com.google.android.material.R.styleable.MaterialButton_backgroundTint,
        )
        backgroundState.strokeColor = ComponentFactory2.getColorStateList(
            getContext(),
            attributes,
            com.google.android.material.R.styleable.MaterialButton_strokeColor,
        )
        backgroundState.rippleColor = ComponentFactory2.getColorStateList(
            getContext(),
            attributes,
            com.google.android.material.R.styleable.MaterialButton_rippleColor,
        )
        val elevation = attributes.getDimensionPixelSize(
            com.google.android.material.R.styleable.MaterialButton_elevation,
            0,
        )
        // Padding is read before the background is set because a background drawable that reports
        // padding, as InsetDrawable does with its insets, can replace the view's padding. The
        // saved values are restored below with the insets added.
        val paddingStart = getPaddingStart()
        val paddingTop = getPaddingTop()
        val paddingEnd = getPaddingEnd()
        val paddingBottom = getPaddingBottom()
        // The visible layer, filled with the background tint and outlined with the configured
        // stroke.
        val maskDrawable = ButtonShapeDrawable(backgroundState.shapeAppearanceModel)
        maskDrawable.initElevationOverlay(getContext())
        DrawableTintCompat.setTintList(
            maskDrawable,
            backgroundState.backgroundTint,
        )
        backgroundState.backgroundTintMode?.let {
            DrawableTintCompat.setTintMode(
                maskDrawable,
                it,
            )
        }

        maskDrawable.setStroke(
            backgroundState.strokeWidth.toFloat(),
            backgroundState.strokeColor,
        )

        // Same-width transparent stroke
        val cutOutMaskDrawable = ButtonShapeDrawable(backgroundState.shapeAppearanceModel)
        cutOutMaskDrawable.setTint(Color.TRANSPARENT)
        cutOutMaskDrawable.shapeState.strokeWidth = backgroundState.strokeWidth.toFloat()
        cutOutMaskDrawable.invalidateSelf()
        val transparentStroke = ColorStateList.valueOf(Color.TRANSPARENT)
        val cutOutState = cutOutMaskDrawable.shapeState
        // The stroke color is replaced only when it is not already this instance, and
        // onStateChange is then called so the drawable picks up the new list for its current
        // state.
        if (cutOutState.strokeColor !== transparentStroke) {
            cutOutState.strokeColor = transparentStroke
            cutOutMaskDrawable.onStateChange(cutOutMaskDrawable.state)
        }

        // An opaque white copy of the shape serves as the ripple mask, which confines the ripple
        // to the button outline.
        backgroundState.rippleMask = ButtonShapeDrawable(backgroundState.shapeAppearanceModel)
        DrawableTintCompat.setTint(backgroundState.rippleMask, Color.WHITE)

        val rippleColor = AppUtils.orEmptyColorStateList(
            backgroundState.rippleColor,
        )

        // The cut-out layer is drawn first with the visible shape on top, and the InsetDrawable
        // insets both by the configured amounts.
        backgroundState.rippleDrawable = RippleDrawable(
            rippleColor,
            InsetDrawable(
                LayerDrawable(
                    arrayOf<Drawable>(
                        cutOutMaskDrawable,
                        maskDrawable,
                    ),
                ),
                backgroundState.insetLeft,
                backgroundState.insetTop,
                backgroundState.insetRight,
                backgroundState.insetBottom,
            ),
            backgroundState.rippleMask,
        )

        setBackgroundDrawable(backgroundState.rippleDrawable)
        // Elevation goes only to the helper's base shape layer, and only if the helper exposes
        // one.
        val backgroundWd = backgroundState.getShapeDrawable(false)
        if (backgroundWd != null) {
            backgroundWd.setElevation(elevation.toFloat())
        }
        // For example, a start padding of 8 with an insetLeft of 4 gives a start padding of 12, so
        // the content stays clear of the inset background.
        setPaddingRelative(
            paddingStart + backgroundState.insetLeft,
            paddingTop + backgroundState.insetTop,
            paddingEnd + backgroundState.insetRight,
            paddingBottom + backgroundState.insetBottom,
        )
        attributes.recycle()

        with(
            context.obtainStyledAttributes(attrs, R.styleable.UikitExtendedButton)
        ) {
            // The !! makes android:textColor mandatory, so a style without it throws a
            // NullPointerException here.
            textColor = getColorStateList(R.styleable.UikitExtendedButton_android_textColor)!!

            val innerCardView: View = findViewById(R.id.inner_card_button_view)
            titleView = findViewById(R.id.uikitv2_button_title)
            subtitleView = findViewById(R.id.uikitv2_button_subtitle)
            standardTitleView = findViewById(R.id.uikitv2_button_standard_title)
            progressBar = findViewById(R.id.uikitv2_indeterminate_progress)
            progressBar.visibility = GONE
            titleView.setTextColor(textColor)
            subtitleView.setTextColor(textColor)
            standardTitleView.setTextColor(textColor)
            // backgroundTintList resolves through the getBackgroundTintList override to the
            // helper's tint read above, not to the View's own tint.
            defaultBackgroundTint = backgroundTintList
            defaultStrokeColor = getStrokeColor()

            // A second TypedArray for the same styleable is opened for the optional loading colors
            // and is recycled in finally even if a read throws.
            with(
                context.obtainStyledAttributes(attrs, R.styleable.UikitExtendedButton)
            ) {
                try {
                    if (hasValue(R.styleable.UikitExtendedButton_loadingBackgroundColor)) {
                        // Both the disabled and enabled states map to the same color because
                        // loading disables the button. The disabled entry is listed first, so the
                        // loading color still shows while isEnabled is false.
                        loadingBackgroundTint = ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf(android.R.attr.state_enabled)
                            ),
                            IntArray(2).apply {
                                this[1] =
                                    getColor(R.styleable.UikitExtendedButton_loadingBackgroundColor, 0)
                                this[0] = this[1]
                            }
                        )
                    }
                    if (hasValue(R.styleable.UikitExtendedButton_loadingStrokeColor)) {
                        loadingStrokeColor =
                            getColor(R.styleable.UikitExtendedButton_loadingStrokeColor, 0)
                    }
                    // Left null when the attribute is absent, so loading then sets a null
                    // indeterminate tint on the progress bar.
                    if (hasValue(R.styleable.UikitExtendedButton_loadingProgressBarColor)) {
                        loadingProgressBarColor =
                            getColorStateList(R.styleable.UikitExtendedButton_loadingProgressBarColor)
                    }
                } finally {
                    recycle()
                }
            }

            // A missing string resource yields null instead of failing construction, and counts as
            // absent text in the check below.
            val twoLineTitleText = try {
                getString(R.styleable.UikitExtendedButton_android_text)
            } catch (ex: Resources.NotFoundException) {
                null
            }
            val twoLineSubtitleText = try {
                getString(R.styleable.UikitExtendedButton_button_subtext)
            } catch (ex: Resources.NotFoundException) {
                null
            }
            val standardText = try {
                getString(R.styleable.UikitExtendedButton_button_standard_text)
            } catch (ex: Resources.NotFoundException) {
                null
            }

            // Only one text variant is allowed: one line, title with subtitle, or standard text
            when {
                // For example, a title "Pay" on its own picks the one-line layout, and a title
                // with a subtitle picks two lines. A subtitle without a title, or standard text
                // combined with any other text, reaches the else branch and throws.
                twoLineTitleText != null && twoLineSubtitleText == null && standardText == null -> setOneLineTitleText(twoLineTitleText)
                twoLineTitleText != null && twoLineSubtitleText != null && standardText == null -> {
                    titleView.visibility = View.VISIBLE
                    subtitleView.visibility = View.VISIBLE
                    standardTitleView.visibility = View.GONE
                    titleView.setText(twoLineTitleText)
                    subtitleView.setText(twoLineSubtitleText)
                }

                twoLineSubtitleText == null && twoLineTitleText == null && standardText != null -> {
                    setStandardText(standardText)
                    // Only the standard-text layout shrinks the progress bar, to 16dp converted
                    // with the display density, which is 48 px at density 3.
                    progressBar.layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            this@UikitExtendedButton.resources.displayMetrics
                        ).toInt()
                }

                // With no text at all, the one-line layout is shown with a null title.
                twoLineTitleText == null && twoLineSubtitleText == null && standardText == null -> setOneLineTitleText(
                    null as CharSequence?
                )

                else -> throw IllegalStateException("Must One Line Text or Two Line Text or Standard Text")
            }
            // setStateLoading(false) always enables the button, so android:enabled is applied
            // afterwards to override it. When loading starts, the button stays disabled and that
            // attribute is ignored.
            setStateLoading(getBoolean(R.styleable.UikitExtendedButton_state_loading, false))
            if (!loading)
                setEnabled(
                    getBoolean(
                        R.styleable.UikitExtendedButton_android_enabled,
                        true
                    )
                )
            recycle()
        }
    }

    /**
     * Shows only the title view and sets it from a string resource; inside apply, visibility
     * refers to titleView.
     */
    fun setOneLineTitleText(textId: Int) {
        titleView.apply {
            visibility = View.VISIBLE
            subtitleView.visibility = View.GONE
            standardTitleView.visibility = View.GONE
            setText(textId)
        }
    }

    /**
     * Shows only the standard title view with the given string resource, hiding the title and the
     * subtitle.
     */
    fun setStandardText(textId: Int) {
        titleView.visibility = View.GONE
        subtitleView.visibility = View.GONE
        standardTitleView.apply {
            visibility = View.VISIBLE
            setText(textId)
        }
    }

    /**
     * CharSequence version of the one-line layout, with the same visibility switch as the resource
     * version.
     */
    fun setOneLineTitleText(text: CharSequence?) {
        titleView.apply {
            visibility = View.VISIBLE
            subtitleView.visibility = View.GONE
            standardTitleView.visibility = View.GONE
            setText(text)
        }
    }

    /**
     * CharSequence version of the standard layout, with the same visibility switch as the resource
     * version.
     */
    fun setStandardText(text: CharSequence?) {
        titleView.visibility = View.GONE
        subtitleView.visibility = View.GONE
        standardTitleView.apply {
            visibility = View.VISIBLE
            setText(text)
        }
    }

    /**
     * Does nothing when the same ColorStateList instance is passed again. The base layer gets the
     * new stroke color at the stored width. The second layer, if present, keeps that width with a
     * transparent stroke, the same arrangement init builds for the cut-out layer. When the helper
     * exposes no base layer, the color is stored but nothing is repainted.
     */
    fun setStrokeColor(strokeColor: ColorStateList?) {
        if (backgroundState.strokeColor !== strokeColor) {
            backgroundState.strokeColor = strokeColor
            val backgroundWd = backgroundState.getShapeDrawable(false)
            val secondLayer = backgroundState.getShapeDrawable(true)
            if (backgroundWd != null) {
                backgroundWd.setStroke(backgroundState.strokeWidth.toFloat(), backgroundState.strokeColor)
                if (secondLayer != null) {
                    secondLayer.shapeState.strokeWidth = backgroundState.strokeWidth.toFloat()
                    secondLayer.invalidateSelf()
                    val transparentStroke = ColorStateList.valueOf(Color.TRANSPARENT)
                    val secondLayerState = secondLayer.shapeState
                    if (secondLayerState.strokeColor !== transparentStroke) {
                        secondLayerState.strokeColor = transparentStroke
                        secondLayer.onStateChange(secondLayer.state)
                    }
                }
            }
        }
    }


    /**
     * Wraps a single color so that every state uses it.
     */
    fun setStrokeColor(@ColorInt strokeColor: Int) {
        setStrokeColor(ColorStateList.valueOf(strokeColor))
    }

    /**
     * Reports the helper's stored tint; setBackgroundColor does not change this value.
     */
    override fun getBackgroundTintList(): ColorStateList? {
        return backgroundState.backgroundTint
    }

    fun getStrokeColor(): ColorStateList? {
        return backgroundState.strokeColor
    }

    /**
     * Hands the base shape layer to AppUtils.propagateParentElevation each time the view is
     * attached; the !! throws if the helper exposes no such layer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val backgroundWd = backgroundState.getShapeDrawable(false)
        AppUtils.propagateParentElevation(this, backgroundWd!!)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Tints the base shape layer instead of replacing the background, so the ripple, stroke and
     * insets remain. The stored tint is left unchanged.
     */
    override fun setBackgroundColor(
        @ColorInt color: Int,
    ) {
        if (backgroundState.getShapeDrawable(false) != null) {
            backgroundState.getShapeDrawable(false).setTint(color)
        }
    }

    /**
     * Uses the same identity check as setStrokeColor, and the tint is stored even when there is no
     * base layer to apply it to.
     */
    override fun setBackgroundTintList(tintList: ColorStateList?) {
        if (backgroundState.backgroundTint !== tintList) {
            backgroundState.backgroundTint = tintList
            if (backgroundState.getShapeDrawable(false) != null) {
                DrawableTintCompat.setTintList(
                    backgroundState.getShapeDrawable(false),
                    backgroundState.backgroundTint,
                )
            }
        }
    }

    /**
     * The child text views get the same enabled flag, so their color state lists switch along with
     * the button.
     */
    public override fun setEnabled(enabled: Boolean) {
        titleView.isEnabled = enabled
        subtitleView.isEnabled = enabled
        standardTitleView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Loading disables the button and applies the loading tint, stroke and progress colors. It
     * makes the text transparent rather than hiding it, so the views keep their size under the
     * progress bar. Leaving loading re-enables the button, hides the progress bar and restores the
     * text color, tint and stroke captured at construction.
     */
    fun setStateLoading(isProgress: Boolean) {
        loading = isProgress
        val standardTitle = standardTitleView
        val subtitle = subtitleView
        val title = titleView
        val progress = progressBar

        if (isProgress) {
            isEnabled = false
            // When no loadingBackgroundColor was given, null is passed here, which replaces the
            // stored tint with null.
            backgroundTintList = loadingBackgroundTint
            setStrokeColor(loadingStrokeColor)
            progress.indeterminateTintList =
                loadingProgressBarColor
            title.setTextColor(ContextColors.getColor(context, android.R.color.transparent))
            subtitle.setTextColor(ContextColors.getColor(context, android.R.color.transparent))
            standardTitle.setTextColor(ContextColors.getColor(context, android.R.color.transparent))
            progress.visibility = View.VISIBLE
        } else {
            isEnabled = true
            progress.visibility = View.GONE
            title.setTextColor(textColor)
            subtitle.setTextColor(textColor)
            standardTitle.setTextColor(textColor)
            backgroundTintList = defaultBackgroundTint
            setStrokeColor(defaultStrokeColor)
        }
    }

}
