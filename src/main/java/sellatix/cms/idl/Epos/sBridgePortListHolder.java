/*
 * Holds an sBridgePortList int array for out and inout parameters; value starts as null, and
 * streaming and type lookup are delegated to sBridgePortListHelper.
 */
package sellatix.cms.idl.Epos;

public final class sBridgePortListHolder implements org.omg.CORBA.portable.Streamable
{
  public int[] value = null;

  public sBridgePortListHolder ()
  {
  }

  public sBridgePortListHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sBridgePortListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sBridgePortListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sBridgePortListHelper.type ();
  }

}
