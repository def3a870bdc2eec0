package sellatix.cms.ui.mrc;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.MrcModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.sonet.TdmPmPane;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * Tabbed view for an MRC card that maps each TDM line to the PPM holding its port, so PPM changes
 * can be sent as OcnLineUpdate.
 */
public class MrcCardTabbedView extends PluggableCardTabbedView {

	protected MrcModuleModel moduleModel;
	protected TdmLineModel lineModels[];

	public MrcCardTabbedView(MrcModuleModel moduleModel, IEventPanelController lc, IUiToolkit uiT) {
		super(moduleModel, lc, uiT);
	}

	protected void init() {
		moduleModel = (MrcModuleModel) getUiModel();
		lineModels = moduleModel.getTdmLineModels();
		getOM().addObservable(lineModels);
		// These fields have to be filled before super.init(), since the tabs built there use
		// lineModels.
		_interfaceContainers = Collections.synchronizedMap(new HashMap<TdmLineModel, PpmModel>(moduleModel.getPpmSlots().length));
		for (TdmLineModel model : Arrays.asList(lineModels)) {
			
			try {
				// A line whose port cannot be resolved gets no map entry, and init carries on.
				PpmModel portModel = (PpmModel) (model.getPortModel().getParent());
				_interfaceContainers.put(model, portModel);
			} catch (AbstractCmsNoSuchEntityException nse) {
				db.println("MrcCardTabbedView.init(): Can't find corresponding PortModel from the TdmLineModel:"+model);
			}
		}
		super.init();
	}

	/*
	 * superclass adds the slot models. We need more then that - whenever there is a
	 * new ppm in place, it's OCN children have to be send as well
	 */
	@SuppressWarnings("unchecked")
	protected List addModel(Observable model) {
		List updates = new ArrayList();
		if (model instanceof PpmModel) {
			PpmModel ppmModel = (PpmModel) model;

			for (PortModel portModel : (List<PortModel>) ppmModel.getContainedPorts()) {
				TdmLineModel lineModel = (TdmLineModel) portModel.getInterfaceModel();
				_interfaceContainers.put(lineModel, ppmModel);
			}
			// The line array is fetched again because a new PPM adds lines; the new array is then
			// registered with the observer manager.
			lineModels = moduleModel.getTdmLineModels();
			getOM().addObservable(lineModels);
			updates.add(new OcnLineUpdate(lineModels,ppmModel));
		} else
			updates = super.addModel(model);
		return updates;
	}

	/*
	 * superclass removes the slot models. We need more then that - whenever there
	 * is a ppm removed, it's OCN children have to be removed as well
	 */
	@SuppressWarnings("unchecked")
	protected List removeModel(Observable model) {
		List updates = new ArrayList();
		if (model instanceof TdmLineModel) {
			// If the line was never mapped, ppmModel is null and the update carries a null PPM.
			PpmModel ppmModel = (PpmModel) _interfaceContainers.remove(model);
			lineModels = moduleModel.getTdmLineModels();
			getOM().removeObservable(model);
			updates.add(new OcnLineUpdate(lineModels,ppmModel));
		} else
			updates = super.removeModel(model);
		return updates;
	}

	// overriding [with some exceptions] all the base class method
	public Pane getProvTab() {
		return new MrcProvPane("Provisioning", this, lineModels);
	}

	public Pane getMaintenanceTab() {
		return new MrcMaintenancePane("Maintenance", this, lineModels);
	}

	@Override
	public Pane getPerformanceTab() {
		return new TdmPmPane("Performance", this, lineModels);
	}

}
