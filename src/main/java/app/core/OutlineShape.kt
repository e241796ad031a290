package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape as ComposeShape
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class OutlineShape(
    borderThickness: Float = 0.25f,
) : ComposeShape {
  val polygon =
    Polygons.regular(
      numVertices = 6,
      rounding = Rounding(borderThickness, 2),
    )

  var lastPath = Path()

  /** The outline last made for the shape's size (the avatar ring draws it). */
  val path: Path get() = lastPath

  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: ScreenDensity,
  ): Outline {
    val path = polygon.toPath()
    val matrix = Matrix()
    // The width is divided by the y span and the height by the x span because the path is rotated
    // 90 degrees afterwards, which swaps the axes.
    val (minX, minY, maxX, maxY) = polygon.calculateBounds()

    matrix.translate(
      size.width / 2f,
      size.height / 2f,
      0f,
    )

    // Maintain aspect ratio instead of fill bounds
    val scale = kotlin.math.min(size.width / (maxY - minY), size.height / (maxX - minX))

    matrix.scale(
      scale,
      scale,
      1f,
    )

    // Rotate by 90 degrees
    matrix.rotateZ(90f)

    path.transform(matrix)
    // Keeps the most recent path; each call replaces it.
    lastPath = path
    return Outline.Generic(path)
  }
}

/** The avatars' outline: a hexagon with rounded corners, one per composition. */
@Composable
fun rememberOutlineShape(): OutlineShape = remember { OutlineShape() }

/** The corner rounding of a polygon: [radius] of the unit polygon, drawn with [smoothing] (unused). */
class Rounding(val radius: Float, val smoothing: Int)

/** A regular polygon on the unit circle (androidx graphics-shapes is not in the build), corners rounded. */
object Polygons {
  fun regular(numVertices: Int, rounding: Rounding) = RoundedPolygon(
    List(numVertices) { i -> (2 * PI * i / numVertices).let { cos(it).toFloat() to sin(it).toFloat() } }, rounding.radius)
}

class RoundedPolygon(private val vertices: List<Pair<Float, Float>>, private val rounding: Float) {
  /** Each corner is cut [rounding] along its two edges and joined by a curve through the vertex. */
  fun toPath(): Path = Path().apply {
    vertices.indices.forEach { i ->
      val (x, y) = vertices[i]
      val (px, py) = vertices[(i + vertices.size - 1) % vertices.size]
      val (nx, ny) = vertices[(i + 1) % vertices.size]
      if (i == 0) moveTo(x + (px - x) * rounding, y + (py - y) * rounding) else lineTo(x + (px - x) * rounding, y + (py - y) * rounding)
      quadraticTo(x, y, x + (nx - x) * rounding, y + (ny - y) * rounding)
    }
    close()
  }

  /** minX, minY, maxX, maxY of the vertices. */
  fun calculateBounds(): FloatArray =
    floatArrayOf(vertices.minOf { it.first }, vertices.minOf { it.second }, vertices.maxOf { it.first }, vertices.maxOf { it.second })
}
