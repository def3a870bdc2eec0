/*
 * Holds an eLineType in a public field so a CORBA call can fill or replace it as an out or inout
 * argument; all encoding is delegated to eLineTypeHelper.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Transceiver types
 */
public final class eLineTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read.
   */
  public sellatix.cms.idl.SonetMedia.eLineType value = null;

  public eLineTypeHolder ()
  {
  }

  public eLineTypeHolder (sellatix.cms.idl.SonetMedia.eLineType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetMedia.eLineTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetMedia.eLineTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.eLineTypeHelper.type ();
  }

}
