/*
 * Holds one ImageFeedDependencies given at construction, beside a single static Companion created
 * when the class loads.
 */
package app.imagefeed3;

public final class ServiceHolder {
   public static final ServiceHolderCompanion Companion = new ServiceHolderCompanion();
   public final ImageFeedDependencies service;

   public ServiceHolder(ImageFeedDependencies service) {
      this.service = service;
   }
}
