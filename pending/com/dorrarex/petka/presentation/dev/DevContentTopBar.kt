/*
 * Draws the dev screen's top bar below the status bar padding, with one back button placed at
 * CENTER_START whose click calls onBack on the view model. Like the body, it may return early on
 * the changed bits. Otherwise it opens one node and stores the f.e value, the m() value, the key
 * hash and the b.c result on the modifier. It ends with q(true) after the button.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.Applier
import app.core.ColorTools
import app.core.ComposeNodeCompanion
import app.core.ComposeUpdater
import app.core.DevViewModel
import app.core.ModifierCompanion
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.statusBarPadding

class DevContentTopBar(private val viewModel: DevViewModel) : (d?, Int) -> Unit {
    override fun invoke(composer: d?, changed: Int) {
        val composerImpl = composer as e
        // Returns early only when changed and 11 equals 2 and y() is true. For example, changed 2
        // gives 2 and passes, while changed 3 gives 3 and does not.
        if ((changed and 11) == 2 && composerImpl.y()) {
            composerImpl.S()
            return
        }
        // x is applied on top of the statusBarPadding result, so its values 24, 8, 0 and 8 come
        // after that padding in the chain.
        val modifier = androidx.compose.foundation.layout.a.x(
            statusBarPadding(ModifierCompanion.INSTANCE, composer),
            24f,
            8f,
            0.0f,
            8f,
            4
        )
        val model = viewModel
        // f.e takes TOP_START and false; the result is stored under the d.f key below.
        val measurePolicy = f.e(
            ColorTools.TOP_START,
            false
        )
        // Read before c0 so that the K() comparison below sees the hash from before the node
        // starts.
        val currentCompositeKeyHash = composerImpl.P
        val m = composerImpl.m()
        val materialize = androidx.compose.ui.b.c(
            composer,
            modifier
        )
        ComposeNodeCompanion.INSTANCE.javaClass
        val construct = androidx.compose.ui.node.d.b
        if (composerImpl.a_3 !is Applier<*>) {
            androidx.compose.runtime.c.b()
            // Not reached: the call above reports an invalid applier
            throw NullPointerException()
        }
        composerImpl.c0()
        // O picks l(construct) over m0(), the same choice the body makes.
        if (composerImpl.O) {
            composerImpl.l(construct)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, m, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // Store the key hash when inserting or when it changed
        if (composerImpl.O || composerImpl.K() != currentCompositeKeyHash) {
            ComposeUpdater.updateCompositeKeyHash(
                currentCompositeKeyHash,
                composerImpl,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        u0.b(composer, materialize, androidx.compose.ui.node.d.d)
        val boxScope = h.a
        // The button's modifier comes from boxScope.a with CENTER_START, and its click runs
        // DevContentBackAction.
        val action = DevContentBackAction(model)
        BackButton(
            0,
            0,
            composer,
            boxScope.a(
                ModifierCompanion.INSTANCE,
                ColorTools.CENTER_START
            ),
            action
        )
        // q(true) follows the button, so any new top bar content goes above it.
        composerImpl.q(true)
    }
}
