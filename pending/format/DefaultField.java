/*
 * Pairs a field accessor with the default value to use for it; both are fixed at construction.
 */
package format;

public final class DefaultField {
    public static final DefaultFieldCompanion Companion = new DefaultFieldCompanion();
    public final FieldAccessor type;
    public final Object defaultValue;

    public DefaultField(FieldAccessor type, Object obj) {
        this.type = type;
        this.defaultValue = obj;
    }
}
