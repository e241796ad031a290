/*
 * Turns QR connect intents into state updates and events. A scanned string is parsed as a URI.
 * When the host matches the expected one and both required query parameters are present, a login
 * event carries them; any other case dismisses the scan.
 */
package app.core

import android.net.Uri
import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStore.ScanState

class QrConnectIntentHandler(
    val qrConnectDataInteractor: Tagged2,
) : BaseStore() {
  override fun handleIntent(intent: Any?) {
    val qrConnectIntent = intent as QrConnectIntent
    Logger.debug(
      QrConnectStoreLogging.TAG,
      "executeIntent() intent = $qrConnectIntent",
    )
    when (
      qrConnectIntent
    ) {
      InitIntent -> {
        sendEvent(InitEvent)
      }

      is OnDataReceived -> {
        // Scanning is stopped before parsing, so a rejected code does not keep the scanner
        // running; DismissIntent later sets it back to Scanning.
        updateState(SetScanStateAction(ScanState.Stopped))
        val data = qrConnectIntent.data
        val qrConnectData =
          runCatching {
            Logger.debug(QrConnectDataLogging.TAG, "getQrConnectData() data = $data")
            val uri = Uri.parse(data)
            val installToken = uri.getQueryParameter("qr_install_token")
            val service = uri.getQueryParameter("svc")
            // The host is compared ignoring case; a missing `svc` or `qr_install_token` parameter
            // rejects the code.
            if ("redirect.vendor.example".equals(uri.host, ignoreCase = true) &&
              service != null && installToken != null
            ) {
              QrConnectData(installToken, service)
            } else {
              null
            }
          }.getOrNull()
        if (qrConnectData != null) {
          sendEvent(OnLoginDataRetrieved(qrConnectData))
        } else {
          sendEvent(DismissEvent)
        }
      }

      DismissIntent -> {
        updateState(SetScanStateAction(ScanState.Scanning))
      }
    }
  }
}
