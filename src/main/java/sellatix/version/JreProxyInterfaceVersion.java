package sellatix.version;

/**
 * Tells which Java versions the program supports.
 */
public final class JreProxyInterfaceVersion {

    private JreProxyInterfaceVersion() {
    }

    /**
     * True when the version (as in the java.version property) is of the same feature release as
     * the recommended one; "17.0.2" and "17" are supported, "11.0.1" and "1.8.0_40" are not.
     */
    public static boolean isSupportedJre(String version) {
        // The property can be absent, giving null; the check keeps featureRelease from being
        // called on null.
        return version != null
            && featureRelease(version) == featureRelease(JreVersion.RECOMMENDED_VERSION);
    }

    /**
     * The leading digits after an optional "1." prefix: "1.8.0_40" gives 8 and "17.0.2" gives 17.
     * A string with no leading digits gives -1, which never matches.
     */
    private static int featureRelease(String version) {
        String v = version.startsWith("1.") ? version.substring(2) : version;
        int end = 0;
        while (end < v.length() && Character.isDigit(v.charAt(end))) end++;
        return end == 0 ? -1 : Integer.parseInt(v.substring(0, end));
    }
}
