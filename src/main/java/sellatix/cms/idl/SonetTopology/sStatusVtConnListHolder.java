/*
 * Wraps an sStatusVtConn array for out and inout parameters; _read swaps in a newly decoded array,
 * while _write and _type go through sStatusVtConnListHelper and use the array as held.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStatusVtConnListHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sStatusVtConn value[];

  public sStatusVtConnListHolder()
  {
  }

  public sStatusVtConnListHolder(sellatix.cms.idl.SonetTopology.sStatusVtConn[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.SonetTopology.sStatusVtConnListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sStatusVtConnListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sStatusVtConnListHelper.write(o, value);
  }

}
