package sellatix.cms.idl.SonetTopology;


//------------------------------------------------------------------------------
//
//  Represents an interface to a part of an STS layer circuit.  It is
//  characterized by its circuit ID, connection type and path width.
//  In addition, every circuit part has a user-defined name.
//
public final class StsCircuitPartHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Holds the reference for out and inout parameters; it stays null until set or read from a
   * stream.
   */
  public StsCircuitPart value = null;

  public StsCircuitPartHolder ()
  {
  }

  public StsCircuitPartHolder (StsCircuitPart initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Reading replaces whatever reference was held before.
    value = StsCircuitPartHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    StsCircuitPartHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return StsCircuitPartHelper.type ();
  }

}
