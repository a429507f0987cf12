/*
 * Abstract pager base that passes the page size to MediaPostPager and keeps a PostCaches client
 * for subclasses; a static Companion is created when the class loads.
 */
package app.imagefeed3;

import app.feed.paging.MediaPostPager;
import app.media.logging.PostCaches;

public abstract class MediaPostsRequest extends MediaPostPager {
   public static final MediaPostsRequestCompanion Companion = new MediaPostsRequestCompanion();
   public final PostCaches client;

   public MediaPostsRequest(int pageSize, PostCaches client) {
      super(pageSize);
      this.client = client;
   }
}
