/*
 * Runtime exception reporting that an activity source is not registered.
 */
package com.torvodor.utils

internal class FailedToProperlyRestoreLocale :
        RuntimeException("Activity source is not registered")
