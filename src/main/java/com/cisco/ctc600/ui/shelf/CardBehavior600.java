/*
 * Handles user requests to add, delete and reset shelf equipment. It deals itself with PIMs, TSC
 * resets and CXC hard resets, and passes every other case to the base CardBehavior. Each reset
 * builds a warning text, waits for a yes/no confirmation and then sends an eModuleOp command to
 * the module. For a TSC, getTscResetType looks at whether the node allows resets, whether this TSC
 * is active, and the state of its mate in the opposite slot (found by getTscMateFor). From these
 * it picks both the wording and whether the command must be forced. If a confirmed normal reset
 * fails with ProvisionError, a dual-TSC reset or a CXC hard reset offers one forced retry through
 * the same method before showing an error.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ui.shelf.CardBehavior;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * 
 * CardBehavior600 handles adding, deleting and resetting cards and PIMs.
 *  
 */

public class CardBehavior600 extends CardBehavior {

    protected static final String RESET_TITLE = "Reset Warning";

    // reset words
    protected static final String HARD_RESET = "hard-reset?";
    protected static final String SOFT_RESET = "soft-reset?";
    protected static final String FORCED_HARD_RESET = "FORCED hard-reset?";
    protected static final String FORCED_SOFT_RESET = "FORCED soft-reset?";

    // reset warning messages
    protected static final String NORMAL_WARNING = "Are you sure you want to perform a ";
    /**
     * Each prefix message is followed by RESET_WARNING or FORCED_RESET_WARNING and then a reset
     * word, so the text ends in a question. For example, a simplex hard reset reads "No protect
     * TSC card found." plus a blank line, then "...Are you sure you want to perform a
     * hard-reset?".
     */
    protected static final String SW_UPGRADE_WARNING = "A software upgrade is in progress.";

    protected static final String SIMPLEX_WARNING = "No protect TSC card found.";

    protected static final String FORCED_WARNING =
            "The protect TSC card is not in STANDBY mode.";

    /**
     * The text stops at "FORCED ". doTscResetOp appends HARD_RESET or SOFT_RESET, giving "...Do
     * you want to perform a FORCED hard-reset?".
     */
    protected static final String FORCED_RETRY_WARNING =
            "The reset operation failed.\n"
                    + "The shelf or the protect TSC card is not ready.\n" + "\n"
                    + "Do you want to perform a FORCED ";

    protected static final String RESET_WARNING =
            "\n\nResets may result in a traffic disruption. Are you sure you want to perform a ";

    protected static final String FORCED_RESET_WARNING =
            "\n\nResets may result in a traffic disruption. Do you want to perform a ";

    /**
     * The text ends at "perform a ", and doCxcResetOp appends FORCED_HARD_RESET to complete the
     * question.
     */
    protected static final String CXC_FORCED_RETRY_WARNING =
            "The reset operation failed.\n"
                    + "There are one or more cross connects provisioned.\n"
                    + "Performing a FORCED hard-reset will result in a traffic disruption.\n"
                    + "\n"
                    + "Do you want to perform a ";

    // Determine what kind of reset dialog to display
    protected static final int NORMAL_RESET = 1;
    protected static final int SW_UPGRADE_RESET = 2;
    protected static final int SIMPLEX_RESET = 3;
    protected static final int FORCED_RESET = 4;
    /**
     * DUAL_TSC_RESET gets the same plain wording as NORMAL_RESET. It is the only type for which
     * doTscResetOp offers a forced retry after a failed reset.
     */
    protected static final int DUAL_TSC_RESET = 5;

    protected static final int TSC_A_INDEX = 5;
    protected static final int TSC_B_INDEX = 10;

    /**
     * The node model must be non-null; only its platform is passed to the base class.
     */
    public CardBehavior600(SDebug db, NodeModelDelegate nodeModel) {
        super(nodeModel.getPlatform(), db);
    }

    /**
     * Delegates to addPim if PIM slot type detected; otherwise adheres to
     * functionality in the super class.
     */
    public void addCard(Component frame, EntityModel model, String cardName) {

        // PIM provisioning runs on its own thread, so this can return before provisioning ends or
        // any error dialog appears.
        int type = model.getEqType();

        if (type == eEqType._PIM_SLOT) {
            addPim(frame, model, cardName);
        } else {
            super.addCard(frame, model, cardName);
        }
    }

    /**
     * Delegates to deletePim if PIM card type detected; otherwise adheres to
     * functionality in the super class.
     */
    public boolean deleteCard(Component frame, EntityModel model) {

        int type = model.getEqType();

        // Only these two PIM types are handled here. The result is true only when deletePim
        // actually unprovisioned the PIM.
        if (type == eEqType._PIM_4_PPM
                || type == eEqType._PIM_1_PPM) {
            return deletePim(frame, model);
        }

        return super.deleteCard(frame, model);
    }

    public void hardResetCard(Component frame, ModuleModel m) {

        // 89 is the TSC card type
        if (m.getEqType() == eEqType._TSC_CARD) {

            // The normal command is the default; only FORCED_RESET replaces it with the forced
            // command.
            eModuleOp op = eModuleOp.HARD_RESET;
            String message = null;
            int tscResetType = getTscResetType(m);

            // NORMAL and DUAL get a plain question. The upgrade, simplex and forced cases put a
            // cause and a traffic warning in front of it. Any unexpected type falls back to the
            // plain question.
            switch (tscResetType) {
                case (DUAL_TSC_RESET):
                case (NORMAL_RESET):
                    message = NORMAL_WARNING + HARD_RESET;
                    break;

                case (SW_UPGRADE_RESET):
                    message = SW_UPGRADE_WARNING + RESET_WARNING + HARD_RESET;
                    break;

                case (SIMPLEX_RESET):
                    message = SIMPLEX_WARNING + RESET_WARNING + HARD_RESET;
                    break;

                case (FORCED_RESET):
                    op = eModuleOp.FORCE_HARD_RESET;
                    message = FORCED_WARNING + FORCED_RESET_WARNING
                            + FORCED_HARD_RESET;
                    break;

                default:
                    message = NORMAL_WARNING + HARD_RESET;
                    break;
            }

            db.fine("hardResetCard(): hard-reset TSC");
            // The reset type is passed along so that doTscResetOp can tell whether a failed reset
            // may be retried as forced.
            doTscResetOp(frame, m, tscResetType, op, message);
        } else if (m.getEqType() == eEqType._CXC_CARD) {
            // 91 is the CXC card type
            db.fine("hardResetCard(): hard-reset CXC");
            // A CXC always starts with a plain hard reset and plain wording; the forced variant is
            // offered only after a failure inside doCxcResetOp.
            doCxcResetOp(frame, m, eModuleOp.HARD_RESET, NORMAL_WARNING
                    + HARD_RESET);
        } else {
            db.fine("hardResetCard(): hard-reset line card");
            super.hardResetCard(frame, m);
        }
    }

    /**
     * Confirms with the user, then sends a hard reset to the PIM through resetPim.
     */
    public void hardResetPim(Component frame, PimModel m) {
        resetPim(frame, m, eModuleOp.HARD_RESET);
    }

    public void softResetCard(Component frame, ModuleModel m) {

        if (m.getEqType() == eEqType._TSC_CARD) {

            eModuleOp op = eModuleOp.SOFT_RESET;
            String message = null;
            int tscResetType = getTscResetType(m);

            // This mirrors hardResetCard, but the FORCED case switches to FORCE_SOFT_RESET and the
            // messages end in SOFT_RESET words.
            switch (tscResetType) {
                case (DUAL_TSC_RESET):
                case (NORMAL_RESET):
                    message = NORMAL_WARNING + SOFT_RESET;
                    break;

                case (SW_UPGRADE_RESET):
                    message = SW_UPGRADE_WARNING + RESET_WARNING + SOFT_RESET;
                    break;

                case (SIMPLEX_RESET):
                    message = SIMPLEX_WARNING + RESET_WARNING + SOFT_RESET;
                    break;

                case (FORCED_RESET):
                    op = eModuleOp.FORCE_SOFT_RESET;
                    message = FORCED_WARNING + FORCED_RESET_WARNING
                            + FORCED_SOFT_RESET;
                    break;

                default:
                    message = NORMAL_WARNING + SOFT_RESET;
                    break;
            }

            db.fine("softResetCard(): soft-reset TSC");
            doTscResetOp(frame, m, tscResetType, op, message);
        } else {
            db.fine("softResetCard(): soft-reset CXC or line card");
            // Soft resets of a CXC get no special handling here, unlike hard resets.
            super.softResetCard(frame, m);
        }
    }

    /**
     * Throws IllegalArgumentException for a null or non-TSC argument. If the node forbids resets,
     * the result is SW_UPGRADE_RESET. Otherwise, for an active TSC: no mate gives SIMPLEX_RESET, a
     * mate not in STANDBY gives FORCED_RESET, and a STANDBY mate gives DUAL_TSC_RESET. A TSC that
     * is not active keeps NORMAL_RESET.
     */
    public int getTscResetType(ModuleModel tsc) {
        int resetType = NORMAL_RESET;
        if (null == tsc || tsc.getEqType() != eEqType._TSC_CARD) {
            throw new IllegalArgumentException(
                    "Card type passed in is not a TSC");
        }

        if (tsc.getNodeModelDelegate().isResetAllowed()) {
            // isActiveTsc also returns true when no mate exists, which is how the simplex branch
            // below is reached. A TSC with a mate that is not itself ACTIVE skips this block.
            if (isActiveTsc(tsc)) {

                ModuleModel standbyTSC = getTscMateFor(tsc);
                if (null != standbyTSC) {
                    // state value 4 is STANDBY
                    if (standbyTSC.getState().value() != 4) {
                        resetType = FORCED_RESET;
                    } else {
                        resetType = DUAL_TSC_RESET;
                    }
                } else {
                    resetType = SIMPLEX_RESET;
                }

            }
        } else {
            resetType = SW_UPGRADE_RESET;
            db
                    .config("getTscResetType(): Hard reset requested while node is in software upgrade.");
        }
        return resetType;
    }

    /**
     * Declining the dialog ends the method without sending a command. ProvisionError on a dual-TSC
     * normal reset leads to a recursive forced retry. Every other failure shows an error keyed by
     * whether the operation was a hard or soft reset.
     */
    protected void doTscResetOp(Component frame, ModuleModel tsc, int resetType,
            eModuleOp op, String message) {
        db
                .config("doTscResetOp(): Reset of TSC requested.  Warning message presented: "
                        + message);

        if (SellatixDialog.yesNoDialog(frame, message, RESET_TITLE)) {
            try {
                tsc.doCommand(op);
                db.config("doTscResetOp(): Resetting TSC card: "
                        + tsc.toString()
                        + "  Issued warning: "
                        + message);
            } catch (ProvisionError xPE) {

                /** A failed normal reset on a dual TSC system offers the user
                 * a FORCED reset instead of just failing. **/
                if (resetType == DUAL_TSC_RESET && op == eModuleOp.HARD_RESET) {
                    db
                            .warning("doTscResetOp(): Normal TSC hard reset failed on a dual TSC system; ask user if a FORCED hard reset should be attempted on TSC card.");
                    // The recursive call passes FORCED_RESET, so a second failure can't match
                    // either DUAL_TSC_RESET branch. At most one forced retry is offered, and its
                    // failure reaches the error display below.
                    message = FORCED_RETRY_WARNING + HARD_RESET;

                    // Retry - present the user with a reset dialog
                    doTscResetOp(frame, tsc, FORCED_RESET,
                            eModuleOp.FORCE_HARD_RESET, message);
                } else if (resetType == DUAL_TSC_RESET
                        && op == eModuleOp.SOFT_RESET) {
                    db
                            .warning("doTscResetOp(): Normal TSC soft reset failed on a dual TSC system; ask user if a FORCED soft reset should be attempted on TSC card.");
                    message = FORCED_RETRY_WARNING + SOFT_RESET;

                    // Retry - present the user with a reset dialog
                    doTscResetOp(frame, tsc, FORCED_RESET,
                            eModuleOp.FORCE_SOFT_RESET, message);
                } else {
                    // A forced hard reset reports the same error ID as a normal one.
                    // ProvisionError details are shown through displayDetailed.
                    if (op == eModuleOp.HARD_RESET
                            || op == eModuleOp.FORCE_HARD_RESET) {
                        ErrorMsg.displayDetailed(frame,
                                EMC.EID_HARD_RESET_CARD, xPE.toString());
                    } else {
                        ErrorMsg.displayDetailed(frame,
                                EMC.EID_SOFT_RESET_CARD, xPE.toString());
                    }
                    db.printStackTrace(xPE);
                    db
                            .warning("doTscResetOp(): TSC reset operation threw xProvisionError?");
                }
            } catch (Exception x) {
                // Other exceptions are never retried and show only the error ID, without details.
                if (op == eModuleOp.HARD_RESET
                        || op == eModuleOp.FORCE_HARD_RESET) {
                    ErrorMsg.displayError(frame, EMC.EID_HARD_RESET_CARD);
                } else {
                    ErrorMsg.displayError(frame, EMC.EID_SOFT_RESET_CARD);
                }
                db.printStackTrace(x);
                db.warning("doTscResetOp(): TSC reset operation failed?");
            }
        }
    }

    /**
     * A TSC counts as active when it reports ACTIVE itself or when it has no
     * mate.
     */
    protected boolean isActiveTsc(ModuleModel tsc) {
        // state value 5 is ACTIVE
        if (tsc.getState().value() == 5) {
            return true;
        }

        // Reached only when the TSC itself is not ACTIVE. The result then depends only on whether
        // a mate exists; the mate's state just triggers a log warning.
        ModuleModel standbyTSC = getTscMateFor(tsc);

        if (null == standbyTSC) {
            /** A simplex TSC is treated as active **/
            db
                    .warning("isActiveTsc(): Simplex TSC detected, but it's not in an ACTIVE state.  CTC shouldn't be able to talk with the node.");
            return true;
        }

        if (standbyTSC.getState().value() != 5) {
            db
                    .warning("isActiveTsc(): Neither TSC is currently reporting to be ACTIVE.  CTC shouldn't be able to talk with the node.");
        }
        return false;
    }

    protected boolean isTscAcquiringClock(ModuleModel tsc) {
        boolean isAcquiring = false;
        if (null == tsc || tsc.getEqType() != eEqType._TSC_CARD) {
            throw new IllegalArgumentException(
                    "Card type passed in is not a TSC");
        }

        return isAcquiring;
    }

    /**
     * Determine the mate TSC model that cooresponds to the passed in tsc param
     * model.
     * 
     * @return The mate TSC that cooresponds to the passed in tsc param model or
     *         null if one is not found.
     */
    protected ModuleModel getTscMateFor(ModuleModel tsc) {
        ModuleModel standbyTSC = null;

        if (null == tsc || tsc.getEqType() != eEqType._TSC_CARD) {
            throw new IllegalArgumentException(
                    "Card type passed in is not a TSC");
        }

        // Determine the node model delegate
        NodeModelDelegate nmd = tsc.getNodeModelDelegate();

        // Slot 10 looks for its mate in slot 5; any other slot, including 5, looks in slot 10.
        int standbyTSCIndex = (tsc.getSlot() == 10 ? 5 : 10);

        try {
            // The first child of the opposite slot is taken as the mate and cast to ModuleModel.
            // An empty slot leaves the result null, and so does a missing slot entity, apart from
            // a debug trace.
            IEntityModel mySlot = nmd.getEntityTableModel()
                    .getEntityModelBySlot(standbyTSCIndex);
            if (mySlot.getChildren().size() > 0) {
                standbyTSC = (ModuleModel) (mySlot.getChildren().get(0));
            }
        } catch (AbstractCmsNoSuchEntityException eEntity) {
            if (db.on()) {
                SDebug.printStackTrace(eEntity);
            }
        }

        if (db.isConfigEnabled()) {
            db
                    .config("getTscMateFor(): Finding TSC mate for TSC card in slot "
                            + tsc.getSlot());
            if (null == standbyTSC) {
                db.config("getTscMateFor(): No mate found.");
            } else {
                db
                        .config("getTscMateFor(): Mate identified in slot "
                                + standbyTSC.getSlot());
            }
        }

        return standbyTSC;
    }

    /**
     * Called from hardResetCard only with HARD_RESET. A ProvisionError from that first attempt
     * prompts the user about a forced hard reset. Declining any dialog sends nothing.
     */
    protected void doCxcResetOp(Component frame, ModuleModel cxc,
            eModuleOp op, String message) {

        db
                .config("doCxcResetOp(): Reset of CXC requested.  Warning message presented: "
                        + message);
        if (SellatixDialog.yesNoDialog(frame, message, RESET_TITLE)) {
            try {
                cxc.doCommand(op);
                db.config("doCxcResetOp(): Resetting CXC card: "
                        + cxc.toString() + "  Issued warning: " + message);

            } catch (ProvisionError xPE) {

                /* A failed normal CXC hard reset offers the user a FORCED
                 * hard reset instead of just failing.
                 */
                if (op == eModuleOp.HARD_RESET) {
                    db
                            .warning("doCxcResetOp(): Normal CXC hard reset failed; ask user if a FORCED hard reset should be attempted on CXC card.");
                    // The retry passes FORCE_HARD_RESET, so a second ProvisionError falls into the
                    // else branch and shows an error dialog instead of recursing again.
                    message = CXC_FORCED_RETRY_WARNING + FORCED_HARD_RESET;

                    // Retry - present the user with a reset dialog
                    doCxcResetOp(frame, cxc, eModuleOp.FORCE_HARD_RESET,
                            message);
                } else {
                    SellatixDialog.errorDialog(frame, xPE, "Error resetting card");
                    db
                            .warning("doCxcResetOp(): CXC FORCED hard reset threw xProvisionError?");
                    db.printStackTrace(xPE);
                }
            } catch (Exception x) {
                SellatixDialog.errorDialog(frame, x, "Error resetting card");
                db.warning("doCxcResetOp(): CXC hard reset threw unexpected exception.");
                db.printStackTrace(x);
            }

        }
    }

    /**
     * Runs on a new thread named "PIM Provisioner". The slot model is cast to PluggableSlotModel,
     * and cardName is mapped to an equipment type for the slot's node. ResourceInUse shows a
     * slot-in-use error, and ProvisionError shows its message. Other exceptions are not caught
     * here.
     */
    private void addPim(Component frame, EntityModel entityModel,
            final String cardName) {
        final Component frame2 = frame; // To make it final

        new Thread("PIM Provisioner") {
            public void run() {
                Frame f = JOptionPane.getFrameForComponent(frame2);
                PluggableSlotModel model = (PluggableSlotModel) entityModel;
                try {
                    NodeModelDelegate nmd = (NodeModelDelegate) model.getNodeModel();
                    eEqType eq = EntityModel.name2EqType(nmd, cardName);
                    // A name with no matching equipment type ends the thread quietly, with no
                    // dialog.
                    if (null == eq) {
                        return;
                    }

                    model.provisionPluggable(eq);
                } catch (ResourceInUse xRIU) {
                    ErrorMsg.displayError(f, EMC.EID_CARD_SLOT_IN_USE);
                } catch (ProvisionError xProv) {
                    if (db.on()) {
                        SDebug.printStackTrace(xProv);
                    }
                    ErrorMsg.displayError(f, EMC.EID_CARD_PROV_ERROR_PARAM_1,
                            xProv.getMessage());
                }
            }
        }.start();

    }

    /**
     * Returns true only after unprovisioning succeeds, and false when the user declines or a
     * handled failure occurs. On ResourceInUse, the reasons are checked in a fixed order and the
     * first true one wins. For example, a PIM that is in a protection group and also carries
     * circuits reports the protection group.
     */
    private boolean deletePim(Component frame, EntityModel entityModel) {
        PimModel pim = (PimModel) entityModel;
        Frame f = JOptionPane.getFrameForComponent(frame);
        if (!SellatixDialog.yesNoDialog(f,
                "Are you sure you want to delete this PIM?", "Deleting PIM")) {
            return false;
        }
        try {
            pim.unprovision();
            return true;
        } catch (ResourceInUse x) {
            // The node's TDM terminology supplies the ring wording and is passed to the DCC text
            // helper.
            TDMTerminology tdm = entityModel.getNodeModel()
                    .getTDMTerminology();
            StringBuffer msg = new StringBuffer();
            if (pim.isSupportingBLSR()) {
                msg.append("it is supporting the ").append(
                        tdm.getRingTerms(1))
                        .append(".");
            } else if (pim.isInProtectionGroup()) {
                msg.append("it is part of a protection group.");
            } else if (pim.isSupportingGCC()) {
                msg.append("the GCC is in use.");
            } else if (pim.isSupportingSDCC()) {
                msg.append(getDccInUseStr(tdm, 8));
            } else if (pim.isSupportingLDCC()) {
                msg.append(getDccInUseStr(tdm, 10));
            } else if (pim.isTimingSource()) {
                msg.append("it is a timing source.");
            } else if (pim.isEXT_1TimingSource()) {
                msg.append("it is a timing source.");
            } else if (pim.isEXT_2TimingSource()) {
                msg.append("it is a timing source.");
            } else if (pim.hasCircuits()) {
                msg.append("one or more circuits transit it.");
            } else if (pim.hasOhCircuits()) {
                msg.append("one or more overhead circuits transit it.");
            } else {
                // Fallback description if all else fails
                msg.append("it is in use.");
            }
            ErrorMsg.displayError(f, EMC.EID_FAIL_CARD_DELETE_PARAM_1, msg
                    .toString());
        } catch (ProvisionError xProv) {
            EID eid = xProv.getEID();
            // SERVER_TRAIL_PRESENT is shown with its own parameters; any other ProvisionError gets
            // the generic "Provision Error" text.
            if (eid == EMC.SERVER_TRAIL_PRESENT) {
                ErrorMsg.displayError(frame, eid, xProv.getEIDParams());
            } else {
                ErrorMsg.displayError(f,
                        EMC.EID_FAIL_CARD_DELETE_PARAM_1,
                        "Provision Error");
            }
        }
        return false;
    }

    /**
     * Nothing is sent unless the user confirms. Both ProvisionError and other exceptions are shown
     * in detail, with the exception text, under the hard-reset error ID.
     */
    private void resetPim(Component frame, PimModel pim, eModuleOp op) {
        Frame f = JOptionPane.getFrameForComponent(frame);
        String what = "Are you sure you want to hard-reset this PIM?";
        String title = "Hard-resetting PIM";
        EID eid = EMC.EID_HARD_RESET_CARD;

        if (!SellatixDialog.yesNoDialog(f, what.toString(), title))
            return;
        try {
            pim.reset(op);
            if (db.on()) {
                db.println("resetPim(): " + title);
            }
        } catch (ProvisionError xProv) {
            ErrorMsg.displayDetailed(f, eid, xProv.toString());
        } catch (Exception x) {
            ErrorMsg.displayDetailed(f, eid, x.toString());
        }
    }
}
