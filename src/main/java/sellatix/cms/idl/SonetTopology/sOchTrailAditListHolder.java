/*
 * Keeps an OchTrailAdit array in value so it can be passed as an out or inout parameter; all three
 * Streamable methods forward to sOchTrailAditListHelper, with _read replacing value.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOchTrailAditListHolder implements org.omg.CORBA.portable.Streamable
{
  public OchTrailAdit[]  value;

  public sOchTrailAditListHolder()
  {
  }

  public sOchTrailAditListHolder(OchTrailAdit[] initial)
  {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sOchTrailAditListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sOchTrailAditListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sOchTrailAditListHelper.type();
  }

}
