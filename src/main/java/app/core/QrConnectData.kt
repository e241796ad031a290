/*
 * Holds a token and an svc string, compared field by field as a data class.
 */
package app.core

data class QrConnectData(
    val token: String,
    val svc: String,
)
