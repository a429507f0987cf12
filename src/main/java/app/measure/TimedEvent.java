/*
 * Holds a named, timestamped event from an origin. The fourth constructor argument is stored as
 * replayed, while active always starts false and can be changed later.
 */
package app.measure;

public final class TimedEvent {
  public final String name;
  public final String origin;
  public final long timestamp;
  public boolean active;
  public final boolean replayed;
  public final long timeToLive;

  public TimedEvent(String name, String origin, long timestamp) {
    this(name, origin, timestamp, false, 0L);
  }

  public TimedEvent(
      String name, String origin, long timestamp, boolean active, long timeToLive) {
    this.name = name;
    this.origin = origin;
    this.timestamp = timestamp;
    this.active = false;
    this.replayed = active;
    this.timeToLive = timeToLive;
  }
}
