package app.core

import androidx.annotation.StringRes

/** The wizard configuration's placeholder texts: the default KPC, product and SaaS names and the KPC address. */
data class PlaceholderStrings(
    @StringRes val kpcName: Int,
    @StringRes val productName: Int,
    @StringRes val saasName: Int,
    @StringRes val kpcUrl: Int,
)
