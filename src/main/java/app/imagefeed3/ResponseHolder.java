/*
 * Holds one MediaDataSources passed in at construction, with a single static Companion created
 * when the class loads.
 */
package app.imagefeed3;

public final class ResponseHolder {
   public static final ResponseHolderCompanion Companion = new ResponseHolderCompanion();
   public final MediaDataSources source;

   public ResponseHolder(MediaDataSources source) {
      this.source = source;
   }
}
