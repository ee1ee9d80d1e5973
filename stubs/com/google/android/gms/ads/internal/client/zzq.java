// Stand-in for Google Mobile Ads' internal ad-size parcel (zzq): only the fields dynamite.ModuleLoadResult reads.
package com.google.android.gms.ads.internal.client;

public class zzq {
    public int zzc;
    public boolean zzd;
    public int zzf;
    public boolean zzh;
    public boolean zzi;
}
