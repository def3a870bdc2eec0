/*
 * Builds a maintenance pane for ASAP Ethernet ports that offers Loopback, Path Trace and AINS Soak
 * sub-tabs, each fed from the Ethernet and POS line arrays held in this pane. The constructor
 * stores both arrays and then registers with the model. When an EtherLineUpdate arrives,
 * refreshMyLines replaces both arrays with the ones the update carries. Any other update is only
 * logged when debugging is on.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ILineModelUpdater;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class AsapEtherMaintenancePane extends AbstractSubTabbedPane
    implements ITabName
{

    public AsapEtherMaintenancePane(String name, TabbedView tabbedView, AsapEtherLineModel eLineModels[], AsapPosLineModel posLineModels[])
    {
        super(name, tabbedView);
        // Both arrays are stored before registerWithModel runs, so the pane is registered only
        // once its line data is in place.
        etherLineModels = eLineModels;
        this.posLineModels = posLineModels;
        super.registerWithModel();
    }

    protected void createSubTabs()
    {
        subTabs.setTabPlacement(1);
        subTabs.addTab("Loopback", new AsapEtherLoopbackTabbedPane("Loopback", subTabs, etherLineModels, posLineModels));
        // The path trace pane is built from the POS lines, not the Ethernet lines, and its updater
        // accepts only EtherLineUpdate instances.
        subTabs.addTab("Path Trace", CardTabbedView.getPathTracePane(posLineModels, subTabs, new ILineModelUpdater() {

            public boolean updateIsForMe(ModuleModelUpdate update)
            {
                return update instanceof EtherLineUpdate;
            }

        }
));
        // The soak pane gets only the Ethernet line models.
        subTabs.addTab("AINS Soak", new SoakMaintenancePane("AINS Soak", subTabs, etherLineModels, true));
    }

    protected void refreshMyLines(Object update)
    {
        if(update instanceof EtherLineUpdate)
        {
            if(dbg.on())
                dbg.println("Received EtherLineUpdate...");
            // The casts assume the update carries arrays of the ASAP model types; any other array
            // type throws ClassCastException here.
            etherLineModels = (AsapEtherLineModel[])((EtherLineUpdate)update).getEtherLineModels();
            posLineModels = (AsapPosLineModel[])((EtherLineUpdate)update).getPosLineModels();
        } else
        if(dbg.on())
            dbg.println((new StringBuffer()).append("refreshMyLines received ").append(update).toString());
    }

    protected AsapEtherLineModel etherLineModels[];
    protected AsapPosLineModel posLineModels[];
    private static final SDebug dbg = new SDebug("AsapEtherMaintenancePane");

}
