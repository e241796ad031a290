package app.core

import android.content.Context

/** The Huawei advertising id lookup's context; [invalidIdRegex] matches the ids HMS gives when ad tracking is limited. */
internal class HuaweiAdvertisingIdProviderImpl(
    override val context: Context,
) : HuaweiAdvertisingIdProvider {
    companion object {
        /** An id made only of zeros and dashes carries no identity. */
        val invalidIdRegex = Regex("[0-]+")
    }
}
