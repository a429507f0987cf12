/*
 * Checks that LaunchAllCoroutine starts every suspend function it is given as a child of the scope
 * it is invoked with. They therefore run concurrently, and the enclosing coroutineScope returns
 * only after all have finished.
 */
package app.compose2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchAllCoroutineTest {
    @Test
    fun allFunctionsRunTogetherAndTheCallReturnsWhenEveryOneHasEnded() = runBlocking {
        val handOver = CompletableDeferred<String>()
        val done = ArrayList<String>()
        // The first waits for what the second hands over: one after the other, they would never end.
        val waiting: suspend CoroutineScope.() -> Unit = { done += "first got " + handOver.await() }
        val handing: suspend CoroutineScope.() -> Unit = { handOver.complete("x"); done += "second" }
        // The lambdas are cast to raw Function2 to fit the constructor's array; the order in done
        // shows the second ran to its end first.
        coroutineScope { LaunchAllCoroutine(arrayOf(waiting as Function2<*, *, *>, handing as Function2<*, *, *>)).invoke(this) }
        assertEquals(listOf("second", "first got x"), done)
    }
}
