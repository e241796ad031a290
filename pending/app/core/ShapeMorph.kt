/*
 * Pairs up the outlines of two polygons so each piece of one lines up with a piece of the other.
 * Corner features on both shapes are matched by progress, and the end shape is rotated so its
 * outline starts where the start shape's progress 0 maps. Both cubic lists are then walked
 * together and split at shared boundaries, and the results are kept in matchedPairs.
 */
package app.core

import kotlin.math.min

public class ShapeMorph(start: Point2, end: Point2) {
    val matchedPairs: ArrayList<Pair<PathMeasure2, PathMeasure2>>

    init {
        val shapeA0 = PolygonFactory.create(PolygonCenter(start.x, start.y), start)
        var shapeB0 = PolygonFactory.create(PolygonCenter(end.x, end.y), end)

        // Keep only the corner features of each shape
        val cntA = shapeA0.features.filter { it.feature is CornerFeature }
        val cntB = shapeB0.features.filter { it.feature is CornerFeature }

        val (matchedCornersStart, matchedCornersEnd) = if (cntA.size > cntB.size) {
            CubicMatcher.pad(cntB, cntA) to cntB
        } else cntA to CubicMatcher.pad(cntA, cntB)

        // Linear map between the progressions
        val doubleMapper = DoubleMapper(*matchedCornersStart.indices.take(matchedCornersEnd.size).map { index ->
            matchedCornersStart[index].progress to matchedCornersEnd[index].progress
        }.toTypedArray())

        // Get the cut point on P2 to split the cubic
        val cutCurveAt = FloatMapping.map(doubleMapper.xValues, doubleMapper.yValues, 0F)
        // A cut outside 0..1 fails with IllegalArgumentException.
        require(cutCurveAt in 0F..1F) { "Cutting point is expected to be between 0 and 1" }
        // A cut below 1e-4 counts as zero and leaves the end shape unrotated.
        if (cutCurveAt >= 1.0E-4F) {
            val startCubicIndex = shapeB0.cubics.indexOfFirst { c ->
                (cutCurveAt <= c.endT) && (c.startT <= cutCurveAt)
            }
            val cubicToSplit = shapeB0.cubics[startCubicIndex]
            val (c1, c2) = cubicToSplit.split(cutCurveAt)

            // Rotate the end shape so that its outline starts at the cut point
            val outPath = mutableListOf(c2.path)
            // Example: with 4 cubics and startCubicIndex 2, the order is c2, cubic 3, cubic 0,
            // cubic 1, c1.
            for (i in 1 until shapeB0.cubics.size) {
                outPath += shapeB0.cubics[(i + startCubicIndex) % shapeB0.cubics.size].path
            }
            outPath += c1.path

            // Holds one boundary more than there are paths: 0, each rotated cubic end, then 1.
            val outProgress = FloatArrayList(shapeB0.cubics.size + 2)
            for (i in 0 until shapeB0.cubics.size + 2) {
                outProgress.add(
                    when (i) {
                        0 -> 0F
                        shapeB0.cubics.size + 1 -> 1F
                        else -> ProgressMath.positiveModulo(
                            shapeB0.cubics[(startCubicIndex + i - 1) % shapeB0.cubics.size].endT - cutCurveAt,
                            1F
                        )
                    }
                )
            }

            shapeB0 = Polygon(
                shapeB0.id,
                buildList {
                    for (i in shapeB0.features.indices) {
                        // Feature progress shifts back by the cut with wraparound, so 0.1 with a
                        // cut of 0.3 becomes 0.8.
                        this += ProgressableFeature(
                            ProgressMath.positiveModulo(shapeB0.features[i].progress - cutCurveAt, 1F),
                            shapeB0.features[i].feature,
                        )
                    }
                },
                outPath,
                outProgress,
            )
        }

        // Walk both outlines, cutting whichever cubic ends later so that the pieces line up
        val pairs = ArrayList<Pair<PathMeasure2, PathMeasure2>>()
        // An empty shape gives null here, and the loop does not run.
        var ci1 = shapeA0.getOrNull(0)
        var ci2 = shapeB0.getOrNull(0)
        var ci1Index = 1
        var ci2Index = 1

        while (ci1 != null && ci2 != null) {
            // The last cubic ends at exactly 1.
            val b1 = if (ci1Index == shapeA0.size) 1F else ci1.endT
            val b2 = if (ci2Index == shapeB0.size) {
                1F
            } else {
                // Adds the cut back to undo the rotation, then maps the end shape's progress into
                // the start shape's progress space.
                FloatMapping.map(
                    doubleMapper.yValues,
                    doubleMapper.xValues,
                    ProgressMath.positiveModulo(ci2.endT + cutCurveAt, 1F)
                )
            }

            val minb = min(b1, b2)

            // A cubic ending past the shared boundary is split there and its remainder carried
            // into the next step; otherwise it is used whole and the walk moves to the next cubic.
            val (c1, newC1) = if (b1 > minb + 1.0E-6F) {
                ci1.split(minb)
            } else {
                ci1 to shapeA0.getOrNull(ci1Index++)
            }

            val (c2, newC2) = if (b2 > minb + 1.0E-6F) {
                // Maps minb into the end shape's space, then subtracts the cut to get the rotated
                // progress.
                ci2.split(
                    ProgressMath.positiveModulo(
                        FloatMapping.map(doubleMapper.xValues, doubleMapper.yValues, minb) - cutCurveAt,
                        1F
                    )
                )
            } else {
                ci2 to shapeB0.getOrNull(ci2Index++)
            }

            pairs += c1.path to c2.path

            ci1 = newC1
            ci2 = newC2
        }
        // Both walks must run out together, or IllegalArgumentException is thrown.
        require(ci1 == null && ci2 == null) { "Expected both Polygon's Cubic to be fully matched" }
        this.matchedPairs = pairs
    }

}
