/*
 * Turns a WebSearchResult into a click action that opens its URL. invoke parses the URL into a Uri
 * and starts an android.intent.action.VIEW intent on the stored Context. All three $KIND branches
 * do the same work and return Unit.
 */
package app.chat.ui;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import grok_api.WebSearchResult;

import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
    public final int $KIND;
    public final Context $data;
    public final WebSearchResult $result;

    /**
     * The two-argument form fixes kind 0, and the three-argument form takes the kind from the
     * caller, though every kind behaves identically.
     */
    public OpenUrlAction(WebSearchResult webSearchResult, Context context) {
        this.$KIND = 0;
        this.$result = webSearchResult;
        this.$data = context;
    }

    public OpenUrlAction(Context context, WebSearchResult webSearchResult, int i) {
        this.$KIND = i;
        this.$data = context;
        this.$result = webSearchResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$KIND) {
            case 0:
                // The URL is read when the action runs, not when it is constructed.
                String url = this.$result.getUrl();
                Uri uriParse = Uri.parse(url);
                ((Context) this.$data).startActivity(new Intent("android.intent.action.VIEW", uriParse));
                return kotlin.Unit.INSTANCE;
            case 1:
                String url2 = this.$result.getUrl();
                Uri uriParse2 = Uri.parse(url2);
                ((Context) this.$data).startActivity(new Intent("android.intent.action.VIEW", uriParse2));
                return kotlin.Unit.INSTANCE;
            default:
                String url3 = this.$result.getUrl();
                Uri uriParse3 = Uri.parse(url3);
                ((Context) this.$data).startActivity(new Intent("android.intent.action.VIEW", uriParse3));
                return kotlin.Unit.INSTANCE;
        }
    }
}
