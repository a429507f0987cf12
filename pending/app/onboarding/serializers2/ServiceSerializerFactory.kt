/*
 * Maps a fixed integer kind to a value that invoke() builds on demand, so one class can stand in
 * for many lazily created objects. Most kinds yield kotlinx.serialization serializers for the
 * onboarding task-service types and the task types. Other kinds yield theme colour sets, UI state
 * holders, a tab registry, a float or Unit. The only state is kind, and no result is cached, so
 * each call re-runs the chosen branch. Callers receive Any? and must cast it to the type their
 * kind produces.
 */
package app.onboarding.serializers2

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.m0_2
import app.design.DesignTokens
import app.grok.PromptType
import app.grok.tasks.GrokTaskModelMode
import app.grok.tasks.GrokTaskRecurrence
import app.grok.tasks.GrokTaskRecurrenceDailySerializer
import app.grok.tasks.GrokTaskRecurrenceMonthlySerializer
import app.grok.tasks.GrokTaskRecurrenceOnceSerializer
import app.grok.tasks.GrokTaskRecurrenceWeeklySerializer
import app.grok.tasks.GrokTaskRecurrenceYearlySerializer
import app.grok.tasks.GrokTaskStatus
import app.grok.tasks.GrokTaskStatusActiveSerializer
import app.grok.tasks.GrokTaskStatusPausedSerializer
import app.palette.ColorDefaults
import app.palette.ColorState
import app.palette.Palette
import app.registry.RegistryBuilder
import app.state.StateHolder
import app.tabs.TabCallbacks
import app.tabs.TabItem
import app.theme.HorizonThemeColors
import app.ui.pages.GrokTasksPage
import com.google.android.gms.internal.measurement.G1_2
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.UserActionType
import com.x.thrift.onboarding.task.service.thriftjava.VerificationType
import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Creates the value selected by kind each time it is invoked.
@OptIn(InternalSerializationApi::class)
class ServiceSerializerFactory(kind: Int) : () -> Any? {

  /**
   * Chooses the branch of invoke(); values 0 to 28 have their own cases, and every other value,
   * negative ones included, falls through to the else branch.
   */
  val kind: Int
  /**
   * Because the result is typed Any?, pairing a kind with the wrong expected type is only caught
   * where the caller casts the result.
   */
  override fun invoke(): Any? = when(kind) {
    0 -> TriggerableEntry.Companion.serializer()
    // The subclass array and the serializer array are matched by position, so Tweet pairs with
    // TriggerableEntryTweetSerializer and Unknown pairs with an object serializer; reordering one
    // array without the other would attach the wrong serializer.
    1 -> SealedClassSerializer(
       "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry",
       TriggerableEntry::class,
       arrayOf(TriggerableEntry.Tweet::class, TriggerableEntry.Unknown::class),
       arrayOf(
          TriggerableEntryTweetSerializer,
          ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
             TriggerableEntry.Unknown, arrayOf<Annotation>())
       ),
       arrayOf<Annotation>()
    )
    // This is the same object serializer that case 1 embeds for Unknown, returned on its own.
    2 -> ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
       TriggerableEntry.Unknown, arrayOf<Annotation>())
    // Cases 3 and 4 both give a TweetActionType serializer, one built here from the enum's values
    // and one from its companion; cases 5 and 6 do the same for UserActionType.
    3 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.TweetActionType",
       TweetActionType.values())
    4 -> TweetActionType.Companion.serializer()
    5 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.UserActionType",
       UserActionType.values())
    6 -> UserActionType.Companion.serializer()
    7 -> ArrayListSerializer(String.serializer())
    8 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.VerificationType",
       VerificationType.values())
    // Cases 9 to 11 construct a new instance on every call.
    9 -> DesignTokens()
    10 -> ColorState()
    11 -> ColorDefaults()
    12 -> Unit
    13 -> createSimpleEnumSerializer("ai.x.grok.conversation.modelselector.PromptType", PromptType.values())
    // Cases 14 to 16 each build a colour set from one flag and twelve colours. Only case 14 passes
    // true, and it draws nearly every slot from Palette, while cases 15 and 16 mix Palette entries
    // with literal colours.
    14 -> HorizonThemeColors(
       true,
       Palette.accent,
       Palette.black,
       Palette.gray,
       Palette.lightGray,
       Palette.white,
       Palette.accentDark,
       Palette.lightGray,
       Palette.white,
       Palette.white.copy(alpha = 0.75f),
       Color(4293717744L),
       Palette.surface,
       Palette.surfaceVariant
    )
    15 -> HorizonThemeColors(
       false,
       Palette.accent,
       Palette.white,
       Color(4287142310L),
       Color(4282209382L),
       Palette.white,
       Palette.accent,
       Color(4281877581L),
       Color(4279574571L),
       Color(3205832747L),
       Color(4279245090L),
       Color(4279644227L),
       Color(4279772208L)
    )
    16 -> HorizonThemeColors(
       false,
       Palette.accent,
       Color(4292467161L),
       Color(4286350218L),
       Color(4281283382L),
       Palette.white,
       Palette.accent,
       Color(4281283382L),
       Palette.dimBackground,
       Palette.dimBackground.copy(alpha = 0.5f),
       Color(4279374612L),
       Color(4278525227L),
       Color(4279572508L)
    )
    17 -> G1_2.a(-2, null, null, 6)
    // The five recurrence subclasses line up by position with their five serializers, so both
    // arrays must change together.
    18 -> SealedClassSerializer(
       "ai.x.grok.tasks.GrokTaskRecurrence",
       GrokTaskRecurrence::class,
       arrayOf(
          GrokTaskRecurrence.Once::class,
          GrokTaskRecurrence.Daily::class,
          GrokTaskRecurrence.Weekly::class,
          GrokTaskRecurrence.Monthly::class,
          GrokTaskRecurrence.Yearly::class
       ),
       arrayOf(
          GrokTaskRecurrenceOnceSerializer,
          GrokTaskRecurrenceDailySerializer,
          GrokTaskRecurrenceWeeklySerializer,
          GrokTaskRecurrenceMonthlySerializer,
          GrokTaskRecurrenceYearlySerializer
       ),
       arrayOf<Annotation>()
    )
    // Archived and Completed are singletons and get object serializers, while Active and Paused
    // use their own serializers; as in case 18, position ties each class to its serializer.
    19 -> SealedClassSerializer(
       "ai.x.grok.tasks.GrokTaskStatus",
       GrokTaskStatus::class,
       arrayOf(
          GrokTaskStatus.Archived::class,
          GrokTaskStatus.Completed::class,
          GrokTaskStatus.Active::class,
          GrokTaskStatus.Paused::class
       ),
       arrayOf(
          ObjectSerializer("ai.x.grok.tasks.GrokTaskStatus.Archived", GrokTaskStatus.Archived,
             arrayOf<Annotation>()),
          ObjectSerializer("ai.x.grok.tasks.GrokTaskStatus.Completed", GrokTaskStatus.Completed,
             arrayOf<Annotation>()),
          GrokTaskStatusActiveSerializer,
          GrokTaskStatusPausedSerializer
       ),
       arrayOf<Annotation>()
    )
    20 -> createSimpleEnumSerializer("ai.x.grok.tasks.GrokTaskModelMode", GrokTaskModelMode.values())
    21 -> createSimpleEnumSerializer("kotlinx.datetime.DayOfWeek", DayOfWeek.values())
    22 -> GrokTaskModelMode.Companion.serializer()
    // Cases 23 and 24 return, on their own, the same object serializers that case 19 builds
    // inline.
    23 -> ObjectSerializer("ai.x.grok.tasks.GrokTaskStatus.Archived", GrokTaskStatus.Archived,
       arrayOf<Annotation>())
    24 -> ObjectSerializer("ai.x.grok.tasks.GrokTaskStatus.Completed", GrokTaskStatus.Completed,
       arrayOf<Annotation>())
    25 -> 0.9f
    26 -> m0_2()
    // Builds a fresh registry on each call with a single registration, which maps the TabItem
    // class to a TabCallbacks instance.
    27 -> {
      val registryBuilder = RegistryBuilder()
      val callbacks = TabCallbacks(14)
      registryBuilder.register(TabItem::class, callbacks)
      registryBuilder.build()
    }
    28 -> StateHolder(0, GrokTasksPage.Home)

    else -> createSimpleEnumSerializer("ai.x.grok.tasks.tasks.GrokTasksComponent.TasksPage",
       GrokTasksPage.values())
  }

  /**
   * kind is assigned only here, so it cannot change after construction, and each instance always
   * returns the same kind of value.
   */
  init {
    this.kind = kind
  }
}
