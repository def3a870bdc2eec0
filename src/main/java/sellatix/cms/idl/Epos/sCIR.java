/*
 * Plain data struct of four int fields exchanged between CORBA peers; the no-argument constructor
 * leaves all four at zero for later assignment.
 */
package sellatix.cms.idl.Epos;

public final class sCIR implements org.omg.CORBA.portable.IDLEntity
{
  public int cirRate = (int)0;
  public int cirBurst = (int)0;
  public int eirRate = (int)0;
  public int eirBurst = (int)0;

  public sCIR ()
  {
  } // ctor

  public sCIR (int _cirRate, int _cirBurst, int _eirRate, int _eirBurst)
  {
    cirRate = _cirRate;
    cirBurst = _cirBurst;
    eirRate = _eirRate;
    eirBurst = _eirBurst;
  } // ctor

} // class sCIR
