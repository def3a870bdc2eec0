/*
 * Carries an StsConnection reference for out and inout parameters, with _read, _write and _type
 * delegating to StsConnectionHelper. value starts null until the constructor, the field or _read
 * sets it.
 */
package sellatix.cms.idl.SonetTopology;


//------------------------------------------------------------------------------
//
//  Represents an STS layer connection.
//
public final class StsConnectionHolder implements org.omg.CORBA.portable.Streamable
{
  public StsConnection value = null;

  public StsConnectionHolder ()
  {
  }

  public StsConnectionHolder (StsConnection initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = StsConnectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    StsConnectionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return StsConnectionHelper.type ();
  }

}
