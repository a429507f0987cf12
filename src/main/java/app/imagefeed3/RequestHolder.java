/*
 * Holds one MediaDependencies passed in at construction, with a single static Companion created
 * when the class loads.
 */
package app.imagefeed3;

public final class RequestHolder {
   public static final RequestHolderCompanion Companion = new RequestHolderCompanion();
   public final MediaDependencies config;

   public RequestHolder(MediaDependencies config) {
      this.config = config;
   }
}
