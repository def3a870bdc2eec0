package sellatix.version;

/**
  NetInterfaceVersion is class which implents
  AbstractInterfaceVersion for the Networking Layer.
 */
public class NetInterfaceVersion extends AbstractInterfaceVersion {

    IBuildInformation buildInformation;
    InternalLayerVersion version;
    boolean forceIncompat = false;

    public NetInterfaceVersion() {
        try {
            // verify my existence here, it will throw the exception.
            super.getClass().getClassLoader().loadClass("sellatix.version.AbstractJarBuildInformation");
            this.buildInformation = new NetBuildInformation();
            this.version = new InternalLayerVersion("net", buildInformation);
            this.forceIncompat = false;       
        } catch (ClassNotFoundException e) {
            this.buildInformation = null;
            // Without build information the layer version is Integer.MIN_VALUE, so isNewerThan is
            // always false against any other version, and getCompatibilityWith reports
            // FORCE_INCOMPATIBLE.
            this.version = new InternalLayerVersion("net", Integer.MIN_VALUE);
            this.forceIncompat = true;
        }
    }

    public Object getVersion() {
        return version;
    }

    public IBuildInformation getBuildInformation() {
        return buildInformation;
    }

    // Return true if this interface version is newer than the given one.
    public boolean isNewerThan(AbstractInterfaceVersion ifVersion)
        throws InvalidScopeException {

        // The argument's getVersion() must return an InternalLayerVersion, or this cast throws
        // ClassCastException.
        InternalLayerVersion ilv = (InternalLayerVersion)ifVersion.getVersion();
        return (this.version.getLayerVersion() > ilv.getLayerVersion()) ;
    }    
    
    
    // Return true if the interface versions are the same.
    public boolean isSameVersionAs(AbstractInterfaceVersion ifVersion)
        throws InvalidScopeException {

        InternalLayerVersion ilv = (InternalLayerVersion)ifVersion.getVersion();
        return (this.version.getLayerVersion() == ilv.getLayerVersion());
    }    
    
    
    // Return the compatibility enum.
    public  Compatibility getCompatibilityWith(AbstractInterfaceVersion version) {
        // Forced incompatibility wins before the other version is even inspected.
        if (this.forceIncompat) {
            return Compatibility.FORCE_INCOMPATIBLE;
        }
        
        InternalLayerVersion ilv = (InternalLayerVersion)version.getVersion();

        Compatibility compat = Compatibility.UNKNOWN;
        // Equal or higher layer version counts as compatible, so a newer local layer accepts an
        // older peer but not the reverse.
        if (this.version.getLayerVersion() >= ilv.getLayerVersion())  
            compat = Compatibility.COMPATIBLE;        

        // still UNKNOWN if this layer version is older than the other one.
        return compat;
    }


    private final class NetBuildInformation extends AbstractJarBuildInformation {

        public NetBuildInformation() {
            super("network");
        }
    }

}
