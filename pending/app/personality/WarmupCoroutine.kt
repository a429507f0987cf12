/*
 * Suspend wrapper that forwards to b on the passed d4_2 state.
 */
package app.personality

import app.compose.screens.d4_2

internal suspend fun warmup(state: d4_2) {
  state.b()
}
