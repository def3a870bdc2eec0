/*
 * Tracks one node's software upgrade status for subscribers and job progress displays, and gates
 * the upgrade commands sent to the node. getInstance keeps one model per node delegate. init
 * registers the model with the node's event dispatcher and fetches the first status snapshot. Each
 * dispatched event reaches update, which fetches the snapshot again into swUpgradeUpdate, pushes
 * activity text and percentage to an attached job progress control, and notifies observers. The
 * private permission checks all read that shared snapshot instead of asking the node, so their
 * answers are only as fresh as the last fetch.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Node.eSwUpgradeActivity;
import sellatix.cms.idl.Node.eSwUpgradeState;
import sellatix.cms.idl.Node.sSwUpgradeUpdate;
import sellatix.util.ComparisonUtil;
import sellatix.util.KDebug;
import sellatix.util.SDebug;
import sellatix.util.job.IJobProgressControl;

import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Keeps the software upgrade state of a node and updates subscribers
 * when CORBA events for it are delivered.
 */

public class SwUpgradeModel
    extends Model
    implements ISwUpgradeModel
{
    // node model
    private NodeModelDelegate nodeModel = null;


    // model interface local data
    private GetSwUpgradeUpdate getSwUpgradeUpdate = null;

    // Used in short status info message only.Don't need to be localized.
    // Controller name will be appended to the copying activity message.
    private final int SW_UPGRADE_OBJECT = 3;
    /**
     * Progress text for each upgrade activity, looked up by the activity's value() in
     * updateSwUpgradeState, so a text's position is the activity value it is shown for. The
     * constructor appends the control card name to entry 3, which is why that entry ends with a
     * space.
     */
    private String[] swUpgradeActivities = {
        "Idle",
        "Downloading",
        "Qualifying",
        "Copying to standby ",
        "Wait",
        "Acquiring",
        "Invalid"
    };

    private final String COMPLETE = "Complete";
    private final String CLEAR = "";


    // singleton pattern
    private static ModelSingletonCollection swUpgradeModelSingletons = null;

    private AcceptSwUpgrade acceptSwUpgrade = null;

    private CancelSwUpgrade cancelSwUpgrade = null;

    private EventDispatcher dispatcher;
    /**
     * Last snapshot fetched from the node. getLocalSwUpgradeUpdateInfo writes it, and each
     * permission check and SwUpgradeDebug.showUpgradeState reads it; it is null until the first
     * successful fetch.
     */
    private sSwUpgradeUpdate swUpgradeUpdate = null;

    /**
     * Optional progress sink set from outside. While it is null, updateSwUpgradeState still
     * refreshes the snapshot but reports nothing.
     */
    private IJobProgressControl jobProgressControl;

    //~ Methods ================================================================

    private SwUpgradeModel(NodeModelDelegate nodeModel) {
        // The debug object is assigned on the next line from the node's own debug channel, not
        // passed to the superclass.
        super(null);
        this.db = new SwUpgradeDebug(nodeModel.getDebug(),
                                        "SwUpgradeModel");
        this.nodeModel = nodeModel;

        // append controller name to the copying activity message
        StringBuffer sb = new StringBuffer();
        // The array is an instance field, so each per-node model gets its own copy of the copying
        // text with its own controller name.
        sb.append(swUpgradeActivities[3]);
        sb.append(nodeModel.getPlatform().getControlCardName());
        swUpgradeActivities[3] = sb.toString();

        // Fetch, accept and cancel each go through a helper bound to this node.
        this.getSwUpgradeUpdate = new GetSwUpgradeUpdate(
                                                nodeModel,
                                                "SwUpgradeModel.getSwUpgradeUpdate");
        acceptSwUpgrade = new AcceptSwUpgrade(nodeModel,
                                                "SwUpgradeModel.acceptSwUpgrade");
        cancelSwUpgrade = new CancelSwUpgrade(nodeModel,
                                                "SwUpgradeModel.cancelSwUpgrade");

        // There is no dispatcher until init, and dispose skips deregistration while this is null.
        this.dispatcher = null;
        index = 0;
    }

    /**
     * Returns one model per NodeModelDelegate, kept in the collection named "SwUpgradeModel". The
     * method is synchronized, so two first calls for the same node cannot both build a model.
     */
    public static synchronized SwUpgradeModel getInstance(NodeModelDelegate nodeModel) {
        SwUpgradeModel swUpgradeModel = null;
        if (swUpgradeModelSingletons == null) {
            swUpgradeModelSingletons = ModelSingletonCollection.
                                        getMSCInstanceByName(
                                            "SwUpgradeModel");
        }
        swUpgradeModel = (SwUpgradeModel)swUpgradeModelSingletons.get(
                                                            nodeModel);
        // On a miss the new model is stored before returning, so later calls for the same node get
        // this same object; init is left to the caller.
        if (swUpgradeModel == null) {
            swUpgradeModel = new SwUpgradeModel(nodeModel);
            swUpgradeModelSingletons.add(nodeModel, swUpgradeModel);
        }

        return swUpgradeModel;
    }

    public INodeModel getNodeModel() {
        return this.nodeModel;
    }

    public void init() {
        super.init0();
        if (this.db.on()) {
            this.db.println("Enter SwUpgradeModel init()");
        }
        // If the node has no dispatcher, no events arrive, and the snapshot only changes through
        // explicit fetches such as isIdle or getSwUpgradeUpdateInfo.
        dispatcher = this.nodeModel.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectSystem, // Update Type
                                SW_UPGRADE_OBJECT,
                                this);
        }

        if (this.db.on()) {
            this.db.println("Leaving SwUpgradeModel init()");
        }
        // The first fetch fills swUpgradeUpdate so the permission checks have a snapshot to read.
        this.getSwUpgradeUpdateInfo();
    }

    public void dispose() {
        if (this.db.on()) {
            this.db.println("Enter SwUpgradeModel dispose()");
        }
            // Deregisters with the same object type and id that init registered.
            if (this.dispatcher != null) {
                this.dispatcher.deleteObserver(ObjectType.ObjectSystem,
                                                        SW_UPGRADE_OBJECT,
                                                        this);
            }
        getSwUpgradeUpdate.dispose();

        if (this.db.on()) {
            this.db.println("Leaving SwUpgradeModel dispose()");
        }
        super.dispose();
    }

    public void destroy() {
        super.destroy();
    }

    public void update(Observable arg0, Object arg1) {
        // Get again the latest info if any event is occurred.
        if (this.db.on()) {
            this.db.println("Enter SwUpgradeModel update()");
        }
        // The event's arguments are not read: any event for this object leads to a full refresh,
        // and this call on the cached fetch helper runs before the fetch in updateSwUpgradeState.
        this.getSwUpgradeUpdate.update();

        // The model is marked changed before the refresh, and observers are notified only after
        // it, so they see the new snapshot and progress text.
        setChanged();
        //Get upgrading state
        updateSwUpgradeState();
        notifyObservers(ModelUpdateType.CHANGED);

        if (this.db.on()) {
            this.db.println("Leaving SwUpgradeModel update()");
        }

    }

    public void setJobProgressControl(IJobProgressControl jobProgressControl) {
        this.jobProgressControl = jobProgressControl;
    }

    /**
     * Maps the snapshot onto the progress control. An idle activity shows "Complete" once the
     * state is SWUP_ACTIVATED, and otherwise sets the percentage to -1. SWACT_BOOT sets only the
     * activity text. Any other activity sets both the text and percentComplete. For example, an
     * activity whose value() is 1 with percentComplete 40 sets the text "Downloading" and 40.
     */
    private void updateSwUpgradeState() {
        // The fetch comes first, so both the progress text and the later permission checks reflect
        // the event just received.
        getSwUpgradeUpdateInfo();
        if (this.jobProgressControl == null)
            return;

        if (swUpgradeUpdate.swUpgradeActivity == eSwUpgradeActivity.SWACT_IDLE) {
            if (swUpgradeUpdate.swUpgradeState == eSwUpgradeState.SWUP_ACTIVATED) {
                this.jobProgressControl.setProgressText(COMPLETE);
            } else {
                this.jobProgressControl.setPercentCompleted(-1);
            }
        } else if (swUpgradeUpdate.swUpgradeActivity == eSwUpgradeActivity.SWACT_BOOT) {
            this.jobProgressControl.setProgressText(
                    swUpgradeActivities[swUpgradeUpdate.swUpgradeActivity.
                    value()]);
        } else {
            this.jobProgressControl.setProgressText(swUpgradeActivities[
                    swUpgradeUpdate.swUpgradeActivity.value()]);
            this.jobProgressControl.setPercentCompleted(swUpgradeUpdate.
                    percentComplete);
        }
    }


    /**
     * Fetches the snapshot through the cached helper, stores it in swUpgradeUpdate and returns it.
     * On a UserException it prints the trace and returns null. Because the assignment never ran,
     * the field keeps the previous snapshot in that case.
     */
    public sSwUpgradeUpdate getLocalSwUpgradeUpdateInfo() {
        try {
            swUpgradeUpdate = (sSwUpgradeUpdate)this.getSwUpgradeUpdate.get();
            // At the finest debug level this dumps both controllers' working and protect versions,
            // the activity and state values, and the percentage.
            if (db.isFinestEnabled()) {
                      StringBuffer sb = new StringBuffer("Software upgrade update info:");
                      sb.append("\n\tTSC A Working = ");
                      sb.append(String.valueOf(swUpgradeUpdate.workingSwVerTscA));
                      sb.append("\n\tTSC A Protect = ");
                      sb.append(String.valueOf(swUpgradeUpdate.protectSwVerTscA));
                      sb.append("\n\tTSC B Working = ");
                      sb.append(String.valueOf(swUpgradeUpdate.workingSwVerTscB));
                    sb.
                        append(
                            "\n\tTSC B Protect = ");
                    sb.
                        append(
                            String.valueOf(swUpgradeUpdate.
                                           protectSwVerTscB));
                    sb.append("\n\tActivity = ");
                    sb.append(swUpgradeUpdate.swUpgradeActivity.value());
                    sb.append("\n\tState = ");
                    sb.append(swUpgradeUpdate.swUpgradeState.value());
                      sb.append("\n\tPercentage Complete = ");
                      sb.append(String.valueOf(swUpgradeUpdate.percentComplete));
                      db.fine(sb.toString());

              }

            return swUpgradeUpdate;
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }

    }

    /**
     * Wraps the IDL snapshot in a SwUpgradeUpdate, so callers get plain strings and ints instead
     * of IDL enums. A failed fetch passes through as null.
     */
    public ISwUpgradeUpdate getSwUpgradeUpdateInfo() {
      sSwUpgradeUpdate idlSwUpgradeUpdate = this.getLocalSwUpgradeUpdateInfo();
      if (idlSwUpgradeUpdate != null) {
          return new SwUpgradeUpdate(idlSwUpgradeUpdate);
      } else {
          return null;
      }
    }

    /**
     * The check uses the held snapshot, not a fresh fetch. The node's integer reply to the cancel
     * is discarded.
     */
    public void cancelSwUpgrade() throws Exception {
        if (isCancelAllowed()) {
            cancelSwUpgrade.get();
        } else {
            throw new Exception("Cancel not allowed");
        }
    }


    /**
     * Returns the node's integer reply to the accept, unboxed from the helper's Integer.
     */
    public int acceptSwUpgrade() throws Exception {
        if (isAcceptAllowed()) {
            return ((Integer)acceptSwUpgrade.get()).intValue();
        } else {
            throw new Exception("Cancel not allowed");
        }
    }

    /**
     * Unlike the permission checks, this fetches the snapshot again before testing. It is idle
     * when the state value is 0, 1 or 4 and the activity value is 0. For example, state 4 with
     * activity 0 gives true, and state 4 with activity 2 gives false.
     */
    public boolean isIdle() {
        swUpgradeUpdate = getLocalSwUpgradeUpdateInfo();

        boolean idle =
            (swUpgradeUpdate.swUpgradeState.value() == 0 ||
             swUpgradeUpdate.swUpgradeState.value() == 1 ||
             swUpgradeUpdate.swUpgradeState.value() == 4) &&
            swUpgradeUpdate.swUpgradeActivity.value() == 0;

        return idle;
    }

    // This implement the Interface ISwUpgradeModel
    public boolean isOperationAllowed(int op) {

        // Only codes 3, 4 and 5 are recognised. Cancel and accept have no numeric code here, so
        // any other value, including theirs, gives false.
        switch (op) {
            case 3:
                return this.isDownloadAllowed();
            case 4:
                return this.isActivateAllowed();
            case 5:
                return this.isRevertAllowed();
            default:
                return false;
        }
    }

    public static final String UPGRADE = "Download";
    public static final String CANCEL = "Cancel";
    public static final String ACTIVATE = "Activate";
    public static final String REVERT = "Revert";
    public static final String ACCEPT = "Accept";

    /**
     * Matches op exactly and case-sensitively against the public constants below; for example
     * "Download" (UPGRADE) selects the download check. Unknown names give false.
     */
    public boolean isOperationAllowed(String op) {
        if (op.equals(UPGRADE))
            return this.isDownloadAllowed();
        if (op.equals(CANCEL))
            return this.isCancelAllowed();
        if (op.equals(ACTIVATE))
            return this.isActivateAllowed();
        if (op.equals(REVERT))
            return this.isRevertAllowed();
        if (op.equals(ACCEPT))
            return this.isAcceptAllowed();
        return false;
    }

    /**
     * Return codes of getSpecialRevertDisallowedReason.
     */
    public static final int REVERT_ALLOWED = 0;

    public static final int SSXC_PRESENT = 1;

    public static final int REVERT_DISALLOWED_UNKNOWN = 2;

    public static final String MAVERICK_VER = "5.0.0";
    static final String SSXC_MANUF_NAME = "15600-SSXC";

    /**
     * SSXC_PRESENT takes priority over the snapshot. A version below MAVERICK_VER on a node whose
     * entity table has a card named SSXC_MANUF_NAME returns 1 even when revert would otherwise be
     * allowed. Otherwise isRevertAllowed picks 0 or 2. For example, "4.6.2" with that card gives
     * 1, while "5.0.0" with it falls through because equal versions compare as 0.
     */
    public int getSpecialRevertDisallowedReason(String versionOfSoftware) {

        // Each dot-separated part is compared by number, so "10.0" is above "5.0.0".
        // Example: "4.6.2" < "5.0.0" is true.
        if ( (compareVersions(versionOfSoftware, MAVERICK_VER) < 0) &&
            ((EntityTableModel)(nodeModel.getEntityTable())).hasCardNamed(
                SSXC_MANUF_NAME)) {
            return SSXC_PRESENT;
        }

        if (isRevertAllowed()) {
            return REVERT_ALLOWED;
        } else {
            return REVERT_DISALLOWED_UNKNOWN;
        }

    }

    /**
     * Returns a negative, zero or positive result in the manner of compareTo. The shorter version
     * is padded with "0" parts, so "5.0" equals "5.0.0". If either part at a position is not an
     * integer, that pair is compared as text. For example, "5.0.1" against "5.0.a" compares "1"
     * with "a" and gives a negative result.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = ComparisonUtil.compare(Integer.parseInt(sa), Integer.parseInt(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            // The first unequal part decides the result; later parts are not examined.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Download needs both the state and the activity to be idle.
     */
    private boolean isDownloadAllowed() {
        if (this.swUpgradeUpdate.swUpgradeState == eSwUpgradeState.
              SWUP_IDLE &&
            this.swUpgradeUpdate.swUpgradeActivity ==
            eSwUpgradeActivity.SWACT_IDLE) {
            return true;
        }
        return false;
    }

    /**
     * Cancel is allowed during SWUP_DOWNLOAD whatever the activity, or in SWUP_REVERT or
     * SWUP_ACTIVATED while the activity is SWACT_IDLE or SWACT_ACQUIRE.
     */
    private boolean isCancelAllowed() {
        if (this.swUpgradeUpdate.swUpgradeState ==
              eSwUpgradeState.SWUP_DOWNLOAD ||
            ( (this.swUpgradeUpdate.swUpgradeState ==
              eSwUpgradeState.SWUP_REVERT ||
              this.swUpgradeUpdate.swUpgradeState ==
              eSwUpgradeState.SWUP_ACTIVATED) &&
            (this.swUpgradeUpdate.swUpgradeActivity ==
             eSwUpgradeActivity.SWACT_IDLE
             || this.swUpgradeUpdate.swUpgradeActivity ==
             eSwUpgradeActivity.SWACT_ACQUIRE))
            ) {
            return true;
        }
        return false;
    }

    /**
     * Activate is allowed only when the state is SWUP_DOWNLOAD and no activity is running.
     */
    private boolean isActivateAllowed() {
        if (this.swUpgradeUpdate.swUpgradeState == eSwUpgradeState.
            SWUP_DOWNLOAD &&
            this.swUpgradeUpdate.swUpgradeActivity ==
            eSwUpgradeActivity.SWACT_IDLE) {
            return true;
        }
        return false;
    }

    /**
     * Revert is allowed only when the state is SWUP_REVERT and the activity is idle.
     */
    private boolean isRevertAllowed() {
        if (this.swUpgradeUpdate.swUpgradeState == eSwUpgradeState.SWUP_REVERT &&
            this.swUpgradeUpdate.swUpgradeActivity ==
            eSwUpgradeActivity.SWACT_IDLE) {
            return true;
        }
        return false;
    }

    /**
     * Accept is allowed only when the state is SWUP_ACTIVATED and the activity is SWACT_IDLE or
     * SWACT_ACQUIRE.
     */
    private boolean isAcceptAllowed() {
        if (this.swUpgradeUpdate.swUpgradeState == eSwUpgradeState.SWUP_ACTIVATED) {
            if (this.swUpgradeUpdate.swUpgradeActivity ==
                eSwUpgradeActivity.SWACT_IDLE
                || this.swUpgradeUpdate.swUpgradeActivity ==
                eSwUpgradeActivity.SWACT_ACQUIRE) {
                return true;
            }
        }
        return false;
    }

    //~ Inner Classes ==========================================================

    class GetSwUpgradeUpdate
        extends CachedValue
    {
        public GetSwUpgradeUpdate(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        /**
         * Supplies the value that get() returns in getLocalSwUpgradeUpdateInfo; a UserException
         * raised by the node is caught there.
         */
        protected Object getValue()
            throws UserException
        {
            return getNode().getNodeRef().getSwUpgradeUpdate();
        }

        public Object outer() {
            return SwUpgradeModel.this;
        }
    }; // // GetSwUpgradeUpdate


    class AcceptSwUpgrade
        extends NonCachedValue
    {
        public AcceptSwUpgrade(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue()
            throws UserException
        {
            // The node's int reply is boxed because getValue returns Object, and acceptSwUpgrade()
            // unboxes it again.
            return new Integer(getNode().getNodeRef().
                               acceptSwUpgrade());
        }

        public Object outer() {
            return SwUpgradeModel.this;
        }
    }; // // AcceptSwUpgrade


    class CancelSwUpgrade
        extends NonCachedValue
    {
        public CancelSwUpgrade(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue()
            throws UserException
        {
            // Boxed the same way as the accept reply; cancelSwUpgrade() does not use the value.
            return new Integer(getNode().getNodeRef().
                               cancelSwUpgrade());
        }

        public Object outer() {
            return SwUpgradeModel.this;
        }
    }; // // CancelSwUpgrade


    public class SwUpgradeDebug
        extends SDebug
    {
        public SwUpgradeDebug(KDebug child, String networkModel) {
            super(child, networkModel);
        }


        /**
         * Prints the enclosing model's current snapshot through this debug channel, reading
         * swUpgradeUpdate directly.
         */
        public final void showUpgradeState() {
            StringBuffer sb = new StringBuffer("Software upgrade update info:");
            sb.append("\n\tTSC A Working = ");
            sb.append(String.valueOf(swUpgradeUpdate.workingSwVerTscA));
            sb.append("\n\tTSC A Protect = ");
            sb.append(String.valueOf(swUpgradeUpdate.protectSwVerTscA));
            sb.append("\n\tTSC B Working = ");
            sb.append(String.valueOf(swUpgradeUpdate.workingSwVerTscB));
            sb.append("\n\tTSC B Protect = ");
            sb.append(String.valueOf(swUpgradeUpdate.protectSwVerTscB));
            sb.append("\n\tActivity = ");
            sb.append(swUpgradeUpdate.swUpgradeActivity.value());
            sb.append("\n\tState = ");
            sb.append("\n\tPercentage Complete = ");
            sb.append(String.valueOf(swUpgradeUpdate.percentComplete));
            println(sb.toString());
        }
    } // // SwUpgradeDebug

}
