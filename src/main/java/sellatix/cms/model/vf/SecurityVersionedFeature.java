package sellatix.cms.model.vf;

import sellatix.cms.model.Feature;

/**
 * Versioning of the security feature. A node's security model and the network security model each
 * hold one; the newer security attributes are shown only when the two are compatible.
 */
public class SecurityVersionedFeature extends AbstractVersionedFeature
{
    public static final Version SECURITY_1_0 = new Version("SECURITY_1_0");

    public SecurityVersionedFeature() {
        // Lists no incompatible versions, so two instances are always compatible with each other.
        super(Feature.SECURITY_VERSIONING, SECURITY_1_0);
    }
}
