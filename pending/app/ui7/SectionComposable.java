/*
 * Composes one section for ScreenComposable. On a run that is not skipped, it reads the current
 * ContentState from the shared MutableState. It wraps the title and flags in a RichTextContent
 * child lambda and passes both, with the modifier, to SectionContent.render. Otherwise it skips to
 * the group end.
 */
package app.ui7;

import core.Unit;

public final class SectionComposable implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final app.dispatch4.MutableState contentState;

    public final String title;

    public final boolean expanded;

    public final boolean enabled;

    public final boolean selected;

    public final boolean visible;

    public SectionComposable(
        androidx.compose.ui.Modifier m,
        app.dispatch4.MutableState state,
        String title,
        boolean expanded,
        boolean enabled,
        boolean selected,
        boolean visible) {
        this.modifier = m;
        this.contentState = state;
        this.title = title;
        this.expanded = expanded;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        int changed = ((Number) changedValue).intValue();

        // This uses the same skip rule as ScreenComposable: both conditions are needed, low bits
        // of changed equal to 2 and a composer that is skipping.
        if ((changed & 3) != 2 || !((app.dispatch4.ComposerImpl) composer).getSkipping()) {
            // The cast needs the MutableState to hold a ContentState, which is what
            // ScreenComposable stores in it.
            richtext.ContentState value = (richtext.ContentState) contentState.getValue();
            // The child lambda is built again with key 1815978514 on each run that is not skipped,
            // so it always carries the current title and flags.
            lambdas.ComposableLambda content = lambdas.ComposableLambdas.composableLambda(
                1815978514,
                new RichTextContent(title, expanded, enabled, selected, visible),
                composer);

            sections.SectionContent.render(modifier, value, content, composer, 384, 0);
        } else {
            ((app.dispatch4.ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
