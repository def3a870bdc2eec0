/*
 * Combines the factory operations with the CORBA object and IDL entity markers.
 */
package sellatix.cms.idl.Circuits;

public interface CircuitFactory
	extends CircuitFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface CircuitFactory
