package com.prisanex.paradise.fragments;

import com.google.gson.reflect.TypeToken;
import com.prisanex.paradise.models.Category;

import java.util.List;

/**
 * Gson reads the List<Category> element type from this subclass at runtime.
 */
class FragmentFeature$1$2 extends TypeToken<List<Category>> {
    public FragmentFeature$1$2() {
    }
}
