/*
 * CORBA object type joining the optical line operations with those of General.
 */
package sellatix.cms.idl.Optics;

public interface OpticalLine
  extends OpticalLineOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, General
{
} // interface OpticalLine
