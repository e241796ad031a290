/*
 * Takes the point at a path position, measures its angle about the center's friction and
 * coefficient coordinates, and returns the absolute gap between that angle (less startAngle,
 * wrapped by positiveModulo) and targetRadius.
 */
package app.core

class ArcDistanceCalculator(
  val pathMeasure: PathMeasure,
  val center: FlingDecay,
  val startAngle: Float,
  val targetRadius: Float
) {
  fun distanceFromArc(position: Float): Float {
    val point = pathMeasure.offsetAt(position)
    val angle = AngleMath.angleOf(EmptyArrays.offsetX(point) - center.friction, EmptyArrays.offsetY(point) - center.coefficient)
    return Math.abs(AngleMath.positiveModulo(angle - startAngle, AngleMath.ANGLE_PERIOD) - targetRadius)
  }
}
