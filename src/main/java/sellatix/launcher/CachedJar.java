package sellatix.launcher;

import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;

/**
 * A jar of the program's code as a node names it: the file name of the code (e.g. "ELE" or
 * "LAUNCHER"), the node type it serves and the node it is taken from. The program's own class
 * path holds the code of every platform, so the cached jar is the class path entry that holds
 * the program; no code is downloaded from a node.
 */
public class CachedJar {
    protected static final SDebug db = new SDebug("CachedJar");
    private static final String BUILD_INFO = "sellatix.util.BuildInfo";
    private static final String PREFS_SECTION = "ctc.launcher";

    private final String baseUrl;
    private final String fileName;
    private final String neType;
    private final String fromHost;
    /** The full software version of the node the jar is taken from, or "" without a node. */
    private final String neSwVersion;

    public CachedJar(String baseUrl, String fileName, String neType) throws IOException {
        this(baseUrl, fileName, neType, null);
    }

    /**
     * @throws IOException when the node's software version cannot be read
     */
    public CachedJar(String baseUrl, String fileName, String neType, String fromHost) throws IOException {
        this.baseUrl = baseUrl;
        this.fileName = fileName;
        this.neType = neType;
        this.fromHost = fromHost;
        // Only a jar taken from a node asks that node for its version, over HTTP at construction.
        // A failure there fails the constructor.
        this.neSwVersion = fromHost == null ? "" : CtcHttpRetriever.getSwVersion(fromHost);
    }

    /**
     * The program loads code only from its own class path.
     */
    public static boolean isDownloadingPermitted() {
        return false;
    }

    public String fileName() {
        return fileName;
    }

    public String getNeType() {
        return neType;
    }

    public String getNeSwVersion() {
        return neSwVersion;
    }

    /**
     * The software version the jar's code is for: the version of the node it is taken from, or
     * the program's own build version when it is taken from no node.
     */
    public String getSwVersion() {
        // An empty node version stands for no node. The build version then used is null when
        // BuildInfo cannot be read.
        return neSwVersion.length() > 0 ? neSwVersion : getCachedSwVersion();
    }

    public boolean isUnifiedEle() {
        return Bootstrap.isUnifiedEle(getSwVersion());
    }

    /** The preference key under which the jar's file is kept, e.g. "ctc-jar-launcher". */
    protected String propertyName() {
        return "ctc-jar-" + fileName.toLowerCase();
    }

    /**
     * ClassLoaderFactory keeps loaders under this bare file name. Jars of one file name from
     * different nodes therefore share one slot, told apart only by isCompatibleWith.
     */
    public String getPropertyKey() {
        return fileName();
    }

    public boolean isCompatibleWith(CachedJar other) {
        // Compares releases only: "05.00-004A-17.05" and "05.00-010B-18.01" match. String.valueOf
        // turns a missing version into "null", so two jars without a version match each other.
        return other != null && fileName().equals(other.fileName())
                && String.valueOf(CtcHttpRetriever.version(getSwVersion()))
                        .equals(String.valueOf(CtcHttpRetriever.version(other.getSwVersion())));
    }

    /** The build information class of the jar's code. */
    protected Class getBuildInfo() throws ClassNotFoundException {
        // Loaded through this class's loader, so every jar reports the BuildInfo of the running
        // program.
        return Class.forName(BUILD_INFO, true, CachedJar.class.getClassLoader());
    }

    private String buildField(String name) {
        try {
            Field f = getBuildInfo().getField(name);
            // Static field, hence the null receiver. A missing class or field, or a non-String
            // value, ends in the catch and gives null.
            return (String) f.get(null);
        } catch (Exception e) {
            if (db.on())
                db.println("buildField(" + name + "): " + e);
            return null;
        }
    }

    /** The build version of the code in the jar, or null when it carries none. */
    public String getCachedSwVersion() {
        return buildField("version");
    }

    /** The build date of the code in the jar, or defaultDate when it carries none. */
    public String getCachedSwDate(String defaultDate) {
        String date = buildField("date");
        return date == null ? defaultDate : date;
    }

    /** "version - date" of the code in the jar, or null when the jar carries no build information. */
    public String getSwVersionAndDate() {
        String version = getCachedSwVersion();
        // E.g. "05.00-004A-17.05" with no date gives "05.00 - ".
        return version == null ? null : CtcHttpRetriever.version(version) + " - " + getCachedSwDate("");
    }

    /** The class path entry (jar file or class directory) that holds the jar's code. */
    public URL toUrl() throws IOException {
        CodeSource source = CachedJar.class.getProtectionDomain().getCodeSource();
        // The code source or its location can be null for some loaders, hence the check.
        if (source == null || source.getLocation() == null)
            throw new IOException("the class path entry of " + fileName() + " is not known");
        return source.getLocation();
    }

    public URL[] getURLs() throws IOException {
        return new URL[] {toUrl()};
    }

    /** The local file that holds the jar's code. */
    public String getCachedName() throws IOException {
        try {
            // toURI first, so escapes such as %20 in the URL become plain file name characters.
            return new File(toUrl().toURI()).getPath();
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage());
        }
    }

    /** True when the jar's code is at hand, so nothing must be fetched. */
    protected boolean useCachedVersion() {
        try {
            // Only existence is checked, which holds for a class directory as well as for a jar
            // file.
            return new File(getCachedName()).exists();
        } catch (IOException e) {
            if (db.on())
                db.println("useCachedVersion: " + e);
            return false;
        }
    }

    /**
     * Records the jar's file, and with withVersion its release, under the jar's preference key;
     * with store the preferences are written out at once.
     */
    public void storeJarPreference(String cachedName, Preferences prefs, boolean withVersion, boolean store)
            throws IOException {
        // Locking prefs keeps the file entry, the version entry and the store from interleaving
        // with other writers that lock on prefs.
        synchronized (prefs) {
            prefs.setProperty(PREFS_SECTION, propertyName(), cachedName);
            if (withVersion)
                prefs.setProperty(PREFS_SECTION, propertyName() + "-version", CtcHttpRetriever.version(getSwVersion()));
            if (store)
                prefs.store();
        }
    }

    protected String myValues() {
        return "[baseUrl=" + baseUrl + " fileName=" + fileName + " neType=" + neType + " fromHost=" + fromHost
                + " neSwVersion=" + neSwVersion + "]";
    }

    public String toString() {
        return "CachedJar" + myValues();
    }
}
