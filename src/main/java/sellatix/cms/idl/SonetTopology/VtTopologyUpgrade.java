/*
 * Client-facing VtTopologyUpgrade type, combining its operations with the CORBA object contract
 * and TopologyUpgrade.
 */
package sellatix.cms.idl.SonetTopology;

public interface VtTopologyUpgrade extends VtTopologyUpgradeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, TopologyUpgrade
{
}
