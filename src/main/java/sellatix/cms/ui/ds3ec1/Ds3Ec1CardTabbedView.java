/*
 * Builds the tabbed view for a DS3/EC1 card and keeps its lists of DS3 and EC1 lines in step with
 * the module model. init() copies both line arrays into lists and registers the lines and the BBE
 * slot with the observer manager from getOM(). It also maps each line to the container that holds
 * its port. addModel and removeModel update the lists and that map as lines appear or disappear,
 * and return a Ds3LineUpdate or Ec1LineUpdate carrying the new line array, or fall back to the
 * base class when neither case applies. The Maintenance, Provisioning and Performance tabs each
 * receive fresh array copies of the current lists.
 */
package sellatix.cms.ui.ds3ec1;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3Ec1ModuleModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ComboCardMaintPane;
import sellatix.cms.ui.ComboCardPmPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public class Ds3Ec1CardTabbedView extends PluggableCardTabbedView implements ITabName {
    /**
     * Mutable copy of the model's DS3 lines; it is null until init() runs and is emptied by
     * destroy().
     */
    private ArrayList _ds3LinesList;
    private ArrayList _ec1LinesList;
    private IPortContainer _bbeSlot;

    public Ds3Ec1CardTabbedView(ModuleModel model, IEventPanelController pc, IUiToolkit toolkit) {
        super(model, pc, toolkit);
    }

    protected void init() {
        Ds3Ec1ModuleModel uiModel = (Ds3Ec1ModuleModel) getUiModel();
        Ds123LineModel[] ds3s = uiModel.getDs3Lines();
        _ds3LinesList = new ArrayList(Arrays.asList(ds3s));
        getOM().addObservable(ds3s);
        int numDs3s = ds3s.length;

        TdmLineModel[] ec1s = uiModel.getEc1Lines();
        _ec1LinesList = new ArrayList(Arrays.asList(ec1s));
        getOM().addObservable(ec1s);
        int numEc1s = ec1s.length;

        // Maps every line to the port container that holds it, so removeModel can still report the
        // container after the line is gone; a line whose port entity no longer exists is logged
        // and left out of the map.
        _interfaceContainers = Collections.synchronizedMap(new HashMap(numEc1s+numDs3s));
        for (int i = 0; i < numDs3s; i++) {
            try {
                _interfaceContainers.put(ds3s[i], ds3s[i].getPortModel().getParent());
            } catch (AbstractCmsNoSuchEntityException ce) {
                db.println("Caught NoSuchEntity in init!");
                if (db.on()) {SDebug.printStackTrace(ce);}
            }
        }


        for (int i = 0; i < numEc1s; i++) {
            try {
                _interfaceContainers.put(ec1s[i], ec1s[i].getPortModel().getParent());
            } catch (AbstractCmsNoSuchEntityException ce) {
                db.println("Caught NoSuchEntity in init!");
                if (db.on()) {SDebug.printStackTrace(ce);}
            }
        }

        _bbeSlot = uiModel.getBbeSlot();
        getOM().addObservable((Observable) _bbeSlot);

        // Runs only after the lists, the container map and the observers are set up.
        super.init();
    }

    // NOTE: you must call init() first or the lines will be null
    private Ds123LineModel[] getDs3LinesArray() {
        // Copies the list into a new typed array, so callers get a snapshot that later list
        // changes do not affect.
        return (Ds123LineModel[]) _ds3LinesList.toArray(new Ds123LineModel[_ds3LinesList.size()]);
    }

    // NOTE: you must call init() first or the lines will be null
    private TdmLineModel[] getEc1LinesArray() {
        return (TdmLineModel[]) _ec1LinesList.toArray(new TdmLineModel[_ec1LinesList.size()]);
    }

    protected List addModel(Observable m) {
        Ds3Ec1ModuleModel uiModel = (Ds3Ec1ModuleModel) getUiModel();
        List retList = new ArrayList();
        if (m instanceof IPortContainer) {
            Ds123LineModel[] ds3s = uiModel.getDs3Lines();
            TdmLineModel[] ec1s = uiModel.getEc1Lines();

            // Only one kind of line is handled per call, and DS3 is checked first. If the model
            // now reports more DS3s than the list holds (say 3 against 2), the whole list is
            // replaced and all 3 lines are registered and mapped to m. EC1 growth is checked only
            // when the DS3 count did not grow.
            if(ds3s.length > _ds3LinesList.size()) {
                _ds3LinesList = new ArrayList(Arrays.asList(ds3s));
                getOM().addObservable(ds3s);
                retList.add(new Ds3LineUpdate(ds3s, (IPortContainer)m));
                for(int i =0; i < ds3s.length; i++)
                    _interfaceContainers.put(ds3s[i], m);
            } else if(ec1s.length > _ec1LinesList.size()) {
                _ec1LinesList = new ArrayList(Arrays.asList(ec1s));
                getOM().addObservable(ec1s);
                retList.add(new Ec1LineUpdate(ec1s, (IPortContainer)m));
                for(int i =0; i < ec1s.length; i++)
                    _interfaceContainers.put(ec1s[i], m);
            }
        }

        return (retList.size() > 0) ? retList : super.addModel(m);
    }

    protected List removeModel(Observable m) {
        List retList = new ArrayList();

        // The container is read before the mapping is dropped; it is null when m was never mapped.
        IPortContainer portCont = (IPortContainer) _interfaceContainers.get(m);
        _interfaceContainers.remove(m);

        getOM().removeObservable(m);

        // remove() returns false when m is not in the list, so an unknown line falls through to
        // the base class.
        if (m instanceof Ds123LineModel && _ds3LinesList.remove(m)) {
            retList.add(new Ds3LineUpdate(getDs3LinesArray(), portCont));
        } else if (m instanceof TdmLineModel && _ec1LinesList.remove(m)) {
            retList.add(new Ec1LineUpdate(getEc1LinesArray(), portCont));
        }

        return (retList.size() > 0) ? retList : super.removeModel(m);
    }

    public Pane getMaintenanceTab() {
        return new ComboCardMaintPane("Maintenance", this, getDs3LinesArray(), getEc1LinesArray());
    }

    public Pane getProvTab() {
        // NOTE: you must call init() first or the lines will be null
        return new Ds3Ec1ProvPane("Provisioning", this, getDs3LinesArray(),
            getEc1LinesArray());
    }

    public Pane getPerformanceTab() {
        return new ComboCardPmPane("Performance", this, getDs3LinesArray(),
             getEc1LinesArray());
    }

    public void destroy() {
        // After clearing, the array getters return empty arrays rather than failing.
        _ds3LinesList.clear();
        _ec1LinesList.clear();
        super.destroy();
    }
}
