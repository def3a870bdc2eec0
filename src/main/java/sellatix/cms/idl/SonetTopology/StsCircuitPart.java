/*
 * Combines StsCircuitPartOperations with CORBA object reference and IDL entity typing.
 */
package sellatix.cms.idl.SonetTopology;

public interface StsCircuitPart extends StsCircuitPartOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface StsCircuitPart
