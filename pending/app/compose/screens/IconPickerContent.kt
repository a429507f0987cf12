/*
 * Emits composable content for one of two kinds. Kind 0 shows a single icon button whose icon,
 * string resource and click action depend on D1_2.a(count, 0), with both vectors built once and
 * cached in I9.g_2. Any other kind emits count child nodes with the same measure policy, each
 * filled by calling content with its index. Both paths call Q() instead when the changed bits and
 * the composer allow skipping.
 */
package app.compose.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class IconPickerContent(
	val count: Int,
	val kind: Int,
	val state: Any?,
	val content: Any?,
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		when (kind) {
			0 -> {
				val composerImpl = composer as e3.s_2
				if (composerImpl.N(1 and changed, (changed and 3) != 2)) {
					val onModeChange = state as Function1<*, *>
					// Each branch opens a group with its own key through W and closes it with
					// p(false), so the two keys must stay distinct.
					if (D1_2.a(count, 0)) {
						composerImpl.W(-101264927)

						// The first use builds the icon and stores it in I9.g_2.d; later passes
						// reuse it.
						var editIcon = I9.g_2.d
						if (editIcon == null) {
							editIcon = buildEditIcon()
							I9.g_2.d = editIcon
						}
						val stringResource = b3.n0_2.c(composerImpl, 2131821587)

						// The click lambda is rebuilt only when onModeChange changed or the slot
						// read by K() is e3.n_2.b. It is then stored with h0 so later passes reuse
						// it.
						val changedFn = composerImpl.f(onModeChange)
						var onClick = composerImpl.K()
						if (changedFn || onClick === e3.n_2.b) {
							onClick = J.g_2(onModeChange, 9)
							composerImpl.h0(onClick)
						}

						q1_2.h(onClick as kf.a_2, editIcon, stringResource, content as Modifier, false, composerImpl, 0, 16)
						composerImpl.p(false)
					} else {
						composerImpl.W(-100967048)

						var dateRangeIcon = I9.g_2.e
						if (dateRangeIcon == null) {
							dateRangeIcon = buildDateRangeIcon()
							I9.g_2.e = dateRangeIcon
						}
						val stringResource = b3.n0_2.c(composerImpl, 2131821585)

						val changedFn = composerImpl.f(onModeChange)
						var onClick = composerImpl.K()
						if (changedFn || onClick === e3.n_2.b) {
							onClick = J.g_2(onModeChange, 10)
							composerImpl.h0(onClick)
						}

						q1_2.h(onClick as kf.a_2, dateRangeIcon, stringResource, content as Modifier, false, composerImpl, 0, 16)
						composerImpl.p(false)
					}
				} else {
					composerImpl.Q()
				}
			}

			else -> {
				if ((changed and 3) == 2) {
					val composerImpl = composer as e3.s_2
					if (composerImpl.z()) {
						composerImpl.Q()
						return
					}
				}
				for (index in 0 until count) {
					val modifier = androidx.compose.foundation.layout.c_2.j(Modifier, state as z2.x0_2)
					val measurePolicy = z2.r_2.d(q3.c_2.b, false)
					val compositeKeyHash = e3.z.p(composer)
					val composerImpl = composer as e3.s_2
					val localMap = composerImpl.l()
					val materializedModifier = A5.a_2.p(composer, modifier)
					val factory = Q3.j_2.b
					// a0 starts the node, which k(factory) creates when S is set and k0 otherwise
					// reuses. Policy, locals, key hash and modifier must be set after this and
					// before p(true) closes it.
					composerImpl.a0()
					if (composerImpl.S) {
						composerImpl.k(factory)
					} else {
						composerImpl.k0()
					}
					e3.z.z(composer, measurePolicy, Q3.j_2.f)
					e3.z.z(composer, localMap, Q3.j_2.e)
					val setCompositeKeyHash = Q3.j_2.g
					// The key hash is written only when inserting or when the stored value differs
					// from it.
					if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
						C.t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
					}
					e3.z.z(composer, materializedModifier, Q3.j_2.d)
					(content as m3.d_2).invoke(index, composer, 0)
					composerImpl.p(true)
				}
			}
		}
	}

	private fun buildEditIcon(): D3.g_2 {
		// The builder receives the path with the fill from x3.A_2.b, and builder.b() yields the
		// finished vector.
		val builder = D3.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
		val fill = x3.w0_2(x3.A_2.b)
		val path = D3.h_2(0)
		path.l(3.0f, 17.25f)
		path.o(21.0f)
		path.i(3.75f)
		path.j(17.81f, 9.94f)
		path.k(-3.75f, -3.75f)
		path.j(3.0f, 17.25f)
		path.e()
		path.l(20.71f, 7.04f)
		path.g(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
		path.k(-2.34f, -2.34f)
		path.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
		path.k(-1.83f, 1.83f)
		path.k(3.75f, 3.75f)
		path.k(1.83f, -1.83f)
		path.e()
		D3.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
		return builder.b()
	}

	private fun buildDateRangeIcon(): D3.g_2 {
		val builder = D3.e_2("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
		val fill = x3.w0_2(x3.A_2.b)
		val path = D3.h_2(0)
		path.l(9.0f, 11.0f)
		path.j(7.0f, 11.0f)
		path.p(2.0f)
		path.i(2.0f)
		path.p(-2.0f)
		path.e()
		path.l(13.0f, 11.0f)
		path.i(-2.0f)
		path.p(2.0f)
		path.i(2.0f)
		path.p(-2.0f)
		path.e()
		path.l(17.0f, 11.0f)
		path.i(-2.0f)
		path.p(2.0f)
		path.i(2.0f)
		path.p(-2.0f)
		path.e()
		path.l(19.0f, 4.0f)
		path.i(-1.0f)
		path.j(18.0f, 2.0f)
		path.i(-2.0f)
		path.p(2.0f)
		path.j(8.0f, 4.0f)
		path.j(8.0f, 2.0f)
		path.j(6.0f, 2.0f)
		path.p(2.0f)
		path.j(5.0f, 4.0f)
		path.g(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
		path.j(3.0f, 20.0f)
		path.g(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
		path.i(14.0f)
		path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
		path.j(21.0f, 6.0f)
		path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
		path.e()
		path.l(19.0f, 20.0f)
		path.j(5.0f, 20.0f)
		path.j(5.0f, 9.0f)
		path.i(14.0f)
		path.p(11.0f)
		path.e()
		D3.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
		return builder.b()
	}
}
