/*
 * Declares alert severity levels with integer codes; fromInt maps a code back to its level,
 * falling back to OK for null or unknown codes.
 */
package com.dorrarex.uikit2.widget.alert

class AlertCardView {

    enum class Status(val value: Int) {
        OK(0),
        INFO(1),
        WARNING(2),
        DANGER(3);

        companion object {
            fun fromInt(value: Int?): Status {
                return values()
                        .firstOrNull { it.value == value }
                        ?: OK
            }
        }
    }
}
