/*
 * Returns, when invoked, a kotlinx.serialization serializer picked by the integer id fixed at
 * construction. Instances act as zero-argument functions returning Any?, so a caller must cast the
 * result to the serializer type it expects for that id. The ids are grouped under comments naming
 * the model each block belongs to, and cover list and map serializers, sealed-class serializers
 * for SubtaskConfig and ContentContext, object serializers for their Unknown cases, and enum
 * serializers. Any id not listed, including negatives, falls through to the TaskServiceErrorCode
 * serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package onboarding.task.serializers

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import onboarding.service.serializers.ContextualFollowPromptContextSerializer
import onboarding.service.serializers.FocusedTimelineActionContextSerializer
import onboarding.service.serializers.ProductConfigInfoSerializer
import app.onboarding.serializers2.TriggerableContentSerializer
import onboarding.service.serializers.TweetContextSerializer
import onboarding.service.serializers.UserContextSerializer
import onboarding.subtaskconfigs.serializers.GenericSubtaskConfigSerializer
import onboarding.subtaskconfigs.serializers.SurveyChoiceSelectionSubtaskConfigSerializer
import onboarding.subtaskconfigs.serializers.SurveyChoiceSelectionSubtaskSerializer

/**
 * Lazily builds the serializers used by the onboarding task thrift models; [id] selects which one.
 */
public class ThriftSerializerProvider(@JvmField public val id: Int) : () -> Any? {
  /**
   * Branches that call ListSerializer, MapSerializer or a serializer constructor build a new
   * object on each invoke; keeping and reusing the result is up to the caller.
   */
  public override fun invoke(): Any? = when (id) {
      // TaskConfig
      0 -> ListSerializer(SubtaskConfig.Companion.serializer())
      // TaskRequest
      1 -> ListSerializer(SubtaskInputSerializer)
      2 -> MapSerializer(String.serializer(), bg.G_2.a)
      // TaskResponse
      3 -> ListSerializer(SubtaskSerializer)
      // OnboardingEvent
      4 -> ListSerializer(String.serializer())
      // Ids 5 to 8 each build a list over the same element serializer, so they return separate
      // serializers of the same shape.
      5 -> ListSerializer(bg.O_2.a)
      6 -> ListSerializer(bg.O_2.a)
      7 -> ListSerializer(bg.O_2.a)
      8 -> ListSerializer(bg.O_2.a)
      9 -> og.X_2()
      // SubtaskConfig
      10 -> SealedClassSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig",
          SubtaskConfig::class, arrayOf<KClass<out SubtaskConfig>>(
          SubtaskConfig.GenericSubtaskConfig::class,
          SubtaskConfig.SurveyChoiceSelectionSubtask::class,
          SubtaskConfig.Unknown::class), arrayOf<KSerializer<out SubtaskConfig>>(
          GenericSubtaskConfigSerializer,
          SurveyChoiceSelectionSubtaskConfigSerializer,
          ObjectSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown",
              SubtaskConfig.Unknown, emptyArray<Annotation>())), emptyArray<Annotation>()
      )
      // For id 10, SealedClassSerializer pairs the class array and the serializer array by
      // position, so the Unknown ObjectSerializer sits last to match Unknown::class; id 11 builds
      // that object serializer on its own.
      11 -> ObjectSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown",
          SubtaskConfig.Unknown, emptyArray<Annotation>())
      // SurveyChoiceSelectionSubtask
      12 -> ListSerializer(SurveyChoiceSelectionSubtaskSerializer)
      13 -> null
      // ContentContext
      14 -> SealedClassSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext",
          ContentContext::class, arrayOf<KClass<out ContentContext>>(
          ContentContext.ContextualFollowPromptContext::class,
          ContentContext.FocusedTimelineActionContext::class,
          ContentContext.TweetContext::class,
          ContentContext.Unknown::class,
          ContentContext.UserContext::class), arrayOf<KSerializer<out ContentContext>>(
          ContextualFollowPromptContextSerializer,
          FocusedTimelineActionContextSerializer,
          TweetContextSerializer,
          ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown",
              ContentContext.Unknown, emptyArray<Annotation>()),
          UserContextSerializer), emptyArray<Annotation>())
      // In id 14 the five classes and five serializers also pair by position, which is why the
      // Unknown object serializer sits fourth, between TweetContextSerializer and
      // UserContextSerializer; id 15 returns that serializer alone.
      15 -> ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown",
          ContentContext.Unknown, emptyArray<Annotation>())
      // ProductConfigInfo
      16 -> ListSerializer(String.serializer())
      // Ids 16 to 20 and id 22 each return a list of strings, while id 21 returns a map from
      // string keys to string lists.
      17 -> ListSerializer(String.serializer())
      18 -> ListSerializer(String.serializer())
      19 -> ListSerializer(String.serializer())
      20 -> ListSerializer(String.serializer())
      21 -> MapSerializer(String.serializer(), ListSerializer(String.serializer()))
      22 -> ListSerializer(String.serializer())
      // ProductRegistryProductConfigInfoResponse
      23 -> MapSerializer(String.serializer(), ProductConfigInfoSerializer)
      // Builds the enum serializer straight from ReactiveDisplayLocation.values() under the given
      // serial name; id 26 instead asks the enum's companion for its serializer.
      24 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation",
          ReactiveDisplayLocation.values())
      // ReactivePromptContext
      25 -> ContentContext.Companion.serializer()
      26 -> ReactiveDisplayLocation.Companion.serializer()
      // ReactiveTriggerContext
      27 -> ListSerializer(TriggerableContentSerializer)
      // Same construction for TaskServiceErrorCode; the else branch returns that enum's companion
      // serializer, so an id such as 29 or -1 lands there.
      28 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode",
          TaskServiceErrorCode.values())
      // TaskServiceException
      else -> TaskServiceErrorCode.Companion.serializer()
  }
}
