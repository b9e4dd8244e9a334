// Stand-in for the ad test tool's ValueSet builder (not served): collects values by integer key.
package com.bytedance.tools.util;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder from(SparseArray<?> array) {
        ValueSetBuilder builder = new ValueSetBuilder();
        for (int i = 0; i < array.size(); i++) {
            builder.values.put(array.keyAt(i), array.valueAt(i));
        }
        return builder;
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        SparseArray<Object> copy = values.clone();
        return new ValueSet() {
            @Override
            public String stringValue(int key) {
                Object value = copy.get(key);
                return value == null ? null : value.toString();
            }

            @Override
            public SparseArray<Object> sparseArray() {
                return copy;
            }
        };
    }
}
