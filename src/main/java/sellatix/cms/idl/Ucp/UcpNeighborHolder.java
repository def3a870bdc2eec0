/*
 * Carries a UcpNeighbor reference for out and inout parameters, reading and writing it through
 * UcpNeighborHelper.
 */
package sellatix.cms.idl.Ucp;

public final class UcpNeighborHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read overwrites it with the decoded reference.
   */
  public UcpNeighbor value = null;

  public UcpNeighborHolder ()
  {
  }

  public UcpNeighborHolder (UcpNeighbor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UcpNeighborHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UcpNeighborHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UcpNeighborHelper.type ();
  }

}
