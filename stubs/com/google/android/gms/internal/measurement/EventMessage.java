package com.google.android.gms.internal.measurement;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's event message (not served): name, timestamp, previous
 * timestamp and parameters.
 */
public final class EventMessage extends LiteMessage {
    private String name = "";
    private long timestamp;
    private long previousTimestamp;
    private final RepeatedField<EventParam> params = new RepeatedField<>();

    public static EventMessageBuilder newBuilder() {
        return new EventMessageBuilder();
    }

    public static void setName(EventMessage event, String name) {
        event.name = name;
    }

    public static void setTimestamp(long timestamp, EventMessage event) {
        event.timestamp = timestamp;
    }

    public void setPreviousTimestamp(long previousTimestamp) {
        this.previousTimestamp = previousTimestamp;
    }

    public void addParam(EventParam param) {
        params.add(param);
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getPreviousTimestamp() {
        return previousTimestamp;
    }

    public RepeatedField<EventParam> getParams() {
        return params;
    }

    @Override
    protected void write(DataOutputStream out) throws IOException {
        // This writes DataOutputStream fields, not the protobuf encoding the real message uses, so
        // the bytes of the two cannot be swapped.
        out.writeUTF(name);
        out.writeLong(timestamp);
        out.writeLong(previousTimestamp);
        EventParam.writeList(out, params);
    }

    @Override
    protected void read(DataInputStream in) throws IOException {
        name = in.readUTF();
        timestamp = in.readLong();
        previousTimestamp = in.readLong();
        params.clear();
        params.addAll(EventParam.readList(in));
    }

    @Override
    protected LiteMessage copy() {
        EventMessage copy = new EventMessage();
        copy.name = name;
        copy.timestamp = timestamp;
        copy.previousTimestamp = previousTimestamp;
        copy.params.addAll(params);
        return copy;
    }
}
