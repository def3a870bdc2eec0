/*
 * Carries an xNoMoreSpanningTree through CORBA out and inout parameters, with
 * xNoMoreSpanningTreeHelper doing the type code and marshalling.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoMoreSpanningTreeHolder implements Streamable
{
  public xNoMoreSpanningTree value;

  public xNoMoreSpanningTreeHolder ()
  {
  }

  public xNoMoreSpanningTreeHolder (xNoMoreSpanningTree initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xNoMoreSpanningTreeHelper.type ();
  }

  public void _read (InputStream i)
  {
    value = xNoMoreSpanningTreeHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    // Writes only the repository id, so the held value does not affect the bytes.
    xNoMoreSpanningTreeHelper.write (o,value);
  }

}
