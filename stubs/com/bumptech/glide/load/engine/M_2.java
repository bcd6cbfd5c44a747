// Stand-in for Glide's Resource as the merged SDK code sees it (shrunk name M_2): get = the held value.
package com.bumptech.glide.load.engine;

public interface M_2 {
    Object get();
}
