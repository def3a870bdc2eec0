/*
 * Holds a changeable eSaBit for out and inout parameters and passes streaming and TypeCode lookup
 * to eSaBitHelper. value is null until it is set or read.
 */
package sellatix.cms.idl.Ds123Media;

public final class eSaBitHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ds123Media.eSaBit value = null;

  public eSaBitHolder ()
  {
  }

  public eSaBitHolder (sellatix.cms.idl.Ds123Media.eSaBit initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // If the stream holds an unknown code, from_int throws first and value keeps its old content.
    value = sellatix.cms.idl.Ds123Media.eSaBitHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ds123Media.eSaBitHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ds123Media.eSaBitHelper.type ();
  }

}
