/*
 * Suspend wrapper that forwards to c on the passed d4_2 state.
 */
package app.personality

import app.compose.screens.d4_2

internal suspend fun prefetch(state: d4_2) {
  state.c()
}
