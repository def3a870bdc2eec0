package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

/**
* CORBA interface for an Ipcc.
*/
public interface Ipcc extends IpccOperations, org.omg.CORBA.Object, IDLEntity
{

} // end interface Ipcc
