/*
 * Time function whose adjust returns its input unchanged; the constructor passes both clock
 * sources and the int to TimeFunction.
 */
package app.core;

public final class IdentityTimeFunction extends TimeFunction {
    @Override
    public final long adjust(long j) {
        return j;
    }

    public IdentityTimeFunction(ClockSource clockSource, ClockSource clockSource2, int i) {
        super(clockSource, clockSource2, i);
    }
}
