package sellatix.cms.idl.Dwdm;

/**
 * Interface definition: Trunk.
 */
public interface Trunk
    extends sellatix.cms.idl.Dwdm.TrunkOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.Dwdm.General
{
}
