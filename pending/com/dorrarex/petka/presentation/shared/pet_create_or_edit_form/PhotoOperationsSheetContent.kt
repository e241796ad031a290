package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.u0
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.navigationBarPadding
import app.core.Alignments
import app.core.CompositionUtils
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.tz0
import app.core.ys

/**
 * Sheet body: a column with pick and take items, plus the delete item only when showDeletePhoto is
 * true.
 */
internal class PhotoOperationsSheetContent(
    private val onPickPhoto: () -> Unit,
    private val onTakePhoto: () -> Unit,
    private val showDeletePhoto: Boolean,
    private val onDeletePhoto: () -> Unit
) : Function3<tz0, androidx.compose.runtime.d?, Int, Unit> {
    override fun invoke(sheetScope: tz0, composer: androidx.compose.runtime.d?, changed: Int) {
        // When the changed flags show nothing new and the composer can skip, the earlier output is
        // kept and nothing is emitted.
        if ((changed and 0x51) == 0x10) {
            val skippingComposer = composer as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val columnModifier = ModifierCompanion.INSTANCE.navigationBarPadding(composer)

        // Emits the column node: measure policy, composition locals and modifier
        val measurePolicy =
            LayoutUtils.columnMeasurePolicy(androidx.compose.foundation.layout.c.c, Alignments.start, composer, 0)
        val composerImpl = composer as androidx.compose.runtime.e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.b.c(composer, columnModifier)
        val constructor = androidx.compose.ui.node.d.b
        if (composerImpl.a_3 !is ys) {
            // Never returns
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        // When composerImpl.O is set, a new node is built from constructor; otherwise the existing
        // node is reused.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written only for a new node or when it differs.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            CompositionUtils.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)

        PhotoOperationsDialogItem(
            icon = R.drawable.ic_photo_op_pick,
            title = R.string.photo_operations_pick,
            changed = 0,
            default = 1,
            composer = composer,
            modifier = null,
            onClick = onPickPhoto
        )
        PhotoOperationsDialogItem(
            icon = R.drawable.ic_photo_op_take,
            title = R.string.photo_operations_take,
            changed = 0,
            default = 1,
            composer = composer,
            modifier = null,
            onClick = onTakePhoto
        )
        // The optional delete item sits in its own group, which the q(false) call below closes.
        composerImpl.Z(-132278520)
        if (showDeletePhoto) {
            PhotoOperationsDialogItem(
                icon = R.drawable.icv_trash,
                title = R.string.photo_operations_delete,
                changed = 0,
                default = 1,
                composer = composer,
                modifier = null,
                onClick = onDeletePhoto
            )
        }
        composerImpl.q(false)
        // Closes the column node opened above.
        composerImpl.q(true)
    }
}
