package app.core

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/** The app's persistent logs, kept in files under the app's files directory. */
interface LoggerInteractor {
    val context: Context

    /** Set once the logs are set up; nothing can be exported before. */
    val initialized: AtomicBoolean
}
