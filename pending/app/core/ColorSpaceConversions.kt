/*
 * Converts between Compose color spaces and the platform android.graphics.ColorSpace in both
 * directions. Named spaces are matched one to one with the platform's Named constants. Other
 * RGB-style spaces are rebuilt field by field, and anything left over falls back to sRGB. The two
 * functions are separate mappings that share no state, so a change to one list of constants has to
 * be made in the other as well.
 */
package app.core

import android.graphics.ColorSpace

object ColorSpaceConversions {
    @JvmStatic
    fun toColorSpace(colorSpace: ComposeColorSpace): ColorSpace {
        // Each of the 16 named Compose spaces picks its platform Named constant, and
        // ColorSpace.get resolves that constant at the end. Any other value that is not of type a
        // falls through to the else branch and becomes SRGB.
        val id = when (colorSpace) {
            NamedColorSpaces.srgb -> ColorSpace.Named.SRGB
            NamedColorSpaces.linearSrgb -> ColorSpace.Named.LINEAR_SRGB
            NamedColorSpaces.extendedSrgb -> ColorSpace.Named.EXTENDED_SRGB
            NamedColorSpaces.linearExtendedSrgb -> ColorSpace.Named.LINEAR_EXTENDED_SRGB
            NamedColorSpaces.bt709 -> ColorSpace.Named.BT709
            NamedColorSpaces.bt2020 -> ColorSpace.Named.BT2020
            NamedColorSpaces.dciP3 -> ColorSpace.Named.DCI_P3
            NamedColorSpaces.displayP3 -> ColorSpace.Named.DISPLAY_P3
            NamedColorSpaces.ntsc1953 -> ColorSpace.Named.NTSC_1953
            NamedColorSpaces.smpteC -> ColorSpace.Named.SMPTE_C
            NamedColorSpaces.adobeRgb -> ColorSpace.Named.ADOBE_RGB
            NamedColorSpaces.proPhotoRgb -> ColorSpace.Named.PRO_PHOTO_RGB
            NamedColorSpaces.aces -> ColorSpace.Named.ACES
            NamedColorSpaces.acescg -> ColorSpace.Named.ACESCG
            NamedColorSpaces.cieXyz -> ColorSpace.Named.CIE_XYZ
            NamedColorSpaces.cieLab -> ColorSpace.Named.CIE_LAB
            is androidx.compose.ui.graphics.colorspace.a -> {
                // Values of type a skip the Named lookup and return straight from this branch,
                // because ColorSpace.get only accepts a Named constant.
                val whitePoint = colorSpace.d.toXyz()
                val transferParams = colorSpace.g
                // When g is present, its a to f and gamma are copied into the platform's
                // parametric TransferParameters, whose constructor takes gamma last.
                val parameters = if (transferParams != null) {
                    ColorSpace.Rgb.TransferParameters(
                        transferParams.a,
                        transferParams.b,
                        transferParams.c,
                        transferParams.d,
                        transferParams.e,
                        transferParams.f,
                        transferParams.gamma
                    )
                } else {
                    null
                }
                return if (parameters != null) {
                    ColorSpace.Rgb(colorSpace.name, colorSpace.h, whitePoint, parameters)
                } else {
                    // Without parameters, l and o are wrapped by index 0 and 1 into the oetf and
                    // eotf slots. The min and max of component 0 serve as the range for every
                    // component.
                    ColorSpace.Rgb(
                        colorSpace.name,
                        colorSpace.h,
                        whitePoint,
                        DoubleOperatorAdapter(colorSpace.l, 0),
                        DoubleOperatorAdapter(colorSpace.o, 1),
                        colorSpace.getMinValue(0),
                        colorSpace.getMaxValue(0)
                    )
                }
            }
            else -> ColorSpace.Named.SRGB
        }
        return ColorSpace.get(id)
    }

    @JvmStatic
    fun fromColorSpace(colorSpace: ColorSpace): ComposeColorSpace {
        // Platform named spaces carry an id equal to their Named ordinal, so comparing the id with
        // each ordinal finds the matching named Compose space.
        return when (colorSpace.id) {
            ColorSpace.Named.SRGB.ordinal -> NamedColorSpaces.srgb
            ColorSpace.Named.LINEAR_SRGB.ordinal -> NamedColorSpaces.linearSrgb
            ColorSpace.Named.EXTENDED_SRGB.ordinal -> NamedColorSpaces.extendedSrgb
            ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> NamedColorSpaces.linearExtendedSrgb
            ColorSpace.Named.BT709.ordinal -> NamedColorSpaces.bt709
            ColorSpace.Named.BT2020.ordinal -> NamedColorSpaces.bt2020
            ColorSpace.Named.DCI_P3.ordinal -> NamedColorSpaces.dciP3
            ColorSpace.Named.DISPLAY_P3.ordinal -> NamedColorSpaces.displayP3
            ColorSpace.Named.NTSC_1953.ordinal -> NamedColorSpaces.ntsc1953
            ColorSpace.Named.SMPTE_C.ordinal -> NamedColorSpaces.smpteC
            ColorSpace.Named.ADOBE_RGB.ordinal -> NamedColorSpaces.adobeRgb
            ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> NamedColorSpaces.proPhotoRgb
            ColorSpace.Named.ACES.ordinal -> NamedColorSpaces.aces
            ColorSpace.Named.ACESCG.ordinal -> NamedColorSpaces.acescg
            ColorSpace.Named.CIE_XYZ.ordinal -> NamedColorSpaces.cieXyz
            ColorSpace.Named.CIE_LAB.ordinal -> NamedColorSpaces.cieLab
            else -> if (colorSpace is ColorSpace.Rgb) {
                // A platform Rgb space that matches no named id is rebuilt as type a, keeping its
                // own id.
                val transferParameters = colorSpace.transferParameters
                // An XYZ white point is reduced to xy chromaticity
                val whitePoint = if (colorSpace.whitePoint.size == 3) {
                    val x = colorSpace.whitePoint[0]
                    val y = colorSpace.whitePoint[1]
                    // For example, XYZ (0.9505, 1.0, 1.089) sums to 3.0395 and gives xy of about
                    // (0.3127, 0.3290).
                    val sum = x + y + colorSpace.whitePoint[2]
                    WhitePointXy(x / sum, y / sum)
                } else {
                    WhitePointXy(colorSpace.whitePoint[0], colorSpace.whitePoint[1])
                }
                // TransferParams takes gamma first, unlike the platform order used in
                // toColorSpace.
                val transferParams = if (transferParameters != null) {
                    TransferParams(
                        transferParameters.g,
                        transferParameters.a,
                        transferParameters.b,
                        transferParameters.c,
                        transferParameters.d,
                        transferParameters.e,
                        transferParameters.f
                    )
                } else {
                    null
                }
                // Both transfer functions are read from the platform space through
                // RgbTransferFunction, with index 0 and index 1. Only the range of component 0 is
                // carried over.
                androidx.compose.ui.graphics.colorspace.a(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePoint,
                    colorSpace.transform,
                    RgbTransferFunction(colorSpace, 0),
                    RgbTransferFunction(colorSpace, 1),
                    colorSpace.getMinValue(0),
                    colorSpace.getMaxValue(0),
                    transferParams,
                    colorSpace.id
                )
            } else {
                // Non-Rgb spaces without a named id map to sRGB.
                NamedColorSpaces.srgb
            }
        }
    }
}
