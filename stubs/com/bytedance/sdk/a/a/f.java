// Stand-in for the ByteDance JS-bridge call context (not served, obfuscated name kept); the handlers do not read it.
package com.bytedance.sdk.a.a;

public class f {
}
