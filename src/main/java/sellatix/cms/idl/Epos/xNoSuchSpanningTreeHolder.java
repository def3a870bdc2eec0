/*
 * Streamable holder for out and inout parameters of this exception. _type, _read and _write each
 * defer to the helper; _read overwrites value with a new instance, and value is null until set.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchSpanningTreeHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchSpanningTree value = null;

  public xNoSuchSpanningTreeHolder ()
  {
  }

  public xNoSuchSpanningTreeHolder (xNoSuchSpanningTree initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchSpanningTreeHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchSpanningTreeHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchSpanningTreeHelper.write (o, value);
  }

}
