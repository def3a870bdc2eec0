/*
 * Holds one sConnCreateAttrs in the public value field so it can be passed as an out or inout
 * CORBA parameter; _read, _write and _type all delegate to sConnCreateAttrsHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sConnCreateAttrsHolder
        implements org.omg.CORBA.portable.Streamable
{
  public sConnCreateAttrs value;

  public sConnCreateAttrsHolder()
  {
  }

  public sConnCreateAttrsHolder(sConnCreateAttrs initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    this.value = sConnCreateAttrsHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sConnCreateAttrsHelper.write(o, this.value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sConnCreateAttrsHelper.type();
  }

}
