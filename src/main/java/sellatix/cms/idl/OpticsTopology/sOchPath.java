/*
 * Data struct holding two int index arrays, upTrail and downTrail, both null until assigned; the
 * constructor keeps the caller's arrays.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchPath implements org.omg.CORBA.portable.IDLEntity
{
  public int upTrail[] = null;
  public int downTrail[] = null;

  public sOchPath ()
  {
  } // ctor

  public sOchPath (int[] _upTrail, int[] _downTrail)
  {
    upTrail = _upTrail;
    downTrail = _downTrail;
  } // ctor

} // class sOchPath
