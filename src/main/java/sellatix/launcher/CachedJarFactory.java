package sellatix.launcher;

import java.io.IOException;

/**
 * Makes the cached jar of one piece of the program's code for one node; subclasses make their
 * own kind of jar.
 */
public class CachedJarFactory {
    private final String baseUrl;
    private final String fileName;
    private final String neType;
    private final String fromHost;

    public CachedJarFactory(String baseUrl, String fileName, String fromHost) {
        // Jars made through this constructor have a null node type.
        this(baseUrl, fileName, null, fromHost);
    }

    public CachedJarFactory(String baseUrl, String fileName, String neType, String fromHost) {
        this.baseUrl = baseUrl;
        this.fileName = fileName;
        this.neType = neType;
        this.fromHost = fromHost;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getNeType() {
        return neType;
    }

    public String getFromHost() {
        return fromHost;
    }

    /**
     * A new jar on every call. With a fromHost each call asks the node for its version, so this
     * can fail with IOException.
     */
    public CachedJar create() throws IOException {
        return new CachedJar(baseUrl, fileName, neType, fromHost);
    }
}
