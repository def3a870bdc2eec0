/*
 * Wraps one sOchTrailConnectionItem in the public value field for out and inout parameters; _read
 * replaces value with a struct decoded by sOchTrailConnectionItemHelper, while _write and _type
 * forward to that helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailConnectionItemHolder
        implements org.omg.CORBA.portable.Streamable
{
  public sOchTrailConnectionItem value;

  public sOchTrailConnectionItemHolder()
  {
  }

  public sOchTrailConnectionItemHolder(sOchTrailConnectionItem initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    this.value = sOchTrailConnectionItemHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sOchTrailConnectionItemHelper.write(o, this.value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sOchTrailConnectionItemHelper.type();
  }

}
