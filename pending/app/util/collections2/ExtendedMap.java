package app.util.collections2;

import java.util.Map;

import lf.KotlinMarker;

/**
 * A Map that also supplies a value through defaultValue().
 */
public interface ExtendedMap extends Map, KotlinMarker {
    Object defaultValue();
}
