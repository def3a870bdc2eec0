/*
 * Holds one xOspfMetricZero in a public field for CORBA out and inout use. Its methods delegate to
 * xOspfMetricZeroHelper for the TypeCode and the stream encoding.
 */
package sellatix.cms.idl.Node;

public final class xOspfMetricZeroHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xOspfMetricZero value;

  //  constructors
  public xOspfMetricZeroHolder()
  {
  }
  public xOspfMetricZeroHolder(xOspfMetricZero initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xOspfMetricZeroHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites the held value with the newly decoded instance.
    value = xOspfMetricZeroHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xOspfMetricZeroHelper.write(o,value);
  }

}
