package app.ui.collapsing

import Ff.A_2

import If.t0_2

import app.compose.screens.p4_2

import android.content.Context

import messages.MessageCollector

/**
 * The return type is Nothing, so the job never returns normally. It ends only through cancellation
 * or an exception.
 */
class FlowCollectorJob(
    val source: t0_2,
    val repository: p4_2,
    val context: Context,
    val label: q1.n_2,
) : suspend (A_2) -> Nothing {
    override suspend fun invoke(scope: A_2): Nothing {
        // Collects for as long as the scope lives; the shared flow never completes.
        source.x.collect(MessageCollector(repository, context, label, 7))
    }
}
