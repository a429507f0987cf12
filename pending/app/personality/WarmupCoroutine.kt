package app.personality

import androidx.compose.material3.SheetState as d4_2

/**
 * Suspends until state.b() returns; it does nothing else.
 */
internal suspend fun warmup(state: d4_2) {
  state.b()
}
