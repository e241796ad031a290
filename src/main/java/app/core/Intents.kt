package app.core

import android.content.Context
import android.content.Intent
import com.dorrarex.petka.MainActivity

/**
 * The app's own intents: the main activity's, for the permission prompts' notification.
 */
object Intents {
    fun mainActivityIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
}
