/*
 * Five shared instances each render one string resource as text. invoke either skips the group, or
 * loads a resource through the composer and hands it to TextComponent.text. The remaining
 * arguments are left at null, zero or false, apart from the last constant. Ids 0 and 1 load the
 * same resource and id 2 its own. Id 3 shares a resource with the fallback branch, which handles
 * id 4 and any other value.
 */
package R0;

import kotlin.Unit;

import app.compose.screens.TextComponent;

import app.ui.util.ComposeHelpers;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shows a string resource as text; $id selects which one.
public final class ResourceTextContent implements Function2 {
    /**
     * The only field is $id, so one instance per id serves every caller.
     */
    public static final ResourceTextContent smallLabel = new ResourceTextContent(0);
    public static final ResourceTextContent largeLabel = new ResourceTextContent(1);
    public static final ResourceTextContent titleLabel = new ResourceTextContent(2);
    public static final ResourceTextContent bodyLabel = new ResourceTextContent(3);
    public static final ResourceTextContent captionLabel = new ResourceTextContent(4);
    public final int $id;

    public ResourceTextContent(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer)object;
                // The two lowest bits of the Integer decide skipping. Flags 6 give 6 & 3 = 2, and
                // if the composer is also skipping, skipToGroupEnd runs and no resource is loaded.
                // Flags 7 give 3 and always render.
                if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                } else {
                    // Ids 0 and 1 read this same resource, so their output is identical.
                    String string = ComposeHelpers.getStringResource(composer, 2131821035);
                    TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                } else {
                    String string = ComposeHelpers.getStringResource(composer, 2131821035);
                    TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                } else {
                    // Id 2, titleLabel, is the only branch with this resource.
                    String string = ComposeHelpers.getStringResource(composer, 2131821031);
                    TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                } else {
                    // Same resource as the fallback branch below.
                    String string = ComposeHelpers.getStringResource(composer, 2131821045);
                    TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached by id 4, captionLabel, and by any id above 3 or below 0; shows the same resource
        // as id 3, bodyLabel.
        Composer composer = (Composer)object;
        if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
            ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
        } else {
            String string = ComposeHelpers.getStringResource(composer, 2131821045);
            TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return kotlin.Unit.INSTANCE;
    }
}
