package com.cisco.ctc.util.map.linkbundle;

import java.util.EventListener;

/**
 * Told when a sublink of a link bundle is selected or deselected.
 */
public interface LinkBundleSelectionChangedListener extends EventListener
{
  /**
   * Called after the bundle's lock is released, on the thread that changed the selection.
   */
  void selectionChanged(LinkBundleSelectionChangedEvent event);
}
