package sellatix.cms.idl.If;

/**
 * @generated from IDL interface "General"
 */

public interface General
    extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {} // interface General
