/*
 * Field-less CORBA user exception; by default its message is the repository id.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xMissingEquipment extends org.omg.CORBA.UserException
{
  
  public xMissingEquipment ()
  {
    super(xMissingEquipmentHelper.id());
  }

  public xMissingEquipment (String s)
  {
    super(s);
  }

}
