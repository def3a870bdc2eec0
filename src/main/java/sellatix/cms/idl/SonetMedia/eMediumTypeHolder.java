/*
 * Lets an eMediumType travel as a CORBA out or inout argument by keeping it in a mutable field and
 * delegating reads, writes and the TypeCode to eMediumTypeHelper.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * SDH or SONET digital hierarchy
 */
public final class eMediumTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.eMediumType value = null;

  public eMediumTypeHolder ()
  {
  }

  public eMediumTypeHolder (sellatix.cms.idl.SonetMedia.eMediumType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetMedia.eMediumTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set first; a null field throws NullPointerException when written.
    sellatix.cms.idl.SonetMedia.eMediumTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.eMediumTypeHelper.type ();
  }

}
