/*
 * Provides the sign-in screen's composables as static functions that take the composer explicitly,
 * so Java code can call them. Each function runs its body through withComposer with the composer
 * it was given. ScaffoldContentImpl fills a full-size lazy list, padded by the scaffold, and lets
 * ColumnContentLambda add the items. ActionRow draws one provider button, and LoadingPlaceholder
 * draws one grey bar.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.home.ColumnContentLambda
import app.home.ConnectionState
import app.home.withComposer

/** The sign-in screen's body and rows, called with the composer by hand as the screen's lambdas do. */
object HomeComponents {
    /**
     * The screen's list inside the scaffold's [contentPadding]: the header, then the provider rows
     * ([first], [second], [third]) or the existing account's ways, then the terms
     * ([ColumnContentLambda]).
     */
    @JvmStatic
    fun ScaffoldContentImpl(
        state: ConnectionState,
        contentPadding: PaddingValues,
        modifier: Modifier,
        first: () -> Unit,
        second: () -> Unit,
        third: () -> Unit,
        onItemEvent: Function1<*, *>,
        onItemAction: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) = withComposer(composer) {
        // fillMaxSize comes before the padding, so the list fills the whole space and the
        // scaffold's insets pad the contents inside it.
        LazyColumn(modifier.fillMaxSize().padding(contentPadding)) {
            // second and third trade places here, so any change to either signature must keep them
            // aligned with ColumnContentLambda's parameters.
            ColumnContentLambda(state, first, third, second, onItemEvent, onItemAction, 0).invoke(this)
        }
    }

    /** A sign-in row: [icon] and [label]; while [loading] a progress ring stands for the icon and the row is not clickable. */
    @JvmStatic
    fun ActionRow(
        icon: ImageVector,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        variant: Any?,
        loading: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = withComposer(composer) {
        // Disabling the button while loading blocks repeated taps on a provider whose sign-in is
        // already under way.
        OutlinedButton(onClick, modifier.padding(vertical = 4.dp), enabled = !loading) {
            // The ring and the icon share the 18 dp size, so the label stays in place when loading
            // toggles. Color.Unspecified applies no tint, so the icon keeps its own colours.
            if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Icon(icon, null, Modifier.size(18.dp), tint = Color.Unspecified)
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
    }

    /** A loading placeholder: one grey bar as wide as [modifier] lets it (PlaceholderSlotLambda 0). */
    @JvmStatic
    fun LoadingPlaceholder(variant: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier, animated: Boolean) =
        withComposer(composer) { Box(modifier.height(16.dp).background(Color.LightGray, RoundedCornerShape(4.dp))) }
}
