// Stand-in for the chart library's colour sets (see Entry): a warm and a cool colour, then more.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {0xFFE57373, 0xFF81C784, 0xFFFFD54F, 0xFF64B5F6, 0xFFBA68C8};
}
