package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services measurement's event parcel (not served): a = name, b = parameters,
 * c = origin, d = timestamp.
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

    public final String a;
    public final zzbc b;
    public final String c;
    public final long d;

    public zzbh(String name, zzbc params, String origin, long timestamp) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeBundle(b.Z());
        out.writeString(c);
        out.writeLong(d);
    }
}
