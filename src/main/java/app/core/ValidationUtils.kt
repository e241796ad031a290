package app.core

import android.util.Patterns

/** Checks of what the user typed. */
object ValidationUtils {
    /** Whether [email] is an email address. */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
