/*
 * Combines EnvironControlOutputOperations with the CORBA Object, IDLEntity and Entity types into
 * one reference type.
 */
package sellatix.cms.idl.Equipment;

public interface EnvironControlOutput
    extends EnvironControlOutputOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity,Entity
{
} // interface EnvironControlOutput
