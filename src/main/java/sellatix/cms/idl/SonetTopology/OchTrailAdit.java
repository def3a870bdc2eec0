package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for OchTrailAdit interface.
 */
public interface OchTrailAdit extends OchTrailAditOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface OchTrailAdit
