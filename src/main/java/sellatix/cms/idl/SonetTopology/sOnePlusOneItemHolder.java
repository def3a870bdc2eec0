package sellatix.cms.idl.SonetTopology;

/**
 * Wraps one sOnePlusOneItem for out and inout parameters, delegating _read, _write and _type to
 * sOnePlusOneItemHelper.
 */
public final class sOnePlusOneItemHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOnePlusOneItem value = null;

  public sOnePlusOneItemHolder ()
  {
  }

  public sOnePlusOneItemHolder (sellatix.cms.idl.SonetTopology.sOnePlusOneItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each _read replaces value with a newly built item rather than updating the previous one in
    // place.
    value = sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.type ();
  }

}
