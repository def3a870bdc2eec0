/*
 * Typed CORBA reference type joining the CircuitTermination operations with org.omg.CORBA.Object.
 */
package sellatix.cms.idl.UcpCircuits;

public interface CircuitTermination extends CircuitTerminationOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface CircuitTermination
