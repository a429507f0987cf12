/*
 * Packs one of seven composable calls into a single Function2 object. The kind field picks the
 * target, content carries its main argument, and modifier, color, position and style carry the
 * rest. invoke switches on kind, casts content to the type that branch expects and calls the
 * target with the composer. Kinds 0 to 2 only check the incoming change value, derive fresh flags
 * with ComposeUtil.changedFlags and return Unit. Kinds 3 to 5 and the default pass the incoming
 * value straight through and return what the target returns. Content must match the kind, or the
 * cast in invoke throws.
 */
package app.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.screens.DateFormatterFactory;

import app.dispatch4.ComposeUtil;

import app.rows.ui.RowComposablesKt;

import app.rowdata.ConversationRowData;

import app.slots.ColorSource;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.core.Unit;

public final class DelegatingComposable implements Function2 {

    /**
     * Chooses the branch in invoke; any value outside 0 to 5 lands in the default branch, which
     * treats content as a List.
     */
    public final int kind;

    public final Object content;

    /**
     * Its use depends on kind: kinds 0 and 2 OR it with 1 to make the change flags, and kind 1
     * passes it as render's first argument.
     */
    public final int position;

    public final Modifier modifier;

    public final long color;

    /**
     * Kinds 0 and 2 pass it as the last argument, kind 1 ORs it with 1 for the change flags, and
     * kinds 3 to 6 pass it right after position.
     */
    public final int style;

    /**
     * Fixes kind to 1, so invoke calls render on the stored factory.
     */
    public DelegatingComposable(DateFormatterFactory dateFormatterFactory, int position, Modifier modifier, long color, int style) {
        this.kind = 1;
        this.content = dateFormatterFactory;
        this.position = position;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the stored position with bit 0 set; for example position 4 gives
                // changedFlags(5).
                int changed = ComposeUtil.changedFlags(this.position | 1);
                composer = composer2;
                ColorSection.render((ColorSource) this.content, this.modifier, this.color, composer, changed, this.style);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike kinds 0 and 2, kind 1 builds its flags from style and passes position as
                // render's first argument; for example style 2 gives changedFlags(3).
                int changed2 = ComposeUtil.changedFlags(this.style | 1);
                ((DateFormatterFactory) this.content).render(this.position, this.modifier, this.color, composer3, changed2);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed3 = ComposeUtil.changedFlags(this.position | 1);
                RowComposablesKt.RotatingIcon((ConversationRowData) this.content, this.modifier, this.color, composer4, changed3, this.style);
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                Composer composer5 = (Composer) composerArg;
                // From here on the incoming change value is passed through unchanged rather than
                // recomputed.
                int changed4 = ((Integer) changedArg).intValue();
                int position = this.position;
                int style = this.style;
                BlockAttachment blockAttachment = (BlockAttachment) this.content;
                return AttachmentBlockKt.b(this.modifier, blockAttachment, this.color, position, style, composer5, changed4);
            case 4:
                Composer composer6 = (Composer) composerArg;
                int changed5 = ((Integer) changedArg).intValue();
                int position2 = this.position;
                int style2 = this.style;
                String text = (String) this.content;
                return TextBlockKt.k(text, this.modifier, this.color, position2, style2, composer6, changed5);
            case 5:
                Composer composer7 = (Composer) composerArg;
                int changed6 = ((Integer) changedArg).intValue();
                int position3 = this.position;
                int style3 = this.style;
                ValidationError.ValidationStringError error = (ValidationError.ValidationStringError) this.content;
                return ValidationErrorComponentKt.a(this.modifier, error, this.color, position3, style3, composer7, changed6);
            // Reached by kind 6 from the List constructor and by any other unknown kind; in this
            // call color comes before modifier.
            default:
                Composer composer8 = (Composer) composerArg;
                int changed7 = ((Integer) changedArg).intValue();
                int position4 = this.position;
                int style4 = this.style;
                List list = (List) this.content;
                return TicketProgressIndicatorKt.c(list, this.color, this.modifier, position4, style4, composer8, changed7);
        }
    }

    /**
     * Fixes kind to 6, so invoke takes the default branch and treats content as a List.
     */
    public DelegatingComposable(List list, long color, Modifier modifier, int position, int style) {
        this.kind = 6;
        this.content = list;
        this.color = color;
        this.modifier = modifier;
        this.position = position;
        this.style = style;
    }

    /**
     * The two generic constructors differ only in whether content or modifier comes first. Both
     * take the kind explicitly, and it must match content's type.
     */
    public DelegatingComposable(Object content, Modifier modifier, long color, int position, int style, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.position = position;
        this.style = style;
    }

    public DelegatingComposable(Modifier modifier, Object content, long color, int position, int style, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.color = color;
        this.position = position;
        this.style = style;
    }
}
