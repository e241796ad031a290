/*
 * Declares a command handler on a NativeContext subclass for each remote command kind: alarm, GPS
 * find, mugshot capture and upload, data wipe, bases update, and the AvProtection and
 * PrivacyProtection switches. Each handler is private and marked @Keep, so shrinking keeps it
 * under its name for lookup by reflection or JNI. Each handler takes a nullable command id as its
 * first argument.
 */
package com.dorrarex.platform.wrappers.myk.core.command

import androidx.annotation.Keep

import com.dorrarex.platform.wrappers.NativeContext

class MykCommandWrapper : NativeContext() {

  @Keep
  private fun onAlarmCommand(id: String?, userMessage: String?) {
    throw NullPointerException()
  }

  @Keep
  private fun onAvProtectionSwitchCommand(id: String?, turnOn: Boolean) {
    throw NullPointerException()
  }

  @Keep
  private fun onGpsFindCommand(id: String?, userMessage: String?) {
    throw NullPointerException()
  }

  @Keep
  private fun onPrivacyProtectionSwitchCommand(id: String?, turnOn: Boolean) {
    throw NullPointerException()
  }

  @Keep
  private fun onUpdateBasesCommand(id: String?) {
    throw NullPointerException()
  }

  /**
   * Besides the id and message, this takes a count, a storage URI and three nullable credential
   * strings.
   */
  @Keep
  private fun onMugShotCommand(
    id: String?,
    userMessage: String?,
    count: Int,
    storageUri: String?,
    accessKeyId: String?,
    secretAccessKey: String?,
    sessionToken: String?,
  ) {
    throw NullPointerException()
  }

  @Keep
  private fun onWipeDataCommand(id: String?, wipeAll: Boolean) {
    throw NullPointerException()
  }

  /**
   * This is the only handler that takes a non-null array: the upload URIs.
   */
  @Keep
  private fun onMugshotUploadCommand(
    id: String?,
    userMessage: String?,
    uploadUris: Array<String>
  ) {
    throw NullPointerException()
  }
}
