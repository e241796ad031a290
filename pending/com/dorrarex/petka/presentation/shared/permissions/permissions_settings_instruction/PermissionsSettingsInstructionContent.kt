package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.core.Alignments
import app.core.BlendModes
import app.core.ColorFilters
import app.core.ColorUtils
import app.core.ColumnLayout
import app.core.ComposeNodes
import app.core.CornerShapes
import app.core.PainterResources
import app.core.PermissionsInstructionInfo
import app.core.RowLayout
import app.core.Shapes
import app.core.StringResources
import app.core.StyledTextConfig
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.ComponentsKt
import com.dorrarex.petka.presentation.components.WindowInsetsUiExpansionKt
import com.dorrarex.petka.presentation.components.image_buttons.ImageButtonsKt
import com.dorrarex.platform.components.uikit.compose.widgets.WidgetsKt

/**
 * Instruction screen layout: a full-screen column holds the close button, then a padded content
 * column with title row, details, card, spacer and continue button.
 */
internal class PermissionsSettingsInstructionContent(
  private val onClose: Function0<Unit>,
  private val info: PermissionsInstructionInfo,
  private val onContinue: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, flags: Int) {
    if ((flags and 0xb != 2 || !composer.skipping)) {
      val screenModifier = WindowInsetsUiExpansionKt.systemBarsPadding(
        Modifier.background(ColorUtils.colors(composer).background, Shapes.rectangle), composer, 0)
      val columnArrangement = Arrangement.Top
      val columnAlignment = Alignments.start

      // Screen column
      val screenPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
      val screenKeyHash = composer.compositeKeyHash
      val screenLocals = composer.currentCompositionLocalMap
      val screenNodeModifier = composer.materializeModifier(screenModifier)
      val nodeFactory = ComposeUiNode.Constructor
      // Every layout node below needs a node applier; without one, invalidApplier is called before
      // each node is started.
      val hasNodeApplier = composer.applier is Applier<*>
      if (!hasNodeApplier) {
        invalidApplier()
      }
      // Each startReusableNode must be matched by an endNode in the same nesting order; moving one
      // would reparent the children that follow.
      composer.startReusableNode()
      // A new node is created on first composition; on recomposition the existing node is reused.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(screenPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(composer).set(screenLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written only when inserting or when it differs from the remembered value.
      if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
        ComposeNodes.setCompositeKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash)
      }
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(composer).set(screenNodeModifier, setModifier)

      val small = 8.dp
      val medium = 16.dp
      // Close button: 8dp above and below, 16dp from the start edge.
      val closeModifier = Modifier.padding(vertical = small).padding(start = medium)
      val closeIcon = R.drawable.ic_close
      val blendMode = BlendModes.tint
      ImageButtonsKt.BackButton(onClose, closeIcon, closeModifier,
        ColorFilters.tint(5, ColorUtils.colors(composer).iconPrimary), composer, 384, 0)

      // Content column
      val large = 24.dp
      // No top padding here, so the content starts right under the close button.
      val contentModifier = Modifier.padding(start = large, end = large, bottom = large)
      val contentPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
      val contentKeyHash = composer.compositeKeyHash
      val contentLocals = composer.currentCompositionLocalMap
      val contentNodeModifier = composer.materializeModifier(contentModifier)
      if (!hasNodeApplier) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
      if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
        ComposeNodes.setCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(contentNodeModifier, setModifier)

      // Warning icon and title row
      val titleRowModifier = Modifier.padding(top = 32.dp)
      // Row children are spaced 16dp apart and centred vertically.
      val titleRowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(medium), Alignments.centerVertically, composer, 6)
      val titleRowKeyHash = composer.compositeKeyHash
      val titleRowLocals = composer.currentCompositionLocalMap
      val titleRowNodeModifier = composer.materializeModifier(titleRowModifier)
      if (!hasNodeApplier) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
      if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
        ComposeNodes.setCompositeKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(titleRowNodeModifier, setModifier)
      val warningPainter = PainterResources.painter(R.drawable.ic_warning, composer, 0)
      ComponentsKt.TintedImage(0.0f, 64, 61, composer, null, null,
        ColorFilters.tint(5, ColorUtils.colors(composer).iconWarning), warningPainter, null, null)
      val titleText = StringResources.resolve(info.title, composer)
      val titleStyle = ColorUtils.typography(composer).headline
      Text(titleText, null, ColorUtils.colors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, titleStyle, composer, 0, 0, 65530)
      // Closes the title row, so the details text below belongs to the content column.
      composer.endNode()

      val detailsText = StringResources.resolve(info.details, composer)
      val detailsStyle = ColorUtils.typography(composer).body
      val detailsColor = ColorUtils.colors(composer).text
      Text(detailsText, Modifier.padding(top = medium), detailsColor, 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, detailsStyle, composer, 48, 0, 65528)

      // Instruction card
      val cardModifier = Modifier.fillMaxWidth(1.0f)
        .padding(top = large)
        .background(ColorUtils.colors(composer).surface, CornerShapes.rounded(small))
        .padding(medium)
      val cardPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
      val cardKeyHash = composer.compositeKeyHash
      val cardLocals = composer.currentCompositionLocalMap
      val cardNodeModifier = composer.materializeModifier(cardModifier)
      if (!hasNodeApplier) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
      if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
        ComposeNodes.setCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(cardNodeModifier, setModifier)
      val todoTitleText = StringResources.resolve(info.todoTitle, composer)
      val todoTitleStyle = ColorUtils.typography(composer).subtitle
      Text(todoTitleText, null, ColorUtils.colors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false,
        0, 0, null, todoTitleStyle, composer, 0, 0, 65530)
      val todoDescriptionText = ComponentsKt.styledStringResource(info.todoDescription, composer)
      val textConfig = StyledTextConfig()
      val todoDescriptionStyle = ColorUtils.typography(composer).body
      val todoDescriptionColor = ColorUtils.colors(composer).textSecondary
      ComponentsKt.StyledText(todoDescriptionText, Modifier.padding(top = 4.dp), textConfig, todoDescriptionColor, 0L,
        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, todoDescriptionStyle, null, composer, 56, 0, 393200)
      // Closes the card; the spacer and button belong to the content column.
      composer.endNode()

      // A layout weight must be positive; 1.0f always passes this check.
      if (!(1.0f > 0.0)) {
        throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
      }
      // Fills the column's remaining height, placing the continue button below everything else.
      Spacer(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), composer)
      WidgetsKt.PrimaryButton(48, 124, composer, Modifier.fillMaxWidth(1.0f), null, null, null,
        StringResources.resolve(R.string.frw_permissions_settings_instruction_continue, composer), onContinue, false,
        false)
      // Ends the content column, then the screen column.
      composer.endNode()
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
