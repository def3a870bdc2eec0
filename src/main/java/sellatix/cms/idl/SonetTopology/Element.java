package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for Element interface.
 */
public interface Element extends ElementOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Element
