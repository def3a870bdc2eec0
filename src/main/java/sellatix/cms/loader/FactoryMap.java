package sellatix.cms.loader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Binds class loaders to the node factories loaded through them. A factory is also found under
 * the loader that defined its class: the element code comes from the program's own class path,
 * so the node models a factory makes name that loader as theirs.
 */
public class FactoryMap {
    /**
     * One factory can sit under several keys: each loader it was put under, plus its defining
     * loader.
     */
    private final Map factories = new HashMap();

    public synchronized INodeFactory get(ClassLoader loader) {
        return (INodeFactory) factories.get(loader);
    }

    public synchronized void put(ClassLoader loader, INodeFactory factory) {
        factories.put(loader, factory);
        // The defining loader is bound only when it is still free, so the first factory put for it
        // keeps that loader.
        ClassLoader definer = factory.getClass().getClassLoader();
        if (!factories.containsKey(definer))
            factories.put(definer, factory);
    }

    /**
     * Drops the loader and every binding of the factory it was bound to; the factory's defining
     * loader, if it is then unbound, is bound again to another factory that loader defined.
     */
    public synchronized void remove(ClassLoader loader) {
        // Removing an unknown loader does nothing. Otherwise every key bound to that factory goes,
        // including its defining loader.
        Object factory = factories.remove(loader);
        for (Iterator it = factories.values().iterator(); factory != null && it.hasNext();) {
            if (it.next() == factory)
                it.remove();
        }
        if (factory != null) {
            ClassLoader definer = factory.getClass().getClassLoader();
            if (!factories.containsKey(definer)) {
                // The replacement is the first match in HashMap order; if no factory of that
                // loader is left, the loader stays unbound.
                for (Iterator it = factories.values().iterator(); it.hasNext();) {
                    INodeFactory other = (INodeFactory) it.next();
                    if (other.getClass().getClassLoader() == definer) {
                        factories.put(definer, other);
                        break;
                    }
                }
            }
        }
    }
}
