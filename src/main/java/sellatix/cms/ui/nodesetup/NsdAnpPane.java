/*
 * Provides the wizard page for one shelf entry of wizInfo.getAnp(), chosen by position. The page
 * shows a read-only slot and equipment table next to the log area that all panes share. On Apply,
 * prepare finds the backplane slots. For a multishelf node whose shelf is not yet known, prepare
 * asks the entity table model to provision the shelf and waits for a ChassisModels notification
 * before retrying. provisionShelf then requests each listed module and observes each slot model.
 * cardCounter starts at the slot count and falls with every refusal and every slot update of type
 * 2; when it reaches zero, Apply is disabled, Next is enabled only if another pane follows, and
 * the slot observers are removed.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.ChassisModelUpdate;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NotSupportedOnEquipment;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SlotModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * NsdAnpPane is the pane that handles the automatic node layout provisioning.
 * It is bound to chassis/shelf models and performs provisioning for the shelf and
 * for each shelf equipment for nodes with multiple shelves, or only for equipment
 * for nodes with a single shelf. For multishelf nodes equipment provisioning is possible
 * only once the selected shelf has been discovered.
 * */
public class NsdAnpPane extends WzNsdPane implements Observer {

    private JSplitPane js = new JSplitPane();
    private NsdWizardInfo.ColorPane logArea;
    private NsdWizardInfo wizInfo;
    private JPanel rowTextArea;
    private JPanel colTextArea;
    private IChassisModel[] ent = null;
    private EntityModel entS = null, backplane = null;
    private List lst = null, slots = null;
    private NodeModelDelegate nodeModel;
    private NodeSetupDialog parent;
    /**
     * Parsed from the string fields of this position's node structure; parseInt throws if they are
     * not numeric.
     */
    private int shelfId, rackNum, rackPos;
    private int position;
    /**
     * Set once a shelf provisioning request has been sent, so repeated Apply clicks or updates do
     * not send it again while the shelf is awaited.
     */
    private boolean searching = false;
    private ChassisModels cms;

    private static final SDebug db = new SDebug("NsdAnpPane");
    private NsdWizardInfo.NodeStructure nodeStr = null;
    private String[] columnNames;
    private String[][] dataValues;

    /**
     * Number of slots on this shelf whose outcome is still pending; it starts at the slot count.
     */
    private int cardCounter;
    /**
     * Slot models this pane observes, kept so every observer can be removed once the counter
     * reaches zero.
     */
    private Vector modelHandles = new Vector();


    public NsdAnpPane(NodeSetupDialog parent, WzDiagDebug debug, NsdWizardInfo wizInfo, int position, String nextName) {
        super(parent, debug, nextName);
        this.parent = parent;
        this.wizInfo = wizInfo;
        shelfId = Integer.parseInt(((NsdWizardInfo.NodeStructure) this.wizInfo.getAnp().elementAt(position)).shelf);
        rackNum = Integer.parseInt(((NsdWizardInfo.NodeStructure) this.wizInfo.getAnp().elementAt(position)).rackNum);
        rackPos = Integer.parseInt(((NsdWizardInfo.NodeStructure) this.wizInfo.getAnp().elementAt(position)).rackPos);
        this.position = position;
        this.nodeModel = this.wizInfo.getNmd();
        this.cms = nodeModel.getChassisModelsInstance();
        cardCounter = ((NsdWizardInfo.NodeStructure) this.wizInfo.getAnp().elementAt(position)).slot.size();
    }

    public void initPane() {
        setLayout(new BorderLayout(5, 5));

        js.setDividerLocation(375);
        js.setOneTouchExpandable(true);
        js.setContinuousLayout(true);
        js.setLeftComponent(createLeftPanel());
        js.setRightComponent(createRightPanel());

        parent.setApplyEnabled(true);
        // Apply is enabled so provisioning can start; afterwards Next is enabled only through the
        // counter reaching zero or a shelf error path.
        parent.setButtonsEnabled(false, false);

        add(js, BorderLayout.CENTER);
    }

    public void enteringPane() {
        // The layout is rebuilt every time the pane is entered.
        initPane();
        if (db.on()) db.println("enteringPage: start");
        super.enteringPane();
    }

    public boolean handleBack() {
        // The log area is one component shared through wizInfo. A Swing component can have only
        // one parent, so it is detached here before another pane adds it.
        rowTextArea.remove(colTextArea);
        colTextArea.remove(wizInfo.getLogArea());
        return super.handleBack();
    }

    /**
     * Example: on a multishelf node with three shelf entries, position 1 returns "Shelf2", and
     * position 2 returns "Card Parameters" if that was selected, else "ANS Parameters", else null.
     * A single-shelf node goes straight to the parameter panes.
     */
    protected String getNextPaneName() {
        String nextPane;
        if (!nodeModel.isMultishelf()) {            
            if (wizInfo.isParamSelected()) return "Card Parameters";
            if (wizInfo.isAnsSelected()) return "ANS Parameters";
            return null;
        }
        int nextPanes = wizInfo.getAnp().size();
        if (position < nextPanes - 1) {
            nextPane = "Shelf" + (position + 1);
            return nextPane;
        }
        if (wizInfo.isParamSelected()) return "Card Parameters";
        if (wizInfo.isAnsSelected()) return "ANS Parameters";
        return null;
    }

    private JPanel createRightPanel() {
        rowTextArea = createHorizontalPanel(null);
        colTextArea = createVerticalPanel("Log");
        logArea = wizInfo.getLogArea();
        colTextArea.add(new UScrollPane(logArea));
        rowTextArea.add(colTextArea);
        return rowTextArea;
    }

    private JPanel createLeftPanel() {
        nodeStr = (NsdWizardInfo.NodeStructure) wizInfo.getAnp().elementAt(position);

        createColumns();
        createData();

        JTable table = new JTable(dataValues, columnNames) {
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;   //Disallow the editing of any cell
            }
        };
        table.setShowHorizontalLines(true);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(true);

        UScrollPane sPane = new UScrollPane(table);
        JPanel rowPane = createHorizontalPanel(null);

        JPanel colPane = createVerticalPanel("");
        colPane.add(sPane);
        rowPane.add(colPane);
        return rowPane;
    }

    public void createColumns() {
        columnNames = new String[2];
        columnNames[0] = "Slot";
        columnNames[1] = "Equipment Type";
    }

    public void createData() {
        // slot and eqType are parallel vectors, so index i of each gives one table row.
        dataValues = new String[nodeStr.slot.size()][2];
        for (int i = 0; i < nodeStr.slot.size(); i++) {
            String slot = (String) nodeStr.slot.elementAt(i);
            String eqType = (String) nodeStr.eqType.elementAt(i);
            dataValues[i][0] = slot;
            dataValues[i][1] = eqType;
        }
    }

    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
    }

    void reset() {
        if (db.on) db.println("reset");
    }

    public void actionPerformed(ActionEvent ae) {
    }

    public void handleApply() {
        // The run header is logged only by the first shelf pane; later shelves log only their own
        // shelf heading, and only once prepare succeeds.
        if (position == 0) {
            logArea.append(Color.BLUE, ">>>> Start Time " + wizInfo.getCurrentTimeStamp() + " <<<<" + "\n");
            logArea.append(Color.BLUE, "------------------------------------------------" + "\n");
            logArea.append(Color.BLUE, ">> Starting Automatic Node Provisioning..." + "\n");
            logArea.append(Color.BLUE, ">> Provisioning Shelf #" + shelfId + "..." + "\n");
        }
        // false means the shelf has not been found yet (a request was sent, or it failed). In that
        // case provisioning resumes from update() or has already logged the error.
        if (prepare()) {
            if (position != 0)
                logArea.append(Color.BLUE, "\n" + ">> Provisioning Shelf #" + shelfId + "..." + "\n");
            provisionShelf();
            logArea.append(Color.BLUE, "------------------------------------------------");
            // The end time is logged only when the last pane is "anp" and no pane follows this
            // one.
            if (wizInfo.getLastPane().equalsIgnoreCase("anp")) {
                if (this.getNextPaneName() == null) {
                    logArea.append(Color.BLUE, "\n" + ">>>> End Time " + wizInfo.getCurrentTimeStamp() + " <<<<");
                }
            }
        }
    }

    public void validatePage() throws Exception {
        // Like handleBack, this detaches the shared log area so the next pane can show it.
        rowTextArea.remove(colTextArea);
        colTextArea.remove(wizInfo.getLogArea());
    }

    protected void handlePostValidate() {
    }

    public void revalidateData() {
        if (db.on) db.println("revalidateData: entry");
    }


    public CSHelpID getHelpID() {
        return CSHelpConst.NodeSetupWizard;
    }

    public void removeListeners() {
        super.removeListeners();
    }

    public void dispose() {
        super.dispose();
    }


    /**
     * Returns true once the backplane list is resolved. Example: shelves with ids 1 and 2 and
     * shelfId 2 stops the loop at i = 1 with that chassis's backplanes.
     */
    private boolean prepare() {
        if (nodeModel.isMultishelf()) {
            int found = 0;

            ent = (IChassisModel[]) nodeModel.getChassisModels();
            for (int i = 0; i < ent.length && found == 0; ++i) {
                if (ent[i].getShelfId() == shelfId) {
                    lst = ((EntityModel) ent[i]).getChildrenOfType(eClass.BACKPLANE);
                    found = 1;
                }
            }
            if (found == 0) {
                if (!searching) {
                    // The observer is registered before the request so a fast notification is not
                    // missed, and Apply is disabled while waiting. searching is set only if the
                    // request does not throw.
                    cms.addObserver(this);
                    parent.setApplyEnabled(false);
                    try {
                        EntityTableModel tm = nodeModel.getEntityTableModel();
                        if (tm != null)
                            tm.provisionShelf((short) shelfId, (short) rackNum, (short) rackPos);
                        searching = true;
                    } catch (Exception exc) {
                        // On failure, waiting stops and the exception kind is logged. Apply is
                        // turned off so this shelf is not retried, and Next is enabled only if a
                        // later pane exists.
                        cms.deleteObserver(this);
                        if (db.on()) SDebug.printStackTrace(exc);
                        logArea.append(Color.RED, "\n>> Error Provisioning Shelf #" + shelfId + "...");
                        String exceptionName = "";
                        if (exc instanceof InvalidData) exceptionName = "InvalidData Exception";
                        else if (exc instanceof NotSupportedOnEquipment)
                            exceptionName = "NotSupportedOnEquipment Exception";
                        else if (exc instanceof ProvisionError) exceptionName = "ProvisionError Exception";
                        logArea.append(Color.RED, "\n>> " + exceptionName + "..." + "\n");
                        logArea.append(Color.BLUE, "------------------------------------------------");
                        if (wizInfo.getLastPane().equalsIgnoreCase("anp")) {
                            if (this.getNextPaneName() == null) {
                                logArea.append(Color.BLUE, "\n" + ">>>> End Time " + wizInfo.getCurrentTimeStamp() + " <<<<");
                            }
                        }
                        if (this.getNextPaneName() != null)
                            parent.setNextEnabled(true);
                        else
                            parent.setNextEnabled(false);
                        parent.setApplyEnabled(false);
                    }
                    return false;
                } else {
                    // already waiting for the shelf to be discovered
                    return false;
                }
            }
        } else {
            entS = (EntityModel) this.nodeModel.getNcChassis();
            if (entS == null)
                if (db.on()) db.println("no chassis found");
            lst = entS.getChildrenOfType(eClass.BACKPLANE);
        }
        if (lst == null) db.println("no backplanes found");
        // Only the first backplane is used; its children are the slots, indexed from slot number
        // 1.
        if (lst != null && lst.size() > 0) backplane = (EntityModel) lst.get(0);
        if (backplane == null) if (db.on()) db.println("no backplane found");
        slots = null;
        if (backplane != null) slots = backplane.getChildren();
        if (slots == null) if (db.on()) db.println("no slots found");
        return true;
    }

    private void provisionShelf() {
        NsdWizardInfo.NodeStructure anpView = (NsdWizardInfo.NodeStructure) wizInfo.getAnp().elementAt(position);
        Hashtable ht = null;
        int i = 0;
        // Slots are requested in table order, one provisionSlot call per row.
        for (i = 0; i < anpView.slot.size(); ++i)
            provisionSlot(Integer.parseInt((String) anpView.slot.elementAt(i)), (String) anpView.eqType.elementAt(i));
    }

    private void provisionSlot(int slot, String eq) {

        logArea.append(Color.BLUE, ">> Provisioning Slot #" + slot + " with " + eq + " card" + "...\n");
        // Slot numbers are 1-based: slot 3 maps to element 2 of the backplane's children.
        EntityModel emm = (EntityModel) slots.get(slot - 1);
        try {
            // Possible exceptions at this level are InUse,ProvisionError,Generic
            EntityTableModel tm = emm.getNodeModelDelegate().getEntityTableModel();
            int id = emm.getEntityIndex();
            eEqType t = EntityModel.name2EqType((NodeModelDelegate) emm.getNodeModel(), eq);
            // The observer is attached before the request, so a completion update from this slot
            // model can be counted.
            emm.addObserver(this);
            modelHandles.add(emm);


            if (tm != null && t != null) {
                tm.provisionModule(id, t);
            }
            logArea.append(Color.BLUE, ">> Applied" + "...\n");
        } catch (xInUse exc) {
            exc.printStackTrace();
            logArea.append(Color.RED, ">> Slot not empty" + "...\n");
            cardCounter--;
        } catch (xProvisionError exc) {
            exc.printStackTrace();
            logArea.append(Color.RED, ">> Setting refused" + "...\n");
            cardCounter--;
        } catch (Exception exc) {
            exc.printStackTrace();
            logArea.append(Color.RED, ">> Generic error" + "...\n");
        }

        // The counter can reach zero here without any update, for example when every slot was
        // refused.
        if (cardCounter == 0) {
            if (this.getNextPaneName() != null) {
                parent.setApplyEnabled(false);
                parent.setNextEnabled(true);
            } else {
                parent.setApplyEnabled(false);
                parent.setNextEnabled(false);
            }
            for (int i = 0; i < modelHandles.size(); i++)
                ((EntityModel) modelHandles.elementAt(i)).deleteObserver(this);
        }
    }

    public void update(Observable o, Object arg) {

        int updType = -1;
        // A ChassisModelUpdate argument is treated as type 2; any other argument must be an
        // Integer.
        if (o instanceof ChassisModels) {
            if (arg instanceof ChassisModelUpdate) updType = 2;
            else updType = ((Integer) arg).intValue();

            switch (updType) {
                case 2:
                    //for multishelf search
                    if (prepare()) {
                        if (position != 0)
                            logArea.append(Color.BLUE, "\n" + ">> Provisioning Shelf #" + shelfId + "..." + "\n");
                        provisionShelf();
                        logArea.append(Color.BLUE, "------------------------------------------------");
                        if (wizInfo.getLastPane().equalsIgnoreCase("anp")) {
                            if (this.getNextPaneName() == null) {
                                logArea.append(Color.BLUE, "\n" + ">>>> End Time " + wizInfo.getCurrentTimeStamp() + " <<<<");
                            }
                        }
                        cms.deleteObserver(this);
                    }

                    if (db.on()) db.println("updateObjectChanged(" + o + ", " + arg + ")");
                    break;
                default:
                    if (db.on()) db.severe("Unknown update type " + updType);
                    break;
            }
        } else if (o instanceof SlotModel) {


            // Slot model updates carry an Integer type, and only type 2 counts one slot as done.
            // Example: four slots with one refused leaves 3, and three type-2 updates bring it to
            // 0.
            updType = ((Integer) arg).intValue();

            switch (updType) {
                case 2:
                    cardCounter--;
                    if (cardCounter == 0) {
                        if (this.getNextPaneName() != null) {
                            parent.setApplyEnabled(false);
                            parent.setNextEnabled(true);
                        } else {
                            parent.setApplyEnabled(false);
                            parent.setNextEnabled(false);
                        }
                        // Every observed slot model is released at once, so later updates from
                        // them no longer reach this pane.
                        for (int i = 0; i < modelHandles.size(); i++)
                            ((EntityModel) modelHandles.elementAt(i)).deleteObserver(this);
                    }
                    if (db.on()) db.println("updateObjectChanged(" + o + ", " + arg + ")");
                    break;
                default:
                    if (db.on()) db.severe("Unknown update type " + updType);
                    break;
            }
        }
    }
}
