package sellatix.cms.idl.SonetTopology;


//------------------------------------------------------------------------------
//
//  Represents an STS layer connection.
//
public interface StsConnection extends StsConnectionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, StsCircuitPart
{
} // interface StsConnection
