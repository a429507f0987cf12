/*
 * Wraps a Modifier and a Function3 content block so they can be passed where a (Composer, int)
 * callback is expected. Unless the composer can skip, it calls ScaffoldContent.Scaffold with them.
 * Both values of kind run identical code, so kind does not change the result.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lang.Unit;

import app.dispatch4.ComposerImpl;

public final class ScaffoldWrapper implements Function2 {
    public final Function3 $content;
    public final int kind;
    public final Modifier $this_Scaffold;

    public ScaffoldWrapper(Modifier modifier, Function3 function3, int i) {
        this.kind = i;
        this.$this_Scaffold = modifier;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl;
                // Skipping happens only when the low two bits of the flag equal 2 and the composer
                // reports skipping. Flag 6 (6 & 3 = 2) may skip, while flag 3 always renders. The
                // composer is cast to ComposerImpl only on this path.
                if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ScaffoldContent.Scaffold(this.$this_Scaffold, null, this.$content, composer, 0, 2);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2;
                if ((intValue2 & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).isSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    ScaffoldContent.Scaffold(this.$this_Scaffold, null, this.$content, composer2, 0, 2);
                }
                return Unit.INSTANCE;
        }
    }
}
