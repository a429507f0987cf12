/*
 * Carries one immutable record of about thirty app-level fields as a parcelable. One constructor
 * validates its input: appId is required and an empty origin becomes null. The other constructor
 * assigns every argument as given. writeToParcel frames the fields between beginHeader and
 * endHeader, each under its own numeric field id.
 */
package app.measure;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import safeparcel.AbstractParcelable;
import helpers.CollectionsHelper;
import app.compose3.RecordCreator;
import java.util.ArrayList;
import java.util.List;
import checks.Preconditions;

public final class MeasurementRecord extends AbstractParcelable {
  public static final Parcelable.Creator<MeasurementRecord> CREATOR = new RecordCreator(5);

  public final String appId;
  public final String origin;
  public final String label;
  public final long creationTime;
  public final String tag;
  public final long startTime;
  public final long endTime;
  public final String category;
  public final boolean enabled;
  public final boolean active;
  public final String eventName;
  public final long timestamp;
  public final int count;
  public final boolean sticky;
  public final boolean internal;
  /**
   * Nullable: a null consent is left out of the parcel entirely rather than written as false.
   */
  public final Boolean consent;
  public final long duration;
  public final List params;
  public final String userId;
  public final String valueString;
  public final String currency;
  public final boolean hasValue;
  public final long expiry;
  public final int priority;
  public final String token;
  public final int level;
  public final long lastSeen;
  public final String triggerName;
  public final String actionName;
  public final long sequence;
  public final int version;

  /**
   * Positional order and names differ from the other constructor. eventName is stored in label,
   * requestedStartTime in creationTime (fourth argument here, tenth there), trigger in tag,
   * eventInfo in category and result in eventName. Match arguments by position against the
   * assignments below, not by name.
   */
  public MeasurementRecord(
      String appId,
      String origin,
      String eventName,
      long requestedStartTime,
      String trigger,
      long startTime,
      long endTime,
      String eventInfo,
      boolean isActive,
      boolean useSharedSession,
      String result,
      long contextTime,
      int sessionType,
      boolean cohortStrategy,
      boolean isAnonymous,
      Boolean logAppId,
      long uid,
      List sessionTags,
      String inputs,
      String messageId,
      String clipData,
      boolean notify,
      long platform,
      int modalBinding,
      String navigationType,
      int appId2,
      long scope,
      String sampleMode,
      String outputs,
      long itemId,
      int activeCount) {
    // appId is the only argument checked for null here.
    Preconditions.checkNotNull(appId);
    this.appId = appId;
    // Both an empty and a null origin are stored as null, so readers see a single absent state; ""
    // becomes null and "web" stays "web".
    this.origin = true == TextUtils.isEmpty(origin) ? null : origin;
    this.label = eventName;
    this.creationTime = requestedStartTime;
    this.tag = trigger;
    this.startTime = startTime;
    this.endTime = endTime;
    this.category = eventInfo;
    this.enabled = isActive;
    this.active = useSharedSession;
    this.eventName = result;
    this.timestamp = contextTime;
    this.count = sessionType;
    this.sticky = cohortStrategy;
    this.internal = isAnonymous;
    this.consent = logAppId;
    this.duration = uid;
    // The list is kept by reference, not copied.
    this.params = sessionTags;
    this.userId = inputs;
    this.valueString = messageId;
    this.currency = clipData;
    this.hasValue = notify;
    this.expiry = platform;
    this.priority = modalBinding;
    this.token = navigationType;
    this.level = appId2;
    this.lastSeen = scope;
    this.triggerName = sampleMode;
    this.actionName = outputs;
    this.sequence = itemId;
    this.version = activeCount;
  }

  /**
   * Assigns all arguments unchanged, with no null check or origin normalisation; creationTime
   * comes after active here.
   */
  public MeasurementRecord(
      String appId,
      String origin,
      String label,
      String tag,
      long startTime,
      long endTime,
      String category,
      boolean enabled,
      boolean active,
      long creationTime,
      String eventName,
      long timestamp,
      int count,
      boolean sticky,
      boolean internal,
      Boolean consent,
      long duration,
      ArrayList params,
      String userId,
      String valueString,
      String currency,
      boolean hasValue,
      long expiry,
      int priority,
      String token,
      int level,
      long lastSeen,
      String triggerName,
      String actionName,
      long sequence,
      int version) {
    this.appId = appId;
    this.origin = origin;
    this.label = label;
    this.creationTime = creationTime;
    this.tag = tag;
    this.startTime = startTime;
    this.endTime = endTime;
    this.category = category;
    this.enabled = enabled;
    this.active = active;
    this.eventName = eventName;
    this.timestamp = timestamp;
    this.count = count;
    this.sticky = sticky;
    this.internal = internal;
    this.consent = consent;
    this.duration = duration;
    this.params = params;
    this.userId = userId;
    this.valueString = valueString;
    this.currency = currency;
    this.hasValue = hasValue;
    this.expiry = expiry;
    this.priority = priority;
    this.token = token;
    this.level = level;
    this.lastSeen = lastSeen;
    this.triggerName = triggerName;
    this.actionName = actionName;
    this.sequence = sequence;
    this.version = version;
  }

  /**
   * Fields are written in ascending id order from 2 to 38. Ids 1, 13, 17, 19, 20, 24 and 33 are
   * never written, and id 21 appears only when consent is non-null.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int b = CollectionsHelper.beginHeader(parcel, 20293);
    CollectionsHelper.writeString(parcel, 2, this.appId);
    CollectionsHelper.writeString(parcel, 3, this.origin);
    CollectionsHelper.writeString(parcel, 4, this.label);
    CollectionsHelper.writeString(parcel, 5, this.tag);
    // Each fixed-size field writes a header whose size argument matches the value that follows: 8
    // before writeLong, 4 before writeInt.
    CollectionsHelper.writeFieldHeader(parcel, 6, 8);
    parcel.writeLong(this.startTime);
    CollectionsHelper.writeFieldHeader(parcel, 7, 8);
    parcel.writeLong(this.endTime);
    CollectionsHelper.writeString(parcel, 8, this.category);
    CollectionsHelper.writeFieldHeader(parcel, 9, 4);
    // Booleans travel as ints, 1 for true and 0 for false.
    parcel.writeInt(this.enabled ? 1 : 0);
    CollectionsHelper.writeFieldHeader(parcel, 10, 4);
    parcel.writeInt(this.active ? 1 : 0);
    CollectionsHelper.writeFieldHeader(parcel, 11, 8);
    // creationTime goes under id 11, between active and eventName, not in constructor-argument
    // order. Changing an id breaks any reader that expects the old one.
    parcel.writeLong(this.creationTime);
    CollectionsHelper.writeString(parcel, 12, this.eventName);
    CollectionsHelper.writeFieldHeader(parcel, 14, 8);
    parcel.writeLong(this.timestamp);
    CollectionsHelper.writeFieldHeader(parcel, 15, 4);
    parcel.writeInt(this.count);
    CollectionsHelper.writeFieldHeader(parcel, 16, 4);
    parcel.writeInt(this.sticky ? 1 : 0);
    CollectionsHelper.writeFieldHeader(parcel, 18, 4);
    parcel.writeInt(this.internal ? 1 : 0);
    Boolean bool = this.consent;
    // Writing nothing for null keeps three states apart: absent, 0 and 1.
    if (bool != null) {
      CollectionsHelper.writeFieldHeader(parcel, 21, 4);
      parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }
    CollectionsHelper.writeFieldHeader(parcel, 22, 8);
    parcel.writeLong(this.duration);
    // The params list goes through writeList under id 23, while the string fields use writeString
    // under their own ids.
    CollectionsHelper.writeList(parcel, 23, this.params);
    CollectionsHelper.writeString(parcel, 25, this.userId);
    CollectionsHelper.writeString(parcel, 26, this.valueString);
    CollectionsHelper.writeString(parcel, 27, this.currency);
    CollectionsHelper.writeFieldHeader(parcel, 28, 4);
    parcel.writeInt(this.hasValue ? 1 : 0);
    CollectionsHelper.writeFieldHeader(parcel, 29, 8);
    parcel.writeLong(this.expiry);
    CollectionsHelper.writeFieldHeader(parcel, 30, 4);
    parcel.writeInt(this.priority);
    CollectionsHelper.writeString(parcel, 31, this.token);
    CollectionsHelper.writeFieldHeader(parcel, 32, 4);
    parcel.writeInt(this.level);
    CollectionsHelper.writeFieldHeader(parcel, 34, 8);
    parcel.writeLong(this.lastSeen);
    CollectionsHelper.writeString(parcel, 35, this.triggerName);
    CollectionsHelper.writeString(parcel, 36, this.actionName);
    CollectionsHelper.writeFieldHeader(parcel, 37, 8);
    parcel.writeLong(this.sequence);
    CollectionsHelper.writeFieldHeader(parcel, 38, 4);
    parcel.writeInt(this.version);
    // Closes the record opened at b; endHeader needs that start position.
    CollectionsHelper.endHeader(parcel, b);
  }
}
