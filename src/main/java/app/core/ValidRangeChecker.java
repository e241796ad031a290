/*
 * Singleton validator that accepts only the integers 0 through 4; for example, 4 passes while 5
 * and -1 fail.
 */
package app.core;

public final class ValidRangeChecker implements ValueValidator {

    public static final ValidRangeChecker INSTANCE = new ValidRangeChecker();

    @Override
    public boolean isValid(int source) {
        if (source != 0 && source != 1 && source != 2 && source != 3 && source != 4) {
            return false;
        }
        return true;
    }
}
