/*
 * Mutable box for a String array, so that sRegisterNameList can be an out or inout parameter; all
 * Streamable methods forward to sRegisterNameListHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sRegisterNameListHolder implements org.omg.CORBA.portable.Streamable
{
  public String[] value = null;

  public sRegisterNameListHolder ()
  {
  }

  public sRegisterNameListHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.SonetMedia.sRegisterNameListHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    // A null array fails in the helper when it reads value.length.
    sellatix.cms.idl.SonetMedia.sRegisterNameListHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sRegisterNameListHelper.type ();
  }

}
