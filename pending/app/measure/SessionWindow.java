/*
 * Holds a start and end time, an enabled flag and an f1_2 config as one immutable value, each set
 * once without checks.
 */
package app.measure;

import com.google.android.gms.internal.measurement.f1_2;

public final class SessionWindow {
  public final long startTime;
  public final long endTime;
  public final boolean enabled;
  public final f1_2 config;

  public SessionWindow(long startTime, long endTime, boolean enabled, f1_2 config) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.enabled = enabled;
    this.config = config;
  }
}
