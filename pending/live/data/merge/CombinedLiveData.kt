/*
 * Exposes the value of one chosen source at a time and falls back to defaultValue when none is
 * set. g and h walk every registered N_2 in sources and call f or i on its a. addSource detaches
 * the previous current source before switching, then posts a G_2 task.
 */
package live.data.merge

import A1.f_2
import Q5.G_2
import androidx.lifecycle.M_2
import androidx.lifecycle.N_2
import androidx.lifecycle.O_2
import com.google.android.gms.internal.play_billing.r0_2

class CombinedLiveData<T>(val defaultValue: T) : O_2(0) {

    var currentSource: O_2? = null

    var sources = f_2()

    // Applied to the current source's value before it is returned.
    val mapFunction: (Any?) -> Any? = { it }

    val initialValue: Any? = defaultValue

    override fun d(): Any? {
        // mapFunction is the identity, so the source's value passes through unchanged.
        val source: M_2 = currentSource ?: return defaultValue
        return mapFunction(source.d())
    }

    override fun g() {
        for (item in sources) {
            val source = (item as Map.Entry<*, *>).value as N_2
            source.a.f(source)
        }
    }

    override fun h() {
        for (item in sources) {
            val source = (item as Map.Entry<*, *>).value as N_2
            source.a.i(source)
        }
    }

    fun addSource(liveDataSource: O_2) {
        currentSource?.let { currentSource ->
            (sources.c(currentSource) as N_2?)?.let {
                it.a.i(it)
            }
        }
        currentSource = liveDataSource
        r0_2.d0(G_2(4, this, liveDataSource))
    }
}
