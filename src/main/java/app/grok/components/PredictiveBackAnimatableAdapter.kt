/*
 * Exposes Decompose's material predictive-back animation as a function value for
 * predictiveBackParams.
 */
package app.grok.components

import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.materialPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent

/**
 * Opt-in is required because this API is marked experimental.
 */
@OptIn(ExperimentalDecomposeApi::class)
val predictiveBackAnimatableAdapter: (BackEvent) -> PredictiveBackAnimatable = ::materialPredictiveBackAnimatable
