/*
 * Interface that only extends Gradle's Named and adds no methods of its own.
 */
package app.core;

import org.gradle.api.Named;

public interface NamedConfig extends Named {
}
