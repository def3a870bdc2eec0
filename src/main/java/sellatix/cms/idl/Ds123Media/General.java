package sellatix.cms.idl.Ds123Media;


// This class manages a group of ports on a single line card

public interface General extends sellatix.cms.idl.Ds123Media.GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface General
