package sellatix.launcher;

import sellatix.util.JarFileDeleteEvent;

/**
 * The class loader of one cached jar of the program's code. The program's own class path holds
 * that code, so the loader finds every class through its parent; it stands for the jar, whose
 * version tells which build of the code a node model runs.
 */
public class CmsClassLoader extends ClassLoader {
    /** The jar's code does not fit the code that is running. */
    public static class IncompatibleException extends Exception {
        public IncompatibleException(String message) {
            super(message);
        }
    }

    private final CachedJar cachedJar;

    public CmsClassLoader(CachedJar cachedJar, ClassLoader parent) {
        // There is no findClass of its own, so a class the parent cannot load ends in
        // ClassNotFoundException.
        super(parent);
        this.cachedJar = cachedJar;
    }

    public CachedJar getCachedJar() {
        return cachedJar;
    }

    public String getSwVersion() {
        return cachedJar.getSwVersion();
    }

    /** True when the deleted jar is the jar of this loader. */
    public boolean isMyJar(JarFileDeleteEvent event) {
        // Matches by file name only: an "ELE" event matches the loader of every ELE jar, whatever
        // its version.
        return cachedJar.fileName().equals(event.getJarType());
    }

    public String toString() {
        return "CmsClassLoader" + cachedJar.myValues();
    }
}
