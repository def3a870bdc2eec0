/*
 * Streamable holder that lets an sOchncDef serve as an out or inout argument; _read, _write and
 * _type forward to sOchncDefHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchncDefHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sOchncDef value = null;

  public sOchncDefHolder ()
  {
  }

  public sOchncDefHolder (sellatix.cms.idl.OpticsTopology.sOchncDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each call replaces value with a newly decoded struct.
    value = sellatix.cms.idl.OpticsTopology.sOchncDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.sOchncDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sOchncDefHelper.type ();
  }

}
