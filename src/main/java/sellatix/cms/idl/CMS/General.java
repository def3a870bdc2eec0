/*
 * CORBA reference type that carries the General operations.
 */
package sellatix.cms.idl.CMS;

public interface General
	extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
