package com.google.android.gms.internal.measurement;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's event message (not served): name, timestamp, previous
 * timestamp and parameters. E() is newBuilder, z / B set name / timestamp, F / D / C / G read
 * name / timestamp / previous timestamp / parameters.
 */
public final class z3_2 extends g4_2 {
    private String name = "";
    private long timestamp;
    private long previousTimestamp;
    private final f7_2<c4_2> params = new f7_2<>();

    public static y3_2 E() {
        return new y3_2();
    }

    public static void z(z3_2 event, String name) {
        event.name = name;
    }

    public static void B(long timestamp, z3_2 event) {
        event.timestamp = timestamp;
    }

    public void setPreviousTimestamp(long previousTimestamp) {
        this.previousTimestamp = previousTimestamp;
    }

    public void addParam(c4_2 param) {
        params.add(param);
    }

    public String F() {
        return name;
    }

    public long D() {
        return timestamp;
    }

    public long C() {
        return previousTimestamp;
    }

    public f7_2<c4_2> G() {
        return params;
    }

    @Override
    protected void write(DataOutputStream out) throws IOException {
        out.writeUTF(name);
        out.writeLong(timestamp);
        out.writeLong(previousTimestamp);
        c4_2.writeList(out, params);
    }

    @Override
    protected void read(DataInputStream in) throws IOException {
        name = in.readUTF();
        timestamp = in.readLong();
        previousTimestamp = in.readLong();
        params.clear();
        params.addAll(c4_2.readList(in));
    }

    @Override
    protected g4_2 copy() {
        z3_2 copy = new z3_2();
        copy.name = name;
        copy.timestamp = timestamp;
        copy.previousTimestamp = previousTimestamp;
        copy.params.addAll(params);
        return copy;
    }
}
