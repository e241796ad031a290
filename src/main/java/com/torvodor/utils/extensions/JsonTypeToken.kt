/*
 * Gson TypeToken subclass; @PublishedApi lets public inline functions reference this internal
 * class.
 */
package com.torvodor.utils.extensions

import com.google.gson.reflect.TypeToken

@PublishedApi
internal class JsonTypeToken<T> : TypeToken<T>()
