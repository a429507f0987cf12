/*
 * Holds five untyped providers, one per settings screen. Only the user-profile provider may be
 * null.
 */
package settings

private typealias AppContext = javax.inject.Provider<*>

class SettingsComponentFactories(
  val rootSettingsComponentFactory: AppContext,
  val dataControlsSettingsComponentFactory: AppContext,
  val recentlyDeletedComponentFactory: AppContext,
  val sharedLinksComponentFactory: AppContext,
  val userProfileComponentFactory: AppContext?,
) {
  companion object
}
