package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The line between two sections of a sheet. */
@Composable
fun SectionDivider() = HorizontalDivider()
