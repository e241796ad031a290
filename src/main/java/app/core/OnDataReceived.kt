/*
 * Data event carrying one string payload, compared by that string.
 */
package app.core

data class OnDataReceived(val data: String) : DataEvent
