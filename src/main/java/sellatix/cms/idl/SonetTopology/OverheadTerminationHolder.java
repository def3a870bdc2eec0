/*
 * Holds an OverheadTermination reference for CORBA out and inout parameters, handing stream
 * reading, writing and the type code to OverheadTerminationHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class OverheadTerminationHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read supplies a reference.
   */
  public OverheadTermination value = null;

  public OverheadTerminationHolder ()
  {
  }

  public OverheadTerminationHolder (OverheadTermination initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = OverheadTerminationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    OverheadTerminationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return OverheadTerminationHelper.type ();
  }

}
