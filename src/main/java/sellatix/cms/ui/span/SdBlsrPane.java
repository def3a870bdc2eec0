/*
 * Six-step BLSR span upgrade page: step 1 is the selection page and steps 2 to 6 show the text
 * from getDesc. validatePage runs the current step's action before the wizard moves on. Step 1
 * stores the chosen equipment and requires the ring to be in CLEAR, step 2 sends a force ring,
 * step 3 provisions both endpoints to the new equipment, and step 5 sends CLEAR; steps 4 and 6
 * only show instructions. handleCancel offers to undo the provisioning on step 4 and to switch
 * traffic back on steps 3 to 5.
 */
package sellatix.cms.ui.span;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

public class SdBlsrPane extends SdAbstractPane {
	protected static final int FIRST_PAGE = 1;
	protected static final int LAST_PAGE = 6;

	private boolean is4Fiber;

	public SdBlsrPane(String title, SpanUpgradeDialog parent, int step, boolean is4Fiber) {
		super(title, parent, step);
		// Assigned only after the superclass constructor has built the page layout.
		this.is4Fiber = is4Fiber;
	}

	protected int getFirstPageNum() {
		return FIRST_PAGE;
	}

	protected int getLastPageNum() {
		return LAST_PAGE;
	}

	protected String getTopMessage() {
		return "You are about to perform a span upgrade.  At each step,\n"
				+ "always verify that no unexpected service affecting alarms are\n"
				+ "raised.\n \nTo continue, select the upgrade below:";
	}

	protected String getDesc() {
		String desc = "";

		switch (step) {

		case 2:
			desc = "The system is about to send a force ring command to both end\n"
					+ "ports to switch the traffic away from this span.\n \n" + "When you are ready, click Next.";
			break;
		case 3:
			desc = getEquipmentChangeString(OLD_EQUIPMENT, "Remove the", "from the following")
					+ " \n" + "When you are done, click Next.";
			break;
		case 4:
			desc = getEquipmentChangeString(NEW_EQUIPMENT, "Insert the", "into the following")
					+ " \n" + "When the cards finish booting, test the optical receive levels\n"
					+ "for the newly installed card and apply attenuation, if needed.\n"
					+ "Refer to the user documentation for minimum/maximum\n" + "optical levels.\n \n"
					+ "When you are ready, reconnect the fibers and click Next.";

			break;
		case 5:
			desc = "Check that no unexpected service affecting alarms are raised\n"
					+ "for the following slots:\n \n" + getStringForAffectedSlots("") + " \n"
					+ "Click Next to send a CLEAR command to both end ports and switch\n"
					+ "the traffic back to this span.";
			break;
		case 6:
			desc = "You have completed a span upgrade.  Click the Finish button\n"
					+ "to exit this dialog box.";
			break;
		}
		return desc;
	}

	private void performStep1() throws Exception {
		// The selections are handed to the parent before the CLEAR check, so they are stored even
		// when the check throws and the wizard stays on step 1.
		parent.setEquipmentInfo(srcEqTypeCB.getSelectedItem(), dstEqTypeCB.getSelectedItem(), portRateCB.getSelectedItem());

		if (!linkModel.isBlsrClear())
			throw new Exception("Span Upgrade cannot proceed because a\n"
					+ "maintenance command other than CLEAR is in place.");
		parent.setStatusText("- Upgrading to " + parent.getNewEquipmentsString() + "\n");
	}

	private void performStep2() throws Exception {
		try {
			// A return value of -1 from the link model counts as failure and is reported with the
			// unreachable-node message; exceptions from the call propagate unchanged.
			if (linkModel.setBlsrForceRing() == -1) {
				throw new Exception("A system or network condition is preventing Span Upgrade from continuing.\n"
						+ "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
						+ "to see if they become reachable, then continue.  If the problem persists,\n"
						+ "click Cancel and then follow the manual span upgrade procedures to complete\n"
						+ "the upgrade or reverse the upgrade steps completed so far.\n");
			}
		} catch (Exception e) {
			throw e;
		}
		parent.setStatusText("- FORCE_RING sent\n");
	}

	private void performStep3() throws Exception {
		// The status text is set before the node check, so it is shown even when the check throws.
		parent.setStatusText("- Provisioned the slots to " + parent.getNewEquipmentsString() + "\n"
				+ getSlotString(parent.srcInfo, "  ") + "\n" + getSlotString(parent.dstInfo, "  ") + "\n");
		checkNodeInitiations();

		// The provisioning change is applied to both ends, source first. If the destination call
		// throws, the source is reverted to its old equipment.
		parent.srcInfo.changeToNewEquipment();
		try {
			parent.dstInfo.changeToNewEquipment();
		} catch (Exception e) {
			// Keeps both ends on the same equipment; if the source change itself throws, nothing
			// has been changed and the exception propagates directly.
			parent.srcInfo.revertToOldEquipment();
			throw e;
		}
	}

	private void performStep5() throws Exception {
		setBlsrClear();

		parent.setStatusText("- CLEAR sent\n");
	}

	private void setBlsrClear() throws Exception {
		try {
			// Same -1 failure rule as the force ring; shared by step 5 and by cancelling.
			if (linkModel.setBlsrClear() == -1) {
				throw new Exception("A system or network condition is preventing Span Upgrade from continuing.\n"
						+ "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
						+ "to see if they become reachable, then continue.  If the problem persists,\n"
						+ "click Cancel and then follow the manual span upgrade procedures to complete\n"
						+ "the upgrade or reverse the upgrade steps completed so far.\n");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validatePage() throws Exception {
		try {
			// Status is cleared on every validation, so on steps 4 and 6, which have no action,
			// clearing it is all that happens.
			parent.setStatusText("");

			switch (step) {
			case 1:
				performStep1();
				break;
			case 2:
				performStep2();
				break;
			case 3:
				performStep3();
				break;
			case 5:
				performStep5();
				break;
			}
		} catch (NullPointerException e) {
			SDebug.printStackTrace(e);
			throw new Exception("A system or network condition is preventing Span Upgrade from continuing.\n"
					+ "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
					+ "to see if they become reachable, then continue.  If the problem persists,\n"
					+ "click Cancel and then follow the manual span upgrade procedures to complete\n"
					+ "the upgrade or reverse the upgrade steps completed so far.\n");
		}
	}

	public void handleCancel() {

		// Step 4 follows the provisioning of step 3. The source is reverted before the
		// destination, and if the source revert throws, the destination is left as is; the error
		// is shown and cancelling continues.
		if (step == 4) {
			if (SellatixDialog.yesNoDialog(parent, "Would you like to revert the provision for\n"
					+ getSlotString(parent.srcInfo, "  ") + "\n" + getSlotString(parent.dstInfo, "  ") + "?",
					"Cancel Span Upgrade", 0)) {
				try {
					parent.srcInfo.revertToOldEquipment();
					parent.dstInfo.revertToOldEquipment();
				} catch (Exception e) {
					SDebug.printStackTrace(e);
					ErrorMsg.displayError(parent, NEMC.EID_GENERAL_EXCEPTION);
				}
			}
		}

		// Steps 3 to 5 follow the force ring of step 2, so traffic may still be switched away; on
		// step 4 the user gets this prompt after the revert prompt.
		if (step >= 3 && step <= 5) {
			if (SellatixDialog.yesNoDialog(parent, "Would you like to switch the traffic back to this span?",
					"Cancel Span Upgrade", 0)) {
				try {
					setBlsrClear();
				} catch (Exception e) {
					SDebug.printStackTrace(e);
					ErrorMsg.displayError(parent, NEMC.EID_RING_SWITCHING_ERROR);
				}
			}
		}
	}
}
