/*
 * Abstract type that adds nothing beyond what StatusHandlerBase provides.
 */
package app.core;

public abstract class AbstractStatusHandler extends StatusHandlerBase {
}
