/*
 * Bundles a CoroutineScope, a VideoGenerationRepository and an ImageGenerator. The constructor
 * takes the repository second and the generator third, unlike the field order.
 */
package app.imagefeed3;


public final class ConversationDeps {
   public final kotlinx.coroutines.CoroutineScope service;
   public final ImageGenerator cache;
   public final VideoGenerationRepository conversations;

   public ConversationDeps(kotlinx.coroutines.CoroutineScope service, VideoGenerationRepository conversations, ImageGenerator cache) {
      this.service = service;
      this.conversations = conversations;
      this.cache = cache;
   }
}
