/*
 * Builds the provisioning pane for a DS3/EC1 card as a set of sub-tabs: broadband ports, DS3 or E3
 * lines, EC1 lines on SONET nodes only, and alarm profiles. The node's framing type, read in
 * createSubTabs, decides the DS3/E3 tab name and whether the EC1 tab appears. The line arrays come
 * from the constructor, and refreshMyLines replaces them when a line update arrives.
 */
package sellatix.cms.ui.ds3ec1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3Ec1ModuleModel;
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
import sellatix.cms.ui.ds3e.Ds3eProvPane;
import sellatix.cms.ui.ec1.Ec1ProvPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class Ds3Ec1ProvPane extends AbstractSubTabbedPane implements ITabName {
    /**
     * createSubTabs changes this before getDs3Tab reads it, so the DS3 tab takes the name set for
     * the framing type.
     */
    public String DS3_E3_TAB_NAME = "DS3/E3";
    protected Ds123LineModel[] ds3Lines;
    protected TdmLineModel[] ec1Lines;

    /**
     * Constructor
     * @param name - name of this tab pane
     * @param view - parent tabbed view
     * @param ds3Lines - array of DS3 lines of the card
     * @param ec1Lines - array of EC1 lines of the card
     */
    public Ds3Ec1ProvPane(String name, TabbedView view, Ds123LineModel[] ds3Lines, TdmLineModel[] ec1Lines) {
        super(name, view);
        this.ds3Lines = ds3Lines;
        this.ec1Lines = ec1Lines;
        registerWithModel();
    }

    /**
     * Construct and initialize the set of sub tabs.
     */
    protected void createSubTabs() {
        if (dbg.on()) {dbg.info("Creating SubTabs");}
        Ds3Ec1ModuleModel uiModel = (Ds3Ec1ModuleModel) getUiModel();
        boolean isSonet = true;

        try {
            isSonet = Model.getFramingType(uiModel.getNodeModel()).isSonet();
            // SONET framing names the tab DS3; any other framing names it E3 and leaves out the
            // EC1 tab.
            if (isSonet) {
                DS3_E3_TAB_NAME = "DS3";
            } else {
                DS3_E3_TAB_NAME = "E3";
            }
        } catch (AnnotatedException ae) {
            // keep the default tab name and show the EC1 tab
            dbg.println("Could not determine framingType for Ds3Ec1ProvPane!");
            if (dbg.on()) {SDebug.printStackTrace(ae);}
        }

        // Tabs are added in display order, after the DS3/E3 name is settled.
        subTabs.addTab("Broadband Ports", getBbeTab(uiModel));
        subTabs.addTab(DS3_E3_TAB_NAME, getDs3Tab(ds3Lines));
        if (isSonet) {
            subTabs.addTab("EC1", getEc1Tab(uiModel, ec1Lines));
        }
        subTabs.addTab("Alarm Profiles",
                CardTabbedView.getCardProvAlarmsPane(subTabs, false));
    }

    private Pane getBbeTab(Ds3Ec1ModuleModel uiModel) {
        IPortContainer bbeSlot = uiModel.getBbeSlot();
        int slotType = bbeSlot.getEqType();
        // The single slot is wrapped in a one-element array for the ports pane, which is given the
        // slot's equipment type and then placed inside a ProtCardDualPane.
        IPortContainer[] bbeSlots = new IPortContainer[] {
                bbeSlot
        };
        return new ProtCardDualPane(subTabs, uiModel, new MutablePortsProvPane("Broadband Ports", subTabs,
                bbeSlots, slotType, false, CSHelpConst.BbePortProvPane, dbg));
    }

    private Pane getEc1Tab(Ds3Ec1ModuleModel uiModel, TdmLineModel[] ec1Lines) {
        return new Ec1ProvPane("EC1", subTabs, ec1Lines, false, true);
    }

    // This method assumes the calling method has created an array of Ds123LineModels
    private Pane getDs3Tab(Ds123LineModel[] ds3Models) {
        return new Ds3eProvPane(DS3_E3_TAB_NAME, subTabs, ds3Models, false);
    }

    protected void refreshMyLines(Object arg) {
        // Takes the new arrays from the Ds3LineUpdate or Ec1LineUpdate objects that the tabbed
        // view's addModel and removeModel return. It only replaces the stored fields and rebuilds
        // no sub-tab; any other argument is just logged when debugging is on.
        if (arg instanceof Ds3LineUpdate) {
            if (dbg.on()) {dbg.info("Received Ds3LineUpdate..");}
            Ds3LineUpdate update = (Ds3LineUpdate) arg;
            ds3Lines = (Ds123LineModel[]) update.getModels();
        } else if (arg instanceof Ec1LineUpdate) {
            if (dbg.on()) {dbg.info("Received Ec1LineUpdate...");}
            Ec1LineUpdate update = (Ec1LineUpdate) arg;
            ec1Lines = (TdmLineModel[]) update.getModels();
        } else if (dbg.on()) {dbg.println("refreshMyLines received " + arg);}
    }

    /************* Class Variables **********************************************/
    private static final SDebug dbg = new SDebug("Ds3Ec1ProvPane");
}
