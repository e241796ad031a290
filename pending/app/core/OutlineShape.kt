package app.core

import androidx.compose.ui.unit.LayoutDirection

class OutlineShape(
    borderThickness: Float = 0.25f,
) : ComposeShape {
  val polygon =
    Polygons.regular(
      numVertices = 6,
      rounding = Rounding(borderThickness, 2),
    )

  var lastPath = androidx.compose.ui.graphics.b.i()

  override fun createOutline(
    size: Long,
    layoutDirection: LayoutDirection,
    density: ScreenDensity,
  ): ShapeOutline {
    val path = WrappedPath(polygon.toPath())
    val matrix = MatrixOps.create()
    // The width is divided by the y span and the height by the x span because the path is rotated
    // 90 degrees afterwards, which swaps the axes.
    val (minX, minY, maxX, maxY) = polygon.calculateBounds()

    MatrixOps.translate(
      Sizes.width(size) / 2f,
      Sizes.height(size) / 2f,
      0f,
      matrix,
    )

    // Maintain aspect ratio instead of fill bounds
    val scale = kotlin.math.min(Sizes.width(size) / (maxY - minY), Sizes.height(size) / (maxX - minX))

    MatrixOps.scale(
      matrix,
      scale,
      scale,
      4,
    )

    // Rotate by 90 degrees
    MatrixOps.rotateZ(90f, matrix)

    path.transform(matrix)
    // Keeps the most recent path; each call replaces it.
    lastPath = path
    return PathOutline(path)
  }
}
