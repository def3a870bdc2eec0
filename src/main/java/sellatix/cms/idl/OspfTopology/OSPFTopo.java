/*
 * CORBA object reference type combining the OSPF topology operations interface.
 */
package sellatix.cms.idl.OspfTopology;

import org.omg.CORBA.portable.IDLEntity;

public interface OSPFTopo extends OSPFTopoOperations, 
		org.omg.CORBA.Object, 
		IDLEntity {
}
