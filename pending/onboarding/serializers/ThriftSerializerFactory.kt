/*
 * Maps an integer index to one serializer object, covering the Thrift onboarding types
 * ReactiveTrigger, ReferenceObject and TileContent, several enums, and the TimelineKey type. Each
 * call to invoke builds its result anew from the index given at construction, so the same index
 * always yields the same kind of serializer. Three indices build a serializer for a sealed family
 * from a list of subclasses and a matching list of serializers. Other indices repeat an expression
 * found elsewhere in the table, and any index outside 0 to 28, including a negative one, falls
 * through to the TileContent.Unknown branch.
 */
package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.RichTextFormat
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer

/** Creates the serializer selected by [index]. */
class ThriftSerializerFactory(@JvmField val index: Int) : kf.a_2<Any> {
    /**
     * Indices 0 and 1 return the same expression, as do 9 and 23. Indices 5, 7 and the else branch
     * rebuild the serializer for the Unknown object that is also listed inside the family built at
     * 4, 6 and 28.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> bg.e_2(bg.O_2.a)
            1 -> bg.e_2(bg.O_2.a)
            2 -> FacepileActionType.serializer()
            3 -> UserFacepileDisplayType.serializer()
            4 -> {
                // The subclasses and the serializers are written in the same order.
                // TimelineItemReactiveTriggers comes first, TweetReactiveTrigger second and
                // Unknown third in both lists, so adding a subclass means inserting into both
                // lists at the same position.
                val subclassArray = arrayOf(
                    ReactiveTrigger.TimelineItemReactiveTriggers::class,
                    ReactiveTrigger.TweetReactiveTrigger::class,
                    ReactiveTrigger.Unknown::class
                )
                val serializerArray = arrayOf<KSerializer<out ReactiveTrigger>>(
                    TimelineItemReactiveTriggersSerializer,
                    TweetReactiveTriggerSerializer,
                    bg.X_2("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown", ReactiveTrigger.Unknown, arrayOf<Annotation>())
                )
                // The serial name passed here is the fully qualified Thrift class name, and each
                // Unknown entry uses that name with ".Unknown" appended.
                Xf.e_2("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger", ReactiveTrigger::class, subclassArray, serializerArray)
                    .apply {
                        b = Ve.r_2.b0(arrayOf<Annotation>())
                    }
            }
            5 -> bg.X_2("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown", ReactiveTrigger.Unknown, arrayOf<Annotation>())
            6 -> {
                val subclassArray = arrayOf(
                    ReferenceObject.Cashtag::class,
                    ReferenceObject.Hashtag::class,
                    ReferenceObject.Mention::class,
                    ReferenceObject.TwitterList::class,
                    ReferenceObject.Unknown::class,
                    ReferenceObject.Url::class,
                    ReferenceObject.User::class
                )
                // Seven serializers pair by position with the seven classes above. Unknown is
                // fifth in both lists, so the alphabetical order must be kept when the lists are
                // edited.
                val serializerArray = arrayOf<KSerializer<out ReferenceObject>>(
                    ReferenceObjectCashtagSerializer,
                    ReferenceObjectHashtagSerializer,
                    ReferenceObjectMentionSerializer,
                    ReferenceObjectTwitterListSerializer,
                    bg.X_2("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown", ReferenceObject.Unknown, arrayOf<Annotation>()),
                    ReferenceObjectUrlSerializer,
                    ReferenceObjectUserSerializer
                )
                Xf.e_2("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject", ReferenceObject::class, subclassArray, serializerArray)
                    .apply {
                        b = Ve.r_2.b0(arrayOf<Annotation>())
                    }
            }
            7 -> bg.X_2("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown", ReferenceObject.Unknown, arrayOf<Annotation>())
            8 -> RelevancePromptDisplayType.serializer()
            9 -> bg.e_2(ListItemSerializer)
            // Enum cases such as this one pass the type's fully qualified name together with every
            // constant from values(). Indices 15, 18, 19, 24 and 26 follow the same pattern.
            10 -> bg.a0.b("com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType", RelevancePromptDisplayType.values())
            11 -> {
                val serializer = bg.m0_2.a
                bg.J_2(serializer, serializer)
            }
            12 -> TimelineKey.serializer()
            13 -> bg.e_2(RichTextEntitySerializer)
            14 -> RichTextAlignment.serializer()
            15 -> bg.a0.b("com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment", RichTextAlignment.values())
            16 -> ReferenceObject.serializer()
            17 -> RichTextFormat.serializer()
            18 -> bg.a0.b("com.x.thrift.onboarding.injections.thriftjava.RichTextFormat", RichTextFormat.values())
            19 -> bg.a0.b("com.x.thrift.onboarding.injections.thriftjava.RosettaColor", RosettaColor.values())
            20 -> HorizonIcon.serializer()
            21 -> SettingsListCoverDisplayType.serializer()
            22 -> bg.e_2(SettingsValueSerializer)
            23 -> bg.e_2(ListItemSerializer)
            24 -> bg.a0.b("com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType", SettingsListCoverDisplayType.values())
            25 -> SettingsValueType.serializer()
            26 -> bg.a0.b("com.x.thrift.onboarding.injections.thriftjava.SettingsValueType", SettingsValueType.values())
            27 -> TileContent.serializer()
            28 -> {
                val subclassArray = arrayOf(
                    TileContent.CallToAction::class,
                    TileContent.Standard::class,
                    TileContent.Unknown::class
                )
                // The order is CallToAction, Standard and Unknown, which is the same order as the
                // class list above.
                val serializerArray = arrayOf<KSerializer<out TileContent>>(
                    TileContentCallToActionSerializer,
                    TileContentStandardSerializer,
                    bg.X_2("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown", TileContent.Unknown, arrayOf<Annotation>())
                )
                Xf.e_2("com.x.thrift.onboarding.injections.thriftjava.TileContent", TileContent::class, subclassArray, serializerArray)
                    .apply {
                        b = Ve.r_2.b0(arrayOf<Annotation>())
                    }
            }
            else -> bg.X_2("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown", TileContent.Unknown, arrayOf<Annotation>())
        }
    }
}
