/*
 * An activity result contract that launches the caller's own intent unchanged and passes the
 * result code and data intent back as an ActivityResult.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

internal class PassThroughIntentContract : ResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
