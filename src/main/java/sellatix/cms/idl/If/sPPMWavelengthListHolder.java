/*
 * Boxes an eWavelength array for CORBA stream passing, with reading, writing and its type code all
 * handled by sPPMWavelengthListHelper.
 */
package sellatix.cms.idl.If;

public final class sPPMWavelengthListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Common.eWavelength value[] = null;

  public sPPMWavelengthListHolder ()
  {
  }

  public sPPMWavelengthListHolder (sellatix.cms.idl.Common.eWavelength[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a new array whose size is taken from the count on the stream.
    value = sellatix.cms.idl.If.sPPMWavelengthListHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.If.sPPMWavelengthListHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.If.sPPMWavelengthListHelper.type ();
  }

}
