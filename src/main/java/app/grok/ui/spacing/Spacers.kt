/*
 * Fixed vertical gaps placed between settings items, groups, footers and sheets; each one is a
 * Spacer of a set height.
 */
package app.grok.ui.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gaps of the settings and their sheets. */
@Composable
fun ItemSpacer() = Spacer(Modifier.height(8.dp))

@Composable
fun GroupSpacer() = Spacer(Modifier.height(16.dp))

@Composable
fun FooterSpacer() = Spacer(Modifier.height(24.dp))

/**
 * The navigation bar's inset is added outside the 16 dp height, so the total gap is that inset
 * plus 16 dp.
 */
@Composable
fun BottomSpacer() = Spacer(Modifier.navigationBarsPadding().height(16.dp))

@Composable
fun SheetSpacer() = Spacer(Modifier.height(12.dp))

@Composable
fun CompactSheetSpacer() = Spacer(Modifier.height(8.dp))
