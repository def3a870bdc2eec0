package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eResQualityLevel;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.BadReference;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.InvalidClockSource;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SyncEntityModel;
import sellatix.cms.model.SyncInvalidAisThreshold;
import sellatix.cms.model.SyncInvalidCoding;
import sellatix.cms.model.SyncInvalidExternalRefSource;
import sellatix.cms.model.SyncInvalidFacility;
import sellatix.cms.model.SyncInvalidFormat;
import sellatix.cms.model.SyncInvalidProvisioningForMode;
import sellatix.cms.model.SyncInvalidRefSource;
import sellatix.cms.model.SyncProvBusy;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.SyncRefSourceCombinationMaximumExceeded;
import sellatix.cms.model.SyncSourceAlreadyDefinedForSlot;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TimingEntityComparator;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Map;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class is the abstract super class for implementations of the timing general provisioning pane.
 */
public abstract class AbstractSppTimingPane extends NodeProvPane {
  /** The number of reference combo boxes per timing reference. */
  protected final int refCount = 3;

  /**
   * Labels offered by the generation combo box, in display order.
   */
  static final String[] generationChoices = {"Generation 1", "Generation 2"};

  /**
   * Generation 1 RES quality labels; each index pairs with the same index in g1ResAsQuality, so
   * both arrays must keep the same length and order.
   */
  static final String[] g1ResAsChoices = {
    "PRS < RES", "STU < RES < PRS", "ST2 < RES < STU", "ST3 < RES < ST2",
    "SMC < RES < ST3", "ST4 < RES < SMC", "RES < ST4", "RES = DUS"
  };

  /**
   * Quality levels matching g1ResAsChoices index for index, eight entries.
   */
  static final eResQualityLevel[] g1ResAsQuality = {
    eResQualityLevel.abovePRS, eResQualityLevel.aboveSTU, eResQualityLevel.aboveST2, eResQualityLevel.aboveST3, 
    eResQualityLevel.aboveSMC, eResQualityLevel.aboveST4, eResQualityLevel.belowST4, eResQualityLevel.sameAsDUS
  };

  /**
   * Generation 2 RES quality labels; each index pairs with the same index in g2ResAsQuality, ten
   * entries in all.
   */
  static final String[] g2ResAsChoices = {
    "PRS < RES", "STU < RES < PRS", "ST2 < RES < STU", "TNC < RES < ST2",
    "ST3E < RES < TNC", "ST3 < RES < ST3E", "SMC < RES < ST3", "ST4 < RES < SMC", "RES < ST4", "RES = DUS"
  };

  /**
   * Quality levels matching g2ResAsChoices index for index; adding an entry here needs the
   * matching label at the same index.
   */
  static final eResQualityLevel[] g2ResAsQuality = {
    eResQualityLevel.abovePRS, eResQualityLevel.aboveSTU, eResQualityLevel.aboveST2, eResQualityLevel.aboveTNC, 
    eResQualityLevel.aboveST3E, eResQualityLevel.aboveST3, eResQualityLevel.aboveSMC, eResQualityLevel.aboveST4, 
    eResQualityLevel.belowST4, eResQualityLevel.sameAsDUS
  };

  public static final int G1 = 1;
  public static final int G2 = 2;
  /**
   * Static, so every pane in the process shares one value; init resets it to 0, meaning no
   * generation chosen yet.
   */
  public static int generation = 0;
  static final int g1ToG2Shift = 2;

  /** The Synchronization model. */
  protected SynchronizationModel syncModel;
  /** ElementModelsDelegate model. */
  private ElementModelsDelegate elementModels;

  /** The NE timing mode. */
  protected JComboBox        modeCB;
  /** The generation choice. */
  protected JComboBox        generationCB;
  /** The RES quality choice. */
  protected JComboBox        resAsCB;
  /** The revertive behavior panel. */
  protected RevertiveBehaviorPanel syncRBP;

  /*
   * This is the old configuration.
   */
  protected sSyncConfig      oldConfig;
  
  /** The flag for the line timed. */
  protected boolean  lineTimed;
  /**
   * The timing references to the NE.
   */
  protected SyncRefs  neRef;
  /**
   * The timing references to the external 1.
   */
  protected SyncRefs  ext1Ref;
  /**
   * The timing references to the external 2.
   */
  protected SyncRefs  ext2Ref;

  /**
   * The timing mode used to select the reference candidates.
   */
  protected eTimingMode   timingMode;

  /**
   * The timing mode specific attributes of the node.
   */
  protected Map timingModeAttributeMap;

  /**
   * The entity cell renderer.
   */
  protected EntityCellRenderer entityCellRenderer;

  /**
   * This is a locking mechanism for the model change generated during
   * determining if a spp_timing action was completed successfully.
   */
  private boolean _applyingChanges;
  /**
   * This matches _applyingChanges to indicate if there was an update
   * which could not be performed.
   */
  private boolean _missedUpdate;

  /**
   * Marks the pane as applying changes thus marking the
   * change model updates as to be postponed until the flag
   * is cleared by {@link #stopApplyingChanges}.
   */
  public synchronized void startApplyingChanges() {
    // While this is set, refreshFromModel returns early, so model echoes of our own apply step do
    // not overwrite the boxes mid-apply.
    _applyingChanges = true;
  }
  /**
   * Determine if the pane should postpone calling method
   * {@link #refreshFromModel} in response to a model change
   * generated by the application of changes to the timing 
   * general panel.
   * @return true if {@link #refreshFromModel} should not be
   * called as a result of a model change; otherwise false.
   */
  public synchronized boolean applyingChanges() {
    // Asking the question has a side effect: a true answer also records that a refresh was
    // skipped.
    if (_applyingChanges) {
      // Remember that an update was skipped.
      _missedUpdate = true;
    }
    return _applyingChanges;
  }
  /**
   * End the {@link #applyingChanges} mode and return an indication
   * of whether a model change update was postponed (and thus a 
   * manual call to {@link #refreshFromModel} would be needed).
   * @return true if there was a model change during the {@link #applyingChanges}
   * mode; otherwise false.
   */
  public synchronized boolean stopApplyingChanges() {
    // Reads and clears both flags under the same lock, so a skip recorded just before this call is
    // reported exactly once.
    boolean retval = _missedUpdate;
    _applyingChanges = false;
    _missedUpdate = false;
    return retval;
  }

  /**
   * Create the pane associated with the control of General.
   * @return the pane associated with the control of General.
   */
  public abstract JPanel createGeneralTimingBox();

  /**
   * A class that manages the CB for timing references.
   */
  protected class SyncRefs implements ActionListener {
    /**
     * Constructor.
     * @param ref the timing reference (NE, External-1, or External-2).
     */
    public SyncRefs (eRef ref) {
      if (db.on()) db.println("constructor");
      this.ref = ref;
      refCB = new JComboBox[refCount];

      // Assigns the outer pane's renderer field, so every SyncRefs built replaces it and all boxes
      // of the last one built share it.
      entityCellRenderer = new EntityCellRenderer("slot ", true);
      for (int i = 0; i < refCount; i++) {
        refCB[i] = new JComboBox();
        // The name is the box index as text, "0" to "2".
        refCB[i].setName(String.valueOf(i));
        refCB[i].addActionListener(this);
        refCB[i].setRenderer(entityCellRenderer);
        // Registers the box with the pane's privilege handling before it is shown.
        enableComponent(refCB[i]);
      }
    }
    /**
     * The timing reference (NE, external-1, and external-2).
     */
    protected eRef ref;
    /**
     * The reference combo box list.
     */
    protected JComboBox[] refCB;

    /**
     * Get the correct ref cb for the node.
     * @param i - the ref cb index to get.
     */
    public JComboBox getRefCB(int i) {
      return refCB[i];
    }

    /**
     * Get the current default ref value based on the eRef.
     * @param ref_type - the timing reference type.
     */
    private Object getDefaultRef(eRef ref_type) {
      SyncEntityModel defaultInList;
      // The NE list defaults to the internal clock; the external outputs default to "no clock".
      if (ref_type == eRef.NE) 
        defaultInList = syncModel.getInternalClockReference();
      else
        defaultInList = syncModel.getNoClockReference();
      return defaultInList;
    }

   /**
    * Update the reference combo boxes
    * with the lists from the CMS model.
    */
    public void updateRefCBs() {
      db.info("enter updateRefCBs");
      Object[]  list = null;
      try {
        // Throws before any box is touched, so on failure the boxes keep their old lists and
        // selections.
        list = syncModel.getRefCandidates(timingMode, ref);
        // Present the candidates in a stable order.
        Arrays.sort(list, new TimingEntityComparator(syncModel));
        int  firstAvailableRef = 0;
        Object  _currentSelectedRef;
        Object defaultInList = getDefaultRef(ref);
        for (int i = 0; i < refCount; i++) {
          // The 600 offers only the default for REF-3.
          if (pci.is600() && i == 2) {
            // Replaces the candidate list for the third box only, after the other boxes have
            // already been given the full list.
            list = new Object[1];
            list[0] = defaultInList;
          }

          // Listeners come off while models and selections change, so actionPerformed does not
          // reset the boxes halfway through this loop.
          refCB[i].removeActionListener(this);
          if (firstAvailableRef != i)
            refCB[firstAvailableRef].removeActionListener(this);
          // Read before setModel, since the new model drops the old selection.
          _currentSelectedRef = refCB[i].getSelectedItem();
          db.fine("Selected is : " + _currentSelectedRef);

          refCB[i].setModel(new DefaultComboBoxModel(list));
     
          // We place the used references again in the 
          // first available boxes in the list.
          if (_currentSelectedRef != null && !_currentSelectedRef.equals(defaultInList)) {
            db.fine("selecting for :  "  + firstAvailableRef + " " + _currentSelectedRef);
            refCB[firstAvailableRef].setSelectedItem(_currentSelectedRef);
          }
          Object  newSelectedRef = refCB[firstAvailableRef].getSelectedItem();
          db.fine("new selection for :  " + firstAvailableRef + " " + newSelectedRef);
          // The index check is redundant here because firstAvailableRef never exceeds i, which is
          // always within range.
          if (firstAvailableRef != i && firstAvailableRef < refCB.length)
            refCB[firstAvailableRef].addActionListener(this);

          // Restore the listener now that the selection is settled.
          refCB[i].addActionListener(this);

          // Advance past a box holding a real reference.
          if (newSelectedRef != null && !newSelectedRef.equals(defaultInList))
            firstAvailableRef++;
          db.info("ref=" + ref.value() + ", refCB[" + i + "]=" + refCB[i].getSelectedItem() + ", firstAvailable=" + firstAvailableRef);
        }
      } catch (AbstractCmsIOException ex) {
        // The reference lists are left as they are on failure.
        if (db.on()) db.printStackTrace(ex);
      }
    }

    /**
     * Keep the boxes after the first default one at the default
     * and mark the pane as changed.
     * @param actionEvent the action event.
     */
    public void actionPerformed(ActionEvent actionEvent) {
      // The return value is not used; every box is rechecked whatever fired the event.
      actionEvent.getSource();

      int  firstAvailableRef = 0;  
      Object defaultInList = getDefaultRef(ref);
      // Once a box holds the default, every following box
      // is reset to the default as well.
      for (int i = 0; i < refCB.length; i++) {
        // Once a default has been seen, every later box is forced to the default, so the list has
        // no gaps; for example, REF-1 set, REF-2 default, REF-3 set leaves REF-3 at default.
        if (firstAvailableRef != 0) {
          // The listener is detached so setting the selection does not call back into this method.
          refCB[i].removeActionListener(this);
          refCB[i].setSelectedItem(defaultInList);
          refCB[i].addActionListener(this);
          
        } else if (defaultInList.equals(refCB[i].getSelectedItem()))
          firstAvailableRef++;
      }

      // Marks the pane as holding unapplied edits.
      setDirty();
    }

    /**
     * Set the timing reference for each timing reference item.
     */
    public void setRefSources() {
      if (db.on()) db.println("enter setRefSources");
      int i = 0;
      // Counts only the leading boxes whose selection is past index 0, stopping at the first box
      // on index 0; index 0 is taken to be the default entry.
      while (i < refCount && refCB[i].getSelectedIndex() > 0) {
        i++;
      }
      int[] list = new int[i];
      for (i = 0; i < list.length; i++) {
        // Assumes every box before the stop point holds an EntityModel.
        list[i] = ((EntityModel) refCB[i].getSelectedItem()).getEntityIndex();
        if (db.on()) db.println("list[" + i + "]=" + Integer.toHexString(list[i]));
      }
      try {
        // The model validates the whole list; each failure type below maps to its own user message
        // and sends nothing further.
        syncModel.setRefSources(ref, list);
      } catch (BadReference ex) {
        if (timingMode == eTimingMode.EXT_TIME) {
          ErrorMsg.displayWarning(AbstractSppTimingPane.this, EMC.WID_EXT_TIMING_REF_UNUSABLE);                   
        } else {
          ErrorMsg.displayWarning(AbstractSppTimingPane.this, EMC.WID_NONEXT_TIMING_REF_UNUSABLE);                   
        }
      } catch (SyncProvBusy ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_CANNOT_CHANGE_TIMING_WITH_FORCE);                   
      } catch (InvalidClockSource ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_TIMING_INVALID_CLOCK);                   
      } catch (SyncInvalidAisThreshold ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1, "AIS Threshold");                   
      } catch (SyncInvalidCoding ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1, "Line Coding");                   
      } catch (SyncInvalidFacility ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1, "Facility Type");                   
      } catch (SyncInvalidFormat ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1, "Format or Facility Type/Framing Combination");                   
      } catch (SyncInvalidExternalRefSource ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1,
                                                  "Timing Reference.\nInvalid External Timing Reference");
      } catch (SyncRefSourceCombinationMaximumExceeded ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1,
                                                  "Timing Reference.\nMaximum number of references allowed in a combination of timing reference types exceeded.\nFor example, sum of BITS and DS1 timing sources might exceed maximum allowed.");
      } catch (SyncSourceAlreadyDefinedForSlot ex) {
        ErrorMsg.displayWarning(AbstractSppTimingPane.this, EMC.WID_TIMING_REF_ALREADY_USED);                   
      } catch (SyncInvalidRefSource ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1, "Timing Reference");                   
      } catch (SyncInvalidProvisioningForMode ex) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_PROVISIONING_PARAM_1, "provisioning for Timing Mode");                   
      } catch (SyncProvError exc) {
        ErrorMsg.displayError(AbstractSppTimingPane.this, EMC.EID_GENERIC_PROV_ERROR);                   
      } catch (AbstractCmsIOException cmsIoe) {
        if (db.on()) db.printStackTrace(cmsIoe);
      }

      // Show what the model holds now, even after an error.
      refreshFromModel();
      if (db.on()) db.println("leave setRefSources");
    }

    /**
     * Refresh the reference list.
     */
    public void refreshFromModel() {
      // Has the side effect of recording a missed update while an apply is running, so the caller
      // of stopApplyingChanges knows to refresh by hand.
      if (applyingChanges()) {
        if (db.on()) db.println("ASTP skipped refresh while applying changes");
        // The {@link #stopApplyingChanges} call will clear the flag
        // to rearm the update mechanism and indicate if a change
        // was missed due to the flag being set.
        return;
      }
      if (db.on()) db.println("enter ASTP.refreshFromModel");
      EntityModel[] list;
      try {
        list = syncModel.getRefEntities(ref);
      } catch (NoSuchInterface nsi) {
        // Treat the reference list as empty.
        db.println("Caught unexpected exception in refreshFromModel");
        if (db.on()) db.printStackTrace(nsi);
        list = new EntityModel[0];
      } catch (AbstractCmsIOException cmsIoe) {
        if (db.on()) db.printStackTrace(cmsIoe);
        list = new EntityModel[0];
      }
      // Never goes past the three boxes, even if the model returns more references.
      for (int i = 0, listlength = Math.min(refCount, list.length); i < listlength; i++) {
        refCB[i].setSelectedItem(list[i]);
        if (db.on()) db.println("list[" + i + "]=" + list[i]);
      }
      // empty out unused references
      for (int i = list.length; i < refCount; i++)
        refCB[i].setSelectedIndex(0);
      if (db.on()) db.println("leave ASTP.refreshFromModel");
    }
    /**
     * Destroy the pane objects.
     */
    public void destroy() {
      // Clears the shared renderer field on the outer pane, not one owned by this instance.
      entityCellRenderer = null;

      for (int i = 0; i < refCount; i++) {
        refCB[i].removeActionListener(this);
        ((DefaultComboBoxModel)refCB[i].getModel()).removeAllElements();
      }
    }
  }
  
  /**
   * Create a new generic Synchronization Pane.
   * @param name - the pane name.
   * @param parentTV - the parent JTabbedView.
   * @param syncModel - the SynchronizationModel.
   * @param elementModels elements models for reference filtering
   */
  public AbstractSppTimingPane(String name, TabbedView parentTV, SynchronizationModel syncModel,
                               ElementModelsDelegate elementModels) {
    super(name, parentTV);
    this.syncModel = syncModel;
    this.elementModels = elementModels;
    // Starts with refreshes allowed and nothing recorded as missed.
    _applyingChanges = false;
    _missedUpdate = false;
  }

  /** Build the GUI on first entry, then enter the page. */
  public void enteringPage() throws Exception {
    // modeCB stays null until subclass setup builds it, so init runs once, on the first entry.
    if (modeCB == null) init();
    super.enteringPage();
  }

  /**
   * Initialize the GUI.
   */
  protected void init() {
    if (db.on()) db.println("init: start");
    
    // Timing mode specific attributes of the node.
    timingModeAttributeMap = pci.getTimingModeAttributeMap();
    // Resets the shared static generation each time a pane initializes.
    generation = 0;
    
    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    JPanel panel = createVerticalPanel(null);
    panel.add(createGeneralTimingBox());
    // Creates neRef, ext1Ref and ext2Ref, so observers are registered only after the boxes exist
    // that their callbacks update.
    panel.add(createRefListBox(parentTV));

    UScrollPane scrollPane = new UScrollPane(panel);
    scrollPane.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
    add(scrollPane);
    
    syncModel.addObserver(this);
    addElementModelsObserver();
    if (db.on()) db.println("init: finish");
  }

  /**
   * Track the {@link ElementModelsDelegate} to register
   * the evolution of the elements model.
   */
  private void addElementModelsObserver() {
    try {
      // Failure to observe element changes is logged and not rethrown, so the pane still opens but
      // its candidate lists do not follow element changes.
      elementModels.addObserver(this);
    } catch (Exception e) {
      if (db.on) db.printStackTrace(e);
    }
  }

  /**
   * Remove the {@link ElementModelsDelegate} observer
   * state framework.
   */
  private void deleteElementModelsObserver() {
    if (elementModels != null) {
      elementModels.deleteObserver(this);
    }
  }

  /**
   * Execute Observer update protocol.
   * @param observable the object which has
   * called back to the observer
   * @param object an optional argument to
   * the update described by the callback
   */
  public void update(Observable observable, Object object) {
    if (observable instanceof ElementModelsDelegate) {
      // Element changes alter the candidate lists, so the rebuild is moved onto the Swing event
      // thread.
      SwingUtilities.invokeLater(new UpdateSelectors(this));
    }
    else if (observable instanceof SynchronizationModel) {
      // Sync model changes go through the pane's refresh request instead of touching the boxes
      // directly.
      requestRefresh(this, null);
    }
  }

  /**
   * Execute a Swing Event Thread detached call
   * to the reference lists update.
   */
  private static class UpdateSelectors implements Runnable {
    UpdateSelectors(AbstractSppTimingPane stp) {
      _timing = stp;
    }
    public void run() {
      // Each list may be null when the node has fewer timing outputs, or after destroy.
      if (_timing.neRef != null) {
        _timing.neRef.updateRefCBs();
      }
      if (_timing.ext1Ref != null) {
        _timing.ext1Ref.updateRefCBs();
      }
      if (_timing.ext2Ref != null) {
        _timing.ext2Ref.updateRefCBs();
      }
      // Drops the pane reference once done so a queued task does not keep a destroyed pane alive.
      _timing = null;
    }
    AbstractSppTimingPane _timing;
  }

  protected JPanel createRefListBox(final TabbedView tabbedView) {
    JPanel panel = new JPanel(null);
    GridBagLayout gridBagLayout = new GridBagLayout();
    GridBagConstraints gridBagConstraints  = new GridBagConstraints();

    panel.setLayout(gridBagLayout);
    panel.setBorder(BorderFactory.createTitledBorder("Reference Lists"));
    
    // The NE list is always built, the BITS-1 list only when the node has more than one timing output.
    neRef = new SyncRefs(eRef.NE);
    if (pci.getNumberOfTimingOutRef() > 1) {
      ext1Ref = new SyncRefs(eRef.EXT_1);
    }
    if (pci.getNumberOfTimingOutRef() > 2) {
      ext2Ref = new SyncRefs(eRef.EXT_2);
    }
    //add the components to the box;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 0.1;
    panel.add(new JLabel(""), gridBagConstraints);

    gridBagConstraints.gridx++;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.weightx = 0.3;
    panel.add(new JLabel("NE Reference"), gridBagConstraints);

    if (pci.getNumberOfTimingOutRef() > 1) {
      gridBagConstraints.gridx += 3;
      gridBagConstraints.gridwidth = 3;
      gridBagConstraints.weightx = 0.3;
      panel.add(new JLabel("BITS-1 Out"), gridBagConstraints);
    }
    
    if (pci.getNumberOfTimingOutRef() > 2) {
      gridBagConstraints.gridx += 3;
      gridBagConstraints.gridwidth = 3;
      gridBagConstraints.weightx = 0.3;
      panel.add(new JLabel("BITS-2 Out"), gridBagConstraints);
    }
    
    // Three rows, one per reference priority, matching refCount.
    for (int i = 0; i < 3; i++) {
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy++;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.weightx = 0.1;
      panel.add(new JLabel("Ref-" + (i + 1) + ": "), gridBagConstraints);

      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 3;
      gridBagConstraints.weightx = 0.3;
      panel.add(neRef.getRefCB(i), gridBagConstraints);
      
      if (pci.getNumberOfTimingOutRef() > 1) {
        gridBagConstraints.gridx += 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.weightx = 0.3;
        panel.add(ext1Ref.getRefCB(i), gridBagConstraints);
      }
      if (pci.getNumberOfTimingOutRef() > 2) {
        gridBagConstraints.gridx += 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.weightx = 0.3;
        panel.add(ext2Ref.getRefCB(i), gridBagConstraints);
      }
    }
    return panel;
  }

  /**
   * Dispose all CMS model
   * synchronization references.
   */
  public void destroy() {
    // A non-null neRef means init has built the boxes and registered observers; otherwise only the
    // parent cleanup runs.
    if (neRef != null) {
      syncModel.deleteObserver(this);
      deleteElementModelsObserver();
      // Release the reference combo boxes.
      neRef.destroy();
      neRef = null;
      if (ext1Ref != null) {
        ext1Ref.destroy();
        ext1Ref = null;
      }
      if (ext2Ref != null) {
        ext2Ref.destroy();
        ext2Ref = null;
      }
      removeAll();
      syncModel = null;
      elementModels = null;
    }
    super.destroy();
  }

  /**
   * The debug object.
   */
  protected static final SDebug db = new SDebug(AbstractShelfProvPane.db, "AbstractSppTimingPane");

  public void displayErrorDialog() {
    ErrorMsg.displayError(this, EMC.EID_CANNOT_CHANGE_TIMING_WITH_FORCE);
  }

  /**
   * Return help ID for this pane
   */
  public CSHelpID getHelpID() {
    return CSHelpConst.SppTimingGeneralPane;
  }
}
