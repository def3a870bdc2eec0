/*
 * Plain data carrier for six int counters, which sVtThresholdsHelper marshals in the field order
 * es, ses, cv, uas, fc, bbe. The no-argument constructor leaves all six at zero.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtThresholds implements org.omg.CORBA.portable.IDLEntity
{
  public int es = (int)0;
  public int ses = (int)0;
  public int cv = (int)0;
  public int uas = (int)0;
  public int fc = (int)0;
  public int bbe = (int)0;

  public sVtThresholds ()
  {
  } // ctor

  public sVtThresholds (int _es, int _ses, int _cv, int _uas, int _fc,
                        int _bbe)
  {
    es = _es;
    ses = _ses;
    cv = _cv;
    uas = _uas;
    fc = _fc;
    bbe = _bbe;
  } // ctor

} // class sVtThresholds
