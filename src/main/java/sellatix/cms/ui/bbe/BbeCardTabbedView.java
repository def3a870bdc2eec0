/*
 * Builds the tab set for a broadband card. init copies the module's DS3, DS3XM and EC1 line arrays
 * into lists, registers them with getOM(), and maps each line to its container before setting
 * getOM() active and passing. addModel and removeModel keep those lists in step as the BBE slot
 * gains lines or a line goes away, and return Ds3LineUpdate or Ec1LineUpdate objects that carry
 * the new array and the port container. getProvTab passes the current arrays to a BbeProvPane, and
 * the maintenance and performance tabs are placeholders.
 */
package sellatix.cms.ui.bbe;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class BbeCardTabbedView extends PluggableCardTabbedView implements ITabName {

	/**
	 * Copy of the module's DS3 lines. addModel compares its size with a fresh model read to detect
	 * additions, and removeModel drops entries from it.
	 */
	private ArrayList _ds3LinesList;
	private ArrayList _ds3xmLinesList;
	private ArrayList _ec1LinesList;
	/**
	 * BBE slot registered with getOM() in init, or null when the module has no slot.
	 */
	private BbeSlot _bbeSlot;

	public BbeCardTabbedView(ModuleModel model, IEventPanelController controller, IUiToolkit autologinFactory) {
		super(model, controller, autologinFactory);
	}

	protected void init() {
		BbeModuleModel model = (BbeModuleModel) getUiModel();

		Ds123LineModel[] ds3Lines = model.getDs3Lines();
		_ds3LinesList= new ArrayList(Arrays.asList(ds3Lines));
		getOM().addObservable(ds3Lines);
		int numDs3Lines = ds3Lines.length;

		Ds123LineModel[] ds3xmLines = model.getDs3xmLines();
		_ds3xmLinesList= new ArrayList(Arrays.asList(ds3xmLines));
		getOM().addObservable(ds3xmLines);
		int numDs3xmLines = ds3xmLines.length;

		TdmLineModel[] ec1Lines = model.getEc1Lines();
		_ec1LinesList=new ArrayList(Arrays.asList(ec1Lines));
		getOM().addObservable(ec1Lines);
		int numEc1Lines = ec1Lines.length;

		// The initial capacity is the total line count, so 4 DS3, 2 DS3XM and 3 EC1 lines give 9.
		_interfaceContainers = Collections.synchronizedMap(new HashMap(numEc1Lines + numDs3Lines + numDs3xmLines));
		for (int i = 0; i < numDs3Lines; i++)
			addContainerMap(ds3Lines[i]);
		for (int i = 0; i < numDs3xmLines; i++)
			addContainerMap(ds3xmLines[i]);
		for (int i = 0; i < numEc1Lines; i++)
			addContainerMap(ec1Lines[i]);

		// A module without a BBE slot raises the exception, and setup still finishes with _bbeSlot
		// left null.
		try{
			_bbeSlot = model.getBbeSlot();
			getOM().addObservable(_bbeSlot);
		}catch(AbstractCmsNoSuchEntityException e){
			_bbeSlot=null;
		}
		// Activation comes last, after every line and the slot are registered.
		getOM().setActive(true);
		getOM().setPassing(true);
	}

	/**
	 * Typed copies of the lists, so panes receive Ds123LineModel[] or TdmLineModel[] rather than
	 * Object[].
	 */
	private Ds123LineModel[] getDs3LinesArray(){
		return (Ds123LineModel[])_ds3LinesList.toArray(new Ds123LineModel[_ds3LinesList.size()]);
	}
	private Ds123LineModel[] getDs3xmLinesArray(){
		return (Ds123LineModel[])_ds3xmLinesList.toArray(new Ds123LineModel[_ds3xmLinesList.size()]);
	}

	private TdmLineModel[] getEc1LinesArray(){
		return (TdmLineModel[])_ec1LinesList.toArray(new TdmLineModel[_ec1LinesList.size()]);
	}

	/**
	 * Learns new ds3, ec1 or ds3xm lines when the BBE slot reports an
	 * addition. At most one kind of line is refreshed per update, and the
	 * contained ports of the slot are mapped to it.
	 */
	protected List addModel(Observable from) {
		BbeModuleModel model = (BbeModuleModel) getUiModel();
		ArrayList updateList=new ArrayList();
		if(from instanceof BbeSlot){
			IPortContainer bbeSlot=(IPortContainer)from;
			Ds123LineModel[] ds3Lines=model.getDs3Lines();
			TdmLineModel[] ec1Lines=model.getEc1Lines();
			Ds123LineModel[] ds3xmLines=model.getDs3xmLines();
			// Only the first kind whose model array is longer than its list is handled. For
			// example, 4 DS3 lines against a 3-entry list take this branch even if the EC1 lines
			// also grew.
			if(ds3Lines.length > _ds3LinesList.size()){
				_ds3LinesList= new ArrayList(Arrays.asList(ds3Lines));
				getOM().addObservable(ds3Lines);
				updateList.add(new Ds3LineUpdate(ds3Lines, bbeSlot));
				// Every contained port's interface is then mapped to the slot.
				List containedPorts=bbeSlot.getContainedPorts();
				for(Iterator i=containedPorts.iterator();i.hasNext();){
					PortModel portModel=(PortModel)i.next();
					addContainerMap(portModel.getInterfaceModel(),bbeSlot);
				}
			}else if(ec1Lines.length > _ec1LinesList.size()){
				_ec1LinesList=new ArrayList(Arrays.asList(ec1Lines));
				getOM().addObservable(ec1Lines);
				updateList.add(new Ec1LineUpdate(ec1Lines, bbeSlot));
				List containedPorts=bbeSlot.getContainedPorts();
				for(Iterator i=containedPorts.iterator();i.hasNext();){
					PortModel portModel=(PortModel)i.next();
					addContainerMap(portModel.getInterfaceModel(),bbeSlot);
				}
			}else if(ds3xmLines.length > _ds3xmLinesList.size()){
				_ds3xmLinesList=new ArrayList(Arrays.asList(ds3xmLines));
				getOM().addObservable(ds3xmLines);
				updateList.add(new Ec1LineUpdate(ds3xmLines, bbeSlot));	
				List containedPorts=bbeSlot.getContainedPorts();
				for(Iterator i=containedPorts.iterator();i.hasNext();){
					PortModel portModel=(PortModel)i.next();
					addContainerMap(portModel.getInterfaceModel(),bbeSlot);
				}
			}
		}
		return updateList;
	}

	protected List removeModel(Observable from) {
		ArrayList updateList=new ArrayList();
		// Read first so the updates below can carry the container that the removed model belonged
		// to.
		IPortContainer orphan = (IPortContainer) _interfaceContainers.get(from);
		if(from instanceof IInterfaceModel){
			removeContainerMap((IInterfaceModel)from);
		}
		getOM().removeObservable(from);
		// A Ds123LineModel removal is matched against the DS3 list, then the DS3XM list. A DS3XM
		// removal sends no update: receivers read an Ec1LineUpdate as TdmLineModel[].
		if(from instanceof Ds123LineModel){
			if(_ds3LinesList.remove(from)){
				updateList.add(new Ds3LineUpdate(getDs3LinesArray(), orphan));
			}else{
				_ds3xmLinesList.remove(from);
			}
		}else if(from instanceof TdmLineModel){
			// A TdmLineModel that is not in the EC1 list yields an empty update list.
			if(_ec1LinesList.remove(from)){
				updateList.add(new Ec1LineUpdate(getEc1LinesArray(), orphan));
			}
		}
		return updateList;
	}

	public Pane getMaintenanceTab() {
		return new UnimplementedPane("Maintenance", this);
	}

	public Pane getProvTab() {
		return new BbeProvPane("Provisioning", this, getDs3LinesArray(), getDs3xmLinesArray(), getEc1LinesArray());
	}

	public Pane getPerformanceTab() {
		return new UnimplementedPane("Performance", this);
	}

	/**
	 * Empties the line lists before the superclass teardown. A later getProvTab call would pass
	 * empty arrays.
	 */
	public void destroy(){
		_ds3LinesList.clear();
		_ds3xmLinesList.clear();
		_ec1LinesList.clear();		
		super.destroy();
	}
}
