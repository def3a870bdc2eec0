/*
 * Carries a Roll reference for out and inout parameters, reading and writing it through RollHelper
 * and reporting RollHelper's TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class RollHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.Roll value;

  public RollHolder ()
  {
  }

  public RollHolder (sellatix.cms.idl.SonetTopology.Roll initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Values read here pass through RollHelper.narrow.
    value = sellatix.cms.idl.SonetTopology.RollHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.RollHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.RollHelper.type ();
  }

}
