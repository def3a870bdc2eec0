/*
 * Adds two operations that return the old and new STS path definition arrays to the inherited
 * TopologyUpgrade operations.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

public interface StsTopologyUpgradeOperations extends TopologyUpgradeOperations {
    sStsPathDef[] getOldStsPathDefList();

    sStsPathDef[] newStsPathdefList();
}
