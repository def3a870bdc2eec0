/*
 * Lets one reference type act both as a CORBA object and as the SubnetManager operation set.
 */
package sellatix.cms.idl.OSI;

public interface SubnetManager extends SubnetManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface SubnetManager
