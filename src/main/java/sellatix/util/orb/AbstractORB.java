package sellatix.util.orb;

/**
 * The program's ORB, as a class of the code that a class loader holds.
 */
public abstract class AbstractORB implements ICtcORB {
    private static final String ORB_CLASS = "sellatix.util.orb.OngORB";

    /**
     * The ORB of the code that the loader holds, initialised before through OngORB.init.
     */
    public static AbstractORB loadORB(ClassLoader loader) throws Exception {
        // Loaded by name through the loader, so the ORB comes from that loader's classes. An
        // exception from instance arrives wrapped in InvocationTargetException.
        return (AbstractORB) Class.forName(ORB_CLASS, true, loader).getMethod("instance").invoke(null);
    }
}
