package sellatix.cms.idl.SonetTopology;

/**
 * Holds an sOchncPathDef array so it can be passed as an out or inout argument; _read, _write and
 * _type delegate to sOchncPathDefListHelper, which encodes a count followed by the elements.
 */
public final class sOchncPathDefListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOchncPathDef value[] = null;

  public sOchncPathDefListHolder ()
  {
  }

  public sOchncPathDefListHolder (sellatix.cms.idl.SonetTopology.sOchncPathDef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null here, because write reads value.length.
    sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.type ();
  }

}
