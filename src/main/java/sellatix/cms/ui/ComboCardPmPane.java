/*
 * Builds a sub-tabbed performance-monitoring pane for a multi-interface card, with one sub-tab per
 * line type whose array was given. Every constructor routes through the six-argument one, so myIfs
 * holds exactly the bits of the non-null arrays and is complete before registerWithModel runs.
 * createSubTabs reads those bits in DS1, DS3 or E3, EC1, optical order and wraps each electrical
 * pane in ProtCardDualPane. refreshMyLines replaces the stored arrays as line updates arrive.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ds1.Ds1PmPane;
import sellatix.cms.ui.ds1e1.Ds1E1PmPane;
import sellatix.cms.ui.ds3e.Ds3ePerformancePane;
import sellatix.cms.ui.ec1.Ec1PmPane;
import sellatix.cms.ui.sonet.TdmPmPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class ComboCardPmPane extends AbstractSubTabbedPane implements ITabName {

    protected Ds123LineModel[] ds3Lines;
    protected TdmLineModel[] ec1Lines;
    protected TdmLineModel[] ocnLines;
    protected Ds123LineModel[] ds1Lines;
    protected static final int HAS_DS1 = 1;
    protected static final int HAS_DS3 = 2;
    protected static final int HAS_EC1 = 3;
    protected static final int HAS_OCN = 4;
    /**
     * Starts at 0 and gains bits only in the six-argument constructor; bit positions follow the
     * HAS_ constants, so DS1 alone gives 2 and OCN alone gives 16.
     */
    protected int myIfs;

    public ComboCardPmPane(String name, CardTabbedView parent, TdmLineModel[] ocnLines) {
	this(name, parent, null, null, null, ocnLines);
    }

    public ComboCardPmPane(String name, CardTabbedView parent, Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines,
	    TdmLineModel[] ec1Lines) {
	this(name, parent, ds1Lines, ds3Lines, ec1Lines, null);

    }

    public ComboCardPmPane(String name, CardTabbedView parent, Ds123LineModel[] ds3Lines, TdmLineModel[] ec1Lines) {
	this(name, parent, null, ds3Lines, ec1Lines, null);

    }

    public ComboCardPmPane(String name, CardTabbedView parent, Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines,
	    TdmLineModel[] ec1Lines, TdmLineModel[] ocnLines) {
	super(name, parent);
	this.ds1Lines = ds1Lines;
	this.ds3Lines = ds3Lines;
	this.ec1Lines = ec1Lines;
	this.ocnLines = ocnLines;
	// Each non-null array ORs in its mask; DS1 and EC1 arrays alone give 2 | 8 = 10, and all four
	// give 30.
	if (ds1Lines != null)  {
		myIfs |= (1 << HAS_DS1);
	}
	if (ds3Lines != null)  {
		myIfs |= (1 << HAS_DS3);
	}
	if (ec1Lines != null)  {
		myIfs |= (1 << HAS_EC1);
	}
	if (ocnLines != null)  {
		myIfs |= (1 << HAS_OCN);
	}
	registerWithModel();
    }

    protected void createSubTabs() {
	if (dbg.on())  {
		dbg.info("Creating SubTabs");
	}
	ModuleModel uiModel = (ModuleModel)getUiModel();
	if (hasDS1()) {
		subTabs.addTab("DS1", getDs1Tab(subTabs, uiModel, ds1Lines));
	}
	if (hasDS3()) {
		// This stays as the tab text only if the framing-type lookup throws; SONET framing shows
		// DS3 and other framing shows E3.
		String tabName = "DS3/E3";
		try {
			if (Model.getFramingType(uiModel.getNodeModelDelegate()).isSonet()) {
				tabName = "DS3";
			} else {
				tabName = "E3";
			}
		} catch (AnnotatedException e)  {
			dbg.println("Could not determine terminology for ComboCardPmPane!");
			if (dbg.on())  {
				dbg.printStackTrace(e);
			}
		}
		subTabs.addTab(tabName, getDs3Tab(subTabs, uiModel, ds3Lines));
	}
	if (hasEC1()) {
		subTabs.addTab("EC1", getEc1Tab(subTabs, uiModel, ec1Lines));
	}
	if (hasOCN()) {
		subTabs.addTab("Optical", getOpticalTab(subTabs, uiModel, ocnLines));
	}
    }

    /**
     * The two listed equipment types get a Ds1E1PmPane and any other type gets a Ds1PmPane; either
     * result is wrapped in a ProtCardDualPane built with the same parent view and module model.
     */
    private Pane getDs1Tab(TabbedView parentView, ModuleModel uiModel, Ds123LineModel[] lmArray) {
		AbstractPane tab = null;
		switch (uiModel.getEqType())  {
			case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
			case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
				tab = new Ds1E1PmPane("DS1", parentView, lmArray);
				break;
			default:
				tab = new Ds1PmPane("DS1", parentView, lmArray);
		}
	return new ProtCardDualPane(parentView, uiModel, tab);
    }

    private Pane getDs3Tab(TabbedView parentView, ModuleModel uiModel, Ds123LineModel[] lmArray) {
		// The inner pane is always named DS3, even when createSubTabs labels the tab E3.
		return (new ProtCardDualPane(parentView, uiModel, new Ds3ePerformancePane("DS3", parentView, lmArray)));
    }

    private Pane getEc1Tab(TabbedView parentView, ModuleModel uiModel, TdmLineModel[] lmArray) {
	return (new ProtCardDualPane(parentView, uiModel, new Ec1PmPane("EC1", parentView, lmArray)));
    }

    private Pane getOpticalTab(TabbedView parentView, ModuleModel uiModel, TdmLineModel[] lmArray) {
	// Unlike the electrical tabs, the optical pane is returned without a ProtCardDualPane wrapper,
	// and uiModel is not used.
	return (new TdmPmPane("Optical", parentView, lmArray));
    }

    /**
     * Only the stored array for the update's type is replaced; myIfs is untouched, so an update
     * neither adds nor removes a sub-tab, and an unrecognised update is just logged when debugging
     * is on.
     */
    protected void refreshMyLines(Object update) {
	if (update instanceof Ds3LineUpdate) {
		if (dbg.on())  {
			dbg.info("Received Ds3LineUpdate..");
		}
		ds3Lines = (Ds123LineModel[]) ((Ds3LineUpdate) update).getModels();
	} else if (update instanceof Ec1LineUpdate) {
		if (dbg.on())  {
			dbg.info("Received Ec1LineUpdate...");
		}
		ec1Lines = (TdmLineModel[]) ((Ec1LineUpdate) update).getModels();
	} else if (update instanceof OcnLineUpdate) {
		if (dbg.on())  {
			dbg.info("Received OcnLineUpdate...");
		}
		ocnLines = (TdmLineModel[]) ((OcnLineUpdate) update).getModels();
	} else {
		if (dbg.on())  {
			dbg.println("refreshMyLines received " + update);
		}
	}
    }

    /**
     * True when bit ifIndex is set; with myIfs 10, HAS_EC1 tests 10 & 8 and is true, while HAS_DS3
     * tests 10 & 4 and is false.
     */
    private boolean hasIf(int ifIndex) {
	return ((myIfs & (1 << ifIndex)) != 0) ? true : false;
    }

    protected boolean hasDS1() {
	return hasIf(HAS_DS1);
    }

    protected boolean hasDS3() {
	return hasIf(HAS_DS3);
    }

    protected boolean hasEC1() {
	return hasIf(HAS_EC1);
    }

    protected boolean hasOCN() {
	return hasIf(HAS_OCN);
    }
    
    private static final SDebug dbg = new SDebug("ComboCardPmPane");
   
}
