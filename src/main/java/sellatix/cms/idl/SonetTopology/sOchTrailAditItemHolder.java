/*
 * Holds one sOchTrailAditItem in value so it can serve as an out or inout parameter; _read
 * overwrites value with a struct decoded by sOchTrailAditItemHelper, and _write and _type forward
 * to the same helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailAditItemHolder
        implements org.omg.CORBA.portable.Streamable
{
  public sOchTrailAditItem value;

  public sOchTrailAditItemHolder()
  {
  }

  public sOchTrailAditItemHolder(sOchTrailAditItem initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    this.value = sOchTrailAditItemHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sOchTrailAditItemHelper.write(o, this.value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sOchTrailAditItemHelper.type();
  }

}
