/*
 * Remote reference type that joins the neighbor operations with CORBA object behaviour.
 */
package sellatix.cms.idl.Ucp;

public interface UcpNeighbor extends UcpNeighborOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UcpNeighbor
