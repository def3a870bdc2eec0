/*
 * Remote factory reference type: its operations plus CORBA object behaviour.
 */
package sellatix.cms.idl.OverheadCircuits;

public interface OverheadCircuitFactory
    extends OverheadCircuitFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface OverheadCircuitFactory
