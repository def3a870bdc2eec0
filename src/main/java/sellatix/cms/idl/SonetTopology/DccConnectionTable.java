package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for DccConnectionTable interface.
 */
public interface DccConnectionTable extends DccConnectionTableOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface DccConnectionTable
