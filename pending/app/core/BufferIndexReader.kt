/*
 * Builds a table of offsets from the values that a() returns on an fq7 opened at the given path.
 * The count is one more than the first value. Entry 0 is count times Integer.BYTES, and each later
 * entry is the previous entry plus the next value. For example, if a() yields 2, then 5 and 7, the
 * table holds 12, 17 and 24.
 */
package app.core

import java.io.File
import java.util.LinkedHashMap

class BufferIndexReader(
        file: org.jetbrains.kotlin.konan.file.a
) {
    init {
        fq7(File(file.a.toString())).run {
            LinkedHashMap<Any, Any>()
            val data = b()
            b = 0
            data.position(0)
            val offsetsCount = a() + 1
            IntArray(offsetsCount).also { fsize_offsets ->

                fsize_offsets[0] = offsetsCount * Integer.BYTES
                fsize_offsets.indices.asSequence().drop(1).fold(0) { offset_index, global_offset_index ->
                    fsize_offsets[global_offset_index] =
                        fsize_offsets[offset_index] + a()

                    offset_index + 1
                }
            }
        }
    }

}
