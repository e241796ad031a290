/*
 * Reads and writes object fields through a MemoryAccessor built on sun.misc.Unsafe, sending each
 * byte access to UnsafeMemory's big- or little-endian reader or writer by its IS_BIG_ENDIAN flag.
 * Wider types rest on narrower ones: doubles and floats pass through getLong/putLong and
 * getInt/putInt as raw bit patterns, and booleans are single bytes. Both variant values take
 * identical paths in every method here, and the address-based overloads copyMemory, getByte(long)
 * and getLong(long) throw UnsupportedOperationException for either variant.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final void copyMemory(long address, byte[] target, long length) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        switch (this.variant) {
            case 0:
                // Any nonzero byte reads as true, so a stored 2 or -1 gives true just as 1 does;
                // only 0 gives false.
                return UnsafeMemory.IS_BIG_ENDIAN ? UnsafeMemory.getByteBigEndian(obj, offset) != 0 : UnsafeMemory.getByteLittleEndian(obj, offset) != 0;
            default:
                return UnsafeMemory.IS_BIG_ENDIAN ? UnsafeMemory.getByteBigEndian(obj, offset) != 0 : UnsafeMemory.getByteLittleEndian(obj, offset) != 0;
        }
    }

    @Override
    public final byte getByte(long address) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final byte getByte(Object obj, long offset) {
        switch (this.variant) {
            case 0:
                return UnsafeMemory.IS_BIG_ENDIAN ? UnsafeMemory.getByteBigEndian(obj, offset) : UnsafeMemory.getByteLittleEndian(obj, offset);
            default:
                return UnsafeMemory.IS_BIG_ENDIAN ? UnsafeMemory.getByteBigEndian(obj, offset) : UnsafeMemory.getByteLittleEndian(obj, offset);
        }
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        switch (this.variant) {
            case 0:
                // Reinterprets the 64 bits from getLong as an IEEE 754 double, so bits
                // 0x3FF0000000000000 read back as 1.0.
                return Double.longBitsToDouble(getLong(obj, offset));
            default:
                return Double.longBitsToDouble(getLong(obj, offset));
        }
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        switch (this.variant) {
            case 0:
                // Same reinterpretation at 32 bits: 0x3F800000 from getInt becomes 1.0f.
                return Float.intBitsToFloat(getInt(obj, offset));
            default:
                return Float.intBitsToFloat(getInt(obj, offset));
        }
    }

    @Override
    public final long getLong(long address) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean z) {
        switch (this.variant) {
            case 0:
                // Writes exactly 1 for true and 0 for false, which getBoolean reads back as the
                // same value.
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(obj, offset, (byte) (z ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, offset, (byte) (z ? 1 : 0));
                }
                return;
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(obj, offset, (byte) (z ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, offset, (byte) (z ? 1 : 0));
                }
                return;
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte b) {
        switch (this.variant) {
            case 0:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(obj, offset, b);
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, offset, b);
                }
                return;
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(obj, offset, b);
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, offset, b);
                }
                return;
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double d) {
        switch (this.variant) {
            case 0:
                // doubleToLongBits folds every NaN into one canonical pattern before putLong
                // stores it, so NaN payloads do not survive a round trip while ordinary numbers
                // do.
                putLong(obj, offset, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, offset, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float f) {
        switch (this.variant) {
            case 0:
                // floatToIntBits likewise folds all NaNs into one pattern before putInt writes it;
                // other floats round-trip exactly through getFloat.
                putInt(obj, offset, Float.floatToIntBits(f));
                return;
            default:
                putInt(obj, offset, Float.floatToIntBits(f));
                return;
        }
    }
}
