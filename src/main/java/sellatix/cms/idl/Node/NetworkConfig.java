/*
 * Combines NetworkConfig operations with the CORBA object and IDLEntity marker interfaces.
 */
package sellatix.cms.idl.Node;

public interface NetworkConfig extends NetworkConfigOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{

}
