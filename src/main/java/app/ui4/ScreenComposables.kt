/*
 * Colours arrive as packed longs, go through color, and fall back to Material theme colours via
 * takeOrElse when unspecified. The default Color.Unspecified.value.toLong() round-trips back to
 * Unspecified. The sign-in section holds no state of its own, so its field text, click target and
 * enabled button all come from ConnectionState and Indicator.
 */
package app.ui4

import ai.x.grok.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.home.ConnectionState
import app.indicator.Indicator
import button.Button
import button.PrimaryFilledStyle
import buttons.ButtonStyle
import conversation.ConversationRowData

/**
 * The screens' composables that app/home's Java lambdas call by these names, with the composer,
 * the changed masks and the defaults mask after the arguments. Colours come as packed longs (a
 * Compose [Color]'s value); an unspecified one is the theme's.
 */
object ScreenComposables {
    /**
     * A top bar on a themed surface: [navigationIcon], [title] with [background] after it, and the
     * [actions] row, on [containerColor] with [actionColor] for the actions; [centered] centres the
     * title, [divider] draws a line of [dividerColor] under the bar. (The first commit's
     * `app.ui4.UiUtils` GenerateSurface has these parameters; its other callers name it ThemedSurface.)
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ThemedSurface(
        navigationIcon: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        title: @Composable () -> Unit,
        background: (@Composable () -> Unit)? = null,
        actions: @Composable RowScope.() -> Unit = {},
        containerColor: Long = Color.Unspecified.value.toLong(),
        actionColor: Long = Color.Unspecified.value.toLong(),
        dividerColor: Long = Color.Unspecified.value.toLong(),
        centered: Boolean = false,
        divider: Boolean = true,
    ) {
        // Only the container and action-icon colours are set; the title, the navigation icon and
        // the other colours keep topAppBarColors' defaults.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = color(containerColor).takeOrElse { MaterialTheme.colorScheme.surface },
            actionIconContentColor = color(actionColor).takeOrElse { MaterialTheme.colorScheme.onSurfaceVariant },
        )
        // background is composed right after title inside the bar's title slot; when it is null,
        // nothing is added.
        val fullTitle: @Composable () -> Unit = { title(); background?.invoke() }
        Column(modifier) {
            // Both bars receive the same slots and colours; centered changes only where the title
            // sits.
            if (centered) CenterAlignedTopAppBar(fullTitle, navigationIcon = navigationIcon, actions = actions, colors = colors)
            else TopAppBar(fullTitle, navigationIcon = navigationIcon, actions = actions, colors = colors)
            // The divider sits below the bar inside the Column and uses outlineVariant when
            // dividerColor is unspecified.
            if (divider) HorizontalDivider(color = color(dividerColor).takeOrElse { MaterialTheme.colorScheme.outlineVariant })
        }
    }

    /**
     * The e-mail sign-in's section of the sign-in screen ([uiState]): the address as typed
     * (changes go to [onEvent]), [content] (the last failure), and Continue, which submits the
     * address ([onSubmit]; after a failure [onRetry]) once it holds an `@` and no request is on its
     * way ([contentState]). Back leaves the section ([onBack]).
     */
    @JvmStatic
    @Composable
    fun SectionContent(
        uiState: ConnectionState,
        contentState: Indicator,
        modifier: Modifier,
        onBack: () -> Unit,
        onRetry: () -> Unit,
        onSubmit: () -> Unit,
        onEvent: (String) -> Unit,
        content: @Composable () -> Unit,
    ) {
        // A null entry shows an empty field, and Continue stays disabled because the field holds
        // no '@'.
        val email = uiState.emailEntry.orEmpty()
        // While the section is composed, system back calls onBack.
        BackHandler(onBack = onBack)
        Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The field is controlled: it shows uiState's entry, so typed text appears only once
            // onEvent has updated the state and the screen recomposes.
            OutlinedTextField(
                email,
                onEvent,
                Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.sign_in_email_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            content()
            // The click target switches on uiState.error: onSubmit when there is no failure,
            // onRetry after one. For example, "a@b" with Indicator.Idle is enabled, while any
            // other indicator, or an entry without '@' such as "ab", disables the button.
            TextButtonWithIcon(
                null,
                stringResource(R.string.sign_in_continue),
                if (uiState.error == null) onSubmit else onRetry,
                Modifier.fillMaxWidth(),
                enabled = '@' in email && contentState == Indicator.Idle,
            )
        }
    }

    /** The design-system button ([Button]) with [title] after [icon], in [style]. */
    @JvmStatic
    @Composable
    fun TextButtonWithIcon(
        icon: ConversationRowData?,
        title: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        style: ButtonStyle = PrimaryFilledStyle.INSTANCE,
        enabled: Boolean = true,
    ) = Button(modifier, title, style, icon = icon, enabled = enabled, onClick = onClick)

    /**
     * toULong keeps the long's bits, which Color takes as its packed value, so a value from
     * Color.value.toLong() comes back unchanged.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}
