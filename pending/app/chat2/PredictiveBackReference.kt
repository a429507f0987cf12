/*
 * Wraps a BackEvent in a DefaultPredictiveBackAnimatable with both Function2 callbacks null,
 * exposed as one shared reference to grokPredictiveBackAnimatable.
 */
package app.chat2

import app.animation.DefaultPredictiveBackAnimatable
import app.animation.PredictiveBackAnimations
import com.arkivanov.essenty.backhandler.BackEvent
import kotlin.jvm.internal.AdaptedFunctionReference

/** Adapted function reference that builds a predictive back animatable with both optional callbacks unset. */
class PredictiveBackReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * A null value, or any value that is not a BackEvent, makes the cast throw.
     */
    override fun invoke(value: Any?): Any? = DefaultPredictiveBackAnimatable(value as BackEvent, null, null)

    companion object {
        // Arity is 1 although the referenced signature takes three parameters. The two Function2
        // parameters are the nulls supplied by invoke.
        @JvmField
        val instance = PredictiveBackReference(
            1,
            PredictiveBackAnimations::class.java,
            "grokPredictiveBackAnimatable",
            "grokPredictiveBackAnimatable(Lcom/arkivanov/essenty/backhandler/BackEvent;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function2;)Lcom/arkivanov/decompose/extensions/compose/stack/animation/predictiveback/PredictiveBackAnimatable;",
            1,
        )
    }
}
