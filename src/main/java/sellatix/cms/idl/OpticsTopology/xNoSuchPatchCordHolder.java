/*
 * Streamable holder for one xNoSuchPatchCord, used for out and inout arguments; _read sets value
 * from the stream and _write sends it, both via xNoSuchPatchCordHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xNoSuchPatchCordHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchPatchCord value;

  public xNoSuchPatchCordHolder ()
  {
  }

  public xNoSuchPatchCordHolder (xNoSuchPatchCord initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchPatchCordHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchPatchCordHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchPatchCordHelper.write (o, value);
  }
}
