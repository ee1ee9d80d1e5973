package com.google.android.gms.internal.measurement;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's event parameter message (not served): a name and one
 * double, float, long or string value, or a list of nested parameters.
 */
public final class EventParam {
    private static final int DOUBLE = 1, FLOAT = 2, LONG = 3, STRING = 4, NESTED = 5;

    private final String name;
    private final Object value;
    private final RepeatedField<EventParam> nested = new RepeatedField<>();

    /** value is a Double, Float, Long, String or a list of nested parameters. */
    public EventParam(String name, Object value) {
        this.name = name;
        if (value instanceof RepeatedField) {
            nested.addAll((RepeatedField<EventParam>) value);
            this.value = null;
        } else {
            // Unlike the library's typed setters, any object passes here; one of another type,
            // such as an Integer, matches no has check and is written as an empty nested list.
            this.value = value;
        }
    }

    public String getName() {
        return name;
    }

    public boolean hasDouble() {
        return value instanceof Double;
    }

    public boolean hasFloat() {
        return value instanceof Float;
    }

    public boolean hasLong() {
        return value instanceof Long;
    }

    public boolean hasString() {
        return value instanceof String;
    }

    public double getDouble() {
        return hasDouble() ? (Double) value : 0d;
    }

    public float getFloat() {
        return hasFloat() ? (Float) value : 0f;
    }

    public long getLong() {
        return hasLong() ? (Long) value : 0L;
    }

    public String getString() {
        return hasString() ? (String) value : "";
    }

    public RepeatedField<EventParam> getNested() {
        return nested;
    }

    /**
     * Unlike protobuf's wire format, the list goes out as a count, then each entry's name, a
     * one-byte type tag and its value, so only readList reads it back.
     */
    static void writeList(DataOutputStream out, RepeatedField<EventParam> list) throws IOException {
        out.writeInt(list.size());
        for (EventParam param : list) {
            out.writeUTF(param.name);
            if (param.hasDouble()) {
                out.writeByte(DOUBLE);
                out.writeDouble(param.getDouble());
            } else if (param.hasFloat()) {
                out.writeByte(FLOAT);
                out.writeFloat(param.getFloat());
            } else if (param.hasLong()) {
                out.writeByte(LONG);
                out.writeLong(param.getLong());
            } else if (param.hasString()) {
                out.writeByte(STRING);
                out.writeUTF(param.getString());
            } else {
                out.writeByte(NESTED);
                writeList(out, param.nested);
            }
        }
    }

    static RepeatedField<EventParam> readList(DataInputStream in) throws IOException {
        int count = in.readInt();
        if (count < 0) {
            throw new IOException("Negative parameter count");
        }
        RepeatedField<EventParam> list = new RepeatedField<>();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int type = in.readByte();
            switch (type) {
                case DOUBLE:
                    list.add(new EventParam(name, in.readDouble()));
                    break;
                case FLOAT:
                    list.add(new EventParam(name, in.readFloat()));
                    break;
                case LONG:
                    list.add(new EventParam(name, in.readLong()));
                    break;
                case STRING:
                    list.add(new EventParam(name, in.readUTF()));
                    break;
                case NESTED:
                    list.add(new EventParam(name, readList(in)));
                    break;
                default:
                    throw new IOException("Unknown parameter type " + type);
            }
        }
        return list;
    }
}
