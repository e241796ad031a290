/*
 * Gson type token for reading a map from strings to integers.
 */
package com.dorrarex.data.preferences.migration

import com.google.gson.reflect.TypeToken

class VersionMapType : TypeToken<Map<String, Int>>()
