/*
 * Streamable wrapper for one xWrongNodeSide, used when it is an out or inout argument; reading,
 * writing and the type code all go through xWrongNodeSideHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xWrongNodeSideHolder implements org.omg.CORBA.portable.Streamable
{
  public xWrongNodeSide value;

  public xWrongNodeSideHolder ()
  {
  }

  public xWrongNodeSideHolder (xWrongNodeSide initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xWrongNodeSideHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xWrongNodeSideHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xWrongNodeSideHelper.write (o, value);
  }
}
