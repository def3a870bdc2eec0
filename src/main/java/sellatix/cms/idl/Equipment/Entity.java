/*
 * Joins EntityOperations with the CORBA object and IDL entity markers to form the Entity reference
 * type, adding no members.
 */
package sellatix.cms.idl.Equipment;

public interface Entity extends EntityOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Entity
