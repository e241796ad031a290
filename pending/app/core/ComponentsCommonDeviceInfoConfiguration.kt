package app.core

import java.io.File

/**
 * preselectedHardwareIdSHA256 may be null; the other two values are required.
 */
data class ComponentsCommonDeviceInfoConfiguration(
    val workDirectory: File,
    val coroutineScope: lj1,
    val preselectedHardwareIdSHA256: String?
)
