/*
 * Abstract base for license errors; the internal constructor limits subclassing and creation to
 * this module.
 */
package com.dorrarex.platform.components.licensing.domain.models.exceptions

public abstract class LicenseException internal constructor(message: String?) : Exception(message) {

}
