/*
 * Holds the providers, application-context handles, RTC config and codec provider needed by one
 * stream setup, all fixed at construction.
 */
package app.flow;

import app.client.di.DelegatingProvider;
import app.inject.AppContext;
import app.inject.Provider;
import app.livekit.providers.SwitchingProvider;
import app.rtc.RtcConfig;

public final class StreamBundle {
    public final AppContext flag;
    public final AppContext primaryFlag;
    public final Provider primaryStream;
    public final AppContext quaternaryFlag;
    public final Provider secondaryStream;
    public final Provider streamOptions;
    public final RtcConfig rtcConfig;
    public final SwitchingProvider codecConfig;
    public final Provider tertiaryStream;
    public final DelegatingProvider settings;

    /**
     * Arguments map out of declaration order: the first, second, fourth and eighth parameters
     * become primaryStream, secondaryStream, tertiaryStream and streamOptions, and the three
     * AppContext values become primaryFlag, quaternaryFlag and flag, in that order.
     */
    public StreamBundle(Provider provider, Provider provider2, AppContext appContext, Provider provider3, AppContext appContext2, DelegatingProvider delegatingProvider, AppContext appContext3, Provider provider4, RtcConfig rtcConfig, SwitchingProvider switchingProvider) {
        this.primaryStream = provider;
        this.secondaryStream = provider2;
        this.primaryFlag = appContext;
        this.tertiaryStream = provider3;
        this.quaternaryFlag = appContext2;
        this.settings = delegatingProvider;
        this.flag = appContext3;
        this.streamOptions = provider4;
        this.rtcConfig = rtcConfig;
        this.codecConfig = switchingProvider;
    }
}
