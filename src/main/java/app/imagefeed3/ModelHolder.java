/*
 * Holds one GrokMediaLikeRepository given at construction, beside a single static Companion
 * created when the class loads.
 */
package app.imagefeed3;

public final class ModelHolder {
   public static final ModelHolderCompanion Companion = new ModelHolderCompanion();
   public final GrokMediaLikeRepository source;

   public ModelHolder(GrokMediaLikeRepository source) {
      this.source = source;
   }
}
