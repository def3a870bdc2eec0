/*
 * Lets an xMaxOspfAreaRanges travel as a CORBA out or inout argument by keeping it in value.
 * Reading, writing and type lookup are all forwarded to xMaxOspfAreaRangesHelper.
 */
package sellatix.cms.idl.Node;


// Maximum number of OSPF ranges has been reached.
public final class xMaxOspfAreaRangesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xMaxOspfAreaRanges value = null;

  public xMaxOspfAreaRangesHolder ()
  {
  }

  public xMaxOspfAreaRangesHolder (sellatix.cms.idl.Node.xMaxOspfAreaRanges initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any earlier value with a fresh instance.
    value = sellatix.cms.idl.Node.xMaxOspfAreaRangesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xMaxOspfAreaRangesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xMaxOspfAreaRangesHelper.type ();
  }

}
