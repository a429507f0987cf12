package app.theme;

import app.dispatch4.ByteBufferWrapper;
import app.dispatch4.ComposerEmptyValue;
import app.dispatch4.CompositionKey;
import app.ui.ElementSubmitEvent;

/**
 * Both values are created once, at class initialisation. Each is built from its own
 * ElementSubmitEvent, constructed with a distinct argument.
 */
public abstract class ThemeColorsHolder {
    public static final CompositionKey colorsEntry;
    public static final ByteBufferWrapper colorsProvider;

    static {
        ElementSubmitEvent elementSubmitEvent = new ElementSubmitEvent(19);
        ComposerEmptyValue composerEmptyValue = ComposerEmptyValue.INSTANCE;
        colorsEntry = new CompositionKey(composerEmptyValue, elementSubmitEvent);
        colorsProvider = new ByteBufferWrapper(new ElementSubmitEvent(20));
    }
}
