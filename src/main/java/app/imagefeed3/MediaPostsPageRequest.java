/*
 * Pager that fetches media post pages through GrokMediaLikeNetworkDataSource.executeMediaCall,
 * passing an operation name and a ListMediaPostsCall of limit, cursor and source. The constructor
 * used fixes which feed every request reads.
 */
package app.imagefeed3;

import kotlin.coroutines.Continuation;
import app.media.logging.PostCaches;
import grok_api.MediaPostSource;

public final class MediaPostsPageRequest extends MediaPostsRequest {
   // 0 lists the liked posts, any other value the public feed
   public final int variant;
   public final GrokMediaLikeNetworkDataSource dataSource;

   /**
    * Public feed variant, with a page size chosen by the caller.
    */
   public MediaPostsPageRequest(GrokMediaLikeNetworkDataSource dataSource, int pageSize, PostCaches client) {
      super(pageSize, client);
      this.variant = 1;
      this.dataSource = dataSource;
   }

   /**
    * Liked posts variant, with a page size of 20.
    */
   public MediaPostsPageRequest(GrokMediaLikeNetworkDataSource dataSource, PostCaches client) {
      super(20, client);
      this.variant = 0;
      this.dataSource = dataSource;
   }

   @Override
   public final Object requestPage(int limit, String cursor, Continuation continuation) {
      switch (this.variant) {
         case 0: {
            GrokMediaLikeNetworkDataSource source = this.dataSource;
            return source.executeMediaCall(
               "list_liked_media_posts", new ListMediaPostsCall(limit, cursor, MediaPostSource.MEDIA_POST_SOURCE_LIKED), continuation
            );
         }
         default: {
            GrokMediaLikeNetworkDataSource source = this.dataSource;
            return source.executeMediaCall(
               "public_feed_media_posts", new ListMediaPostsCall(limit, cursor, MediaPostSource.MEDIA_POST_SOURCE_PUBLIC), continuation
            );
         }
      }
   }
}
