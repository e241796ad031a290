package com.dorrarex.platform.wrappers.nativecore.logger

import app.core.Logger

/**
 * The wrappers' log: one shared instance that writes to the app's log under the wrapper's tag.
 */
class WrappersLogger private constructor() {

    fun log(tag: String?, text: String) = Logger.log(tag.orEmpty(), text)

    fun d(tag: String?, text: String) = Logger.d(tag.orEmpty(), text)

    fun debug(tag: String?, text: String) = Logger.debug(tag.orEmpty(), text)

    fun error(tag: String?, text: String) = Logger.error(tag.orEmpty(), text)

    companion object {
        private val instance = WrappersLogger()

        @JvmStatic
        fun getInstance(): WrappersLogger = instance

        fun log(tag: String?, text: String) = instance.log(tag, text)
    }
}
