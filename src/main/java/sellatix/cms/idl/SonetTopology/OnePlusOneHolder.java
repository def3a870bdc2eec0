/*
 * Mutable container that carries a OnePlusOne reference as an out or inout argument, marshalling
 * it through OnePlusOneHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class OnePlusOneHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read replaces it with the narrowed reference and _write sends whatever it holds.
   */
  public sellatix.cms.idl.SonetTopology.OnePlusOne value = null;

  public OnePlusOneHolder ()
  {
  }

  public OnePlusOneHolder (sellatix.cms.idl.SonetTopology.OnePlusOne initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.OnePlusOneHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.OnePlusOneHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.OnePlusOneHelper.type ();
  }

}
