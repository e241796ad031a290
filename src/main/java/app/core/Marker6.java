/*
 * Empty interface that declares no methods, so implementers gain no behavior from it.
 */
package app.core;

public interface Marker6 {
}
