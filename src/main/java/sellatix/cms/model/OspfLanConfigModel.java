/*
 * Client-side model of a node's OSPF settings: the DCC OSPF area table, the LAN OSPF
 * configuration, per-DCC metrics, the virtual link and the area ranges. Each public method
 * converts between interface objects and IDL structs through a factory, then calls an inner
 * command object that reaches the node's net reference through the IOR repository. Node exceptions
 * named in a signature are rethrown as the model's own types. Any other UserException is printed
 * and swallowed, so getters return null or 0. Instances exist one per node delegate via
 * getInstance, and an update of type 1 refreshes the three cached values and notifies observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.eDccType;
import sellatix.cms.idl.Node.sDccOspfArea;
import sellatix.cms.idl.Node.sOspfAreaRange;
import sellatix.cms.idl.Node.sOspfLanConfig;
import sellatix.cms.idl.Node.sOspfVirtualLink;
import sellatix.cms.idl.Node.xDccBackBoneArea;
import sellatix.cms.idl.Node.xDccNumOutOfRange;
import sellatix.cms.idl.Node.xDuplicateDcc;
import sellatix.cms.idl.Node.xDuplicateOspfAreaId;
import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.Node.xInvalidOspfRangeAddress;
import sellatix.cms.idl.Node.xInvalidVlinkNeighborAddress;
import sellatix.cms.idl.Node.xLanDifferent;
import sellatix.cms.idl.Node.xLanOspfNotConfigured;
import sellatix.cms.idl.Node.xLanRipAlreadyRun;
import sellatix.cms.idl.Node.xMaxOspfAreaRanges;
import sellatix.cms.idl.Node.xOspfMetricZero;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.Node.xUnknownAreaId;
import sellatix.cms.idl.Node.xdccHasBlsr;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class OspfLanConfigModel extends Model implements IOspfLanConfigModel {

    /**
     * DccMetric, OspfVLink and the three range and vlink commands extend NonCachedValue, while the
     * three values refreshed by updateLocal extend CachedValue.
     */
    private DccMetric dccMetric;

    //command objects
    private DccOspfAreaId dccOspfAreaId;
    private LanOspfConfig lanOspfConfig;
    private SetOspfAreaRange setOspfAreaRange;
    private OspfVLink ospfVLink;
    private DeleteOspfVLink deleteOspfVLink;
    private DeleteOspfAreaRange deleteOspfAreaRange;
    private GetDccOspfAreaRanges getDccOspfAreaRanges;

    /**
     * Taken from the delegate at construction and looked up again in init if it was null then.
     */
    private EventDispatcher dispatcher;
    private NodeModelDelegate nmd;
    /**
     * Shared by every instance and looked up lazily under the class lock; it maps each
     * NodeModelDelegate to its one model.
     */
    private static ModelSingletonCollection ospfLanConfigModelSingletons;

    /*
     *       One model instance per node model delegate
     */
    public static synchronized OspfLanConfigModel getInstance(NodeModelDelegate nmd) {
        if (ospfLanConfigModelSingletons == null) {
            ospfLanConfigModelSingletons = ModelSingletonCollection.getMSCInstanceByName("OspfLanConfigModel");
        }
        OspfLanConfigModel mt = (OspfLanConfigModel) ospfLanConfigModelSingletons.get(nmd);

        // The first call for a delegate builds and registers the model, and later calls get the
        // same object. The method is synchronized, so two threads cannot build two models for one
        // delegate.
        if (mt == null) {
            mt = new OspfLanConfigModel(nmd);
            ospfLanConfigModelSingletons.add(nmd, mt);
        }
        return mt;
    }

    /**
     * Private, so instances come only from getInstance. Each command object gets the delegate and
     * its own name string.
     */
    private OspfLanConfigModel(NodeModelDelegate nmd) {
        super(nmd.getChildDebug(OspfLanConfigModel.class));
        this.nmd = nmd;
        dispatcher = nmd.getDispatcher();
        index = 0;
        this.setOspfAreaRange = new SetOspfAreaRange(this.nmd, "OspfLanConfigModel.setOspfAreaRange");
        this.deleteOspfVLink = new DeleteOspfVLink(this.nmd, "OspfLanConfigModel.deleteOspfVLink");
        this.ospfVLink = new OspfVLink(this.nmd, "OspfLanConfigModel.ospfVLink");
        this.deleteOspfAreaRange = new DeleteOspfAreaRange(this.nmd, "OspfLanConfigModel.deleteDccOspfAreaRange");
        this.getDccOspfAreaRanges = new GetDccOspfAreaRanges(this.nmd, "OspfLanConfigModel.getDccOspfAreaRanges");
        this.dccOspfAreaId = new DccOspfAreaId(this.nmd, "OspfLanConfigModel.dccOspfAreaId");
        this.lanOspfConfig = new LanOspfConfig(this.nmd, "OspfLanConfigModel.lanOspfConfig");
        this.dccMetric = new DccMetric(this.nmd, "OspfLanConfigModel.dccMetric");
    }

    /**
     * Initializes the model and registers it with the event dispatcher
     * for system object updates.
     */
    public void init() {
        super.init0();
        // If the dispatcher is still null, the model never receives update calls, so its cached
        // values are not refreshed by node events.
        if (dispatcher == null) {
            dispatcher = nmd.getDispatcher();
        }
        if (dispatcher != null) {
            // dispose removes the observer with the same object type and 1, so the two calls must
            // keep matching arguments.
            dispatcher.addObserver(ObjectType.ObjectSystem, 1, this);
        } else {
            db.println("Could not register with EventDispatcher = null");
        }
    }

    /**
     * Called when this model is no longer needed: removes the dispatcher
     * observer and disposes the cached values.
     */
    public void dispose() {
        if (db.on) {
            db.println("Enter OspfLanConfigModel dispose()");
        }
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectSystem, 1, this);
        }
        // Only the three CachedValue members are disposed; the NonCachedValue command objects get
        // no dispose call here.
        dccOspfAreaId.dispose();
        lanOspfConfig.dispose();
        getDccOspfAreaRanges.dispose();

        super.dispose();
        if (db.on) {
            db.println("Exit OspfLanConfigModel dispose()");
        }
    }

    /**
     * This is the final destruction; releases the held references.
     */
    public void destroy() {
        super.destroy();
        // After destroy, methods that use nmd or the command objects would fail on null fields, so
        // dispose and destroy end the model's use.
        this.setOspfAreaRange = null;
        this.deleteOspfAreaRange = null;
        this.getDccOspfAreaRanges = null;
        this.dccOspfAreaId = null;
        this.lanOspfConfig = null;
        nmd = null;
        dispatcher = null;
    }

    /*
     *  Receives updates from the event dispatcher.
     */
    public void update(Observable observable, Object object) {
        // Only CmsObservable senders are handled, and their argument is cast to ObjectMessageInfo
        // without a check. Only update type 1 causes a refresh; every other type is ignored.
        if (observable instanceof CmsObservable) {
            switch (((ObjectMessageInfo) object).getUpdateType()) {
                case 1:
                    if (db.on()) {
                        db.println("OspfLanConfigModel Making local changes.");
                    }
                    updateLocal();
                    break;

                default:
            }
        } else {
            if (db.on()) {
                db.println("OspfLanConfigModel update(): Unrecognized Observable = " + observable + ", arg = " + object);
            }
        }
    }

    /**
     * All three cached values are refreshed before observers get a single CHANGED notification, so
     * listeners never see a half-updated model.
     */
    protected void updateLocal() {
        dccOspfAreaId.update();
        lanOspfConfig.update();
        getDccOspfAreaRanges.update();
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    public short getDccMetric() throws AbstractCmsIOException {
        return (short) 0;
    }

    /**
     * The DCC type is the key handed to DccMetric.getValue, which returns the metric widened to an
     * unsigned int. On a UserException the failure is logged and 0 returned.
     */
    public int getDccMet(eDccType dcc) throws AbstractCmsIOException {
        try {
            return ((Integer) dccMetric.get(dcc)).intValue();
        } catch (UserException e) {
            db.printStackTrace(e);
            return 0;
        }
    }

    public void setDccMetric(short shVal) throws AbstractCmsIOException, OspfMetricZero {
    }

    /**
     * The pair is packed as {type, metric}, the order DccMetric.setValue unpacks it in. A zero
     * metric becomes OspfMetricZero, while any other UserException is only logged, so the caller
     * sees success.
     */
    public void setDccMet(eDccType name, int value) throws AbstractCmsIOException, OspfMetricZero {
        try {
            Object[] val = new Object[]{name, new Integer(value)};
            dccMetric.set(val);
        } catch (xOspfMetricZero ex) {
            throw new OspfMetricZero("DCC metric may not be zero.");
        } catch (UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * The virtual link is read from the node on each call and converted by OspfVLinkFactory. A
     * UserException gives null.
     */
    public IOspfVLink getOspfVLink() throws AbstractCmsIOException {
        try {
            return OspfVLinkFactory.getIOspfVLink((sOspfVirtualLink) ospfVLink.get());
        } catch (UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * The node refuses a link when LAN OSPF is not configured or the neighbor address is invalid,
     * and those two errors reach the caller. Any other UserException is logged.
     */
    public void setOspfVLink(IOspfVLink c) throws LanOspfNotConfigured, InvalidVlinkNeighborAddress {
        try {
            sOspfVirtualLink n = OspfVLinkFactory.getOspfVLink(c);
            ospfVLink.set(n);
        } catch (xLanOspfNotConfigured ex1) {
            throw new LanOspfNotConfigured(ex1);
        } catch (xInvalidVlinkNeighborAddress ex2) {
            throw new InvalidVlinkNeighborAddress(ex2);
        } catch (UserException ex3) {
            db.printStackTrace(ex3);
        }
    }

    public void deleteOspfVLink() throws AbstractCmsIOException {
        try {
            this.deleteOspfVLink.set();
        } catch (UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * Reads the cached area table and converts it; a UserException gives null.
     */
    public IDccOspfArea[] getDccOspfAreaIdArray() throws AbstractCmsIOException {
        try {
            return DccOspfAreaFactory.getIDccOspfAreaArray((sDccOspfArea[]) dccOspfAreaId.get());
        } catch (UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    public IDccOspfArea[] getDccOspfAreaIds() throws AbstractCmsIOException {
        return this.getDccOspfAreaIdArray();
    }

    public IIpAddr getDccOspfAreaId() throws AbstractCmsIOException {
        try {
            // The cached value is the DCC area table; a node of one OSPF area has its DCCs in it,
            // so the first DCC's area is the node's, and a node without DCCs gives null.
            sDccOspfArea[] areas = (sDccOspfArea[]) dccOspfAreaId.get();
            return areas == null || areas.length == 0 ? null : IpAddrFactory.getIIpAddr(areas[0].areaId);
        } catch (UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Each of the six node errors maps one-to-one to a model exception. The whole table is sent at
     * once through DccOspfAreaId.setValue.
     */
    public void setDccOspfAreaId(IDccOspfArea[] ids) throws AbstractCmsIOException, DuplicateDccNum, DuplicateOspfAreaId, DccNumOutOfRange, DccBackBoneArea, StandbyTccNotReady, DccHasBlsr {
        try {
            sDccOspfArea[] f = DccOspfAreaFactory.getDccOspfAreaArray(ids);
            dccOspfAreaId.set(f);
        } catch (xDuplicateDcc e1) {
            throw new DuplicateDccNum(e1);
        } catch (xDuplicateOspfAreaId e2) {
            throw new DuplicateOspfAreaId(e2);
        } catch (xDccNumOutOfRange e3) {
            throw new DccNumOutOfRange(e3);
        } catch (xDccBackBoneArea e4) {
            throw new DccBackBoneArea(e4);
        } catch (xStandbyTccNotReady e5) {
            throw new StandbyTccNotReady(e5);
        } catch (xdccHasBlsr e6) {
            throw new DccHasBlsr(e6);
        } catch (UserException e) {
            db.printStackTrace(e);
        }
    }

    public void setDccOspfAreaId(IIpAddr ip) throws AbstractCmsIOException {
        try {
            sIpAddr s = IpAddrFactory.getIpAddr(ip);
            // The node's area is its DCCs' area (see getDccOspfAreaId), so each DCC of the area
            // table, a copy of the cached one, is given it.
            sDccOspfArea[] areas = (sDccOspfArea[]) dccOspfAreaId.get();
            for (int i = 0; i < areas.length; i++)
                areas[i].areaId = s;
            // The edited table goes back through the same path as the array setter, but here node
            // errors such as a duplicate area are only logged, not thrown.
            dccOspfAreaId.set(areas);
        } catch (UserException e) {
            db.printStackTrace(e);
        }
    }

    public IOspfLanConfig getLanOspfConfig() throws AbstractCmsIOException {
        return null;
    }

    /**
     * Converts the cached LAN struct into the model OspfLanConfig, or returns null on a
     * UserException.
     */
    public OspfLanConfig getLanOspfConf() throws AbstractCmsIOException {
        try {
            return OspfLanConfigFactory.getOspfLanConfig((sOspfLanConfig) lanOspfConfig.get());
        } catch (UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    public void setLanOspfConfig(IOspfLanConfig c) throws OspfMetricZero {
    }

    /**
     * The metric-zero case gets a fixed message instead of wrapping the node exception. The other
     * four mapped errors keep the original.
     */
    public void setLanOspfConf(OspfLanConfig config) throws DuplicateOspfAreaId, OspfMetricZero, StandbyTccNotReady, AbstractCmsIOException, LanRipAlreadyRun, LanDifferent {
        try {
            sOspfLanConfig n = OspfLanConfigFactory.getsOspfLanConfig(config);
            lanOspfConfig.set(n);
        } catch (xDuplicateOspfAreaId er1) {
            throw new DuplicateOspfAreaId(er1);
        } catch (xOspfMetricZero er2) {
            throw new OspfMetricZero("LAN metric may not be zero.");
        } catch (xStandbyTccNotReady er3) {
            throw new StandbyTccNotReady(er3);
        } catch (xLanRipAlreadyRun er4) {
            throw new LanRipAlreadyRun(er4);
        } catch (xLanDifferent er5) {
            throw new LanDifferent(er5);
        } catch (UserException er) {
            db.printStackTrace(er);
        }
    }

    /**
     * The conversion runs outside the try, so anything the factory throws is not caught here. Only
     * param[0], the single range struct, is passed on.
     */
    public void setOspfAreaRange(IOspfAreaRange range) throws MaxOspfAreaRanges, UnknownAreaId, InvalidOspfRangeAddress, InvalidMask {
        sOspfAreaRange r = OspfAreaRangeFactory.getOspfAreaRange(range);
        Object[] param = {r};
        try {
            this.setOspfAreaRange.set(param[0]);
        } catch (xMaxOspfAreaRanges er1) {
            throw new MaxOspfAreaRanges(er1);
        } catch (xUnknownAreaId er2) {
            throw new UnknownAreaId(er2);
        } catch (xInvalidOspfRangeAddress er3) {
            throw new InvalidOspfRangeAddress(er3);
        } catch (xInvalidMask er4) {
            throw new InvalidMask(er4);
        } catch (UserException er) {
            db.printStackTrace(er);
        }
    }

    /**
     * The area comes first and the network address second, the order DeleteOspfAreaRange.setValue
     * reads them in. Every UserException is logged, so the caller cannot tell whether the delete
     * succeeded.
     */
    public void deleteOspfAreaRange(IIpAddr area, IIpAddr net) {
        Object[] param = {IpAddrFactory.getIpAddr(area), IpAddrFactory.getIpAddr(net)};
        try {
            this.deleteOspfAreaRange.set(param);
        } catch (UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * Reads the cached range table, which updateLocal refreshes on a type-1 event; a UserException
     * gives null.
     */
    public IOspfAreaRange[] getDccOspfAreaRanges() {
        try {
            return OspfAreaRangeFactory.getIOspfAreaRangeArray((sOspfAreaRange[]) this.getDccOspfAreaRanges.get());
        } catch (UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    class DccMetric extends NonCachedValue {
        public DccMetric(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * The node's short is masked to 16 bits, so negative shorts read as large values. For
         * example, the short -25536 becomes 40000. setValue casts back with (short), so 40000
         * round-trips, while 70000 is sent as 4464.
         */
        protected Object getValue(Object dccType) throws UserException {
            short g;
            int i;
            g = node.getIorRepository().getNodeNetRef().getDccMetric((eDccType) dccType);
            i = (g & 0xffff);
            return new Integer(i);
        }

        protected void setValue(Object val) throws UserException {
            Object[] param = (Object[]) val;
            Integer i = (Integer) param[1];
            short metric;
            try {
                metric = (short) i.intValue();
                node.getIorRepository().getNodeNetRef().setDccMetric((eDccType) param[0], metric);
            } catch (xOspfMetricZero e) {
                throw e;
            }
        }

        /**
         * Each command object exposes the enclosing model through outer, in the same way.
         */
        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    //	 Command Objects
    class DccOspfAreaId extends CachedValue {
        public DccOspfAreaId(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * The value arrives typed as Object[], and arraycopy throws ArrayStoreException if any
         * element is not an sDccOspfArea.
         */
        protected void setValue(Object val) throws UserException {
            Object[] param = (Object[]) val;
            // Need to explicitly assign to new array of sDccOspfArea type.
            sDccOspfArea[] mstp = new sDccOspfArea[param.length];
            System.arraycopy(param, 0, mstp, 0, param.length);
            node.getIorRepository().getNodeNetRef().setDccOspfAreaId(mstp);
        }

        protected Object getValue() throws UserException {
            return node.getIorRepository().getNodeNetRef().dccOspfAreaIdTable();
        }

        protected Object cloneValue() {
            // A null or non-array value yields null after logging. Otherwise CloneHelper supplies
            // the value handed out.
            if (value instanceof sDccOspfArea[]) {
                return CloneHelper.clone((sDccOspfArea[]) value);
            } else {
                if (OspfLanConfigModel.this.db.on()) {
                    OspfLanConfigModel.this.db.println("DccOspfAreas are null");
                }
                return null;
            }
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    class LanOspfConfig extends CachedValue {
        public LanOspfConfig(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        protected void setValue(Object val) throws UserException {
            sOspfLanConfig lanOsConfig = (sOspfLanConfig) val;
            node.getIorRepository().getNodeNetRef().setLanOspfConfig(lanOsConfig);
        }

        protected Object getValue() throws UserException {
            return node.getIorRepository().getNodeNetRef().lanOspfConfig();
        }

        /**
         * The cached LAN config is handed out as the same object rather than a copy, unlike the
         * area table.
         */
        protected Object cloneValue() {
            return value;
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    class OspfVLink extends NonCachedValue {
        public OspfVLink(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * The link is read from the node every time, with no cached copy.
         */
        protected Object getValue() throws UserException {
            return node.getIorRepository().getNodeNetRef().ospfVlink();
        }

        protected void setValue(Object val) throws UserException {
            sOspfVirtualLink c = (sOspfVirtualLink) val;
            node.getIorRepository().getNodeNetRef().setOspfVLink(c);
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    class DeleteOspfVLink extends NonCachedValue {
        public DeleteOspfVLink(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * Takes no argument, matching the argument-less set call in deleteOspfVLink.
         */
        protected void setValue() throws UserException {
            node.getIorRepository().getNodeNetRef().deleteOspfVLink();
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    class DeleteOspfAreaRange extends NonCachedValue {
        public DeleteOspfAreaRange(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * param[0] is the area and param[1] the range address, as packed by deleteOspfAreaRange.
         */
        protected void setValue(Object val) throws UserException {
            Object[] param = (Object[]) val;
            sIpAddr area = (sIpAddr) param[0];
            sIpAddr address = (sIpAddr) param[1];
            node.getIorRepository().getNodeNetRef().deleteOspfAreaRange(area, address);
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    class SetOspfAreaRange extends NonCachedValue {
        public SetOspfAreaRange(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * The range struct is built by OspfAreaRangeFactory in setOspfAreaRange, and node errors
         * thrown here are mapped there.
         */
        protected void setValue(Object val) throws UserException {
            node.getIorRepository().getNodeNetRef().setOspfAreaRange((sOspfAreaRange) val);
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    class GetDccOspfAreaRanges extends CachedValue {
        public GetDccOspfAreaRanges(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * The range table is refreshed from the node. Ranges are written through SetOspfAreaRange
         * and DeleteOspfAreaRange, not through this value.
         */
        protected Object getValue() throws UserException {
            return node.getIorRepository().getNodeNetRef().areaRangeTable();
        }

        protected void setValue(Object val) throws UserException {
        }

        public Object outer() {
            return OspfLanConfigModel.this;
        }
    }

    /**
     * Returns the delegate this model was built for, or null once destroy has run.
     */
    public INodeModel getNodeModel() {
        return this.nmd;
    }


}
