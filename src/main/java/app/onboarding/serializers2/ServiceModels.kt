/*
 * Builds the task service models from the seen-mask that hand-written serializers collect, and
 * gives those serializers the element serializers they decode with. Each builder runs requireSeen
 * first with its mask of required bits. It then applies optional elements only when their bit is
 * set, so an absent one keeps the model's default. The childSerializers extensions are indexed in
 * the same descriptor order as the mask bits. The file-wide opt-in is needed because
 * throwMissingFieldException is internal serialization API.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo
import com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceException
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntryTweet
import com.x.thrift.onboarding.task.service.thriftjava.Tweet
import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// The task service models' constructors as their hand-written serializers call them: the mask of
// the elements that arrived first (one bit an element, in descriptor order). As the plugin's own,
// a required element that did not arrive is a MissingFieldException, an optional one keeps the
// model's default.

private fun requireSeen(seen: Int, golden: Int, descriptor: SerialDescriptor) {
    // Infix `and` binds tighter than `!=`, so this tests (seen and golden) against golden. For
    // example, with golden 2, a seen of 1 gives 0 and throws, while a seen of 3 gives 2 and
    // passes.
    if (seen and golden != golden) throwMissingFieldException(seen, golden, descriptor)
}

/**
 * Tweet has no required element. Bit 1 is tweetId, so a seen of 0 builds Tweet() with its default
 * id.
 */
fun Tweet(seen: Int, tweetId: Long) = if (seen and 1 != 0) Tweet(tweetId) else Tweet()

/**
 * Element 0 (tweetId, bit 1) is optional and element 1 (action, bit 2) is required.
 */
fun TweetContext(seen: Int, tweetId: Long, action: TweetActionType?): TweetContext {
    // The check runs before action is dereferenced, so an absent action is reported as a
    // MissingFieldException on this descriptor.
    requireSeen(seen, 2, TweetContextSerializer.descriptor)
    val context = TweetContext(action = action!!)
    // With a seen of 2 the constructor's default tweetId stays, and with a seen of 3 the decoded
    // id is copied in.
    return if (seen and 1 != 0) context.copy(tweetId = tweetId) else context
}

fun TaskServiceException(seen: Int, errorCode: TaskServiceErrorCode?, message: String?): TaskServiceException {
    // errorCode (bit 1) is required and message (bit 2) is optional. An unseen message is passed
    // as null.
    requireSeen(seen, 1, TaskServiceExceptionSerializer.descriptor)
    return TaskServiceException(errorCode!!, if (seen and 2 != 0) message else null)
}

fun ProductRegistryProductConfigInfoResponse(seen: Int, map: Map<*, *>?): ProductRegistryProductConfigInfoResponse {
    requireSeen(seen, 1, ProductRegistryProductConfigInfoResponseSerializer.descriptor)
    // The only element is required. The cast is unchecked because generics are erased, so it
    // relies on the map having been decoded with the MapSerializer given below.
    return ProductRegistryProductConfigInfoResponse(map as Map<String, ProductConfigInfo>)
}

fun TriggerableContent(seen: Int, entryId: String?, entry: TriggerableEntry?): TriggerableContent {
    // entry (bit 2) is required and entryId (bit 1) is optional. The entryId is copied in only
    // when its bit is set.
    requireSeen(seen, 2, TriggerableContentSerializer.descriptor)
    val content = TriggerableContent(entry = entry!!)
    return if (seen and 1 != 0) content.copy(entryId = entryId!!) else content
}

// The element serializers the hand-written serializers read from the models' companions (the
// plugin keeps its own in the generated serializers); an element with a built-in serializer has
// none (null).

val TweetContext.Companion.childSerializers: Array<Lazy<KSerializer<*>?>>
    get() = arrayOf(lazy { null }, lazy { TweetActionType.serializer() })

/**
 * These getters build a new array and new Lazy holders on every access. Index 0 (errorCode) uses
 * the enum's serializer, and index 1 (message) is a String, so it has none.
 */
val TaskServiceException.Companion.childSerializers: Array<Lazy<KSerializer<*>?>>
    get() = arrayOf(lazy { TaskServiceErrorCode.serializer() }, lazy { null })

/**
 * The one element is a String-keyed map of ProductConfigInfo, so its entry is never null and the
 * array's type says so.
 */
val ProductRegistryProductConfigInfoResponse.Companion.childSerializers: Array<Lazy<KSerializer<Map<String, ProductConfigInfo>>>>
    get() = arrayOf(lazy { MapSerializer(String.serializer(), ProductConfigInfo.serializer()) })

/**
 * Index 0 (entryId) is a built-in String, and index 1 uses TriggerableEntry's serializer.
 */
val TriggerableContent.Companion.childSerializers: Array<Lazy<KSerializer<*>?>>
    get() = arrayOf(lazy { null }, lazy { TriggerableEntry.serializer() })

fun TriggerableEntryTweet(seen: Int, tweet: Tweet?): TriggerableEntryTweet {
    // The tweet (bit 1) is the only element and it is required.
    requireSeen(seen, 1, TriggerableEntryTweetSerializer.descriptor)
    return TriggerableEntryTweet(tweet!!)
}

fun ReactivePromptContext(seen: Int, contentContext: ContentContext?, location: ReactiveDisplayLocation?): ReactivePromptContext {
    // contentContext (bit 1) is required and location (bit 2) is optional. An unseen location is
    // passed as null.
    requireSeen(seen, 1, ReactivePromptContextSerializer.descriptor)
    return ReactivePromptContext(contentContext!!, if (seen and 2 != 0) location else null)
}

/**
 * Both serializers are cast to KSerializer<Any> so the array can hold one element type. The cast
 * is unchecked, and the file-level suppression covers it.
 */
val ReactivePromptContext.Companion.childSerializers: Array<Lazy<KSerializer<Any>>>
    get() = arrayOf(lazy { ContentContext.serializer() as KSerializer<Any> }, lazy { ReactiveDisplayLocation.serializer() as KSerializer<Any> })
