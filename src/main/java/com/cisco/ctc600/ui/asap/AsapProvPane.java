/*
 * Provisioning pane for an ASAP card that keeps the optical, Ethernet and POS line model arrays
 * and builds four sub-tabs from them. The constructor stores the arrays before calling
 * registerWithModel. refreshMyLines replaces the stored arrays when line updates arrive. Sub-panes
 * built in createSubTabs receive the arrays held at that moment and keep those references.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ppm.PpmProvPane;
import sellatix.cms.ui.sonet.TdmProvPane;

/**
 * Asap provisioning pane with sub-tabs for pluggable port modules, optical
 * and Ethernet lines and alarm profiles.
 */
public class AsapProvPane extends AbstractSubTabbedPane implements ITabName {

    
    private TdmLineModel[] _tdmLineModels;
    private AsapEtherLineModel[] _etherLineModels;
    private AsapPosLineModel[] _posLineModels;
    
    /**
     * The arrays are stored before registerWithModel runs.
     */
    public AsapProvPane(String name, TabbedView subTabs, TdmLineModel[] tdmLineModels, AsapEtherLineModel[] etherLineModels, AsapPosLineModel[] posLineModels) {
        super(name, subTabs );
        
        _tdmLineModels = tdmLineModels;
        _etherLineModels = etherLineModels;
        _posLineModels = posLineModels;
        registerWithModel();
    
    }

    public void createSubTabs() {
        subTabs.addTab("Pluggable Port Modules", new PpmProvPane("Pluggable Port Modules", subTabs, true));
        subTabs.addTab("Optical", new TdmProvPane("Optical", subTabs, _tdmLineModels, false, false));
        // The Ethernet tab gets both the Ethernet and the POS line arrays.
        subTabs.addTab("Ethernet", new AsapEtherProvPane("Ethernet", subTabs, _etherLineModels, _posLineModels));
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
    }
    
    /**
     * EtherLineUpdate replaces the Ethernet and POS arrays, OcnLineUpdate replaces the optical
     * array, and any other object is ignored.
     */
    protected void refreshMyLines(Object obj) {
        if ( obj instanceof EtherLineUpdate ) {
            _etherLineModels = (AsapEtherLineModel[]) ((EtherLineUpdate) obj).getEtherLineModels();
            _posLineModels = (AsapPosLineModel[]) ((EtherLineUpdate) obj).getPosLineModels();
        } else if ( obj instanceof OcnLineUpdate ) {
            _tdmLineModels = (TdmLineModel[]) ((OcnLineUpdate) obj).getModels();
        }
    }
}
