package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services measurement's event parcel (not served): name, parameters,
 * origin and timestamp.
 */
public final class zzbh implements Parcelable {
    public static final Parcelable.Creator<zzbh> CREATOR = new Parcelable.Creator<zzbh>() {
        @Override
        public zzbh createFromParcel(Parcel in) {
            String name = in.readString();
            zzbc params = new zzbc(in.readBundle(zzbh.class.getClassLoader()));
            return new zzbh(name, params, in.readString(), in.readLong());
        }

        @Override
        public zzbh[] newArray(int size) {
            return new zzbh[size];
        }
    };

    public final String name;
    public final zzbc params;
    public final String origin;
    public final long timestamp;

    public zzbh(String name, zzbc params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeBundle(params.toBundle());
        out.writeString(origin);
        out.writeLong(timestamp);
    }
}
