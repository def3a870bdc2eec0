/*
 * Boxes a VtTap reference for out and inout parameters, reading and writing it through
 * VtTapHelper, so a value read back is already narrowed.
 */
package sellatix.cms.idl.SonetTopology;

public final class VtTapHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read.
   */
  public VtTap value;

  public VtTapHolder ()
  {
  }

  public VtTapHolder (VtTap _value)
  {
    this.value = _value;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return VtTapHelper.type();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    this.value = VtTapHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    VtTapHelper.write(out,this.value);
  }
}
