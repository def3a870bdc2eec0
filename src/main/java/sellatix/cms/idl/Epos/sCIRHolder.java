/*
 * Streamable wrapper for one sCIR, used for out and inout arguments; it delegates to sCIRHelper,
 * and value stays null until it is assigned or read.
 */
package sellatix.cms.idl.Epos;

public final class sCIRHolder implements org.omg.CORBA.portable.Streamable
{
  public sCIR value = null;

  public sCIRHolder ()
  {
  }

  public sCIRHolder (sCIR initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sCIRHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sCIRHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sCIRHelper.type ();
  }

}
