package com.cisco.ctc.util.map.linkbundle;

import ilog.views.IlvTransformer;

/**
 * The band around the sublinks of a bundle that still belongs to the bundle: it widens the
 * bundle's bounds and the area in which the mouse finds it by a margin in view pixels.
 */
public class IlvLinkBundleFrame
{
  private static final float MARGIN = 3.0F;

  /**
   * Width in view pixels of the band on each side of the outermost sublinks.
   */
  public float getMargin(IlvLinkBundle bundle, IlvTransformer transformer)
  {
    // The same margin at every zoom and for every bundle; the arguments are not used.
    return MARGIN;
  }
}
