/*
 * Maps each predictive back gesture event to Decompose's Material predictive back animatable, for
 * use wherever a BackEvent-to-PredictiveBackAnimatable function is expected.
 */
package app.childstack

import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.materialPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent

object PredictiveBackAnimatableFactory : (BackEvent) -> PredictiveBackAnimatable {
    override fun invoke(p1: BackEvent): PredictiveBackAnimatable = materialPredictiveBackAnimatable(p1)
}
