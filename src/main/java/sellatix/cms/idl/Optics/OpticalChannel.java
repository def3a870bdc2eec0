/*
 * CORBA object type joining the optical channel operations with those of General.
 */
package sellatix.cms.idl.Optics;

public interface OpticalChannel
  extends OpticalChannelOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, General
{
} // interface OpticalChannel
