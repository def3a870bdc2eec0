/*
 * Plain data struct of per-port administrative settings, mapped from IDL with public fields and no
 * validation. sFCLineAdminInfoHelper marshals it.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineAdminInfo implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.eAdminState portState;
  public sellatix.cms.idl.If.eLoopback portLoopback;
  public sellatix.cms.idl.FCMedia.eFCMediaType portMediaType;
  public boolean portLinkRecovery;
  public boolean portDistanceExtension;
  public boolean creditAutoDetect;
  /**
   * Declared ushort on the wire but held as a Java short, so values above 32767 appear negative
   * here. For example, 40000 reads as -25536, and the same holds for maxFrameSize and
   * gfpNumBuffers.
   */
  public short numCredits;
  public short maxFrameSize;
  public boolean gfpBufferAutoThreshold;
  public short gfpNumBuffers;
  public boolean ingressFiltering;

  /**
   * Leaves every enum field null, every boolean false and every short zero.
   */
  public sFCLineAdminInfo()
  {
  }

  public sFCLineAdminInfo(sellatix.cms.idl.Common.eAdminState _portState, sellatix.cms.idl.If.eLoopback _portLoopback, sellatix.cms.idl.FCMedia.eFCMediaType _portMediaType, boolean _portLinkRecovery, boolean _portDistanceExtension, boolean _creditAutoDetect, short _numCredits, short _maxFrameSize, boolean _gfpBufferAutoThreshold, short _gfpNumBuffers, boolean _ingressFiltering)
  {
    portState = _portState;
    portLoopback = _portLoopback;
    portMediaType = _portMediaType;
    portLinkRecovery = _portLinkRecovery;
    portDistanceExtension = _portDistanceExtension;
    creditAutoDetect = _creditAutoDetect;
    numCredits = _numCredits;
    maxFrameSize = _maxFrameSize;
    gfpBufferAutoThreshold = _gfpBufferAutoThreshold;
    gfpNumBuffers = _gfpNumBuffers;
    ingressFiltering = _ingressFiltering;
  }

}
