/*
 * Drops the top config but never empties the stack: [Root] stays [Root].
 */
package settings

internal val StackTrimmer = { it: List<DefaultGrokSettingsStackComponent.Config> ->
  if (it.size > 1) it.dropLast(1) else it
}
