/*
 * Boxes an sOctetStats for stream-based passing, with all three Streamable methods handing off to
 * sOctetStatsHelper.
 */
package sellatix.cms.idl.If;

public final class sOctetStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.If.sOctetStats value = null;

  public sOctetStatsHolder ()
  {
  }

  public sOctetStatsHolder (sellatix.cms.idl.If.sOctetStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Stores a freshly read object in value and drops any earlier reference.
    value = sellatix.cms.idl.If.sOctetStatsHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    // After the no-argument constructor, value is null, and that null goes straight to the helper.
    sellatix.cms.idl.If.sOctetStatsHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.If.sOctetStatsHelper.type ();
  }

}
