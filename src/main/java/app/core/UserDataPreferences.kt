package app.core

import android.location.Location

/**
 * The user's own data kept on the phone in the encrypted store.
 */
interface UserDataPreferences {
    fun getLastLocation(): Location?

    fun saveOwnerData(data: OwnerContactInfo?)

    /** The owner's contacts as last saved, null when none. */
    var ownerContactInfo: OwnerContactInfo?
}
