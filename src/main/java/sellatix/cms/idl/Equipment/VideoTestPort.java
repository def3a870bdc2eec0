package sellatix.cms.idl.Equipment;

/**
	Interface modeling a Video Tester.
 */
public interface VideoTestPort extends VideoTestPortOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, Entity 
{
} // interface VideoTestPort
