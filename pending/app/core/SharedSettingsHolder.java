/*
 * Exposes one SharedSettings instance, created at class load and shared by all users.
 */
package app.core;

public abstract class SharedSettingsHolder implements SettingsSource
{
  public static final SharedSettings SHARED = new SharedSettings();
}
