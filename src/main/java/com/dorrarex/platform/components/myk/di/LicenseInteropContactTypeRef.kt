/*
 * Its type builds the ContactItem key in the license interop factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ContactItem
import app.core.ObjectSerializer

class LicenseInteropContactTypeRef : ObjectSerializer<ContactItem>() {
}
