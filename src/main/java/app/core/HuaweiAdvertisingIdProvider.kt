package app.core

import android.content.Context

/** Holds the context for the Huawei (HMS) advertising id lookup. */
interface HuaweiAdvertisingIdProvider {
    val context: Context
}
