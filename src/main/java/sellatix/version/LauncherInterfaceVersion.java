package sellatix.version;

/**
 * Version of the interface the launcher offers the client. A client layer works with this
 * launcher when its own layer version is at least this one.
 */
public class LauncherInterfaceVersion extends AbstractInterfaceVersion {

    /** Layer version of the launcher interface. */
    private static final int LAYER_VERSION = 1;

    private final IBuildInformation buildInformation = new LauncherBuildInformation();
    private final InternalLayerVersion version =
        new InternalLayerVersion("launcher", LAYER_VERSION);

    public Object getVersion() {
        return version;
    }

    public IBuildInformation getBuildInformation() {
        return buildInformation;
    }

    public boolean isNewerThan(AbstractInterfaceVersion other) throws InvalidScopeException {
        return version.getLayerVersion() > layerVersionOf(other);
    }

    public boolean isSameVersionAs(AbstractInterfaceVersion other) throws InvalidScopeException {
        return version.getLayerVersion() == layerVersionOf(other);
    }

    /** The launcher works with any client layer at least as new as itself. */
    public Compatibility getCompatibilityWith(AbstractInterfaceVersion other) {
        // A version that is not a layer version is answered with UNKNOWN here, where the ordering
        // methods below throw instead.
        Object v = other.getVersion();
        if (!(v instanceof InternalLayerVersion)) return Compatibility.UNKNOWN;
        // With launcher layer 1, a client of layer 1 or 2 is COMPATIBLE and one of layer 0 is
        // UNKNOWN.
        return ((InternalLayerVersion) v).getLayerVersion() >= version.getLayerVersion()
            ? Compatibility.COMPATIBLE : Compatibility.UNKNOWN;
    }

    /**
     * Shared by the ordering checks, since a version from another scope cannot be ordered against
     * a layer version.
     */
    private static int layerVersionOf(AbstractInterfaceVersion other) throws InvalidScopeException {
        Object v = other.getVersion();
        if (!(v instanceof InternalLayerVersion))
            throw new InvalidScopeException("not a layer version: " + v);
        return ((InternalLayerVersion) v).getLayerVersion();
    }

    private static final class LauncherBuildInformation extends AbstractJarBuildInformation {
        LauncherBuildInformation() {
            super("launcher");
        }
    }
}
