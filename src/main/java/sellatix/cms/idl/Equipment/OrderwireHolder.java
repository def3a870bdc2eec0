/*
 * Holds an Orderwire reference that a call can replace, for out and inout parameters. Marshalling
 * and the TypeCode come from OrderwireHelper, and value stays null until it is assigned or read.
 */
package sellatix.cms.idl.Equipment;

public final class OrderwireHolder implements org.omg.CORBA.portable.Streamable
{
  public Orderwire value = null;

  public OrderwireHolder ()
  {
  }

  public OrderwireHolder (Orderwire initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = OrderwireHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    OrderwireHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return OrderwireHelper.type ();
  }

}
