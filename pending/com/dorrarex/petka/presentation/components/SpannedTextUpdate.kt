/*
 * Restarts SpannedText with every argument captured when it was created: the text, modifier,
 * list-item behaviour, color and size values, font options, alignment, line settings, callbacks,
 * style and the three flag words. Nothing is recomputed. The call replays the same values into
 * SpannedText with whatever composer the restart supplies, so a change to SpannedText's parameter
 * list must be mirrored in the constructor and in this call in the same order.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextLayoutResult
import app.core.BitPacking
import app.core.FontFamilyOption
import app.core.FontStyleOption
import app.core.FontWeightOption
import app.core.LiBehaviour
import app.core.Modifier2
import app.core.TextDecorationOption
import app.core.TextOptions
import app.core.kc9

// Re-runs SpannedText when its recompose scope restarts
class SpannedTextUpdate(
    private val text: CharSequence,
    private val modifier: Modifier2,
    private val liBehaviour: LiBehaviour,
    private val color: Long,
    private val fontSize: Long,
    private val fontStyle: FontStyleOption,
    private val fontWeight: FontWeightOption,
    private val fontFamily: FontFamilyOption,
    private val letterSpacing: Long,
    private val textDecoration: TextDecorationOption,
    private val textAlign: TextOptions,
    private val lineHeight: Long,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: Function1<TextLayoutResult, Unit>,
    private val style: kc9,
    private val onURLClick: Function1<String, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * updateFlags is ignored. Only the first flag word gets its lowest bit set before packing,
     * while changed1 is packed as it stands and defaultFlags passes through raw. For example,
     * changed 0 and changed1 0 reach SpannedText as packBits(1) and packBits(0).
     */
    override fun invoke(composer: Composer, updateFlags: Int) {
        SpannedText(text ,modifier ,liBehaviour ,color ,fontSize
            ,fontStyle ,fontWeight ,fontFamily ,letterSpacing ,textDecoration
            ,textAlign ,lineHeight ,overflow ,softWrap ,maxLines ,minLines
            ,onTextLayout ,style ,onURLClick ,composer ,BitPacking.packBits(changed or 1)
            ,BitPacking.packBits(changed1) ,defaultFlags
        )
    }
}
