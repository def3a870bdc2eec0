/*
 * Adds three accessors returning STS path definitions to the general roll operations.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

/**
 * Interface for a Sts Roll
 */
public interface StsRollOperations extends RollOperations {
    sStsPathDef rollPath();

    sStsPathDef rollFromPath();

    sStsPathDef rollToPath();
}
