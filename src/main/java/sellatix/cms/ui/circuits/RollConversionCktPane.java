/*
 * A transmux conversion circuit pane for the roll wizard, built on CcdConversionCktPane.
 * validatePage first requires a node and runs the base panel's checks. It then rejects a transmux
 * placed on a node that stays on the rolled circuit or on a roll-from end, and stores the chosen
 * ends in the RollCreationDialog. Finally it routes the new circuit and sanity-checks the changed
 * spans and nodes. handleBack clears the stored ends.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.topo.INetElement;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RollConversionCktPane extends CcdConversionCktPane
{
	public static final String RollConvCkt = "Roll Transmux Conversion Circuit";

	public RollConversionCktPane(AbstractCircuitDialog parent, WzDiagDebug db, String name)
	{
		super(parent, db, name);
	}

	public void validatePage() throws Exception
	{
		// A null node model means no transmux node has been chosen yet.
		if (nodeModel == null)
		{
			throw new Exception("Roll Transmux Conversion Circuit node must be selected");
		}
		mainPanel.validatePage();

		NetCcatCircuit ci = (NetCcatCircuit) ((RollCreationDialog) parent).ckt;//get current circuit
		if (ci != null)
		{
			// The transmux node must not be on any remaining node of the circuit nor on the roll-from ends
			INetCircuitEnd[] ce = getMainPanel().getXmCircuitEnds();
			if (ce != null)
			{
				// Only the first transmux end's network element is compared against the circuit's
				// nodes.
				INetElement csi = ce[0].getNetElement();
				List changedNodes = ((RollCreationDialog) parent).changedNodeList;
				List ciNodes = ci.getCircuitNodes(); //all nodes of selected circuit
				// After the changed nodes are removed, what is left are the nodes kept by the
				// roll, and the transmux may not sit on any of them.
				ciNodes.removeAll(changedNodes);

				for (Iterator itr = ciNodes.iterator(); itr.hasNext();)
				{
					INetCircuitNode node = (INetCircuitNode) itr.next();
					INetElement endNode = node.getNetElement();
					if (endNode == csi)
					{
						throw new Exception("Please choose transmux on a different node");
					}
				}
				// The transmux also may not sit on either roll-from end's element.
				if ((csi == ((RollCreationDialog) parent).rollFrom1.getNetElement())
					|| (csi == ((RollCreationDialog) parent).rollFrom2.getNetElement()))
				{
					throw new Exception("Please choose transmux on a different node");
				}
				((RollCreationDialog) parent).xmCircuitEnds = ce;
			}

			// Route the new circuit and sanity check the new route
			if (!getAbstractCktDlg().isUrn())
			{
				((RollCreationDialog) parent).setExcludeEntities(getAbstractCktDlg().getRoutePrefs());
				((RollCreationDialog) parent).routeNewCircuit();

				// When isRrbc is true, the route is produced but the UPSR check, the sanity check
				// and the saving of new spans are skipped.
				if (!getAbstractCktDlg().isRrbc())
				{
					try
					{
						// block routes with a UPSR ring between the pivot/fixed points
						if (((RollCreationDialog) parent).checkNewRouteForUPSR())
						{
							throw new Exception(CircuitMapUtil.UPSR_TERM + " ring is detected between Pivot/Fixed Point 1 and Pivot/Fixed Point 2.");
						}

						LinkedList newSpansList = new LinkedList();
						LinkedList newNodesList = new LinkedList();
						// Fills the two empty lists with the spans and nodes that differ between
						// the new route and the old one.
						ci.getNewSpanAndNodeList(((RollCreationDialog) parent).newRoute, ((RollCreationDialog) parent).oldRoute, newSpansList, newNodesList);

						((RollCreationDialog) parent).addBlsrDriRoutePrefs();
						// BLSR DRI preferences are added just before this call so the sanity check
						// sees them along with the user's route preferences.
						ci.sanityCheckBridgeRollRouting(
							((RollCreationDialog) parent).oldRoute,
							newSpansList,
							newNodesList,
							getAbstractCktDlg().getRoutePrefs());

						if (db.on())
						{
							db.println("validatePage: sanityCheckManualRouting succeeded");
						}

						((RollCreationDialog) parent).savePostRollCktSpansAndNodes(newSpansList, newNodesList);
					}
					catch (SanityCheckFailed e)
					{
						// A failed sanity check is rethrown as a SanityCheckException wrapping the
						// cause.
						throw new SanityCheckException("", "spans are", e);
					}

					((RollCreationDialog) parent).getNewCircuitInfo();
				}
			}
		}
	}

	public boolean handleBack()
	{
		// clear the transmux circuit ends before going back
		((RollCreationDialog) parent).xmCircuitEnds = null;
		// The dialog's stored transmux ends are cleared before the base back handling, so a later
		// pass starts without ends from an earlier visit.
		return super.handleBack();
	}

	public CSHelpID getHelpID()
	{
		return NetCSHelpConst.RollConversionCktPane;
	}
}
