/*
 * Wraps one RMRMix so it can be passed in a Parcel: writeToParcel nests the mix as a Parcelable,
 * and the Parcel constructor reads it back.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamevio.access.models.RMRMix;

public class QuameVioWrapper implements Parcelable {

  private RMRMix aMix;

  public QuameVioWrapper(RMRMix aMix) {
    super();
    this.aMix = aMix;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(aMix, flags);
  }

  public QuameVioWrapper(Parcel source) {
    super();
    // Giving RMRMix's class loader lets the nested object's class be resolved when it is
    // recreated; a null mix reads back as null.
    aMix = source.readParcelable(RMRMix.class.getClassLoader());
  }

  public static final Parcelable.Creator<QuameVioWrapper> CREATOR = new Parcelable.Creator<QuameVioWrapper>() {
    public QuameVioWrapper createFromParcel(Parcel in) {
      return new QuameVioWrapper(in);
    }

    public QuameVioWrapper[] newArray(int size) {
      return new QuameVioWrapper[size];
    }
  };

  public RMRMix getaMix() {
    return aMix;
  }

  public void setaMix(RMRMix aMix) {
    this.aMix = aMix;
  }

}
