/*
 * Implements several unrelated interfaces in one class, with helperType choosing behaviour where
 * it varies. Crypto lookup returns a KeyFactory for type 25 and a MessageDigest otherwise. Module
 * version comparison has separate rules for 14, 15 and the rest. Tab indicator bounds are computed
 * by interpolating between two tabs' rectangles. The class also parses report-collection settings
 * from JSON with defaults, copies byte ranges and passes a WorkSpec SQL update to the database;
 * the remaining callbacks do nothing.
 */
package app.core

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.google.android.material.tabs.TabLayout
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import org.json.JSONObject

open class TabIndicatorHelper(var helperType: Int) :
    ByteRangeCopier,
    ModuleVersionPolicy,
    CryptoEngineFactory,
    CompletionCallback,
    EventSink,
    DatabaseMigration,
    SettingsParser {

    /**
     * The secondary constructors fix helperType at 24, 27 or 28 and ignore their arguments.
     */
    constructor() : this(24)

    constructor(marker: Any?) : this(27)

    constructor(combiner: HashCombiner) : this(28)

    /**
     * Uses the provider-specific lookup only when provider is non-null; an unknown algorithm name
     * throws NoSuchAlgorithmException.
     */
    final override fun getCryptoInstance(name: String, provider: Provider?): Any {
        return when (helperType) {
            25 -> if (provider == null) KeyFactory.getInstance(name)
            else KeyFactory.getInstance(name, provider)
            else -> if (provider == null) MessageDigest.getInstance(name)
            else MessageDigest.getInstance(name, provider)
        }
    }

    companion object {
        @JvmStatic
        fun getTabRect(tabLayout: TabLayout, tabView: View?): RectF {
            if (tabView == null) {
                return RectF()
            }

            if (!tabLayout.u && tabView is TabItemView) {
                val tab = tabView as TabItemView
                val contentWidth = tab.contentWidth()
                val contentHeight = tab.contentHeight()

                val minWidth = dpToPx(24, tabView.context).toInt()
                // Content narrower than 24dp is widened to it. For example, at density 2 a 20px
                // content becomes 48px, so a view spanning 100 to 300 gives a left of 176 and a
                // right of 224.
                val contentWidthOrMin = if (contentWidth < minWidth) minWidth else contentWidth

                val viewLeft = tabView.left
                val viewRight = tabView.right
                val centerX = (viewLeft + viewRight) / 2
                val centerY = (tabView.top + tabView.bottom) / 2

                val halfContentWidth = contentWidthOrMin / 2

                return RectF(
                    (centerX - halfContentWidth).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (centerX + halfContentWidth).toFloat(),
                    (centerY + contentHeight / 2).toFloat(),
                )
            }

            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat(),
            )
        }
    }

    final override fun getName(): String? = null

    /**
     * Moves only the cursor's left and right edges, each interpolated between the two tab rects by
     * progress; top and bottom are kept. Rect edges are truncated to ints before interpolation.
     */
    open fun updateIndicatorBounds(
        layout: TabLayout,
        startView: View?,
        targetView: View?,
        progress: Float,
        cursor: Drawable,
    ) {
        val startRect = getTabRect(layout, startView)
        val targetRect = getTabRect(layout, targetView)

        val left = LerpUtils.lerp(progress, startRect.left.toInt(), targetRect.left.toInt())
        val right = LerpUtils.lerp(progress, startRect.right.toInt(), targetRect.right.toInt())

        cursor.setBounds(left, cursor.bounds.top, right, cursor.bounds.bottom)
    }

    final override fun onComplete() {}

    final override fun onEvent(value: Long, text: String) {}

    /**
     * Returns a new array of length bytes copied from offset; an out-of-range offset or length
     * throws.
     */
    final override fun copyFrom(src: ByteArray, offset: Int, length: Int): ByteArray {
        val result = ByteArray(length)
        System.arraycopy(src, offset, result, 0, length)
        return result
    }

    final override fun migrate(db: FrameworkSQLiteDatabase) {
        // The SQL sets last_enqueue_time to -1 in every WorkSpec row where it is 0.
        db.p("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    /**
     * selection is 1 when the remote version is chosen, -1 for local and 0 when neither applies.
     */
    final override fun compareVersions(
        context: Context,
        packageName: String,
        params: ModuleVersions,
    ): ModuleSelection {
        val result = ModuleSelection()

        return when (helperType) {
            // Remote wins whenever it is nonzero, and local is queried only when remote is 0. If
            // both are 0, selection keeps the default of ModuleSelection.
            14 -> {
                result.remoteVersion = params.getRemoteVersion(context, packageName, true)

                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = params.getLocalVersion(context, packageName)

                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
                result
            }

            // Both versions are read, and local wins ties: with local 3 and remote 3, selection is
            // -1.
            15 -> {
                result.localVersion = params.getLocalVersion(context, packageName)
                result.remoteVersion = params.getRemoteVersion(context, packageName, true)

                result.selection = when {
                    result.localVersion == 0 && result.remoteVersion == 0 -> 0
                    result.localVersion >= result.remoteVersion -> -1
                    else -> 1
                }
                result
            }

            else -> {
                // Local is read first, and remote is queried with false when a local version
                // exists. Remote wins ties: with local 3 and remote 3, selection is 1.
                result.localVersion = params.getLocalVersion(context, packageName)

                if (result.localVersion != 0) {
                    result.remoteVersion =
                        params.getRemoteVersion(
                            context,
                            packageName,
                            false,
                        )
                } else {
                    result.remoteVersion = params.getRemoteVersion(context, packageName, true)
                }

                result.selection = when {
                    result.localVersion == 0 && result.remoteVersion == 0 -> 0
                    result.remoteVersion >= result.localVersion -> 1
                    else -> -1
                }
                result
            }
        }
    }

    /**
     * Optional fields fall back to defaults, but features is required, and getJSONObject throws
     * JSONException if it is absent; handler is not read.
     */
    final override fun parseSettings(handler: MultiModeHandler, o: JSONObject): SettingsData {
        val settingsVersion = o.optInt("settings_version", 0)
        val cachedDuration = o.optInt("cache_duration", 3600)
        val lesserRateDenominator = o.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val greaterRateNumerator = o.optDouble("on_demand_backoff_base", 1.2)
        val greaterRateDenominator = o.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Parse session feature settings
        val sessionFeatures =
            if (o.has("session")) {
                val sessionJson = o.getJSONObject("session")
                val maxCustomEvents = sessionJson.optInt("max_custom_exception_events", 8)
                SessionData(maxCustomEvents, 4)
            } else {
                // No session object: defaults from an empty JSON object
                val json = JSONObject()
                val maxCustomEvents = json.optInt("max_custom_exception_events", 8)
                SessionData(maxCustomEvents, 4)
            }

        // Parse feature flags
        val featuresJson = o.getJSONObject("features")

        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)

        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)

        val expiresAtMs =
            if (o.has("expires_at")) {
                // expires_at takes priority over cache_duration; a non-numeric value yields 0 from
                // optLong.
                o.optLong("expires_at")
            } else {
                // With the default of 3600 seconds, expiry is now plus 3,600,000 ms.
                cachedDuration.toLong() * 1000L + System.currentTimeMillis()
            }

        return SettingsData(
            expiresAtMs,
            sessionFeatures,
            featureFlags,
            lesserRateDenominator,
            greaterRateNumerator,
            greaterRateDenominator,
        )
    }
}
