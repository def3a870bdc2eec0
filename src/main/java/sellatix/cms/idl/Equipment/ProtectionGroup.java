/*
 * Joins the ProtectionGroup operations with CORBA object and IDL entity typing, adding nothing
 * else.
 */
package sellatix.cms.idl.Equipment;

public abstract interface ProtectionGroup extends sellatix.cms.idl.Equipment.ProtectionGroupOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
