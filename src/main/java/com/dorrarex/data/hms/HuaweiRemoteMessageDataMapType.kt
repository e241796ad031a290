/*
 * Gson type token for reading a map from strings to strings.
 */
package com.dorrarex.data.hms

import com.google.gson.reflect.TypeToken

class HuaweiRemoteMessageDataMapType : TypeToken<Map<String, String>>()
