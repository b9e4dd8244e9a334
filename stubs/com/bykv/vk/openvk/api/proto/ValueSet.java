// Stand-in for the ByteDance ad SDK's ValueSet (not served): values kept by integer key.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    String stringValue(int key);

    SparseArray<Object> sparseArray();
}
