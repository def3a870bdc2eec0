/*
 * Shows the two cross-connect cards of a chassis, with one state label per card and Switch, Lock
 * and Unlock buttons that send module commands to a card. The constructor takes the platform and
 * entity table from the chassis model. Entering the page builds the panel once and registers as
 * observer of both slot entities and both card entities; leaving the page unregisters. Observer
 * callbacks only request a refresh, and the refresh (InnerDsc.refreshFromModel) re-fetches the
 * card models and recomputes the shared protState. Both the button states and the command chosen
 * by actionPerformed depend on protState.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.eProtectionState;
import sellatix.cms.idl.OnsError.eProvDataError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AlreadyLocked;
import sellatix.cms.model.DuplexLocked;
import sellatix.cms.model.DuplexUnlocked;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.ProtectActive;
import sellatix.cms.model.ProtectFailedOrMissing;
import sellatix.cms.model.ProtectLocked;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WorkingFailedOrMissing;
import sellatix.cms.model.WorkingLocked;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

//================================================================================
public class SmpXcCardPane extends ObserverPane implements ActionListener
//================================================================================
{
	//==========================================================================================
	//==========================================================================================
	public class InnerDsc extends AbstractRoDataSourceControl
	{
		//------------------------------------------------------------------------------------------
		//------------------------------------------------------------------------------------------
		public void refreshFromModel() throws Exception
		{
			if(db.on()) db.println("refreshFromModel");
			// The order matters: the manager is cleared, the four entities are observed again
			// (which also re-fetches xcAModel and xcBModel), and only then is observation switched
			// back on, so the labels below read fresh models.
			resetObservableManager();
			registerWithModels();
			setObservableManagerActive();
			// protState must be null before the label updates so that updateXcState takes it from
			// card A, or from card B when A has no model; without the reset the value from the
			// previous refresh would stay.
			protState = null;
			updateXcState(xcAModel, xcAStateLB);
			updateXcState(xcBModel, xcBStateLB);
			switchPB.setText("Switch");
			// All three buttons are disabled first, so any protection state not handled below (for
			// example UPGRADING, or null when both models are missing) leaves them all off.
			switchPB.setEnabled(false);
			lockPB.setEnabled(false);
			unlockPB.setEnabled(false);

			// NORMAL allows Switch and Lock, LOCKED_DUPLEX allows only Unlock, and SWITCHED
			// relabels Switch as Clear; in every case enabling also requires the userAuthorized
			// value captured at construction.
			if(protState == eProtectionState.NORMAL)
			{
				switchPB.setEnabled(userAuthorized);
				lockPB.setEnabled(userAuthorized);
			}
			else if(protState == eProtectionState.LOCKED_DUPLEX)
				unlockPB.setEnabled(userAuthorized);
			else if(protState == eProtectionState.SWITCHED)
			{
				switchPB.setText("Clear");
				switchPB.setEnabled(userAuthorized);
			}

		} 

		//------------------------------------------------------------------------------------------
		//------------------------------------------------------------------------------------------
		public IObservableManager getObservableManager()
		{
			// The manager is created on first use and bound to the outer pane with true, and each
			// later call returns the same instance.
			if(dscObservableManager==null)
			{
				dscObservableManager = new ObservableManager(SmpXcCardPane.this, true);
			}

			return dscObservableManager;
		}

	} // end class InnerDsc

	//------------------------------------------------------------
	// Member variables
	//------------------------------------------------------------
	protected JPanel			cardPanel;
	/**
	 * These labels and buttons are created inside createCardPanel, so they stay null until init
	 * has built the panel.
	 */
	protected JLabel			xcAStateLB, xcBStateLB;
	protected JButton			switchPB, lockPB, unlockPB;

	/**
	 * Set by registerWithModels on each registration; a field is null when its entity lookup
	 * failed or returned nothing.
	 */
	protected ModuleModel		xcAModel, xcBModel;

	protected boolean			userAuthorized;
	/**
	 * Written by updateXcState during a refresh and read by actionPerformed, where it decides
	 * whether Switch sends SWITCH_NORMAL or CLEAR.
	 */
	protected eProtectionState 	protState;

	protected IEntityTableModel entityTableModel;
	protected IChassisModel		chassis;

	String SWITCH_FAILED = "Switch Failed";
	String LOCK_FAILED   = "Lock Failed";
	String UNLOCK_FAILED = "Unlock Failed";

    //------------------------------------------------------------
    //  PCI for this node
    //------------------------------------------------------------
	private IPlatform   pci;

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	public SmpXcCardPane(String name, TabbedView parent)
	{
		super(name, parent);
		// The UI model must be a chassis model; its platform supplies the card names and entity
		// indexes used by every lookup here.
		chassis 		  = (IChassisModel) getUiModel();
		pci               = chassis.getPlatform();
		entityTableModel  = chassis.getEntityTableModel();
		setDataSourceControl(new InnerDsc());
		setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);

		// Authorization is checked once, after the default privilege level is set, and the same
		// value is reused for all later button enabling.
		userAuthorized = isUserAuthorized();
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	private JPanel createCardPanel()
	{		
		// Row 0 holds card A's caption and state label, row 1 card B's, and row 2 the buttons; the
		// captions are right-aligned against left-aligned state labels.
		GridBagPanel gP = new GridBagPanel();
		gP.setBorder(BorderFactory.createTitledBorder(pci.getXconCardName() + " Cards"));
		gP.inset(5,5);

		int x = 0;
		int y = 0;

		gP.anchorEast();
		gP.add(pci.getXconAName() + " State: ", x+0, y);
		gP.anchorWest();
		gP.addRemainder(xcAStateLB = new JLabel(), x+1, y);

		gP.anchorEast();
		gP.add(new JLabel(pci.getXconBName() + " State: ", SwingConstants.RIGHT), x+0, y+1);
		gP.anchorWest();
		gP.addRemainder(xcBStateLB = new JLabel(), x+1, y+1);

		gP.anchorCenter();
		gP.add(switchPB = makeActionButton("Switch"), x+0, y+2);
		// A blank label in column 1 separates Switch in column 0 from Lock and Unlock in columns 2
		// and 3.
		gP.add(new JLabel(" "), 		  			  x+1, y+2);
		gP.add(   lockPB = makeActionButton("Lock"),   x+2, y+2);
		gP.add( unlockPB = makeActionButton("Unlock"), x+3, y+2);

		return gP;	
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	public void init()
	{
		if(db.on()) db.println("init");
		// Building is guarded by cardPanel so that entering the page again reuses the existing
		// components and does not add a second panel.
		if(cardPanel == null)
		{
			setLayout(new BorderLayout());
			cardPanel = createCardPanel();

			JPanel fP = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
			fP.add(cardPanel);
			add(fP, BorderLayout.NORTH);

			add(Box.createVerticalGlue(), BorderLayout.CENTER);

			JPanel sP = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			sP.add(new CSHelpButton(CSHelpConst.SmpXcCardPane));
			add(sP, BorderLayout.SOUTH);		
		}
		
		// The panel must exist before refresh, because refreshing writes to its labels and
		// buttons.
		refresh();
		registerWithModels();
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	@Override public void enteringPage() throws Exception 
	{
		// init runs before the superclass hook, so the components and observers are in place
		// first.
		init(); 
		super.enteringPage(); 
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	@Override public void leavingPage() throws Exception 
	{ 
		// Observers are dropped on leaving, so model changes do not trigger refreshes while the
		// page is hidden.
		unRegisterWithModels(); 
		super.leavingPage(); 
	}
	
	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	private JButton makeActionButton(String name)
	{
		JButton btn = new JButton(name);
		btn.addActionListener(this);
		// The initial enabled state follows authorization only; the first refresh then narrows it
		// by protection state.
		btn.setEnabled(userAuthorized);       
		return btn;
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent ae)
	{
		Object src 		  	= ae.getSource();
		eModuleOp cmd 	    = null;
		ModuleModel xcModel = null;

		//------------------------------------------------------------
		// Pick the active card as the target of the operation.
		//------------------------------------------------------------
		if(xcAModel != null && xcAModel.getState() == eEqState.ACTIVE)
			xcModel = xcAModel;
		else if(xcBModel != null && xcBModel.getState() == eEqState.ACTIVE)
			xcModel = xcBModel;

		//------------------------------------------------------------
		// Determine actual command to perform and target's model.
		//------------------------------------------------------------
		if(xcModel == null)
		{
			// No card is active: if both cards are missing or not present, Switch and Lock only
			// report an error, and Unlock targets card A when it has a model, else card B.
			if((xcAModel == null || xcAModel.getState() == eEqState.NOT_PRESENT)
			   && (xcBModel == null || xcBModel.getState() == eEqState.NOT_PRESENT))
			{
				if(src == switchPB)
					ErrorMsg.displayError(this, EMC.EID_FAIL_XC_SWITCH_PARAM_1, pci.getXconCardName());
				else if(src == lockPB)
					ErrorMsg.displayError(this, EMC.EID_XC_PROVISION, pci.getXconCardName());
				else if(src == unlockPB)
				{
					xcModel = xcAModel == null? xcBModel : xcAModel;
					cmd     = eModuleOp.UNLOCK_DUPLEX;
				}
			}
			else
			{
				// At least one card is present but neither is active, and any button sends
				// UNLOCK_DUPLEX without confirmation; card A is the target when B has no model or
				// when A is NOT_PRESENT or DELETED, and otherwise card B is the target.
				xcModel = xcBModel == null || (xcAModel != null && (xcAModel.getState() == eEqState.NOT_PRESENT
				                   || xcAModel.getState() == eEqState.DELETED))? xcAModel : xcBModel;
				cmd     = eModuleOp.UNLOCK_DUPLEX;
			}
		}
		else if(src == switchPB)
		{
			// The command follows protState from the last refresh: NORMAL gives SWITCH_NORMAL, and
			// any other value (shown as Clear when SWITCHED) gives CLEAR.
			if(SellatixDialog.yesNoDialog(this, "Are you sure?", "Confirm Switch"))
				cmd = protState == eProtectionState.NORMAL? eModuleOp.SWITCH_NORMAL : eModuleOp.CLEAR;
		}
		else if(src == lockPB)
		{
			// Lock asks for confirmation because a locked pair cannot fail over; Unlock below
			// sends its command without asking.
			if(SellatixDialog.yesNoDialog(this, "Locking the " + pci.getXconCardName() + " cards will lead to loss of traffic" +
				                                  " if the active card fails or is" +
			                                      " removed\n\nOK to continue?", "Confirm Lock"))
			{
				cmd = eModuleOp.LOCK_DUPLEX;
			}
		}			
		else if(src == unlockPB)
		{
			cmd = eModuleOp.UNLOCK_DUPLEX;
		}

		//------------------------------------------------------------
		// Command selected, perform it and catch corresponding
		// exceptions.
		//------------------------------------------------------------
		if(cmd != null)
		{
			// Each model exception maps to its own message; the specific catches must stay above
			// the final catch of Exception, or they would never be reached.
			try
			{
				xcModel.doCommand(cmd);
			}
			catch(ProtectFailedOrMissing prfm)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_FAIL_OR_MISSING_PARAM_2, "protect", pci.getXconCardName());
			}
			catch(WorkingFailedOrMissing prfm)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_FAIL_OR_MISSING_PARAM_2, "working", pci.getXconCardName());
			}
			catch(AlreadyLocked al)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_LOCKED_PARAM_2, "module", "already ");
			}
			catch(ProtectLocked pl)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_LOCKED_PARAM_2, "protect", "");
			}
			catch(WorkingLocked wl)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_LOCKED_PARAM_2, "working", "");
			}
			catch(ProtectActive pa)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_PROT_ACTIVE);
			}
			catch(InvalidState is)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_INVALID_STATE);
			}
			catch(DuplexLocked ds)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_DUPLEX_STATE_PARAM_1, "");
			}
			catch(DuplexUnlocked dl)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_DUPLEX_STATE_PARAM_1, "already un");
			}
			catch(ProvisionError pe)
			{
				// The detail is in the wrapped user exception, whose dataError picks among four
				// messages, with a general provisioning message for any other value.
				xProvisionError xpe = (xProvisionError)pe.getUserException();
				if(xpe.dataError == eProvDataError.LOCAL_IN_HIGHER_FAILURE)
					ErrorMsg.displayError(this, EMC.LOCAL_IN_HIGHER_FAILURE);
				else if(xpe.dataError == eProvDataError.PEER_IS_NOT_READY)
					ErrorMsg.displayError(this, EMC.PEER_IS_NOT_READY);
				else if(xpe.dataError == eProvDataError.NOT_ALL_IO_CARD_LOCK)
					ErrorMsg.displayError(this, EMC.NOT_ALL_IO_CARD_LOCK);
				else if(xpe.dataError == eProvDataError.LOCAL_LOCK_OR_FAIL)
					ErrorMsg.displayError(this, EMC.LOCAL_LOCK_OR_FAIL);
				else
					ErrorMsg.displayError(this, EMC.EID_XC_PROVISION);
			}
			catch(Exception e)
			{
				// Any other failure is logged with its stack trace and reported as an invalid
				// state.
				SDebug.printStackTrace(e);
				ErrorMsg.displayError(this, EMC.EID_XC_INVALID_STATE);
			}
		}
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	void updateXcState(ModuleModel m, JLabel lbl)
	{
		String s;
		// A missing model shows "(empty)"; otherwise the label shows the equipment state, with the
		// protection state appended in brackets unless it is NORMAL or the card is an optics
		// module.
		if(m == null)
			s = "(empty)";
		else
		{
			TDMTerminology terminology = m.getNodeModel().getTDMTerminology();
			int framingType = m.getNodeModel().getFramingType();

			String stateStr = ElementDefaults.eqStateToString(m.getState());
			// Only the first model seen in a refresh sets protState, so card B's label shows the
			// same protection state as card A's.
			if(protState == null)
				protState = m.getProtectionState();

			// An optics module forces UPGRADING, which keeps all three buttons disabled after the
			// refresh.
			if(m instanceof OpticsModuleModel)
				protState = eProtectionState.UPGRADING;

			if(protState == eProtectionState.NORMAL)
				s = stateStr;
			else if(m instanceof OpticsModuleModel)
				s = stateStr;
			else
			{
				// For example, with protState SWITCHED the label reads the state text followed by
				// the SWITCHED attribute text for this node's framing type and terminology, inside
				// brackets.
				s = stateStr + " [" + ElementDefaults.getAttributeMap(framingType, terminology).getAttributeForVal(
					"protectionState", protState.value()).toString() + "]";
			}
		}
		lbl.setText(s);
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	public void update(Observable o, Object arg)
	{
		if(db.on()) db.println("Doing a refresh.");
		// Model changes do not touch the components here; they only request a refresh, which then
		// runs refreshFromModel.
		requestRefresh(this, null);
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	@Override public void destroy()
	{
		// Adds nothing to the superclass teardown.
		super.destroy();
	}

	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	protected void registerWithModels()
	{
		//------------------------------------------------------------
		// Observe both slot entities and both card entities.
		//------------------------------------------------------------
		observeEntityModel(pci.getXconASlotIndex());
		// The slot entities are observed only so that changes to them trigger refreshes; the card
		// lookups also replace the model fields.
		observeEntityModel(pci.getXconBSlotIndex());
		xcAModel = (ModuleModel)observeEntityModel(pci.getXconAIndex());
		xcBModel = (ModuleModel)observeEntityModel(pci.getXconBIndex());		
	}
	
	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	private IEntityModel observeEntityModel(int index)
	{
		// A failed lookup is logged with the index in hex and gives null, so a missing entity
		// leaves its card model field null instead of failing the refresh.
		IEntityModel model = null;
		try
		{
			model = entityTableModel.getEntityModelByIndex(index);
			if (model != null)
				getObservableManager().addObservable((Observable)model);
		}
		catch(AbstractCmsNoSuchEntityException e)
		{
			if(db.on()) db.println( "failed to find entity with index "+Integer.toHexString(index));
		}
		return model;
	}
	
	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	protected void unRegisterWithModels()
	{
		//------------------------------------------------------------
		// Stop observing the slot and card entities.
		//------------------------------------------------------------
		removeEMObservable(pci.getXconASlotIndex());
		removeEMObservable(pci.getXconBSlotIndex());
		removeEMObservable(pci.getXconAIndex());
		removeEMObservable(pci.getXconBIndex());
	}
		
	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	private void removeEMObservable(int index)
	{
		IEntityModel model = null;
		
		// Without an entity table there is nothing to look up, so unregistering does nothing.
		if( entityTableModel == null )
		   return;
		try
		{
			model = entityTableModel.getEntityModelByIndex(index);
			if (model != null)
				getObservableManager().removeObservable((Observable)model);
		}
		catch(AbstractCmsNoSuchEntityException e)
		{
			// This message logs the index in decimal, while the one in observeEntityModel logs it
			// in hex.
			if(db.on()) db.println( "failed to find entity with index "+index);
		}
	}

	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	private void resetObservableManager()
	{
		// Drops every observable, so the re-registration in a refresh starts from an empty set.
		getObservableManager().reset();
	}
	
	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	private void setObservableManagerActive()
	{
		// Called after re-registration so that observation resumes only once all four entities are
		// added.
		getObservableManager().setActive(true);
	}

	/**
	 * Debug channel nested under the shelf maintenance pane's channel.
	 */
	public static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpXcCardPane");

} // end class SmpXcCardPane
