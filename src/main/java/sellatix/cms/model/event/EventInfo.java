package sellatix.cms.model.event;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IAlarmMessage;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IObjectIdent;
import sellatix.cms.model.IOneAlarmState;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.event.IAlarmDecoder;

/**
 * One alarm, condition or event of a node as the stores and event panes keep it. The node's
 * alarm message is read once, when the event is made: the entity the alarm is on is looked up in
 * the node's entity table then, for its shelf, slot, port and card type. State is 'R' (raised),
 * 'C' (cleared) or 'T' (transient).
 */
public class EventInfo {

    private final INodeModel node;
    private final IAlarmDecoder decoder;
    private final long timeStamp;
    private final String ctcDate;
    private final String neDate;

    private final int condition;
    private final int severity;
    private final char state;
    private final boolean srvAffecting;
    private final int subType;
    private final long data1;
    private final long data2;
    private final String portName;
    private final long sequenceNumber;
    private final long correlateNumber;

    private final int index;
    private final int entityType;
    private final int portType;
    private final int pathWidth;
    private final int stsNum;
    private final int vtNum;
    private final String tl1Name;

    private int nodeId;
    private final String nodeHostName;
    private final String nodeName;
    private boolean sonet = true;
    private boolean onMultishelf;
    private boolean newCardNames;

    private int shelfId;
    private int slot;
    private int port;
    private int eqType;
    /**
     * Empty rather than null, so callers can read its length when no entity was found.
     */
    private int[] entityHierarchyNum = new int[0];

    /**
     * Every event starts as new; setNewAlm clears the mark.
     */
    private boolean newAlm = true;
    private EventInfo correlated;

    public EventInfo(INodeModel node, long timeStamp, String ctcDate, String neDate,
                     IAlarmMessage message, IAlarmDecoder decoder) {
        this.node = node;
        this.decoder = decoder;
        this.timeStamp = timeStamp;
        this.ctcDate = ctcDate;
        this.neDate = neDate;

        IOneAlarmState alarm = message.getAlarm();
        condition = alarm.getCondition();
        severity = alarm.getSeverity();
        // Any state code other than cleared or transient, including unknown ones, counts as
        // raised.
        state = alarm.getState() == sellatix.cms.idl.Alarm.CLEARED.value ? 'C'
              : alarm.getState() == sellatix.cms.idl.Alarm.TRANSIENT.value ? 'T' : 'R';
        srvAffecting = alarm.getService() == sellatix.cms.idl.Alarm.eService._ServiceAffecting;
        subType = alarm.getSubtype();
        data1 = alarm.getDat();
        data2 = alarm.getDat2();
        portName = alarm.getOptionalName();
        sequenceNumber = message.getSeqNum();
        correlateNumber = message.getRefNum();

        IObjectIdent object = message.getObject();
        index = object.getIndex();
        entityType = object.getEntityType();
        portType = object.getPortType();
        pathWidth = object.getHoWidth();
        // A value of 0 or below means the object names no STS, and it is kept as -1.
        stsNum = object.getHoData() > 0 ? object.getHoData() : -1;
        // A null name becomes "", so that startsWith and lastNumber below never see null.
        tl1Name = object.getName() == null ? "" : new String(object.getName()).trim();
        // Only VT AIDs carry a VT number, their last dash field: VT1-5-1-3-2 gives 2.
        vtNum = tl1Name.startsWith("VT") ? lastNumber(tl1Name) : -1;

        // -1 marks an unknown id. nodeId is not final so setNodeId can fill it in later.
        int id = -1;
        try {
            id = node.getNodeId();
        } catch (Exception e) {
            // the id stays unknown; host names tell the nodes apart then
        }
        nodeId = id;
        nodeHostName = node.getHostName();
        nodeName = node.getName();
        // One failure skips all three: sonet stays true and the other two stay false even when an
        // earlier call succeeded.
        try {
            sonet = node.getFramingTypeObj().isSonet();
            onMultishelf = node.isMultishelf();
            newCardNames = node.provides(Feature.OCHNC_PROVISIONING);
        } catch (RuntimeException e) {
            // a node out of contact tells none of these; the defaults stand
        }
        // Runs last because it needs index and node, which are set above.
        readEntity();
    }

    /**
     * Reads shelf, slot, port, card type and hierarchy from the entity the alarm is on. Index 0
     * names no entity (the node itself, or the network), so nothing is looked up for it.
     */
    private void readEntity() {
        if (index == 0)
            return;
        IEntityModel entity;
        try {
            // On failure, or when no entity is found, shelf, slot, port and eqType stay 0 and the
            // hierarchy stays empty.
            entity = node.getEntityTable().getEntityModelByIndex(index);
        } catch (Exception e) {
            return;
        }
        if (entity == null)
            return;
        shelfId = entity.getShelfId();
        slot = entity.getSlot();
        port = entity.getPort();
        IModuleModel module = entity.getModuleModel();
        // Takes the card type of the module holding the entity when there is one, else the
        // entity's own.
        eqType = module != null ? module.getEqType() : entity.getEqType();
        if (entity instanceof PortModel)
            entityHierarchyNum = ((PortModel) entity).getPortNum();
        else if (entity instanceof PluggableModel)
            entityHierarchyNum = ((PluggableModel) entity).getHierarchyNums();
    }

    /** The last number of an AID such as VT1-5-1-3-2, or -1 when it ends otherwise. */
    private static int lastNumber(String aid) {
        try {
            // With no dash, lastIndexOf gives -1 and the whole string is parsed: "12" gives 12,
            // "VT" gives -1.
            return Integer.parseInt(aid.substring(aid.lastIndexOf('-') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getCondCode() { return decoder.getCondCode(node, this); }
    public String getCondDesc() { return decoder.getCondDesc(node, this); }
    public int getCondition() { return condition; }
    public int getSeverity() { return severity; }
    public char getState() { return state; }
    public boolean getSrvAffecting() { return srvAffecting; }
    public int getSubTypeInt() { return subType; }
    public long getData1() { return data1; }
    public long getData2() { return data2; }
    public String getPortName() { return portName; }
    public long getSequenceNumber() { return sequenceNumber; }
    public long getCorrelateNumber() { return correlateNumber; }
    public long getTimeStamp() { return timeStamp; }
    public String getCtcDate() { return ctcDate; }
    public String getNeDate() { return neDate; }

    public int getIndex() { return index; }
    public int getEntityType() { return entityType; }
    public int getPortType() { return portType; }
    public int getPathWidth() { return pathWidth; }
    public int getStsNum() { return stsNum; }
    public int getVtNum() { return vtNum; }
    public String getTl1Name() { return tl1Name; }
    public int getShelfId() { return shelfId; }
    public int getSlot() { return slot; }
    public int getPort() { return port; }
    public int getEqType() { return eqType; }
    public int[] getEntityHierarchyNum() { return entityHierarchyNum; }

    /** The number of a fan tray alarm (entity type 8), taken from its AID. */
    public int getFanIndex() { return entityType == 8 ? lastNumber(tl1Name) : -1; }

    public int getNodeId() { return nodeId; }
    public void setNodeId(int nodeId) { this.nodeId = nodeId; }
    public String getNodeHostName() { return nodeHostName; }
    public String getNodeName() { return nodeName; }
    public boolean isOnMultishelf() { return onMultishelf; }
    public boolean isSonet() { return sonet; }

    /** Nodes with optical channel provisioning name their optical cards by the short names. */
    public boolean requireNewCardName() { return newCardNames; }

    public boolean getNewAlm() { return newAlm; }
    public void setNewAlm(boolean newAlm) { this.newAlm = newAlm; }
    public EventInfo getCorrelated() { return correlated; }
    public void setCorrelated(EventInfo correlated) { this.correlated = correlated; }

    public String toString() {
        // The index prints in hex.
        return "EventInfo[" + nodeHostName + ", cond=" + condition + ", sev=" + severity + ", state="
               + state + ", index=" + Integer.toHexString(index) + ", slot=" + slot + ", port=" + port
               + ", seq=" + sequenceNumber + ", " + ctcDate + "]";
    }
}
