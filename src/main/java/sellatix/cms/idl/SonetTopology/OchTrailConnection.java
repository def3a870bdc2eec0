package sellatix.cms.idl.SonetTopology;

/**
 * Interface definition : OchTrailConnection
**/

public interface OchTrailConnection
    extends OchTrailConnectionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface OchTrailConnection
