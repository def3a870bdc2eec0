/*
 * Holds one StsVcatTerm reference so it can travel as an out or inout parameter. _read and _write
 * hand the marshalling to StsVcatTermHelper, and _type reports the helper's TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsVcatTermHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null until it is set by the constructor or by _read.
   */
  public sellatix.cms.idl.SonetTopology.StsVcatTerm value = null;

  public StsVcatTermHolder ()
  {
  }

  public StsVcatTermHolder (sellatix.cms.idl.SonetTopology.StsVcatTerm initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.StsVcatTermHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.StsVcatTermHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.StsVcatTermHelper.type ();
  }

}
