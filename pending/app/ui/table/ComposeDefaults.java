/*
 * Holds shared layout defaults: padding of 8 on all four sides, plus start and end aliases for the
 * two GridArrangement constants.
 */
package app.ui.table;

import layout.PaddingValues;

public abstract class ComposeDefaults {

    public static final PaddingValues DEFAULT_PADDING;

    public static final GridArrangement START_ARRANGEMENT = GridArrangement.START;

    public static final GridArrangement END_ARRANGEMENT = GridArrangement.END;

    static {
        float f = 8;
        DEFAULT_PADDING = new PaddingValues(f, f, f, f);
    }
}
