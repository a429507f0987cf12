/*
 * Runs one of thirty behaviours chosen by kind. Each branch casts p1 and captured to the types it
 * expects, so a mismatched pair for a kind fails with ClassCastException. Some branches build a
 * clipping path from an outline or rewrite lists inside copies of a state object by key. Others
 * swap state in a compare-and-set retry loop, describe or register serial descriptor elements,
 * release surfaces, or copy a file before returning its URI. Several branches read only captured,
 * and any kind above 28 reaches the final branch.
 */
package app.compose.screens

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.serialization.descriptors.SerialDescriptor

class CaseDispatchFunction(
	val kind: Int,
	val captured: Any?
) : Function1<Any?, Any?> {
	operator override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> {
				val scope = p1 as u3.f_2
				val node = captured as m2_2
				// borderWidth is scaled by scope.a() to get the stroke thickness that offsets the
				// strip built below.
				val borderWidth = (node.W0.d() as o4.h_2).x
				val strokeWidthPx = scope.a() * borderWidth
				val outlinePath = x3.l_2.a()
				val shape = node.V0

				val outline = (shape ?: V3_2.a(Q3.f_2.i(node, V3_2.a) as U3_2, d3.A_2.d))
					.createOutline_Pq9zytI(scope.x.e(), scope.x.getLayoutDirection(), scope)
				x3.o0_2.k(outlinePath, outline)

				val insetPath = x3.l_2.a()
				// The packed size from scope.x.e() is split: the low 32 bits give the bottom and
				// the high 32 bits the right edge. The rectangle is therefore a strip
				// strokeWidthPx tall along the bottom; with a bottom of 100 and a stroke of 4 it
				// spans 96 to 100.
				x3.f0_2.c(insetPath, w3.g_2(0.0f,
					java.lang.Float.intBitsToFloat((scope.x.e() and 0xFFFFFFFFL).toInt()) - strokeWidthPx,
					java.lang.Float.intBitsToFloat((scope.x.e() shr 32).toInt()),
					java.lang.Float.intBitsToFloat((scope.x.e() and 0xFFFFFFFFL).toInt())
				))
				val combined = x3.l_2.a()
				// The strip and the outline are combined into a fresh path with operation code 1,
				// and that path goes into the value handed to scope.b.
				combined.i(insetPath, outlinePath, 1)
				scope.b(Ac.q_2(20, combined, node))
			}

			// Returns a Boolean from equality of p1's field a with captured.
			1 -> {
				(p1 as K1_2).a == (captured as g4_2)
			}

			2 -> {
				(captured as b6_2).a.invoke() as O3.M_2
			}

			3 -> {
				val screen = captured as ad.k_2
				val monitor = screen.x.u()
				val onBack = V0.v0_2(0, screen, settings.C_2::class.java, "onBack", "onBack()V", 0, 11)
				B8.E_2(monitor, onBack, settings.D_2.x)
			}

			4 -> {
				J2.Z_2(3, captured as f6_2)
			}

			5 -> {
				val drawScope = p1 as z3.f_2
				A5.a_2.k(drawScope, (captured as be.L_2).g)
				Unit
			}

			6 -> {
				val index = p1 as Int
				val descriptor = captured as SerialDescriptor
				// Joins g(index) and a() of the element descriptor i(index) with a colon and a
				// space.
				descriptor.g(index) + ": " + descriptor.i(index).a()
			}

			7 -> {
				val builder = p1 as Zf.a_2
				val serializer = captured as bg.n0_2
				// The elements are registered in the order first, second, third, each taking the
				// descriptor of component serializer a, b or c.
				Zf.a_2.b(builder, "first", serializer.a.getDescriptor(), false, 12)
				Zf.a_2.b(builder, "second", serializer.b.getDescriptor(), false, 12)
				Zf.a_2.b(builder, "third", serializer.c.getDescriptor(), false, 12)
				Unit
			}

			8 -> {
				val state = p1 as app.component.J0_2
				val items = state.b
				// Every item whose key a equals the replacement's key is swapped for it, so
				// duplicates are all replaced and order is kept. An empty list gives an empty
				// copy.
				val updatedItems = ArrayList<Any?>(Ve.v_2.t0(items, 10))
				for (item in items) {
					var entry = item as app.component.G0_2
					val replacement = captured as app.component.G0_2
					if (entry.a == replacement.a) {
						entry = replacement
					}
					updatedItems.add(entry)
				}
				app.component.J0_2.a(state, null, updatedItems, 1)
			}

			9 -> {
				val state = p1 as app.component.J0_2
				val items = state.b
				val updatedItems = ArrayList<Any?>(Ve.v_2.t0(items, 10))
				val iterator = items.iterator()
				while (true) {
					if (!iterator.hasNext()) {
						// This return leaves invoke as soon as the iterator is exhausted, yielding
						// the copied state.
						return app.component.J0_2.a(state, null, updatedItems, 1)
					}

					var item = iterator.next() as app.component.G0_2
					// Only items keyed by the state's own a go through the captured transform; the
					// rest are copied unchanged.
					val match = if (item.a == state.a) item else null
					if (match != null) {
						item = (captured as F7.H).invoke(match) as app.component.G0_2
					}
					updatedItems.add(item)
				}
			}

			10 -> {
				val mode = p1 as cd.o0_2
				val stateFlow = (captured as cd.e0_2).j()
				// Retry until the new state is swapped in atomically
				while (true) {
					val value = stateFlow.getValue()
					val flag = (value as app.component.D0_2).a
					// The flag comes from the snapshot just read. If c rejects the swap because
					// another writer changed the value, the loop rereads and keeps that writer's
					// flag.
					val updated = app.component.D0_2(flag, mode)
					if (stateFlow.c(value, updated)) break
				}
				Unit
			}

			11 -> {
				val s = p1 as String
				(captured as LinkedHashSet<String>).contains(s)
			}

			12 -> {
				(captured as M1.u_2).l
			}

			13 -> {
				val existingItem = p1 as Z.X_2
				// Copies p1 with captured as the new second argument while keeping its own a.
				Z.X_2.a(existingItem, captured as C0.i_2, existingItem.a, 0f, null, null, false, null, null, false, 1020)
			}

			14 -> {
				var refreshState = p1 as hd.H?
				if (refreshState == null) {
					// A null p1 is replaced by a new H built from captured's z0 with both flags
					// false.
					refreshState = hd.H((captured as hd.k_2).z0, false, false)
				}
				If.B_2.c(refreshState)
			}

			15 -> {
				val editState = p1 as Z.K_2?
				var result: Z.K_2? = null
				if (editState == null) {
					// A null edit state is reported to every registered logger whose level
					// compares at or below Error, and the branch then returns null.
					val message = logging.LoggerRegistry.formatMessage("ImageEditStateUpdater", "ImageEditState.withNewAttachmentInfo: editResult should not be null")
					val error = logging.LogException(message, null)
					val loggers = (logging.LoggerRegistry.loggers.values as Iterable<*>).filter { (it as logging.Logger).level.compareTo(logging.LogLevel.Error) <= 0 }
					for (logger in loggers) {
						(logger as logging.Logger).error("ImageEditStateUpdater", error, "ImageEditState.withNewAttachmentInfo: editResult should not be null")
					}
				}

				if (editState != null) {
					val attachmentCount = (captured as i0.f_2).a
					// Replaces the attachment list with attachmentCount new entries; a count of 0
					// gives an empty list.
					val attachments = ArrayList<Any?>(attachmentCount)
					var index = 0
					while (index < attachmentCount) {
						attachments.add(Z.N_2(Rd.g_2(null, null), sd.c_2.b))
						++index
					}
					result = Z.K_2.a(editState, attachments)
				}
				result
			}

			// A null state passes through as null; otherwise every attachment is copied with
			// captured's a.
			16 -> {
				(p1 as Z.K_2?)?.let { editState ->
					val attachments = editState.b
					val updatedAttachments = ArrayList<Any?>(Ve.v_2.t0(attachments, 10))
					for (attachment in attachments) {
						updatedAttachments.add(Z.N_2.a(attachment as Z.N_2, null, (captured as i0.g_2).a, 1))
					}
					Z.K_2.a(editState, updatedAttachments)
				}
			}

			// The Surface is released before the SurfaceTexture held in captured's d.
			17 -> {
				(p1 as Surface).release()
				((captured as i2.d_2).d as SurfaceTexture).release()
				Unit
			}

			18 -> {
				val view: TextureView = p1 as i2.f_2
				val listener: TextureView.SurfaceTextureListener? = view.surfaceTextureListener
				// Only the listener's type is checked; the holder closed is the one from captured,
				// and its c flag keeps b.c() from running twice. The listener is cleared in every
				// case.
				if (listener is i2.g_2) {
					val surfaceHolder = (captured as i2.g_2).B0
					if (surfaceHolder != null && !surfaceHolder.c) {
						surfaceHolder.b.c()
						surfaceHolder.c = true
					}
				}
				view.surfaceTextureListener = null
				Unit
			}

			19 -> {
				val event: IntercomEvent = p1 as IntercomEvent
				val cardWebView: CardWebView = captured as CardWebView
				CardWebView.a(cardWebView, event)
			}

			20 -> {
				val conversation: IntercomPushConversation = p1 as IntercomPushConversation
				val intercomPushConversation: IntercomPushConversation = captured as IntercomPushConversation
				IntercomNotificationHandler.b(intercomPushConversation, conversation)
			}

			21 -> {
				val event = p1 as W.f0_2
				(captured as V.z).j(event)
				Unit
			}

			22 -> "*"

			23 -> {
				val message = p1 as p.b0_2
				val messageContent = message.c
				// A non-null content is copied with captured inserted; a null content stays null.
				p.b0_2.a(
					message,
					null,
					if (messageContent != null) {
						p.n_2.a(messageContent, null, null, null, null, null, false, null, null, null, null, 0,
							captured as com.google.android.gms.internal.measurement.D1_2, null, null, null, null, 1015807)
					} else {
						null
					},
					null, null, null, 59
				)
			}

			24 -> {
				val index = p1 as Int
				(captured as Bf.p_2).c(index)
			}

			25 -> {
				val size = captured as u.b_2
				// Width in the high 32 bits, height in the low 32 bits
				val packed = (size.d.toLong() shl 32) or (size.e.toLong() and 0xFFFFFFFFL)
				// For example, d = 200 and e = 100 pack to 0x000000C800000064. The mask stops a
				// negative e from filling the high half with ones.
				o4.s_2(packed)
			}

			26 -> {
				val internalFile = p1 as File
				val owner = captured as v0.z
				val context: Context = owner.a
				val directory = xc.a_2.a(context)
				val fileName = owner.b.c()
				val externalFile = File(directory, fileName)
				// An existing external file is reused without calling gf.c_2.I again, so repeated
				// calls with the same name return the first copy.
				if (!externalFile.exists()) {
					gf.c_2.I(internalFile, externalFile)
				}
				val uri: Uri = xc.a_2.b(owner.a, externalFile)
				vd.b_2(uri)
			}

			27 -> {
				true
			}

			28 -> {
				val vector = captured as g3.e_2
				val items = vector.x
				val itemCount = vector.Z
				// Only the first Z entries of x are visited; slots past Z are left alone.
				for (index in 0 until itemCount) {
					(items[index] as O3.k0_2).c()
				}
				Unit
			}

			else -> {
				// Every unmatched kind lands here and wraps scope and captured in a new m3.d_2.
				val scope = p1 as z2.V_2
				val innerContent = captured as m3.d_2
				m3.d_2(-982932461, z2.v_2(scope, innerContent), true)
			}
		}
	}
}
