package app.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.ui.ElementSubmitEvent;

/**
 * Both values are created once, at class initialisation. Each is built from its own
 * ElementSubmitEvent, constructed with a distinct argument.
 */
public abstract class ThemeColorsHolder {
    public static final DynamicProvidableCompositionLocal<HorizonThemeColors> colorsEntry;
    public static final ProvidableCompositionLocal colorsProvider;
    /** The colours factory local under the name the button styles read it by. */
    public static final ProvidableCompositionLocal factoryEntry;
    /** The colours factory local under the name app.util's theme helpers read it by. */
    public static final ProvidableCompositionLocal<ThemeColorsFactory> colorsFactory;

    static {
        ElementSubmitEvent elementSubmitEvent = new ElementSubmitEvent(19);
        SnapshotMutationPolicy composerEmptyValue = SnapshotStateKt.structuralEqualityPolicy();
        colorsEntry = new DynamicProvidableCompositionLocal(composerEmptyValue, elementSubmitEvent);
        colorsProvider = new StaticProvidableCompositionLocal(new ElementSubmitEvent(20));
        factoryEntry = colorsProvider;
        colorsFactory = colorsProvider;
    }
}
