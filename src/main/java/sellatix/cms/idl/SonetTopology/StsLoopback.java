package sellatix.cms.idl.SonetTopology;

/**
 * Remote CORBA reference type for a loopback, carrying StsLoopbackOperations.
 */
public interface StsLoopback extends StsLoopbackOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface StsLoopback
