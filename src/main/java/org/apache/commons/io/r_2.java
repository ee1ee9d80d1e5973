package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.io.charset.CharsetEncoders;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

public final class r_2 implements Supplier {
    public final int a;

    public r_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0: return IOUtils.getScratchByteArrayWriteOnly();
            case 1: return IOUtils.getScratchByteArrayWriteOnly();
            case 2: return IOUtils.byteArray();
            case 3: return IOUtils.d();
            case 4: return CharsetEncoders.a();
            case 5: return BrokenInputStream.f();
            case 6: return BrokenReader.e();
            case 7: return ReadAheadInputStream.f();
            case 8: return BrokenOutputStream.f();
            case 9: return BrokenWriter.f();
            case 10: return PathUtils.getTempDirectory();
            default: return PathUtils.getTempDirectory();
        }
    }
}
