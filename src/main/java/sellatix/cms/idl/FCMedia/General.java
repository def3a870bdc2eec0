/*
 * Object reference type joining GeneralOperations with the CORBA object and IDL entity markers.
 */
package sellatix.cms.idl.FCMedia;

public interface General
	extends GeneralOperations, org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity
{
} // interface General
