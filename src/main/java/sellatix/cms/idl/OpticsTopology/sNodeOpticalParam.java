/*
 * Data struct holding input, output and express power as ints plus a per-band power array. The
 * array is null until assigned, and the constructor stores the caller's array reference directly.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeOpticalParam implements org.omg.CORBA.portable.IDLEntity
{
  public int powerIn = (int)0;
  public int powerOut = (int)0;
  public int powerExp = (int)0;
  public int bandPower[] = null;

  public sNodeOpticalParam ()
  {
  } // ctor

  public sNodeOpticalParam (int _powerIn, int _powerOut, int _powerExp, int[] _bandPower)
  {
    powerIn = _powerIn;
    powerOut = _powerOut;
    powerExp = _powerExp;
    bandPower = _bandPower;
  } // ctor

} // class sNodeOpticalParam
