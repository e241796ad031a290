/*
 * Composes the auto-activation screen from a model and a modifier when called with a composer and
 * a change mask. It folds the changed and default masks into a dirty mask, then either lets the
 * composer skip or emits a layout node. That node gets a box measure policy anchored at TOP_START,
 * the composer's local map, its key hash and the modifier. After a skip, it stores a fresh copy of
 * itself in the restart scope.
 */
package com.dorrarex.platform.components.myk.auth.activation.autoactivation.ui

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import androidx.compose.ui.b
import app.core.Applier
import app.core.AutoActivationModel
import app.core.BitPacking
import app.core.ComposeUpdater
import app.core.ColorTools
import app.core.ModifierCompanion
import app.core.Modifier2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class AutoActivationScreenLambda(
    private val model: AutoActivationModel,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultFor: Int,
) : Lambda<Unit>(2), Function2<d?, Int, Unit> {

    override fun invoke(d: d?, i: Int) {
        // Bit 1 is always ORed into changed before updating, so a changed of 0 enters as 1.
        val `$changed` = BitPacking.updateChangedFlags(changed or 1)
        val `$default` = defaultFor
        var `$dirty` = `$changed`
        val `$composer` = d as e
        // Opens a group under a fixed key before any parameter is compared.
        `$composer`.a0(1031369366)
        // With default bit 1 set, the model slot gets 6 without a comparison; otherwise, only when
        // changed masked with 14 is 0, g(model) adds 4 if true and 2 if false.
        if (`$default` and 1 != 0) {
            `$dirty` = `$dirty` or 6
        } else if (`$changed` and 14 == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.g(model)) 4 else 2)
        }
        // The modifier slot follows the same scheme: default bit 2 gives 48, else when changed
        // masked with 112 is 0, g(modifier) adds 32 or 16.
        if (`$default` and 2 != 0) {
            `$dirty` = `$dirty` or 48
        } else if (`$changed` and 112 == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.g(modifier)) 32 else 16)
        }
        // Skips only if dirty masked with 91 equals 18 and y() is true; e.g. 2|16 = 18 passes,
        // while 4|16 = 20 masks to 16 and recomposes.
        if (`$dirty` and 91 == 18 && `$composer`.y()) {
            `$composer`.S()
        } else {
            // The companion modifier replaces the stored one only when default bit 2 is set, and
            // w.c is chained after either.
            val modifier = (if (`$default` and 2 != 0) ModifierCompanion.INSTANCE else this.modifier).then(w.c)
            val box = f.e(ColorTools.TOP_START, false)
            val compoundKeyHash = `$composer`.P
            val localMap = `$composer`.m()
            val modifier2 = b.c(`$composer`, modifier)
            val factory = androidx.compose.ui.node.d.b
            // c.b() runs whenever the composer's applier is not an Applier.
            if (`$composer`.a !is Applier<*>) {
                c.b()
            }
            `$composer`.c0()
            // O chooses between creating a node from the factory and reusing the current one.
            if (`$composer`.O) {
                `$composer`.l(factory)
            } else {
                `$composer`.m0()
            }
            u0.b(`$composer`, box, androidx.compose.ui.node.d.f)
            u0.b(`$composer`, localMap, androidx.compose.ui.node.d.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d.g
            // The key hash is written only for a new node or when K() differs from the hash read
            // before the node started.
            if (`$composer`.O || `$composer`.K() != compoundKeyHash) {
                ComposeUpdater.applyCompositeKeyHash(compoundKeyHash, `$composer`, compoundKeyHash, setCompositeKeyHash)
            }
            u0.b(`$composer`, modifier2, androidx.compose.ui.node.d.d)
            throw NullPointerException()
        }
        // Reached only when the group was skipped: schedule the restart with the same arguments
        val restartScope = `$composer`.s()
        // With no restart scope, nothing is scheduled.
        if (restartScope == null) {
            return
        }
        // The copy keeps the model, modifier and default mask but receives the updated changed
        // flags.
        restartScope.d = AutoActivationScreenLambda(model, modifier, `$changed`, defaultFor)
    }
}
