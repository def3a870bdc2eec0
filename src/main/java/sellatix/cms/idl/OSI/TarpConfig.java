package sellatix.cms.idl.OSI;

/**
 * Interface definition : TarpConfig
 */

public interface TarpConfig extends TarpConfigOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface TarpConfig
