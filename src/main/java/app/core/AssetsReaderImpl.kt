package app.core

import android.content.Context

/** Reads the app's assets through the application context. */
class AssetsReaderImpl(val context: Context) : AssetsReader
