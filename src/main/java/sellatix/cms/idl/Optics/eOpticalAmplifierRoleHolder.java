/*
 * Holds one eOpticalAmplifierRole in a public field for CORBA out and inout parameters; _read,
 * _write and _type all forward to eOpticalAmplifierRoleHelper, which encodes the role as its int
 * code.
 */
package sellatix.cms.idl.Optics;

public final class eOpticalAmplifierRoleHolder implements org.omg.CORBA.portable.Streamable
{
  public eOpticalAmplifierRole value = null;

  public eOpticalAmplifierRoleHolder ()
  {
  }

  public eOpticalAmplifierRoleHolder (eOpticalAmplifierRole initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eOpticalAmplifierRoleHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eOpticalAmplifierRoleHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eOpticalAmplifierRoleHelper.type ();
  }

}
