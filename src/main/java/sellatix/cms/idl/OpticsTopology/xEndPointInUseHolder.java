/*
 * Carries an xEndPointInUse as an out or inout argument, and all Streamable calls forward to
 * xEndPointInUseHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xEndPointInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xEndPointInUse value = null;

  public xEndPointInUseHolder ()
  {
  }

  public xEndPointInUseHolder (sellatix.cms.idl.OpticsTopology.xEndPointInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A new instance read from the stream replaces whatever value held before.
    value = sellatix.cms.idl.OpticsTopology.xEndPointInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xEndPointInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xEndPointInUseHelper.type ();
  }

}
