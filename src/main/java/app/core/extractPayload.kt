package app.core

import android.bluetooth.le.ScanResult

/** The tag's advertised record (the hash the servers know it by), or null when the result is not a tag's. */
fun ScanResult.extractPayload(): ByteArray? = ScanRecordReader.readAdvRecord(this)
