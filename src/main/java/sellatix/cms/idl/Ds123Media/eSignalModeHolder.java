/*
 * Lets an eSignalMode be passed as an out or inout parameter. It holds the current value, which
 * starts null, and uses eSignalModeHelper for reading, writing and the TypeCode.
 */
package sellatix.cms.idl.Ds123Media;

// signal modes
public final class eSignalModeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ds123Media.eSignalMode value = null;

  public eSignalModeHolder ()
  {
  }

  public eSignalModeHolder (sellatix.cms.idl.Ds123Media.eSignalMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // If decoding fails with BAD_PARAM, value keeps what it held before.
    value = sellatix.cms.idl.Ds123Media.eSignalModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set first, because a null value makes the helper throw NullPointerException.
    sellatix.cms.idl.Ds123Media.eSignalModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ds123Media.eSignalModeHelper.type ();
  }

}
