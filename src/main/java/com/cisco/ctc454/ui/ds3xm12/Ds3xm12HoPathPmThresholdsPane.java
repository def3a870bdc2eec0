/*
 * Provides the high order path PM threshold pane for this card by collecting the TdmHoModel paths
 * above the given interfaces. getHo passes each input interface to findTdmHoFromIf. That method
 * climbs the higher layer models depth first and gathers each TdmHoModel it meets once, in the
 * order first found.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;
import sellatix.util.SDebug;

import java.util.ArrayList;

/**
 * The PM threshold pane for high order paths.
 */
public class Ds3xm12HoPathPmThresholdsPane extends HoPathPmThresholdsPane
{

  public Ds3xm12HoPathPmThresholdsPane(String name, TabbedView frame,
                                     InterfaceModel[] models, 
                                     eIntervalType intervalType,
                                     boolean myNeFlag, int dir)
  {
    // Defaults isVC4 to false.
    this (name, frame, models, intervalType, myNeFlag, dir, false);
  }
  
  public Ds3xm12HoPathPmThresholdsPane(String name, TabbedView frame,
                                     InterfaceModel[] models, 
                                     eIntervalType intervalType,
                                     boolean myNeFlag, int dir, boolean isVC4)
    {
        super(name, frame, models, intervalType, myNeFlag, dir, isVC4);
    }

  protected void findTdmHoFromIf (InterfaceModel modIn, ArrayList found)
  {
    // The walk stops at a TdmHoModel and does not look above it, while any other model has its own
    // higher layers searched the same way.
    InterfaceModel []llModels = modIn.getHigherLayerModels();
    for (int i = 0; i < llModels.length; i++)
    {
      modIn = llModels[i];
      if (modIn instanceof TdmHoModel)
      {
        // The contains check keeps a path reached through several interfaces from appearing twice.
        if (! found.contains(modIn))
        {
          found.add(modIn);
        }
      }
      else
      {
        // search for a HO, then
        findTdmHoFromIf (modIn, found);
      }
    }
  }

  /**
   * This method traverses the interface hierarchy looking for TdmHoModels
   */
  protected TdmHoModel[] getHo(InterfaceModel[] modIn, int STSNUM)
  {
    ArrayList found = new ArrayList();
    // go down the array & search for TdmHo.
    for (int i = 0; i < modIn.length; i++)
    {
      findTdmHoFromIf (modIn[i], found);
    }

    // An empty input array yields an empty TdmHoModel array.
    return (TdmHoModel[])found.toArray(new TdmHoModel[found.size()]);
  }
  
  protected static final SDebug db = new SDebug("Ds3xm12HoPathPmThresholdsPane");
}
