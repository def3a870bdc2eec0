/*
 * Carries an ePCMCoding in a replaceable value field and streams it through ePCMCodingHelper,
 * which also supplies its TypeCode.
 */
package sellatix.cms.idl.Equipment;

public final class ePCMCodingHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.ePCMCoding value = null;

  public ePCMCodingHolder ()
  {
  }

  public ePCMCodingHolder (sellatix.cms.idl.Equipment.ePCMCoding initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the field with the decoded instance, but an out-of-range long leaves the field
    // unchanged because from_int throws before the assignment.
    value = sellatix.cms.idl.Equipment.ePCMCodingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.ePCMCodingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.ePCMCodingHelper.type ();
  }

}
