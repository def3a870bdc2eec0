/*
 * Wraps an mFdl for out and inout parameters. value starts null, and mFdlHelper handles streaming
 * and the TypeCode.
 */
package sellatix.cms.idl.Ds123Media;

public final class mFdlHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ds123Media.mFdl value = null;

  public mFdlHolder ()
  {
  }

  public mFdlHolder (sellatix.cms.idl.Ds123Media.mFdl initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // An invalid code throws before this assignment, so value is left unchanged.
    value = sellatix.cms.idl.Ds123Media.mFdlHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ds123Media.mFdlHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ds123Media.mFdlHelper.type ();
  }

}
