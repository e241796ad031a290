/*
 * A Unit-to-Unit result contract in which both createIntent and parseResult throw
 * NullPointerException whenever they are called.
 */
package app.core

import android.content.Context
import android.content.Intent

class UnitResultContract : ResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        throw NullPointerException()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Unit {
        throw NullPointerException()
    }
}
