/*
 * Shows one protection entity (a protection group, a 1+1 group or a Y-cable) in an edit pane and
 * writes the user's edits back to it. setModel swaps the entity between leavingPage and
 * enteringPage calls. refreshFromModel and applyChangesToModel each branch on the entity's runtime
 * type to a matching private helper. Refresh fills the shared widgets (name field, protect combo,
 * main and available lists, bidirectional box, reversion controls) and then enables them by user
 * authorization and protection type. Apply reads those same widgets back, so a refresh must come
 * before any apply.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.RanSvcModuleModel;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.YCableModel;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Displays protection group details. Allows editing of the group
 * name and contents.
 * <P>
 * The XTC protection group is never editable.
 */
public class PgEditPane extends PgAttrsPane
{ 
	/**
	 * The protection-type combo is disabled and gets only two fixed entries, so it only shows a
	 * type and cannot pick one; the protect combo is disabled for the same reason.
	 */
	public PgEditPane(SppProtectionPane sppPane) {
		super("EditPane", (IChassisModel)sppPane.getUiModel(),
			sppPane.getParentView());
		protTypeCB.setEnabled(false);
        protTypeCB.addItem(protTypeStrings[0]);
        protTypeCB.addItem(protTypeStrings[5]);
		protectCB.setEnabled(false);
		enableToFromButtons();
		refresh();
	}

    /**
     * Message of the exception thrown when the user cancels a revertive change
     */
    public static final String USER_CANCEL = "Cancelled by user";

    // the current protection group model being displayed
    protected Model model;

    /**
     * Anything other than null or the three supported entity types is rejected before leavingPage
     * runs, so a bad argument leaves the displayed entity unchanged.
     */
    public void setModel(Model model) throws Exception {
    	if( model != null && !(model instanceof ProtectionGroupModel) &&
			!(model instanceof OnePlusOneModel) &&
			!(model instanceof YCableModel) ) {
    	    throw new ClassCastException(model.getClass().getName());
    	}
    	leavingPage();
    	this.model = model;
    	enteringPage();
    }

    public Model getModel() {
    	return this.model;
    }

	/**
	 * A protection group that isXtcProtGrp gets a warning and no writes; a null model, or one of
	 * any other type, is silently ignored.
	 */
	public void applyChangesToModel() throws Exception {
		if(db.on())
			db.println("applyChangesToModel: start");
		if(model instanceof ProtectionGroupModel) {
			if(isXtcProtGrp())
				SellatixDialog.warningDialog(this,
					"Cannot edit XTC protection group");
			else applyChangesToPgModel((ProtectionGroupModel)model);
		} else if(model instanceof OnePlusOneModel)
			applyChangesToOpoModel((OnePlusOneModel)model);
		else if(model instanceof YCableModel)
			applyChangesToYcModel((YCableModel)model);
		if(db.on())
			db.println("applyChangesToModel: finish");
	}

	/**
	 * The revertive confirmation comes first, so a cancel throws USER_CANCEL before anything is
	 * written; after that the name is written before the module changes, so it stays saved even if
	 * a later step fails.
	 */
	private void applyChangesToPgModel(ProtectionGroupModel entity) throws Exception {
		// Check to make sure that user is aware of setting revertive
		if (entity.getReversion().getReversionTime() == 0 && 
		rbPanel.getReversionTime() != 0) {
			if(!rbPanel.RevertiveDialog()) {
				throw new Exception(USER_CANCEL);
			}
		}
		entity.setName(nameTF.getText());

		//Update the list models
  		if(protType == 1) {
			ModuleModel mainModules[] = (ModuleModel[])entity.getMainModuleModels();
			int newNumMainModules = mainListModel.getSize();

			ModuleModel newModules[] = new ModuleModel[newNumMainModules];
			mainListModel.copyInto( newModules);
			// Both arrays are copied into ArrayLists because the fixed-size lists from
			// Arrays.asList throw UnsupportedOperationException when removeAll removes anything.
			List newModuleList = new ArrayList(Arrays.asList(newModules));
			List oldModuleList = new ArrayList(Arrays.asList(mainModules));

			// if an entry is in the new module models list but not in the
			// old module models list, it must have been added by the user
			newModuleList.removeAll(Arrays.asList(mainModules));
			Iterator it = newModuleList.iterator();
			while (it.hasNext()) {
				ModuleModel modelToAdd = (ModuleModel)it.next();
				entity.addMainModuleModel(modelToAdd);
			} // each user-added module addition

  			// if an entry is in the old module models list but not in the
  			// new model list, it must have been removed by the user
			oldModuleList.removeAll(Arrays.asList(newModules));
			Iterator iter = oldModuleList.iterator();
			while(iter.hasNext()) {
				ModuleModel m = (ModuleModel)iter.next();
				// A module still in use is reported by slot and skipped; the loop goes on with the
				// remaining removals.
				try { entity.removeMainModuleModel(m);
				} catch (ResourceInUse ex) {
					ErrorMsg.displayError(this,
						EMC.EID_PG_EDIT_REMOVE_PARAM_1,
						entityCellRenderer.getString(m,"slot "));
                }
			} // each user-removed module
		}
		// Set new revertive parameters
		
		try {
			// A Busy failure is only reported to the user; any other exception thrown here
			// propagates to the caller.
			entity.setReversion(rbPanel.getRevertiveBehavior());
        } catch(Busy ex) {
			ErrorMsg.displayError(this, EMC.EID_SET_PG_REVERSION_FAILED);
		}
	}

	/**
	 * Same cancel-before-write rule as the protection-group apply; the name is written before the
	 * type-specific fields.
	 */
	private void applyChangesToOpoModel(OnePlusOneModel entity) throws Exception {
		if (entity.getReversion().getReversionTime() == 0 && 
				rbPanel.getReversionTime() != 0) {
			if(!rbPanel.RevertiveDialog()) {
				throw new Exception(USER_CANCEL);
			}
		}
			
		entity.setName(nameTF.getText());
		try {
			// standard 1+1 groups edit only bi-directional and reversion
			boolean tl1Interface = (entity.getOnePlusOneType() ==
				eOnePlusOneType.ONEPLUSONE_STANDARD);
			if (tl1Interface) {
				entity.setBidirectional(bidirCB.isSelected());
				entity.setReversion(rbPanel.getRevertiveBehavior());
			} else { // optimized 1+1 groups also carry the guard timers
				// Optimized groups take their reversion time from the reversionTimer combo instead
				// of rbPanel, and each guard timer from its combo's selected index, which must
				// line up with the enum's int values; refreshFromOpoModel sets the indexes from
				// value(), keeping the two in step.
				entity.setReversion(new RevertiveBehavior(1,
					((RevertiveBehaviorPanel.ReversionTime)reversionTimer.getSelectedItem()).getTime()));
				entity.setVerificationGuardTimer(
					eVerifyGuardTimer.from_int(vgTimer.getSelectedIndex()));
				entity.setRecoveryGuardTimer(
					eRecoveryGuardTimer.from_int(rgTimer.getSelectedIndex()));
				entity.setDetectionGuardTimer(
					eDetectionGuardTimer.from_int(dgTimer.getSelectedIndex()));
			}
		} catch (AbstractCmsIOException ex) {
			if (db.on()) {
				db.println("failed to applyChangesToOpoModel");
				SDebug.printStackTrace(ex);
			}
			// The failure is logged only when debugging is on, then rethrown to the caller.
			throw ex;
		}
	}

	/**
	 * Unlike the other apply helpers, this one writes each field only when it differs from the
	 * entity's current value, so unchanged fields cause no model calls.
	 */
	private void applyChangesToYcModel(YCableModel entity) throws Exception {
		if (entity.getReversion().getReversionTime() == 0 && 
				rbPanel.getReversionTime() != 0) {
			if(!rbPanel.RevertiveDialog()) {
				throw new Exception(USER_CANCEL);
			}
		}

		// Set group name.
		String name = nameTF.getText();
		if(!(entity.getName()).equals(name)) {
			entity.setName(name);
		}

		try {
			boolean newVal = bidirCB.isSelected();	
			if (entity.isBidirectional() != newVal) {
				// Reads the box even though refreshFromYcModel always disables it, so this compare
				// normally finds no change.
				entity.setBidirectional(bidirCB.isSelected());
			}

			RevertiveBehavior newBehavior = (RevertiveBehavior)rbPanel.getRevertiveBehavior();
			if (!(entity.getReversion().equals(newBehavior))) {
				entity.setReversion(rbPanel.getRevertiveBehavior());
			}
		} catch (AbstractCmsIOException ex) {
			if (db.on()) {
				db.println("failed to applyChangesToYcModel");
				SDebug.printStackTrace(ex);
			}
			throw ex;
		}
    } 

   /**
    * A null model clears and disables the shared widgets and returns early, skipping the enable
    * logic below.
    */
   public void refreshFromModel() throws Exception {
		if(db.on())
			db.println("refreshFromModel: start");

		// if we have no model, clear the GUI
		if(model == null) {
			if(db.on())
				db.println("refreshFromModel: model is null");
			nameTF.setText("");
			nameTF.setEnabled(false);
			protTypeCB.setSelectedItem(null);
	    	if(protectCB.getItemCount() > 0)
				protectCB.removeAllItems();
			availListModel.removeAllElements();
			mainListModel.removeAllElements();
            bidirCB.setSelected(false);
			bidirCB.setEnabled(false);
			rbPanel.setRevertiveBehavior(null);
			return;
		}
		if(model instanceof ProtectionGroupModel)
			refreshFromPgModel((ProtectionGroupModel)model);
  		else if(model instanceof OnePlusOneModel)
  		    refreshFromOpoModel((OnePlusOneModel)model);
		else if(model instanceof YCableModel)
  		    refreshFromYcModel((YCableModel)model);

		boolean isUserAuth = isUserAuthorized();

		// When protType is 1, authorized users can edit the module lists, and can reach the
		// revertive controls only when allowRevertiveOffFor1ToN also holds; every other type keeps
		// the lists locked.
		if(protType == 1) {
            setListsEnabled(isUserAuth);
		    rbPanel.setRevertiveEnabled(isUserAuth && allowRevertiveOffFor1ToN());
		} else {
            setListsEnabled(false);
            rbPanel.setRevertiveEnabled(isUserAuth);
		}

		// Runs last so it overrides any enabling done above for the XTC group.
		if(isXtcProtGrp()) {
			// cannot change name on XTC protection group
	    	nameTF.setEnabled(false);
			// cannot change revertive params for XTC protection group
			rbPanel.setRevertiveEnabled(false);
			if(db.on())
				db.println("refreshFromModel: "+ 
					"XTC Prot Group:Revertive disabled");
		}

		if(db.on())
			db.println("refreshFromModel: finish");
	}

	/**
	 * Only one-for-N and one-for-one are mapped; any other value throws IllegalArgumentException,
	 * which nothing on the refresh path catches.
	 */
	private int mapPgProtectionType(eProtectionType protType) {
		switch(protType.value()) { // maps the IDL type to the pane's protection type
		case eProtectionType._ONE_FOR_N:
		    return ONE_FOR_N;
		case eProtectionType._ONE_FOR_ONE:
		    return ONE_FOR_ONE;
		}
		throw new IllegalArgumentException("Unknown protection type");
	}

	private void refreshFromPgModel(ProtectionGroupModel entity) {
		try {
			// If the name read fails, the field is cleared and the refresh goes on.
			nameTF.setText(entity.getName());
		} catch (AbstractCmsIOException ex) {
			nameTF.setText("");
			if (db.on()) {
				db.println("failed to refreshFromPgModel");
				SDebug.printStackTrace(ex);
			}
		}
  		nameTF.setEnabled(isUserAuthorized());
  		// The protect combo and both lists are emptied before refilling, so entries from the
  		// previously shown entity never remain.
  		setProtectionType(mapPgProtectionType(entity.getProtectType()));
    	if(protectCB.getItemCount() > 0)
			protectCB.removeAllItems(); //cleanup

		mainListModel.removeAllElements();
		availListModel.removeAllElements();
		ModuleModel pMod = (ModuleModel)entity.getProtectModuleModel();
		// With no protect module, the lists stay empty and the bidirectional box and reversion
		// controls keep whatever state they had before.
		if(pMod == null)
		    return; // nothing more to do
		protectCB.addItem(pMod);

		ModuleModel mainModules[] = (ModuleModel[])entity.getMainModuleModels();
		if(db.on())
			db.println("refreshFromPgModel: found "+
				mainModules.length+" main modules");
		for(int i = 0; i < mainModules.length; i++)
		    mainListModel.addElement(mainModules[i]);
		// The available list is every compatible module not already in the main list: compatible
		// {A,B,C} with main {B} lists A and C.
		ModuleModel availMods[] = (ModuleModel[])chassis.
			getEntityTableModel().getCompatibleMainModules(pMod,
			getProtectionType());
		for(int j = 0; j < availMods.length; j++)
		    if(!mainListModel.contains(availMods[j]))
				availListModel.addElement(availMods[j]);
        bidirCB.setSelected(false);
		bidirCB.setEnabled(false);
		// Reversion choices are rebuilt for the protect module before the current behavior is set,
		// so the behavior is picked from matching choices.
		rbPanel.updateReversionTimes(pMod);
		rbPanel.setRevertiveBehavior(entity.getReversion());
	}

	private void refreshFromOpoModel(OnePlusOneModel entity) {
		nameTF.setText(entity.getName());

        nameTF.setEnabled(isUserAuthorized());

		boolean tl1Interface = (entity.getOnePlusOneType() == eOnePlusOneType.ONEPLUSONE_STANDARD);
		if(tl1Interface) {
			setProtectionType(ONE_PLUS_ONE);
		} else {
			setProtectionType(OPT_ONE_PLUS_ONE);
		}

		// The combo is cleared only after the lookup succeeds, so when the protect entity is
		// missing the previous entry stays shown.
		try {
			EntityModel protectEntityModel = (EntityModel)entity.getProtectEntityModel();
			// cleanup
			if(protectCB.getItemCount() > 0)
				protectCB.removeAllItems();
			protectCB.addItem(protectEntityModel);
		} catch (AbstractCmsNoSuchEntityException ex) {
			if (db.on()) {
				db.println("failed to getProtectEntityModel in refreshFromOpoModel");
                SDebug.printStackTrace(ex);
			}
		}

		// Each lookup has its own try block so that one failing still lets the rest of the pane
		// refresh.
		try {
			EntityModel mainEntityModel = (EntityModel)entity.getMainEntityModel();
			mainListModel.removeAllElements();
			mainListModel.addElement(mainEntityModel);
		 } catch (AbstractCmsIOException ex) {
			if (db.on()) {
				db.println("AbstractCmsIOException in refreshFromOpoModel");
				SDebug.printStackTrace(ex);
			}
		} catch (AbstractCmsNoSuchEntityException ex) {
			if (db.on()) {
				db.println("AbstractCmsNoSuchEntityException in refreshFromOpoModel");
				SDebug.printStackTrace(ex);
			}
		}
		// no available list for 1+1 protection
		availListModel.removeAllElements();

		try {
			// A standard group shows bidirectional and revertive settings; an optimized group
			// shows only its reversion timer and three guard timers and leaves the bidirectional
			// box unchanged.
			if (tl1Interface) {
				// one plus one group protection
				bidirCB.setEnabled(isUserAuthorized());
				bidirCB.setSelected(entity.isBidirectional());
				rbPanel.setRevertiveBehavior(entity.getReversion());
			} else {
				reversionTimer.setSelectedItem(
					RevertiveBehaviorPanel.getReversionTime(entity.getReversion().getReversionTime()));
				vgTimer.setSelectedIndex(entity.getVerificationGuardTimer().value());
				rgTimer.setSelectedIndex(entity.getRecoveryGuardTimer().value());
				dgTimer.setSelectedIndex(entity.getDetectionGuardTimer().value());
			}
		} catch (AbstractCmsIOException ex) {
			if (db.on()) {
				db.println("failed to setRevertiveBehavior");
				SDebug.printStackTrace(ex);
			}
		}
	} // refreshFromOpoModel

	private void refreshFromYcModel(YCableModel entity) {
		nameTF.setText(entity.getName());

        nameTF.setEnabled(isUserAuthorized());

		// Any element type other than a Y-cable is shown as a splitter.
		setProtectionType((entity.getType() == eElementType._Y_CABLE)?(Y_CABLE):(SPLITTER));

			try {
			EntityModel protectEntityModel = (EntityModel)entity.getProtectEntityModel();
			// cleanup
			if(protectCB.getItemCount() > 0)
				protectCB.removeAllItems();
			protectCB.addItem(protectEntityModel);
		} catch (AbstractCmsNoSuchEntityException ex) {
			if (db.on()) {
				db.println("failed to getProtectEntityModel in refreshFromYcModel");
                SDebug.printStackTrace(ex);
			}
		}

		try {
			EntityModel mainEntityModel = (EntityModel)entity.getMainEntityModel();
			mainListModel.removeAllElements();
			mainListModel.addElement(mainEntityModel);
		 } catch (AbstractCmsIOException ex) {
			if (db.on()) {
				db.println("AbstractCmsIOException in refreshFromYcModel");
				SDebug.printStackTrace(ex);
			}
		} catch (AbstractCmsNoSuchEntityException ex) {
			if (db.on()) {
				db.println("AbstractCmsNoSuchEntityException in refreshFromYcModel");
				SDebug.printStackTrace(ex);
			}
		}
		// no available list for this protection
		availListModel.removeAllElements();
        // Y-cables are never editable [bi-directional].
            bidirCB.setEnabled(false);
		// The box stays disabled but still shows the entity's bidirectional value.
		try {
			bidirCB.setSelected(entity.isBidirectional());
			rbPanel.setRevertiveBehavior(entity.getReversion());
		} catch (AbstractCmsIOException ex) {
			if (db.on()) {
				db.println("failed to setRevertiveBehavior");
				SDebug.printStackTrace(ex);
			}
		}
	} // refreshFromYcModel

    /** checks if the protection group is the XTC protection group
     */
    protected boolean isXtcProtGrp() {
		// True only for a protection group, only when pci.is327() holds, and only for an exact
		// match on the name literal; every other model, including null, gives false.
		boolean isXtc = false;
	    if((model != null) && (model instanceof ProtectionGroupModel) && pci.is327()) {
			isXtc = ((ProtectionGroupModel)model).getName().equals(
			    "XTCPROTGRP");
	    }
	    return isXtc;
	}

    /**
     * Also false for 1+1 and Y-cable models and for a null model.
     */
    private boolean allowRevertiveOffFor1ToN() {
	// reversion may only be turned off when protected by a RAN service module
	return ((model instanceof ProtectionGroupModel) &&
	    (((ProtectionGroupModel)model).getProtectModuleModel() instanceof RanSvcModuleModel));
    }

	/**
	 * Debugging.
	 */
	protected static final SDebug db = new SDebug(SppProtectionPane.db, "PgEditPane");
}
