/*
 * Its type builds the MarkerInterface4 key in the license interop factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MarkerInterface4
import app.core.ObjectSerializer

class LicenseInteropMarkerTypeRef : ObjectSerializer<MarkerInterface4>() {
}
