/*
 * No-argument callback on the pager component; its kind selects between building the initial page
 * list and resetting to a given page.
 */
package app.chat.screen;

import com.arkivanov.decompose.router.pages.Pages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class LambdaThunk implements Function0 {
    public final int kind;
    public final GrokHomePagerComponent owner;

    public LambdaThunk(GrokHomePagerComponent homePagerComponent, int i) {
        this.kind = i;
        this.owner = homePagerComponent;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        GrokHomePagerComponent homePagerComponent = this.owner;
        switch (this.kind) {
            case 0:
                // Two pages: a conversation built from the analytics' initial id and query deep
                // link at index 0, and the image feed at index 1, with the initial selection taken
                // from getInitialPageIndex.
                Pages pages = new Pages(CollectionsKt.listOf(new ImageFeedType[]{new Conversation2(homePagerComponent.getAnalytics().getInitialConversationId(), homePagerComponent.getAnalytics().getQueryDeepLink()), ImageFeed.INSTANCE}), homePagerComponent.getAnalytics().getInitialPageIndex());
                return pages;
            case 1:
                // Kinds 1 and 2 both reset to page 0; every other non-zero kind resets to page 1.
                ResettableState.resetState(homePagerComponent, 0);
                break;
            case 2:
                ResettableState.resetState(homePagerComponent, 0);
                break;
            default:
                ResettableState.resetState(homePagerComponent, 1);
                break;
        }
        return unit;
    }
}
