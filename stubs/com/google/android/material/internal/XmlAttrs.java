// Helper of the Material stand-ins in stubs/: reads a layout attribute by its name (app: attributes
// declared in res/values/attrs_stubs.xml).
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

public final class XmlAttrs {
    private XmlAttrs() {
    }

    private static int index(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        return -1;
    }

    public static int resource(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
    }

    public static CharSequence text(Context context, AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) return null;
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(i);
    }

    public static int integer(AttributeSet attrs, String name, int fallback) {
        int i = index(attrs, name);
        return i < 0 ? fallback : attrs.getAttributeIntValue(i, fallback);
    }
}
