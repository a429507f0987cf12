/*
 * Exposes Decompose's material predictive-back animation, with its default parameters, as a plain
 * function from a back event to an animatable.
 */
package settings

import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.materialPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent

internal val PredictiveBackAnimatableMapper: (BackEvent) -> PredictiveBackAnimatable =
  ::materialPredictiveBackAnimatable
