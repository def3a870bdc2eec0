package sellatix.launcher;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;

import com.cisco.util.CtcRelauncher;

import sellatix.util.Preferences;

/**
 * A software upgrade records the launcher jar it fetched in the launcher's preferences file; the
 * relauncher reads that file on its own, as plain properties, to find the launcher to start.
 */
public class CachedJarTest {

    @Test
    public void relauncherFindsTheLauncherTheUpgradeRecorded() throws Exception {
        // user.home points at a temporary directory, so the preferences file is written there and
        // not in the real home.
        String oldHome = System.getProperty("user.home");
        File home = Files.createTempDirectory("launcher").toFile();
        System.setProperty("user.home", home.getPath());
        try {
            CachedJar launcher = new CachedJar("http://localhost", "LAUNCHER", null);
            Preferences prefs = Preferences.instance(Preferences.getDefaultLauncherPrefsFileName());
            launcher.storeJarPreference("/opt/app/launcher-05.00.jar", prefs, true, true);

            // getCachedLauncherName is a private static method, so it is called through reflection
            // with a null receiver.
            Method read = CtcRelauncher.class.getDeclaredMethod("getCachedLauncherName");
            read.setAccessible(true);
            assertEquals("/opt/app/launcher-05.00.jar", read.invoke(null));
        } finally {
            System.setProperty("user.home", oldHome);
            // A directory only deletes once empty, so its files go first.
            for (File f : home.listFiles())
                f.delete();
            home.delete();
        }
    }
}
