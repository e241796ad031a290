/*
 * Takes a snapshot at construction of a MethodNaming's built method name and its withPrefix
 * result, so later reads never call back into it.
 */
package app.core;

public final class MethodNameInfo {
    public final String methodName;
    public final String prefix;

    public MethodNameInfo(MethodNaming info) {
        String methodName = info.buildMethodName();
        String prefix = info.withPrefix();
        this.methodName = methodName;
        this.prefix = prefix;
    }
}
