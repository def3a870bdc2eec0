/*
 * Provides the card actions a shelf view offers: provisioning a card into a slot, deleting cards
 * and PPMs, resetting cards, and opening IOS console or startup-config windows. The reset entry
 * points all go through doResetCard. It asks isCardResetAllowed for a confirmation or refusal
 * text, prompts the user and issues the module command. When a plain soft or hard reset of a
 * CtxMaModuleModel fails, it re-enters itself with the forced variant. Deletion builds a prompt
 * from the equipment type, unprovisions the module, and turns a ResourceInUse into a reason found
 * by probing the module. A cache of optics line models and the module they belong to is shared by
 * isDwdmNeType and isPortIS, and is reloaded whenever a different module is queried.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OpticsTopology.eDwdmRingType;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.CtxMaModuleModel;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IOSConsoleDisabledException;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ui.IOSConfigDialog;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.util.AnnotatedException;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IOSTelnetFrame;

import java.awt.Component;

import org.omg.CORBA.UNKNOWN;

/**
 * Card operations such as adding, deleting and resetting cards.
 */
public class CardBehavior {

  // card commands
  public static final String DELETE_CARD = "Delete Card";
  public static final String RESET_CARD = "Reset Card";
  public static final String HARD_RESET_CARD = "Hard-reset Card";
  public static final String SOFT_RESET_CARD = "Soft-reset Card";
  protected static final String OPEN_CARD = "Open Card";

  public static final String CMD_OPEN_IOS = "Open IOS Connection...";
  public static final String CMD_IOS_CONFIG = "IOS Startup Config...";

  /**
   * Line models of the ports of m_opticsLineModule, filled by LoadLineModels; null until the first
   * load, then reused until another module is passed to isDwdmNeType or isPortIS.
   */
  private AbstractOpticsLineModel[] m_opticsLineModels = null;

  /**
   * Module that m_opticsLineModels describes; compared by reference, so a distinct model object
   * for the same card triggers a reload.
   */
  private ModuleModel m_opticsLineModule = null;

  /**
   * Equipment type codes the platform reports for cross-connect cards; isCrossConnectCard searches
   * it linearly and relies on it being non-null.
   */
  private int[] supportedXcCardEqTypes;

  // Card reset confirmation messages
  private static final String RESET_WARNING = "Are you sure you want to reset this card?";
  private static final String SOFT_RESET_WARNING =
      "Are you sure you want to soft-reset this card?";
  private static final String HARD_RESET_WARNING =
      "Are you sure you want to hard-reset this card?";

  /**
   * The forced-reset prompts replace the normal warning instead of adding to it; they appear only
   * when doResetCard runs with a FORCE_ operation, which offerForcedReset starts after a failed
   * plain reset.
   */
  private static final String FORCED_SOFT_RESET = "The soft-reset failed.\nForcing this reset might"
      + " cause traffic disruption.\n\nDo you want to force a soft-reset of this card?";

  private static final String FORCED_HARD_RESET = "The hard-reset failed.\nForcing this reset might"
      + " cause traffic disruption.\n\nDo you want to force a hard-reset of this card?";

  /**
   * Supplied by the caller; receives the notes for exceptions caught while reading module state.
   */
  protected SDebug db;

  /**
   * Create a card behavior object for a platform.
   *
   * @param platform the platform
   * @param db the debug output stream log
   */
  public CardBehavior(IPlatform platform, SDebug db) {
    // Read once here; isCrossConnectCard uses this array for the life of the object.
    supportedXcCardEqTypes = platform.getSupportedXcCardEqTypes();
    this.db = db;
  }


  // Report if the card reset is allowed. The confirmation or error message
  // is appended to msg.
  protected boolean isCardResetAllowed(ModuleModel mm, StringBuffer msg, eModuleOp opType) {
    // Returning false with this text makes doResetCard show it as error detail instead of asking
    // for confirmation.
    if (mm == null) {
      msg.append("Card unavailable.");
      return false;
    }

    // If the card is ACTIVE and in a protection group, warn when the other card of
    // the group is not in the STANDBY state.

    boolean result = true;
    // Starts empty, so an operation outside the five reset kinds still returns true, with an empty
    // confirmation text.
    String resetWarning = "";

    if (opType == eModuleOp.RESET) {
      resetWarning = RESET_WARNING;
    } else if (opType == eModuleOp.HARD_RESET) {
      resetWarning = HARD_RESET_WARNING;
    } else {
      if (opType == eModuleOp.SOFT_RESET) {
        resetWarning += SOFT_RESET_WARNING;
      } else if (opType == eModuleOp.FORCE_HARD_RESET) {
        resetWarning = FORCED_HARD_RESET;
      } else if (opType == eModuleOp.FORCE_SOFT_RESET) {
        resetWarning = FORCED_SOFT_RESET;
      }
    }

    // Stays null if the state read fails; a null state skips the protection check, so the reset is
    // allowed with only the base warning.
    eEqState cardState = null;

    try {
      cardState = mm.getState();
    } catch (UNKNOWN ue) {
    } catch (AbstractCmsObjectNotExistException e) {
    }

    // Check protection
    if (cardState == eEqState.ACTIVE && mm.isInProtectionGroup()) {
      for (;;) // so we can use break to jump here
      {
        // Every path through the loop body ends in a break, so it runs at most once; a missing
        // group leaves the warning unchanged.
        ProtectionGroupModel pgm = mm.getProtectionGroupModel();
        if (pgm == null) {
          break; // undefined
        }

        // Next, determine if the other card is in STANDBY state.

        ModuleModel other = (ModuleModel) pgm.getProtectModuleModel();

        // Prefixes are prepended, so the newest note comes first; e.g. RESET with no protect card
        // gives "Protection group not ready: Traffic may be lost\nAre you sure you want to reset
        // this card?".
        if (other == null) {
          // No protect card in the group
          resetWarning = "Protection group not ready: Traffic may be lost\n" + resetWarning;
        } else {
          // If pmm is this, using the protected module would be an error.  In that
          // case, if our pg only has a single main card, use that.
          if (mm == other) {
            // Need the null checks here so that protectedModuleModel can
            // be *either* a main or a protected card.

            other = pgm.getProtectedModuleModel();

            if (other == null) {
              ModuleModel[] mains = (ModuleModel[]) pgm.getMainModuleModels();

              // With exactly one main card, that card becomes the partner. With zero or several,
              // the partner stays null, so only the not-ready warning is added and the state check
              // below is skipped.
              if (mains.length == 1) {
                other = mains[0];
              } else {
                resetWarning = "Protection group not ready: Traffic may be lost\n" + resetWarning;
              }
            }
          }

          if (other != null) {
            // Null if the read fails; null is neither NOT_PRESENT nor STANDBY, so it falls into
            // the not-ready branch.
            eEqState otherState = null;

            try {
              otherState = other.getState();
            } catch (UNKNOWN ue) {
              db.println("isCardResetAllowed: caught UNKNOWN");
            } catch (AbstractCmsObjectNotExistException e) {
              db.println("isCardResetAllowed: caught NotExist");
            }

            if (otherState == eEqState.NOT_PRESENT) {
              resetWarning = "Protection group incomplete: Traffic may be lost\n" + resetWarning;
            } else if (otherState != eEqState.STANDBY) {
              // Only an XTC card turns a non-standby partner into a refusal; result false makes
              // doResetCard show this text as an error. Other types only get a warning and can
              // still be confirmed.
              if (mm.getEqTypeEnum() == eEqType.XTC_CARD) {
                result = false;
                resetWarning =
                    "The other XTC is present but not in standby mode; cannot reset";
              } else {
                resetWarning =
                    "Other card in protection group not ready: Traffic may be lost\n"
                        + resetWarning;
              }
            }
          }
        }

        break;
      }
    }

    // The buffer receives either the confirmation question (result true) or the refusal reason
    // (result false).
    msg.append(resetWarning);
    return result;
  }



  /**
   * Wraps oldType in an AnnotatedException carrying a standby-card hint chosen by card type: XTC
   * by enum, XC/CXC or TCC by type-name prefix. Any other type, or a null name, returns oldType
   * unchanged. doResetError passes null and only checks whether a wrapper was produced.
   */
  protected java.lang.Exception maybeAnnotateException(
      ModuleModel mm, java.lang.Exception oldType) {
    java.lang.Exception retval = oldType;

    // Add a standby card hint depending on the card type
    if (mm.getEqTypeEnum() == eEqType.XTC_CARD) {
      // Standby XTC error
      retval = new AnnotatedException("The standby XTC is not ready for this"
          + " operation.\nPlease try again when initialization completes (up to 5 minutes)",
          retval);
    } else {
      String eqTypeName = mm.getEqTypeName();
      // Prefix test on the type name; e.g. a name starting with "CXC" gets the SWMTXMOD hint, with
      // the name inserted twice.
      if (eqTypeName != null && (eqTypeName.startsWith("XC") || eqTypeName.startsWith("CXC"))) {
        // Standby CXC / No CXC / CXC raised SWMTXMOD alarm
        retval = new AnnotatedException(
            "This operation could not be performed because\n"
                + "the required standby " + eqTypeName
                + " card was not detected or has an SWMTXMOD alarm raised.\n\n"
                + "Please verify that a standby " + eqTypeName
                + " card is present or clear the alarm.\n", retval);
      } else if (eqTypeName != null && eqTypeName.startsWith("TCC")) {
        // Standby TCC not present
        retval = new AnnotatedException(
            "This operation could not be performed because\n"
                + "the required standby " + eqTypeName
                + " card was not detected.\n\n"
                + "Please verify that a standby " + eqTypeName
                + " card is present.\n", retval);
      }
    }

    return (retval);
  }

  /**
   * This method is used for card provisioning.
   *
   * @param nodeComp the node component
   * @param parentED the parent entity model
   * @param cardName the card name
   */
  public void addCard(Component nodeComp, EntityModel parentED, String cardName) {
    // Final copies so the anonymous thread can read the arguments.
    final Component fnodeComp = nodeComp;
    final EntityModel fparentED = parentED;
    final String fcardName = cardName;

    // Provision the card on a separate thread
    new Thread("Card Provisioner") {
      // Runs off the caller's thread, so addCard returns at once without a result; outcomes are
      // reported only through ErrorMsg dialogs.
      public void run() {
        try {
          EntityTableModel tm = fparentED.getNodeModelDelegate().getEntityTableModel();
          int parentEnum = fparentED.getEntityIndex();

          // Use card's text name to determine the card type
          eEqType eqt = EntityModel.name2EqType((NodeModelDelegate) fparentED.getNodeModel(), fcardName);

          // An unrecognised card name (null type) or a missing table model skips provisioning with
          // no dialog.
          if (tm != null && eqt != null) {
            tm.provisionModule(parentEnum, eqt);
          }
        } catch (xInUse ex) {
          // xInUse and xProvisionError each get their own message; only the catch-all case also
          // logs a stack trace.
          ErrorMsg.displayError(fnodeComp, EMC.EID_CARD_SLOT_IN_USE);
        } catch (xProvisionError ex) {
          ErrorMsg.displayError(fnodeComp, EMC.EID_CARD_PROV_ERROR_PARAM_1, "add");
        } catch (Exception ex) {
          SDebug.printStackTrace(ex);
          ErrorMsg.displayError(fnodeComp, EMC.EID_FAIL_CARD_ADD);
        }
      }
    }.start();
  }

  /**
   * This method is used for card deleting.
   *
   * @param nodeComp the node component
   * @param em the module model
   * @return true if delete card success
   */
  public boolean deleteCard(Component nodeComp, EntityModel em) {
    // Stays false unless unprovision returns normally; declining the dialog, an in-use refusal and
    // a provision error all return false.
    boolean ok = false;

    int eqType = em.getEqType();

    String message = "Are you sure?";
    String title = "Deleting Card";

    // Warn about the special case of not being able to delete the cross-connect card
    if (isCrossConnectCard(eqType)) {
      // The cross-connect check comes first, so such a card never gets the protect-card or
      // type-specific text.
      message = "The cross-connect card cannot be deleted unless no"
          + " circuits use this node.\nOK to continue?";
    } else if (isProtectInAutomaticProtectionGroup(em, eqType)) {
      // Present special warning
      ModuleModel mm = (ModuleModel) em;
      // Assumes at least one main module. The first is written without a leading comma and the
      // rest with ", Slot "; e.g. mains in slots 2 and 4 give "Slot 2 (label), Slot 4 (label)".
      IModuleModel[] workingMms = mm.getProtectionGroupModel().getMainModuleModels();

      StringBuffer message1 = new StringBuffer();
      message1.append("The card in slot ");
      message1.append(mm.getSlot());
      message1.append(" automatically protects the card in\n");
      message1.append("Slot ");
      message1.append(workingMms[0].getSlot());
      message1.append(" (");
      message1.append(workingMms[0].getEqLabel());
      message1.append(")");
      for (int i = 1; i < workingMms.length; i++) {
        message1.append(", Slot ");
        message1.append(workingMms[i].getSlot());
        message1.append(" (");
        message1.append(workingMms[i].getEqLabel());
        message1.append(")");
      }
      message1.append(". Deleting the protect card will leave any\n");
      message1.append("traffic on the working card unprotected.\n");
      message1.append("\nOK to continue?");

      title = "Deleting Protect Card";
      message = message1.toString();
    } else {
      // Only the listed type codes get a port-state-dependent message; other codes keep "Are you
      // sure?".
      switch (eqType) {
        case 129:
        case 130:
        case 196:
        case 239:
        case 240:
          ModuleModel mm = (ModuleModel) em;

          // A DWDM node keeps the plain question; otherwise, a port found by isPortIS switches to
          // the traffic warning. Both checks load and cache this module's line models.
          if (isDwdmNeType(mm)) {
            message = "Are you sure?";
          } else {
            if (isPortIS(mm)) {
              message = "Selected operation will be traffic affecting\nAre you sure?";
            } else {
              message = "Are you sure?";
            }
          }

          break;

        case 150:
          // PPMs are deleted separately
          boolean retValue = deletePpm(nodeComp, em);
          // Returns before the shared dialog and unprovision below; deletePpm does its own
          // confirmation and error handling.
          return retValue;
      }
    }

    // Declining returns false without touching the module.
    if (SellatixDialog.yesNoDialog(nodeComp, message, title)) {
      // The cast assumes every entity reaching this point is a ModuleModel.
      ModuleModel mm = (ModuleModel) em;

      try {
        mm.unprovision();
        ok = true;
      } catch (ResourceInUse ex) {
        // Work out why the card is in use.
        TDMTerminology tt = em.getNodeModel().getTDMTerminology();
        // The reasons are tested in order and only the first match is reported; e.g. a card that
        // carries circuits and is in a protection group reports the protection group.
        StringBuffer msg = new StringBuffer();

        if (mm.isSupportingBLSR()) {
          msg.append("it is supporting the ");
          msg.append(tt.getRingTerms(1));
          msg.append(".");
        } else if (mm.isInProtectionGroup()) {
          msg.append("it is part of a protection group.");
        } else if (mm.isSupportingGCC()) {
          msg.append("the GCC is in use.");
        } else if (mm.isSupportingSDCC()) {
          // Terminology index 8 is used for the SDCC case and 10 for the LDCC case.
          msg.append(getDccInUseStr(tt, 8));
        } else if (mm.isSupportingLDCC()) {
          msg.append(getDccInUseStr(tt, 10));
        } else if (mm.isTimingSource()) {
          msg.append("it is a timing source.");
        } else if (mm.isEXT_1TimingSource()) {
          msg.append("it is a timing source.");
        } else if (mm.isEXT_2TimingSource()) {
          msg.append("it is a timing source.");
        } else if (mm.hasCircuits()) {
          msg.append("one or more circuits transit it.");
        } else if (mm.hasOhCircuits()) {
          msg.append("one or more overhead circuits transit it.");
        } else if (mm.hasPPC()) {
          msg.append("Cannot delete the card because it is the\n"
              + "origination or termination for one or more provisionable patchcords.\n"
              + "Delete the provisionable patchcords, then try again.");
        } else if (mm instanceof DwdmModuleModel) {
          DwdmModuleModel dmm = (DwdmModuleModel) mm;

          if (dmm.hasRegenPeer()) {
            msg.append("it is part of a regeneration group.");
          } else if (dmm.hasDWDMPatchCord()) {
            msg.append("one or more DWDM patchcords are still up.");
          } else {
            msg.append("it is in use.\n");
            msg.append("This card cannot be deleted because \nat least one client or trunk port\n");
            msg.append(
                "is not in the " + AdminState.getAdminTermDSBLD(tt) + " state.");
          }
        } else if (mm instanceof OpticsModuleModel) {
          OpticsModuleModel omm = (OpticsModuleModel) mm;

          // For types 128 and 127, OSC use is checked before patchcords; if neither holds, msg
          // stays empty and the error shows an empty parameter.
          if (eqType == 128 || eqType == 127) {

            if (omm.hasOSCMOC3UsedPorts()) {
              msg.append("the OSC is in use.");
            } else if (omm.hasDWDMPatchCord()) {
              msg.append("one or more DWDM patchcords are still up.");
            }
          } else if (omm.hasDWDMPatchCord()) {
            msg.append("one or more DWDM patchcords are still up.");
          }
        } else {
          msg.append("it is in use.");
        }

        // Shown only for ResourceInUse; a ProvisionError instead shows its own EID and parameters.
        ErrorMsg.displayError(nodeComp, EMC.EID_FAIL_CARD_DELETE_PARAM_1, msg.toString());
      } catch (ProvisionError di) {
        ErrorMsg.displayError(nodeComp, di.getEID(), di.getEIDParams());
      }
    }

    return ok;
  }

  /**
   * True only for codes 233 and 234 on a platform reporting is310ma where the module is the
   * protect module; the cast to ModuleModel happens only in that case.
   */
  protected boolean isProtectInAutomaticProtectionGroup(EntityModel m, int eqType) {
    boolean result = false;
    switch (eqType) {
      case 233:
      case 234:
        result =
            m.getNodeModelDelegate().getPlatform().is310ma() && ((ModuleModel) m).isProtectModule();
        break;
    }

    return result;
  }

  protected String getDccInUseStr(TDMTerminology tt, int termIndex) {
    return ("the " + tt.getGeneralTerms(termIndex) + " is in use.");
  }

  // Card reset menu choices.
  public void resetCard(Component parent, ModuleModel mm) {
    // The three public reset entry points differ only in the operation passed to doResetCard.
    doResetCard(parent, mm, eModuleOp.RESET);
  }

  public void hardResetCard(Component parent, ModuleModel mm) {
    doResetCard(parent, mm, eModuleOp.HARD_RESET);
  }

  public void softResetCard(Component parent, ModuleModel mm) {
    doResetCard(parent, mm, eModuleOp.SOFT_RESET);
  }

  public void hardResetPim(Component parent, PimModel ppm) {
    // Note: intentionally left blank
  }

  /**
   * The title and error EID follow the operation, and RESET keeps the soft-reset EID; forced
   * operations use the warning-styled dialog. Only a plain SOFT_RESET or HARD_RESET can lead to a
   * forced retry, so there is at most one forced attempt per request.
   */
  private void doResetCard(Component parent, ModuleModel mm, eModuleOp e) {
    StringBuffer msg = new StringBuffer();

    boolean allowed = isCardResetAllowed(mm, msg, e);
    String title = "Resetting card";
    EID eid = EMC.EID_SOFT_RESET_CARD;
    boolean isForced = false;

    if (e == eModuleOp.SOFT_RESET) {
      title = "Soft-resetting card";
    } else if (e == eModuleOp.HARD_RESET) {
      eid = EMC.EID_HARD_RESET_CARD;
      title = "Hard-resetting card";
    } else if (e == eModuleOp.FORCE_SOFT_RESET) {
      eid = EMC.EID_SOFT_RESET_CARD;
      title = "Force Soft-reset";
      isForced = true;
    } else if (e == eModuleOp.FORCE_HARD_RESET) {
      eid = EMC.EID_HARD_RESET_CARD;
      title = "Force Hard-reset";
      isForced = true;
    }

    if (allowed) {
      boolean doit = false;

      if (isForced) {
        doit = SellatixDialog.yesNoWarningDialog(parent, msg.toString(), title);
      } else {
        doit = SellatixDialog.yesNoDialog(parent, msg.toString(), title);
      }

      if (doit) {
        try {
          mm.doCommand(e);
        } catch (ProvisionError dise) {
          // A ProvisionError on a module without forced-reset support, or for RESET or a forced
          // operation, goes to doResetError instead.
          if (supportsForcedResets(mm)
              && ((e == eModuleOp.SOFT_RESET) || (e == eModuleOp.HARD_RESET))) {
            offerForcedReset(parent, mm, e);
          } else {
            doResetError(parent, mm, eid);
          }
        } catch (Exception ne) {
          // Any other failure shows only the EID, with no hint and no retry.
          ErrorMsg.displayError(parent, eid);
        }
      }
    } else {
      // A refused reset shows the reason from isCardResetAllowed as detail, and the user is not
      // asked anything.
      ErrorMsg.displayDetailed(parent, eid, msg.toString());
    }
  }

  /**
   * Indicate if the card change is allowed, that is if the card's service state type is not 9.
   *
   * @param mm card module model
   * @return true if card change allowed
   */
  public boolean isCardChangeAllowed(ModuleModel mm) {
    // A null module is never changeable.
    if (mm == null) {
      return false;
    }

    // -1 is kept if the service state read throws, and counts as allowed, since only 9 blocks a
    // change.
    int si = -1;

    try {
      si = mm.getServiceSt().getType();
    } catch (AbstractCmsObjectNotExistException cnn) {
      db.println("AbstractCmsObjectNotExistException in addCustomMenuItems");
    }

    return (si != 9);
  }

  // Indicates if the card is a cross-connect card.
  public boolean isCrossConnectCard(int eqType) {
    // Linear search; true on the first matching code.
    boolean result = false;

    for (int i = 0; i < supportedXcCardEqTypes.length; ++i) {
      if (eqType == supportedXcCardEqTypes[i]) {
        result = true;
        break;
      }
    }

    return result;
  }

  /**
   * Static, so it needs no CardBehavior instance. Three platform kinds exclude every card type;
   * otherwise only type 187 is excluded.
   */
  public static boolean supportsGenericResetCard(IPlatform platform, int eqType) {
    if (platform.is600() || platform.is310cl() || platform.is310ma()) {
      return false;
    } else if (eqType == 187) {
      return false;
    }

    return true;
  }

  /**
   * Only CtxMaModuleModel instances get the forced-reset retry in doResetCard.
   */
  private boolean supportsForcedResets(ModuleModel mm) {
    return (mm instanceof CtxMaModuleModel);
  }

  // Indicates if the node is set up as a DWDM node
  private boolean isDwdmNeType(ModuleModel mm) {
    // Reloads when nothing is cached or the cache belongs to another module.
    if (null == m_opticsLineModels || m_opticsLineModule != mm) {
      LoadLineModels(mm);
    }

    // Assumes the module has at least one optics port; with none, element 0 does not exist and
    // this throws. The cached line models are reloaded for a different module.
    NodeModelDelegate nm = (NodeModelDelegate) m_opticsLineModels[0].getNodeModel();

    eDwdmRingType t = null;

    // Any exception here is treated as METRO_CORE, which counts as DWDM, so the delete prompt
    // stays plain.
    try {
      t = nm.getDwdmOpticalSetupModel().getDwdmRingType();
    } catch (Exception ne) {
      // If the node does not support the model
      t = eDwdmRingType.METRO_CORE;
    }

    // True for every ring type except NOT_DWDM.
    return (t != eDwdmRingType.NOT_DWDM);
  }

  // Return true if any port is in IS administrative state
  public boolean isPortIS(ModuleModel me) {
    int adminState;
    boolean Result = false;
    // Same cache check as isDwdmNeType; both methods share the cache.
    if (null == m_opticsLineModels || m_opticsLineModule != me) {
      LoadLineModels(me);
    }
    // The first port with admin state 0 ends the search with true; an exception partway returns
    // false even if later ports would match.
    try {
      // if one port is IS, returns true
      for (int i = 0; i < m_opticsLineModels.length; i++) {
        adminState = m_opticsLineModels[i].getAdminState();

        if (adminState == 0) {
          return true;
        }
      }
    } catch (Exception ne) {
      // If node does not support this, return the default value
    }

    // Result is never set, so reaching here returns false.
    return Result;

  }

  public void LoadLineModels(ModuleModel me) {
    // Every child of the module is cast into an OpticsPortModel array; a child of another type
    // makes toArray throw. The result is cached in m_opticsLineModels and reused by isDwdmNeType
    // and isPortIS for the same module.
    OpticsPortModel[] t_tpm = (OpticsPortModel[]) me.getChildren().toArray(new OpticsPortModel[0]);
    // Parallel to t_tpm: entry i holds the line model of port i.
    m_opticsLineModels = new AbstractOpticsLineModel[t_tpm.length];

    for (int i = 0; i < m_opticsLineModels.length; i++) {
      m_opticsLineModels[i] = t_tpm[i].getOpticsLineModel();
    }
    // Recorded after the array is filled; the next query for the same module object reuses the
    // array.
    m_opticsLineModule = me;
  }

  /**
   * Confirms, then unprovisions the PPM directly. On failure it shows a list of conditions that
   * block deletion, tailored to the parent module type.
   */
  protected boolean deletePpm(Component nodeComp, EntityModel ed) {
    boolean returnValue = false;
    PpmModel ppm = (PpmModel) ed;
    int hn[] = ppm.getHierarchyNums();
    // The hierarchy numbers are joined with '-' for the prompt.
    String hns = PluggableHelper.getHierarchyNumString(hn, '-');
    if (SellatixDialog.yesNoDialog(nodeComp, "Are you sure you want to delete PPM " + hns + "?",
        "Delete PPM")) {

      IModuleModel mm = ed.getModuleModel();
      TDMTerminology tt = ed.getNodeModel().getTDMTerminology();

      // Built only after confirmation; shown when deletion fails with ResourceInUse, or with a
      // null or generic EID.
      String msg =
          "PPM cannot be deleted if:\n\t- It is in a protection group.\n\t- It has a DCC/GCC in"
              + " use. \n\t- It has overhead circuits.\n\t- The PPM Actual Equipment Type is"
              + " UNKNOWN.";

      if (mm instanceof DwdmModuleModel) {
        int eqType = mm.getEqType();

        // Only cards that support timing can be timing sources
        if (((DwdmModuleModel) mm).supportTiming()) {
          msg += "\n\t- It is a timing source";
        }

        msg += "\n\t- The client port is not in " + AdminState.getAdminTermDSBLD(tt);

        // These three codes leave out the trunk-port condition.
        if ((eqType != 183)
            && (eqType != 184)
            && (eqType != 243)) {
          msg += "\n\t- The trunk port is not in " + AdminState.getAdminTermDSBLD(tt);
        }

      } else {
        msg += "\n\t- It has circuits\n\t- It is a timing source";
      }

      msg += "\n\t- It has LMP data links";

      try {
        ppm.unprovision();
        returnValue = true;
      } catch (ProvisionError di) {
        EID eid = di.getEID();

        // A specific EID is shown as is; a null or generic EID falls back to the pretty message
        // followed by the condition list.
        if (eid == null || eid == EMC.EID_GENERIC_PROV_ERROR) {
          ErrorMsg.displayDetailed(nodeComp, EMC.EID_FAIL_PPM_DELETE, di.getPrettyMessage() + msg);
        } else {
          ErrorMsg.displayError(nodeComp, eid, di.getEIDParams());
        }
      } catch (ResourceInUse ri) {
        ErrorMsg.displayDetailed(nodeComp, EMC.EID_PORT_IS_IN_USE, msg);
      } catch (Exception ne) {
        // The catch-all shows the exception text as detail.
        ErrorMsg.displayDetailed(nodeComp, EMC.EID_FAIL_PPM_DELETE, ne.toString());
      }
    }
    return returnValue;
  }

  public void openIOS(IModuleModel mm) {
    try {
      // A disabled console shows an error naming the slot, with no parent component.
      IOSTelnetFrame iosF = IOSTelnetFrame.instance(mm);
      iosF.pack();
      iosF.setVisible(true);
    } catch (IOSConsoleDisabledException iox) {
       ErrorMsg.displayError(null, EMC.EID_IOS_CONSOLE_DISABLED,
        new Integer(mm.getSlot()));
    }
  }

  public void openIOSConfig(Component parent, IModuleModel mm) {
    // Unlike openIOS, nothing is caught here, so any exception reaches the caller.
    IOSConfigDialog iosF = IOSConfigDialog.instance(parent, mm);
    iosF.pack();
    iosF.setVisible(true);
  }


  protected void doForcedHardReset(Component parent, ModuleModel mm) {
    doResetCard(parent, mm, eModuleOp.FORCE_HARD_RESET);
  }

  protected void doForcedSoftReset(Component parent, ModuleModel mm) {
    doResetCard(parent, mm, eModuleOp.FORCE_SOFT_RESET);
  }

  /**
   * Maps a failed plain reset to its forced counterpart; any other operation does nothing.
   */
  private void offerForcedReset(Component c, ModuleModel mm, eModuleOp e) {
    if (e == eModuleOp.HARD_RESET) {
      doForcedHardReset(c, mm);
    } else if (e == eModuleOp.SOFT_RESET) {
      doForcedSoftReset(c, mm);
    }
  }

  private void doResetError(Component c, ModuleModel mm, EID eid) {
    // le starts null, so an AnnotatedException comes back only for XTC, XC/CXC or TCC types; the
    // detailed dialog then shows its message, and any other type gets the bare EID.
    Exception le = null;
    le = maybeAnnotateException(mm, le);

    if (le instanceof AnnotatedException) {
      ErrorMsg.displayDetailed(c, eid, le.getMessage());
    } else {
      ErrorMsg.displayError(c, eid);
    }
  }

}  // end of sellatix.cms.ui.shelf.CardBehavior
