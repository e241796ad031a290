/*
 * Adapts one of four sink types to OutputStream, with kind choosing how target is cast: 0 is
 * FileOutputStream, 1 is DataOutput, 2 is ByteBuffer, and any other value is Buffer2. The
 * secondary constructors fix kind at 0 or 3. The primary one must get a target that matches kind,
 * or each call fails with ClassCastException.
 */
package app.core

import java.io.DataOutput
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * OutputStream that forwards writes to a [FileOutputStream], a [DataOutput], a [ByteBuffer]
 * or a [Buffer2], selected by [kind].
 */
class SwitchingOutputStream(private val target: Any, private val kind: Int) : OutputStream() {
  constructor(fileOutputStream: FileOutputStream): this(fileOutputStream as Any, 0)
  constructor(ok: Buffer2) : this(ok as Any, 3)

  override fun write(b: Int) {
    when (kind) {
      0 -> (target as FileOutputStream).write(b)
      1 -> (target as DataOutput).write(b)
      2 -> (target as ByteBuffer).put(b.toByte())
      else -> (target as Buffer2).writeByte(b)
    }
  }

  /**
   * Kinds 2 and 3 fall back to OutputStream, which passes the whole array to the three-argument
   * write below.
   */
  override fun write(b: ByteArray) {
    when (kind) {
      0 -> (target as FileOutputStream).write(b)
      1 -> (target as DataOutput).write(b, 0, b.size)
      else -> super.write(b)
    }
  }

  override fun write(b: ByteArray, off: Int, len: Int) {
    when (kind) {
      0 -> (target as FileOutputStream).write(b, off, len)
      1 -> (target as DataOutput).write(b, off, len)
      2 -> (target as ByteBuffer).put(b, off, len)
      else -> (target as Buffer2).writeBytes(off, b, len)
    }
  }


  /**
   * Kinds 0 and 3 do not close the underlying target.
   */
  override fun close() {
    when (kind) {
      0 -> {}
      3 -> {}
      else -> super.close()
    }
  }

  override fun flush() {
    when (kind) {
      0 -> (target as FileOutputStream).flush()
      3 -> {}
      else -> super.flush()
    }
  }

  override fun toString(): String {
    return when (kind) {
      3 -> {
        (target as Buffer2).toString() + ".outputStream()"
      }
      else -> super.toString()
    }
  }
}
