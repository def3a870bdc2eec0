/*
 * Remote Orderwire reference type joining OrderwireOperations, Entity and the CORBA object
 * contract.
 */
package sellatix.cms.idl.Equipment;

public interface Orderwire extends OrderwireOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, Entity
{
} // interface Orderwire
