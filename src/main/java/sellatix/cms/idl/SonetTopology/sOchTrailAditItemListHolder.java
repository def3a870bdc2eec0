/*
 * Carries an sOchTrailAditItem array in value for out and inout parameters; _read replaces the
 * array with a newly decoded one, and _write and _type go through sOchTrailAditItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOchTrailAditItemListHolder implements org.omg.CORBA.portable.Streamable
{
  public sOchTrailAditItem[]  value;

  public sOchTrailAditItemListHolder()
  {
  }

  public sOchTrailAditItemListHolder(sOchTrailAditItem[] initial)
  {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sOchTrailAditItemListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sOchTrailAditItemListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sOchTrailAditItemListHelper.type();
  }

}
