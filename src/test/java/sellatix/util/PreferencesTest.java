package sellatix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The user's preferences file in the home directory: what the program sets and stores comes back
 * on the next start, and a hand-written "section.key" line is read under its section and key (the
 * event receiver reads its bind address as section "ctc.proxy", key "bindAddress").
 */
public class PreferencesTest {
    private String oldHome;
    private File home;

    @Before
    public void useTempHome() throws Exception {
        oldHome = System.getProperty("user.home");
        home = Files.createTempDirectory("prefs").toFile();
        // The default file .ctcrc is read under user.home, so the test points it at an empty
        // temporary directory.
        System.setProperty("user.home", home.getPath());
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", oldHome);
        for (File f : home.listFiles())
            f.delete();
        home.delete();
    }

    @Test
    public void storedPreferencesComeBackOnTheNextStart() throws Exception {
        Preferences p = Preferences.instance();
        p.setProperty("circuitFilter", "name", "east ring");
        p.setInt("circuitFilter", "slot", 12);
        p.setBoolean("ctc.map", "showLinks", true);
        p.setPropertyArray("circuitFilter", "size", new String[] {"0", "10", "11"});
        // Storing a shorter array must drop the old tail; the size.1 check below depends on it.
        p.setPropertyArray("circuitFilter", "size", new String[] {"10"});   // shrinks
        p.setPropertyArray("circuitFilter", "port", new String[] {"1"});
        // A null array removes the key altogether, so reading it gives the default.
        p.setPropertyArray("circuitFilter", "port", null);                  // gone
        Preferences.storeAllPreferences();

        // A fresh Preferences over the file stands for the next start, so the values must have
        // reached the file.
        Preferences next = new Preferences(new File(home, ".ctcrc").getPath());
        assertEquals("east ring", next.getProperty("circuitFilter", "name", null));
        assertEquals(12, next.getInt("circuitFilter", "slot", -1));
        assertEquals(true, next.getBoolean("ctc.map", "showLinks", false));
        assertArrayEquals(new String[] {"10"}, next.getPropertyArray("circuitFilter", "size", null));
        assertNull(next.getPropertyArray("circuitFilter", "port", null));
        // An entry size.1 left over from the three-element array would mean the shrink was not
        // stored.
        assertFalse(next.propertyExist("circuitFilter", "size.1"));
    }

    @Test
    public void handWrittenEntriesAreReadBySectionAndKey() throws Exception {
        // The section is everything before the last dot; the space after "timeout=" must not spoil
        // the number.
        Files.write(new File(home, ".ctcrc").toPath(),
            "ctc.proxy.bindAddress=localhost\nctc.launcher.timeout= 30\nctc.launcher.retries=many\n".getBytes("ISO-8859-1"));
        Preferences p = new Preferences(Preferences.getDefaultCtcPrefsFileName());
        assertEquals("localhost", p.getProperty("ctc.proxy", "bindAddress", null));
        assertEquals(30, p.getInt("ctc.launcher", "timeout", -1));
        assertEquals(-1, p.getInt("ctc.launcher", "retries", -1));      // not a number: the default
        assertEquals("none", p.getProperty("ctc.proxy", "port", "none"));
    }
}
