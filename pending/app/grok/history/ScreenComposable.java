package app.grok.history;

import app.compose.screens.u0_2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * One class serving several composable bodies, chosen by kind; kinds 0 to 2 have shared instances.
 */
public final class ScreenComposable implements Function2 {

    public static final ScreenComposable ACTIONS = new ScreenComposable(0);
    public static final ScreenComposable TITLE = new ScreenComposable(1);
    public static final ScreenComposable EMPTY = new ScreenComposable(2);

    public final int kind;

    public ScreenComposable(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 3 and above take two lists instead of a composer and change flags, so callers must
        // pass the matching argument types.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                androidx.compose.runtime.ComposerImpl currentComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = (androidx.compose.runtime.ComposerImpl) composer).z()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    J8.h_2.g(nd.a_2.u, null, null, 0L, false, composer, 48, 28);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                androidx.compose.runtime.ComposerImpl currentComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = (androidx.compose.runtime.ComposerImpl) composer).z()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // The tint is read from the composition local where the title is drawn.
                    long tint = ((androidx.compose.ui.graphics.Color) composerImpl.consume(u0_2.a)).a;
                    J8.h_2.g(nd.a_2.p, androidx.compose.ui.res.StringResources_androidKt.stringResource(composerImpl, 2131821818), null, tint, false, composerImpl, 0, 20);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Kind 2 draws nothing; it only skips when that is allowed.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl currentComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if (currentComposer.getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 3 and any higher kind run the same check on the two stacks.
            case 3:
                kotlin.jvm.internal.Intrinsics.n((List) obj, "newStack", (List) obj2, "oldStack");
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.n((List) obj, "newStack", (List) obj2, "oldStack");
                return kotlin.Unit.INSTANCE;
        }
    }
}
