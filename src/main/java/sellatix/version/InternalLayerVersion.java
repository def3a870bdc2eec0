package sellatix.version;

/**
 * Version number of one layer of the program (launcher, network, ...).
 */
public class InternalLayerVersion {

    private final String layerName;
    private final int layerVersion;

    /**
     * Layer versions are compared by number only; the name is used just in toString, e.g.
     * "launcher 1".
     */
    public InternalLayerVersion(String layerName, int layerVersion) {
        this.layerName = layerName;
        this.layerVersion = layerVersion;
    }

    /** The layer version given by the build information of the layer. */
    public InternalLayerVersion(String layerName, IBuildInformation buildInformation) {
        this(layerName, buildInformation.getLayerVersion());
    }

    public int getLayerVersion() {
        return layerVersion;
    }

    public String toString() {
        return layerName + " " + layerVersion;
    }
}
