// Stand-in for HMS ScanKit (not served by any registry): the members this app calls, plain.
package com.huawei.hms.ml.scan

/** One code found in a camera frame: its text and format. */
class HmsScan(val originalValue: String, val scanType: Int)

object HmsScanBase {
    const val QRCODE_SCAN_TYPE = 1
}
