/*
 * Returns sign-in providers as pairs of a provider and a Boolean flag, kept in a private
 * preferences file. Preselected providers from settings bypass the service. Otherwise the service
 * is asked at most once per providersRequestInterval, judged by a stored timestamp. Every path
 * ends by reading the cache, so results always follow ProviderList.all order.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import android.content.Context
import android.content.SharedPreferences
import app.core.AuthUisLogTags
import app.core.AuthUisRepository
import app.core.AuthUisService
import app.core.Logger2
import app.core.ProviderList
import app.core.ProvidersFailure
import app.core.ProvidersSuccess
import app.core.WebSsoSettings
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType.AccountPortal

internal class AuthUisRepositoryImpl(
    val authUisService: AuthUisService,
    private val webSsoSettings: WebSsoSettings,
    context: Context,
) : AuthUisRepository {
    private val sharedPreferences by lazy {
        context.getSharedPreferences("available_providers_prefs", Context.MODE_PRIVATE)
    }

    private val preferences: SharedPreferences
        get() = sharedPreferences

    /**
     * Keeps only the ProviderList.all entries whose key is stored, so output follows that list's
     * order and drops providers outside it.
     */
    private fun getCachedProviders() =
        ProviderList.all.mapNotNull { provider ->
            preferences.takeIf { it.contains(provider.providerName) }
                ?.run {
                    provider to getBoolean(provider.providerName, false)
                }
        }

    /**
     * Removing every known key first makes the stored set match the given list, and the last flag
     * wins on duplicates. The apply call updates memory at once, so the next read sees it.
     */
    private fun cacheProviders(
        providers: List<Pair<AccountPortal, Boolean>>,
    ) {
        val editor = preferences.edit()
        ProviderList.all.forEach { provider ->
            editor.remove(provider.providerName)
        }

        providers.forEach { (provider, isRegisteredByEmail) ->
            editor.putBoolean(provider.providerName, isRegisteredByEmail)
        }
        editor.apply()
    }

    suspend fun requestAvailableProviders(): List<Pair<AccountPortal, Boolean>> {
        val currentTimestamp = System.currentTimeMillis()

        webSsoSettings.preselectedProviders?.let {
            Logger2.d(AuthUisLogTags.TAG, "Use preselected providers $it")
            cacheProviders(it)

            return getCachedProviders()
        }

        // A missing timestamp reads as -1, so the first call always requests. For example, with an
        // interval of 3,600,000, a last success at 1,000,000 and now at 2,000,000, the difference
        // is 1,000,000, which is not greater, so the cache answers.
        return if (currentTimestamp - preferences.getLong("current_timestamp_key", -1) >
            webSsoSettings.providersRequestInterval.inWholeMilliseconds
        ) {
            // More than providersRequestInterval ms elapsed since the last request
            Logger2.d(AuthUisLogTags.TAG, "Request providers")
            val result = when (val response = (authUisService as AuthUisServiceImpl).getAvailableProviders()) {
                is ProvidersSuccess -> {
                    Logger2.d(AuthUisLogTags.TAG, "Request providers succeed, save new value: ${response.providers}")
                    preferences.edit().putLong("current_timestamp_key", currentTimestamp).apply()

                    response.providers
                }
                is ProvidersFailure -> {
                    // The timestamp is left unchanged, so the next call requests again, and
                    // caching the empty list clears the stored providers.
                    Logger2.d(AuthUisLogTags.TAG, "Request providers failed, return empty list")
                    emptyList<Pair<AccountPortal, Boolean>>()
                }
            }

            cacheProviders(result)
            getCachedProviders()
        } else {
            Logger2.d(AuthUisLogTags.TAG, "Get providers from cache: ${getCachedProviders()}")
            getCachedProviders()
        }
    }
}
