/*
 * Serializable arguments for picking a provider: a token, the chosen provider type encoded by a
 * contextual serializer, and an optional preselected region that defaults to null.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ProviderSelectionArgs(
    val uisToken: String,
    @Contextual val selectedProviderType: ProviderType,
    val preselectedRegion: Region2? = null,
) {
    override fun toString(): String =
        "Args(uisToken=$uisToken, selectedProviderType=$selectedProviderType, preselectedRegion=$preselectedRegion)"
}
