/*
 * Lets an eReversionMode be passed as a CORBA out or inout argument by holding it in the public
 * value field. The ORB calls _read and _write, which delegate to eReversionModeHelper, and a null
 * value makes _write throw NullPointerException.
 */
package sellatix.cms.idl.Common;

public final class eReversionModeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Common.eReversionMode value = null;

  public eReversionModeHolder ()
  {
  }

  public eReversionModeHolder (sellatix.cms.idl.Common.eReversionMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Common.eReversionModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Common.eReversionModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Common.eReversionModeHelper.type ();
  }

}
