/*
 * Wraps an xInvalidOspfRangeAddress so it can be passed as an out or inout parameter; reading,
 * writing and the TypeCode all come from xInvalidOspfRangeAddressHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidOspfRangeAddressHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidOspfRangeAddress value = null;

  public xInvalidOspfRangeAddressHolder ()
  {
  }

  public xInvalidOspfRangeAddressHolder (xInvalidOspfRangeAddress initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidOspfRangeAddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Writes the repository ID whether or not value is null.
    xInvalidOspfRangeAddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidOspfRangeAddressHelper.type ();
  }

}
