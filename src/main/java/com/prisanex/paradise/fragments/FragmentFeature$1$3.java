package com.prisanex.paradise.fragments;

import com.google.gson.reflect.TypeToken;
import com.prisanex.paradise.models.Wallpaper;

import java.util.List;

/**
 * Gson reads the List<Wallpaper> element type from this subclass at runtime.
 */
class FragmentFeature$1$3 extends TypeToken<List<Wallpaper>> {
    public FragmentFeature$1$3() {
    }
}
