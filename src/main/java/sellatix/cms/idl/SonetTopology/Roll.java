/*
 * Remote Roll reference type that joins RollOperations with CORBA object behaviour.
 */
package sellatix.cms.idl.SonetTopology;

public interface Roll extends sellatix.cms.idl.SonetTopology.RollOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface Roll
