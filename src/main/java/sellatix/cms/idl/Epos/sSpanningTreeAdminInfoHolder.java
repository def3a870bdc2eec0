/*
 * Holds one sSpanningTreeAdminInfo in a public value field so CORBA calls can pass it as an out or
 * inout argument; _read overwrites value with a freshly read struct, and _write marshals the
 * current value through sSpanningTreeAdminInfoHelper.
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeAdminInfoHolder implements org.omg.CORBA.portable.Streamable
{

  public sellatix.cms.idl.Epos.sSpanningTreeAdminInfo value;

  public sSpanningTreeAdminInfoHolder()
  {
  }

  public sSpanningTreeAdminInfoHolder(sellatix.cms.idl.Epos.sSpanningTreeAdminInfo initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.write(_out, value);
  }

}
