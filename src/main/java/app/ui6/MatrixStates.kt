@file:JvmName("MatrixStates")

package app.ui6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Matrix

/** A state holding the transform matrix of [values] (Java can't build the `Matrix` value class itself). */
fun matrixState(values: FloatArray): MutableState<Matrix> = mutableStateOf(Matrix(values))
