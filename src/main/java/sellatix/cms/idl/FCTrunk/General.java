/*
 * CORBA object type that joins the GeneralOperations methods with org.omg.CORBA.Object.
 */
package sellatix.cms.idl.FCTrunk;

public interface General extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface General
