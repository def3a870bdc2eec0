/*
 * Client reference type joining OverheadXConnectionOperations with CORBA Object; it adds no
 * members.
 */
package sellatix.cms.idl.SonetTopology;

public interface OverheadXConnection extends OverheadXConnectionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface OverheadXConnection
