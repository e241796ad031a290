package app.core

import android.content.Context

/** Reads the assets of [context]'s package. */
class AssetsReaderImpl(val context: Context) : AssetsReader
