/*
 * Composes a clickable text button from onClick, modifier and text. invoke first checks the
 * changed flags and the composer and can return early. Otherwise it builds a label lambda that
 * reads the theme typography and colors and draws the text with SpannedText. It then hands
 * onClick, modifier, a fixed padding, the button shape and that label to c.s.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.material3.c
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.AppColors
import app.core.BorderStyle
import app.core.ComposableUtils
import app.core.ContentPadding
import app.core.Modifier2
import app.core.ScaleEffectProvider
import app.core.UiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

class PetKaTextButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier2,
    private val text: CharSequence
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The composer's y() is consulted only when the masked flags equal 2. For example, changed
        // 2 gives 2 and 11 = 2, so y() decides, while changed 3 gives 3 and 11 = 3, which composes
        // without asking y().
        val shouldCompose = changed and 11 != 2 || !(composer as ComposerImpl).y()
        if (!shouldCompose) {
            (composer as ComposerImpl).S()
            return
        }
        // The padding is fixed and the shape is the shared buttonShape, so every instance gets the
        // same padding and shape whatever the caller's modifier holds.
        val padding = ContentPadding(16.0f, 11.0f, 16.0f, 11.0f)
        val shape = BorderStyle.buttonShape
        // Button label: the text drawn in the foot note style and the secondary color
        val content = ComposableUtils.composableLambda(composer, 1209778206, true) { buttonScope: ScaleEffectProvider, innerComposer: Composer, innerChanged: Int ->
            if (innerChanged and 81 != 16 || !(innerComposer as ComposerImpl).y()) {
                var impl = innerComposer as ComposerImpl
                impl.Z(-1152023942)
                val typography = impl.k(LocalUiKitTypography) as UiKitTypography
                impl.q(false)
                val footNote = typography.footNoteSemiBold
                impl = innerComposer as ComposerImpl
                impl.Z(-703116517)
                val colors = impl.k(LocalUiKitColors) as AppColors
                impl.q(false)
                // The text is drawn in the secondary color with the footNoteSemiBold style.
                // innerComposer is passed through so the label is built in the lambda's own
                // composer.
                SpannedText(text,null,null,colors.secondary,0,null,null,
                    null,0,null,null,0,0,false,
                    0,0,null,footNote,
                    null,innerComposer,8,0,393206)
                return@composableLambda
            }
            (innerComposer as ComposerImpl).S()
        }
        // The label lambda is passed as a value here, so its text, typography and color are read
        // only when it is invoked.
        c.s(onClick, modifier, false, shape, null, null, null, padding,
            null, content, composer, 817892352, 372)
    }
}
