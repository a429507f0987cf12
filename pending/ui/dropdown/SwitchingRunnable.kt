/*
 * Runs one of several small no-argument callbacks picked by the integer kind, casting first and
 * second to whatever that branch expects. Most branches forward a value to a function or SDK
 * helper and return Ue.J_2.a. A few compute and return a value instead: a Drawable decoded with
 * ImageDecoder, a serial descriptor, an alias-to-index map, or true. Each instance keeps its kind
 * and arguments fixed, so the pairing of kind with argument types must match at construction or
 * the cast in invoke fails.
 */
package ui.dropdown

import app.compose.screens.f6_2
import ui.dropdown.A_2
import ui.dropdown.g0_2

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Window
import android.view.accessibility.AccessibilityManager

import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt

import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Several small no-argument callbacks in one class; [kind] selects which one runs
 * on [first] and [second].
 */
class SwitchingRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : kf.a_2 {

    /**
     * Generic function types are erased at runtime, so a cast such as `as Function1<Any?, Any?>`
     * checks only the raw interface. An argument of the wrong type for the chosen kind throws
     * ClassCastException here, not at construction. Any kind outside 0 to 28 falls to the else
     * branch, which calls Ac.g_2.g with a Context.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 unregisters listener from the manager in three steps. The
                // accessibility-state listener is removed unconditionally. The touch-exploration
                // listener z0 is removed only when set. The A0 listener is wrapped with E1.m0_2.d
                // and passed to E1.W_2.g.
                val listener = first as g0_2
                val manager = second as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.z0
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The A0 step is reached only on API level 33 and above, so earlier devices skip
                // it even when A0 is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.A0
                    if (servicesListener != null) {
                        E1.W_2.g(manager, E1.m0_2.d(servicesListener))
                    }
                }
                Ue.J_2.a
            }
            1 -> {
                // Kind 1 wraps the state in an A_2 block and passes it with first to Ff.D_2.B. The
                // branch returns true whatever B does.
                val state = second as f6_2
                val block = A_2(state, null)
                Ff.D_2.B(first as Ff.A_2, null, null, block, 3)
                true
            }
            2 -> {
                // Kind 2 decodes options.a into a Drawable, calling T1.d_2.I on the source
                // afterwards with either the thrown error or null.
                val result = second as kotlin.jvm.internal.t_2
                val options = first as b8.f_2
                var source: Y7.t_2 = options.a
                // Only when options.c is set does it peek at the start of the source. If the start
                // matches either b8.g_2 byte sequence, the source is rebuilt around a c8.b_2 view
                // of the data.
                if (options.c) {
                    val peek = source.b0()
                    if (peek.v(0L, b8.g_2.b) || peek.v(0L, b8.g_2.a)) {
                        source = I3.f_2.j(Dg.b_2.c(c8.b_2(source.b0())), source.T())
                    }
                }
                val drawable: Drawable = try {
                    val imageSource: ImageDecoder.Source
                    // When I9.g_2.N yields an ImageDecoder.Source it is used directly; only a null
                    // result leads to copying the data into memory.
                    val decoded = I9.g_2.N(source, options.b, true)
                    if (decoded != null) {
                        imageSource = decoded
                    } else {
                        val bufferedSource = source.b0()
                        // Reads the whole source into a direct buffer, closing it afterwards.
                        val buffer = try {
                            // The direct buffer on the next line is sized from a().Y as read after
                            // this call, so this call must come first.
                            bufferedSource.N(Long.MAX_VALUE)
                            val allocated = ByteBuffer.allocateDirect(bufferedSource.a().Y.toInt())
                            // Reads until a().q() reports true, filling allocated from the
                            // buffered data.
                            while (!bufferedSource.a().q()) {
                                bufferedSource.a().read(allocated)
                            }
                            (allocated as Buffer).flip()
                            allocated
                        } catch (e: Throwable) {
                            // Ze.f_2.g gets the error here and null on success at the following
                            // step; the outer source follows the same pattern with T1.d_2.I.
                            Ze.f_2.g(bufferedSource, e)
                            throw e
                        }
                        Ze.f_2.g(bufferedSource, null)
                        imageSource = ImageDecoder.createSource(buffer)
                    }
                    // Y7.z builds the decoder argument from options and result, so result is
                    // reachable from within decoding.
                    ImageDecoder.decodeDrawable(imageSource, Y7.z(options, result, 1))
                } catch (e: Throwable) {
                    T1.d_2.I(source, e)
                    throw e
                }
                T1.d_2.I(source, null)
                drawable
            }
            3 -> {
                (first as Function1<Any?, Any?>).invoke(second as Gc.D_2)
                Ue.J_2.a
            }
            4 -> {
                // Kind 4 returns serializer.b when already set. Otherwise it builds a descriptor
                // named by second, with one element per entry of serializer.a, added by name with
                // false. The built descriptor is not stored into serializer.b, so each call made
                // while b is null builds a new one.
                val serializer = first as bg.y_2
                var descriptor: PluginGeneratedSerialDescriptor? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    val length = values.size
                    val serialName = second as String
                    descriptor = bg.x_2(serialName, length)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            5 -> {
                val value: cd.r0_2 = (second as cd.i_2).a
                (first as Function1<Any?, Any?>).invoke(value)
                Ue.J_2.a
            }
            6 -> {
                // Kind 6 maps each element's alternative names to its index. Lowercasing applies
                // only when json.a.m is set and descriptor.e() equals Zf.i_2.c.
                val map = LinkedHashMap<String, Int>()
                val json = second as kotlinx.serialization.json.Json
                val decodeLowercase = json.a.m
                val descriptor = first as SerialDescriptor
                val lowercase = decodeLowercase && descriptor.e() == Zf.i_2.c
                // dg.t_2.r runs with json and descriptor before any name is collected.
                dg.t_2.r(json, descriptor)
                val elementCount = descriptor.f()
                for (index in 0 until elementCount) {
                    val annotations: Iterable<*> = descriptor.h(index)
                    val matching = ArrayList<cg.q_2>()
                    for (annotation in annotations) {
                        if (annotation is cg.q_2) {
                            matching.add(annotation)
                        }
                    }
                    // Only annotations of type cg.q_2 are kept, and Ve.u_2.j1 reduces that list to
                    // one value whose names() supplies the aliases; a null at either step adds no
                    // alias for this element.
                    val alternativeNames = Ve.u_2.j1(matching)
                    if (alternativeNames != null) {
                        val aliases = alternativeNames.names()
                        if (aliases != null) {
                            for (alias in aliases) {
                                var name = alias
                                if (lowercase) {
                                    name = name.lowercase(Locale.ROOT)
                                }
                                dg.t_2.g(map, descriptor, name, index)
                            }
                        }
                    }
                    // The element's own name enters the map only in lowercase mode. For example,
                    // element 0 named userId with alias uid adds uid and userid, both mapped to 0;
                    // without lowercasing only uid is added.
                    val elementName: String? = if (lowercase) {
                        descriptor.g(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (elementName != null) {
                        dg.t_2.g(map, descriptor, elementName, index)
                    }
                }
                // An empty result yields Ve.D_2.x rather than the new map.
                if (map.isEmpty()) Ve.D_2.x else map
            }
            7 -> {
                val value: C0.f_2 = (second as ed.n_2).a
                (first as Function1<Any?, Any?>).invoke(ed.p_2(value))
                Ue.J_2.a
            }
            8 -> {
                // Kind 8 takes the string a from the gd.x_2 value and passes it to gd.e_2.a.
                val text: String = (second as gd.x_2).a
                (first as gd.e_2).a(text)
                Ue.J_2.a
            }
            9 -> {
                (first as Function1<Any?, Any?>).invoke(hd.D_2.INSTANCE)
                v3.k_2.a(second as v3.k_2)
                Ue.J_2.a
            }
            10 -> {
                val context = second as Context
                // Kinds 10 to 19 delegate to SDK component functions and return whatever those
                // return.
                ConversationRatingCard.a(first as ConversationRatingCard, context)
            }
            11 -> ArticleResultRowComponentKt.a(first as Function1<Any?, Any?>, second as ArticleSearchResultRow.ArticleResultRow)
            12 -> ArticleRowComponentKt.c(first as Function1<Any?, Any?>, second as CollectionDetailsRow.ArticleRow)
            13 -> CollectionRowComponentKt.a(first as Function1<Any?, Any?>, second as CollectionRowData)
            14 -> HomeScreenKt.d(first as Window, second as e3.h0_2)
            15 -> HomeScreenKt.b(first as PoweredBy, second as Context)
            16 -> {
                val option = second as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption
                EmojiQuestionKt.b(first as Function1<Any?, Any?>, option)
            }
            17 -> {
                val result = second as kotlin.jvm.internal.t_2
                PdfDecoder.a(first as PdfDecoder, result)
            }
            18 -> MediaPickerButtonKt.c(first as kf.a_2, second as q1.n_2)
            19 -> TextAttributeCollectorKt.c(first as AttributeData, second as CountryAreaCode)
            20 -> {
                (first as Function1<Any?, Any?>).invoke(second as C0.v_2)
                Ue.J_2.a
            }
            21 -> {
                // Kind 21 mirrors kind 1 with a k0.i_2 block but returns Ue.J_2.a instead of true.
                val state = second as C2.S_2
                val block = k0.i_2(state, null)
                Ff.D_2.B(first as Ff.A_2, null, null, block, 3)
                Ue.J_2.a
            }
            22 -> {
                (first as Function1<Any?, Any?>).invoke(second as app.home.J_2)
                Ue.J_2.a
            }
            23 -> {
                (first as Function1<Any?, Any?>).invoke(second as Z.X_2)
                Ue.J_2.a
            }
            24 -> {
                (first as Function1<Any?, Any?>).invoke(null)
                v3.k_2.a(second as v3.k_2)
                Ue.J_2.a
            }
            25 -> {
                // Kind 25 passes second and Z.A_2.a, in that order, to a two-argument callback.
                val value = Z.A_2.a
                (first as Function2<Any?, Any?, Any?>).invoke(second as b0.f_2, value)
                Ue.J_2.a
            }
            26 -> {
                // Kind 26 hands the current text to the callback before clearing it. The editor's
                // whole range is replaced with an empty string, passed to t8.a_2.W and committed
                // with state.b. state.e(false) runs in finally, so it happens even if clearing
                // throws.
                val state = second as S2.k_2
                val text = state.c().Z.toString()
                (first as Function1<Any?, Any?>).invoke(text)
                val editor: S2.d_2 = state.f()
                try {
                    editor.c(0, editor.Y.length, "")
                    t8.a_2.W(editor)
                    state.b(editor)
                } finally {
                    state.e(false)
                }
                Ue.J_2.a
            }
            27 -> {
                val event = second as Rd.i_2
                // The flag is true only for Rd.h_2 or Rd.g_2 events; every other event yields
                // false.
                val matches = event is Rd.h_2 || event is Rd.g_2
                (first as Function1<Any?, Any?>).invoke(Z.u_2(null, matches))
                Ue.J_2.a
            }
            // Kind 28 runs first and then second, in that order.
            28 -> {
                (first as kf.a_2).invoke()
                (second as kf.a_2).invoke()
                Ue.J_2.a
            }
            else -> {
                (first as Ac.g_2).g(second as Context)
                Ue.J_2.a
            }
        }
    }
}
