/*
 * Packs six function bodies behind one Function2, chosen by kind. Kinds 0 to 4 are composable
 * content lambdas that receive a Composer and its changed flags. Any other kind removes one job's
 * items from a feed group held by a FeedViewModel. The single target field carries whatever that
 * body captured and is cast to the type the kind expects, so pairing a kind with the wrong target
 * fails with ClassCastException only when invoked. Kinds 0 to 2 forward to one composable call,
 * kinds 3 and 4 emit a layout node inline and run stored content inside it, and every branch
 * returns Unit.
 */
package app.chat.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.D1_2
import feed.FeedGroup
import feed.FeedGroupId
import feed.FeedItem
import feed.JobId
import feedstate.FeedViewModel
import screens.ScreenComposables
import ui.SemanticsLambdas

// Several small lambdas in one class; kind selects which one runs.
class ListContent(private val kind: Int, private val target: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                // The low two bits of the changed flags equal 2 when the caller reports nothing
                // changed; for example 6 and 3 is 2, so z() is consulted and Q() may run instead
                // of the body, while 1 and 3 is 1 and goes straight to composing.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                } else {
                    // target must be the PagesViewModel; it is passed on with zero changed flags.
                    ScreenComposables.viewModelContent(target as PagesViewModel, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                } else {
                    // target is a V0.G0_2 whose l, k and a fields are passed in that order, with
                    // 0L and 0.0f filling the other numeric arguments.
                    val source = target as V0.G0_2
                    val first = source.a
                    val second = source.k
                    D1_2.L(null, source.l, second, first, 0L, 0.0f, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                } else {
                    V0.X0_2.a(target as V0.N0_2, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = o as Composer
                val changed = (o1 as Number).toInt()
                // Both values come from the same flags: 2 gives shouldCompose false and forceFlag
                // 0, 3 gives true and 1, and N decides between building the node and calling Q.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as e3.s_2
                if (impl.N(forceFlag, shouldCompose)) {
                    val arrangement = z2.n_2.b
                    val alignment = q3.c_2.l
                    val bar = target as a3.f4_2
                    // Row layout node holding the bar's content.
                    val measurePolicy = z2.C0_2.a(arrangement, alignment, impl, 54)
                    val hash = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = A5.a_2.p(impl, Modifier)
                    val factory = Q3.j_2.b
                    impl.a0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.k0()
                    }
                    e3.z.z(impl, measurePolicy, Q3.j_2.f)
                    e3.z.z(impl, localMap, Q3.j_2.e)
                    val setHash = Q3.j_2.g
                    // The hash setter runs only when S is true or when the value K returns differs
                    // from the current compound key hash.
                    if (impl.S || impl.K() != hash) {
                        C.t_2.x(hash, impl, hash, setHash)
                    }
                    e3.z.z(impl, modifier, Q3.j_2.d)
                    // The bar's content lambda g runs only after policy, locals, hash and modifier
                    // are applied, and p(true) follows it.
                    bar.g.invoke(z2.G0_2.a, impl, 6)
                    impl.p(true)
                } else {
                    impl.Q()
                }
                return Unit
            }
            4 -> {
                val composer = o as Composer
                val changed = (o1 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as e3.s_2
                if (impl.N(forceFlag, shouldCompose)) {
                    // SemanticsLambdas(26) is created only when K returns Composer.Empty and is
                    // then handed to h0; otherwise the value from K is used as is.
                    var semantics = impl.K()
                    if (semantics === Composer.Empty) {
                        semantics = SemanticsLambdas(26)
                        impl.h0(semantics)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = Y3.p_2.b(Modifier, false, semantics as Function1<Any?, Any?>)
                    // Box layout node holding the stored content.
                    val measurePolicy: O3.j0_2 = z2.r_2.d(q3.c_2.b, false)
                    val hash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = A5.a_2.p(impl, modifier)
                    val factory = Q3.j_2.b
                    impl.a0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.k0()
                    }
                    e3.z.z(impl, measurePolicy, Q3.j_2.f)
                    e3.z.z(impl, localMap, Q3.j_2.e)
                    val setHash = Q3.j_2.g
                    if (impl.S || impl.K() != hash) {
                        C.t_2.x(hash, impl, hash, setHash)
                    }
                    e3.z.z(impl, materialized, Q3.j_2.d)
                    @Suppress("UNCHECKED_CAST")
                    ((target as e3.h0_2).value as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.Q()
                }
                return Unit
            }
            else -> {
                // o is the FeedGroupId and o1 the JobId to drop; target must be the FeedViewModel.
                val feedGroupId = o as FeedGroupId
                val jobId = o1 as JobId
                val feedGroups = (target as FeedViewModel).feedGroups
                var previous: Any?
                var list: List<Any?>
                // Removes the job from its feed group; retried until the flow accepts the new list.
                do {
                    val value = feedGroups.value
                    previous = value
                    @Suppress("UNCHECKED_CAST")
                    list = value as List<Any?>
                    val iterator = list.iterator()
                    var index = 0
                    // Linear search for the first group with the matching id, leaving index at -1
                    // when none matches; for groups [A, B] and B's id it stops at 1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if ((iterator.next() as FeedGroup).id == feedGroupId) {
                            break
                        }
                        index++
                    }
                    // With no matching group, list stays the value just read, so c gets the same
                    // value twice. Every item with the job id leaves the group, and a group left
                    // with no items is kept.
                    if (index >= 0) {
                        val group = list[index] as FeedGroup
                        val remaining = ArrayList<Any?>()
                        for (item in group.items) {
                            if ((item as FeedItem).jobId != jobId) {
                                remaining.add(item)
                            }
                        }
                        val updated = group.copy(items = remaining)
                        val current = list
                        // A fresh list replaces only the group at index, leaving the list read
                        // from feedGroups untouched while previous still refers to it for the c
                        // call.
                        list = buildList<Any?> {
                            addAll(current)
                            set(index, updated)
                        }
                    }
                } while (!feedGroups.c(previous, list))
                return Unit
            }
        }
    }
}
