/*
 * Component event whose only payload is a QrConnectData value.
 */
package app.core

data class OnLoginDataRetrieved(val qrConnectData: QrConnectData) : ComponentEvent
