/*
 * Collects per-filter outcomes for one app and turns them into one result message. State starts
 * either empty or seeded from earlier bitsets, timestamp maps and a stored q1_2. applyEvent is
 * then called once per TimelineKey: it sets bits and records timestamps keyed by the filter's
 * number. buildResult then packs everything into an X0_2. The two bitsets and two IntKeyMaps are
 * shared mutable state: buildResult reads them, and it also sorts the timestamp lists in place.
 */
package app.measure;

import collection.BaseMap;
import collection.IntKeyMap;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y0;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EventFilterState {
  public final NestedSerializerExt23 store;
  public final String appId;
  public final boolean freshState;
  public final BitSet booleanFilters;
  public final BitSet seenFilters;
  public final IntKeyMap minTimes;
  public final IntKeyMap timestampLists;
  /**
   * Only the seeding constructor sets this; when it is non-null, buildResult copies it into the
   * result.
   */
  public q1_2 filterConfig;

  /**
   * Each single Long in timestampLists becomes a one-element list, so a later applyEvent can
   * append to it or clear it; freshState is false.
   */
  public EventFilterState(
      NestedSerializerExt23 store,
      String appId,
      q1_2 filterConfig,
      BitSet booleanFilters,
      BitSet seenFilters,
      IntKeyMap minTimes,
      IntKeyMap timestampLists) {
    Objects.requireNonNull(store);
    this.store = store;
    this.appId = appId;
    this.booleanFilters = booleanFilters;
    this.seenFilters = seenFilters;
    this.minTimes = minTimes;
    this.timestampLists = new IntKeyMap(0);

    for (Integer key : (Iterable<Integer>) timestampLists.keySet()) {
      ArrayList list = new ArrayList();
      list.add((Long) timestampLists.get(key));
      this.timestampLists.put(key, list);
    }

    this.freshState = false;
    this.filterConfig = filterConfig;
  }

  /**
   * Starts with empty bitsets and maps, no filterConfig, and freshState true.
   */
  public EventFilterState(NestedSerializerExt23 store, String appId) {
    Objects.requireNonNull(store);
    this.store = store;
    this.appId = appId;

    this.freshState = true;
    this.booleanFilters = new BitSet();
    this.seenFilters = new BitSet();
    this.minTimes = new IntKeyMap(0);
    this.timestampLists = new IntKeyMap(0);
  }

  /**
   * Each non-null event field updates state for the filter number read from event.filter. How that
   * number is read depends on event.type: 0, or any other value.
   */
  public final void applyEvent(TimelineKey event) {
    int number;
    switch (event.type) {
      case 0:
        number = ((r0_2) event.filter).q();
        break;
      default:
        number = ((y0) event.filter).q();
        break;
    }

    if (event.evaluated != null) {
      seenFilters.set(number, true);
    }

    Boolean valBool = event.matched;
    if (valBool != null) {
      this.booleanFilters.set(number, valBool.booleanValue());
    }

    if (event.latestTimestamp != null) {
      Integer keyNumber = number;
      BaseMap map = this.minTimes;
      Long oldValue = (Long) map.get(keyNumber);
      // Truncating division by 1000, so 7999 becomes 7. The map keeps the larger of the old and
      // new value: with 5 stored, 7 replaces it and 3 is dropped.
      long newValue = event.latestTimestamp / 1000L;
      if (oldValue == null || newValue > oldValue) {
        map.put(keyNumber, Long.valueOf(newValue));
      }
    }

    if (event.eventTimestamp != null) {
      BaseMap map = this.timestampLists;
      Integer num = number;
      List list = (List) map.get(num);
      if (list == null) {
        list = new ArrayList();
        map.put(num, list);
      }

      int source;
      switch (event.type) {
        case 0:
          source = 0;
          break;
        default:
          source = 1;
          break;
      }

      // For any type other than 0, the list is emptied before the add below, so only the latest
      // timestamp is kept.
      if (source != 0) {
        list.clear();
      }

      x3_2.a();
      // store.host must be an AppMeasurementImpl, or this cast throws.
      AppMeasurementImpl app = (AppMeasurementImpl) this.store.host;
      PersonalizationConfig config = app.config;
      NavDestination dest = MessageActionEvent.TIMESTAMP_DEDUP_FLAG;
      String appId = this.appId;
      // With the flag on, a type-0 filter whose v() is true also restarts its list; other types
      // leave cleared false.
      if (config.isEnabled(appId, dest)) {
        boolean cleared = false;
        switch (event.type) {
          case 0:
            cleared = ((r0_2) event.filter).v();
            break;
          default:
            break;
        }

        if (cleared) {
          list.clear();
        }
      }

      x3_2.a();
      // The flag decides whether duplicates are allowed. When it is enabled a value is added only
      // if absent; when disabled it is always appended. So adding 4 to [4] gives [4] or [4, 4].
      if (app.config.isEnabled(appId, dest)) {
        Long val = event.eventTimestamp / 1000L;
        if (!list.contains(val)) {
          list.add(val);
        }
      } else {
        list.add(Long.valueOf(event.eventTimestamp.longValue() / 1000L));
      }
    }
  }

  /**
   * x takes min and A takes freshState. The q1_2 payload carries both bitsets as long arrays, one
   * d1_2 for each non-null minTimes entry, and one s1_2 for each timestamp list.
   */
  public final com.google.android.gms.internal.measurement.X0_2 buildResult(int min) {
    k2_2 builder = com.google.android.gms.internal.measurement.X0_2.w();
    // Every write to builder.Y in this method follows a builder.b() call; keep that pairing when
    // adding setters.
    builder.b();
    ((com.google.android.gms.internal.measurement.X0_2) builder.Y).x(min);
    builder.b();
    ((com.google.android.gms.internal.measurement.X0_2) builder.Y).A(this.freshState);

    q1_2 existing = this.filterConfig;
    if (existing != null) {
      builder.b();
      ((com.google.android.gms.internal.measurement.X0_2) builder.Y).z(existing);
    }

    p1_2 pBuilder = q1_2.x();
    pBuilder.j(NestedSerializerExt21.bitSetToLongs(this.booleanFilters));
    pBuilder.h(NestedSerializerExt21.bitSetToLongs(this.seenFilters));
    ArrayList minFilters = null;
    IntKeyMap map = this.minTimes;
    if (map != null) {
      ArrayList list = new ArrayList(map.size);
      for (Integer key : (Iterable<Integer>) map.keySet()) {
        int keyInt = key.intValue();
        Long value = (Long) map.get(key);
        if (value != null) {
          com.google.android.gms.internal.measurement.k2_2 minBuilder = d1_2.t();
          minBuilder.b();
          ((d1_2) minBuilder.Y).u(keyInt);
          long valLong = value.longValue();
          minBuilder.b();
          ((d1_2) minBuilder.Y).v(valLong);
          list.add((d1_2) minBuilder.e());
        }
      }
      minFilters = list;
    }

    if (minFilters != null) {
      pBuilder.l(minFilters);
    }

    List timestampFilters = null;
    IntKeyMap timestampMap = this.timestampLists;
    if (timestampMap == null) {
      timestampFilters = Collections.emptyList();
    } else {
      ArrayList result = new ArrayList(timestampMap.size);
      for (Integer key : (Iterable<Integer>) timestampMap.keySet()) {
        k2_2 tsBuilder = s1_2.u();
        int keyInt = key.intValue();
        tsBuilder.b();
        ((s1_2) tsBuilder.Y).v(keyInt);
        List values = (List) timestampMap.get(key);
        if (values != null) {
          // Sorts the stored list itself, so this state's lists stay sorted after building.
          Collections.sort(values);
          tsBuilder.b();
          ((s1_2) tsBuilder.Y).w(values);
        }
        result.add((s1_2) tsBuilder.e());
      }
      timestampFilters = result;
    }

    pBuilder.o(timestampFilters);
    builder.b();
    ((com.google.android.gms.internal.measurement.X0_2) builder.Y)
        .y((q1_2) pBuilder.e());
    return (com.google.android.gms.internal.measurement.X0_2)
        builder.e();
  }

  /**
   * Returns the live bitset, so any change a caller makes shows up in later buildResult output.
   */
  public final BitSet getBooleanFilters() {
    return this.booleanFilters;
  }
}
