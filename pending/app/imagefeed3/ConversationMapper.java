/*
 * Merges a list of ImageGroups, a results map keyed by image key and a PendingResolver into a new
 * list of groups. Each item with an ImageRef key gets the resolver's status and progress. If the
 * map holds that key, the item also gets a UI state from GrokComposablesKt.toUiState. invoke takes
 * the three inputs plus a continuation, matching the arity of 4 given to the superclass, and runs
 * invokeSuspend at once. Group and item order and counts are kept.
 */
package app.imagefeed3;

import app.grok.imageedit.ImageFeedItem;
import app.grok.imageedit.ImageGroup;
import app.grok.ui.GrokComposablesKt;
import model.ImageRef;
import app.pending.PendingResolver;
import app.pending.PendingState;
import app.video.OptionalResult;
import app.video.VideoGenerationResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConversationMapper extends SuspendLambda implements kf.d_2 {
   public List groups;
   public Map results;
   public PendingResolver resolver;
   public final ConversationDeps deps;

   public ConversationMapper(ConversationDeps deps, Continuation $completion) {
      super(4, $completion);
      this.deps = deps;
   }

   @Override
   public final Object invoke(Object groups, Object results, Object resolver, Object $completion) {
      // A new instance per call keeps one call's inputs from overwriting another call's fields.
      ConversationMapper mapper = new ConversationMapper(this.deps, (Continuation) $completion);
      mapper.groups = (List) groups;
      mapper.results = (Map) results;
      mapper.resolver = (PendingResolver) resolver;
      return mapper.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ya.b_2.N(result);
      List groups = this.groups;
      Map results = this.results;
      PendingResolver resolver = this.resolver;
      ArrayList mappedGroups = new ArrayList(Ve.v_2.t0(groups, 10));

      for (Object groupElement : groups) {
         ImageGroup group = (ImageGroup)groupElement;
         List items = group.items;
         ArrayList mappedItems = new ArrayList(Ve.v_2.t0(items, 10));

         for (Object itemElement : items) {
            ImageFeedItem item = (ImageFeedItem)itemElement;
            ImageRef imageRef = item.imageRef;
            // Items lacking an imageRef or a key skip both lookups and are added unchanged.
            if (imageRef != null) {
               String key = imageRef.key;
               if (key != null) {
                  OptionalResult cached = (OptionalResult)results.get(key);
                  // A key missing from results still updates status and progress, with a null
                  // uiState; e.g. key "a" absent from the map gives uiState null but the
                  // resolver's pending state.
                  VideoGenerationResult uiState = cached != null ? GrokComposablesKt.toUiState(cached) : null;
                  PendingState pending = resolver.resolve(item.mediaId, key, item.mediaType);
                  item = ImageFeedItem.copy$default(
                     item,
                     null,
                     null,
                     0.0F,
                     null,
                     null,
                     pending.getStatus(),
                     pending.getProgress(),
                     uiState,
                     false,
                     543
                  );
               }
            }

            mappedItems.add(item);
         }

         // The group is rebuilt through copy$default with mappedItems; an empty groups list yields
         // an empty result.
         mappedGroups.add(ImageGroup.copy$default(group, null, mappedItems, 3));
      }

      return mappedGroups;
   }
}
