/*
 * Wraps the exception in a Streamable so it can be passed as a CORBA out or inout value; reading,
 * writing and typing go through the helper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidVlinkNeighborAddressHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidVlinkNeighborAddress value = null;

  public xInvalidVlinkNeighborAddressHolder ()
  {
  }

  public xInvalidVlinkNeighborAddressHolder (xInvalidVlinkNeighborAddress initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidVlinkNeighborAddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Only the ID is written, so a null value is accepted.
    xInvalidVlinkNeighborAddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidVlinkNeighborAddressHelper.type ();
  }

}
