/*
 * Declares the General reference type, combining GeneralOperations with CORBA object behaviour.
 */
package sellatix.cms.idl.Dwdm;

public interface General extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
