package sellatix.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The version and build date of this program, read from buildinfo.properties beside this class
 * when the build provides it, else from the jar manifest.
 */
public final class BuildInfo {
    public static final String version;
    public static final String date;

    static {
        Properties p = new Properties();
        // A missing resource leaves the properties empty, and the defaults below apply.
        try (InputStream in = BuildInfo.class.getResourceAsStream("buildinfo.properties")) {
            if (in != null) {
                p.load(in);
            }
        } catch (IOException e) {
            Debug.printStackTrace(e);
        }
        Package pkg = BuildInfo.class.getPackage();
        // The properties file wins over the manifest's implementation version.
        String v = p.getProperty("version", pkg == null ? null : pkg.getImplementationVersion());
        // A missing version or one shorter than 5 characters becomes the placeholder.
        version = v == null || v.length() < 5 ? "00.00-000" : v;
        date = p.getProperty("date", "unknown");
    }

    private BuildInfo() {
    }

    /** The version without its build suffix, such as "04.10" for "04.10-003". */
    public static String getShortVersionString() {
        int dash = version.indexOf('-');
        // A dash at the start or no dash at all returns the whole version.
        return dash > 0 ? version.substring(0, dash) : version;
    }

    /**
     * A version or description text as received from a node, fit for display: control
     * characters (other than line breaks and tabs) and trailing blanks removed.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps every character from space upward plus newline and tab, so carriage returns
            // are dropped.
            if (c >= ' ' || c == '\n' || c == '\t') {
                sb.append(c);
            }
        }
        int end = sb.length();
        // Trailing line breaks and tabs are removed as well.
        while (end > 0 && Character.isWhitespace(sb.charAt(end - 1))) {
            end--;
        }
        sb.setLength(end);
        return sb.toString();
    }
}
