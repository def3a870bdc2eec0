/*
 * Defines four granularity codes, 0 to 3, as shared instances with matching int constants.
 * from_int maps a code back to its instance and throws BAD_PARAM for anything else, such as 4.
 * readResolve sends deserialized objects through from_int so they resolve to those same instances.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eSpectrumGranularity implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  public final static int _SP_UNKNOWN = 0;
  public final static eSpectrumGranularity SP_UNKNOWN = new eSpectrumGranularity(_SP_UNKNOWN);
  public final static int _SP_OTS   = 1;
  public final static eSpectrumGranularity SP_OTS   = new eSpectrumGranularity(_SP_OTS);
  public final static int _SP_OMS   = 2;
  public final static eSpectrumGranularity SP_OMS   = new eSpectrumGranularity(_SP_OMS);
  public final static int _SP_OCH   = 3;
  public final static eSpectrumGranularity SP_OCH   = new eSpectrumGranularity(_SP_OCH);

  public int value (){ return __value;}

  public static eSpectrumGranularity  from_int (int value)
  {
    switch (value){
    case _SP_UNKNOWN: return SP_UNKNOWN;
    case _SP_OTS:     return SP_OTS;
    case _SP_OMS:     return SP_OMS;
    case _SP_OCH:     return SP_OCH;
    default:          throw new org.omg.CORBA.BAD_PARAM ();
    }
  }
  protected eSpectrumGranularity (int value)
  {__value = value;}
  /**
   * Keeps == comparison valid after Java deserialization.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {return from_int (value ());}
}
