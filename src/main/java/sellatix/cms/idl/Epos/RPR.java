package sellatix.cms.idl.Epos;

/**
* sellatix/cms/idl/Epos/RPR.java .
*
*
* Java interface to ONS15454 EPOS RPR CORBA interface.
*/

public interface RPR extends RPROperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface RPR
