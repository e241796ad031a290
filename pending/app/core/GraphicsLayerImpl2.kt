package app.core

import androidx.compose.ui.unit.LayoutDirection

/**
 * Layer properties. Each setter marks a changed property with its own bit in [dirtyFlags].
 */
class GraphicsLayerImpl2 : DrawScopeExt {
    /**
     * Setters only ever set bits here, never clear them: scaleX 1, scaleY 2, alpha 4, translationX
     * 8, translationY 0x10, shadowElevation 0x20, ambient 0x40, spot 0x80, rotations 0x100 to
     * 0x400, transformOrigin 0x1000, shape 0x2000, clip 0x4000, renderEffect 0x20000.
     */
    @JvmField var dirtyFlags: Int = 0
    @JvmField var scaleX: Float = 0f
    @JvmField var scaleY: Float = 0f
    @JvmField var alpha: Float = 0f
    @JvmField var translationX: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var shadowElevation: Float = 0f
    @JvmField var ambientShadowColor: Long = 0L
    @JvmField var spotShadowColor: Long = 0L
    @JvmField var rotationX: Float = 0f
    @JvmField var rotationY: Float = 0f
    @JvmField var rotationZ: Float = 0f
    @JvmField var cameraDistance: Float = 0f
    @JvmField var transformOrigin: Long = 0L
    @JvmField var shape: Shape? = null
    @JvmField var clip: Boolean = false
    @JvmField var compositingStrategy: Int = 0
    @JvmField var layerId: Long = 0L

    /**
     * Density used by the layer.
     */
    @JvmField var density: Density? = null

    /**
     * Layout direction used by the layer.
     */
    @JvmField var layoutDirection: LayoutDirection? = null

    @JvmField var renderEffect: ColorFilterHolder? = null

    @JvmField var outline: LayerOutline? = null

    /**
     * Sets the shape of the layer.
     */
    fun setShape(value: Shape?) {
        // Setting an equal value leaves dirtyFlags untouched, so repeated identical sets mark
        // nothing.
        if (shape != value) {
            dirtyFlags = dirtyFlags or 0x2000
            shape = value
        }
    }

    /**
     * Sets whether the layer is clipped to its shape.
     */
    fun setClip(value: Boolean) {
        if (clip != value) {
            dirtyFlags = dirtyFlags or 0x4000
            clip = value
        }
    }

    /**
     * Defines the elevation of the shadow for this layer.
     */
    fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            dirtyFlags = dirtyFlags or 0x20
            shadowElevation = value
        }
    }

    fun setRenderEffect(value: ColorFilterHolder?) {
        if (renderEffect != value) {
            dirtyFlags = dirtyFlags or 0x20000
            renderEffect = value
        }
    }

    /**
     * Sets the alpha on the layer.
     */
    fun setAlpha(value: Float) {
        // Float != follows IEEE rules: setting NaN always marks the bit, while 0f and -0f count as
        // equal and mark nothing.
        if (alpha != value) {
            dirtyFlags = dirtyFlags or 4
            alpha = value
        }
    }

    /**
     * Sets the horizontal scale of the layer.
     */
    fun setScaleX(value: Float) {
        if (scaleX != value) {
            dirtyFlags = dirtyFlags or 1
            scaleX = value
        }
    }

    /**
     * Sets the vertical scale of the layer.
     */
    fun setScaleY(value: Float) {
        if (scaleY != value) {
            dirtyFlags = dirtyFlags or 2
            scaleY = value
        }
    }

    /**
     * Sets the horizontal translation of the layer.
     */
    fun setTranslationX(value: Float) {
        if (translationX != value) {
            dirtyFlags = dirtyFlags or 8
            translationX = value
        }
    }

    /**
     * Sets the vertical translation of the layer.
     */
    fun setTranslationY(value: Float) {
        if (translationY != value) {
            dirtyFlags = dirtyFlags or 0x10
            translationY = value
        }
    }

    fun setAmbientShadowColor(value: Long) {
        if (ambientShadowColor != value) {
            dirtyFlags = dirtyFlags or 0x40
            ambientShadowColor = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        if (spotShadowColor != value) {
            dirtyFlags = dirtyFlags or 0x80
            spotShadowColor = value
        }
    }

    fun setRotationX(value: Float) {
        if (rotationX != value) {
            dirtyFlags = dirtyFlags or 0x100
            rotationX = value
        }
    }

    fun setRotationY(value: Float) {
        if (rotationY != value) {
            dirtyFlags = dirtyFlags or 0x200
            rotationY = value
        }
    }

    fun setRotationZ(value: Float) {
        if (rotationZ != value) {
            dirtyFlags = dirtyFlags or 0x400
            rotationZ = value
        }
    }

    fun setTransformOrigin(value: Long) {
        if (transformOrigin != value) {
            dirtyFlags = dirtyFlags or 0x1000
            transformOrigin = value
        }
    }

    /**
     * Throws NullPointerException if density has not been assigned; getFontScale behaves the same.
     */
    override fun getDensity(): Float = density!!.getDensity()

    override fun getFontScale(): Float = density!!.getFontScale()
}
