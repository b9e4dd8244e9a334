// Stand-in for the ByteDance JS-bridge method base (not served, obfuscated name kept): a method answers
// a JS call through a(params, context).
package com.bytedance.sdk.a.a;

public abstract class e<P, R> {
    public abstract R a(P params, f context) throws Exception;
}
