/*
 * Pairs an index with a voltage in millivolts; sVoltageInfoHelper marshals the voltage as an
 * unsigned 32-bit value.
 */
package sellatix.cms.idl.Node;

public final class sVoltageInfo implements org.omg.CORBA.portable.IDLEntity
{
  public int idx = (int)0;
  public int mV = (int)0;

  public sVoltageInfo ()
  {
  }

  public sVoltageInfo (int _idx, int _mV)
  {
    idx = _idx;
    mV = _mV;
  }

}
