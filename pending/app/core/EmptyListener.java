/*
 * An EventPublisher that declares no members of its own.
 */
package app.core;

import events.EventPublisher;

public final class EmptyListener implements EventPublisher {
}
