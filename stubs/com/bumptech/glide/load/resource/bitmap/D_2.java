// Stand-in for Glide's RecyclableBufferedInputStream (shrunk name D_2): c = its buffer, e = its mark limit.
package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class D_2 extends BufferedInputStream {
    public volatile byte[] c;
    public int e;

    public D_2(InputStream in, int size) {
        super(in, size);
        c = buf;
    }

    @Override
    public synchronized void mark(int readLimit) {
        e = readLimit;
        super.mark(readLimit);
    }
}
