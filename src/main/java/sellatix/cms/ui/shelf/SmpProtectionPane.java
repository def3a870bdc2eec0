/*
 * Swing maintenance pane that lists a node's protection groups and protection elements, shows the
 * members of the selected entry, and lets an authorized user send clear, switch, force, unlock,
 * lockout and lockon commands to one member. InnerDsc.refreshFromModel collects and filters the
 * entries, sorts them, fills the left list and then calls setSelectedModel. setSelectedModel fills
 * the member list, sets the target kind, re-evaluates the buttons and resets the observed set.
 * Selecting a member calls enableButtons, which picks the module or the element rule set. A button
 * press reaches actionPerformed, which asks for confirmation and sends the command to the module
 * or element model. init runs lazily on the first enteringPage, and any change to an observed
 * object requests a full refresh.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.eProtectionState;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AlreadyLocked;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DuplexLocked;
import sellatix.cms.model.DuplexUnlocked;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ForceToPrimaryNotAllowed;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InterfaceModels;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.ProtectActive;
import sellatix.cms.model.ProtectFailedOrMissing;
import sellatix.cms.model.ProtectLocked;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.WorkingFailedOrMissing;
import sellatix.cms.model.WorkingLocked;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.YCableModel;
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
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The pane is the listener for both lists and for every authorized button. The member list model
 * doubles as the lock that keeps its rows from being rebuilt while the button rules read them.
 */
public class SmpProtectionPane extends ObserverPane implements ActionListener,
    ListSelectionListener
{

    public static final String OPERATION = "Operation: ";
    public static final String APPLY = "Apply";

    /**
     * Built here rather than taken from the node attribute map. The switch button carries MANUAL
     * when the target is an element, and getProtectionOp and actionPerformed compare against these
     * instances with ==, so only these exact objects match.
     */
    public static final Attribute MANUAL = new Attribute( "Manual", 0 );

    public static final Attribute FORCE  = new Attribute( "Force", 1 );

    /**
     * Key under which setButtonAttribute stores each button's Attribute. actionPerformed reads it
     * back to learn which command was pressed, so the label and the command always travel
     * together.
     */
    private static final String ATTR = "attribute";

    /**
     * Left list rows are groups and elements; right list rows are module or interface members,
     * with the protect member always placed at row 0.
     */
    private DefaultListModel pgListModel, pgMembersModel;
    protected JList pgList, pgMembers;
    protected JComboBox operationCB;
    /**
     * All six are created by getButtonBar. Every enable and disable path dereferences them, so
     * init must have run before any list event arrives.
     */
    protected JButton clearPB, switchPB, forcePB,
                      unlockPB, lockoutPB, lockonPB;

    protected JPanel membersPanel;
    protected GridBagPanel buttonBar;

    protected AttributeMaps attrMap;
    /**
     * Resolved in the constructor from the node's attribute map. They are compared by identity, so
     * the instances stored on the buttons must be these same objects.
     */
    public Attribute CLEAR, SWITCH, UNLOCK, LOCKOUT, LOCKON;

    private JPanel warningPanel;
    /**
     * Kind of command target: NONE hides the button bar, MODULE sends module commands, and ELEMENT
     * sends protection ops to a 1+1 or Y-cable model.
     */
    static final int NONE = 0, MODULE = 1, ELEMENT = 2;
    /**
     * Starts at 0 (NONE), which matches a pane with no button bar attached yet.
     */
    protected int opTargetType;
    /**
     * A ModuleModel set when a member is evaluated in enableButtonsForModule, or the element
     * itself set in setSelectedModel.
     */
    protected Object opTarget;

    /**
     * obsContainers is set once in init, obsGroups on each refresh, and obsMembers on each
     * selection change; setSelectedModel joins all three into the observed set.
     */
    List obsContainers, obsGroups, obsMembers;
    boolean neverEntered = true;
    NodeModelDelegate nodeModel = null;

    /**
     * Installs the data source and the default maintenance privilege, and resolves the command
     * attributes. The widgets are not built here; init builds them on first entry.
     */
    public SmpProtectionPane( String title, TabbedView parentTV )
    {
        super(title, parentTV);
        setDataSourceControl(new InnerDsc());
        setDefaultPrivilegeLevel( SecurityLevel.MAINTENANCE );

        nodeModel = ((NodeModelDelegate)getUiModel().getNodeModel());
        attrMap   = ElementDefaults.getAttributeMap( nodeModel );

        // Each module command is looked up by its "moduleOp" value. For module targets,
        // actionPerformed converts that same integer back with eModuleOp.from_int, so the two
        // lookups must agree.
        CLEAR   = attrMap.getAttributeForVal("moduleOp", 1);
        SWITCH  = attrMap.getAttributeForVal("moduleOp", 4);
        UNLOCK  = attrMap.getAttributeForVal("moduleOp", 7);
        LOCKOUT = attrMap.getAttributeForVal("moduleOp", 2);
        LOCKON  = attrMap.getAttributeForVal("moduleOp", 3);

    }

    /**
     * Builds the two titled lists, the button bar, the help button and the optional warning.
     * enteringPage calls it only while buttonBar is still null, so the widgets are built once.
     */
    protected void init() {
        if ( db.on() ) { db.println( "init: start" ); }

        nodeModel = ((NodeModelDelegate)getUiModel().getNodeModel());

        // These two containers stay in the observed set at all times, so adding or removing a
        // group or element triggers a refresh.
        obsContainers = new ArrayList(2);
        obsContainers.add( nodeModel.getProtectionGroupModels() );
        obsContainers.add( nodeModel.getElementModelsDelegate() );

        // ------------
        // PG List
        // ------------
        GridBagPanel gbp = new GridBagPanel();

        JPanel panel = new JPanel();
        panel.setBorder( BorderFactory.createTitledBorder( "Protection Groups" ) );
        panel.setLayout( new BorderLayout() );

        pgListModel = new DefaultListModel();
        pgList      = new JList( pgListModel );
        pgList.setName( "Protection Groups" );
        pgList.setCellRenderer( new PgListCellRenderer() );
        pgList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        pgList.setVisibleRowCount( 6 );
        // Both lists share one listener; valueChanged tells them apart by event source.
        pgList.addListSelectionListener( this );
        panel.add( new UScrollPane( pgList ), BorderLayout.CENTER );

        gbp.fillBoth( 40, 100 );
        gbp.add( panel, 0, 0 );

        // ------------
        // PG Members
        // ------------
        membersPanel = new JPanel();
        membersPanel.setBorder( BorderFactory.createTitledBorder( "Selected Group" ) );
        membersPanel.setLayout( new BorderLayout(5,5) );

        pgMembersModel = new DefaultListModel();
        pgMembers      = new JList( pgMembersModel );
        pgMembers.setName( "Selected Group" );
        pgMembers.setCellRenderer( new PgMemberCellRenderer() );
        pgMembers.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        pgMembers.setVisibleRowCount( 6 );
        pgMembers.addListSelectionListener( this );
        membersPanel.add( new UScrollPane( pgMembers ), BorderLayout.CENTER );

        // The button bar is added to the members panel by setOpTargetType().
        buttonBar = getButtonBar();
        // The button bar is not placed yet; setOpTargetType attaches it once a target kind other
        // than NONE is chosen.
        gbp.add( membersPanel, 1, 0 );

        JPanel centerPane = new JPanel( new GridLayout(1,1) );
        centerPane.add( gbp );

        JPanel southPane = new JPanel( new FlowLayout( FlowLayout.RIGHT, 5, 5 ) );
        southPane.add( new CSHelpButton( CSHelpConst.SmpProtectionPane ) );

        setLayout( new BorderLayout() );
        this.add( centerPane, BorderLayout.CENTER );
        this.add( southPane, BorderLayout.SOUTH );

        // The warning panel exists only on this platform and starts hidden. On other platforms
        // warningPanel stays null, and the null checks in setSelectedModel skip it.
        if ( nodeModel.getPlatform().is327() )
        {
            warningPanel = new JPanel( new GridLayout( 0, 1 ) );
            warningPanel.add( new JLabel( "WARNING: Only common ports will be Protected" ) );
            warningPanel.add( new JLabel( "if mismatching XTC cards are used" ) );
            membersPanel.add( warningPanel, BorderLayout.NORTH );
            warningPanel.setVisible( false );
        }

        if ( db.on() ) { db.println( "init: finish" ); }
    }

    /**
     * Events flagged as still adjusting are ignored, so each click is handled once. A new group
     * selection rebuilds the members, while a new member selection only recomputes the buttons.
     */
    public void valueChanged( ListSelectionEvent e )
    {
        if ( !e.getValueIsAdjusting() )
        {
            Object o = e.getSource();

            if ( o == pgList )
            {
                if ( db.on() ) { db.println( "valueChanged: pgList" ); }
                setSelectedModel( pgList.getSelectedValue() );
            }
            else if ( o == pgMembers )
            {
                if ( db.on() ) { db.println( "valueChanged: pgMembers" ); }
                enableButtons( pgMembers.getSelectedValue() );
            }

        }
    }


    /**
     * Rebuilds the member rows for the chosen entry. A protection group gives the protect module
     * at row 0 and its main modules at rows 1..n; a 1+1 or Y cable gives the protect interface at
     * row 0 and the main at row 1. For example, a group with two mains yields three rows. The
     * method then recomputes the buttons, the observed set and the warning. It needs obsGroups to
     * be set already, which refreshFromModel does before calling it.
     */
    protected void setSelectedModel( Object o )
    {
        boolean showWarning = false;

        if ( o == null )
        {
            if ( db.on() ) { db.println("setSelectedModel: model is null"); }
            // Held while changing rows because enableButtonsForModule reads the rows under the
            // same lock.
            synchronized ( pgMembersModel ) {
                pgMembersModel.setSize( 0 );
            }
            setOpTargetType( NONE );
        }
        else
        {
            if ( o instanceof ProtectionGroupModel ) {
                if ( db.on() ) { db.println("setSelectedModel: model is a PG"); }

                ProtectionGroupModel pg = (ProtectionGroupModel)o;
                // Main slots may hold null; the null row then makes enableButtonsForModule disable
                // every button.
                ModuleModel[] mainModuleModels = (ModuleModel[]) pg.getMainModuleModels();
                IModuleModel protectModuleModel = pg.getProtectModuleModel();

                synchronized ( pgMembersModel ) {
                    // One extra row for the protect module. For example, three mains give a size
                    // of 4, with mains at rows 1 through 3.
                    pgMembersModel.setSize( mainModuleModels.length + 1);
                    pgMembersModel.setElementAt( protectModuleModel, 0 );

                    for ( int i = 0; i < mainModuleModels.length; i++ ) {
                        pgMembersModel.setElementAt( mainModuleModels[i], i + 1 );
                    }
                }
                // opTarget is not set here for groups; it becomes the selected member module once
                // enableButtonsForModule runs.
                setOpTargetType( MODULE );

                // The warning only applies to the group with this exact name, and only on the
                // platform that created warningPanel.
                if ( warningPanel != null && pg.getName().equals( "XTCPROTGRP" ) )
                {
                    String protModel = ((ModuleModel)protectModuleModel).getMfgData().name;

                    // Null main slots are skipped. For example, with a protect module named A and
                    // mains A and B, the loop stops at B and the warning is shown.
                    for ( int i = 0; i < mainModuleModels.length; i++ )
                    {
                        if ( mainModuleModels[i] != null &&
                             !mainModuleModels[i].getMfgData().name.equals(protModel) )
                        {
                            showWarning = true;
                            break;
                        }
                    }
                }
            }
            else if ( o instanceof OnePlusOneModel )
            {
                if ( db.on() ) { db.println("setSelectedModel: model is a 1+1"); }

                OnePlusOneModel opom = (OnePlusOneModel)o;
                // Members of an element are the interface models of its main and protect ports,
                // looked up through the node's interface table.
                InterfaceModels inMods = nodeModel.getIfModels();

                try {

                    InterfaceModel mm = inMods.getInterfaceModel(
                            (PortModel)opom.getMainEntityModel() );

                    InterfaceModel pm = inMods.getInterfaceModel(
                            (PortModel)opom.getProtectEntityModel() );

                    synchronized ( pgMembersModel ) {
                        pgMembersModel.setSize(2);
                        pgMembersModel.setElementAt(pm, 0);
                        pgMembersModel.setElementAt(mm, 1);
                    }
                }
                catch ( AbstractCmsIOException cmsIoEx ) {

                    synchronized ( pgMembersModel ) {
                        pgMembersModel.setSize(0);
                    }

                    if ( db.on() ) {
                        db.println("AbstractCmsIOException for 1+1");
                        db.printStackTrace(cmsIoEx);
                    }
                }
                catch ( AbstractCmsNoSuchEntityException cmsNseEx ) {

                    synchronized ( pgMembersModel ) {
                        pgMembersModel.setSize(0);
                    }

                    if ( db.on() ) {
                        db.println("AbstractCmsNoSuchEntityException for 1+1");
                        db.printStackTrace(cmsNseEx);
                    }
                }

                // For elements the command target is the element itself, not a member row; the
                // member row only chooses the direction of the op.
                opTarget = opom;
                setOpTargetType( ELEMENT );
            }
            else if ( o instanceof YCableModel )
            {
                if ( db.on() ) { db.println("setSelectedModel: model is a Y Cable"); }

                YCableModel ycm = (YCableModel)o;
                InterfaceModels inMods = nodeModel.getIfModels();

                try {

                    InterfaceModel mm = inMods.getInterfaceModel(
                            (PortModel)ycm.getMainEntityModel() );

                    InterfaceModel pm = inMods.getInterfaceModel(
                            (PortModel)ycm.getProtectEntityModel() );

                    synchronized ( pgMembersModel ) {
                        pgMembersModel.setSize(2);
                        pgMembersModel.setElementAt(pm, 0);
                        pgMembersModel.setElementAt(mm, 1);
                    }
                }
                catch ( AbstractCmsIOException cmsIoEx ) {

                    synchronized ( pgMembersModel ) {
                        pgMembersModel.setSize(0);
                    }

                    if ( db.on() ) {
                        db.println("AbstractCmsIOException for 1+1");
                        db.printStackTrace(cmsIoEx);
                    }
                }
                catch ( AbstractCmsNoSuchEntityException cmsNseEx ) {

                    synchronized ( pgMembersModel ) {
                        pgMembersModel.setSize(0);
                    }

                    if ( db.on() ) {
                        db.println("AbstractCmsNoSuchEntityException for 1+1");
                        db.printStackTrace(cmsNseEx);
                    }
                }

                opTarget = ycm;
                setOpTargetType( ELEMENT );
            }
            else {
                // An unknown entry type only shows an error; the member rows and target kind are
                // left as they were.
                ErrorMsg.displayError(this,
                        EMC.EID_UNEXPECTED_MODEL_CLASS_PARAM_1, o.getClass() );
            }
        }
        // Recomputes with whatever member is selected now; a null selection disables every button.
        enableButtons( pgMembers.getSelectedValue() );

        //
        // Update observed objects
        // -----------------------
        synchronized ( pgMembersModel ) {
            // Snapshot of the rows taken under the lock; later row changes do not alter this list.
            obsMembers = Arrays.asList( pgMembersModel.toArray() );
        }

        List allObserved = new ArrayList( obsContainers.size() +
                obsGroups.size() + obsMembers.size() );

        allObserved.addAll( obsContainers );
        allObserved.addAll( obsGroups );
        allObserved.addAll( obsMembers );
        // Every collected item is stored into an Observable array, so each container, group and
        // member must be an Observable or the store fails at run time.
        getObservableManager().setObservable(
                (Observable[])allObserved.toArray( new Observable[ 0 ] ) );

        // Recomputed on every call, so moving to a group without mismatched cards hides the
        // warning again.
        if ( warningPanel != null ) {
            warningPanel.setVisible( showWarning );
            membersPanel.revalidate();
        }
    }

    /**
     * Acts only on a real change of kind. For a non-NONE kind the bar is attached at the bottom,
     * the switch button is relabelled to SWITCH for modules or MANUAL for elements, and the force
     * button is shown only for elements. Because relabelling also replaces the stored attribute,
     * the same button sends a different command per kind.
     */
    protected void setOpTargetType( int newOpTargetType )
    {
        if ( opTargetType != newOpTargetType ) {
            if ( newOpTargetType == NONE ) {
                membersPanel.remove( buttonBar );
            }
            else {
                membersPanel.add( buttonBar, BorderLayout.SOUTH );
                if ( newOpTargetType == MODULE ) {
                    setButtonAttribute( switchPB, SWITCH );
                    forcePB.setVisible( false );
                }
                else if ( newOpTargetType == ELEMENT ) {
                    setButtonAttribute( switchPB, MANUAL );
                    forcePB.setVisible( true );
                }
            }
            opTargetType = newOpTargetType;
            membersPanel.revalidate();
        }
    }

    /**
     * Used whenever no command can apply: no member, an unauthorized user, a missing row, or a
     * group with fewer than two rows.
     */
    private void disableButtons()
    {
        clearPB.setEnabled( false );
        switchPB.setEnabled( false );
        forcePB.setEnabled( false );
        unlockPB.setEnabled( false );
        lockoutPB.setEnabled( false );
        lockonPB.setEnabled( false );
    }


    // Identify a protection state
    // ---------------------------
    private boolean isNormal( eProtectionState state ) {
        return state == eProtectionState.NORMAL;
    }

    private boolean isLockedOn( eProtectionState state ) {
        return state == eProtectionState.LOCKED_ON;
    }

    private boolean isLockedOut( eProtectionState state ) {
        return state == eProtectionState.LOCKED_OUT;
    }

    /**
     * Locked means either locked on or locked out; the two kinds are checked separately where
     * their effect differs.
     */
    private boolean isLocked( eProtectionState state ) {
        return (isLockedOn(state) || isLockedOut(state));
    }


    /**
     * Computes the six button states for one member module of a protection group. It must be
     * called while holding the member list lock, and the module must appear in the rows. Example:
     * the protect module is STANDBY in a ONE_FOR_ONE group, no module is locked, and its state is
     * NORMAL. Then clear and unlock are disabled, switch is disabled because the module is not
     * active, and lockon and lockout are both enabled.
     */
    private void enableButtonsForModule( ModuleModel mod )
    {
        // Specify the module operand and
        // determine its protection group.
        //
        opTarget = mod;
        ProtectionGroupModel pg = mod.getProtectionGroupModel();

        if (pg == null) {
            disableButtons();
            return;
        }

        // Verify that the protection group
        // has more than one member module.
        //
        int memSize = pgMembersModel.getSize();
        // With fewer than two rows there is no partner to switch with.
        if ( memSize <= 1) {
            disableButtons();
            return;
        }

        // Get various attributes for pg.
        // ------------------------------
        eProtectionType ptype     = pg.getProtectType();
        IModuleModel pModule      = pg.getProtectModuleModel();
        eEqState MODstate         = mod.getState();
        boolean MODisStandby      = MODstate == eEqState.STANDBY ?
                                    true : false;
        boolean MODisActive       = MODstate == eEqState.ACTIVE ?
                                    true : false;
        // Identity test against the group's protect module decides which rule branch applies
        // below.
        boolean MODisProtect      = opTarget == pModule ?
                                    true : false;

        eProtectionState MODstate_p = mod.getProtectionState();
        boolean MODlocked = isLocked( MODstate_p );

        // Collect the other modules in the protection group.
        // --------------------------------------------------
        ModuleModel[] omods         = new ModuleModel[memSize-1];
        boolean[] omodIsProtect     = new boolean[memSize-1];
        boolean[] omodIsStandby     = new boolean[memSize-1];
        boolean[] omodIsActive      = new boolean[memSize-1];
        eProtectionState[] omodPS   = new eProtectionState[memSize-1];

        int index = 0;
        for (int i=0; i < memSize; i++)
        {

            // A missing member disables all buttons.
            //
            ModuleModel tmod = (ModuleModel) pgMembersModel.getElementAt(i);

            // A null row, such as an empty main slot, disables every button.
            if (tmod == null) {
                disableButtons();
                return;
            }
            else if ( opTarget != tmod ) {
                eEqState tstate = tmod.getState();

                omods[index] = tmod;
                omodIsProtect[index] = (tmod == pModule);
                omodIsStandby[index] = (tstate == eEqState.STANDBY);
                omodIsActive[index]  = (tstate == eEqState.ACTIVE);
                omodPS[index]        = tmod.getProtectionState();
                index++;
            }
        }

        if ( db.on() )
        {
            for (int i = 0; i < omods.length; i++)
            {
                db.println("Other member is: " + omods[i] +
                        " and protect=" + omodIsProtect[i] +
                        " and standby=" + omodIsStandby[i] +
                        " and active= " + omodIsActive[i] +
                        " and state=" + omodPS[i] );
            }
        }

        // Switch commands depend on the selected module only;
        // the switch button may be disabled again below.
        // ---------------------------------------------------
        clearPB.setEnabled( !(isNormal( MODstate_p ) || MODlocked) );
        // Unlock is offered only while the module is locked on or locked out.
        unlockPB.setEnabled( MODlocked );
        // Switching requires a NORMAL, unlocked, ACTIVE module; the branches below may turn it off
        // again.
        switchPB.setEnabled( isNormal( MODstate_p ) && !MODlocked && MODisActive );

        //
        // Core button logic follows
        // -------------------------
        boolean set_MODlktls = true;    // lockon
        boolean set_MODlktln;           // lockout

        // Four cases follow: protect standby, protect active, working active and working standby.
        // Any other state disables both lock buttons.
        if (MODisProtect) { // Module of Choice is the Protection Module
            if (MODisStandby) { // Protection Module STANDBY

                // Allow lockon only in a One-for-One protection group
                // and only if no other module is locked.
                //
                if (ptype == eProtectionType.ONE_FOR_ONE
                        && !MODlocked) {
                    // One locked member anywhere in the group blocks lockon of the standby protect
                    // module.
                    for (int i=0; i < omods.length; i++)
                    {
                        if ( isLocked(omodPS[i]) ) {
                            set_MODlktls = false;
                            break;
                        }
                    }
                }
                else {
                    // Groups that are not ONE_FOR_ONE, or a protect module that is already locked,
                    // get no lockon.
                    set_MODlktls = false;
                }

                // A standby protect module can be locked out unless it is already locked.
                set_MODlktln = !MODlocked;
            }

            else if (MODisActive) { // Protection Module ACTIVE

                // Example: an active, unlocked protect module starts with both lock buttons
                // enabled, and the loop below may then clear lockout and switch.
                set_MODlktls = !MODlocked;
                set_MODlktln = !MODlocked;

                // A standby working module in lockout
                // prevents lockout and switching.
                //
                if (set_MODlktln || switchPB.isEnabled()) {
                    // A standby working member that is locked out disables both protect lockout
                    // and switch; the loop stops at the first match.
                    for (int i=0; i < omods.length; i++) {
                        if (!omodIsProtect[i] && omodIsStandby[i] && isLockedOut(omodPS[i])) {
                            set_MODlktln = false;
                            switchPB.setEnabled( false );
                            break;
                        }
                    }
                }
            }

            else {
                // The protect module is neither standby nor active, so no lock command is offered.
                set_MODlktls = false;
                set_MODlktln = false;
            }
        }

        else if (MODisActive) { // Module of Choice Working Module ACTIVE

            // An active working module starts with both lock buttons enabled unless it is already
            // locked.
            set_MODlktls = !MODlocked;
            set_MODlktln = !MODlocked;

            // Allow lockout only if the protection module
            // is neither locked out nor active.
            if (set_MODlktln) {
                // Example: if the protect member is active or locked out, lockout of this working
                // module is disabled, and the loop stops at the first protect row found in either
                // state.
                for (int i=0; i < omods.length; i++) {
                    if (omodIsProtect[i] && isLockedOut( omodPS[i] )) {
                        set_MODlktln = false;
                        break;
                    }
                    else if (omodIsProtect[i] && omodIsActive[i]) {
                        set_MODlktln = false;
                        break;
                    }
                }
            }

            // Check for switch button
            // -----------------------
            if (switchPB.isEnabled()) {
                // Only runs while switch is still enabled from the base rule.
                for (int i=0; i < omods.length; i++)
                {
                    // Because && binds tighter than ||, the second test disables switch when the
                    // protect member is locked on, or when any other member is locked out.
                    if (omodIsProtect[i] && omodIsActive[i]) {
                        switchPB.setEnabled( false );
                        break;
                    }
                    else if (omodIsProtect[i] && isLockedOn( omodPS[i] ) ||
                             isLockedOut( omodPS[i] ) )
                    {
                        switchPB.setEnabled( false );
                        break;
                    }
                }
            }
        }

        else if (MODisStandby) { // Module of Choice Working Module STANDBY

            // A standby working module starts with both lock buttons enabled unless it is already
            // locked.
            set_MODlktls = !MODlocked;
            set_MODlktln = !MODlocked;

            // An active protection module that is locked on
            // prevents lockon; locked out prevents lockout.
            if (!MODlocked) {
                // Only the active protect member matters here, and the loop stops at it. For
                // example, a protect member that is locked on clears only lockon.
                for (int i=0; i < omods.length; i++)
                {
                    if (omodIsProtect[i] && omodIsActive[i]) {
                        if ( isLockedOn( omodPS[i] ) ) {
                            set_MODlktls = false;
                        }
                        if ( isLockedOut( omodPS[i] ) ) {
                            set_MODlktln = false;
                        }
                        break;
                    }
                }
            }
        }

        else {
            // A working module that is neither active nor standby gets no lock command.
            set_MODlktls = false;
            set_MODlktln = false;
        }

        lockoutPB.setEnabled( set_MODlktln );
        lockonPB.setEnabled( set_MODlktls );
    }

    /**
     * Computes the buttons for a 1+1 or Y-cable element from its current protection op and the
     * selected member row. Example: a non-optimized element with op APS_CLEAR and row 1 selected
     * gets clear, manual switch, force and lockon enabled, and unlock and lockout disabled.
     */
    private void enableButtonsForElement()
    {
        eProtectionOp elemProtOp = null;

        if ( opTarget instanceof OnePlusOneModel )
        {
            OnePlusOneModel opom = (OnePlusOneModel) opTarget;
            elemProtOp = opom.getProtectionOp();
        }
        else if ( opTarget instanceof YCableModel )
        {
            YCableModel ycm = (YCableModel) opTarget;
            elemProtOp = ycm.getProtectionOp();
        }
        else {
            db.println("ERROR in SmpProtectionPane.java");
        }


        // Only row 1 counts as isProtect; row 0 or no selection (-1) gives false.
        int selectedIndex       = pgMembers.getSelectedIndex();
        boolean isProtect       = selectedIndex == 1 ? true : false;

        boolean memberIsLocked  = ( elemProtOp == eProtectionOp.LOCKOUT_OF_PROTECTION ||
                                    elemProtOp == eProtectionOp.LOCKOUT_OF_WORKING ) ?
                                  true : false;

        boolean memberIsForced  = ( elemProtOp == eProtectionOp.FORCE_SWITCH_TO_WORKING ||
                                    elemProtOp == eProtectionOp.FORCE_SWITCH_TO_PROTECT ) ?
                                  true : false;

        boolean memberIsMan     = ( elemProtOp == eProtectionOp.MANUAL_SWITCH_TO_WORKING ||
                                    elemProtOp == eProtectionOp.MANUAL_SWITCH_TO_PROTECT ) ?
                                  true : false;

        // Both clear variants count as cleared for the switch and force rules.
        boolean memberIsClear   = ( elemProtOp == eProtectionOp.CLEAR ||
                                    elemProtOp == eProtectionOp.APS_CLEAR ) ?
                                  true : false;

        boolean memberIs1p1Opt  = isOnePlusOneOpt( opTarget );

        // Clear is disabled only for the exact CLEAR op or while locked, so APS_CLEAR still allows
        // an explicit clear.
        clearPB.setEnabled( elemProtOp != eProtectionOp.CLEAR && !memberIsLocked );
        // An optimized 1+1 element never offers manual switch.
        switchPB.setEnabled( !memberIs1p1Opt && memberIsClear );
        // Force is offered from a cleared state or on top of a manual switch.
        forcePB.setEnabled( memberIsClear || memberIsMan );
        unlockPB.setEnabled( memberIsLocked );
        // An optimized 1+1 element offers lockout whatever row is selected, and never lockon.
        if ( memberIs1p1Opt ) {
            lockoutPB.setEnabled( !memberIsLocked );
            lockonPB.setEnabled( false );
        }
        else {
            // Otherwise the selected row picks which lock command is offered, and neither is
            // offered while the element is locked.
            lockoutPB.setEnabled( !isProtect && !memberIsLocked );
            lockonPB.setEnabled( isProtect && !memberIsLocked );
        }
    }


    /**
     * Entry point for button rules; o is the selected member row. Null, an unauthorized user, or
     * the platform-specific group name disables every button. Otherwise the current target kind
     * picks the module or element rules.
     */
    protected void enableButtons( Object o )
    {
        Object selectedPg = pgList.getSelectedValue();

        // No switch commands for an XTCPROTGRP
        // protection group on this platform.
        // ------------------------------------
        if ( selectedPg instanceof ProtectionGroupModel &&
                nodeModel.getPlatform().is327() &&
                ((ProtectionGroupModel)selectedPg).getName().equals("XTCPROTGRP") )
        {
            // Clearing o sends this group down the disable path below.
            o =  null;
        }

        if ( o == null || !isUserAuthorized() )
        {
            disableButtons();
        }
        else
        {
            // Lock the member list while it is being parsed.
            //
            if ( opTargetType == MODULE )
            {
                // Held so the member rows cannot be rebuilt while the module rules read them.
                synchronized ( pgMembersModel ) {
                    enableButtonsForModule( (ModuleModel)o );
                }
            }
            else if ( opTargetType == ELEMENT )
            {
                // Needs no lock: the element rules read only the element's op and the selected
                // index.
                enableButtonsForElement();
            }
        }
    }


    /**
     * Runs a command button. The attribute stored on the button gives the command, getProtectionOp
     * maps it to an element op, and a yes/no dialog confirms. On yes, a module target gets a
     * module command and an element target gets the op. Each failure type is reported with its own
     * message.
     */
    public void actionPerformed( ActionEvent ae )
    {
        Object source   = ae.getSource();

        Attribute attr;
        boolean doIt                = false;
        boolean isForcing           = false;
        String msg                  = null;
        String title;
        eProtectionOp newOp;

        // Shown for element Manual and Force requests that do not hit the already-active cases
        // below.
        String temp = "Traffic may not switch away from this line.  Verify\n" +
                      "proper switch of traffic prior to performing potential\n" +
                      "service affecting work on this line.\n\n" +
                      "OK to continue?\n";

        String temp1 = "Unable to switch.  Protect card is already Active\n";

        if ( db.on() )
            db.println( "actionPerformed: " + ((Component)source).getName() );

        try
        {
            // Only buttons built by makeActionButton register this listener, so the source is
            // always a JButton carrying an attribute.
            attr = (Attribute)((JButton)source).getClientProperty(ATTR);

            // Manual and Force switches of an element
            // get an extra traffic warning.
            // ---------------------------------------
            if (opTargetType == ELEMENT) {
                // For module targets the switch button carries SWITCH, so this flag stays false.
                if (attr==MANUAL || attr==FORCE) {
                    isForcing=true;
                }
            }

            if (attr!=null)
            {
                // Determine protection operation that
                // corresponds to selected command button.
                //
                newOp = getProtectionOp( attr, opTarget );


                // For a 1+1, the protect entity's line activity decides whether a switch request
                // names a line that is already active. Example: MANUAL_SWITCH_TO_PROTECT while
                // that line is active shows the "already active" dialog instead of the generic
                // one.
                if ( opTarget instanceof OnePlusOneModel )
                {
                    OnePlusOneModel opom = (OnePlusOneModel)opTarget;
                    TdmPortModel tpm0 = (TdmPortModel)opom.getProtectEntityModel();
                    boolean isWorking0 =
                        tpm0.getTdmLineModel().isCurrentlyActive();
                    boolean isProtectStandby = !isWorking0;

                        if ( (newOp == eProtectionOp.MANUAL_SWITCH_TO_PROTECT ||
                                newOp == eProtectionOp.FORCE_SWITCH_TO_PROTECT) &&
                                isWorking0 )
                        {
                            // Provide dialog for Manual and Force operations
                            // targeted to already active lines.
                            // ----------------------------------------------
                            msg = "The line targeted for this switch request is already\n"+
                                  "active.  The switch request can be applied, but\n" +
                                  "traffic will not switch at this time.\n\n" +
                                  "Continue to apply "+attr+" switch?\n";
                            title = "Confirm " + attr + " Operation";
                            // doIt is true only if the user answers yes; any other answer skips
                            // the send.
                            doIt = SellatixDialog.yesNoDialog( this, msg, title );
                        }
                        else if ( ( newOp == eProtectionOp.MANUAL_SWITCH_TO_WORKING ||
                                newOp == eProtectionOp.FORCE_SWITCH_TO_WORKING ) &&
                                isProtectStandby )
                        {
                            // Mirror case: a switch to working while the protect line is not
                            // active gets the same "already active" warning.
                            msg = "The line targeted for this switch request is already\n"+
                                  "active.  The switch request can be applied, but\n" +
                                  "traffic will not switch at this time.\n\n" +
                                  "Continue to apply "+attr+" switch?\n";
                            title = "Confirm " + attr + " Operation";
                            doIt = SellatixDialog.yesNoDialog( this, msg, title );
                        }
                        else
                        {
                            if (isForcing) {
                                msg = temp;
                                title = "Confirm " + attr + " Operation";
                                doIt = SellatixDialog.yesNoDialog( this, msg, title );
                            }
                            else {
                                msg = "Are you sure?";
                                title = "Confirm " + attr + " Operation";
                                doIt = SellatixDialog.yesNoDialog( this, msg, title );
                            }
                        }
                }
                else
                {
                    if (isForcing) {
                        msg = temp;
                        title = "Confirm " + attr + " Operation";
                        doIt = SellatixDialog.yesNoDialog( this, msg, title );
                    }
                    else {
                        msg = "Are you sure?";
                        title = "Confirm " + attr + " Operation";
                        doIt = SellatixDialog.yesNoDialog( this, msg, title );
                    }
                }

                // Nothing is sent unless the user confirmed.
                if ( doIt )
                {
                    if ( opTargetType == MODULE )
                    {
                        // The button attribute's integer is the module operation value, matching
                        // the constructor's "moduleOp" lookups.
                        eModuleOp opVal =
                                eModuleOp.from_int(attr.getIntValue());
                        ((ModuleModel)opTarget).doCommand( opVal );
                    }
                    else if ( opTargetType == ELEMENT )
                    {
                        // Y cable and 1+1 take the same element op; any other element type sends
                        // nothing.
                        if ( opTarget instanceof OnePlusOneModel )
                        {
                            ((OnePlusOneModel)opTarget).setProtectionOp( newOp );
                        }
                        else if ( opTarget instanceof YCableModel )
                        {
                            ((YCableModel)opTarget).setProtectionOp( newOp );
                        }
                    }
                }
            }

        }
        catch (InvalidProtectionOp e) {
            // Each failure below shows one dialog; only the listed exception types are reported.
            ErrorMsg.displayDetailed(this,
                    EMC.UNABLE_PROTECTION_SWITCH,
                    EMC.EID_UNABLE_TO_SWITCH.getMessage() );
        }
        catch (ForceToPrimaryNotAllowed e) {
            ErrorMsg.displayError(this, EMC.EID_UNABLE_TO_SWITCH_TO_PRIMARY);
        }
        catch (InternalCommError ice) {

            db.printStackTrace( ice );

            // The message names the interface kind: "cross-connect" for a 1+1 target, "protect"
            // otherwise.
            String ifType = (opTarget instanceof OnePlusOneModel) ?
                "cross-connect" : "protect";

            ErrorMsg.displayError(this,
                    EMC.EID_FAIL_APPLY_FORCE_OPERATION_PARAM_1, ifType );
        }
        catch (ProvisionError e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Provisioning error." );

        }
        catch (ProtectActive e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Protect is active.");

        }
        catch (Busy e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Previous operation is still in progress." );

        }
        catch (AbstractCmsNoSuchEntityException e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Protection group is being removed." );

        }
        catch (NoSuchInterface e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Missing interface." );

        }
        catch (WrongInterfaceType e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Wrong interface type." );
        }
        catch (ProtectFailedOrMissing e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Protect is failed or missing." );
        }
        catch (WorkingFailedOrMissing e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Working is failed or missing." );

        }
        catch (AlreadyLocked e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Already locked." );
        }
        catch (ProtectLocked e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Protect is locked." );
        }
        catch (WorkingLocked e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Working is locked." );
        }
        catch (InvalidState e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Invalid state for command." );
        }
        catch (DuplexLocked e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Duplex is locked." );
        }
        catch (DuplexUnlocked e) {
            db.printStackTrace( e );
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_OPERATION,
                    "Duplex is unlocked." );
        }
        catch (AbstractCmsIOException e ) {
            // General I/O failures are only logged at the finer level; no dialog is shown.
            db.finer( "AbstractCmsIOException in actionPerformed() " + e );
        }
    }

    /**
     * Maps a command attribute and the selected member row to an element protection op; unmatched
     * attributes, SWITCH included, yield CLEAR. Example: FORCE with row 1 selected gives
     * FORCE_SWITCH_TO_PROTECT, and with row 0 gives FORCE_SWITCH_TO_WORKING.
     */
    protected eProtectionOp getProtectionOp( Attribute oper, Object target )
    {
        eProtectionOp elemProtOp = eProtectionOp.CLEAR;

        int selectedIndex       = pgMembers.getSelectedIndex();
        // True only for row 1; row 0 or no selection gives false.
        boolean isProtect       = selectedIndex == 1 ? true : false;


        // Unlock is sent as a clear op; elements have no separate unlock op.
        if ( oper==CLEAR || oper==UNLOCK ) {
            elemProtOp = eProtectionOp.CLEAR;
        }

        else if ( oper==MANUAL ) {
            elemProtOp = isProtect ? eProtectionOp.MANUAL_SWITCH_TO_PROTECT :
                                     eProtectionOp.MANUAL_SWITCH_TO_WORKING ;
        }

        else if ( oper==FORCE ) {
            elemProtOp = isProtect ? eProtectionOp.FORCE_SWITCH_TO_PROTECT :
                                     eProtectionOp.FORCE_SWITCH_TO_WORKING ;
        }

        else if ( oper==LOCKOUT ) {
            // An optimized 1+1 always maps lockout to LOCKOUT_OF_PROTECTION, whatever row is
            // selected.
            if ( isOnePlusOneOpt( target )) {
                elemProtOp = eProtectionOp.LOCKOUT_OF_PROTECTION;
            }
            else {
                elemProtOp = isProtect ? eProtectionOp.LOCKOUT_OF_WORKING :
                                         eProtectionOp.LOCKOUT_OF_PROTECTION ;
            }
        }

        else if ( oper==LOCKON ) {
                // Lockon reuses the lockout ops with the direction reversed: row 1 gives
                // LOCKOUT_OF_PROTECTION and row 0 gives LOCKOUT_OF_WORKING.
                elemProtOp = isProtect ? eProtectionOp.LOCKOUT_OF_PROTECTION :
                                         eProtectionOp.LOCKOUT_OF_WORKING ;
        }
        return elemProtOp;
    }

    /**
     * True only for a 1+1 element of the optimized type; Y cables and any other object give false.
     */
    private boolean isOnePlusOneOpt( Object target )
    {
        boolean is1p1Opt = false;
        if ( target instanceof OnePlusOneModel )
        {
            OnePlusOneModel opom = (OnePlusOneModel)target;
            is1p1Opt = ( (opom.getOnePlusOneType() ==
                        eOnePlusOneType.ONEPLUSONE_OPTIMIZED )) ?
                        true : false;
        }
        return is1p1Opt;
    }


    /**
     * Lays out two rows by four columns, with a label in column 0: clear, switch and force on the
     * first row, and unlock, lockout and lockon on the second. It also assigns the six button
     * fields. The switch button starts with SWITCH, and setOpTargetType relabels it later.
     */
    protected GridBagPanel getButtonBar()
    {
        GridBagPanel res = new GridBagPanel();
        res.inset(5, 5);
        res.anchorEast();
        res.add( "Switch Commands: ", 0, 0 );

        res.anchorCenter();
        res.fillHorizontal();
        res.add( clearPB   = makeActionButton( CLEAR ), 1, 0 );
        res.add( switchPB  = makeActionButton( SWITCH ), 2, 0 );
        res.add( forcePB   = makeActionButton( FORCE ), 3, 0 );

        res.fillNone();
        res.anchorEast();
        res.add( "Inhibit Switching: ", 0, 1 );

        res.anchorCenter();
        res.fillHorizontal();
        res.add( unlockPB  = makeActionButton( UNLOCK ), 1, 1 );
        res.add( lockoutPB = makeActionButton( LOCKOUT ), 2, 1 );
        res.add( lockonPB  = makeActionButton( LOCKON ), 3, 1 );

        return res;
    }

    /**
     * Authorization is checked once, at creation: an unauthorized user gets a disabled button with
     * no listener, and enableButtons keeps every button disabled for that user.
     */
    private JButton makeActionButton( Attribute attr )
    {
        JButton res = new JButton();
        setButtonAttribute( res, attr );

        if ( isUserAuthorized() ) {
            res.addActionListener( this );
        }
        else {
            res.setEnabled( false );
        }
        return res;
    }

    /**
     * Label and stored attribute are always set together, so actionPerformed sees the command the
     * button shows.
     */
    private void setButtonAttribute( JButton res, Attribute attr )
    {
         res.setText( attr.toString() );
         res.putClientProperty(ATTR, attr );
    }


    /**
     * buttonBar is null only before init, so the first entry builds the UI before the superclass
     * runs its page-entry work.
     */
    public void enteringPage() throws Exception {

        if ( buttonBar == null ) {
            init();
        }
        super.enteringPage();
    }


    //----- observer method --------------------------------------
    //
    public void update( Observable o, Object arg ) {
        // Any change to a container, group or member requests a full refresh rather than a
        // targeted update.
        requestRefresh(this, null);
    }

    /**
     * Keeps the entries that touch the module shown by the UI model: an element whose main or
     * protect entity sits on that module, or a group with the module among its mains or protect.
     * If the UI model is not a module, the input is returned unchanged. An entry with no such
     * entity is skipped, and any other exception returns the whole unfiltered input. The result is
     * a HashSet, so order is lost until refreshFromModel sorts it.
     */
    private Collection filterForModule( Collection models )
    {
        db.fine( "filterForModule(" + models + ")" );

        Collection result = new HashSet();

        for ( Iterator i = models.iterator(); i.hasNext(); ) {
            Object o = null;
            try {
                if ( !(getUiModel() instanceof ModuleModel) ) {
                    return models;
                }

                ModuleModel mod = (ModuleModel)getUiModel();
                o = i.next();

                if ( o instanceof ElementModel ) {
                    ElementModel em = (ElementModel)o;

                    if ( em.getMainEntityModel().getModuleModel().equals( mod ) ||
                            em.getProtectEntityModel().getModuleModel().equals( mod ) ) {
                        result.add( o );
                    }
                }
                else if ( o instanceof ProtectionGroupModel ) {
                    ProtectionGroupModel pgm = (ProtectionGroupModel)o;
                    ModuleModel[] mains = (ModuleModel[]) pgm.getMainModuleModels();
                    ModuleModel prot = (ModuleModel) pgm.getProtectModuleModel();

                    // Copied into an ArrayList because the list from Arrays.asList is fixed-size
                    // and would reject the added protect module.
                    List members = new ArrayList( Arrays.asList( mains ) );
                    if ( prot != null ) {
                        members.add( prot );
                    }

                    if ( members.contains( mod ) ) {
                        result.add( o );
                    }
                }
            }
            catch ( AbstractCmsNoSuchEntityException cmsNSEEx ) {
                if ( db.on() ) {
                    db.println( "No such entity while filtering protection groups" );
                    db.printStackTrace( cmsNSEEx );
                }
            }
            catch ( Exception ex ) {
                if ( db.on() ) {
                    db.println( "error in filtering protection groups" );
                    db.printStackTrace( ex );
                }
                return models;
            }
        }

        db.fine( "filterForModule() - > " + result );

        return result;
    }


    /**
     * On a multishelf node, keeps elements whose main entity sits on the UI chassis and groups
     * whose protect module does; both tests compare by identity. A single-shelf node returns the
     * input as is. An entry with no such entity is skipped, and any other exception returns the
     * unfiltered input.
     */
    private Collection filterForChassis( Collection models )
    {
        db.fine( "filterForChassis(" + models + ")" );

        // The caller only calls this when the UI model is an IChassisModel, so the cast holds.
        IChassisModel chassisModel = (IChassisModel)getUiModel();
        Collection result;

        if ( chassisModel.getNodeModel().isMultishelf() )
        {
            result = new HashSet();

            for ( Iterator i = models.iterator(); i.hasNext(); ) {
                Model model = null;
                try {
                    model = (Model)i.next();
                    if ( model instanceof ElementModel ) {
                        ElementModel em = (ElementModel)model;

                        if ( ((EntityModel)em.getMainEntityModel()).getChassis() == chassisModel ) {
                            result.add( model );
                        }
                    }
                    else if ( model instanceof ProtectionGroupModel ) {
                        ProtectionGroupModel pgm = (ProtectionGroupModel)model;
                        ModuleModel prot = (ModuleModel) pgm.getProtectModuleModel();

                        if ( prot.getChassis() == chassisModel ) {
                            result.add( model );
                        }
                    }
                }
                catch ( AbstractCmsNoSuchEntityException cmsex ) {
                    db.fine( "Caught " + cmsex );
                    if ( db.on() ) { db.printStackTrace(cmsex); }
                }
                catch ( Exception ex ) {
                    db.fine( "Caught " + ex + "in filterForChassis" );
                    if ( db.on() ) { db.printStackTrace(ex); }
                    return models;
                }
            }
        }
        else
        {
            result = models;
        }

        db.fine( "filterForChassis() -> " + result );

        return result;
    }


    /**
     * Data source control that rebuilds the group list from the node model on each refresh and
     * owns the observer manager the pane uses.
     */
    public class InnerDsc extends AbstractRoDataSourceControl
    {

        public InnerDsc() {
        }

        /**
         * Gathers protection groups and three element sets, filters each set the same way by the
         * UI model, sorts the result, and replaces the left list rows. It then sets obsGroups and
         * re-runs setSelectedModel, which depends on obsGroups being current.
         */
        public void refreshFromModel()
        {
            db.fine( "refreshFromModel: start" );

            List newGroupsArray = new ArrayList();

            // Add all Protection Groups, filtered by the UiModel.
            //
            Collection pgs = Arrays.asList(
                    nodeModel.getEntityTableModel().getProtectionGroupModelArray() );

            // Logs the unfiltered group list before the UI-model filter is applied.
            db.fine( "modelList is " + pgs );

            if ( getUiModel() instanceof ModuleModel ) {
                db.fine( "filtering by module ..." );
                newGroupsArray.addAll( filterForModule( pgs ) );
            }
            else if ( getUiModel() instanceof IChassisModel ) {
                db.fine( "filtering by chassis ..." );
                newGroupsArray.addAll( filterForChassis( pgs ) );
            }
            else {
                newGroupsArray.addAll( pgs );
            }


            // Get all OnePlusOneModels.
            // -------------------------
            {
                Set pgs1p1 = nodeModel.getElementModelsDelegate().getElementsOfType( 1 );

                db.fine( "modelSet(1+1) is " + pgs1p1 );

                if ( getUiModel() instanceof ModuleModel ) {
                    db.fine( "filtering by module ..." );
                    newGroupsArray.addAll( filterForModule( pgs1p1 ) );
                }
                else if ( getUiModel() instanceof IChassisModel ) {
                    db.fine( "filtering by chassis ..." );
                    newGroupsArray.addAll( filterForChassis( pgs1p1 ) );
                }
                else {
                    newGroupsArray.addAll( pgs1p1 );
                }
            }


            // Get all YCableModels.
            // ---------------------
            {
                Set pgsY = nodeModel.getElementModelsDelegate().getElementsOfType( 4 );

                db.fine( "modelSet(Y) is " + pgsY );

                if ( getUiModel() instanceof ModuleModel ) {
                    db.fine( "filtering by module ..." );
                    newGroupsArray.addAll( filterForModule( pgsY ) );
                }
                else if ( getUiModel() instanceof IChassisModel ) {
                    db.fine( "filtering by chassis ..." );
                    newGroupsArray.addAll( filterForChassis( pgsY ) );
                }
                else {
                    newGroupsArray.addAll( pgsY );
                }
            }



            // Get all SpanProtModels.
            // -----------------------
            {
                Set pgsSp = nodeModel.getElementModelsDelegate().getElementsOfType( 5 );

                db.fine( "modelSet(Sp) is " + pgsSp );

                if ( getUiModel() instanceof ModuleModel ) {
                    db.fine( "filtering by module ..." );
                    newGroupsArray.addAll( filterForModule( pgsSp ) );
                }
                else if ( getUiModel() instanceof IChassisModel ) {
                    db.fine( "filtering by chassis ..." );
                    newGroupsArray.addAll( filterForChassis( pgsSp ) );
                }
                else {
                    newGroupsArray.addAll( pgsSp );
                }
            }


            // Sorting gives a stable row order even though the filters return unordered sets.
            Collections.sort( newGroupsArray, new PgComparator() );

            // Update observed lists and Groups Model
            // --------------------------------------
            obsGroups = newGroupsArray;

            // The size is set first and the rows are then overwritten in place; a shrink drops the
            // trailing rows.
            pgListModel.setSize( newGroupsArray.size() );

            int i = 0;
            Iterator iter = newGroupsArray.iterator();
            while (iter.hasNext()) {
                Object nextEntry = iter.next();
                pgListModel.setElementAt( nextEntry, i++ );
                db.fine( "refreshFromModel: adding " + nextEntry + " to pgList" );
            }

            // Read after the rows were replaced, so this is whatever entry now sits at the
            // selected index, or null if nothing is selected.
            Object mlSelected = pgList.getSelectedValue();

            setSelectedModel( mlSelected );

            db.fine( "refreshFromModel: finish" );
        }

        public IObservableManager getObservableManager()
        {
            // Created on first use; the pane passes this manager the objects to observe in
            // setSelectedModel.
            if ( dscObservableManager == null ) {
                dscObservableManager = new ObservableManager( SmpProtectionPane.this, true );
            }
            return dscObservableManager;
        }
    }

    /**
     * Debug channel chained to AbstractShelfMaintenancePane.db under this class name; db.on()
     * guards the costlier prints.
     */
    protected static final SDebug db = new SDebug( AbstractShelfMaintenancePane.db, "SmpProtectionPane" );
}
