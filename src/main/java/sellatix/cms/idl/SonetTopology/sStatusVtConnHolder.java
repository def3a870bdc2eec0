/*
 * Wraps one sStatusVtConn so it can travel as an out or inout argument; _read replaces the held
 * value with a fresh decode, and _write and _type forward to sStatusVtConnHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStatusVtConnHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sStatusVtConn value;

  public sStatusVtConnHolder()
  {
  }

  public sStatusVtConnHolder(sellatix.cms.idl.SonetTopology.sStatusVtConn initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.SonetTopology.sStatusVtConnHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sStatusVtConnHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sStatusVtConnHelper.write(o, value);
  }

}
