package R0

import app.dispatch4.h0_2
import flows.CollectorAdapter
import x2.l_2
import x2.m

// Collects the source's flow and runs the callback held in output for each value.
suspend fun observeFlow(source: l_2, output: h0_2<Any?>) {
    (source as m).a.collect(CollectorAdapter(LayoutCollector(output, 0), 11))
}
