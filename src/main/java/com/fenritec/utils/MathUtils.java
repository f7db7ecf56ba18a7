/*
 * Maps value linearly from srcMin..srcMax onto dstMin..dstMax; 5 in 0..10 becomes 50 in 0..100.
 */
package com.fenritec.utils;

public class MathUtils {
    public static float normalizeValue(float value, float dstMin,float dstMax,float srcMin,float srcMax) {
        return (dstMin + ((value - srcMin) * ((dstMax - dstMin) / (srcMax - srcMin))));
    }
}
