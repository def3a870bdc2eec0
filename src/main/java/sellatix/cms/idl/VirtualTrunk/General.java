/*
 * CORBA object type that carries the three General operations through the ORB.
 */
package sellatix.cms.idl.VirtualTrunk;

public interface General extends sellatix.cms.idl.VirtualTrunk.GeneralOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface General
