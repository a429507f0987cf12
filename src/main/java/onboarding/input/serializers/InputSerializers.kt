/*
 * Factory functions and companion extensions that the onboarding input serializers call to build
 * models from decoded elements. Each factory takes the bitmask of elements seen and the raw values
 * as Any?. It checks the required bits with requireSeen, casts the values and builds the model; an
 * optional element is copied in only when its bit is set. The companion properties hand out
 * element serializers, built lazily, in element order, which must match the bit positions the
 * factories test.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CTAInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CheckLoggedInAccountInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsLiveSyncPermissionPromptInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsUsersListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ListData
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MultipleChoicePickerInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.NotificationsPermissionPromptInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupReviewInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TypeaheadSearchInput
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// The serializers that the input serializers name for their elements: the serialization plugin's
// serializer of the model each names.

object InputLinkTypeSerializer : KSerializer<InputLinkType> by InputLinkType.serializer()

// The models' constructors as the input serializers call them: with the mask of the elements that
// arrived (`seen`, one bit an element in descriptor order), in the order each serializer passes
// them. As the plugin's own, a required element that did not arrive is a MissingFieldException,
// an optional one keeps the model's default.

private fun requireSeen(seen: Int, golden: Int, descriptor: SerialDescriptor) {
    /**
     * Infix and binds tighter than !=, so this reads (seen and golden) != golden; with golden 1
     * and seen 2 that is 0 != 1, and it throws with both masks.
     */
    if (seen and golden != golden) throwMissingFieldException(seen, golden, descriptor)
}

/**
 * Tests one bit: 3.has(2) is true, 1.has(2) is false.
 */
private fun Int.has(bit: Int) = this and bit != 0

/**
 * The link is optional here: without bit 1 the model's own default constructor runs.
 */
fun CheckLoggedInAccountInput(seen: Int, link: Any?) =
    if (seen.has(1)) CheckLoggedInAccountInput(link as String) else CheckLoggedInAccountInput()

/**
 * Bit 1 is required, so a missing link throws before the cast runs; the other link-only inputs
 * below follow the same check.
 */
fun ContactsLiveSyncPermissionPromptInput(link: Any?, seen: Int): ContactsLiveSyncPermissionPromptInput {
    requireSeen(seen, 1, ContactsLiveSyncPermissionPromptInputSerializer.descriptor)
    return ContactsLiveSyncPermissionPromptInput(link as InputLinkType)
}

fun ContactsUsersListInput(link: Any?, seen: Int): ContactsUsersListInput {
    requireSeen(seen, 1, ContactsUsersListInputSerializer.descriptor)
    return ContactsUsersListInput(link as InputLinkType)
}

fun CTAInput(link: Any?, seen: Int): CTAInput {
    requireSeen(seen, 1, CtaInputSerializer.descriptor)
    return CTAInput(link as InputLinkType)
}

fun DeregisterDeviceInput(seen: Int, token: Any?) =
    if (seen.has(1)) DeregisterDeviceInput(token as String) else DeregisterDeviceInput()

fun EmailContactsSyncInput(link: Any?, seen: Int): EmailContactsSyncInput {
    requireSeen(seen, 1, EmailContactsSyncInputSerializer.descriptor)
    return EmailContactsSyncInput(link as InputLinkType)
}

fun JsInstrumentationResponse(seen: Int, response: Any?) =
    if (seen.has(1)) JsInstrumentationResponse(response as String) else JsInstrumentationResponse()

/**
 * The selected values are required; without bit 1 this throws instead of building an empty list.
 */
fun ListData(seen: Int, selectedValues: Any?): ListData {
    requireSeen(seen, 1, ListDataSerializer.descriptor)
    return ListData(selectedValues as List<String>)
}

/**
 * Bit 1 (link) is required and bit 2 (choices) optional: seen 3 builds with both, seen 1 keeps the
 * model's default choices, and seen 2 throws.
 */
fun MultipleChoicePickerInput(seen: Int, link: Any?, choices: Any?): MultipleChoicePickerInput {
    requireSeen(seen, 1, MultipleChoicePickerInputSerializer.descriptor)
    val input = MultipleChoicePickerInput(link as InputLinkType)
    return if (seen.has(2)) input.copy(choices = choices as List<String>) else input
}

fun NotificationsPermissionPromptInput(link: Any?, seen: Int): NotificationsPermissionPromptInput {
    requireSeen(seen, 1, NotificationsPermissionPromptInputSerializer.descriptor)
    return NotificationsPermissionPromptInput(link as InputLinkType)
}

fun SignupReviewInput(seen: Int, link: Any?) =
    if (seen.has(1)) SignupReviewInput(link as String) else SignupReviewInput()

fun TweetActionListInput(link: Any?, seen: Int): TweetActionListInput {
    requireSeen(seen, 1, TweetActionListInputSerializer.descriptor)
    return TweetActionListInput(link as InputLinkType)
}

/**
 * Same scheme as the choice picker, but the ids are cast as a nullable list, so a null value with
 * bit 2 set stays null.
 */
fun TweetSelectionURTInput(seen: Int, link: Any?, ids: Any?): TweetSelectionURTInput {
    requireSeen(seen, 1, TweetSelectionURTInputSerializer.descriptor)
    val input = TweetSelectionURTInput(link as InputLinkType)
    return if (seen.has(2)) input.copy(selected_tweet_ids = ids as List<Long>?) else input
}

/**
 * The id is cast to a non-null String, so with bit 2 set the value must not be null.
 */
fun TypeaheadSearchInput(seen: Int, link: Any?, selectedItemId: Any?): TypeaheadSearchInput {
    requireSeen(seen, 1, TypeaheadSearchInputSerializer.descriptor)
    val input = TypeaheadSearchInput(link as InputLinkType)
    return if (seen.has(2)) input.copy(selectedItemId = selectedItemId as String) else input
}

/** Every element is optional and null by default, so one that did not arrive stays null. */
fun SignupInput(seen: Int, link: Any?, name: Any?, email: Any?, phoneNumber: Any?, birthday: Any?, jsInstrumentation: Any?, ignoreBirthday: Any?) =
    SignupInput(
        link as String?, name as String?, email as String?, phoneNumber as String?, birthday as OcfDate?,
        jsInstrumentation as JsInstrumentationResponse?, ignoreBirthday as Boolean?,
    )

// The element serializers and names of the models as the input serializers read them from the
// models' companions (the plugin keeps its own in the generated serializers).

val ListData.Companion.childSerializers: Array<Lazy<KSerializer<List<String>>>>
    get() = arrayOf(lazy { ListSerializer(String.serializer()) })

/**
 * The order is link then choices, matching bits 1 and 2 in the picker's factory above.
 */
val MultipleChoicePickerInput.Companion.serializers: Array<Lazy<KSerializer<*>>>
    get() = arrayOf(lazy { InputLinkType.serializer() }, lazy { ListSerializer(String.serializer()) })

/**
 * The order is link then ids, matching bits 1 and 2 in TweetSelectionURTInput's factory.
 */
val TweetSelectionURTInput.Companion.serializers: Array<Lazy<KSerializer<*>>>
    get() = arrayOf(lazy { InputLinkType.serializer() }, lazy { ListSerializer(Long.serializer()) })

/**
 * Exposes the snake_case field under a camelCase name.
 */
val TweetSelectionURTInput.selectedTweetIds: List<Long>?
    get() = selected_tweet_ids

/** Every element is optional: one that did not arrive keeps the model's default (link empty, the others null). */
fun OneTapInput(seen: Int, link: String?, provider: SignOnProvider?, state: String?, idToken: String?, displayName: String?, accessToken: String?, authCode: String?, scopes: List<String>?, inputType: OneTapInputType?) =
    OneTapInput(
        if (seen.has(1)) link!! else "", provider, state, idToken, displayName, accessToken, authCode, scopes, inputType,
    )

/**
 * Nine serializers for OneTapInput's nine elements in order: link, provider, the five strings from
 * state to authCode, scopes and inputType.
 */
val OneTapInput.Companion.childSerializers: Array<Lazy<KSerializer<*>>>
    get() = arrayOf(
        lazy { String.serializer() }, lazy { SignOnProvider.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
        lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
        lazy { ListSerializer(String.serializer()) }, lazy { OneTapInputType.serializer() },
    )
