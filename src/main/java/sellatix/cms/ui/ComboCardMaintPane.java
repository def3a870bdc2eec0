/*
 * Builds a sub-tabbed maintenance pane for a card that carries several line types, adding one
 * sub-tab per interface type present: DS1, DS3 or E3, EC1 and optical, in that order. Each
 * constructor stores the line-model arrays and records the present types as bits in myIfs, which
 * createSubTabs reads through hasDS1 to hasOCN. Each tab's content comes from a static factory on
 * the matching per-type card view, and refreshMyLines swaps in new line arrays as line updates
 * arrive.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ds1.Ds1CardTabbedView;
import sellatix.cms.ui.ds3e.Ds3eCardTabbedView;
import sellatix.cms.ui.ec1.Ec1CardTabbedView;
import sellatix.cms.ui.sonet.TdmCardTabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

/**
 * ComboCardMaintPane composes multiple maintenance panes for a card into
 * subtabs within the pane.
 * <p>
 * Particularly used for CombCards, this composes the maintenance 
 * views out of the each
 * of the single pane tables for DS1, DS3E, EC1, and OC. 
 *
 */
public class ComboCardMaintPane extends AbstractSubTabbedPane implements ITabName {

    protected Ds123LineModel[] ds3Lines;
    protected TdmLineModel[] ec1Lines;
    protected TdmLineModel[] ocnLines;
    protected Ds123LineModel[] ds1Lines;
    /**
     * These are bit positions in myIfs, not masks: a type's mask is 1 shifted left by its value,
     * so DS1 is 2, DS3 4, EC1 8 and OCN 16, and bit 0 is never used.
     */
    protected static final int HAS_DS1 = 1;
    protected static final int HAS_DS3 = 2;
    protected static final int HAS_EC1 = 3;
    protected static final int HAS_OCN = 4;
    /**
     * Set of sub-tabs to build, one bit per interface type; the six-argument constructor sets a bit
     * for each non-null line array, and the other constructors then replace that value.
     */
    protected int myIfs;

    public ComboCardMaintPane(String name, CardTabbedView parent, TdmLineModel[] ocnLines) {
	this(name, parent, null, null, null, ocnLines);
	// Assigned after this(...) returns, so registerWithModel() in the delegated constructor runs
	// before this value is set.
	myIfs = 1 << HAS_OCN;
    }

    public ComboCardMaintPane(String name, CardTabbedView parent, Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines,
	    TdmLineModel[] ec1Lines) {
	this(name, parent, ds1Lines, ds3Lines, ec1Lines, null);
	// All three bits are set whichever of the arrays are null, so a sub-tab is built even for a
	// null array; DS1, DS3 and EC1 together give 2 | 4 | 8 = 14.
	myIfs = (1 << HAS_DS1) | (1 << HAS_DS3) | (1 << HAS_EC1);
    }

    public ComboCardMaintPane(String name, CardTabbedView parent, Ds123LineModel[] ds3Lines, TdmLineModel[] ec1Lines) {
	this(name, parent, null, ds3Lines, ec1Lines, null);
	myIfs = (1 << HAS_DS3) | (1 << HAS_EC1);
    }

    public ComboCardMaintPane(String name, CardTabbedView parent, Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines,
	    TdmLineModel[] ec1Lines, TdmLineModel[] ocnLines) {
	super(name, parent);
	this.ds1Lines = ds1Lines;
	this.ds3Lines = ds3Lines;
	this.ec1Lines = ec1Lines;
	this.ocnLines = ocnLines;
	// Each non-null array contributes its mask; for example, DS3 and EC1 arrays with the rest null
	// give 4 | 8 = 12.
	myIfs = (ds1Lines != null ? 1 << HAS_DS1 : 0) | (ds3Lines != null ? 1 << HAS_DS3 : 0)
		| (ec1Lines != null ? 1 << HAS_EC1 : 0) | (ocnLines != null ? 1 << HAS_OCN : 0);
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
		// The combined label remains only when reading the node's framing type throws; SONET
		// framing gives DS3 and any other framing gives E3.
		String tabName = "DS3/E3";
		try {
			if (Model.getFramingType(uiModel.getNodeModelDelegate()).isSonet()) {
				tabName = "DS3";
			} else {
				tabName = "E3";
			}
		} catch (AnnotatedException e)  {
			dbg.println("Could not determine terminology for ComboCardMaintPane!");
			if (dbg.on())  {
				dbg.printStackTrace(e);
			}
		}
		// Whatever the label, the tab holds the same DS3/E3 maintenance pane; only the tab text
		// depends on framing.
		subTabs.addTab(tabName, getDs3Tab(subTabs, uiModel, ds3Lines));
	}
	if (hasEC1()) {
		subTabs.addTab("EC1", getEc1Tab(subTabs, uiModel, ec1Lines));
	}
	if (hasOCN()) {
		subTabs.addTab("Optical", getOpticalTab(subTabs, uiModel, ocnLines));
	}
    }

    private Pane getDs1Tab(TabbedView parentView, ModuleModel uiModel, Ds123LineModel[] lmArray) {
		return Ds1CardTabbedView.getDs1MaintPane(parentView, uiModel, lmArray);
    }

    private Pane getDs3Tab(TabbedView parentView, ModuleModel uiModel, Ds123LineModel[] lmArray) {
		return Ds3eCardTabbedView.getDs3eMaintPane(parentView, uiModel, lmArray);
    }

    private Pane getEc1Tab(TabbedView parentView, ModuleModel uiModel, TdmLineModel[] lmArray) {
	return Ec1CardTabbedView.getEc1MaintPane("EC1", parentView, uiModel, lmArray);
    }

    private Pane getOpticalTab(TabbedView parentView, ModuleModel uiModel, TdmLineModel[] lmArray) {
	return TdmCardTabbedView.getTdmMaintPane("Optical", parentView, lmArray);
    }

    /**
     * Only the stored array for the matching update type is replaced, and myIfs is left alone, so
     * the set of sub-tabs chosen by createSubTabs does not change. The cast throws
     * ClassCastException if getModels returns another array type, and an unrecognised update is
     * only logged.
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
     * Tests the bit at position ifIndex; with myIfs 12, hasIf(HAS_DS3) checks 12 & 4 = 4 and
     * returns true, while hasIf(HAS_DS1) checks 12 & 2 = 0 and returns false.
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
    
    private static final SDebug dbg = new SDebug("ComboCardMaintPane");

}
