/*
 * Remote VtTap reference type combining VtTapOperations with the Tap interface.
 */
package sellatix.cms.idl.SonetTopology;

public interface VtTap
    extends VtTapOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.SonetTopology.Tap
{
}
