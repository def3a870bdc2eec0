/*
 * Streamable wrapper around one xWrongNumberOfPaths for CORBA out and inout parameters; type
 * lookup and marshaling delegate to xWrongNumberOfPathsHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xWrongNumberOfPathsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the one-argument constructor or by _read, which replaces it with a
   * freshly read instance.
   */
  public sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths value = null;

  public xWrongNumberOfPathsHolder ()
  {
  }

  public xWrongNumberOfPathsHolder (final sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.type ();
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.write (o,value);
  }
}
