/*
 * Abstract description of a media track: its source, enabled state, track and source ids, mode and
 * WebRTC degradation preference, all supplied by subclasses.
 */
package app.flow;

import livekit.org.webrtc.RtpParameters;

public abstract class TrackConfig {
    public abstract Ke.Q_2 getSource();

    public abstract boolean isEnabled();

    public abstract String getTrackId();

    public abstract TrackMode getMode();

    public abstract RtpParameters.DegradationPreference getDegradationPreference();

    public abstract String getSourceId();
}
