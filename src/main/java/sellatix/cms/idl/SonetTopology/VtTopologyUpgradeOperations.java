/*
 * Extends TopologyUpgradeOperations with getters for the old and new VT path definition lists.
 */
package sellatix.cms.idl.SonetTopology;

public interface VtTopologyUpgradeOperations extends TopologyUpgradeOperations
{
  sVtDef[] getOldVtPathDefList ();
  sVtDef[] getNewVtPathdefList ();
}
