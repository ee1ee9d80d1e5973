package com.google.android.gms.internal.measurement;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's event parameter message (not served): a name and one
 * double, float, long or string value, or a list of nested parameters. G is the name; r / y / D /
 * H the values, J / K / L / N whether each is set; I the nested list.
 */
public final class c4_2 {
    private static final int DOUBLE = 1, FLOAT = 2, LONG = 3, STRING = 4, NESTED = 5;

    private final String name;
    private final Object value;
    private final f7_2<c4_2> nested = new f7_2<>();

    /** value is a Double, Float, Long, String or a list of nested parameters. */
    public c4_2(String name, Object value) {
        this.name = name;
        if (value instanceof f7_2) {
            nested.addAll((f7_2<c4_2>) value);
            this.value = null;
        } else {
            this.value = value;
        }
    }

    public String G() {
        return name;
    }

    public boolean J() {
        return value instanceof Double;
    }

    public boolean K() {
        return value instanceof Float;
    }

    public boolean L() {
        return value instanceof Long;
    }

    public boolean N() {
        return value instanceof String;
    }

    public double r() {
        return J() ? (Double) value : 0d;
    }

    public float y() {
        return K() ? (Float) value : 0f;
    }

    public long D() {
        return L() ? (Long) value : 0L;
    }

    public String H() {
        return N() ? (String) value : "";
    }

    public f7_2<c4_2> I() {
        return nested;
    }

    static void writeList(DataOutputStream out, f7_2<c4_2> list) throws IOException {
        out.writeInt(list.size());
        for (c4_2 param : list) {
            out.writeUTF(param.name);
            if (param.J()) {
                out.writeByte(DOUBLE);
                out.writeDouble(param.r());
            } else if (param.K()) {
                out.writeByte(FLOAT);
                out.writeFloat(param.y());
            } else if (param.L()) {
                out.writeByte(LONG);
                out.writeLong(param.D());
            } else if (param.N()) {
                out.writeByte(STRING);
                out.writeUTF(param.H());
            } else {
                out.writeByte(NESTED);
                writeList(out, param.nested);
            }
        }
    }

    static f7_2<c4_2> readList(DataInputStream in) throws IOException {
        int count = in.readInt();
        if (count < 0) {
            throw new IOException("Negative parameter count");
        }
        f7_2<c4_2> list = new f7_2<>();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int type = in.readByte();
            switch (type) {
                case DOUBLE:
                    list.add(new c4_2(name, in.readDouble()));
                    break;
                case FLOAT:
                    list.add(new c4_2(name, in.readFloat()));
                    break;
                case LONG:
                    list.add(new c4_2(name, in.readLong()));
                    break;
                case STRING:
                    list.add(new c4_2(name, in.readUTF()));
                    break;
                case NESTED:
                    list.add(new c4_2(name, readList(in)));
                    break;
                default:
                    throw new IOException("Unknown parameter type " + type);
            }
        }
        return list;
    }
}
