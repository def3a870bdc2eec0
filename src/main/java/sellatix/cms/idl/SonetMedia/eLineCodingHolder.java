/*
 * Provides a mutable slot for an eLineCoding so it can be passed as a CORBA out or inout argument,
 * with stream and TypeCode work done by eLineCodingHelper.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Line coding
 */
public final class eLineCodingHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.eLineCoding value = null;

  public eLineCodingHolder ()
  {
  }

  public eLineCodingHolder (sellatix.cms.idl.SonetMedia.eLineCoding initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The field is replaced only once decoding succeeds.
    value = sellatix.cms.idl.SonetMedia.eLineCodingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetMedia.eLineCodingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.eLineCodingHelper.type ();
  }

}
