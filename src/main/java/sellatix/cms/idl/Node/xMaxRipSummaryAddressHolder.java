/*
 * Keeps an xMaxRipSummaryAddress in the public value field so it can be returned through a CORBA
 * out or inout argument. _read, _write and _type hand off to xMaxRipSummaryAddressHelper.
 */
package sellatix.cms.idl.Node;


// Maximum number of RIP summary addresses has been reached.
public final class xMaxRipSummaryAddressHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xMaxRipSummaryAddress value = null;

  public xMaxRipSummaryAddressHolder ()
  {
  }

  public xMaxRipSummaryAddressHolder (sellatix.cms.idl.Node.xMaxRipSummaryAddress initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The helper builds a new instance, so the previous value is not reused.
    value = sellatix.cms.idl.Node.xMaxRipSummaryAddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xMaxRipSummaryAddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xMaxRipSummaryAddressHelper.type ();
  }

}
