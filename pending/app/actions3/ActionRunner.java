/*
 * Wraps one of several no-argument callbacks in a single Callback2, picked at construction by an
 * int kind, with two untyped operands whose runtime types depend on that kind. Several kinds pass
 * the second operand, or a field read from it, to a function held in the first and return Unit.
 * Kind 3 opens the app's system settings page and then runs a follow-up callback, and the fallback
 * branch posts work to a WebView. Kind 2 searches the composer's slot table for an object and
 * returns the latest args joined with the values of the group that holds it.
 */
package app.actions3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.chat3.FeedbackResult;
import app.chat3.ImageGenerationData;

import app.compose.lambdas.FeedbackHolder;

import app.compose.model.ComposerHolder;
import app.compose.model.ObjectLocation;
import app.compose.model.SlotQueries;

import app.dispatch4.ComposerImpl;
import app.dispatch4.GroupIndex;
import app.dispatch4.NestedSerializerExt16;
import app.dispatch4.NestedSerializerExt4;
import app.dispatch4.SlotTable;

import app.imageedit.ElementSubmitEvent;

import app.logging.NameEvent;
import app.logging.TitleEvent;

import app.util.collections2.CollectionUtils;
import app.util.collections2.EmptyList;

import model.ImageRef;

import runnables.PostRunnable;

import ui.media.DispatchingFunction;

import core.Unit;

import callbacks.Callback2;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Callback2 {
    /**
     * Operand whose runtime type depends on kind: a function in kinds 0, 1, 4, 5 and 7, the
     * composer holder in 2, an Activity in 3, the image data in 6 and a WebView otherwise.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in invoke; 0 to 7 have their own cases and every other value falls to the
     * WebView branch.
     */
    public final int kind;

    public ActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // callbacks.Callback2
    public final Object invoke() {
        Object latestArgs;
        Function1 function1;
        Object obj;
        switch (this.kind) {
            case 0:
                ((DispatchingFunction) this.first).invoke((ElementSubmitEvent) this.second);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke(((FeedbackHolder) this.second).feedback);
                return Unit.INSTANCE;
            case 2: {
                ComposerImpl composerImpl = ((ComposerHolder) this.first).composer;
                Object obj2 = this.second;
                Collection collection = EmptyList.EMPTY;
                // A disabled composer gets an empty list at once, and no reader is opened.
                if (!composerImpl.isEnabled) {
                    return collection;
                }
                SlotTable slotTable = composerImpl.slotTable;
                // The reader is closed in the finally block below, even if the search throws.
                NestedSerializerExt16 nestedSerializerExt16OpenReader = slotTable.openReader();
                ObjectLocation objectLocation = null;
                try {
                    // Finds the first group whose key, or one of whose slots, holds the target object.
                    search:
                    for (int i = 0; i < slotTable.size; i++) {
                        if (nestedSerializerExt16OpenReader.hasObjectKey(i)) {
                            Object objectKey = nestedSerializerExt16OpenReader.objectKey(i);
                            Object wrappedKey = objectKey instanceof NestedSerializerExt4 ? ((NestedSerializerExt4) objectKey).key : null;
                            // Comparison is by identity, so an equal but distinct object does not
                            // match; a key wrapped in NestedSerializerExt4 matches through its key
                            // field.
                            if (objectKey == obj2 || wrappedKey == obj2) {
                                // A null slot offset records that the match was the group key
                                // rather than one of its slots.
                                objectLocation = new ObjectLocation(i, null);
                                break;
                            }
                        }
                        int[] iArr = nestedSerializerExt16OpenReader.groups;
                        int iGroupStart = GroupIndex.groupStart(i, iArr);
                        int i2 = i + 1;
                        // Group i's slots end where the next group's data begins, read from the
                        // fifth int of that group's five-int record in groups, or at dataSize for
                        // the last group; e.g. groupStart 10 and a next start of 13 give three
                        // slots, offsets 0 to 2.
                        int i3 = i2 < nestedSerializerExt16OpenReader.groupCount ? iArr[(i2 * 5) + 4] : nestedSerializerExt16OpenReader.dataSize;
                        for (int i4 = 0; i4 < i3 - iGroupStart; i4++) {
                            Object objSlotValue = nestedSerializerExt16OpenReader.slotValue(i, i4);
                            Object wrappedValue = objSlotValue instanceof NestedSerializerExt4 ? ((NestedSerializerExt4) objSlotValue).key : null;
                            if (objSlotValue == obj2 || wrappedValue == obj2) {
                                objectLocation = new ObjectLocation(i, Integer.valueOf(i4));
                                // The labelled break leaves both loops, so the first match in
                                // group order wins.
                                break search;
                            }
                        }
                    }
                } finally {
                    nestedSerializerExt16OpenReader.close();
                }
                if (objectLocation != null) {
                    int groupIndex = objectLocation.group;
                    Integer slotIndex = objectLocation.dataOffset;
                    Collection groupValues = collection;
                    // isEnabled is checked again and a second reader is opened, because the first
                    // reader was closed after the search.
                    if (composerImpl.isEnabled) {
                        NestedSerializerExt16 nestedSerializerExt16OpenReader2 = slotTable.openReader();
                        try {
                            groupValues = SlotQueries.readGroupValues(nestedSerializerExt16OpenReader2, groupIndex, slotIndex);
                        } finally {
                            nestedSerializerExt16OpenReader2.close();
                        }
                    }
                    // The composer's latest args come first, followed by the values read for the
                    // matched group.
                    latestArgs = CollectionUtils.concat(composerImpl.getLatestArgs(), groupValues);
                } else {
                    // With no match, the result is the same empty list a disabled composer gets.
                    latestArgs = collection;
                }
                return latestArgs;
            }
            case 3:
                // Opens the system app-details settings screen for this app's own package, then
                // runs the second callback synchronously once startActivity returns.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity = (Activity) this.first;
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                ((Callback2) this.second).invoke();
                return Unit.INSTANCE;
            case 4:
                function1 = (Function1) this.first;
                obj = ((NameEvent) this.second).value;
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 5:
                function1 = (Function1) this.first;
                obj = ((TitleEvent) this.second).value;
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 6:
                ImageRef imageRef = ((ImageGenerationData) this.first).media;
                // Kind 6 does nothing when the image data has no media.
                if (imageRef != null) {
                    ((Function1) this.second).invoke(imageRef);
                }
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.first).invoke((FeedbackResult) this.second);
                return Unit.INSTANCE;
            default:
                WebView webView = (WebView) this.first;
                Callback2 callback2 = (Callback2) this.second;
                // The work goes onto the WebView's message queue instead of running inline, so
                // invoke returns before the runnable built from the view and callback runs.
                webView.post(new PostRunnable(3, webView, callback2));
                return Unit.INSTANCE;
        }
    }
}
