/*
 * Joins the Tap operations with CORBA object behaviour to form the reference type clients hold for
 * a tap.
 */
package sellatix.cms.idl.SonetTopology;

public interface Tap extends TapOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Tap
