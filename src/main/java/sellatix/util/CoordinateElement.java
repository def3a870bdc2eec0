/*
 * Converts coordinate strings made of a direction letter, fixed-width degree digits (2 for
 * latitude, 3 for longitude) and two minute digits into signed decimal degrees, and back. Parsing
 * ignores anything after the minutes, while formatting always appends five zero digits, so a value
 * round-trips only to whole minutes.
 */
package sellatix.util;

import java.text.NumberFormat;

/**
 * Conversions between latitude/longitude coordinate strings and degree values.
 */
public class CoordinateElement implements ICoordinateElement {

    private static int LATITUDE_DEGREE_SIZE = 2;
    private static int LONGITUDE_DEGREE_SIZE = 3;
    private static int MINUTE_SIZE = 2;
    private static int SECOND_SIZE = 5;

    private static final SDebug db = new SDebug("CoordinateElement");

    private CoordinateElement() {
    }

    // pAxisID 0 is latitude, anything else longitude
    public static double toDoubleValue(String pCoordinate, int pAxisID) {
        // Latitude needs at least 5 characters and longitude 6; shorter input returns -1.0 without
        // parsing.
        int len = pCoordinate.length();
        int degreeChars;
        if (pAxisID == 0)
            if (len < (1 + LATITUDE_DEGREE_SIZE + MINUTE_SIZE))
                return -1.0;
            else
                degreeChars = LATITUDE_DEGREE_SIZE;
        else if (len < (1 + LONGITUDE_DEGREE_SIZE + MINUTE_SIZE))
            return -1.0;
        else
            degreeChars = LONGITUDE_DEGREE_SIZE;

        double position = 0.0;
        int direction = 1;
        // Only 'S' and 'W' negate the result; any other first character leaves it positive and is
        // not checked.
        if ((pCoordinate.charAt(0) == 'S') || (pCoordinate.charAt(0) == 'W'))
            direction = -1;

        int start = 1;
        int end = 1 + degreeChars;
        // For "N4530" on the latitude axis, degStr is "45" and minStr is "30", giving 45 + 30/60 =
        // 45.5.
        String degStr = pCoordinate.substring(start, end);
        start = end;
        end += MINUTE_SIZE;
        String minStr = pCoordinate.substring(start, end);
        try {
            position += new Double(degStr).doubleValue();
            position += (new Double(minStr)).doubleValue() / 60.0;
        } catch (Exception nfe) {
            db.println("Exception in toDoubleValue(), degStr=" + degStr +
                    ", minStr=" + minStr + " " + nfe);
        }

        return (position * direction);
    }


    public static String toStringValue(double pCoordinate, int pAxisID) {
        // The direction letter is chosen from the original value, before clamping and taking the
        // absolute value below.
        String returnVal = getDirectionString(pCoordinate, pAxisID);
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        int degChars;

        if (pAxisID == 0) {
            if (pCoordinate > 90)
                pCoordinate = 90.0;
            if (pCoordinate < -90)
                pCoordinate = -90.0;
            degChars = LATITUDE_DEGREE_SIZE;
        } else {
            if (pCoordinate > 180)
                pCoordinate = 180.0;
            if (pCoordinate < -180)
                pCoordinate = -180.0;
            degChars = LONGITUDE_DEGREE_SIZE;
        }
        // The sign already lives in the direction letter, so only the magnitude is formatted.
        pCoordinate = Math.abs(pCoordinate);

        numberFormat.setMinimumIntegerDigits(degChars);
        int wholePart = (int) pCoordinate;
        String degStr = numberFormat.format(wholePart);
        double fracPart = (pCoordinate - wholePart);
        // Adding 0.1 minute keeps floating error from truncating a value such as 29.99999 down to
        // 29; 45.5 gives 30.1, which truncates to 30.
        double minutes = (fracPart * 60.0 + .1);
        wholePart = (int) minutes;
        numberFormat.setMinimumIntegerDigits(MINUTE_SIZE);
        String minStr = numberFormat.format(wholePart);
        // seconds are always written as zero
        numberFormat.setMinimumIntegerDigits(SECOND_SIZE);
        String secStr = numberFormat.format(0);
        // For -122.25 on the longitude axis this yields "W" + "122" + "15" + "00000" =
        // "W1221500000".
        return (returnVal + degStr + minStr + secStr);
    }

    private static String getDirectionString(double pCoordinate, int pAxisID) {
        // Zero is not greater than 0, so it maps to "S" or "W".
        if (pAxisID == 0)
            return (pCoordinate > 0) ? "N" : "S";
        else
            return (pCoordinate > 0) ? "E" : "W";
    }

}
