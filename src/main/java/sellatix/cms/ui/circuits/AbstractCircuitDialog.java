/*
 * Base for the circuit creation and edit wizard dialogs. It holds the circuit being worked on, an
 * optional creation wizard and auto-ranging counters, plus a list of related circuits that can
 * later be released or destroyed in one pass. Finish failures are unwrapped here, and a routing
 * failure is reported with an error id that each subclass supplies. Subclasses provide circuit
 * type, creation info, protection and routing preferences through abstract getters. Several
 * lifecycle hooks (create, destroy, add or delete destination, write prefs) do nothing here, so a
 * subclass must override the ones its flow calls.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzDialog;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class for the circuit dialogs.
 */

public abstract class AbstractCircuitDialog extends WzDialog {

    final public static int VIGN_WIDTH = 200;

    /**
     * These titles also serve as pane keys: getAttrsPane() looks up WZPANE_GET_ATTRS in wzPaneMap,
     * so renaming a title changes which pane is found.
     */
    final public static String WZPANE_GET_ATTRS = "Circuit Attributes",
            WZPANE_SOURCE = "Source",
            WZPANE_DEST = "Destination",
            WZPANE_GET_VLANS = "Circuit VLAN Selection",
            WZPANE_GET_ROUTE_PREFS = "Circuit Routing Preferences",
            WZPANE_GET_VCAT_ROUTE_PREFS = "VCat Circuit Routing Preferences",
            WZPANE_GET_LO = CircuitMapUtil.LO_TERM + " Matrix Optimization",
            WZPANE_GET_ROUTE_CONSTR = "Circuit Constraints For Automatic Routing",
            WZPANE_GET_XM_ROUTE_CONSTR = "Conversion Circuit Constraints For Automatic Routing",
            WZPANE_REVIEW_EDIT = "Route Review/Edit",
            WZPANE_LAP_DEST = "LAP Dest";

    /** Circuits related to this dialog, destroyed by destroyRelatedCircuits().
     */
    private ArrayList relatedCktList = new ArrayList();

    /**
     * Assigned through the synchronized setCircuit(); read by getCircuit(), getCircuitSize() and
     * getDiagString(), and may be null before a circuit exists.
     */
    protected INetCircuit ckt;

    /** The circuit creation wizard, if any */
    protected CircuitCreationWizard wizard = null;

    /** Wizard information used when there is no wizard. */
    protected CcdWizardInfo wizardInfo = null;

    /** The UI builder toolkit */
    protected UiToolkit uiToolkit = UiToolkit.instance();

    /** Whether the circuits are auto-ranged */
    boolean autoRange;

    /** The total number of circuits we are creating */
    int circuitCount;

    /** The circuit number of this circuit */
    int circuitNumber;

    /** Whether a destination has been added */
    public boolean destinationAdded = false;

    protected boolean applyDropPorts;
    protected boolean applyDropPortsPref;
    // Maximum auto-ranged values per circuit level...
    int maxAutoRangedSts,
        maxAutoRangedVt1_5,
        maxAutoRangedVt2,
        maxAutoRangedVcHo,
        maxAutoRangedVcLoVc3,
        maxAutoRangedVcLoVc12,
        maxAutoRangedVcLoVc11;

    public static final int FALLBACK_STS_SF_BER = 4;
    public static final int FALLBACK_STS_SD_BER = 6;
    public static final int FALLBACK_VT_SF_BER = 3;
    public static final int FALLBACK_VT_SD_BER = 5;

    /**
     * Key names for circuit-creation preferences under PREF_PATH; writeCircuitPrefs() is empty
     * here, so any storing of these keys happens in subclasses.
     */
    public static final String PREF_PATH = "ctc.circuit.creation",
                               PREF_REVERTIVE = "revertive",
                               PREF_REVERT_TIME = "revertTime",
                               PREF_UPSR_GO_RETURN_ROUTING="upsrGoReturnRouting",
                               PREF_PDIP="pdip";

    /** Class Constructor.
     *  @param pFrame The parent frame
     *  @param title The title
     */
    public AbstractCircuitDialog(Frame pFrame, String title, WzDiagDebug db ) {
        // Defaults both jbInit and addOkButton to true.
        this( pFrame, title, db, true, true );
    }

    public AbstractCircuitDialog(Frame pFrame, String title, WzDiagDebug db,
                 boolean jbInit) {
        // Keeps the OK button by passing addOkButton as true.
        this( pFrame, title, db, jbInit, true );
    }

    public AbstractCircuitDialog(Frame pFrame, String title, WzDiagDebug db,
                 boolean jbInit, boolean addOkButton ) {
        super( pFrame, title, db, jbInit, addOkButton );
    }

    /**
     * Static, so it needs no dialog instance; it reads the framing type of the host node through
     * the NetworkModel singleton each time it is called.
     */
    protected static boolean isSonet()
    {
        return NetworkModel.instance().getCmsHostModel().
               getNodeModel().getFramingTypeObj().isSonet();
    }

    /**
     * The BLSR term is inserted twice, and the embedded newlines fix where the text wraps in the
     * warning dialog.
     */
    public String getPcaWarningMsg() {
        StringBuffer warningMsg = new StringBuffer();
        warningMsg.append("Protection Channel Access circuit will be routed\n");
        warningMsg.append("on a ").append(CircuitMapUtil.BLSR_TERM).append(
            " protection channel.  Circuit traffic will be \n");
        warningMsg.append("pre-empted during a ring or span switch.  If a ").
            append(CircuitMapUtil.BLSR_TERM).append("\n");
        warningMsg.append("protection channel is not available, the circuit will be\n");
        warningMsg.append("routed as an unprotected circuit.");
        return warningMsg.toString();
    }

    //////////////
    // get/set
    //////////////

    public INetCircuit getCircuit() {
        return ckt;
    }

    /**
     * Returns a copy, so callers can iterate it while add, remove or destroy calls change the real
     * list.
     */
    protected ArrayList getRelatedCircuitList() {
        return new ArrayList(relatedCktList);
     }

    void addRelatedCircuit(INetCircuit c) {
        // Duplicates are ignored; contains() compares with equals(), so a circuit already present
        // is not added twice.
        if (!relatedCktList.contains(c)) {
            relatedCktList.add(c);
            if(db.on()) db.println("added CKT= "+c+" from related ckt list.");
        }
    }

    /** Remove given circuit from the related-circuits list. No-op if not
     *  found.
     */
    void removeRelatedCircuit(INetCircuit c)
    {
        if ( relatedCktList.contains(c) ) {
            relatedCktList.remove( c );

            if ( db.on() )
                db.println( "removed CKT= " + c + " from related ckt list." );
        }
    }

    /**
     * Empties the list without destroying anything, so circuits listed here survive a later
     * destroyRelatedCircuits() call.
     */
    protected void clearRelatedCircuits() {
        if ( db.on() )
        {
            for( Iterator it = relatedCktList.iterator(); it.hasNext(); )
            {
                db.println(
                    "Removing these circuits from the Related list; they are" +
                    " in no danger of deletion." );

                db.println( "\t* " + it.next().toString() );
            }
        }
        relatedCktList.clear();
    }

    protected void destroyRelatedCircuits()
    {
        if( db.on() )
            db.println( "destroy related circuits, size of " + relatedCktList.size());

        // Let's make a list of circuits that were succesfully deleted, and then
        // remove them from the related circuits list.
        ArrayList destroyedList = new ArrayList();
        // Each destroy is tried on its own, so one failure does not stop the rest; a circuit that
        // throws stays in the list and is tried again on the next call.
        for( Iterator i = relatedCktList.iterator(); i.hasNext(); )
        {
            INetCircuit c = (INetCircuit) i.next();
            if(db.on()) {
                db.println("Destroying this related circuit:");
                c.prettyPrint(db);
            }
            try {
                c.destroyCircuit();
                destroyedList.add( c );
            } catch (Exception eeee) {
                db.println("Could not destroy circuit!");
                WzDiagDebug.printStackTrace( eeee );
            }
        }
        // Removal is done after the loop because removing from relatedCktList while its iterator
        // is live would throw ConcurrentModificationException.
        relatedCktList.removeAll( destroyedList );
    }

    /** Return true if a vlan page can appear */
    boolean isVlanCapable() throws IncorrectCircuitState {
        // With port grouping the VLAN page is never offered, whatever the circuit itself supports.
        if (getPortGrouping()) {
            return false;
        } else {
            return getCircuit().isVlanCapable();
        }
    }

    /**
     *	Returns whether or not the circuit type is a vcat type
     */
    protected boolean isVcatType(int circuitType)
    {
        // UNDEFINED_TYPE returns false before the CircuitType lookup is tried.
        if(circuitType == CircuitType.UNDEFINED_TYPE)
        {
            if(db.on())
            {
                db.println("UNDEFINED_TYPE_ERROR IN getting vcat type");
            }
            return false;
        }
        return CircuitType.getCircuitType(circuitType).isVcatCircuitType();
    }

    public boolean isVcatType() {
        return isVcatType(getCircuitType());
    }

    public boolean isLoCkt() {
        // True only when the creation info's type is one of four fixed codes; getCircuitInfo() may
        // be called up to four times here.
        return (getCircuitInfo().type() == 2) ||
               (getCircuitInfo().type() == 5) ||
               (getCircuitInfo().type() == 13) ||
               (getCircuitInfo().type() == 11);
    }

    public void setFinishEnabled( boolean b ) {
        // Keeps the Next button's current state and sets only Finish; focus moves to Finish when
        // it ends up enabled.
        setButtonsEnabled( nextButton.isEnabled(), b );
        if ( finishButton.isEnabled() ) finishButton.requestFocus();
    }

    public void setNextEnabled( boolean b ) {
        // Finish is always set opposite to Next: passing true enables Next and disables Finish.
        setButtonsEnabled( b, !b );
    }

    /** A disabled back button is only re-enabled when a wizard is present.
     */
    public void setButtonsEnabled( boolean nextBtn, boolean finishBtn ) {
        super.setButtonsEnabled( nextBtn, finishBtn );  // sets them
        // This only ever turns Back on, never off; a disabled Back button is enabled only when a
        // wizard is present, and an enabled one is left alone.
        if ( !backButton.isEnabled() )
            backButton.setEnabled( wizard != null );   // only enables for wizard
    }

    protected void errorMsgDisplayError() {
        ErrorMsg.displayError(this, this.getNoRouteEmcErrorId());
    }

    protected void sellatixDialogDisplayError(DetailedLog detailedLog) {
        SellatixDialog.errorDialog(this,
                                 ErrorMsg.getString(
                                 getNoRouteEmcErrorId()), "Route Error",
                                 detailedLog, false);
    }

    protected abstract EID getNoRouteEmcErrorId();

    public boolean  handleFinishException( Exception e ) {
         // Only one level of AnnotatedException wrapping is removed before the type check.
         if (e instanceof AnnotatedException)
              e = ((AnnotatedException)e).getChild();
         // A NoRoute is reported here and true is returned to show it was handled: with a detailed
         // log it gets a route error dialog carrying that log, and without one a plain error
         // message. Any other exception goes to the superclass.
         if (e instanceof NoRoute) {
             final DetailedLog dLog = ((NoRoute)e).getDetailedLog();
             if (dLog == null) {
                 errorMsgDisplayError();
             } else {
                 sellatixDialogDisplayError(dLog);
             }
             return true;
         } else {
            return super.handleFinishException(e);
         }
    }

    protected void addDestination(boolean rangeDialog) throws Exception {}
    protected void deleteDestination() throws Exception {}
    protected void destroyCircuit() {}
    public void createCircuit() throws Exception {}
    public synchronized void setCircuit (INetCircuit ckt) {
        this.ckt = ckt;
    }
    void writeCircuitPrefs() {}
    protected AbstractCcdAttrsPane getAttrsPane() {
        // Throws ClassCastException if the pane registered under WZPANE_GET_ATTRS is not an
        // AbstractCcdAttrsPane.
        return (AbstractCcdAttrsPane) wzPaneMap.get( WZPANE_GET_ATTRS );
    }
    protected void displayValidationError(Exception se) {
        // A SanityCheckException gets the sanity-check error with its offending objects and its
        // message passed through closeSentence(); every other exception uses the superclass
        // display.
        if (se instanceof SanityCheckException) {
            ErrorMsg.displayError(this, NEMC.EID_SANITY_CHECK_FAILED_PARAM_2, ((SanityCheckException ) se).getSanityObjects(), closeSentence(se.getMessage()));
        } else {
            super.displayValidationError(se);
        }
    }

    public abstract boolean getPortGrouping();
    public abstract CircuitCreatInfo getCircuitInfo();
    public abstract boolean getDropProtection();
    public abstract int getCircuitType();
    public int getCircuitSize() {
        // With no circuit set yet, UNDEFINED_SIZE is returned instead of asking the circuit.
        if ( ckt != null )
            return ckt.getCircuitSize();
        else
            return CircuitSize.UNDEFINED_SIZE;
    }
    public INodeModel getSourceNode() {return null;}
    public INodeModel getAltSourceNode() {return null;}
    public INodeModel getDestNode() {return null;}
    public INodeModel getAltDestNode() {return null;}
    public INetCircuitEnd getSource() {return null;}
    public INetCircuitEnd getAltSource() {return null;}
    public INetCircuitEnd getDest() {return null;}
    public INetCircuitEnd getAltDest() {return null;}
    public abstract boolean isAutoRoute();
    public abstract boolean isRrbc();
    public abstract boolean isUrn();
    public abstract boolean isPathProt();
    public abstract void setPathProt( boolean pprot );
    public abstract RoutePrefs getRoutePrefs();
    public abstract boolean isPca();
    public abstract void setPca(boolean bPca);
    public abstract Attribute getUpsrSfBerLevel();
    public abstract Attribute getUpsrSdBerLevel();
    public abstract IRevertiveBehavior getUpsrReversion();
    public abstract void setUpsrReversion( IRevertiveBehavior ref );
    public abstract boolean getUpsrSwitchOnPdip();
    public abstract void setUpsrSwitchOnPdip( boolean pdip );
    public abstract ArrayList getVcatMemberPrefs();
    public abstract void setVcatCommonFiberRouting( boolean b );
    public abstract boolean isVcatCommonFiberRouting();

    public abstract int getVcatTxMembers();

    public String getDiagString() {
        // Adds this dialog's circuit, wizard, wizard info and auto-range counters to the
        // superclass text, one labelled value per line.
        StringBuffer sb = new StringBuffer( super.getDiagString() );
        sb.append( "Net Circuit: "       ).append( ckt           ).append( '\n' );
        sb.append( "Wizard: "            ).append( wizard        ).append( '\n' );
        sb.append( "Wizard Info: "       ).append( wizardInfo    ).append( '\n' );
        sb.append( "AutoRange: "         ).append( autoRange     ).append( '\n' );
        sb.append( "Circuit Count (Total): " ).append( circuitCount   ).append( '\n' );
        sb.append( "Circuit Number (Current): "   ).append( circuitNumber ).append( '\n' );
        return sb.toString();
    }

}
