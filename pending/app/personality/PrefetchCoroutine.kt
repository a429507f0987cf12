package app.personality

import androidx.compose.material3.SheetState as d4_2

/**
 * Suspends until state.c() returns; it does nothing else.
 */
internal suspend fun prefetch(state: d4_2) {
  state.c()
}
