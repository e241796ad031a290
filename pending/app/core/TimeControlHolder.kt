/*
 * Plain holder for an optional ticket header, optional license info and a time-control wrapper.
 */
package app.core

import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper

class TimeControlHolder(
    val first: TicketHeader?,
    val second: LicenseInfo?,
    val ksnTimeControlWrapper : KsnTimeControlWrapper
)
