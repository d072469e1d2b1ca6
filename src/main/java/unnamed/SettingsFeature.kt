/*
 * A feature registered under its own companion key, holding a cancelled flag.
 */
package unnamed

class SettingsFeature : AbstractFeature(Key) {
  var cancelled = false

  companion object Key : FeatureContext.TypeKey<SettingsFeature>
}
