/*
 * Composable box content that lays out a column with an illustration, the turning-on title and its
 * description, aligned to the horizontal centre. It emits the column's layout node directly on the
 * composer. The node is created or reused first, then its measure policy, composition locals, key
 * hash and modifier are set, and only after that are the children emitted. Title and description
 * take their typography and colors from AppTheme through the same composer.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.u0
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import app.core.Alignments
import app.core.AppTheme
import app.core.BoxScope2
import app.core.ColumnLayout
import app.core.ComposeHelpers
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.PainterResources
import app.core.StringResources

@Suppress("MagicNumber", "MaxLineLength")
internal object LostModeTurningOnLambda2 :
    Function3<BoxScope2, Composer, Int, Unit> {
    override fun invoke(it: BoxScope2, composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition.
        if (changed and 0x51 != 0x10 || !(composer as ComposerImpl).skipping) {
            val modifierCompanion = ModifierCompanion
            val columnModifier = w.c(
                androidx.compose.foundation.layout.a.x(modifierCompanion, 0.0f, 60.0f, 0.0f, 0.0f, 13),
                1.0f,
            )
            val horizontalAlignment = Alignments.centerHorizontally
            // The measure policy pairs the value in the first argument with centerHorizontally and
            // is computed before the node exists, so it is ready to be set on it.
            val measurePolicy = ColumnLayout.measurePolicy(
                androidx.compose.foundation.layout.c.c,
                horizontalAlignment,
                composer,
                48,
            )

            // Column layout node, emitted by hand.
            val composerImpl = composer as ComposerImpl
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.b.c(composer, columnModifier)
            val factory = androidx.compose.ui.node.d.b
            // Emitting a node requires a NodeApplier; any other applier ends in invalidApplier()
            // before a node is touched.
            if (composerImpl.applier !is NodeApplier) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            // While inserting, a new node comes from factory; on recomposition the existing node
            // is reused instead.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
            u0.b(composer, localMap, androidx.compose.ui.node.d.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d.g
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash needs no update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)

            val painter = PainterResources.load(R.drawable.img_lost_mode_turning_on, composer, 0)
            Image(0.0f, 70, 124, composer, null, w.r(modifierCompanion, 300.0f), null, painter, null, null)

            androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, 32.0f), composer)

            val title = StringResources.stringResource(R.string.lost_mode_turning_on_title, composer)
            val titleStyle = AppTheme.typography(composer).title
            // The title uses the theme's title style and primary color; the description below uses
            // description style and secondary color, with a 4.0f gap, against 32.0f after the
            // image.
            t3.b(title, null, AppTheme.colors(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)

            androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, 4.0f), composer)

            val description = StringResources.stringResource(R.string.lost_mode_turning_on_description, composer)
            val descriptionStyle = AppTheme.typography(composer).description
            t3.b(description, null, AppTheme.colors(composer).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530)

            composerImpl.q(true)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
