/*
 * Carries an eThresholdType for out and inout parameters. value starts null, and
 * eThresholdTypeHelper handles the streams and the TypeCode.
 */
package sellatix.cms.idl.Ds123Media;

public final class eThresholdTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ds123Media.eThresholdType value = null;

  public eThresholdTypeHolder ()
  {
  }

  public eThresholdTypeHolder (sellatix.cms.idl.Ds123Media.eThresholdType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A failed decode throws before assignment, so value is left unchanged.
    value = sellatix.cms.idl.Ds123Media.eThresholdTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must not be null, or the helper throws NullPointerException.
    sellatix.cms.idl.Ds123Media.eThresholdTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ds123Media.eThresholdTypeHelper.type ();
  }

}
