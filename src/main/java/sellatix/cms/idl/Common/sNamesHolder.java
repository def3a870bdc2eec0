/*
 * Streamable holder for sNames; every stream and TypeCode call delegates to sNamesHelper.
 */
package sellatix.cms.idl.Common;

public final class sNamesHolder implements org.omg.CORBA.portable.Streamable
{
  public sNames value = null;

  public sNamesHolder ()
  {
  }

  public sNamesHolder (sNames initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sNamesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sNamesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sNamesHelper.type ();
  }

}
