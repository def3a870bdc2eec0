/*
 * Wraps an sElementData in the public value field for out and inout parameters; _read replaces
 * value with a freshly decoded struct, and the other Streamable calls forward to
 * sElementDataHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sElementDataHolder
        implements org.omg.CORBA.portable.Streamable
{
  public sElementData value;

  public sElementDataHolder()
  {
  }

  public sElementDataHolder(sElementData initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    this.value = sElementDataHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sElementDataHelper.write(o, this.value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sElementDataHelper.type();
  }

}
