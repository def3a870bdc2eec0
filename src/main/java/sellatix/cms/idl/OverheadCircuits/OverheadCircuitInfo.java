/*
 * Remote circuit reference type: its operations plus CORBA object behaviour.
 */
package sellatix.cms.idl.OverheadCircuits;

public interface OverheadCircuitInfo
    extends OverheadCircuitInfoOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface OverheadCircuitInfo
