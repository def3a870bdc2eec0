package sellatix.cms.idl.SonetTopology;

/**
 * Holds one sOnePlusOneProvision for out and inout arguments; _read, _write and _type pass
 * straight through to sOnePlusOneProvisionHelper.
 */
public final class sOnePlusOneProvisionHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOnePlusOneProvision value = null;

  public sOnePlusOneProvisionHolder ()
  {
  }

  public sOnePlusOneProvisionHolder (sellatix.cms.idl.SonetTopology.sOnePlusOneProvision initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Reads all eight provision fields in helper order and replaces value with the new object.
    value = sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.type ();
  }

}
