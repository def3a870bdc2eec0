/*
 * Wraps one xNoSuchNeighbor in a mutable field so it can travel as a Streamable, handing reading,
 * writing and TypeCode lookup to xNoSuchNeighborHelper.
 */
package sellatix.cms.idl.Ucp;

public final class xNoSuchNeighborHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xNoSuchNeighbor value = null;

  public xNoSuchNeighborHolder ()
  {
  }

  public xNoSuchNeighborHolder (sellatix.cms.idl.Ucp.xNoSuchNeighbor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xNoSuchNeighborHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set first, because write reads value.message.
    sellatix.cms.idl.Ucp.xNoSuchNeighborHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNoSuchNeighborHelper.type ();
  }

}
