package sellatix.launcher;

/**
 * What the launcher knows of the program's code before it loads it.
 */
public final class Bootstrap {
    private static final String ELEMENT_FACTORY = "sellatix/cms/loader/NodeFactory.class";

    private Bootstrap() {
    }

    /**
     * True when one jar serves the elements of every platform of the given release. The
     * program's own class path holds the element code of every platform, so that is so for every
     * release whenever it holds the element factory.
     */
    public static boolean isUnifiedEle(String swVersion) {
        // A resource lookup, so the factory class is neither loaded nor initialized here. The
        // release passed in takes no part.
        return Bootstrap.class.getClassLoader().getResource(ELEMENT_FACTORY) != null;
    }
}
