/*
 * Gives the DS3XM PM table card-specific layers: a DS3 line gets a PmLayerDs3xm12 and a DS1 path
 * gets a PmLayerDs3xm12Ds1. Each is built with this model as parent and the inherited numRegisters
 * count.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ds3xm.Ds3xmPmTableModel;
import sellatix.cms.ui.pm.PmLayer;

/**
 * This is the PM Table model for Ds3xm12 card.
 * 
 */
public class Ds3xm12PmTableModel extends Ds3xmPmTableModel{

  public Ds3xm12PmTableModel(InterfaceModel[] modules,NodeModelDelegate nodeModelDelegate ) {

    super(modules,nodeModelDelegate);
  }

  protected PmLayer createPmLayerDs3Line(Ds123LineModel iModel) {

    return new PmLayerDs3xm12(this, iModel, numRegisters);
  }

  protected PmLayer createPmLayerDs1Path(Ds123LineModel iModel) {

    return new PmLayerDs3xm12Ds1(this, iModel, numRegisters);
  }
}
