/*
 * Turns a stored ratio, prompt and ImageMeta into a fresh ImageFeedItem on every invoke, taking
 * the source URL, thumbnail URL and video flag from the meta.
 */
package app.imagefeed3;

import app.grok.imageedit.ImageFeedItem;
import app.model.ImageMeta;

public final class ChatMessageFactory implements kf.a_2 {
   public final float ratio;
   public final String prompt;
   public final ImageMeta meta;

   public ChatMessageFactory(float ratio, ImageMeta meta, String prompt) {
      this.ratio = ratio;
      this.meta = meta;
      this.prompt = prompt;
   }

   @Override
   public final Object invoke() {
      // A null meta throws NullPointerException at the first field read below.
      ImageMeta meta = this.meta;
      float ratio = this.ratio;
      return new ImageFeedItem(
         null,
         null,
         ratio,
         meta.sourceUrl,
         meta.thumbnailUrl,
         this.prompt,
         false,
         null,
         null,
         meta.isVideo,
         448
      );
   }
}
