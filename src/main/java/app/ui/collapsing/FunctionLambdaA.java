/*
 * Composable bodies for shared lambdas, chosen by the index. Index 0 draws an icon label with a
 * string resource, 1 draws nothing, and any other index draws a text component with another string
 * resource. Every case first checks the low two bits of the changed flags and skips the group when
 * they equal 2 and the composer is skipping.
 */
package app.ui.collapsing;

import app.compose.screens.TextComponent;

import app.icons.IconResources;

import app.ui.components.IconLabels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FunctionLambdaA implements Function2 {
    /**
     * Fixed instances for indexes 0, 1 and 2, so the singleton holders can share them without
     * building new objects.
     */
    public static final FunctionLambdaA FIRST = new FunctionLambdaA(0);
    public static final FunctionLambdaA SECOND = new FunctionLambdaA(1);
    public static final FunctionLambdaA THIRD = new FunctionLambdaA(2);
    public final int index;

    public FunctionLambdaA(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The trailing 28 sets bits 2, 3 and 4 of the default mask, so the null, 0L
                    // and false arguments take IconLabel's own defaults.
                    IconLabels.IconLabel(IconResources.ICON, app.ui.util.ComposeHelpers.getStringResource(composer, 2131820885), null, 0L, false, composer, 0, 28);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Case 1 emits no UI in either branch; it only ends the group early when skipping
                // is allowed.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The mask 262142 sets bits 1 through 17, so all 17 arguments after the text
                    // take the component's defaults and only the string resource is supplied.
                    TextComponent.render(app.ui.util.ComposeHelpers.getStringResource(composer3, 2131821633), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
