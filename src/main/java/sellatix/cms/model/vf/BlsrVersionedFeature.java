package sellatix.cms.model.vf;

import sellatix.cms.model.Feature;

/**
 * Versioning of a BLSR feature (two-fiber or four-fiber); each platform supplies its own subclass
 * with its version and the versions it cannot ring with.
 */
public abstract class BlsrVersionedFeature extends AbstractVersionedFeature
{
    /**
     * Protected: only platform subclasses create these, each filling incompatibleVersions.
     */
    protected BlsrVersionedFeature(Feature feature, Version version) {
        super(feature, version);
    }
}
