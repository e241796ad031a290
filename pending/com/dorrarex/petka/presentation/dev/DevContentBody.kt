/*
 * Draws the body of the dev screen inside the padding it receives. It first checks the changed
 * bits and may return early. Otherwise it builds a padded modifier and opens a node through c0 and
 * then l or m0. It stores three values and the key hash with u0.b and ComposeUpdater, then emits
 * DevStorageContent and a button labelled "Throw runtime exception" that runs
 * DevContentThrowExceptionAction. Everything the body emits is called between the node setup and
 * the closing q(true).
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.Applier
import app.core.BoxScope2
import app.core.ColorTools
import app.core.ComposeNodeCompanion
import app.core.ComposeUpdater
import app.core.DevViewModel
import app.core.LayoutUtils
import app.core.ModifierCompanion
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryM

class DevContentBody(private val viewModel: DevViewModel) : (BoxScope2, d?, Int) -> Unit {
    override fun invoke(
        innerPadding: BoxScope2,
        composer: d?,
        changed: Int
    ) {
        var changed2 = changed
        // innerPadding is checked only when the bits in 14 are all clear. For example, changed 0
        // becomes 4 if g(innerPadding) is true, or 2 if it is false.
        if ((changed and 14) == 0) {
            changed2 = changed or (if ((composer as e).g(innerPadding)) 4 else 2)
        }
        // The early exit needs the masked bits to equal exactly 18. For example, changed 16 with g
        // false gives 18, and 18 and 91 is 18, so y() then decides whether S() is called and the
        // method returns.
        if ((changed2 and 91) == 18) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // innerPadding goes in through s first, and u with 24 and 24 is applied to that result.
        val modifier = androidx.compose.foundation.layout.a.u(
            androidx.compose.foundation.layout.a.s(
                ModifierCompanion.INSTANCE,
                innerPadding
            ),
            24f,
            24f
        )
        val model = viewModel
        val q = androidx.compose.foundation.layout.c.c;
        val j = modifier;
        // q and CENTER_HORIZONTALLY are combined here with the composer. The result is stored
        // later under the d.f key.
        val rememberPaddingValues = LayoutUtils.rememberPaddingValues(
            q,
            ColorTools.CENTER_HORIZONTALLY,
            composer,
            0
        );
        val composerImpl2 = composer as e
        // Read before the node is opened, so the check against K() below compares with the hash
        // from before c0.
        val currentCompositeKeyHash = composerImpl2.P
        val m = composerImpl2.m()
        val materialize = androidx.compose.ui.b.c(
            composer,
            j
        )
        ComposeNodeCompanion.INSTANCE.javaClass
        val construct = androidx.compose.ui.node.d.b
        if (composerImpl2.a_3 !is Applier<*>) {
            androidx.compose.runtime.c.b()
            // Not reached: the call above reports an invalid applier
            throw NullPointerException()
        }
        composerImpl2.c0()
        // O picks between l(construct) and m0(), so construct is used only on the O branch.
        if (composerImpl2.O) {
            composerImpl2.l(construct)
        } else {
            composerImpl2.m0()
        }
        u0.b(composer, rememberPaddingValues, androidx.compose.ui.node.d.f)
        u0.b(composer, m, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // Store the key hash when inserting or when it changed
        if (composerImpl2.O || composerImpl2.K() != currentCompositeKeyHash) {
            ComposeUpdater.updateCompositeKeyHash(
                currentCompositeKeyHash,
                composerImpl2,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        u0.b(composer, materialize, androidx.compose.ui.node.d.d)
        // The storage section gets the same view model and a null modifier.
        DevStorageContent(model, null, composer, 0, 2)
        // Of the four values passed to x, only the second is nonzero, 16.
        val modifier2 = androidx.compose.foundation.layout.a.x(
            ModifierCompanion.INSTANCE,
            0.0f,
            16f,
            0.0f,
            0.0f,
            13
        )
        val action = DevContentThrowExceptionAction(model)
        // The click runs DevContentThrowExceptionAction, which calls throwRuntimeException on the
        // view model.
        kasperskyButtonMainPrimaryM(
            12582960,
            124,
            composer,
            modifier2,
            null,
            null,
            null,
            "Throw runtime exception",
            action,
            false,
            false
        )
        // q(true) comes after all content, so anything added to this body must go above it.
        composerImpl2.q(true)
    }
}
