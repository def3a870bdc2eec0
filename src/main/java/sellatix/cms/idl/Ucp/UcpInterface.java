package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

/**
* CORBA interface for Ucp interfaces.
*/
public interface UcpInterface extends UcpInterfaceOperations, org.omg.CORBA.Object, IDLEntity
{

} // end interface UcpInterface
