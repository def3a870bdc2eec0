/*
 * Wraps a sMatEntry array in a Streamable so an adjacency table can be passed as an out or inout
 * argument. Every method delegates to sAdjacencyTableHelper, and value must be non-null before
 * _write.
 */
package sellatix.cms.idl.OSI;

public final class sAdjacencyTableHolder implements org.omg.CORBA.portable.Streamable
{
  public sMatEntry[] value;

  public sAdjacencyTableHolder ()
  {
  }

  public sAdjacencyTableHolder (final sMatEntry[] initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sAdjacencyTableHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    sAdjacencyTableHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sAdjacencyTableHelper.type();
  }
}
