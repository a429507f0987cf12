/*
 * Implements a single one-argument function whose behaviour is picked by `kind`, with `first` and
 * `second` holding whatever that behaviour captured. Each branch casts the input and both captures
 * to the types it expects, so a caller must pair a `kind` with matching captures or the call fails
 * with a ClassCastException. Some branches return Unit after forwarding an event, invoking a
 * callback or emitting content. Others return a computed value, such as a formatted string, a
 * copied chat item, a parcel value or a file Uri. The class keeps no state of its own; any
 * mutation happens in the captured objects.
 */
package app.grok.settings

import A.StepTitleContent
import Ac.ToggleState
import B.InputField
import C0.MediaItem
import E8.StepNoteContent
import J2.NestedSerializerExt26
import Q3.S_2
import Rd.LoadingState
import Rd.RefreshingState
import V.ImageActionDispatcher
import W.ImageActionEvent
import W.OnImageActionClicked2
import X.ActionOrigin
import Z.ImageAction
import Z.ImageContext
import Z.ImageFeedback
import Z.ImageInput
import Z.MainMedia
import Z.SelectInputAction
import Z.SubmitFeedbackAction
import Z.VideoGenerationState
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Parcel
import b0.ImageItem
import com.google.android.gms.internal.measurement.G2_2
import grok_api.Response
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import java.io.File
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.chat3.AgentMessage
import app.chat3.ChatController
import app.chat3.ChatOutcome
import app.chat3.ChatUiItem
import app.chat3.ControllerEvent
import app.chat3.DeepSearchItem
import app.chat3.Decision
import app.chat3.ResponseMessage
import app.chat3.ResponseSteps
import app.chat3.ResponseType
import app.chat3.StepGroup
import app.chat3.StepNote
import app.animation.DismissEvent
import app.animation.ElementSubmitEvent
import ui.compose.RowItem
import v2.R1_2
import v2.W_2
import v2.Y0_2
import v2.q0_2
import app.ui.lazy.DeepSearchItemContent
import x3.X_2
import xc.ExternalFileUris
import y.StepListContent
import y8.ResponseMapping
import z2.r0_2

/**
 * The `kind` value selects the branch, and `first` and `second` mean something different in each
 * one; every `kind` with no branch of its own falls through to the final `else`.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The type of `input` depends on `kind` too: a String, an ImageAction, a ChatUiItem, a scope
     * object and so on.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 0 wraps the feedback text in a SendFeedbackTask and hands it to Ff.D_2.B
            // together with the view model's scope.
            0 -> {
                val feedback = input as String
                val viewModel = first as FeedbackViewModel
                val task = SendFeedbackTask(viewModel, feedback, null)
                Ff.D_2.B(viewModel.scope, null, null, task, 3)
                (second as e3.h0_2<Boolean>).value = false
                Unit
            }
            // Kind 1 turns one edit command into a log line. The prefix is " > " only when the
            // command is the same instance as `first` (identity, not equality), so an equal but
            // distinct command gets three spaces.
            1 -> {
                val command = input as g4.h_2
                val builder = G2_2.r(if ((first as g4.h_2) === command) " > " else "   ")
                val description: String = when (command) {
                    is g4.a_2 -> {
                        // Text commands report only the length of their text, so the typed content
                        // itself never reaches the line.
                        val localStringBuilder = StringBuilder("CommitTextCommand(text.length=")
                        localStringBuilder.append(command.a.Y.length)
                        localStringBuilder.append(", newCursorPosition=")
                        localStringBuilder.append(command.b)
                        localStringBuilder.append(')')
                        localStringBuilder.toString()
                    }
                    is g4.C_2 -> {
                        val localStringBuilder2 = StringBuilder("SetComposingTextCommand(text.length=")
                        localStringBuilder2.append(command.a.Y.length)
                        localStringBuilder2.append(", newCursorPosition=")
                        localStringBuilder2.append(command.b)
                        localStringBuilder2.append(')')
                        localStringBuilder2.toString()
                    }
                    is g4.B_2 -> command.toString()
                    is g4.f_2 -> command.toString()
                    is g4.g_2 -> command.toString()
                    is g4.D_2 -> command.toString()
                    is g4.k_2 -> "FinishComposingTextCommand()"
                    is g4.e_2 -> "DeleteAllCommand()"
                    else -> {
                        // Anonymous classes have a null simpleName, which the next line replaces
                        // with a fixed placeholder.
                        val className = command::class.simpleName
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            2 -> {
                val str9 = input as String
                // Kind 2 forwards the chosen text, together with the captured answer and callback,
                // to MultipleChoiceQuestionKt.f.
                MultipleChoiceQuestionKt.f(first as Answer, second as Function1<Any?, Any?>, str9)
            }
            3 -> {
                // Kind 3 fixes the origin to Lightbox and attaches the media's video state only
                // when dataOrNull yields data; otherwise the event carries null.
                val action = input as ImageAction
                val media = second as MainMedia
                val item = media.item
                val origin = ActionOrigin.Lightbox
                val videoState = media.videoState?.dataOrNull() as VideoGenerationState?
                val event = ImageActionEvent(action, item, origin, videoState)
                (first as Function1<Any?, Any?>).invoke(event)
                Unit
            }
            4 -> {
                // Kind 4 goes through the captured dispatcher and keeps the context's own origin.
                val feedback = input as ImageFeedback
                val context = second as ImageContext
                val action = SubmitFeedbackAction(feedback, context)
                val event = ImageActionEvent(action, context.item, context.origin, context.videoState)
                (first as ImageActionDispatcher).dispatch(event)
                Unit
            }
            5 -> {
                // Kind 5 builds the same feedback action as kind 4, but it sends an
                // OnImageActionClicked2 to a plain callback, and that event carries no origin.
                val feedback = input as ImageFeedback
                val context = second as ImageContext
                val action = SubmitFeedbackAction(feedback, context)
                val event = OnImageActionClicked2(context.item, action, context.videoState)
                (first as Function1<Any?, Any?>).invoke(event)
                Unit
            }
            6 -> {
                // Low 32 bits of the packed size
                val height = ((input as o4.s_2).a and 0xffffffffL).toInt()
                // Only the low half of the packed size is used, e.g. 0x0000000A00000014 gives 20;
                // it goes through f0 and is wrapped in o4.h_2 before the callback receives it.
                val dp = o4.h_2((first as o4.d_2).f0(height))
                (second as Function1<Any?, Any?>).invoke(dp)
                Unit
            }
            7 -> {
                val focusState = input as v3.y_2
                // Kind 7 passes the captured media when b() is true and null otherwise, so the
                // callback is invoked in both cases.
                val media = if ((focusState as v3.z).b()) second as MediaItem else null
                (first as Function1<Any?, Any?>).invoke(media)
                Unit
            }
            8 -> {
                val action = input as ImageAction
                // Kind 8 drops the action without any call when the captured item is null.
                val item = first as ImageItem?
                if (item != null) {
                    (second as Function2<Any?, Any?, Any?>).invoke(item, action)
                }
                Unit
            }
            9 -> {
                // Kind 9 invokes the action callback first and the no-argument kf.a_2 second, in
                // that order.
                val action = input as ImageAction
                (first as Function1<Any?, Any?>).invoke(action)
                (second as kf.a_2<*>).invoke()
                Unit
            }
            10 -> {
                val imageInput = input as ImageInput
                val state = second
                // Both LoadingState and RefreshingState count as loading; any other value, null
                // included, gives false.
                val loading = state is LoadingState || state is RefreshingState
                (first as Function1<Any?, Any?>).invoke(SelectInputAction(imageInput, loading))
                Unit
            }
            11 -> {
                // Kind 11 updates the toggle state before notifying the callback, so the callback
                // sees the new value already stored.
                val checked = input as Boolean
                (first as ToggleState).setChecked(checked)
                (second as Function1<Any?, Any?>).invoke(checked)
                Unit
            }
            12 -> {
                // Kind 12 casts its Int input but never uses it; it returns the next value read
                // from the captured parcel with the captured class loader, so each call consumes
                // one more value.
                input as Int
                (first as Parcel).readValue(second as ClassLoader?)
            }
            13 -> {
                val item = input as ChatUiItem
                // Kind 13 replaces the item's message with a new image-response message that has
                // empty text, the outcome's image count and aspect ratio, and the captured list
                // converted by Ve.u_2.r1.
                val type = ResponseType.IMAGE_RESPONSE
                val outcome = first as ChatOutcome
                val imageCount = outcome.imageCount
                val items = Ve.u_2.r1(second as ArrayList<*>)
                val aspectRatio = outcome.imageAspectRatio
                ChatUiItem.copyDefault(
                    item, null,
                    ResponseMessage(
                        null, "", null, null, null, false, type, null, null, null, null, imageCount,
                        aspectRatio, items, 0, null, null, null, 1034173
                    ),
                    null, null, null, 59
                )
            }
            14 -> {
                val item = input as ChatUiItem
                val response = second as Response
                val responseId = response.response_id
                // A response without a parent id gets an empty string rather than null.
                val parentId = response.parent_response_id ?: ""
                // Kind 14 copies the captured message with the response id and parent id from the
                // server, then puts that copy into a copy of the input item.
                ChatUiItem.copyDefault(
                    item, null,
                    ResponseMessage.copyDefault(
                        first as ResponseMessage, responseId, null, null, null, null, false, null, null, null,
                        parentId, 0, null, null, null, null, null, 1047550
                    ),
                    null, null, null, 59
                )
            }
            15 -> {
                val item = input as ChatUiItem
                val response = first as Response
                // Kind 15 merges the server response into the item's existing message when there
                // is one, and builds a fresh message when there is not.
                val current = item.message
                val outcome = second as ChatOutcome
                val updated: ResponseMessage
                if (current != null) {
                    val responseId = response.response_id
                    val parentId = response.parent_response_id ?: ""
                    val type = ResponseType.TEXT_RESPONSE
                    val metaData = outcome.queryMetaData
                    val fileAttachments = metaData.fileAttachments
                    val text = response.message
                    val thinkingTrace = response.thinking_trace
                    val steps = ResponseMapping.toSteps(response.steps)
                    val layout = ResponseMapping.toReasoningLayout(response)
                    // Timestamps are converted with Oa.w0_2.h0 only when present; a missing one
                    // stays null.
                    val thinkingEnd = response.thinking_end_time?.let { Oa.w0_2.h0(it) }
                    updated = ResponseMessage.copyDefault(
                        current, responseId, text, thinkingTrace, null, thinkingEnd, false, type,
                        fileAttachments, metaData.imageAttachments, parentId, 0, null, null, steps, layout,
                        metaData.extras, 129576
                    )
                } else {
                    val responseId = response.response_id
                    val text = response.message
                    val thinkingTrace = response.thinking_trace
                    val type = ResponseType.TEXT_RESPONSE
                    val metaData = outcome.queryMetaData
                    val fileAttachments = metaData.fileAttachments
                    val parentId = response.parent_response_id ?: ""
                    val imageCount = outcome.imageCount
                    val aspectRatio = outcome.imageAspectRatio
                    val steps = ResponseMapping.toSteps(response.steps)
                    val layout = ResponseMapping.toReasoningLayout(response)
                    // Only the new-message path reads thinking_start_time and the outcome's image
                    // count and aspect ratio; the merge path leaves those to copyDefault.
                    val thinkingStart = response.thinking_start_time?.let { Oa.w0_2.h0(it) }
                    val thinkingEnd = response.thinking_end_time?.let { Oa.w0_2.h0(it) }
                    updated = ResponseMessage(
                        responseId, text, thinkingTrace, thinkingStart, thinkingEnd, false, type,
                        fileAttachments, metaData.imageAttachments, null, parentId, imageCount, aspectRatio,
                        null, 0, steps, layout, metaData.extras, 123424
                    )
                }
                // The result is a copy, and the input item is not changed.
                ChatUiItem.copyDefault(item, null, updated, null, null, null, 35)
            }
            16 -> {
                val dismissEvent = first as DismissEvent
                val submitEvent = second as ElementSubmitEvent
                // Kind 16 registers the submit event with the dismiss event's handlers and then
                // sets isActive to true. It returns a NestedSerializerExt26 of kind 5 that holds
                // both events.
                dismissEvent.handlers.b(submitEvent)
                dismissEvent.isActive.value = true
                NestedSerializerExt26(5, dismissEvent, submitEvent)
            }
            17 -> {
                val scope = input as S_2
                // Kind 17 calls b() on the scope before passing it, with the captured X_2's `a`
                // and the x3.t_2, to z3.f_2.y0.
                scope.b()
                z3.f_2.y0(scope, (first as X_2).a, second as x3.t_2, 0.0f, null, 60)
                Unit
            }
            18 -> {
                val value = input as String
                (first as Function2<Any?, Any?, Any?>).invoke(second as InputField, value)
                Unit
            }
            19 -> {
                val media = input as MediaItem
                // Kind 19 collects the non-null media of the messages in order and reports where
                // the tapped one sits. For messages [a, none, b], tapping b gives list [a, b] and
                // index 1; media not in the list gives index -1.
                val list = ArrayList<MediaItem>()
                for (message in first as List<AgentMessage>) {
                    val messageMedia = message.media
                    if (messageMedia != null) {
                        list.add(messageMedia)
                    }
                }
                val index: Int = list.indexOf(media)
                (second as Function2<Any?, Any?, Any?>).invoke(list, index)
                Unit
            }
            20 -> {
                val controller = input as ChatController
                // Kind 20 pairs the captured chat item with the controller it receives and sends
                // that pair to the callback as a ControllerEvent.
                val event = ControllerEvent(second as ChatUiItem, controller)
                (first as Function1<Any?, Any?>).invoke(event)
                Unit
            }
            21 -> {
                val scope = input as B2.A_2
                // Kind 21 calls the row callback once per item, in iteration order, always with
                // the same scope.
                for (rowItem in first as Iterable<RowItem>) {
                    (second as Function2<Any?, Any?, Any?>).invoke(scope, rowItem)
                }
                Unit
            }
            22 -> {
                val drawScope = input as z3.f_2
                // The canvas is taken from the draw scope and stored in the graphics object's `c`
                // and `g` before any drawing; when no icon is present nothing is drawn, but the
                // canvas is still stored.
                val canvas: Canvas = x3.c_2.a(drawScope.z0().w())
                val graphics = first as vh.a_2
                graphics.c = canvas
                graphics.g = xh.a_2(null, canvas)
                val icon = (second as u.b_2).c.value as hh.K0_2?
                if (icon != null) {
                    // Save the current transform and color, draw the box scaled, then restore both
                    val savedTransform = graphics.d()
                    val savedColor = graphics.b()
                    val size = icon.b
                    val scale = size.toDouble()
                    // The same factor is applied to both axes, namely the icon's size.
                    graphics.e(scale, scale)
                    val color = icon.d
                    if (color != null) {
                        graphics.f(color)
                    } else {
                        // When the icon has no color of its own, the shared default hh.K0_2.e is
                        // used.
                        graphics.f(hh.K0_2.e)
                    }
                    val insets = icon.c
                    // Insets are divided by size so that, under the scale set above, they land at
                    // their unscaled values; e.g. size 2 with an inset of 10 gives 5.
                    val drawX = insets.b / size
                    val drawY = insets.a / size
                    val box = icon.a
                    // The box's own `e` is added to the vertical position.
                    box.c(graphics, drawX, drawY + box.e)
                    // The transform and color are restored after drawing so that later drawing
                    // through this graphics object is not affected by this icon.
                    graphics.h(savedTransform)
                    graphics.f(savedColor)
                }
                Unit
            }
            23 -> {
                // Kind 23 copies the video into the public Downloads folder under the given name;
                // a file that already has that name is kept as it is and is not overwritten.
                val internalFile = input as File
                val service = first as GrokGeneratedVideoDownloadService
                val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The result of mkdirs is not checked; a folder that already exists is fine.
                downloads.mkdirs()
                val fileName = second as String
                val target = File(downloads, fileName)
                if (!target.exists()) {
                    gf.c_2.I(internalFile, target)
                }
                // The target is scanned whether or not it was copied just now, and the return
                // value is a Uri for it from ExternalFileUris.
                MediaScannerConnection.scanFile(service, arrayOf(target.absolutePath), null, null)
                ExternalFileUris.uriFor(service, target)
            }
            24 -> {
                ((first as o7.b_2).Y as g3.e_2<Any?>).l(second as v2.f_2)
                Unit
            }
            25 -> {
                val delta = (input as v2.u_2).a
                val scrollable = second as W_2
                // Kind 25 flips the sign of the factor when `a1` is true, then scales the packed
                // delta with w3.e_2.h.
                val scaled = w3.e_2.h(if (scrollable.a1) -1.0f else 1.0f, delta)
                val orientation = scrollable.W0
                v2.S_2.a
                // Take the component of the packed offset that matches the orientation
                val value = Float.fromBits(
                    (if (orientation == q0_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // The chosen component goes through state.e, and the result goes to b3.u_2.a
                // together with state.n.
                val state = (first as b3.v_2).a
                b3.u_2.a(state.n, state.e(value))
                Unit
            }
            26 -> {
                val delta = (input as v2.u_2).a
                // Kind 26 builds the offset with mode 1 for Horizontal and mode 2 for any other
                // orientation, then passes it to the V0_2 with 1.
                val offset = if ((second as Y0_2).d == q0_2.Horizontal) {
                    w3.e_2.a(0.0f, 1, delta)
                } else {
                    w3.e_2.a(0.0f, 2, delta)
                }
                (first as v2.V0_2).a(1, offset)
                Unit
            }
            27 -> {
                input as Long
                val state = first as R1_2
                // Kind 27 reads the pending amount and zeroes it before calling the callback, so
                // no later call can hand over the same amount twice; the Long input is ignored.
                val pending = state.e
                state.e = 0.0f
                (second as Function1<Any?, Any?>).invoke(pending)
                Unit
            }
            28 -> {
                val scope = input as B2.A_2
                // Kind 28 emits, for each group, its title when present and then its entries;
                // entries that are neither DeepSearchItem nor StepNote are skipped.
                for (group in (first as ResponseSteps).groups as List<StepGroup>) {
                    val title = group.title
                    if (title != null) {
                        val content = StepTitleContent(title, 14)
                        B2.A_2.b(scope, null, m3.d_2(-1312742203, content, true), 3)
                    }
                    val entries = group.entries as Iterable<Decision>?
                    if (entries != null) {
                        for (entry in entries) {
                            when (entry) {
                                is DeepSearchItem -> {
                                    val function = second as Function2<Any?, Any?, Any?>
                                    val content = DeepSearchItemContent(function, entry, 1)
                                    B2.A_2.b(scope, null, m3.d_2(811008643, content, true), 3)
                                }
                                is StepNote -> {
                                    val content = StepNoteContent(15, entry)
                                    B2.A_2.b(scope, null, m3.d_2(1524154362, content, true), 3)
                                }
                            }
                        }
                    }
                }
                // The footer is added after all groups, and it is added even when there are none.
                B2.A_2.b(scope, null, StepListContent.footer, 3)
                Unit
            }
            else -> {
                // Every kind without a branch of its own, negative values included, ends up here
                // and expects an O3.z0_2 input.
                val scope = input as O3.z0_2
                val node = first as r0_2
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                val offset = (node.K0.invoke(scope) as o4.o_2).a
                val rtlAware = node.L0
                val placeable = second as O3.A0_2
                // The node's L0 flag decides whether placement goes through `m` or through `q`;
                // both calls receive the same coordinates.
                if (rtlAware) {
                    O3.z0_2.m(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    O3.z0_2.q(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
        }
    }
}
