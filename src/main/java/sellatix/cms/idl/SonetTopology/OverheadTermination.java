package sellatix.cms.idl.SonetTopology;

// interface for an overhead termination
public interface OverheadTermination extends OverheadTerminationOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface OverheadTermination
