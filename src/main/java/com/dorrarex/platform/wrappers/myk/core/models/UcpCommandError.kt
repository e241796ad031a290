/*
 * Error codes for remote commands, each carrying a distinct integer from 1 to 14. Blank lines
 * group the general errors, then the photo, wipe and device-finding failures.
 */
package com.dorrarex.platform.wrappers.myk.core.models

enum class UcpCommandError(val error: Int) {
    UnknownError(1),
    ErrorLicenseExpired(2),
    ErrorFeatureIsOff(3),
    ErrorCommandAlreadyInProgress(4),
    ErrorCommandNoAdministrativePrivileges(5),

    ErrorMakingPhoto(6),
    ErrorMakingPhotoNoFrontCameraExists(7),
    ErrorMakingPhotoCantTurnOnFrontCamera(8),
    ErrorMakingPhotoUploadFailed(9),

    ErrorWipingData(10),
    ErrorWipingDataNotSupported(11),

    ErrorFindingDevice(12),
    ErrorFindingDeviceCantGetGpsCoords(13),
    ErrorFindingDeviceNoGpsModule(14)
}
