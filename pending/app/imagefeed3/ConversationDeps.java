package app.imagefeed3;

import app.pending.ImageGenerator;

public final class ConversationDeps {
   public final Ff.A_2 service;
   public final ImageGenerator cache;
   public final VideoGenerationRepository conversations;

   /**
    * The parameter order differs from the field order: conversations comes second and cache comes
    * last.
    */
   public ConversationDeps(Ff.A_2 service, VideoGenerationRepository conversations, ImageGenerator cache) {
      this.service = service;
      this.conversations = conversations;
      this.cache = cache;
   }
}
