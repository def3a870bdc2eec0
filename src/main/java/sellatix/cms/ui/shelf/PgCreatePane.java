/*
 * Creates a protection group from the fields of the shared attribute pane and picks one of three
 * provisioning calls by the protection type index. applyChangesToModel turns the chosen revertive
 * settings into an sRevertiveBehavior. It then routes types 0 and 1 to the entity table model, 2
 * and 3 to a standard or optimized 1+1 request, and 4 to a Y-cable request. Each reported failure
 * is wrapped in an AnnotatedException whose text lists likely causes. failedApply records whether
 * creation went through, so the owning dialog knows whether to close.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.SonetTopology.sOnePlusOneProvision;
import sellatix.cms.idl.SonetTopology.sYCableProvision;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DropsExceedMax;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoMoreVtCapableSts;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import org.omg.CORBA.BAD_PARAM;

public class PgCreatePane extends PgAttrsPane {

	private static final SDebug db = new SDebug("PgCreatePane");
	/**
	 * Set true at the start of every apply attempt and cleared only after a provisioning call
	 * returns, so it stays true on any exception and on an unknown protection type.
	 */
	boolean failedApply = false;

	public PgCreatePane(IChassisModel model) {
		super("CreatePane", model, null);
	}

	boolean failedApply() {
		return failedApply;
	}

	public void applyChangesToModel() throws AnnotatedException {
		// optimized 1+1 takes its revertive behavior from the reversion timer alone
		IRevertiveBehavior ibehav;
		// Mode 1 is paired with the time of the selected ReversionTime entry; every other type
		// takes whatever the revertive panel holds.
		if (protType == 3) {
			ibehav = new RevertiveBehavior(1, ((RevertiveBehaviorPanel.ReversionTime)reversionTimer.getSelectedItem()).getTime());
		} else {
			ibehav = rbPanel.getRevertiveBehavior();
		}
		// Both paths end in the same IDL structure, which each provisioning call below receives.
		sRevertiveBehavior behavior = RevertiveBehaviorFactory.getRevertiveBehavior(ibehav);

		// we will take one stab at creating the PG model
		StringBuffer error = new StringBuffer("Unable to create protection group:");
		chassis.getElementModels();

		failedApply = true;
		try {
			// Types 0 and 1 share one call that passes getProtectionType(); 3 differs from 2 only
			// through the optimized flag.
			switch (protType) {
			case 0:
			case 1:
				doProvPgModel(behavior);
				failedApply = false;
				break;

			case 2:
			case 3:
				doCreate1Plus1(behavior, (protType == 3));
				failedApply = false;
				break;

			case 4:
				doCreateYCable(behavior);
				failedApply = false;
				break;
			default :
				db.println("ERROR: Update switch statement in PgCreatePane.java");
				break;
			}
		} catch(BAD_PARAM e) {
			error.append("\nbad parameter, please try again.\n");
			throw new AnnotatedException(error.toString(), e);
		} catch(ProvisionError pe) {
			// Only the 1+1 and Y-cable paths reach this, because doProvPgModel handles its own
			// ProvisionError; the hint text is chosen by type.
			switch (protType) {
			case 4:
				error.append("\nThe working and protect cards must\n");
				error.append("1) not be part of a regeneration group (for TXP cards only).\n");
				error.append("2) have the same payload data type and termination mode.\n");
				error.append("3) have G.709 OTN enabled (for MXP_2.5_10G/E cards only).\n");
				error.append("4) have the same card mode (for MXP_MR_2.5G, MXP_MR_10DME only).\n");
				error.append("5) have the same distance extension mode (for MXP_MR_2.5G, MXP_MR_10DME only).\n");
				error.append("6) have ALS disabled.\n");
				break;
			default:
				String ringTerms = chassis.getTDMTerminology().getRingTerms(0);
				error.append("\ncheck if the ports are supporting "+ringTerms+" circuits.\n");
				break;
			}
			throw new AnnotatedException(error.toString(), pe);
		} catch(Busy bssy) {
			// A null answer is treated the same as false.
			Boolean timing = bssy.usedAsClockSource();
			TDMTerminology tt = chassis.getTDMTerminology();
			String genericLinks = tt.getGeneralTerms(4);
			String linkTerms = tt.getGeneralTerms(8);
			if (timing != null && timing.booleanValue()) {
				error.append("\ncheck if any timing reference is used");
				error.append("\non the same card where the protect port resides.\n");
			} else {
				error.append("\ncheck if the protect port is supporting ");
				error.append("circuits,\na timing reference, "+genericLinks+" "+linkTerms+", orderwire, or a test access point.\n");
			}
			throw new AnnotatedException(error.toString(), bssy);
		} catch(NoMoreVtCapableSts vtsts) {
			error.append("\nthe working port is supporting VT circuits,");
			error.append("\nbut the VT cross-connect has no more capacity");
			error.append("\nto add the protect port.\n");
			throw new AnnotatedException(error.toString(), vtsts);
		} catch(DropsExceedMax ddm) {
			error.append("\nthe number of allowed drops will be exceeded.\n");
			throw new AnnotatedException(error.toString(), ddm);
		}
	}

	/**
	 * Sends the name, protection type, reversion mode and time, the selected protect card and
	 * every card in the main list in one request; its own failures are thrown as
	 * AnnotatedException with hints of their own.
	 */
	private void doProvPgModel(sRevertiveBehavior behavior) throws AnnotatedException {
		// Protection Groups
		ModuleModel[] cards = new ModuleModel[mainListModel.getSize()];
		// The array is sized to the list, so copyInto fills it exactly.
		mainListModel.copyInto(cards);

		// we will take one stab at creating the PG model
		StringBuffer error = new StringBuffer("Unable to create protection group:");
		try {
			chassis.getEntityTableModel().provisionProtectionGroupModel(nameTF.getText(), getProtectionType(), behavior.reversionMode, behavior.reversionTime,(ModuleModel)protectCB.getSelectedItem(), cards);
		} catch(ProvisionError pe) {
			error.append("\nprovisioning error, please try again.\n");
			throw new AnnotatedException(error.toString(), pe);
		} catch(ResourceInUse rie) {
			error.append("\ncheck if the protect card is supporting circuits or a test access point.\n");
			throw new AnnotatedException(error.toString(), rie);
		}
	}

	private void doCreate1Plus1(sRevertiveBehavior behavior, boolean isOptimized) throws
			Busy,
			ProvisionError,
			NoMoreVtCapableSts,
			DropsExceedMax {
		// Only the first main list entry is used as the working side.
		EntityModel working = (EntityModel)mainList.getModel().getElementAt(0);
		EntityModel protect = (EntityModel)protectCB.getSelectedItem();

		eOnePlusOneType type;
		boolean bidirSwitch;
		eVerifyGuardTimer vgTime;
		eRecoveryGuardTimer rgTime;
		eDetectionGuardTimer dgTime;
		// Optimized 1+1 always switches bidirectionally and reads its three guard timers from the
		// combo boxes, whose item order must follow the enum ordinals; standard 1+1 takes the
		// checkbox choice and ordinal 0 for each timer.
		if (isOptimized) {
			type = eOnePlusOneType.ONEPLUSONE_OPTIMIZED;
			bidirSwitch = true;

			vgTime = eVerifyGuardTimer.from_int(vgTimer.getSelectedIndex());
			rgTime = eRecoveryGuardTimer.from_int(rgTimer.getSelectedIndex());
			dgTime = eDetectionGuardTimer.from_int(dgTimer.getSelectedIndex());
		} else {
			type = eOnePlusOneType.ONEPLUSONE_STANDARD;
			bidirSwitch = bidirCB.isSelected();

			vgTime = eVerifyGuardTimer.from_int(0);
			rgTime = eRecoveryGuardTimer.from_int(0);
			dgTime = eDetectionGuardTimer.from_int(0);
		}

		sOnePlusOneProvision pgm = new sOnePlusOneProvision(working.getEntityIndex(),
																				protect.getEntityIndex(),
																				behavior,
																				bidirSwitch,
																				type,
																				vgTime,
																				rgTime,
																				dgTime);
		// Failures come back as the declared exceptions, which applyChangesToModel turns into
		// messages.
		chassis.getElementModels().createOnePlusOne(pgm, nameTF.getText());
	}

	/**
	 * Like the standard 1+1 request but without guard timers or a type; the bidirectional flag
	 * comes from the checkbox.
	 */
	private void doCreateYCable(sRevertiveBehavior behavior)
			throws
				Busy,
				NoMoreVtCapableSts,
				ProvisionError,
				DropsExceedMax {
		EntityModel working = (EntityModel)mainList.getModel().getElementAt(0);
		EntityModel protect = (EntityModel)protectCB.getSelectedItem();

		sYCableProvision pgm = new sYCableProvision(working.getEntityIndex(),
											protect.getEntityIndex(),
											behavior,
											bidirCB.isSelected());
		chassis.getElementModels().createYCable(pgm, nameTF.getText());
	}
}
