/*
 * Object-reference type joining OverheadFactory operations with CORBA object behaviour.
 */
package sellatix.cms.idl.SonetTopology;

public interface OverheadFactory extends OverheadFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface OverheadFactory
