/*
 * Combines circuit operations with the CORBA object and IDL entity markers.
 */
package sellatix.cms.idl.Circuits;

public interface CircuitInfo
	extends CircuitInfoOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface CircuitInfo
