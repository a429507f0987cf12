package app.chat.screen;

import app.ui.compose.Pages;

import callbacks.Callback2;

import core.Unit;

import helpers.CollectionsHelper;

public final class LambdaThunk implements Callback2 {
    public final int kind;
    public final HomePagerComponent owner;

    public LambdaThunk(HomePagerComponent homePagerComponent, int i) {
        this.kind = i;
        this.owner = homePagerComponent;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomePagerComponent homePagerComponent = this.owner;
        // kind 0 builds the initial Pages, with the regenerate page first and the image feed
        // second. kinds 1 and 2 reset with 0, and any other value resets with 1.
        switch (this.kind) {
            case 0:
                Pages pages = new Pages(homePagerComponent.router.initialPageIndex, CollectionsHelper.listOf(new ImageFeedType[]{new RegenerateActionEvent(homePagerComponent.router.initialConversationId, homePagerComponent.router.queryDeepLink), ImageFeed.INSTANCE}));
                return pages;
            case 1:
                ResettableState.resetState(homePagerComponent, 0);
                break;
            case 2:
                ResettableState.resetState(homePagerComponent, 0);
                break;
            default:
                ResettableState.resetState(homePagerComponent, 1);
                break;
        }
        // Every branch except 0 returns Unit.
        return unit;
    }
}
