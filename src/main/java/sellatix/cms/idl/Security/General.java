/*
 * Remote object type for the security service: the GeneralOperations methods plus CORBA object
 * identity.
 */
package sellatix.cms.idl.Security;

public interface General
	extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
