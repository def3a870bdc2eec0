/*
 * Holds one xNeighborInUse so it can travel as a Streamable CORBA parameter. _read, _write and
 * _type all forward to xNeighborInUseHelper.
 */
package sellatix.cms.idl.Ucp;


// the specified neighbor (xRouterId OR (IpccName + TnaInterfaceId))
// is already in use
public final class xNeighborInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xNeighborInUse value = null;

  public xNeighborInUseHolder ()
  {
  }

  public xNeighborInUseHolder (sellatix.cms.idl.Ucp.xNeighborInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The previous value is overwritten by a newly decoded instance. A wrong ID raises MARSHAL and
    // leaves value untouched.
    value = sellatix.cms.idl.Ucp.xNeighborInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ucp.xNeighborInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNeighborInUseHelper.type ();
  }

}
