/*
 * Describes a format field by value type, default value, name and optional sign; toString reports
 * the name and the default.
 */
package format;

import sign.FieldSign;

public abstract class FormatField {

    public abstract FieldAccessor getValueType();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract FieldSign getSign();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
