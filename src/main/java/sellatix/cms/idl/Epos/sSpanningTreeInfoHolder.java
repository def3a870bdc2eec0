/*
 * Lets an sSpanningTreeInfo travel as a CORBA out or inout argument by keeping it in the public
 * value field, which _read replaces and _write sends, both through sSpanningTreeInfoHelper.
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeInfoHolder implements org.omg.CORBA.portable.Streamable
{

  public sellatix.cms.idl.Epos.sSpanningTreeInfo value;

  public sSpanningTreeInfoHolder()
  {
  }

  public sSpanningTreeInfoHolder(sellatix.cms.idl.Epos.sSpanningTreeInfo initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sSpanningTreeInfoHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sSpanningTreeInfoHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sSpanningTreeInfoHelper.write(_out, value);
  }

}
