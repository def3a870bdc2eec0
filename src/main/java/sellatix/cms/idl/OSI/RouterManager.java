/*
 * Lets one reference type act both as a CORBA object and as the RouterManager operation set.
 */
package sellatix.cms.idl.OSI;

public interface RouterManager extends RouterManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface RouterManager
