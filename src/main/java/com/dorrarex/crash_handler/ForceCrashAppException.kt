package com.dorrarex.crash_handler

/** A crash the app causes on purpose: the error handlers rethrow it (or a throwable it caused) instead of recording it. */
class ForceCrashAppException(message: String? = null) : RuntimeException(message)
