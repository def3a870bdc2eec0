/*
 * Boxes an eReach array so that it can be read from or written to a CORBA stream, handing the work
 * to sPPMReachListHelper.
 */
package sellatix.cms.idl.If;

public final class sPPMReachListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default, but _write needs a non-null array because the helper writes its length first.
   */
  public sellatix.cms.idl.Common.eReach[] value = null;

  public sPPMReachListHolder ()
  {
  }

  public sPPMReachListHolder (sellatix.cms.idl.Common.eReach[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.If.sPPMReachListHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.If.sPPMReachListHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.If.sPPMReachListHelper.type ();
  }

}
