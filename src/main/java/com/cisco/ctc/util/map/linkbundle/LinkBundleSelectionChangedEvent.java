/*
 * Event for a change in which sublink of a link bundle is selected, carrying the bundle, the
 * affected sublink, a selected or deselected type and flags marking events within an ongoing
 * series.
 */
package com.cisco.ctc.util.map.linkbundle;

import ilog.views.IlvLinkImage;

public final class LinkBundleSelectionChangedEvent
  extends LinkBundleEvent
{
  private IlvLinkImage _sublink;
  private boolean _isAdjusting = false;
  private IlvLinkBundle _linkBundle;
  private boolean _lastOfSerieOfEvents = false;
  /**
   * Meant to hold SUBLINK_SELECTED or SUBLINK_DESELECTED, but it starts at 0 and setType accepts
   * any int.
   */
  private int _type;
  public static final int SUBLINK_SELECTED = 1;
  public static final int SUBLINK_DESELECTED = 2;
  
  public LinkBundleSelectionChangedEvent(IlvLinkBundle linkBundle, IlvLinkImage selectedSublink)
  {
    super(linkBundle);
    _linkBundle = linkBundle;
    _sublink = selectedSublink;
  }
  
  /**
   * Changes only the inherited source; getLinkBundle still returns the constructor's bundle.
   */
  public void setSource(Object source) {
    this.source = source;
  }
  
  public IlvLinkBundle getLinkBundle() {
    return _linkBundle;
  }
  
  public IlvLinkImage getSublink() {
    return _sublink;
  }
  
  public void setSublink(IlvLinkImage sublink) {
    _sublink = sublink;
  }
  
  public boolean isAdjusting() {
    return _isAdjusting;
  }
  
  public void setAdjusting(boolean isAdjusting) {
    _isAdjusting = isAdjusting;
  }
  
  public boolean isAdjustmentEnd() {
    return _lastOfSerieOfEvents;
  }
  
  public void setAdjustmentEnd(boolean end) {
    _lastOfSerieOfEvents = end;
  }
  
  public final int getType() {
    return _type;
  }
  
  public void setType(int type) {
    _type = type;
  }
}
