/*
 * Mutable Streamable box for an sPhysicalStats600 array, used where the sequence is passed by
 * reference. Reading replaces value with a newly read array, and writing and typecode lookup go
 * through sPhysicalStats600ListHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPhysicalStats600ListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.sPhysicalStats600[] value = null;

  public sPhysicalStats600ListHolder ()
  {
  }

  public sPhysicalStats600ListHolder (sellatix.cms.idl.SonetMedia.sPhysicalStats600[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.SonetMedia.sPhysicalStats600ListHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    // A null value makes the helper fail when it reads value.length.
    sellatix.cms.idl.SonetMedia.sPhysicalStats600ListHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sPhysicalStats600ListHelper.type ();
  }

}
