/*
 * Small helpers held in the companion of a class that can't be instantiated. They chain and
 * reshape ImageResult values, suspend until a lifecycle reaches STARTED, fold and compare ASCII
 * case, title-case a char, name numeric status codes, test a codec buffer for end of stream, and
 * build conversation envelopes and a default RegistryState. The conversation builders all pass
 * through wrapItem, which stamps each envelope with the current time. No state is shared between
 * calls.
 */
package app.chat4

import android.media.MediaCodec
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.activityresult.RegistryState
import app.feedback2.ImageFailure
import app.feedback2.ImageResult
import app.feedback2.ImageSuccess
import conversation.ConversationEnvelope
import conversation.ConversationItem
import conversation.ItemAction
import conversation.ItemKind
import conversation.ItemList
import conversation.ItemType
import conversation.ScaffoldArgs
import kotlinx.coroutines.suspendCancellableCoroutine
import observers.ContinuationObserver
import registry.DefaultContract
import registry.DefaultRegistry
import registry.RequestCode
import kotlin.jvm.internal.Ref
import java.util.Locale

abstract class SuspendUtils private constructor() {
    companion object {
        /**
         * Runs action only for an ImageSuccess and returns the same receiver either way, so
         * failures pass through and calls can be chained.
         */
        @JvmStatic
        suspend fun <T> ImageResult<T>.onSuccess(action: suspend (T) -> Unit): ImageResult<T> {
            if (this is ImageSuccess) {
                action(value)
            }
            return this
        }

        /**
         * The cause is a new IllegalStateException carrying the same message as the failure.
         */
        @JvmStatic
        fun failure(failure: String): ImageFailure =
            ImageFailure(failure = failure, cause = IllegalStateException(failure))

        /**
         * A failure is returned as is, and a success is replaced by ImageSuccess(Unit), dropping
         * its value. The when has no else branch, so it relies on these two being the only
         * subtypes.
         */
        @JvmStatic
        fun <T> ImageResult<T>.toUnitResult(): ImageResult<Unit> {
            return when (this) {
                is ImageFailure -> this
                is ImageSuccess -> ImageSuccess(Unit)
            }
        }

        /**
         * Returns without suspending when the lifecycle is already STARTED or RESUMED; otherwise
         * it suspends until the registered observer resumes the continuation.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            // The observer is created inside the suspend block but removed in finally outside it,
            // so it is kept in this ref. Removal runs on normal resumption and on cancellation
            // alike, and is skipped if no observer was registered.
            val disposableRef = Ref.ObjectRef<LifecycleObserver?>()
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val observer = ContinuationObserver(cont, 1)
                    disposableRef.element = observer
                    lifecycle.addObserver(observer)
                }
            } finally {
                disposableRef.element?.let { lifecycle.removeObserver(it) }
            }
        }

        /**
         * Compares two strings, ignoring case for ASCII letters only.
         */
        @JvmStatic
        fun equalsIgnoreCase(a: String, b: String): Boolean {
            // Identical instances return early and different lengths return false; only unequal
            // chars go through the letter check.
            val length: Int = a.length
            if (a === b) return true
            if (length != b.length) return false

            for (i in 0 until length) {
                val charA: Char = a[i]
                val charB: Char = b[i]
                if (charA != charB) {
                    // Index of the letter in the alphabet; any non-letter ends up at 26 or above.
                    val alphaIndex = ((charA.code or 0x20) - 97).toChar()
                    if (alphaIndex >= '\u001a' || alphaIndex != ((charB.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }

            return true
        }

        /**
         * Builds an envelope holding one RESET item, with every other item field left at its
         * default.
         */
        @JvmStatic
        fun createResetItem(): ConversationEnvelope {
            return wrapItem(
                ConversationItem(type = ItemType.RESET)
            )
        }

        /**
         * model and isInterrupted go into the item's ScaffoldArgs, while content and unrendered
         * are set on the item itself.
         */
        @JvmStatic
        fun createConversationItem(
            type: ItemType,
            content: String?,
            isInterrupted: Boolean,
            unrendered: String?,
            model: String?
        ): ConversationEnvelope {
            return wrapItem(
                ConversationItem(
                    type = type, content = content, unrendered = unrendered,
                    args = ScaffoldArgs(model = model, isInterrupted = isInterrupted)
                )
            )
        }

        /**
         * Each call creates a one-item list marked as a create action of MESSAGE kind and stamped
         * with System.currentTimeMillis, so two envelopes for the same item can differ in
         * createdAt.
         */
        @JvmStatic
        fun wrapItem(item: ConversationItem): ConversationEnvelope {
            val envelope = ConversationEnvelope(
                action = ItemAction.CONVERSATION_ITEM_CREATE,
                kind = ItemKind.MESSAGE, itemList = ItemList(listOf(item)),
                createdAt = System.currentTimeMillis()
            )
            return envelope
        }

        /**
         * Returns the same instance when no 'A'–'Z' char is found. Otherwise it copies the string
         * once at the first capital and flips bit 0x20 from there on, turning 'A' (65) into 'a'
         * (97). Non-ASCII capitals such as 'É' stay as they are.
         */
        @JvmStatic
        fun toLowerAscii(s: String): String {
            val stringLength: Int = s.length
            for (i in 0 until stringLength) {
                if (s[i] >= 'A' && s[i] <= 'Z') {
                    val result = s.toCharArray()
                    for (j in i until stringLength) {
                        if (result[j] >= 'A' && result[j] <= 'Z') {
                            result[j] = (result[j].code xor 32).toChar()
                        }
                    }
                    return String(result)
                }
            }
            return s
        }

        /**
         * Mirrors toLowerAscii: only 'a'–'z' change, and a string with none comes back as the same
         * instance.
         */
        @JvmStatic
        fun toUpperAscii(str: String): String {
            val length: Int = str.length
            for (pos in 0 until length) {
                val c: Char = str[pos]
                // Check if the character is lowercase
                if (c >= 'a' && c <= 'z') {
                    // Convert the remainder of the string.
                    val result = str.toCharArray()
                    for (i in pos until length) {
                        if (result[i] >= 'a' && result[i] <= 'z') {
                            result[i] = (result[i].code xor 32).toChar()
                        }
                    }
                    return String(result)
                }
            }
            return str
        }

        /**
         * Returns the title-case form of the given character.
         */
        @JvmStatic
        fun capitalizeChar(t: Char): String? {
            // Under Locale.ROOT a char can uppercase to more than one char, as 'ß' does to "SS".
            // The result then keeps the first char and lowercases the rest, giving "Ss", except
            // for code point 0x0149, which keeps the whole uppercase string. When the uppercase
            // form is a single char it is dropped, and Character.toTitleCase is used instead.
            val s = t.toString().uppercase(Locale.ROOT)
            return if (s.length > 1) {
                return if (t.code == 0x0149) s else s[0] + s.substring(1)
                    .lowercase(Locale.ROOT)
            } else {
                Character.toTitleCase(t).toString()
            }
        }

        /**
         * Returns the name of the given status code.
         *
         * @param statusCode The status code number.
         */
        @JvmStatic
        fun statusCodeToString(statusCode: Int): String {
            // Arms are matched by value, so their order doesn't matter; codes with no arm, such as
            // 1, 9, 11 and 12, fall to the else text with the number appended.
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                8 -> "INTERNAL_ERROR"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                else -> "unknown status code: $statusCode"
            }
        }

        @JvmStatic
        fun isEndOfStream(info: MediaCodec.BufferInfo): Boolean {
            // The named infix and binds tighter than !=, so this tests (flags and END_OF_STREAM)
            // != 0; other flags set alongside it don't matter.
            return info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
        }

        /**
         * Creates a [RegistryState] with a fixed initial configuration.
         *
         * @return New [RegistryState]
         */
        @JvmStatic
        fun createDefaultConfig(): RegistryState {
            // Each call returns a fresh RegistryState that starts not ready, with the default
            // registry, request code and contract.
            return RegistryState().also {
                it.registry = DefaultRegistry
                it.requestCode = RequestCode.defaultValue()
                it.ready = false
                it.contract = DefaultContract
            }
        }
    }
}
