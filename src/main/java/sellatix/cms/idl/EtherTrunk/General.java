package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This is an interface used to manage Ether Trunk.
 */
public interface General extends GeneralOperations, org.omg.CORBA.Object, IDLEntity
{
}
