/*
 * Tracks the line models of an AsapModuleModel in two collections, a list of TDM lines and a map
 * from each Ethernet line to its POS line ordered by Ethernet index, and hands array snapshots of
 * them to the Performance, Optical and Maintenance panes. init fills both, passes the lines to
 * getOM().addObservable and records each line's container in _interfaceContainers before calling
 * the base init. addModel and removeModel keep the collections in step when a PpmModel is added or
 * a model is deleted, returning OcnLineUpdate or EtherLineUpdate objects and falling back to the
 * base class when neither applies. destroy clears both collections.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

public class AsapCardTabbedView extends PluggableCardTabbedView implements ITabName {
    /**
     * Replaced by a new list whenever addModel sees a changed TDM line count; removeModel removes
     * entries from it in place.
     */
    private ArrayList ocnLinesList;
    /**
     * Keys are Ethernet lines sorted by getIndex, values their POS lines; two lines with the same
     * index count as one key, so the later put replaces the earlier.
     */
    private Map etherLinesMap;
    
    public AsapCardTabbedView(final ModuleModel parent, final IEventPanelController eventPanelController,
            final IUiToolkit uiToolkit) {
        super(parent, eventPanelController, uiToolkit);
    }
    
    
    /**
     * The collections must be filled before any of the tab getters run, because those getters read
     * them directly.
     */
    protected void init() {
        AsapModuleModel uiModel = (AsapModuleModel) getUiModel();
        
        TdmLineModel[] ocnLines = uiModel.getTdmLines();
        final int ocnLineCount = ocnLines.length;
        ocnLinesList = new ArrayList(Arrays.asList(ocnLines));
        getOM().addObservable(ocnLines);
        
        AsapEtherLineModel[] etherLines = uiModel.getEtherLineModels();
        final int etherLineCount = etherLines.length;
        etherLinesMap = Collections.synchronizedMap(
            new TreeMap(new EtherLineModelComparator()));
        getOM().addObservable(etherLines);
        
        // Sized for all TDM and Ethernet lines; each line is then mapped to its container through
        // addContainerMap.
        _interfaceContainers = Collections.synchronizedMap(new HashMap(ocnLineCount + etherLineCount));
        for (int i=0; i < etherLineCount; i++) {
            etherLinesMap.put(etherLines[i], etherLines[i].getPosLineModel());
            addContainerMap(etherLines[i]);
        }
        
        for (int i=0; i < ocnLineCount; i++) {
            addContainerMap(ocnLines[i]);
        }
        
        // Called only after the collections and container map are filled, so any of this class's
        // getters reached from the base init find them ready.
        super.init();
    }
    
    
    private TdmLineModel[] getOcnLinesArray() {
        return (TdmLineModel[])ocnLinesList.toArray(new TdmLineModel[ocnLinesList.size()]);
    }
    
    private AsapEtherLineModel[] getEtherLinesArray() {
        return (AsapEtherLineModel[]) etherLinesMap.keySet().
                            toArray(new AsapEtherLineModel[etherLinesMap.size()]);
    }
    
    private AsapPosLineModel[] getPosLinesArray() {
        return (AsapPosLineModel[]) etherLinesMap.values().
                            toArray(new AsapPosLineModel[etherLinesMap.size()]);
    }

    /**
     * Only a PpmModel is handled: the kind of line it added is inferred by comparing the module's
     * current line counts with the stored ones, e.g. 5 TDM lines against a stored list of 4
     * selects the TDM branch.
     */
    protected List addModel(Observable newModel) {
        // portModel was added to port container portCont
        AsapModuleModel uiModel = (AsapModuleModel) getUiModel();
        ArrayList updates=new ArrayList();
        if (newModel instanceof PpmModel) { 
            // this is a ppm model  being added
            IPortContainer portContainer = (IPortContainer) newModel;
            TdmLineModel[] ocnLines = uiModel.getTdmLines();
            final int ocnLinesCount = ocnLines.length;
            
            AsapEtherLineModel[] ethLineModels = uiModel.getEtherLineModels();
            AsapPosLineModel[] posLineModels = uiModel.getPosLineModels();
        
            final int ethLineModelsCount = ethLineModels.length;
            // TDM growth is checked first, so if both counts changed only the TDM branch runs.
            if (ocnLinesCount != ocnLinesList.size()) {
                // store new ocnLines array
                
                /*******************************************************/
                /******* Updates interfaceContainers **********/
                for (PortModel containedPort : (List<PortModel>) portContainer.getContainedPorts()) {
                    addContainerMap(containedPort.getInterfaceModel(), portContainer);
                }
                /*******************************************************/
                ocnLinesList = new ArrayList(Arrays.asList(ocnLines));
                getOM().addObservable(ocnLines);
                updates.add(new OcnLineUpdate(ocnLines, portContainer));
                db.fine("Added TDM line model...");
            } else if (ethLineModelsCount != etherLinesMap.size()) {
                // Ethernet lines are taken up only when their count equals the POS line count;
                // otherwise no update is built and the base class handles the model.
                if (ethLineModelsCount == posLineModels.length) {
                    /*******************************************************/
                    /******* Updates interfaceContainers **********/
                    for (PortModel containedPort : (List<PortModel>) portContainer.getContainedPorts()) {
                        AsapEtherLineModel intModel = 
                                (AsapEtherLineModel) containedPort.getInterfaceModel();
                        // Each new Ethernet line is keyed by its index in the sorted map with its
                        // own POS line as the value.
                        etherLinesMap.put(intModel,intModel.getPosLineModel());
                        addContainerMap(intModel, portContainer);
                    }
                    /*******************************************************/
                    getOM().addObservable(ethLineModels);
                    updates.add(new EtherLineUpdate(ethLineModels, 
                                getPosLinesArray(), portContainer));
                    db.fine("Added Ethernet/POS line models...");
                }
            }
        }
        
        // The base class is consulted only when neither branch produced an update.
        return (updates.size() > 0) ? updates : super.addModel(newModel);
    }
    
    
    protected List removeModel(Observable deletedModel) {
        ArrayList updates = new ArrayList();
        // The container is looked up before removeContainerMap runs, since that call drops the
        // entry; it is null for a model not in the map.
        IPortContainer container = (IPortContainer) _interfaceContainers
                .get(deletedModel);
        if (deletedModel instanceof IInterfaceModel) {
            removeContainerMap((IInterfaceModel) deletedModel);
        }
        
        getOM().removeObservable(deletedModel);
        // List removal matches by equals; a TDM line yields an update carrying the remaining TDM
        // lines and the container found above.
        if (ocnLinesList.remove(deletedModel)) // if deletedModel was an ocnLine..
        {
            // now update views.
            updates.add(
                new OcnLineUpdate(getOcnLinesArray(), container));
        } else if (deletedModel instanceof AsapEtherLineModel) {
            // Removal goes through the comparator, so any key with the same index is removed.
            etherLinesMap.remove(deletedModel);
            updates.add(new EtherLineUpdate(getEtherLinesArray(),
                    getPosLinesArray(), container));
        }
        
        return (updates.size() > 0) ? updates : super.removeModel(deletedModel);        
    }
    
    
    /**
     * CLass which knows how to sort AsapEtherLineModel by their Indexes
     */
    class EtherLineModelComparator implements Comparator {
        /**
         * Orders lines by ascending index; a result of 0 for equal indexes makes the map treat
         * them as the same key.
         */
        public int compare(Object o1, Object o2) {
            return (((AsapEtherLineModel) o1).getIndex()
            - ((AsapEtherLineModel) o2).getIndex());
        }
    }
    
    
    /**
     * Each call builds a new pane from fresh array snapshots, so later changes reach a pane only
     * through the returned updates.
     */
    public Pane getPerformanceTab() {
        return (new AsapPmPane("Performance", this, getOcnLinesArray(),
                getEtherLinesArray(), getPosLinesArray()));
    }

    public Pane getProvTab() {
        return (new AsapProvPane("Optical", this, getOcnLinesArray(), 
                 getEtherLinesArray(), getPosLinesArray()));
    }
    
    public Pane getMaintenanceTab() {
        return new AsapMaintenancePane("Maintenance",this,getOcnLinesArray(),
                                        getEtherLinesArray(), getPosLinesArray());
    }
    
    public void destroy() {
       // Both collections are emptied before the base class is torn down.
       ocnLinesList.clear();
       etherLinesMap.clear();
       super.destroy(); 
    }
   
}
