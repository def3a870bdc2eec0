package com.cisco.ctc.core;

import sellatix.launcher.CachedJar;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.Preferences;

import java.io.File;
import java.io.IOException;

/**
 * The place that holds the program's code for one software release offered by a node, for the
 * launcher to start the next time. The program runs only the code on its own class path, so an
 * area can be completed only for the release the program itself is built as; any other release
 * is refused with a CoreException.
 */
public class DownloadArea {
    /**
     * Section and key under which storeDirPreference records the area's directory in the launcher
     * preferences file.
     */
    private static final String PREFS_SECTION = "ctc.launcher";
    private static final String PREFS_AREA_DIR = "ctc-futurelauncher-dir";

    private String host;
    private final String swVersion;
    private final CachedJar launcher;
    private boolean complete = false;

    /**
     * @param host the node offering the release
     * @param swVersion the node's full software version
     */
    public DownloadArea(String host, String swVersion) throws IOException {
        this.host = host;
        this.swVersion = swVersion;
        this.launcher = new CachedJar("http://" + host, "LAUNCHER", null);
    }

    /** The node to take the release from on the next try. */
    public void setDownloadHostname(String host) {
        this.host = host;
    }

    /**
     * Completes the area from the program's own class path when it holds the node's release.
     *
     * @throws CoreException when the release is not the program's own
     * @throws IOException when the program's class path entry cannot be found
     */
    public void completeArea() throws IOException, CoreException {
        String own = launcher.getCachedSwVersion();
        // A missing own version counts as a mismatch. Both sides go through
        // CtcHttpRetriever.version before comparing, so only what it returns has to be equal.
        if (own == null || !CtcHttpRetriever.version(own).equals(CtcHttpRetriever.version(swVersion))) {
            throw new CoreException("Release " + CtcHttpRetriever.version(swVersion) + " offered by "
                + host + " is not the release of this program; the program takes no code from nodes.");
        }
        // A matching version is not enough: the file the launcher would start must also exist
        // before the area counts as complete.
        if (!new File(launcher.getCachedName()).exists()) {
            throw new IOException("The program's code is not found at " + launcher.getCachedName());
        }
        // Reached only when both checks pass; a failed call leaves the flag as it was.
        complete = true;
    }

    public boolean isAreaComplete() {
        return complete;
    }

    /** The file the launcher starts for the area's release. */
    public String getLauncherPath() throws IOException {
        return launcher.getCachedName();
    }

    /** Records the area's directory in the launcher preferences. */
    public void storeDirPreference() throws IOException {
        Preferences prefs = Preferences.instance(Preferences.getDefaultLauncherPrefsFileName());
        synchronized (prefs) {
            // Setting and storing happen under one lock on the preferences object, so other code
            // that locks it cannot change it in between. File.getParent gives null for a path with
            // no directory part.
            prefs.setProperty(PREFS_SECTION, PREFS_AREA_DIR, new File(getLauncherPath()).getParent());
            prefs.store();
        }
    }

    /** Forgets a failed area; the program's own code is never removed. */
    public void cleanArea() {
        // After this, isAreaComplete stays false until completeArea succeeds again.
        complete = false;
    }
}
