/*
 * Fixed square spacers: each composable is a Spacer sized in both dimensions, so the same gap
 * works between items of a row or of a column.
 */
package app.ui.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The small gap between two items of a row or a column. */
@Composable
fun GapSpacer() = Spacer(Modifier.size(4.dp))

/** The gap between two sections of a column. */
@Composable
fun SectionSpacer() = Spacer(Modifier.size(12.dp))

/** The paywall's gaps: between items, between sections, and above the title. */
@Composable
fun ItemGap() = Spacer(Modifier.size(8.dp))

/**
 * Twice ItemGap's 8 dp, so a gap between sections stays clearly larger than one between items.
 */
@Composable
fun SectionGap() = Spacer(Modifier.size(16.dp))

@Composable
fun TopGap() = Spacer(Modifier.size(24.dp))
