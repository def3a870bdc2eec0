package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

/** Interface definition: TopologyUpgrade.
 */
@SuppressWarnings("deprecation")
public interface TopologyUpgrade extends org.omg.CORBA.Object, 
                                         IDLEntity, 
                                         TopologyUpgradeOperations
{
}
