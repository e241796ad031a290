/*
 * Caches a matrix filled by block, together with its inverse, and recomputes both lazily after
 * invalidate. getInverse refreshes the matrix first. A failed inversion is remembered, so
 * getInverse returns null until the next invalidate.
 */
package app.core

import android.graphics.Matrix

class MatrixCache(val block: (Any?, Matrix) -> Unit) {
	var matrixBuffer: Matrix? = null
	var lastMatrix: Matrix? = null
	var matrixValues: FloatArray? = null
	var inverseValues: FloatArray? = null
	var matrixDirty = true
	var inverseDirty = true
	var inverseValid = true

	fun getInverse(target: Any?): FloatArray? {
		val inverse = inverseValues ?: createMatrixValues().also { inverseValues = it }
		if (inverseDirty) {
			val matrix = getMatrixValues(target)
			val ok = invertMatrix(matrix, inverse)
			inverseValid = ok
			inverseDirty = false
		}
		return if (inverseValid) inverse else null
	}

	fun getMatrixValues(target: Any?): FloatArray {
		val values = matrixValues ?: createMatrixValues().also { matrixValues = it }
		if (matrixDirty) {
			val buffer = matrixBuffer ?: Matrix().also { matrixBuffer = it }
			block(target, buffer)
			val last = lastMatrix
			// If block produced the same matrix as last time, the values keep their earlier copy.
			// Otherwise the two Matrix objects swap, and the old one becomes the next scratch
			// buffer.
			if (last == null || buffer != last) {
				copyMatrixValues(buffer, values)
				matrixBuffer = last
				lastMatrix = buffer
			}
			matrixDirty = false
		}
		return values
	}

	fun invalidate() {
		matrixDirty = true
		inverseDirty = true
	}
}
