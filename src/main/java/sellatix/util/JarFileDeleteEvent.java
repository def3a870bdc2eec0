package sellatix.util;

/**
 * Sent on the EventBus under "JAR_DELETED" when a cached jar file of the program disappears. The
 * jar type tells what the jar served; session jars have types starting with "ELE".
 */
public class JarFileDeleteEvent {
    /**
     * The name appears only in toString; there is no getter for it.
     */
    private final String jarName;
    private final String jarType;

    public JarFileDeleteEvent(String jarName, String jarType) {
        this.jarName = jarName;
        this.jarType = jarType;
    }

    /**
     * Session jars have types starting with "ELE"; test that prefix to find them.
     */
    public String getJarType() {
        return jarType;
    }

    public String toString() {
        return jarName + " (" + jarType + ")";
    }
}
