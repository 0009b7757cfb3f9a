/*
 * Shifts each character by its index: positions 0, 3, 6 and so on get 5 added, and every other
 * position gets 1 taken away. For example, "abcd" becomes "fabi".
 */
package com.qu114.ui;

public final class CharShifter {
    public static String shiftChars(String sourceString) {
        char c[] = sourceString.toCharArray();
        StringBuffer sBuffer = new StringBuffer();
        int i = 0;

        for (i = 0; i < c.length; i++) {
            if (i % 3 == 0) {
                sBuffer.append((char) (c[i] + 5));

            } else {
                sBuffer.append((char) (c[i] - 1));
            }
        }
        return sBuffer.toString();
    }
}
