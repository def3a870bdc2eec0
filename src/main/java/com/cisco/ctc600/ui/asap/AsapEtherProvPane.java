/*
 * Provisioning tab holding two sub-tabs, one for Ethernet ports and one for POS ports, each built
 * from the line model arrays given at construction. refreshMyLines stores new arrays when an
 * EtherLineUpdate arrives and only logs any other object.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import javax.swing.JTabbedPane;

public class AsapEtherProvPane extends AbstractSubTabbedPane implements ITabName
{
  protected AsapEtherLineModel[] etherLineModels;
  protected AsapPosLineModel[] posLineModels;

  public AsapEtherProvPane(String tabName, TabbedView owner,
    AsapEtherLineModel[] etherModels, AsapPosLineModel[] posModels)
  {
    super(tabName, owner);
    etherLineModels = etherModels;
    posLineModels = posModels;
    // Called once both model arrays are stored.
    super.registerWithModel();
  }

  protected void createSubTabs()
  {
    subTabs.setTabPlacement(JTabbedPane.TOP);
    // Each sub-tab receives the array held when createSubTabs runs.
    subTabs.addTab("Port",
      new AsapEtherPortProvPane("Port", subTabs, etherLineModels));
    subTabs.addTab("POS Ports",
      new AsapPosPortProvPane("POS Ports", subTabs, posLineModels));
  }

  protected void refreshMyLines(Object updLines)
  {
    if (updLines instanceof EtherLineUpdate)
    {
      if (dbg.on()) dbg.println("Received EtherLineUpdate...");
      // Reassigns the fields only; the arrays already passed to the sub-tabs are not touched here.
      etherLineModels = (AsapEtherLineModel[]) ((EtherLineUpdate)updLines).getEtherLineModels();
      posLineModels = (AsapPosLineModel[]) ((EtherLineUpdate)updLines).getPosLineModels();
    }
    else if (dbg.on())
    {
      dbg.println("refreshMyLines received " + updLines);
    }
  }
  private static final SDebug dbg = new SDebug("AsapEtherProvPane");
}
