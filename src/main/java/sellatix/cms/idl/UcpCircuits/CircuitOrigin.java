/*
 * Typed CORBA reference type joining the CircuitOrigin operations with org.omg.CORBA.Object.
 */
package sellatix.cms.idl.UcpCircuits;

public interface CircuitOrigin extends CircuitOriginOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface CircuitOrigin
