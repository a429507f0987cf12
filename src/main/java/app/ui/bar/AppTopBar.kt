package app.ui.bar

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's top bar: its navigation icon and centred title over [containerColor]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(navigationIcon: @Composable () -> Unit, title: @Composable () -> Unit, containerColor: Color) =
    CenterAlignedTopAppBar(title = title, navigationIcon = navigationIcon, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor))
