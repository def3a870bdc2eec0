package com.cisco.ctc.util.map.linkbundle;

import java.util.EventObject;

/**
 * Base of the events a link bundle sends about its sublinks; the source is the bundle.
 */
public class LinkBundleEvent extends EventObject
{
  public LinkBundleEvent(IlvLinkBundle linkBundle)
  {
    // EventObject refuses a null bundle with an IllegalArgumentException.
    super(linkBundle);
  }
}
