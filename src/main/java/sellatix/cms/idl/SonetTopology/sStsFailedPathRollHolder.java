/*
 * Wraps one sStsFailedPathRoll for out and inout parameters; _read replaces the held value with a
 * fresh decode, and _write and _type delegate to sStsFailedPathRollHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsFailedPathRollHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sStsFailedPathRoll value;

  public sStsFailedPathRollHolder()
  {
  }

  public sStsFailedPathRollHolder(sellatix.cms.idl.SonetTopology.sStsFailedPathRoll initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.SonetTopology.sStsFailedPathRollHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sStsFailedPathRollHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sStsFailedPathRollHelper.write(o, value);
  }

}
