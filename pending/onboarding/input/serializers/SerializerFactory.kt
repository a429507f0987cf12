/*
 * Maps a fixed integer slot to a serializer for the onboarding input, subtask and survey models,
 * and builds it only when invoke is called. Each call runs the when branch again, so the list
 * serializers are constructed fresh every time. Callers receive Any and must cast it to the
 * serializer type they expect for that slot. Several slots yield the same shape, so a slot number
 * cannot be mapped back to a type.
 */
package onboarding.input.serializers

import app.onboarding.serializers.ActionListItemSerializer
import chat.model.SurveyChoiceElement
import chat.model.SurveyChoiceElementSerializer
import chat.model.SurveyElement
import chat.model.SurveyEntrySerializer
import chat.model.SurveyOptionSerializer
import chat.model.SurveyTextBoxElement
import chat.model.SurveyTextBoxElementSerializer
import chat.model.SurveyThumbsElement
import chat.model.SurveyThumbsElementSerializer
import chat.model.SurveyThumbsType
import chat.model.TextBoxSize
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AutoCapitalizationType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Lazily evaluated child serializers of the onboarding input, subtask and survey model classes;
 * [index] selects which one is built.
 */
class SerializerFactory(val index: Int) : () -> Any {

    /**
     * Any index outside 0..28, including a negative one, falls into the else branch and returns
     * the AutoCapitalizationType enum serializer instead of failing, so a wrong index only shows
     * up later as a cast or format error.
     */
    override operator fun invoke(): Any = when (index) {
        // Slots 0, 3, 4, 6 and 19 all give a list-of-String serializer, but each slot is a
        // separate branch, so editing one leaves the others unchanged.
        0 -> ArrayListSerializer(StringSerializer)
        1 -> ArrayListSerializer(InterestPickerEntrySerializer)
        2 -> ArrayListSerializer(InterestPickerValueSerializer)
        3 -> ArrayListSerializer(StringSerializer)
        4 -> ArrayListSerializer(StringSerializer)
        5 -> SignOnProvider.Companion.serializer()
        6 -> ArrayListSerializer(StringSerializer)
        7 -> OneTapInputType.Companion.serializer()
        // Unlike slot 7, this builds the enum serializer directly from a serial name and the
        // values() array, so its element names come from the constants in that array.
        8 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType", OneTapInputType.values())
        9 -> ArrayListSerializer(SettingsListEntrySerializer)
        10 -> SignOnProvider.Companion.serializer()
        11 -> ArrayListSerializer(TopicsSelectorEntrySerializer)
        12 -> ArrayListSerializer(TopicsSelectorValueSerializer)
        13 -> ArrayListSerializer(bg.O_2)
        14 -> ArrayListSerializer(UserRecommendationEntrySerializer)
        15 -> ArrayListSerializer(UserRecommendationEntrySerializer)
        16 -> ArrayListSerializer(UserRecommendationEntrySerializer)
        17 -> bg.J_2(bg.O_2, bg.G_2)
        // Slot 18 is polymorphic: the three subclass KClasses and their serializers are paired by
        // array position, so both arrays must list the subclasses in the same order; the empty
        // annotations array adds no class-level annotations.
        18 -> {
            val annotations = arrayOf<Annotation>()
            SealedClassSerializer(
                "ai.x.grok.chat.model.GrokSurveyElement",
                SurveyElement::class,
                arrayOf(SurveyChoiceElement::class, SurveyTextBoxElement::class, SurveyThumbsElement::class),
                arrayOf(SurveyChoiceElementSerializer, SurveyTextBoxElementSerializer, SurveyThumbsElementSerializer),
                annotations
            )
        }
        19 -> ArrayListSerializer(StringSerializer)
        20 -> ArrayListSerializer(SurveyOptionSerializer)
        21 -> TextBoxSize.Companion.serializer()
        22 -> ArrayListSerializer(SurveyEntrySerializer)
        // Slots 23, 25 and 28 repeat the slot 8 pattern for TextBoxSize, SurveyThumbsType and
        // ActionType, alongside the companion-based serializers in slots 21, 24 and 26.
        23 -> createSimpleEnumSerializer("ai.x.grok.chat.model.GrokTextBoxSize", TextBoxSize.values())
        24 -> SurveyThumbsType.Companion.serializer()
        25 -> createSimpleEnumSerializer("ai.x.grok.chat.model.SurveyThumbsType", SurveyThumbsType.values())
        26 -> ActionType.Companion.serializer()
        27 -> ArrayListSerializer(ActionListItemSerializer)
        28 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionType", ActionType.values())
        else -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AutoCapitalizationType", AutoCapitalizationType.values())
    }
}
