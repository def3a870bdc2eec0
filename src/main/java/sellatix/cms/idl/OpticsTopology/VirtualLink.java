/*
 * Remote object reference type for VirtualLink, joining its operations with CORBA object
 * behaviour.
 */
package sellatix.cms.idl.OpticsTopology;

public interface VirtualLink
    extends sellatix.cms.idl.OpticsTopology.VirtualLinkOperations, 
            org.omg.CORBA.Object,
            org.omg.CORBA.portable.IDLEntity
{
} // interface VirtualLink
