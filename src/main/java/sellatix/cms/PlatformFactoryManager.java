/*
 * Maps a network element type string to a platform factory, creating the named class by reflection
 * on first request and caching it per type. The host argument is only logged. A request checks the
 * cache, then scans the type/class-name pairs, then loads the class; any failure is logged and
 * returns null without caching, so a later call tries again.
 */
package sellatix.cms;

import sellatix.util.SDebug;

import java.util.HashMap;

/**
 * Manages the getPlatformFactory(hostname) method
 */
public class PlatformFactoryManager
{
    // pairs of ne type and platform factory class name
    private static final String[] NE_TYPES = new String[]
    {
        "15454",    "com.cisco.ctc454.PlatformFactory",
        "15454SDH",    "com.cisco.ctc455.PlatformFactory",
        "15327",    "com.cisco.ctc327.PlatformFactory",
        "15600",    "com.cisco.ctc600.PlatformFactory",
        "15310CL",    "com.cisco.ctc310cl.PlatformFactory",
        "15310MA",    "com.cisco.ctc310ma.PlatformFactory",
    };

//   keep track of one instance per neType
    private static HashMap platformFactoryMap = new HashMap();

    private final static SDebug dbg = new SDebug("PlatformFactoryManager");

    private PlatformFactoryManager()
    {
    }

    /**
     * Returns the platform factory for the given ne type, loading and
     * caching it on first use. Returns null if it can't be loaded.
     */
    public static IPlatformFactory getPlatformFactory(String neIp, String neType)
    {
        if (dbg.on())
            dbg.println("getPlatformFactory hostName=" + neIp + " neType=" + neType);

        IPlatformFactory pf = (IPlatformFactory) platformFactoryMap.get(neType);
        // neType must be non-null: a null key misses the cache and neType.equals then throws.
        if (pf == null)
        {
            String impl = null;
            // Entries alternate, so even indexes hold types and i + 1 holds the class name;
            // "15327" at index 4 takes the name at index 5. Matching is exact and case-sensitive.
            for (int i = 0; i < NE_TYPES.length; i += 2)
            {
                if (neType.equals(NE_TYPES[i]))
                {
                    impl = NE_TYPES[i + 1];
                    break;
                }
            }

            if (impl != null)
            {
                Exception exc = null;
                try
                {
                    // Needs an accessible no-argument constructor, and a class not implementing
                    // IPlatformFactory fails the cast with an exception not caught here.
                    pf = (IPlatformFactory) PlatformFactoryManager.class.getClassLoader().loadClass(impl).newInstance();
                    // Caching happens only after creation succeeds.
                    platformFactoryMap.put(neType, pf);

                }
                catch (java.lang.ClassNotFoundException ex) {
                    exc = ex;
                }
                catch (java.lang.IllegalAccessException ex) {
                    exc = ex;
                }
                catch (java.lang.InstantiationException ex) {
                    exc = ex;
                }

                if (exc != null)
                {
                    dbg.severe("neType=" + neType + " className=" + impl + " " + exc);
                    SDebug.printStackTrace(exc);
                }
            }
            else
                dbg.severe("Unknown neType=" + neType);
        }

        if (dbg.on())
            dbg.println("IPlatformFactory=" + pf);

        return pf;
    }
}
