/*
 * Serializable marker type for navigation destinations, exposing ConfigCompanion.INSTANCE as
 * Companion.
 */
package app.grok.history;

@kotlinx.serialization.Serializable
public interface Destination {
    public static final ConfigCompanion Companion = ConfigCompanion.INSTANCE;
}
