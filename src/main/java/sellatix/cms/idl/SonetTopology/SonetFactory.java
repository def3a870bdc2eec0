/*
 * Remote SonetFactory reference type that combines SonetFactoryOperations with CORBA object
 * behaviour.
 */
package sellatix.cms.idl.SonetTopology;

public interface SonetFactory extends SonetFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface SonetFactory
