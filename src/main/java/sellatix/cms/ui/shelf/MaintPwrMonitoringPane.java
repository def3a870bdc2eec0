package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.BarChart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

/**
 * Maintenance DWDM power monitoring pane. Presents the current per-channel
 * power data of the plugged 32WSS cards, one chart per ring direction.
 */
public class MaintPwrMonitoringPane extends AbstractPane implements
        ActionListener {
    /**
     * The label text doubles as the button caption, so changing it changes what the user sees.
     */
    private final static String REFRESH = "Refresh";
    private JButton refreshButton = new JButton(REFRESH);
    private JLabel refreshLabel = new JLabel("");

    /**
     * Set at the end of initGUI() so that enteringPage() builds the components only once.
     */
    private boolean isGUIInited = false;

    // if all the initialization were satisfied
    private boolean isModelInited = false;

   /**
    * Read once in the constructor. It decides whether shelf ids are recorded and whether they
    * appear in chart headers.
    */
   private boolean isMultiShelf = false;
    // plugged 32WSS's shelf id
    private int wssShelfEW = 0, wssShelfWE = 0;
    // plugged 32WSS's slot id
    private int wssSlotEW = 0, wssSlotWE = 0;
    // 32WSS's shelf type
    private int wssShelfEWType = 0, wssShelfWEType = 0;

    // offsets of the shelf and slot entries in the wssInfo array
    private static final int SHELF_OFF = 4;
    private static final int SLOT_OFF = 2;
    // type - bandtype 0=C/Band, 1=L/Band
    private static final int BAND_OFF = 6;

   private TabbedView parent;

    private static final SDebug db = new SDebug(
            AbstractShelfProvPane.db, "MaintPwrMonitoringPane");

    private JSplitPane splitPane;
    /**
     * Each chart stays null when no card was found for its direction or its model failed to
     * initialise.
     */
    private BarChart chartWE = null, chartEW = null; // BC charts for the two
                                                        // directions
    private OchsPwrMonitoringChartModel chartDataModelEW = null,
            chartDataModelWE = null;
    private JPanel chartPaneEW = new JPanel(new BorderLayout()), chartPaneWE = new JPanel(
            new BorderLayout()); // Panels where charts would be displayed

    public MaintPwrMonitoringPane(String name, TabbedView p) {
        this(name, p.getUiModel(), p);
    }

    /**
     * Casts the node model to NodeModelDelegate, so the UI model must supply one.
     */
    public MaintPwrMonitoringPane(String name, IModel m, TabbedView p) {
        super(name, m, p);
        // multi-shelf support
        isMultiShelf = ((NodeModelDelegate) getUiModel().getNodeModel()).isMultishelf();
    }

    /**
     * Must run after initModel(), because initCharts() only draws charts for models that already
     * exist.
     */
    private void initGUI() {
        if (db.on())
            db.println("initGUI()");
        setLayout(new BorderLayout());

        // default privilege
        this.setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        // add the buttons panel, e.g "Refresh" then a last refreshed and the
        // help button
        initButtonPanel();
        // initialize the panel holding the charts
        initChartsPanel();
        initCharts();

        isGUIInited = true;
    } // end of initGUI()

    protected void initButtonPanel() {
        if (db.on())
            db.println("initButtonPanel()");
        CSHelpButtonPane bp = new CSHelpButtonPane(
                CSHelpConst.MaintDwdmPwrMonitoring);
        refreshButton.addActionListener(this);
        refreshButton.setEnabled(true);
        bp.addLeft(refreshButton);

        bp.addRight(refreshLabel);

        this.add(bp, BorderLayout.SOUTH);
    }

    /**
     * Finds at most two 32WSS cards and builds one chart model per card. The ring direction
     * reported by each model decides which chart it feeds. If both cards report the same
     * direction, the later card overwrites the earlier one and the other chart stays empty.
     */
    protected void initModel() {
        if (db.on())
            db.println("initModel()");

        int modelCnt = 0; // counts the number of plugged wss's
        int wssInfo[] = new int[8]; // array keeps info for max. two
                                    // plugged 32WSSs:
                                    // tIndex, slot, shelf, band values

        NodeModelDelegate nodeMod = (NodeModelDelegate) getUiModel().getNodeModel();
        // get the models for both EAST and WEST WSS for all shelves (max two)
        if ((nodeMod.getNodeType() == 2 || nodeMod.getNodeType() == 1)
                && nodeMod.getNodeOpticalType() == 12) { // ROADM
                                               // App?
            // get all the modules installed for the plugged node's chassis
            if (getUiModel() instanceof IChassisModel) {
                // A chassis view searches only its own chassis. A node view searches every chassis
                // until two cards have been found.
                modelCnt = fillWssItems(((EntityModel) getUiModel()), modelCnt,
                        wssInfo);
            }
            // look through all the chassis of the node
            else if (getUiModel() instanceof NodeModelDelegate) { 
                IEntityModel[] chassisList = nodeMod.getChassisModels();

                // Stops once two cards are counted, because wssInfo has room for only two.
                for (int c = 0; c < chassisList.length && modelCnt < 2; c++) {
                    modelCnt = fillWssItems(((EntityModel) chassisList[c]),
                            modelCnt, wssInfo);
                }
            }
            // Only the first modelCnt entries are filled. Entries past that are still zero and
            // must not be read.
            for (int i = 0; i < modelCnt; i++) {
                try {
                    // If construction or init() fails, the exception is only logged, so that
                    // direction keeps a null model and gets no chart.
                    OchsPwrMonitoringChartModel dataModel = new OchsPwrMonitoringChartModel(
                            nodeMod.getOchsPwrMonitoringModel(),
                            wssInfo[i], // tIndex for corresponding CbtModel
                            wssInfo[BAND_OFF + i]); // BandType

                    // init the model and pass it to the EW or WE chart
                    dataModel.init();

                    // based on the ring direction, separate models to be
                    // set on EW or WE charts
                    if (dataModel.getRingDirection() == eRingDirection.EAST_WEST.value()) {
                        chartDataModelEW = dataModel;
                        // Shelf stays 0 on single-shelf nodes, and the header then leaves it out.
                        wssSlotEW = wssInfo[SLOT_OFF + i];
                        // multi-shelf support
                        if (isMultiShelf)
                            wssShelfEW = wssInfo[SHELF_OFF + i];
                        if (db.on())
                            db.println("initModel: model succesfully inited for ROADM site: EW");
                    } else {
                        chartDataModelWE = dataModel;
                        wssSlotWE = wssInfo[SLOT_OFF + i];
                        // multi-shelf support
                        if (isMultiShelf) // if multi-shelf
                            wssShelfWE = wssInfo[SHELF_OFF + i];
                        if (db.on())
                            db.println("initModel: model succesfully inited for ROADM site: WE");
                    }

                } catch (CTCUserException e) {
                    if (db.on())
                        db.println("CTCUserException initializing chart for "+wssInfo[i]+" :"+e);
                } catch (Exception e) {
                    if (db.on())
                        db.println("Exception initializing chart for "+wssInfo[i]+" :"+e);
                }
            }
            // update the local flag
            isModelInited = true;
        } // end if: ROADM Appl
        else if (db.on()) {
            db.println("initModel: model NOT inited");
        }
    }

    /**
     * Find all WSS's and set up appropriate wssInfo[] info for them, return the
     * updated number of WSS's found.
     */
    private int fillWssItems(EntityModel entMod, int modelCnt, int[] wssInfo) {
        List models = entMod.getDescendantsOfEqType(eEqType._WSS_32_CARD);
        // Type 191 cards come first in the list, so they take the lower wssInfo slots.
        models.addAll(entMod.getDescendantsOfEqType(eEqType._WSS32_L_CARD));
        Iterator modItor = models.iterator();
        while (modItor.hasNext()) {
            try {
                IModuleModel m = (IModuleModel) modItor.next(); // ClassCastExc
                if (modelCnt < 2) {
                    wssInfo[modelCnt] = m.getEntityIndex();
                    wssInfo[SLOT_OFF + modelCnt] = m.getSlot();
                    // multi-shelf support
                    if (isMultiShelf)
                        wssInfo[SHELF_OFF + modelCnt] = m.getShelfId();
                    db.fine("Found 32WSS slot: " + m.getSlot() + " tIndex: " + wssInfo[modelCnt]);
                    // check the band type of installed board
                    if (m.getEqType() == eEqType._WSS_32_CARD) {
                        // C_Band
                        wssInfo[BAND_OFF + modelCnt] = 0;
                    } else if (m.getEqType() == eEqType._WSS32_L_CARD) {
                        // L_Band
                        wssInfo[BAND_OFF + modelCnt] = 1;
                    } else if (db.on())
                        db.println("Unknown Band");

                    modelCnt++;
                    
                } else {
                    db.warning("Too many 32WSS cards in the node!");
                    break;
                }

            } catch (final ClassCastException ex) {
                if (db.on())
                    SDebug.printStackTrace(ex);
            }

        } // end while()
        
        return modelCnt;
    }

    /**
     * Initialize graphical container for the two charts, one pane for each
     * direction
     */
    private void initChartsPanel() {
        if (db.on())
            db.println("initChartsPanel: create the GUI containers");

        JPanel chartCont = new JPanel(new BorderLayout());

        // EW goes on the left and WE on the right. Both panes exist even when one of them holds no
        // chart.
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, chartPaneEW,
                chartPaneWE);
        splitPane.setOneTouchExpandable(true);
        splitPane.setContinuousLayout(true);
        chartCont.add(splitPane, BorderLayout.CENTER);
        this.add(chartCont, BorderLayout.CENTER);

    }

    /**
     * Init and draw the two BC charts for the EW and WE directions.
     */
    private void initCharts() {
        // Does nothing until initModel() has run. A later refresh() calls this again after the
        // model is built.
        if (isModelInited) {
            if (db.on())
                db.println("initCharts: model inited, draw charts");

            if (chartDataModelEW != null) {
                chartEW = setUpChart(eRingDirection.EAST_WEST.value());
                chartPaneEW.add(chartEW.getComponentObj(), BorderLayout.CENTER);
                if (db.on())
                    db.println("initCharts: added EW chart to pane");
            }
            if (chartDataModelWE != null) {
                chartWE = setUpChart(eRingDirection.WEST_EAST.value());
                chartPaneWE.add(chartWE.getComponentObj(), BorderLayout.CENTER);
                if (db.on())
                    db.println("initCharts: added WE chart to pane");
            } else { // no WE chart
                // With no WE chart, all extra width goes to the left (EW) side.
                splitPane.setResizeWeight(1.0);
            }
            if (chartDataModelEW != null && chartDataModelWE != null) {
                // When both charts exist, the space is split evenly between them. This overrides
                // any earlier weight.
                splitPane.setResizeWeight(0.5);
                splitPane.setDividerLocation(0.5);
            }
        }

    }

    public void actionPerformed(ActionEvent ae) {
        refresh();
    }

    /**
     * Set up all specific UI properties for the BarChart.
     */
    private BarChart setUpChart(int ringDir) {
        BarChart bc = new BarChart();
        String header;
        // attach the model to the chart
        if (ringDir == eRingDirection.WEST_EAST.value()) {
            bc.setDataSource(chartDataModelWE);
            if (isMultiShelf)
                header = "W->E - shelf" + wssShelfWE + " - slot" + wssSlotWE;
            else
                header = "W->E - slot" + wssSlotWE;

        } else {
        	 bc.setDataSource(chartDataModelEW);
        	 if (isMultiShelf)
                 header = "E->W - shelf" + wssShelfEW + " - slot" + wssSlotEW;
        		else
                 header = "E->W - slot" + wssSlotEW;

        }

         bc.setAutoLabel(true);
         bc.setBarOverlap(100);
         bc.setGridVisible(true);
         bc.setYaxisTitle("dBm");
         bc.setXaxisTitle("Channel");
         // The origin and minimum are both -25 dBm, so bars grow up from that floor.
         bc.setOrigin(-25.0);
         bc.setMin(-25.0);
         bc.setHeader(header);
         bc.setBackground(new Color(187, 187, 240));
         bc.setLegendAnchor(34);
         bc.setLegendOrientation(SwingConstants.HORIZONTAL);
         bc.setLegendVisible(true);

        return bc;
    }

    /**
     * The model must be built before the GUI, because initGUI() draws charts from it.
     */
    public void enteringPage() throws Exception {
        if (db.on())
            db.println("enteringPage()");

        if (!isModelInited) {
            if (db.on())
                db.println("enteringPage: call initModel()");
            initModel();
        }

        if (!isGUIInited) {
            if (db.on())
                db.println("enteringPage: call initGUI()");
            initGUI();
        }

    }
    public void leavingPage() throws Exception {
        if (db.on())
            db.println("leavingPage()");
    }

    /**
     * On first use this builds the model and charts, and validate() lays out the new components.
     * After that it only re-reads power data. The timestamp is updated even when the refresh
     * failed.
     */
    public void refresh() {
        if (db.on())
            db.println("refresh()");
        try {
            if (!isModelInited) {
                if (db.on())
                    db.println("refresh: call initModel(), initCharts()");
                initModel();
                initCharts();
                validate();
            } else {
                if (db.on())
                    db.println("refresh: refreshPwrData()");
                if (chartDataModelWE != null)
                    chartDataModelWE.refreshPwrData();
                if (chartDataModelEW != null)
                    chartDataModelEW.refreshPwrData();
            }
        } catch (CTCUserException e) {
            if (db.on())
                SDebug.printStackTrace(e);
           ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_PWR_MONIT);
        }
        refreshLabel.setText(getTimeStampString());
    }

    protected String getTimeStampString() {
        return "Refreshed: " + getFormattedDateTime();
    }

    public void destroy() {
        super.destroy();
        if (db.on()) db.println("destroy()");

        // The models are only dropped here. A refresh() after destroy() skips the null models and
        // only updates the timestamp.
        if (isModelInited) { // the chart models can be disposed
            if (db.on())
                db.println("destroy: disposing chart models");

            chartDataModelWE = null;
            chartDataModelEW = null;
        }
    }
}
