/*
 * Joins the operation signatures with CORBA object and IDL-entity typing to form the remote
 * reference type.
 */
package sellatix.cms.idl.Lmp;

public interface General
	extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface General
