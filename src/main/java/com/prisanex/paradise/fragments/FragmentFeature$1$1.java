package com.prisanex.paradise.fragments;

import com.google.gson.reflect.TypeToken;
import com.prisanex.paradise.models.Banner;

import java.util.List;

/**
 * Gson reads the List<Banner> element type from this subclass at runtime.
 */
class FragmentFeature$1$1 extends TypeToken<List<Banner>> {
    public FragmentFeature$1$1() {
    }
}
