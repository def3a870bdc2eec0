/*
 * Wraps one sCardPmStats in a mutable public field so it can travel as a Streamable, as the
 * standard Java mapping does for out and inout arguments; _read, _write and _type all forward to
 * sCardPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sCardPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sCardPmStats value = null;

  public sCardPmStatsHolder ()
  {
  }

  public sCardPmStatsHolder (sellatix.cms.idl.Dwdm.sCardPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sCardPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sCardPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sCardPmStatsHelper.type ();
  }

}
