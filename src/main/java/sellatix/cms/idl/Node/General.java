package sellatix.cms.idl.Node;


//------------------------------------------------------------------------------
// Instance Specific Information
//------------------------------------------------------------------------------
//     Node Interface.
//------------------------------------------------------------------------------

public interface General extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{ 
} // interface General
