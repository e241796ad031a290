/*
 * Holds three shared method holders: one built with "GET", one with MethodDefaults.alternate, and
 * one with null.
 */
package app.core;

public abstract class HttpMethods {
    public static final HttpMethodHolder getMethod = new HttpMethodHolder("GET");
    public static final HttpMethodHolder alternateMethod = new HttpMethodHolder(MethodDefaults.alternate);
    public static final HttpMethodHolder defaultMethod = new HttpMethodHolder(null);
}
