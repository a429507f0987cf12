/*
 * UiState holding an image feed component; getValue returns that component unchanged.
 */
package app.chat.screen;

import app.imagefeed.ImageFeedComponent;

public final class ErrorState2 implements UiState {
    public final ImageFeedComponent error;

    public ErrorState2(ImageFeedComponent imageFeedComponent) {
        this.error = imageFeedComponent;
    }

    @Override
    public final Object getValue() {
        return this.error;
    }
}
