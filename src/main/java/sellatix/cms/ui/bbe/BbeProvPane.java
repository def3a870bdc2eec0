/*
 * Provisioning pane for a broadband card that lays out sub-tabs from the line arrays its
 * constructor receives. createSubTabs reads the node's framing type to name the DS3/E3 tab and to
 * decide whether an EC1 tab is added. It then builds the broadband-port, line and alarm-profile
 * tabs. refreshMyLines replaces the stored arrays with those carried by Ds3LineUpdate or
 * Ec1LineUpdate notifications.
 */
package sellatix.cms.ui.bbe;

import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.Model;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MutablePortsProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.ds3e.Ds3eProvPane;
import sellatix.cms.ui.ec1.Ec1ProvPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class BbeProvPane extends AbstractSubTabbedPane implements ITabName {

	/**
	 * Public and not final. createSubTabs overwrites it with "DS3" or "E3", and it keeps "DS3/E3"
	 * if the framing type cannot be read.
	 */
	public String DS3_E3_TAB_NAME = "DS3/E3";
	
	protected Ds123LineModel[] ds3Lines;

	protected Ds123LineModel[] ds3xmLines;

	protected TdmLineModel[] ec1Lines;

	public BbeProvPane(String name, TabbedView utv, Ds123LineModel[] ds3Lines,
			Ds123LineModel[] ds3xmLines, TdmLineModel[] ec1Lines) {
		super(name,utv);
		this.ds3Lines=ds3Lines;
		this.ds3xmLines=ds3xmLines;
		this.ec1Lines=ec1Lines;
		registerWithModel();
	}

	protected void createSubTabs() {
		if(dbg.on())dbg.info("Creating SubTabs");
		BbeModuleModel model=(BbeModuleModel)getUiModel();
		// Defaults to SONET, so a failed framing lookup still produces an EC1 tab.
		boolean isSonet=true;
		try{
			isSonet = Model.getFramingType(model.getNodeModel()).isSonet();
			if(isSonet)
				DS3_E3_TAB_NAME="DS3";
			else
				DS3_E3_TAB_NAME="E3";
		}catch(AnnotatedException e){
			dbg.println("Could not determine framingType for BbeProvPane!");
			if(dbg.on())dbg.printStackTrace(e);
		}
		subTabs.addTab("Broadband Ports", getBbeTab(model));
		subTabs.addTab(DS3_E3_TAB_NAME, getDs3Tab(ds3Lines));	
		subTabs.addTab("DS3XM", getDs3xmTab(ds3xmLines));
		// Under non-SONET framing the EC1 tab is left out entirely, so the tab count drops by one.
		if(isSonet)
			subTabs.addTab("EC1", getEc1Tab(model,ec1Lines));
		
		subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(
			subTabs, 
			false
		));
	}
	private Pane getBbeTab(BbeModuleModel bbeCard){
		// Stays null when the module has no slot, and getBbeTab then returns a placeholder pane
		// instead of the port pane.
		IPortContainer bbePorts[]=null;
		IPortContainer bbeSlot=null;
		try{
			bbeSlot=bbeCard.getBbeSlot();
			bbePorts=new IPortContainer[]{bbeSlot};
		}catch(CmsNoSuchEntityException e){
			// A missing slot leaves bbeSlot null, so a placeholder pane is returned below.
			bbePorts=new IPortContainer[0];
			if(dbg.on()) dbg.println("Failed to retrieve BbeSlot");
		}
		if(bbeSlot==null)
			return new UnimplementedPane("Broadband Ports", subTabs);
		// The port pane gets a one-element array holding the slot, and uses the slot's equipment
		// type.
		return new ProtCardDualPane(subTabs, bbeCard, new MutablePortsProvPane("Broadband Ports",subTabs,
				bbePorts,bbeSlot.getEqType(),false,CSHelpConst.BbePortProvPane,dbg));
	}
	private Pane getEc1Tab(BbeModuleModel bbeCard, TdmLineModel models[]) {
		return new Ec1ProvPane("EC1", subTabs, models, false, true);
	}

	/**
	 * Titled with DS3_E3_TAB_NAME, so it shows the framing-based name only when it is built after
	 * createSubTabs sets that field.
	 */
	private Pane getDs3Tab(Ds123LineModel models[]) {
		return new Ds3eProvPane(DS3_E3_TAB_NAME, subTabs, models, false);
	}

	private Pane getDs3xmTab(Ds123LineModel models[]) {
		// DS3XM provisioning is shown as an unimplemented pane
		return new UnimplementedPane("DS3XM", subTabs);
	}

	/**
	 * A notification only replaces the matching stored array, and any other notification is just
	 * logged.
	 */
	protected void refreshMyLines(Object notify){
		if(notify instanceof Ds3LineUpdate){
			if(dbg.on())dbg.info("Received Ds3LineUpdate..");
			ds3Lines=(Ds123LineModel[])((Ds3LineUpdate)notify).getModels();
			return;
		}if(notify instanceof Ec1LineUpdate){
			if(dbg.on())dbg.info("Received Ec1LineUpdate..."); 
			ec1Lines=(TdmLineModel[])((Ec1LineUpdate)notify).getModels();
			return;
		}else{
			if(dbg.on())dbg.println("refreshMyLines received "+notify);
		}
	}

	private static final SDebug dbg = new SDebug("BbeProvPane");
}
