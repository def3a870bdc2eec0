package sellatix.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Facts about the machine and Java runtime the program runs on, and checks of the Java runtime a
 * user chooses for the launcher.
 */
public final class CtcRuntime {
    /**
     * Output is shown only while this key is switched on.
     */
    private static final SDebug db = new SDebug("CtcRuntime");
    private static final String MAKER_DOMAIN = ".cisco.com";
    /**
     * Takes the major version from the "-version" output: "1.8.0_301" gives 8 and "17.0.2" gives
     * 17. Group 1 absorbs the old "1." prefix.
     */
    private static final Pattern VERSION = Pattern.compile("version \"(1\\.)?(\\d+)");

    private CtcRuntime() {
    }

    /** The launcher preference (under "ctc.launcher") naming the user's Java runtime directory. */
    public static String getJREPreferencesKey() {
        return "ctc-jre";
    }

    /**
     * Matches "Windows 95", "Windows 98" and "Windows Me". When os.name is unset, the empty
     * default matches neither.
     */
    public static boolean isWin9x() {
        String os = System.getProperty("os.name", "");
        return os.startsWith("Windows 9") || os.equals("Windows Me");
    }

    /** True when this machine is in the maker's own network domain. */
    public static boolean isCiscoHost() {
        try {
            // Host names are compared in lower case because DNS names ignore case. A lookup
            // failure surfaces as an IOException and counts as outside the domain.
            return InetAddress.getLocalHost().getCanonicalHostName().toLowerCase().endsWith(MAKER_DOMAIN);
        } catch (IOException e) {
            return false;
        }
    }

    private static File javaExecutable(File jreDir) {
        File bin = new File(jreDir, "bin");
        File exe = new File(bin, "java.exe");
        // Falls back to bin/java even when that file is missing, so callers must still check
        // isFile.
        return exe.isFile() ? exe : new File(bin, "java");
    }

    /**
     * Turns what the user typed into a runtime directory: surrounding blanks, a trailing
     * separator and a trailing bin directory or java program are removed.
     */
    public static String adjustUserJre(String jre) {
        String s = jre.trim();
        // Keeps at least one character, so a bare "/" root survives.
        while (s.length() > 1 && (s.endsWith("/") || s.endsWith(File.separator))) {
            s = s.substring(0, s.length() - 1);
        }
        File f = new File(s);
        String name = f.getName();
        // The java program is stripped before bin. For example, "C:\jdk\bin\java.exe " becomes
        // "C:\jdk" after both steps.
        if ((name.equals("java") || name.equals("java.exe")) && f.getParentFile() != null) {
            f = f.getParentFile();
            name = f.getName();
        }
        if (name.equals("bin") && f.getParentFile() != null) {
            f = f.getParentFile();
        }
        return f.getPath();
    }

    /**
     * True if the directory holds a Java runtime at least as new as the one running now. The
     * runtime is asked for its version.
     */
    public static boolean isValidUserJre(String jreDir) throws IOException {
        File exe = javaExecutable(new File(jreDir));
        if (!exe.isFile()) {
            return false;
        }
        Process p = new ProcessBuilder(exe.getPath(), "-version").redirectErrorStream(true).start();
        int version = -1;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // Reads to the end even after a match, so the child never blocks on a full pipe before
            // destroy runs.
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                Matcher m = VERSION.matcher(line);
                if (version < 0 && m.find()) {
                    version = Integer.parseInt(m.group(2));
                }
            }
        } finally {
            p.destroy();
        }
        if (db.on()) db.println(exe + " is Java " + version);
        // A runtime whose version could not be read keeps -1 and is rejected.
        return version >= Runtime.version().feature();
    }
}
