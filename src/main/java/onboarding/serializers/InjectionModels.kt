/*
 * Decoders read a struct element by element, setting one bit of a seen mask per element, then call
 * these builders with the mask and the values they read. The bit order here and the index order of
 * the childSerializers arrays must stay in step with each other. Only PromptUserFacepile has
 * required elements.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

// The injection models' serializers, constructors and element serializers as their hand-written
// serializers name them: the constructors take the mask of the elements that arrived first (one
// bit an element, in descriptor order); an element that did not arrive keeps the model's default.

object RichTextSerializer : KSerializer<RichText> by RichText.serializer()

/**
 * With seen 0 the separator has no label even when label is non-null; with seen 1 it keeps the
 * label.
 */
fun SettingsSeparator(seen: Int, label: RichText?) = if (seen and 1 != 0) SettingsSeparator(label) else SettingsSeparator()

/**
 * Starts from the default entry and copies in each element whose bit is set. For example, seen 5
 * (bits 1 and 4) sets tweetId and relevanceScore and leaves inNetworkStatus at its default.
 */
fun TweetTimelineEntry(seen: Int, tweetId: Long, inNetworkStatus: InNetworkStatus?, relevanceScore: Double?): TweetTimelineEntry {
    var entry = TweetTimelineEntry()
    if (seen and 1 != 0) entry = entry.copy(tweetId = tweetId)
    if (seen and 2 != 0) entry = entry.copy(inNetworkStatus = inNetworkStatus)
    if (seen and 4 != 0) entry = entry.copy(relevanceScore = relevanceScore)
    return entry
}

/**
 * Holds one lazy slot per element in descriptor order; only index 1 yields a serializer.
 */
val TweetTimelineEntry.Companion.childSerializers: Array<Lazy<KSerializer<*>?>>
    get() = arrayOf(lazy { null }, lazy { InNetworkStatus.serializer() }, lazy { null })

/**
 * Delegates every member to ButtonAction's own serializer under an object name.
 */
object ButtonActionSerializer : KSerializer<ButtonAction> by ButtonAction.serializer()

fun PromptUserFacepile(
    seen: Int, userIds: List<Long>?, featuredUserIds: List<Long>?, action: ButtonAction?, actionType: FacepileActionType?,
    displaysFeaturingText: Boolean?, displayType: UserFacepileDisplayType?,
): PromptUserFacepile {
    // The first two elements are required. For example, seen 5 masks to 1, not 3, so decoding
    // fails and reports featuredUserIds as missing.
    if (seen and 3 != 3) throwMissingFieldException(seen, 3, PromptUserFacepileSerializer.descriptor)
    return PromptUserFacepile(userIds!!, featuredUserIds!!, action, actionType, displaysFeaturingText, displayType)
}

val PromptUserFacepile.Companion.childSerializers: Array<Lazy<KSerializer<*>?>>
    get() = arrayOf(
        lazy { ListSerializer(Long.serializer()) }, lazy { ListSerializer(Long.serializer()) }, lazy { null },
        lazy { FacepileActionType.serializer() }, lazy { null }, lazy { UserFacepileDisplayType.serializer() },
    )
