/*
 * Application setup holding the application context and a shared initialization flag that starts
 * false.
 */
package app.core

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

internal class ApplicationSetup(
  private val applicationContext: Context,
  buildProperties: BuildProperties,
) : ApplicationSetupContract {

  /**
   * AtomicBoolean lets concurrent callers read and flip the flag without extra locking.
   */
  override val initialized = AtomicBoolean(false)

  override val context: Context
    get() = applicationContext

}
