/*
 * Wraps a Bundle as a parcelable; writeToParcel emits one framed record that holds the bundle as
 * field 1.
 */
package app.measure;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractParcelable;
import helpers.CollectionsHelper;

public final class BundleParcel extends AbstractParcelable {
  public static final Parcelable.Creator<BundleParcel> CREATOR =
      new BundleParcelCreator(2);

  public final Bundle extras;

  public BundleParcel(Bundle bundle) {
    this.extras = bundle;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // beginHeader returns a start position that endHeader needs to close the record, so every
    // field write must stay between the two calls.
    int startPos = CollectionsHelper.beginHeader(parcel, 20293);
    CollectionsHelper.writeBundle(parcel, 1, this.extras);
    CollectionsHelper.endHeader(parcel, startPos);
  }
}
