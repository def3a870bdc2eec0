/*
 * Streamable holder for one xIpccInUse value. Reading, writing and the TypeCode all go through
 * xIpccInUseHelper.
 */
package sellatix.cms.idl.Ucp;


// the IPCC Id is already in use in this control plane
public final class xIpccInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xIpccInUse value = null;

  public xIpccInUseHolder ()
  {
  }

  public xIpccInUseHolder (sellatix.cms.idl.Ucp.xIpccInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xIpccInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null here because the helper dereferences value.message.
    sellatix.cms.idl.Ucp.xIpccInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xIpccInUseHelper.type ();
  }

}
