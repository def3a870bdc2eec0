/*
 * Remote VtRoll reference type combining VtRollOperations with the Roll interface.
 */
package sellatix.cms.idl.SonetTopology;

public interface VtRoll
    extends VtRollOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.SonetTopology.Roll
{
}
