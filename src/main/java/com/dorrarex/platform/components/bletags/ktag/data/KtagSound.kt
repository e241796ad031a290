/*
 * Names the tag sounds and pairs each with a distinct integer code; no constant uses 0x03.
 */
package com.dorrarex.platform.components.bletags.ktag.data

enum class KtagSound(val code: Int) {
    InRange (0x01),
    OutOfRange (0x02),
    CameraTrigger (0x04),
    SearchingContinuous (0x05),
    FindConnected (0x06),
    FindDisconnected (0x07),
    PairSuccess (0x08),
}
