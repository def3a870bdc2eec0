/*
 * Drives a wizard that builds a BLSR ring model from the attributes the user enters and provisions
 * it, or, in UPSR2BLSR mode, converts a UPSR into a BLSR. The static factory instance must run
 * first: it stores the node model, wizard mode and terminology in static fields and builds the
 * page names that the constructor, createPanes and every page-name comparison depend on.
 * handleNext creates the BlsrRingModel from blsrRingInfo when the attributes page is left, and
 * later pages work on that model. apply then runs sanityCheck, which turns each model exception
 * into an AnnotatedException listing the affected nodes or spans, before provisioning. Dialog size
 * and ring type and speed are kept in preferences, read on reset and written when pages are left
 * or after model creation; dispose releases the panes, the model and the debug helper.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.DuplicateRingId;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.blsr.BlsrCompatBundle;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrProvisionException;
import sellatix.cms.model.blsr.BlsrRingIdInUseException;
import sellatix.cms.model.blsr.BlsrRingInfo;
import sellatix.cms.model.blsr.BlsrRingManager;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.model.blsr.CircuitOnHighAndLowHOException;
import sellatix.cms.model.blsr.IncompatibleBlsrNodesException;
import sellatix.cms.model.blsr.InconsistentMediumTypeException;
import sellatix.cms.model.blsr.InvalidProtectPortsSpecifiedException;
import sellatix.cms.model.blsr.NodeUnreachableException;
import sellatix.cms.model.blsr.OspfAreaException;
import sellatix.cms.model.blsr.PathSelectorOnSpanException;
import sellatix.cms.model.blsr.PortsInProtectionGroupException;
import sellatix.cms.model.blsr.PortsNotEnabledException;
import sellatix.cms.model.blsr.PortsNotSpecifiedException;
import sellatix.cms.model.blsr.PortsSdccTerminatedException;
import sellatix.cms.model.blsr.PortsWithOrderwireException;
import sellatix.cms.model.blsr.SpanAlreadyInBlsrException;
import sellatix.cms.model.blsr.SpanNoLongerPresentException;
import sellatix.cms.model.blsr.TimingReferenceException;
import sellatix.cms.model.blsr.TooManyBlsrException;
import sellatix.cms.model.blsr.TopoUpgradeNotSupportedException;
import sellatix.cms.model.blsr.WigglingCircuitException;
import sellatix.cms.model.vf.BlsrVersion;
import sellatix.cms.ncp.InServiceUpgradeError;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.WizardDialog;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Holds the ring being built in blsrRingInfo until the attributes page is left, then in
 * blsrRingModel; the set of pages and the allowed Back and Next moves differ between CREATE and
 * UPSR2BLSR mode.
 */
public class RingCreationDialog extends AbstractBlsrWizardDialog {

    /**
     * Shared manager, used both to look up existing rings by name and to create the model for this
     * wizard.
     */
    private BlsrRingManager blsrRingManager = BlsrRingManager.instance();
    /**
     * Stays null until Next is pressed on the attributes page; sanityCheck, apply and
     * handleFinishException use it directly, so they require that step to have run first.
     */
    private BlsrRingModel blsrRingModel = null;

    /**
     * Static, so it is shared by every open instance and overwritten by each call to instance;
     * here it is used only to read node defaults.
     */
    private static INodeModel nodeModel;

    // pane names
    public static String GET_ATTRS;
    /**
     * Assigned in instance from the current terminology; handleBack and handleNext compare page
     * names with ==, so the names they receive must be these same String objects, not equal
     * copies.
     */
    public static String DESIGN_PANE;
    public static String PROTECT_PORT_PANE;

    /**
     * This name and the conversion page name are added as pages only in UPSR2BLSR mode; in CREATE
     * mode the protect port page takes their place.
     */
    public static String UPSR2BLSR_FORCE_TRAFFIC_PANE;

    public static String UPSR2BLSR_CONVERSION_PANE;


    private static final UiToolkit uiToolkit = UiToolkit.instance();



    // for dialog size/sizing
    private static final int VIGN_WIDTH = 200;  // width of image
    /**
     * Preference keys for the size the user last gave the design page; writeRingUIPrefs writes
     * them and readRingPrefs reads them back.
     */
    private static String PREF_WIDTH = "twidth"; // name of pref for width of last opened tall pane
    private static String PREF_TALL = "theight"; // name of pref for height of last opened tall pane


    // dialog sizes
    final static int SHORT = 375;

    // dialog width
    private final static int WIDTH = 750;
    /**
     * Debug helper that holds a back-reference to this dialog; it is created last in the
     * constructor and disposed in dispose to drop that reference.
     */
    private RingCreationDebug ringCreationDebug;

    /**
     * "tallWidth" is to record the width of "Create BLSR" window by user resize window(not by default).
     * It's initial value can be overwritten by the preferences.
     */
    int tallWidth = WIDTH;

    /** "tallHeight" is to record the height of "Create BLSR" window by user resize window(not by default). */
    final static int TALL = 600;
    /**
     * Together with tallWidth, the size showPage applies to the design page; it starts at WIDTH by
     * TALL and is replaced by the stored preference in readRingPrefs.
     */
    int tallHeight = TALL;

    // widget which the user will use to create this ring
    BlsrRingInfo blsrRingInfo;

    // panes
    RcdAttrsPane rcdAttrsPane;
    /**
     * Built once in createPanes; which of the protect-port and UPSR2BLSR fields stay null depends
     * on the wizard mode, so dispose checks each one for null.
     */
    RcdCreationPane rcdCreationPane;
    RcdProtectPortPane rcdProtectPortPane;
    RcdUpsr2BlsrPane rcdUpsr2BlsrForceTrafficPane;
    RcdUpsr2BlsrPane rcdUpsr2BlsrConversionPane;

    /**
     * When true, sanityCheck skips the model's own check but still runs the extension byte
     * mismatch test; it is toggled through RingCreationDebug.
     */
    private boolean insaneMode = false;

    private boolean revModified = false;


    /**
     * Static terminology captured by instance; the constructor passes it to BlsrRingInfo and the
     * attributes pane, and sanityCheck uses it to label versions.
     */
    protected static  TDMTerminology tdmTerm;

    // convenience members
    private static String UPSR_TERM;
  /**
   * Terms cached from tdmTerm in instance, so message texts follow the active terminology.
   */
  private static String STS_TERM;
  private static String dccTerm;
    private static final SDebug db =
        new SDebug("RingCreationDialog");

    // std vals
    private static int wizardMode;
    /**
     * Values of wizardMode: CREATE builds a ring and provisions it, while UPSR2BLSR adds the
     * force-traffic and conversion pages and runs the upgrade before provisioning.
     */
    public static final int CREATE = 0;
    public static final int UPSR2BLSR = 1;

  /**
   * Debug channel that can also change the dialog's behaviour: it switches sanity checking on or
   * off and reports span selection on the creation page.
   */
  public class RingCreationDebug extends SDebug
  {
    private RingCreationDialog _rcd;
    /**
     * The dialog reference may be null; each method below checks it, so calls made after dispose
     * do nothing.
     */
    public RingCreationDebug(String debugName, RingCreationDialog rcd)
    {
      super(debugName);
      _rcd = rcd;
    }

    /**
     * Makes later sanityCheck calls skip the model check, until goSane is called.
     */
    public final void goInsane()
    {
      if ((null != _rcd)) _rcd.setInsaneMode(true);
    }

    public final void goSane()
    {
      if ((null != _rcd)) _rcd.setInsaneMode(false);
    }

    /**
     * Prints whether the creation page has spans selected; it needs createPanes to have run, since
     * it reads rcdCreationPane.
     */
    public final void printHasSelections()
    {
      if ((null != _rcd))
      {
        if (_rcd.rcdCreationPane.hasSelectedSpans())
        {
          println("true");
        }
        else
        {
          println("false");
        }
      }
    }


    /**
     * Clears the dialog reference before the base disposal, so the helper no longer keeps the
     * dialog reachable.
     */
    public void dispose()
    {
      _rcd = null;
      super.dispose();
    }
  }


    // factory method
    public static RingCreationDialog instance(Component parent,
                                              INodeModel nodeModel,
                                              int wizardMode,
                                              TDMTerminology tdmTerm) {

        // These statics must be set before the constructor runs, because the constructor, reset
        // and createPanes all read them.
        RingCreationDialog.nodeModel = nodeModel;
    RingCreationDialog.wizardMode = wizardMode;
    RingCreationDialog.tdmTerm = tdmTerm;

    // UPSR_TERM and BLSR_TERM feed the page names and titles built below, so they are read first.
    UPSR_TERM = tdmTerm.getRingTerms(0);
    BLSR_TERM = tdmTerm.getRingTerms(1);
        STS_TERM = tdmTerm.getGeneralTerms(0);
    dccTerm = tdmTerm.getGeneralTerms(8);

        // pane names depend on the current terminology
        GET_ATTRS              = BLSR_TERM + " Attributes";
        DESIGN_PANE            = "Create " + BLSR_TERM;
        PROTECT_PORT_PANE      = "Protect Port Selection Pane";
        UPSR2BLSR_FORCE_TRAFFIC_PANE =
            UPSR_TERM + " to " + BLSR_TERM + " Force Traffic";

        UPSR2BLSR_CONVERSION_PANE =
            UPSR_TERM + " to " + BLSR_TERM + " Conversion";

    String title = "";
    // UPSR2BLSR gets the conversion title; any other mode value, CREATE included, gets the
    // creation title.
    if (wizardMode == RingCreationDialog.UPSR2BLSR)
    {
      title = UPSR_TERM + " to " + BLSR_TERM + " Topology Conversion";
    }
    else
    {
        title = BLSR_TERM + " Creation";
    }
        // The dialog is owned by the frame that contains the parent, or by the frame JOptionPane
        // supplies when there is none.
        Frame frame = JOptionPane.getFrameForComponent(parent);
        return new RingCreationDialog(frame, title);
    }



    ///////////////
    /////  constructor
    private RingCreationDialog(Frame owner, String title) {
        super(owner, title);

        // The ring info must exist before reset, because reset loads preferences and node defaults
        // into it.
        blsrRingInfo = new BlsrRingInfo(null, -1,
            2,
            1,
            tdmTerm);
        // reset runs before createPanes, so the status panel and the panes do not exist yet on
        // this first call.
        this.reset();
        createPanes();
        setLocationRelativeTo(owner);

    // Created after the panes, so its printHasSelections can reach the creation page.
    this.ringCreationDebug = new RingCreationDebug("ringCreationDebug", this);

    }


    ///////////////
    // methods
    private void createPanes() {
    if (db.on)
    {
      db.println("createPanes() called");
    }
        // image
        this.addStatusPanel(
            new WizardDialog.StatusPanel("/images/CTC_dialogVignette.gif",
                new Dimension(VIGN_WIDTH, SHORT)));
        //  attrs pane
        rcdAttrsPane = new RcdAttrsPane(GET_ATTRS, this, tdmTerm);
        // The attributes page is always first; in UPSR2BLSR mode its four-fiber option is
        // disabled.
        this.addPage(rcdAttrsPane);

        if (wizardMode == RingCreationDialog.UPSR2BLSR) {
            rcdAttrsPane.setEnabledFourFiberButton(false);
        }

        // creation pane
        rcdCreationPane = new RcdCreationPane(DESIGN_PANE, this);
        // The design page is always second; the pages after it depend on the mode.
        this.addPage(rcdCreationPane);

        if (wizardMode == RingCreationDialog.UPSR2BLSR) {

            // force traffic pane
            rcdUpsr2BlsrForceTrafficPane = new RcdUpsr2BlsrPane(UPSR2BLSR_FORCE_TRAFFIC_PANE,
                this,
                1);

            this.addPage(rcdUpsr2BlsrForceTrafficPane);

            // conversion pane
            rcdUpsr2BlsrConversionPane = new RcdUpsr2BlsrPane(UPSR2BLSR_CONVERSION_PANE,
                this,
                2);

            this.addPage(rcdUpsr2BlsrConversionPane);

        }
        else {
            // protect port pane
            rcdProtectPortPane = new RcdProtectPortPane(PROTECT_PORT_PANE, this);
            this.addPage(rcdProtectPortPane);
        }
    }


    ///re-implement;  call super.reset() last;
    protected void reset() {
    if (db.on)
    {
      db.println("reset() called");
    }
    // The status panel is added in createPanes, which runs after the constructor's first reset, so
    // it is null on that call.
    if (getStatusPanel() != null) {
            getStatusPanel().reset();
        }
        // Finish is disabled on every reset.
        this.setFinishEnabled(false);

        // Reloads ring type, speed, reversion defaults and the stored design-page size into the
        // ring info and fields.
        readRingPrefs();

    // there is no alternative height, use same size always
    setDialogSize(WIDTH, SHORT);

        // Runs after readRingPrefs, so a stored ring type cannot override the type used for
        // conversion.
        if (wizardMode == RingCreationDialog.UPSR2BLSR) {
            // 2-fiber conversion only
            this.setRingType(2);
        }
        // called last so the values set above are in place
        super.reset();
    }


    //////////////////
  void setDialogSize (int width, int height)
    {
  // invalidate marks the layout as stale, so the next layout pass uses the new size.
  this.setSize(new Dimension(width, height));
  this.invalidate();
    }


    //////////////////
    private String helpGetDefaultValue(String key, String defaultValue)
    {
        // Falls back to defaultValue when the node model has no such default or throws anything
        // else, including when nodeModel is null; whatever getDefaultValue returns is passed
        // through unchanged.
        String returnVal = null;
        try
        {
            returnVal = nodeModel.getDefaultValue(key);
        }
        catch (NoSuchDefault nsd)
        {
          if (db.isWarningEnabled())
          {
            db.warning("Warning: NoSuchDefault on " + key);
            db.printStackTrace(nsd);
          }
        returnVal = defaultValue;
        }
        catch (Exception e)
        {
          if (db.isWarningEnabled())
          {
            db.warning("Warning: on " + key + ": " + e );
            db.printStackTrace(e);
          }
          return defaultValue;
        }//end catch
        return returnVal;
    }




    private int getDefaultRevertive(String key, int defaultSetting)
    {
        // The comparison ignores case: for example a stored value of "TRUE" gives 2, while "false"
        // or "yes" gives 1.
        String revertiveS = helpGetDefaultValue(key, String.valueOf(defaultSetting));

        // "true" selects 2, anything else 1
        return revertiveS.equalsIgnoreCase("true")  ? 2  :  1 ;

    }



    private int getDefaultReversionTime(String key, int defaultSetting)
    {
        // The fallback is the default number as text, so the parse below succeeds on it.
        String value = helpGetDefaultValue(key, String.valueOf(defaultSetting));

        int retInt = defaultSetting;
        try {
          // A stored "300" gives 300; a non-numeric value such as "5m" keeps defaultSetting and
          // logs a warning.
          retInt = (Integer.parseInt(value));
        }
        catch ( NumberFormatException numEx)
        {
          db.warning("Warning: NumberFormatException for "+key);
        }

        return retInt;
    }



    ////////////////
    // reads in preferences for this ring dialog
    private void readRingPrefs() {
    if (db.on)
    {
      db.println("Reading preferences now...");
    }
        // Every value below is read from the wizard's own preference group, so it is kept apart
        // from other dialogs' settings.
        Preferences prefs = Preferences.instance();
        // to make use of CTC's static preference mechanism we need to give
        // each preference we want from a distinct group of preferences a
        // distinct identifier.


        tallWidth = prefs.getInt("ctc.net_blsr_wiz",  PREF_WIDTH,  WIDTH);
        tallHeight = prefs.getInt("ctc.net_blsr_wiz",  PREF_TALL,  TALL);
        // Stored type and speed default to 2 when never saved; writeRingPrefs saves them once a
        // ring model has been created.
        blsrRingInfo.setRingType(prefs.getInt("ctc.net_blsr_wiz", "type", 2));
        blsrRingInfo.setRingSpeed(prefs.getInt("ctc.net_blsr_wiz", "speed", 2));

        //// ring defaults ////////
        //get default ring reversion data
        int revertive =  getDefaultRevertive("NODE.protection.blsr.RingRevertive"       , 2);
        // When the node has no default, the reversion time falls back to 300; the same keys and
        // fallback pattern are repeated for spans below.
        int revertTime = getDefaultReversionTime("NODE.protection.blsr.RingReversionTime"  , 300);


        // Stored as the unprovisioned ring reversion, the same field setRingReversion writes when
        // the user changes it.
        RevertiveBehavior ringRevertive = new RevertiveBehavior(revertive, revertTime);
        blsrRingInfo.setUnprovisionedRingReversion(ringRevertive);


        /////// span  defaults ///////
        //get default span revertive data
        revertive =  getDefaultRevertive("NODE.protection.blsr.SpanRevertive"       , 2);
        revertTime = getDefaultReversionTime("NODE.protection.blsr.SpanReversionTime"  , 300);

        RevertiveBehavior spanRevertive = new RevertiveBehavior(revertive, revertTime);
        blsrRingInfo.setUnprovisionedSpanReversion(spanRevertive);


    }

    ////////////////
    // writes dialog stuff in preferences
    private void writeRingUIPrefs() {
        // Only the design page is shown at the tall size (see showPage), so only its size is
        // recorded; on any other page nothing is written.
        Preferences prefs = Preferences.instance();

        // likewise here
        if (getPageName() == this.DESIGN_PANE) {
            tallWidth = this.getWidth();
            prefs.setInt("ctc.net_blsr_wiz",  PREF_WIDTH,  tallWidth);

            tallHeight = this.getHeight();
            prefs.setInt("ctc.net_blsr_wiz",  PREF_TALL,  tallHeight);
        }
    }


    ////////////////
    // writes ring prefs only
    private void writeRingPrefs() {
    if (db.on)
    {
      db.println("Writing preferences now...");
    }
        // Type and speed are saved only here, after the attributes page has produced a ring model,
        // so attribute edits that never reach that step are not stored.
        Preferences prefs = Preferences.instance();
        prefs.setInt("ctc.net_blsr_wiz", "type", blsrRingInfo.getRingType());
        prefs.setInt("ctc.net_blsr_wiz", "speed", blsrRingInfo.getRingSpeed());
    }


    ////////////////
    // overide so that we can save size of dialog on a per page basis
    protected void handleBack(String curPname) {
    if (db.on)
    {
      db.println("handleBack(pageName=" + curPname +") called");
    }
        // Runs before the page changes, so the size of the page being left is captured.
        writeRingUIPrefs();


        // Leaving the design page discards the span selections, so the user is asked first when
        // any exist; declining keeps the page and refreshes its buttons.
        if ( (curPname == this.DESIGN_PANE)) {

            boolean res = true;

            if (null != rcdCreationPane && rcdCreationPane.hasSelectedSpans()) {
                String msg = "If you go back, you will lose the span selections\n"
                             + "made on this panel.\n\n"
                             + "Return to the previous panel?";
                String title = "Confirmation";
                res = SellatixDialog.yesNoDialog(this, msg, title);
            }

            if (res) {
                showPage(GET_ATTRS, false);
            }
            else {
                rcdCreationPane.updateButtonStates();
            }

        }


        else if ( (curPname == this.PROTECT_PORT_PANE)) {
            // From the protect port page, Back returns straight to the design page.
            showPage(this.DESIGN_PANE, true);
        }


  // upsr-to-blsr converion only
        else if ( (wizardMode == UPSR2BLSR ) &&

            (curPname == this.UPSR2BLSR_FORCE_TRAFFIC_PANE)) {
            // Going back from force traffic first undoes any conversion the model started, then
            // returns to the design page.
            clearUpsr2BlsrUpgrade();
            showPage(DESIGN_PANE, true);

        }
        else {
            // Every other page uses the base back behaviour.
            super.handleBack(curPname);
        }

        // Lays the dialog out again for the size that showPage may have changed.
        doLayout();
    }


    ////////////////
  protected void handleNext(String curPageName) throws Exception
  {
    if (db.on)
    {
      db.println("handleNext(pageName=" + curPageName +") called");
    }
    // Records the design-page size before moving on, as handleBack does.
    writeRingUIPrefs();


        // A blank or whitespace-only ring name leaves res false, so the wizard stays on the
        // attributes page without a message.
        if ( curPageName == GET_ATTRS ) {
            boolean res = true;
            String rn = blsrRingInfo.getRingName();


            if ( (rn == null || rn.trim().length() <= 0) )
            {
                res = false;
            }
            else
            {
              // A non-empty result means a ring with this name already exists; the user must
              // confirm, because nodes that carry that name will be left out of the candidates.
              if ( !blsrRingManager.getBlsrRingModel(rn).isEmpty() )
              {
                int answer = JOptionPane.YES_OPTION;

                StringBuffer prompt = new StringBuffer();
                prompt.append("There is at least one ring named "+rn+" in the network.\n");
                prompt.append("It is illegal to have two rings with the same ring name on a given Network Element,\n");
                prompt.append("therefore, some nodes will not appear as candidates for this ring.\n");
                prompt.append("\nAre you sure you want to continue?");

                String msg = prompt.toString();
                String title = "Confirmation";
          res = SellatixDialog.yesNoDialog(this, msg, title);
              }

              if (res)   // user answered yes if it was necessary
              {
                if (db.on)
                {
                  db.println("Calling createBlsrRingModel now...");
                }
                // Each pass through this page replaces blsrRingModel with a new model built from
                // the current attributes; CREATE and UPSR2BLSR use different factory calls.
                if (wizardMode == CREATE)
                {
                  this.blsrRingModel = blsrRingManager.createBlsrRingModel(blsrRingInfo);
                }
                else
                {
                  this.blsrRingModel =
                    blsrRingManager.createBlsrRingModelForUpsr2BlsrConversion(blsrRingInfo);
                }
                if (db.on)
                {
                  db.println("Returned from calling createBlsrRingModel now...");
                }

                if (db.on)
                {
                  db.println("Calling getPotentialWorkingSpans...");
                }
                // The potential working spans only decide whether to warn here; the design page is
                // shown even when none were found.
                BlsrSpan[] blsrSpans = blsrRingModel.getPotentialWorkingSpans();
                if (db.on)
                {
                  db.println("Returned from calling getPotentialWorkingSpans... Spans found is: " + blsrSpans.length);
                }

                // Zero spans means every node and span was excluded; the message points the user
                // to the exclusion list, and the wizard still moves on.
                if ( blsrSpans.length <= 0 )
                {
                  StringBuffer prompt = new StringBuffer();
                  prompt.append("A "+BLSR_TERM+" with these attributes cannot be created.  This means\n");
                  prompt.append("that all of the nodes and spans in your network have been excluded for one\n");
                  prompt.append("reason or another.  Click on the \"Excluded nodes...\" button to see a list\n");
                  prompt.append("of nodes and why they cannot be included in the "+BLSR_TERM+" you are creating.");
                  SellatixDialog.infoDialog(this, prompt.toString(),
                                          "Cannot create "+BLSR_TERM);
                }//endif

                writeRingPrefs();



                this.showPage(DESIGN_PANE, false);
                // Back is enabled once the wizard is past the first page.
                this.setBackEnabled(true);
              } // end if( res )
        }
        }

        // handle conversion from upsr to blsr
        else if ( (curPageName == DESIGN_PANE)
          &&
          wizardMode == UPSR2BLSR
                )
        {
            // In UPSR2BLSR mode Next from the design page goes to force traffic; in CREATE mode
            // the design page falls through to the base handler.
            showPage(UPSR2BLSR_FORCE_TRAFFIC_PANE, false);
        }

        // collect display info before applying changes
        else if ( (curPageName == PROTECT_PORT_PANE) ) {
            // This branch changes no page itself.
            rcdProtectPortPane.printInfo();
        }
        else {


            super.handleNext(curPageName);

        }

        doLayout();
    }//end void handleNext(String curPageName)


    ////////////////
    protected void handleCancel()
    {
    // In UPSR2BLSR mode any conversion already started is undone before the conversion page is
    // told it is being left; then the base cancel runs.
    writeRingUIPrefs();

  if (wizardMode == UPSR2BLSR)
  {
    clearUpsr2BlsrUpgrade();
    restoreAlarmPane();
  }
        super.handleCancel();
    }


    ////////////////
    // additional cleanup on closing dialog
    protected void handleFinish() {

        // write prefs
        writeRingUIPrefs();

  // On finish the conversion is kept: the conversion page is only notified that it is being left.
  if (wizardMode == UPSR2BLSR)
  {
    restoreAlarmPane();
  }
  super.handleFinish();
    }

    /**
  * Tells the conversion pane that it is being left.
  */
    protected void restoreAlarmPane()
    {
        // The conversion page exists only in UPSR2BLSR mode, so the guard keeps CREATE mode from
        // calling a null page.
        if (wizardMode != UPSR2BLSR) return;
    rcdUpsr2BlsrConversionPane.leavingPage();
  }


    /**
  * Clear (deprovision) any "upsr2blsr" upgrade that we might have
  * started but need to cancel.
  */
    protected void clearUpsr2BlsrUpgrade()
    {
        if (wizardMode != UPSR2BLSR) return;

        try
        {
            // There is nothing to clear before a model exists; failures are only logged, so
            // cancelling and going back still go ahead.
            if (null != blsrRingModel)
            {
              blsrRingModel.clearUpsr2BlsrUpgrade();
            }

        }
        catch (Exception e)
        {
      db.printStackTrace(e);
        }
    }



    protected void switchTrafficToShortestPath()
    throws Exception
    {
        // Does nothing in CREATE mode; the wait cursor set below is restored in finally even when
        // an exception is thrown.
        if (wizardMode != UPSR2BLSR) return;

        try
    {
            uiToolkit.setCursor(Cursor.WAIT_CURSOR);

            // sanityCheck throws on any failure it catches, so traffic is switched only after it
            // passes or is skipped in insane mode.
            this.sanityCheck();

            db.println("RingCreationDialog: " + BLSR_TERM + " SanityCheck has passed.  " +
                "Starting with " + UPSR_TERM + " to " + BLSR_TERM + " upgrade.");
            this.blsrRingModel.switchTrafficToShortestPath();
        }
        catch (SanityCheckFailed scfe)
        {
            // Upgrade-specific failures are wrapped with a message naming the conversion step;
            // other exceptions pass through unchanged.
            String msg = UPSR_TERM + " to " + BLSR_TERM +
                " upgrade failed sanity check";
            throw new AnnotatedException(msg, scfe);
        }
        catch (InServiceUpgradeError isue)
        {
            String msg = UPSR_TERM + " to " + BLSR_TERM +
                " upgrade operation failed to swtich traffic to shortest path";
            throw new AnnotatedException(msg, isue);
        }
        finally
        {
            uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
        }
    }




    ////////////////
    protected void apply() throws Exception {
    if (db.on)
    {
      db.println("apply() called");
    }

    try {
            // Cursor change
            uiToolkit.setCursor(Cursor.WAIT_CURSOR);
      if (db.on) db.println("Setting cursor to an hourglass");
            // doProv is set only after sanityCheck returns; since sanityCheck throws on any
            // failure it catches, reaching provisioning means the check passed or was skipped in
            // insane mode.
            boolean doProv = false;

            if (wizardMode != RingCreationDialog.UPSR2BLSR) {
                // In CREATE mode the protect port choices are applied before sanityCheck, which
                // reports port problems such as unspecified or invalid protect ports.
                rcdProtectPortPane.apply();
            }

            this.sanityCheck();
            doProv = true;

            if (doProv) {

                try {
                    if (wizardMode == RingCreationDialog.UPSR2BLSR )
                    {
                        db.println("RingCreationDialog: " + BLSR_TERM + " SanityCheck " +
                            "has passed.  " +
                            "Starting with " + UPSR_TERM + " to " + BLSR_TERM + " upgrade.");

                        // UPSR2BLSR upgrades the existing topology and then reaches the same
                        // provision call that CREATE uses.
                        this.blsrRingModel.upgradeUpsr2Blsr();
                    }

                    if (db.on)
                        db.println("+++ Calling blsrRingModel.provision()");
                    this.blsrRingModel.provision();
                    if (db.on)
                        db.println("--- Returned from blsrRingModel.provision()");

                }
                catch (SanityCheckFailed scfe)
                {
                    String msg = UPSR_TERM + " to " + BLSR_TERM +
                        " upgrade failed sanity check";
                    throw new AnnotatedException(msg, scfe);
                }
                catch (InServiceUpgradeError isue)
                {
                    String msg = UPSR_TERM + " to " + BLSR_TERM +
                        " upgrade operation failed due to errors";
                    throw new AnnotatedException(msg, isue);
                }

                catch (BlsrProvisionException bpe) {
                    // Lists each failed node on its own line; for example, two failed nodes give
                    // the header line followed by two node lines.
                    BlsrNode[] nodes = bpe.getBlsrNodes();
                    String msg = "The " + BLSR_TERM + " could not" +
                        " be provisioned on the following nodes:\n";
                    for (int i = 0; i < nodes.length; i++) {
                        msg += nodes[i] + "\n";
                    }
                    throw new AnnotatedException(msg, bpe);
                }
                String ring_created_msg = BLSR_TERM + " creation finished successfully.";
                // Now send message to info window indicating that the ring has been created...
                if (wizardMode == RingCreationDialog.UPSR2BLSR) {
                    ring_created_msg = "Successfully upgraded " + UPSR_TERM + " to " + BLSR_TERM + ".";
                }
                // On success a status message, worded for the mode, is posted to the background
                // status collector through the event bus.
                DetailedLog log = new DetailedLog(1,ring_created_msg);
                EventBus eb = EventBus.instance();
                eb.notifyEvent(EventBusServices.BG_STATUS_COLLECTOR,log);
            }
        }
        finally
        {
            // Reset cursor back to default
            uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
      // The finally block restores the normal cursor whether provisioning succeeded or threw.
      if (db.on) db.println("Setting cursor back to normal");
        }


    }


    ////////////////
    public boolean handleFinishException(Exception ex) {
    if (db.on) {
      db.printStackTrace(ex);
    }

        // Falls back to the exception's toString when getMessage is null, so the error dialog
        // always has text.
        String msg = ex.getMessage();
        if (msg == null) msg = ex.toString();

        ErrorMsg.displayError(this, NEMC.EID_UNABLE_TO_PROV_BLSR_PARAM_2, BLSR_TERM, msg);
        try {
            // delete the discovered ring models with this name on this ring's nodes, ignoring errors
            BlsrRingManager blsrMgr = blsrRingManager;
            // Removes partly provisioned rings: every model with this ring's name that contains at
            // least one of this ring's nodes is deleted once, and break stops further node checks
            // for that model.
            Set<BlsrRingModel> rModelSet = (Set<BlsrRingModel>) blsrMgr.getBlsrRingModel( blsrRingModel.getRingName() );
            BlsrNode[] ringNodes = blsrRingModel.getBlsrNodes();
            Iterator iter = rModelSet.iterator();
            while(iter.hasNext())
            {
                BlsrRingModel ringModel = (BlsrRingModel)iter.next();
                for (int i = 0; i < ringNodes.length; i++)
                {
                    if (ringModel.containsNodeModel(ringNodes[i].getNodeModel()))
                    {
                        ringModel.delete();
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any cleanup failure, including one caused by blsrRingModel being null, is reported
            // as a separate unprovision error after the first message.
            db.printStackTrace(e);
            ErrorMsg.displayError(this, NEMC.EID_UNABLE_TO_UNPROV_BLSR_PARAM_1, BLSR_TERM);
        }

        // Returns true whether or not the cleanup succeeded.
        return true;

    }
//////////////
    private void disposePane(AbstractBlsrWizardPane pane) {
        // Swallows any disposal error, so one failing page does not stop the rest of dispose.
        try {
            if (null != pane) {
                pane.dispose();
            }
        }
        catch (Exception e) {}

    }


    ////////////////
    // checks the ring model before provisioning
    protected void sanityCheck() throws Exception {
        try {
            // In insane mode the model check is skipped, but the extension byte test below still
            // runs.
            if (this.insaneMode != true)
            {
                if (db.on)
                    db.println("+++ Calling blsrRingModel.sanityCheck()");
                this.blsrRingModel.sanityCheck();
                if (db.on)
                    db.println("--- Returned from blsrRingModel.sanityCheck()");
            }
            else
            {
          if (db.on) db.println("skipping sanityCheck call - because I am insane!");
            }



            boolean bad = false;
            String msg = "";


            // Four-fiber rings are checked only for protect extension byte mismatches, two-fiber
            // rings for both working and protect; any mismatch gives a warning, and provisioning
            // still continues.
            if (isFourFiber()) {
                if (this.blsrRingModel.getProtectExtensionByteMismatchSpans().length != 0) {
                bad = true;
                }

            }
            else {
                if (this.blsrRingModel.getWorkingExtensionByteMismatchSpans().length != 0) {
                bad = true;
                }
                if (this.blsrRingModel.getProtectExtensionByteMismatchSpans().length != 0) {
                bad = true;
                }
            }


            if (bad == true)
            {
                StringBuffer buf = new StringBuffer();

                buf.append("There is at least one span which has a " + BLSR_TERM + " Extension\n" +
                  "Byte mismatch. ");
                buf.append("The provisioning will continue but you\n" +
                  "will need to go to the " + BLSR_TERM + " ");
                buf.append("edit window and correct\n" +
                  "this problem by right-clicking on the red span(s) to\n");
                buf.append("change the extension byte to the same value on both\n"+
                  "sides of the span " );

              buf.append("before the " + BLSR_TERM + " will switch properly.\n");

                msg = buf.toString();

                // Shown as a warning and not thrown, so the caller goes on to provision.
                ErrorMsg.displayWarning(this, NEMC.WID_EXTENSION_BYTE_MISMATCH_PARAM_1, msg);

            }


        }
        catch ( TooManyBlsrException tmbe ) {
          // Each catch below turns a model exception into an AnnotatedException whose text names
          // the problem and then lists the affected nodes or spans, one per line; Java does not
          // re-catch an exception thrown from a catch clause, so these reach the caller unchanged.
          if (db.on) db.println("--- caught TooManyBlsrException in sanityCheck()");
            BlsrNode[] nodes = tmbe.getBlsrNodes();

            StringBuffer buf = new StringBuffer();
        buf.append("The following nodes cannot be provisioned because: \n");
        buf.append("    they already have two " + BLSR_TERM + "s provisioned\n");
        // The four-fiber reason is added only when this ring is four-fiber.
        if (isFourFiber())
          buf.append("    or they already have a 4 Fiber " + BLSR_TERM + " provisioned \n");

            for (int i = 0; i < nodes.length; i++) {
                buf.append(nodes[i]);
                buf.append("\n");
            }
            throw new AnnotatedException(buf.toString(), tmbe);
        }
        catch( BlsrRingIdInUseException bridiue) {
          if (db.on) db.println("--- caught BlsrRingIdInUseException in sanityCheck()");
            BlsrNode[] nodes = bridiue.getBlsrNodes();

            StringBuffer buf = new StringBuffer();
            // Names the ring with the value held in blsrRingInfo.
            buf.append("The following nodes already have a " + BLSR_TERM + " named " + this.getRingName() +
                "\n");
            for (int i=0; i<nodes.length; i++) {
                buf.append(nodes[i]);
                buf.append("\n");
            }

            throw new AnnotatedException(buf.toString(), bridiue);
        }
        catch( SpanNoLongerPresentException snlpe) {
          if (db.on) db.println("--- caught SpanNoLongerPresentException in sanityCheck()");
            BlsrSpan[] spans = snlpe.getBlsrSpans();
            String msg = "The following spans are no longer present: \n";
            for (int i=0; i<spans.length; i++) {
                msg = msg + spans[i] + "\n";
            }

            throw new AnnotatedException(msg, snlpe);
        }
        catch( InconsistentMediumTypeException imte) {
          if (db.on) db.println("--- caught InconsistentMeditumTypeException in sanityCheck()");
            BlsrSpan[] iSpans = imte.getBlsrSpans();
            String msg = "The following spans have inconsistent medium type: \n";
            for (int i=0; i<iSpans.length; i++) {
                msg = msg + iSpans[i] + "\n";
            }

            throw new AnnotatedException(msg, imte);

        }
  catch (PathSelectorOnSpanException psose)
  {
    if (db.on) db.println("--- caught PathSelectorOnSpanException in sanityCheck()");
    BlsrSpan[] pSpans = psose.getBlsrSpans();
    String msg = "The following spans have path selectors: \n";
    for (int i=0; i<pSpans.length; i++)
    {
      msg = msg + pSpans[i] + "\n";
    }

                throw new AnnotatedException(msg, psose);
  }
  catch (CircuitOnHighAndLowHOException cohalhoe)
  {
    if (db.on) db.println("--- caught CircuitOnHighAndLowHOException in sanityCheck()");
    BlsrSpan[] pSpans = cohalhoe.getBlsrSpans();
    String msg = "The following spans have circuits which occupy both working and protect " + STS_TERM +" regions: \n";
    for (int i=0; i<pSpans.length; i++)
    {
      msg = msg + pSpans[i] + "\n";
    }

                throw new AnnotatedException(msg, cohalhoe);
  }
        catch( InvalidProtectPortsSpecifiedException ippse ) {
      if (db.on) db.println("--- caught InvalidProtectPortsSpecifiedException in sanityCheck()");
            BlsrNode[] nodes = ippse.getBlsrNodes();
            String msg = "The following nodes have invalid protect ports specified: \n";
            for (int i=0; i<nodes.length; i++) {
                msg = msg + nodes[i] + "\n";
            }

            throw new AnnotatedException(msg, ippse);

        }
  catch( SpanAlreadyInBlsrException saibe )
  {
    if (db.on) db.println("--- caught SpanAlreadyInBlsrException in sanityCheck()");
          BlsrSpan[] spans = saibe.getBlsrSpans();
          String msg =
            "The following spans are already participating in " + BLSR_TERM + "s: \n";
          for (int i=0; i<spans.length; i++)
          {
              msg = msg + spans[i] + "\n";
          }

          throw new AnnotatedException(msg, saibe);
  }
  catch( TimingReferenceException tre )
  {
    if (db.on) db.println("--- caught TimingReferenceException in sanityCheck()");
          BlsrNode[] nodes = tre.getBlsrNodes();
          String msg =
            "The following nodes have ports which are currently used as timing " +
      "references: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }

          throw new AnnotatedException(msg, tre);
  }
  catch( PortsSdccTerminatedException psse  )
  {
    if (db.on) db.println("--- caught PortsSdccTerminatedException in sanityCheck()");
          BlsrNode[] nodes = psse.getBlsrNodes();
          String msg =
      "The following nodes have protect ports which currently have " +
      dccTerm + " terminations: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }
          throw new AnnotatedException(msg, psse);
  }
  catch (PortsNotSpecifiedException pnse)
  {
    if (db.on) db.println("--- caught PortsNotSpecifiedException in sanityCheck()");
          BlsrNode[] nodes = pnse.getBlsrNodes();
          String msg =
            "The following nodes do not have properly specified protect ports: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }
          throw new AnnotatedException(msg, pnse);
  }
        catch( PortsNotEnabledException pnee )
  {
    if (db.on) db.println("--- caught PortsNotEnabledException in sanityCheck()");
          BlsrNode[] nodes = pnee.getBlsrNodes();
          String msg =
            "The following nodes have ports which are not currently In Service: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }
          throw new AnnotatedException(msg, pnee);
        }
  catch( PortsWithOrderwireException pwe )
  {
    if (db.on) db.println("--- caught PortsWithOrderwireException in sanityCheck()");
          BlsrNode[] nodes = pwe.getBlsrNodes();
          String msg =
            "The following nodes have ports which currently have orderwire specified: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }
          throw new AnnotatedException(msg, pwe);
      }
  catch( NodeUnreachableException cue )
        {
    if (db.on) db.println("--- caught SpanConnectedToUnreachableNodeException in sanityCheck()");
          BlsrNode[] nodes = cue.getBlsrNodes();
          String msg =
            "The following nodes are currently unreachable: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }
          throw new AnnotatedException(msg, cue);
  }
        catch( PortsInProtectionGroupException pgse)
        {
    if (db.on) db.println("--- caught PortsInProtectionGroupException in sanityCheck()");
          BlsrNode[] nodes = pgse.getBlsrNodes();
          String msg =
            "The following nodes have ports which currently in protection groups specified: \n";
          for (int i=0; i<nodes.length; i++)
          {
            msg = msg + nodes[i] + "\n";
          }
          throw new AnnotatedException(msg, pgse);

        }
        catch( TopoUpgradeNotSupportedException tunse )
        {
          if (db.on) db.println("--- caught TopoUpgradeNotSupportedException in sanityCheck()");
          INodeModel[] unsupportedNodes = tunse.getUnsupportedNodes();
          StringBuffer message = new StringBuffer(
            "The following nodes do not support " +
            UPSR_TERM + " to " + BLSR_TERM +
            " conversion:\n");
          // Joins names as a readable list: for A, B and C, i=0 appends ", ", i=1 appends " and ",
          // i=2 appends ".", giving "A, B and C."; a single name gives "A.".
          for (int i = 0; i < unsupportedNodes.length; i++)
          {
            message.append(unsupportedNodes[i].getName());
            if (i + 2 < unsupportedNodes.length)
            {
              message.append(", ");
            }
            else if (i + 1 < unsupportedNodes.length)
            {
              message.append(" and ");
            }
            else
            {
              message.append(".");
            }
          }

          throw new AnnotatedException(message.toString(), tunse);
        }
        catch( IncompatibleBlsrNodesException ibne )
        {
          if (db.on) db.println("--- caught IncompatibleBlsrNodesException in sanityCheck()");
          BlsrCompatBundle[] versionSubsets = ibne.getBlsrCompatBundles();
          StringBuffer message = new StringBuffer(
            "The following nodes have " +
            BLSR_TERM + " implementations that are incompatible with one another:\n");
          // Writes one line per compatibility bundle, naming its version and joining its node
          // names the same way as above.
          for (int i = 0; i < versionSubsets.length; i++)
          {
            BlsrCompatBundle subset = versionSubsets[i];
            BlsrVersion version = (BlsrVersion) subset.getVersion();
            // A bundle without a version is labelled as pre-3.0.
            message.append("Version " + (version != null ?
              version.getDisplayString(tdmTerm) : BLSR_TERM + " pre-3.0") + ": ");
            INodeModel[] nodes = subset.getNodes();
            for (int j = 0; j < nodes.length; j++)
            {
              message.append(nodes[j].getName());
              if (j + 2 < nodes.length)
              {
                message.append(", ");
              }
              else if (j + 1 < nodes.length)
              {
                message.append(" and ");
              }
              else
              {
                message.append(".");
              }
            }
            message.append("\n");
          }

          throw new AnnotatedException(message.toString(), ibne);

        }
        catch( OspfAreaException oae )
        {
          if (db.on) db.println("--- caught OspfAreaException in sanityCheck()");
          // Reuses the OSPF exception's own message as the text.
          throw new AnnotatedException(oae.getMessage(), oae);
        }
        catch (WigglingCircuitException wigglix)
        {
          if (db.on) db.println("--- caught WigglingCircuitException in sanityCheck()");
          throw new AnnotatedException("", wigglix);
        }
  catch ( Exception e )
  {
    // Anything not matched above is logged and reported as a general provisioning failure,
    // including exceptions from the mismatch checks or the warning display.
    if (db.on)db.println("--- caught \"generic\" Exception in sanityCheck()");
    db.printStackTrace(e);
    throw new AnnotatedException("An unexpected exception occured during " +
                "provisioning.  The ring failed to provision.", e);
  }
    }





    ////////////////
    public void dispose() {
    if (db.on)
    {
      db.println("dispose() called");
    }

        // Each page reference is nulled after disposal, so a later dispose call skips it.
        disposePane(rcdAttrsPane);
        rcdAttrsPane = null;

        disposePane(rcdCreationPane);
        rcdCreationPane = null;

        disposePane(rcdProtectPortPane);
        rcdProtectPortPane = null;

    if (null != rcdUpsr2BlsrForceTrafficPane)
    {
      rcdUpsr2BlsrForceTrafficPane.dispose();
      rcdUpsr2BlsrForceTrafficPane = null;
    }

    if (null != rcdUpsr2BlsrConversionPane)
    {
      rcdUpsr2BlsrConversionPane.dispose();
      rcdUpsr2BlsrConversionPane = null;
    }


        // The model is destroyed with its errors ignored, then dropped, so a second dispose skips
        // it.
        if (null != blsrRingModel) {
            try {
                blsrRingModel.destroy();
            }
            catch (Exception e) {
            }
            blsrRingModel = null;
        }

    // Drops the helper's back-reference before the base disposal.
    this.ringCreationDebug.dispose();



        super.dispose();
    }




    ////////////////
  // Utilities
  ///
  protected int getRingType()
  {
    return blsrRingInfo.getRingType();
  }

  /////////////
  protected void setRingType(int ringType)
  {
    blsrRingInfo.setRingType(ringType);
  }

  ////////////////
  protected int getRingSpeed()
  {
    return blsrRingInfo.getRingSpeed();
  }



    ////////////////
    protected void setRingSpeed(int ringSpeed) {
        // Only a real change updates the ring info and rebuilds the design map; readRingPrefs sets
        // the speed on blsrRingInfo directly, because the panes do not exist yet when it runs.
        if ( blsrRingInfo.getRingSpeed() != ringSpeed ) {
            blsrRingInfo.setRingSpeed(ringSpeed);
            // Needs rcdCreationPane to exist, though its map may not have been built yet.
            if ( this.rcdCreationPane.blsrDesignMap != null ) {
            this.rcdCreationPane.blsrDesignMap.reInitMap();
        }
            db.fine("setRingSpeed: setting ring speed to " + ringSpeed);
        }
    }

    ////////////////
    protected String getRingName() {
        return blsrRingInfo.getRingName();
    }

    ////////////////
    protected void setRingName(String ringName) {

        // An empty name is rejected with an error; a duplicate ring id or an active span switch is
        // reported, and the exception is not rethrown.
        if( ringName.length() > 0)
        {
            try
            {
                blsrRingInfo.setRingName(ringName);
            }
            catch( DuplicateRingId duple )
            {
                ErrorMsg.displayError(null, NEMC.EID_BLSR_UNIQUE_RING_ID);
            }
            catch( BlsrSpanSwitched se) {
                    ErrorMsg.displayError(null, NEMC.EID_BLSR_SWITCH_ACTIVE_CAN_NOT_CHANGE_RING_NAME_PARAM_1, BLSR_TERM);
            }
        }
        else
        ErrorMsg.displayError(this, NEMC.EID_BLSR_NO_RING_NAME);
    }


    ////////////////
    protected IRevertiveBehavior getRingReversion() {
        return blsrRingInfo.getRingReversion();
    }


    ////////////////
    protected void setRingReversion(IRevertiveBehavior im) {
        // Writes the unprovisioned ring reversion, the same field readRingPrefs fills from node
        // defaults.
        blsrRingInfo.setUnprovisionedRingReversion(im);
    }


    ////////////////
    protected IRevertiveBehavior getSpanReversion() {
        return blsrRingInfo.getSpanReversion();
    }


    ////////////////
    protected void setSpanReversion(IRevertiveBehavior im) {
        // Writes the unprovisioned span reversion, the same field readRingPrefs fills from node
        // defaults.
        blsrRingInfo.setUnprovisionedSpanReversion(im);
    }


    ////////////////////
    protected BlsrRingModel getBlsrRingModel() {
        return blsrRingModel;
    }

    ////////////////
    // override this to do dialog size adjusting
    public void showPage(String pageName, boolean direction) {
    if (db.on)
    {
      db.println("showPage(pageName=" + pageName + ", refresh=" + direction +") called");
    }
    // The design page uses the size the user last gave it, and every other page uses the fixed
    // WIDTH by SHORT; the size is set before the base class shows the page.
    if (pageName.equals(DESIGN_PANE))
    {
      this.setDialogSize(tallWidth, tallHeight);
            }
            else {
        this.setDialogSize(WIDTH, SHORT);
      }
    super.showPage(pageName, direction);
    }


    public boolean isFourFiber() {
        return blsrRingInfo.isFourFiber();
    }

    public void setRevModified(boolean rm)
    {
        this.revModified = rm;
    }

    public void setInsaneMode(boolean im)
    {
        this.insaneMode = im;
    }


    public int getWizardMode()
    {
        // Reads the static mode, which is the one given to the most recent instance call.
        return this.wizardMode;
    }

}//end class RingCreationDialog
