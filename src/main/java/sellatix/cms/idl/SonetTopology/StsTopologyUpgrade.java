/*
 * Typed remote reference for the StsTopologyUpgrade operations, also usable as a TopologyUpgrade.
 */
package sellatix.cms.idl.SonetTopology;

public interface StsTopologyUpgrade
    extends StsTopologyUpgradeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.SonetTopology.TopologyUpgrade {
}
