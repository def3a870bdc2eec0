/*
 * Carries one sOchncPathDef by reference so it can be passed as an out or inout argument; _read,
 * _write and _type hand all the work to sOchncPathDefHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncPathDefHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOchncPathDef value = null;

  public sOchncPathDefHolder ()
  {
  }

  public sOchncPathDefHolder (sellatix.cms.idl.SonetTopology.sOchncPathDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a freshly decoded object instead of updating the old one in place.
    value = sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.type ();
  }

}
