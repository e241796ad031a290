/*
 * Callback with three outcome hooks (success, error and cancel), none of which receives any data.
 */
package app.core

internal interface ResultCallback4 {

    fun onSuccess()

    fun onError()

    fun onCancel()
}
