/*
 * Remote reference type that joins the node operations with CORBA object behaviour.
 */
package sellatix.cms.idl.Ucp;

public interface UcpNode extends UcpNodeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UcpNode
