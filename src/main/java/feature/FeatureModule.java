package feature;

/**
 * A feature module that app.instance.InstanceHolder creates by class through its no-argument
 * constructor and holds.
 */
public interface FeatureModule {
}
