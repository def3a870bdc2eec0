/*
 * Wraps one MSTBridge reference for CORBA out or inout arguments, reading and writing it through
 * MSTBridgeHelper; value stays null until a constructor or _read sets it.
 */
package sellatix.cms.idl.Epos;

/**
* sellatix/cms/idl/Epos/MSTBridgeHolder.java .
*
*
* Java interface to ONS15454 EPOS MSTBridge CORBA interface.
*/

public final class MSTBridgeHolder implements org.omg.CORBA.portable.Streamable
{
  public MSTBridge value = null;

  public MSTBridgeHolder ()
  {
  }

  public MSTBridgeHolder (MSTBridge initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Epos.MSTBridgeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Epos.MSTBridgeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Epos.MSTBridgeHelper.type ();
  }

}
