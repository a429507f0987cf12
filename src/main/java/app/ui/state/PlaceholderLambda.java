/*
 * Composable that shows a single string resource as text, looked up on each run. The body is
 * skipped only when the changed bits equal 2 and the composer is skipping.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PlaceholderLambda implements Function2 {
    public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both conditions are required: an unchanged mask does not skip while the composer is not
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.compose.screens.TextComponent.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131820998, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return kotlin.Unit.INSTANCE;
    }
}
