/*
 * Builds the serializer the settings stack uses to save and restore its Config entries, as a
 * sealed-class serializer over the five object configs. The file-level suppressions and opt-in
 * allow direct use of kotlinx.serialization's internal SealedClassSerializer and ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package settings

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal object GrokConfigSerializer {
  /**
   * Returns a new serializer on each call. The subclass array and the serializer array are matched
   * by position, so both must list the configs in the same order and with the same count. A new
   * Config object must be added to both arrays.
   */
  fun serializer(): KSerializer<DefaultGrokSettingsStackComponent.Config> {
    // The serial names identify each config in saved state, so renaming one stops stacks saved
    // earlier from being decoded.
    val serializer =
      kotlinx.serialization.SealedClassSerializer(
        "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config",
        DefaultGrokSettingsStackComponent.Config::class,
        arrayOf<KClass<out DefaultGrokSettingsStackComponent.Config>>(
          DefaultGrokSettingsStackComponent.Config.DataControls::class,
          DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation::class,
          DefaultGrokSettingsStackComponent.Config.Root::class,
          DefaultGrokSettingsStackComponent.Config.SharedLinks::class,
          DefaultGrokSettingsStackComponent.Config.UserProfile::class,
        ),
        arrayOf<KSerializer<out DefaultGrokSettingsStackComponent.Config>>(
          kotlinx.serialization.internal.ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.DataControls",
            DefaultGrokSettingsStackComponent.Config.DataControls,
            arrayOf<Annotation>(),
          ),
          kotlinx.serialization.internal.ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation",
            DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation,
            arrayOf<Annotation>(),
          ),
          kotlinx.serialization.internal.ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.Root",
            DefaultGrokSettingsStackComponent.Config.Root,
            arrayOf<Annotation>(),
          ),
          kotlinx.serialization.internal.ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.SharedLinks",
            DefaultGrokSettingsStackComponent.Config.SharedLinks,
            arrayOf<Annotation>(),
          ),
          kotlinx.serialization.internal.ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.UserProfile",
            DefaultGrokSettingsStackComponent.Config.UserProfile,
            arrayOf<Annotation>(),
          ),
        ),
      )
    return serializer
  }
}
