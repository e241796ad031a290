/*
 * A single class fills three roles: it parses a JSON number into a scaled, rounded Int, computes
 * window metrics from the current bounds and density, and supplies a long flag. The companion
 * exposes one separate instance for each role.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import com.airbnb.lottie.parser.moshi.JsonReader

public class ParserAndMetricsProvider : JsonValueParser<Int>, WindowMetricsProvider, FlagSupplier<Long> {

    override fun parse(reader: JsonReader, scale: Float): Int {
        // Math.round on a float rounds half up, so reading 1.5 with scale 3 gives 4.5, which
        // becomes 5.
        return Math.round(JsonNumbers.readFloat(reader) * scale)
    }

    override fun computeWindowMetrics(
        context: Context,
        densityCompatHelper: DensityCompatHelper,
    ): WindowMetricsWrapper {
        val rect: Rect = BoundsCalculator.getInstance().computeCurrentBounds(context)
        val bounds = WindowBounds(rect)
        val density = densityCompatHelper.density(context)
        return WindowMetricsWrapper(bounds, density)
    }

    override fun zza(): Long {
        // The supplied flags object is only checked, the value is read from the static flag
        com.google.android.gms.internal.measurement.o0.b.zza() as MeasurementFlags
        return MeasurementFlags.longFlag.get() as Long
    }

    public companion object {
        @JvmField
        public val parser: ParserAndMetricsProvider = ParserAndMetricsProvider()

        @JvmField
        public val metricsProvider: ParserAndMetricsProvider = ParserAndMetricsProvider()

        @JvmField
        public val flagSupplier: ParserAndMetricsProvider = ParserAndMetricsProvider()
    }
}
