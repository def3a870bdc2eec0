/*
 * Data struct reporting link state: whether the link is up, plus two eLinkRate values named
 * maxGBICRate and linkRate.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineInfo implements org.omg.CORBA.portable.IDLEntity
{
  public boolean linkUp;
  public sellatix.cms.idl.FCMedia.eLinkRate maxGBICRate;
  public sellatix.cms.idl.FCMedia.eLinkRate linkRate;

  public sFCLineInfo()
  {
  }

  public sFCLineInfo(boolean _linkUp, sellatix.cms.idl.FCMedia.eLinkRate _maxGBICRate, sellatix.cms.idl.FCMedia.eLinkRate _linkRate)
  {
    linkUp = _linkUp;
    maxGBICRate = _maxGBICRate;
    linkRate = _linkRate;
  }

}
