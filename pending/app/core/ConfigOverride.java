/*
 * Concrete ConfigBase with an empty constructor and one that copies from another config.
 */
package app.core;

public final class ConfigOverride extends ConfigBase
{
  public ConfigOverride()
  {
  }

  public ConfigOverride(ConfigBase config)
  {
    super(config);
  }
}
