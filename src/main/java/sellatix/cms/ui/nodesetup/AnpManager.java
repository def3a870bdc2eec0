/*
 * Automatic node provisioning for one shelf entry of the wizard info. The task finds the shelf's
 * backplane slots, then provisions each listed slot with its card type, logging either to the CTM
 * log or to the colour pane. On a multishelf node whose shelf does not exist yet, prepare asks the
 * entity table model to create it and listens on the chassis models; update then retries prepare
 * and runs provisioning when the chassis update arrives. cardCounter starts at the number of
 * listed slots. It drops for each slot that is skipped or fails, and for each type-2 slot
 * notification. At zero, the slot observers are removed and status becomes "completed".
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
import sellatix.util.SDebug;

import java.awt.Color;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class AnpManager extends WzTask
                        implements Observer {

    private int shelfId;
    private int rackNum;
    private int rackPos;
    
    /**
     * Index of this task's entry in wzInfo.getAnp(); 0 is the first shelf, which also prints the
     * run's opening banner.
     */
    private int pos; 	
    private NsdWizardInfo wzInfo;
    /**
     * Only one of logArea and logCtm is set, chosen by wzInfo.isCtm(), so every log call tests
     * isCtm first.
     */
    private NsdWizardInfo.ColorPane logArea;
    private NsdWizardInfo.CtmLog logCtm;
    private NodeModelDelegate node;
    private ChassisModels cms;

    private IChassisModel[] ent = null;
    private EntityModel entS = null;
    private EntityModel backplane = null;
    private List lst = null;
    private List slots = null;
    /**
     * Slots still awaiting an outcome; completion is declared when this reaches zero.
     */
    private int cardCounter;
    /**
     * Set once shelf creation has been requested, so a later prepare that still finds no shelf
     * gives up instead of requesting it again.
     */
    private boolean searching = false;
    /**
     * Every slot entity this task observes, kept so all observers can be detached together on
     * completion.
     */
    private Vector modelHandles = new Vector();
    private static final SDebug db = new SDebug("AnpManager");

    public AnpManager(NsdWizardInfo wz, int pos, NodeModelDelegate nmd) {
        // Shelf, rack number and rack position are held as strings in the node structure; a
        // non-numeric value throws NumberFormatException here.
        shelfId = Integer.parseInt(((NsdWizardInfo.NodeStructure) wz.getAnp().elementAt(pos)).shelf);
        rackNum = Integer.parseInt(((NsdWizardInfo.NodeStructure) wz.getAnp().elementAt(pos)).rackNum);
        rackPos = Integer.parseInt(((NsdWizardInfo.NodeStructure) wz.getAnp().elementAt(pos)).rackPos);

        this.pos = pos;
        this.wzInfo = wz;
        if (wz.isCtm())
            logCtm = wz.getCtmLog();
        else
            logArea = wz.getLogArea();
        node = nmd;
        cms = nmd.getChassisModelsInstance();
        // One pending outcome per listed slot; for example, three slot entries start the counter
        // at 3.
        cardCounter = ((NsdWizardInfo.NodeStructure) wz.getAnp().elementAt(this.pos)).slot.size();
        status = "idle";
    }

    public synchronized void doTask() {
        status = "working";

        if( pos == 0 ) {
            // only reason for doing this check is to add start text just once
            if( wzInfo.isCtm() ) {
                logCtm.append(">> Starting Automatic Node Provisioning...\n");
                logCtm.append(">> Provisioning Shelf #" + shelfId + "...\n" );
            } else {
                logArea.append(Color.BLUE, ">> Starting Automatic Node Provisioning...\n");
                logArea.append(Color.BLUE, ">> Provisioning Shelf #" + shelfId + "...\n" );
            }
        }
        // prepare returns false when the shelf is missing, and work then resumes in update. In
        // that case status stays "working" until the chassis update arrives, or becomes
        // "completed" if the shelf request failed.
        if( prepare() ) {
            if( pos != 0 )
                if( wzInfo.isCtm() ) {
                    logCtm.append("\n>> Provisioning Shelf #" + shelfId + "...\n" );
                } else {
                    logArea.append(Color.BLUE, "\n>> Provisioning Shelf #" + shelfId + "...\n" );
                }
            provisionShelf();
            if( wzInfo.isCtm() )
                logCtm.append("------------------------------------------------\n");
            else
                logArea.append(Color.BLUE, "------------------------------------------------\n");
        }

    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns true once a shelf or chassis has been located, even if no backplane or slots were
     * found. It returns false when a multishelf node lacks the shelf: either creation was
     * requested and the task waits, or it has already waited once and gives up.
     */
    private boolean prepare() {

        boolean found = false;

        if (node.isMultishelf()) {
            // find corresponding shelf
            ent = (IChassisModel[]) node.getChassisModels();
            // Stops at the first chassis model whose shelf id matches.
            for (int i = 0; i < ent.length && !found; i++) {
                if (ent[i].getShelfId() == shelfId) {
                    lst = ((EntityModel) ent[i]).getChildrenOfType(eClass.BACKPLANE);
                    found = true;
                }
            }

            // shelf not found: provision it and wait for the chassis models update
            if (!found && !searching) {
            	// Registered before the provisioning request so the resulting chassis update
            	// cannot be missed.
            	cms.addObserver(this);
                try {
                    EntityTableModel etm = node.getEntityTableModel();
                    if (etm != null)
                        etm.provisionShelf((short) shelfId, (short) rackNum, (short) rackPos);
                    searching = true;
                } catch (Exception ex) {
                	// On failure the observer is dropped and the task ends as "completed", because
                	// no update will follow.
                	cms.deleteObserver(this);
                    if(db.on()) {
                    	SDebug.printStackTrace(ex);
                    }
                    String s;
                    if( wzInfo.isCtm() )
                        logCtm.append("\n>> Error Provisioning Shelf #" + shelfId + "...");
                    else
                        logArea.append(Color.RED, "\n>> Error Provisioning Shelf #" + shelfId + "...");
                    // Maps the known model exceptions to a label; any other exception logs an
                    // empty label.
                    if( ex instanceof InvalidData )
                        s = "InvalidData Exception";
                    else if( ex instanceof NotSupportedOnEquipment )
                        s = "NotSupportedOnEquipment Exception";
                    else if( ex instanceof ProvisionError )
                        s = "ProvisionError Exception";
                    else
                        s = "";
                    if( wzInfo.isCtm() ) {
                        logCtm.append("\n>> " + s + "..." + "\n");
                        logCtm.append("------------------------------------------------");
                    } else {
                        logArea.append(Color.RED, "\n>> " + s + "..." + "\n");
                        logArea.append(Color.BLUE, "------------------------------------------------");
                    }
                    status = "completed";
                }
                return false;
            } else if (!found) {
                // if we search and still not found we give up
                return false;
            }
        } else {
            entS = (EntityModel) node.getNcChassis();
            if (entS == null && db.on()) {
            	db.println("no chassis found");
            }
            // Leaves lst null when no chassis is found; the debug line above only logs the case.
            lst = entS == null ? null : entS.getChildrenOfType(eClass.BACKPLANE);
        }

        if (lst == null) {
        	db.println("no backplanes found");
        }
        if (lst != null && lst.size() > 0)
        {
            // Only the first backplane is used.
            backplane = (EntityModel) lst.get(0);
        }
        if (backplane == null && db.on()) {
        	db.println("no backplane found");
        }
        // Reset first so a repeated prepare never keeps slots from an earlier backplane.
        slots = null;
        if (backplane != null) {
            slots = backplane.getChildren();
        }
        if (slots == null && db.on()) {
        	db.println("no slots found");
        }
        // If slots stayed null, each provisionSlot call hits a NullPointerException, and the
        // generic handler counts it as a failed slot.
        return true;
    }

    // cardCounter is already initialized in constructor
    private void provisionShelf() {
        // slot and eqType are parallel vectors: entry i gives both the slot number string and its
        // card type name.
        NsdWizardInfo.NodeStructure node = (NsdWizardInfo.NodeStructure) wzInfo.getAnp().elementAt(pos);
        int j = 0;
        int cardNum = 0;
        String type = null;
        for (int i = 0; i < node.slot.size(); i++) {
            cardNum = Integer.parseInt((String) node.slot.elementAt(i));
            type = (String) node.eqType.elementAt(i);
            provisionSlot(cardNum, type);
        }
    }

    /**
     * slot is 1-based: slot 3 maps to index 2 of the backplane's children. Every failure path and
     * the skip path decrement cardCounter, so a shelf whose slots all fail still completes here.
     */
    private void provisionSlot(int slot, String type) {
        if (wzInfo.isCtm())
            logCtm.append(">> Provisioning Slot #" + slot + " with " + type + " card...\n");
        else
            logArea.append(Color.BLUE, ">> Provisioning Slot #" + slot + " with " + type + " card...\n");
        EntityModel e = null;
        EntityTableModel etm = null;
        try {
            e = (EntityModel) slots.get(slot - 1);
            etm = e.getNodeModelDelegate()
                    .getEntityTableModel();
            int i = e.getEntityIndex();
            eEqType eqType = EntityModel.name2EqType( (NodeModelDelegate) e.getNodeModel(), type);
            // The observer is attached before provisionModule so the slot's completion
            // notification cannot arrive unobserved.
            e.addObserver(this);
            modelHandles.add(e);
            // With no table model, or a type name that name2EqType cannot resolve, the slot is
            // counted as done without provisioning; "Applied" is still logged.
            if (etm != null && eqType != null)
                etm.provisionModule(i, eqType);
            else
                --cardCounter;
            if (wzInfo.isCtm())
                logCtm.append(">> Applied...\n");
            else
                logArea.append(Color.BLUE, ">> Applied...\n");
        } catch (xInUse ex) {
            ex.printStackTrace();
            if (wzInfo.isCtm())
                logCtm.append(">> Slot not empty...\n");
            else
                logArea.append(Color.RED, ">> Slot not empty...\n");
            --cardCounter;
        } catch (xProvisionError ex) {
            ex.printStackTrace();
            if (wzInfo.isCtm())
                logCtm.append(">> Setting refused...\n");
            else
                logArea.append(Color.RED, ">> Setting refused...\n");
            --cardCounter;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (wzInfo.isCtm())
                logCtm.append(">> Generic error...\n");
            else
                logArea.append(Color.RED, ">> Generic error...\n");
            --cardCounter;
        }
        
        // Example: two listed slots, both already occupied, take the counter 2 → 1 → 0, so the
        // task completes without any notification.
        if (cardCounter == 0) {
            for (int i = 0; i < modelHandles.size(); i++) {
                ((EntityModel) modelHandles.elementAt(i)).deleteObserver(this);
            }
            status = "completed";
        }
    }

    /**
     * Handles two kinds of notification. Chassis model changes retry the pending shelf
     * provisioning. Slot model changes count provisioned modules toward completion.
     */
    public void update(Observable o, Object arg) {

        int type = -1;
        if (o instanceof ChassisModels) {
            // a ChassisModelUpdate is handled like update type 2
            if (arg instanceof ChassisModelUpdate) {
                type = 2;
            } else {
                // Any other argument from ChassisModels must be an Integer, or the cast throws
                // ClassCastException.
                type = ((Integer) arg).intValue();
            }
            
            switch (type) {
                case 2:
                    // The observer is removed only after a successful prepare. Otherwise searching
                    // is already true, so prepare returns false and the task stays registered.
                    if (prepare()) {
                        if( pos != 0 )
                            if( wzInfo.isCtm() ) {
                                logCtm.append("\n>> Provisioning Shelf #" + shelfId + "...\n" );
                            } else {
                                logArea.append(Color.BLUE, "\n>> Provisioning Shelf #" + shelfId + "...\n" );
                            }
                        provisionShelf();
                        if( wzInfo.isCtm())
                            logCtm.append("------------------------------------------------\n");
                        else
                            logArea.append(Color.BLUE, "------------------------------------------------\n");
                        cms.deleteObserver(this);
                    }
                    if (db.on()) {
                    	db.println(
                                "updateObjectChanged(" + o + ", " + arg + ")");
                    }
                    break;
                default:
                	if (db.on()) {
                		db.severe("Unknown update type " + type);
                	}
            }

        } else if (o instanceof SlotModel) {
            int slotUpdate = ((Integer) arg).intValue();
            switch (slotUpdate) {
                // module provisioned in a watched slot
                case 2:
                    // Example: three slots with one refused leaves the counter at 2, and two
                    // type-2 notifications then bring it to 0 and complete the task.
                    cardCounter--;
                    if (cardCounter == 0) {
                        for (int i = 0; i < modelHandles.size(); i++) {
                            ((EntityModel) modelHandles.elementAt(i)).deleteObserver(this);
                        }
                        status = "completed";
                    }
                    if (db.on()) {
                    	db.println("updateObjectChanged(" + o + ", " + arg +
                            ")");
                    }
                    break;
                default:
                	if (db.on()) {
                		db.severe("Unknown update type " + slotUpdate);
                	}
            }
        }
    }
}
