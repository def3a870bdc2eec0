package sellatix.launcher;

import sellatix.util.SDebug;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands out the class loaders of cached jars, one per jar key and compatible version. The code
 * of every jar is on the program's own class path, so nothing is downloaded: a jar whose code is
 * not at hand cannot be had.
 */
public class ClassLoaderFactory {
    private static final SDebug db = new SDebug("ClassLoaderFactory");

    /** KEY: property key of a jar [String], VALUE: its class loader [CmsClassLoader] */
    private static final Map loaders = new HashMap();

    private ClassLoaderFactory() {
    }

    /**
     * The class loader of the jar that the factory makes for the network. A loader made before
     * for a compatible jar under the same key is reused.
     *
     * @param parent loader of the program's core code; null for the loader of this class
     * @throws FileNotFoundException when the jar's code is not on the program's class path
     */
    public static synchronized ClassLoader getClassLoader(String network, CachedJarFactory factory, CmsClassLoader parent)
            throws IOException {
        CachedJar jar = factory.create();
        // Fails before any lookup when the code is not at hand, so no loader is ever kept for such
        // a jar.
        download(jar, false, false);
        String key = jar.getPropertyKey();
        CmsClassLoader loader = (CmsClassLoader) loaders.get(key);
        // A loader kept for an incompatible release under the same key is replaced and no longer
        // handed out.
        if (loader == null || !jar.isCompatibleWith(loader.getCachedJar())) {
            // The parent is fixed when the loader is made. A later call with another parent but a
            // compatible jar gets the existing loader.
            loader = new CmsClassLoader(jar, parent != null ? parent : ClassLoaderFactory.class.getClassLoader());
            loaders.put(key, loader);
        }
        if (db.on())
            db.println("getClassLoader(" + network + "): " + loader);
        return loader;
    }

    public static synchronized void removeClassLoader(ClassLoader classLoader) {
        for (Iterator it = loaders.values().iterator(); it.hasNext();) {
            // Compared by identity, so only entries holding this exact loader are removed.
            if (it.next() == classLoader)
                it.remove();
        }
    }

    /**
     * Makes sure the jar's code is at hand. The program takes no code from nodes, so this only
     * checks that the program's class path holds it.
     *
     * @param force true to fetch the jar even when a copy is at hand
     */
    public static void download(CachedJar jar, boolean force, boolean quiet) throws IOException {
        // With force this always fails, since nothing can be fetched.
        if (force || !jar.useCachedVersion())
            throw new FileNotFoundException("the code of " + jar + " is not on the program's class path");
    }

    /**
     * Fetches a jar of other parties' code from a node; the program takes no code from nodes.
     */
    public static void forceDownloadThirdPartyJar(String fileName, String version, String host, boolean quiet)
            throws IOException {
        throw new IOException(fileName + " " + version + " from " + host + ": the program takes no code from nodes");
    }
}
