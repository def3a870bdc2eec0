/*
 * Converts between Color and text made of decimal numbers: parsing packs each number into the next
 * 8 bits, and formatting writes red, green and blue separated by commas.
 */
package sellatix.util;

import java.awt.Color;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class ColorUtil {
    public static Color getColor(String p_color, Color p_defaultColor) {
        Color result;
        // The one-argument getColor returns null only for null input, so the default is used only
        // when p_color is null.
        if ((result = getColor(p_color)) == null) {
            result = p_defaultColor;
        }

        return result;
    }

    public static Color getColor(String p_color) {
        if (p_color == null) return null;
        int newColor = 0;

        // Parse RGB String.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(false);
        format.setParseIntegerOnly(true);
        ParsePosition position = new ParsePosition(0);
        Number number = null;
        while ((number = format.parse(p_color, position)) != null) {
            // Each number is shifted in from the right: "255,128,0" gives (255<<16)|(128<<8)|0 =
            // 0xFF8000. A value above 255 spills into the next component's bits, and an empty or
            // non-numeric string leaves 0, which is black.
            newColor = (newColor << 8) | number.intValue();
            // Parsing resumes one character past each number, so exactly one separator character
            // is skipped; the loop ends at the first position where no number parses.
            position.setIndex(position.getIndex() + 1);
        }
        return new Color(newColor);
    }

    /**
     * Writes "r,g,b" without alpha, in the form getColor parses back.
     */
    public static String getRGBString(Color p_color) {
        return
                (String.valueOf(p_color.getRed()))
                        + (",")
                        + (String.valueOf(p_color.getGreen()))
                        + (",")
                        + (String.valueOf(p_color.getBlue()));

    }
}
