/*
 * Wraps an sInterface in a mutable box that CORBA stream code can fill or send through Streamable,
 * with every method handing off to sInterfaceHelper.
 */
package sellatix.cms.idl.If;

public final class sInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.If.sInterface value = null;

  public sInterfaceHolder ()
  {
  }

  public sInterfaceHolder (sellatix.cms.idl.If.sInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a newly read object instead of updating the old one.
    value = sellatix.cms.idl.If.sInterfaceHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.If.sInterfaceHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.If.sInterfaceHelper.type ();
  }

}
