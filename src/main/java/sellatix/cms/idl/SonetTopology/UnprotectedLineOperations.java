package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.Pool;

/**
 * Adds line-specific attributes to those inherited from ElementOperations.
 */
public interface UnprotectedLineOperations extends ElementOperations
{
    /** IDL attribute: provision */
    sUnprotectedLineProvision provision();

    /** IDL attribute: pool */
    Pool pool();

    /** IDL operation: isPoolless */
    boolean isPoolless();

}
