package app.ui.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space below a bottom sheet's last row, above the navigation bar. */
@Composable
fun SheetBottomSpacer() = Spacer(Modifier.navigationBarsPadding().height(16.dp))
