package sellatix.version;

/**
 * Formats of the software release numbers. A release "MM.mp" (optionally followed by "-build")
 * is shown to customers as "M.m", with ".p" added when the patch digit is not 0: "04.10-003"
 * gives "4.1", "04.62" gives "4.6.2".
 */
public final class Ngrp {

    private Ngrp() {
    }

    /** The customer visible release; a string not in the release form is returned unchanged. */
    public static String getAbbreviatedCustomerVisibleFormat(String version) {
        if (version == null) return null;
        String v = version.trim();
        int dot = v.indexOf('.');
        // Needs at least one character before the dot and two after it, so "4.1" is too short and
        // is returned as given.
        if (dot <= 0 || v.length() < dot + 3) return version;
        String major = v.substring(0, dot);
        char minor = v.charAt(dot + 1);
        char patch = v.charAt(dot + 2);
        if (!Character.isDigit(minor) || !Character.isDigit(patch)) return version;
        try {
            // Parsing the major drops its leading zeros ("04" gives 4). Anything after the patch
            // digit, such as "-003", is ignored. A major that is not a number lands in the catch
            // below.
            StringBuffer sb = new StringBuffer().append(Integer.parseInt(major)).append('.').append(minor);
            if (patch != '0') sb.append('.').append(patch);
            return sb.toString();
        } catch (NumberFormatException e) {
            // Failures return the input as given, untrimmed.
            return version;
        }
    }
}
