/*
 * Lets the user drag a shelf from one bay panel of the multishelf view to another using Swing drag
 * and drop. A drag exports the source bay's chassis shelf ID as a plain string. A drop parses that
 * ID and finds the chassis, then updates the drop bay and the originating bay so the view shows
 * the move or swap. It then rewrites the rack and bay entries in the shelf info list and stores
 * the list back in the chassis models. The source field is set when a drag starts, reassigned
 * during the drop from the shelf info list, and cleared in exportDone.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.idl.Equipment.sShelfInfoSubset;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ProvisionError;
import sellatix.util.SDebug;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ShelfTransferHandler extends TransferHandler {

    /**
     * Shelf IDs travel as decimal strings, so the plain string flavor is the only one offered and
     * accepted.
     */
    private DataFlavor shelfIdFlavor = DataFlavor.stringFlavor;
    /**
     * Bay panel the current drag started from; it is null between drags.
     */
    private BayViewPanel source = null;
	private final ChassisModels cms;
	private final MultishelfViewPanel mvp;

	public ShelfTransferHandler(ChassisModels cms, MultishelfViewPanel mvp) {
		this.cms= cms;
		this.mvp=mvp;
	}

	public boolean importData(JComponent c, Transferable transferable) {

        if (!canImport(c, transferable.getTransferDataFlavors())) {
            return false;
        }

        BayViewPanel bvp = getBVPForComponent(c);

        if (source == bvp) {
            // Returning true without touching any model lets the drag still count as completed.
            return true; // dropped onto the same location, nothing to move
        }
        
    	// The list is fetched before the try so the ProvisionError handler can print its entries.
    	sShelfInfoSubset[] shelfInfoList= cms.getShelfInfoList();
		try {
			String shelfIdStr = (String)transferable.getTransferData(shelfIdFlavor);
			// The string is the decimal shelf ID written by ShelfTransferable, so "5" becomes 5.
			int tmpId = Integer.parseInt(shelfIdStr);
			IChassisModel sourceChassis = cms.getChassisByShelfId(tmpId);
			// Null when the drop bay is empty; otherwise this chassis is the one moved into the
			// source bay.
			IChassisModel destChassis = bvp.getChassis();
			
			// set source to reflect movement of sourceChassis
            for (int i = 0; i < shelfInfoList.length; i++) {
                // Matching entity index against chassisIndex gives the dragged shelf's current
                // rack and position, which select the bay panel through the rack's getBay.
                if (sourceChassis.getEntityIndex() == shelfInfoList[i].chassisIndex) {
                    source = mvp.getRack(
                            shelfInfoList[i].position.rackNumber).getBay(
                            shelfInfoList[i].position.positionInRack);
                    break;
                }
            }
			

            // simulate shelf movement to the new place.
			bvp.update((Observable) sourceChassis, ModelUpdateType.ADDED);
            bvp.alertUserToChange();

            if (destChassis == null || source == null) {
                // a place without chassis
                source.update((Observable) sourceChassis, ModelUpdateType.DELETED);
            } else {
                // a place having old chassis
                source.update((Observable) destChassis, ModelUpdateType.ADDED);
                source.alertUserToChange();
            }

            // move chassis
			for (int i=0; i< shelfInfoList.length; i++) {
				if (sourceChassis.getEntityIndex() == shelfInfoList[i].chassisIndex) {
					shelfInfoList[i].position.rackNumber = bvp.getRVP().getRackNum();
					shelfInfoList[i].position.positionInRack = bvp.getBayNum();
				}
                if (destChassis != null
                        && destChassis.getEntityIndex() == shelfInfoList[i].chassisIndex) {
                    shelfInfoList[i].position.rackNumber = 
                        source.getRVP().getRackNum();
                    shelfInfoList[i].position.positionInRack = 
                        source.getBayNum();
                }
			}
			// move shelfInfoSubset
			cms.setShelfInfoList(shelfInfoList);
			
			// True is returned only after the updated list has been handed to setShelfInfoList.
			return true;
        } catch(UnsupportedFlavorException ufe) {
			db.fine("Caught "+ufe+" in importData");
			if (db.on()) SDebug.printStackTrace(ufe);
        } catch(IOException ieo) {
			db.fine("Caught "+ieo+" in importData");
			if (db.on()) SDebug.printStackTrace(ieo);
        } catch(InvalidData ieo) {
			db.fine("Caught "+ieo+" in importData");
			if (db.on()) SDebug.printStackTrace(ieo);
        } catch(ProvisionError pe) {
			// When provisioning is rejected, debug output lists each chassis index in hex together
			// with the rack and position that were attempted.
			db.fine("Caught "+pe+" in importData");
			if (db.on()) {
				SDebug.printStackTrace(pe);
				for (int i=0; i< shelfInfoList.length; i++) {
					db.println(Integer.toHexString(shelfInfoList[i].chassisIndex) + " -> (" 
							+ shelfInfoList[i].position.rackNumber + ", " 
							+ shelfInfoList[i].position.positionInRack + ")");
				}
			}
		}
        // Every caught failure falls through to here and reports the drop as not done.
        return false;
    }

    /**
     * Runs when a drag starts; it records the bay and exports the shelf ID of that bay's chassis.
     */
    protected Transferable createTransferable(JComponent c) {
        source = getBVPForComponent(c);
		return new ShelfTransferable(source.getChassis().getShelfId());
    }

    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    /**
     * Resolves the panel under a drag or drop in one of three ways: a bay panel itself, a shelf
     * layout's bay panel, or a card panel's shelf layout's bay panel; any other component yields
     * null.
     */
    private BayViewPanel getBVPForComponent(JComponent c) {
        BayViewPanel p = null;
        if (c instanceof BayViewPanel) {
            p = (BayViewPanel)c;
        } else if (c instanceof IMsShelfLayout) {
            p = ((IMsShelfLayout)c).getBayViewPanel();
        } else if (c instanceof MsCardPanel) {
            p = ((IMsShelfLayout)((MsCardPanel)c).getShelfLayout()).getBayViewPanel();
        }
        return p;
    }

    /**
     * Defered cleanup
     */
    protected void exportDone(JComponent c, Transferable data,  int action) {             
        // Clearing source means the next drag starts from whatever createTransferable records.
        source = null;
    }

    /**
     * Accepts any component, provided one of the offered flavors equals the shelf ID flavor.
     */
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        for (int i = 0; i < flavors.length; i++) {
            if (shelfIdFlavor.equals(flavors[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Carries a single shelf ID as a string in the handler's one flavor.
     */
    class ShelfTransferable implements Transferable {
		private final String shelfId;

        ShelfTransferable(int id) {
			shelfId = Integer.toString(id);
        }

        public Object getTransferData(DataFlavor flavor)
                throws UnsupportedFlavorException {
            if (isDataFlavorSupported(flavor)) {
                return shelfId;
            }
            throw new UnsupportedFlavorException(flavor);
        }

        public DataFlavor[] getTransferDataFlavors() {
            DataFlavor[] f = new DataFlavor[1];
            f[0] = ShelfTransferHandler.this.shelfIdFlavor;
            return f;
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return ShelfTransferHandler.this.shelfIdFlavor.equals(flavor);
        }
    }
    private static final SDebug db = new SDebug("ShelfTransferHandler");
}
