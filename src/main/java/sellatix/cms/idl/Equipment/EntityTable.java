/*
 * CORBA object type for the equipment table: it joins EntityTableOperations with
 * org.omg.CORBA.Object and IDLEntity.
 */
package sellatix.cms.idl.Equipment;

public interface EntityTable extends EntityTableOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface EntityTable
