// Stand-in for the multi-color value of a preference library that is not used here: a type and its
// colors, stored as "type:AARRGGBB,AARRGGBB". The definition, an integer array resource, gives how
// many colors each type holds.
package com.cyphercove.coveprefs.utils;

import android.content.Context;

public class MultiColor {
    public static class Definition {
        public final int[] colorCounts;

        public Definition(Context context, int arrayResId, Object labels) {
            colorCounts = context.getResources().getIntArray(arrayResId);
        }
    }

    final int type;
    final int[] values;

    public MultiColor(Definition definition, String value) {
        String[] parts = value.split(":");
        type = Integer.parseInt(parts[0].trim());
        String[] colors = parts[1].split(",");
        if (type < 0 || type >= definition.colorCounts.length || colors.length != definition.colorCounts[type])
            throw new IllegalArgumentException("Not a color of this definition: " + value);
        values = new int[colors.length];
        for (int index = 0; index < colors.length; index++) values[index] = (int) Long.parseLong(colors[index].trim(), 16);
    }

    public int getType() { return type; }

    /** The colors, ARGB. */
    public int[] getValues() { return values; }
}
