package sellatix.cms.idl.EtherMedia;

/**
* Operations for Ethernet100Media devices.
*/
public interface General extends GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} // interface General
