/*
 * Evaluates one of four piecewise transfer curves on a double, chosen by curveType and shaped by
 * the parameters a to g in TransferParams. Types 0 and 1 undo a power curve by taking the 1/a
 * root. Type 2 and every other value apply a power curve forward, and type 1 and the default also
 * use the f and g offsets.
 */
package app.core;

public final class TransferFunction implements DoubleTransfer {
    public final int curveType;
    public final TransferParams params;

    public TransferFunction(TransferParams params, int curveType) {
        this.params = params;
        this.curveType = curveType;
    }

    @Override
    public final double transform(double x) {
        switch (this.curveType) {
            case 0:
                double a;
                double b;
                double c;
                double d;
                double e;
                a = this.params.a;
                b = this.params.b;
                c = this.params.c;
                d = this.params.d;
                e = this.params.e;

                // Example with a=2, b=1, c=0, d=1, e=0.5: x=0.81 is at least d*e=0.5, so the
                // result is (sqrt(0.81) - 0) / 1 = 0.9, while x=0.25 falls below and gives 0.25 /
                // 1 = 0.25.
                if (x >= d * e) {
                    x = Math.pow(x, 1 / a) - c;
                    x /= b;
                } else {
                    x /= d;
                }
                break;
            case 1:
                a = this.params.a;
                b = this.params.b;
                c = this.params.c;
                d = this.params.d;
                e = this.params.e;
                double f = this.params.f;
                double g = this.params.g;

                if (x >= d * e) {
                    x = Math.pow(x - f, 1 / a) - c;
                    x /= b;
                } else {
                    x = (x - g) / d;
                }
                break;
            case 2:
                a = this.params.a;
                b = this.params.b;
                c = this.params.c;
                e = this.params.e;
                d = this.params.d;

                // Here the threshold is e itself, not d*e. With the same parameters, x=0.9 gives
                // 0.9^2 = 0.81, which undoes the case 0 example.
                if (x >= e) {
                    x = Math.pow(b * x + c, a);
                } else {
                    x = x * d;
                }
                break;
            default:
                a = this.params.a;
                b = this.params.b;
                c = this.params.c;
                e = this.params.e;
                d = this.params.d;

                if (x >= e) {
                    f = this.params.f;
                    x = Math.pow(b * x + c, a) + f;
                } else {
                    g = this.params.g;
                    x = (d * x) + g;
                }
                break;
        }
        return x;
    }
}
