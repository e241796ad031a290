/*
 * Declares a source that returns a set of keys from keys().
 */
package app.core;

import java.util.Set;

public interface SetSupplier {
   Set keys();
}
