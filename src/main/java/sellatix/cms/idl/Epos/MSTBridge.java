package sellatix.cms.idl.Epos;

/**
* sellatix/cms/idl/Epos/MSTBridge.java .
*
*
* Java interface to ONS15454 EPOS MSTBridge CORBA interface.
*/

public interface MSTBridge extends MSTBridgeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface MSTBridge
