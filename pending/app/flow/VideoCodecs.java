/*
 * Exposes CODECS, a list built once at class load that holds vp8 followed by h264.
 */
package app.flow;

import Oa.w0_2;

import java.util.List;

public abstract class VideoCodecs {
    public static final List CODECS;

    static {
        Ke.O_2 companion = Ke.P_2.Companion;
        Ke.O_2 companion2 = Ke.P_2.Companion;
        CODECS = w0_2.K(new String[]{"vp8", "h264"});
    }
}
