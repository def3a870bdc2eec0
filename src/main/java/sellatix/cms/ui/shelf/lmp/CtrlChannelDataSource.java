/*
 * Serves LMP control channels of one node as rows of a sortable Swing table. Each channel becomes
 * an Info row holding typed values together with their display strings. A fixed array of Column
 * objects reads, writes, compares, renders and validates those rows. refreshFromModel builds the
 * current row list and hands it to a Refresher on the event thread, which diffs it against _data
 * by local control channel id and fires rowsDeleted, rowsUpdated and rowsAdded on the table model.
 * Rows also observe their channel model, so a single changed or deleted channel queues its own
 * Refresher. setTableModel must be called before any Refresher runs, because every notification
 * goes through _tm.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Lmp.eControlChannelOperationalState;
import sellatix.cms.idl.Lmp.eLmpError;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.LmpConstants;
import sellatix.cms.model.LmpCtrlChannelModel;
import sellatix.cms.model.LmpCtrlChannelModels;
import sellatix.cms.model.LmpException;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.model.nedefaults.ValueAccessor;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.ComparisonUtil;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTable;

/**
 * Exposes the control channel rows to the generic row table through the AbstractRowDataSource
 * calls getObjectAtRow, getRowCount and getRowObjectClass, and supplies the column renderers and
 * edit choices that the shelf UI uses.
 */
class CtrlChannelDataSource extends AbstractRowDataSource
                            implements LmpConstants {

    /**
     * Shared by every instance; getDescription uses it to turn a port's entity into display text.
     */
    static final EntityCellRenderer _renderer =
        new EntityCellRenderer("", true);

    /**
     * Source of the channel list, the node model, the port candidates and the defaults.
     */
    private LmpCtrlChannelModels  _model;
    /**
     * Current rows, in table order. Every reader and writer synchronizes on this list itself,
     * which guards it between the thread calling refreshFromModel and the event thread running
     * Refresher.
     */
    private ArrayList             _data;
    /**
     * Registered on each row by Info.init. It turns every row notification into a Refresher queued
     * on the event thread.
     */
    private Observer              _observer;
    /**
     * Table model that receives the row-change events; it stays null until setTableModel is
     * called.
     */
    private SortableRowTableModel _tm;
    /**
     * Fixed column order as built by newColumns; getColumnName and getRenderers index into it.
     */
    private Column[]              _columns;
    /**
     * Maps each column name to its Column; getColumn looks names up here, so names must be unique.
     */
    private HashMap               _columnMap;
    /**
     * Maps a defaults path, without the "NodeDefaults." prefix, to its column, so that Accessor
     * can answer value requests from the defaults manager.
     */
    private HashMap               _defaultsMap;
    private static final SDebug   db = new SDebug("CtrlChannelDataSource");
    /**
     * Port choices from the last getLocalPortChoices call. getLocalPortChoice searches this list,
     * so it only sees ports loaded by an earlier call.
     */
    private ArrayList             _candidates = new ArrayList();


    /**
     * Inner class, so every column can reach the data source's helpers such as validate and
     * getTdmTerminology. A column stores nothing of its own; each value lives in an Info row, read
     * from the display string fields and compared on the typed fields.
     */
    abstract class Column implements ColumnRenderer  {

        /**
           Returns the name of the column.
         */
        public abstract String getName();

        /**
         * If you need validation for this node in
         * DefaultsManager - return the path here.
         */
        String getDefaultsPath() {
            // Null means the column has no defaults validation and is left out of _defaultsMap.
            return null;
        }

        /**
         * The default value offered for this column.
         */
        String getDefaultValue() {
            // Null means getDefaultValue only offers a value if the node supplies one.
            return null;
        }

        /**
           Returns the class of the column's value
         */
        abstract Class getColumnClass();

        /**
           Returns the column's value when given the data object
           associated with that row.  For a column in the row data
           source this would return the row's entry for that column.
         */
        abstract Object getColumnValue(Info info);

        /**
           Sets the column's value in the given data object to the
           given value.  For a column in the row data source the
           given value should be assigned to the row's entry for
           that column.
         */
        abstract void setColumnValue(Info info, Object value)
            throws Exception;

        /**
         * This function validates the value against the node
         * defaults and throws an exception if it is not accepted.
         */
        void checkValue(Info info) throws Exception {
            // Does nothing for columns without a defaults path. Otherwise the row's current
            // display value is checked against the node defaults.
            try {
                validate(info, this);
            } catch (ProvisionError ex) {
                // Only ProvisionError gets its message rewritten; any other exception from
                // validation passes through unchanged.
                ex = fixMessage(ex);
                throw ex;
            }
        }

        /**
           Compares two values in this column.
         */
        abstract int cmpValue(Info o1, Info o2);

        /**
           Returns the width of the column
         */
        public int getWidth() {
            return 96;
        }

        public int getAlignment() {
            return 2;
        }

        public boolean isResizable() {
            return true;
        }

        /**
           Returns the component to use to render this column.
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object rowObject,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int col)
        {
            // Reuses the table's default renderer for the declared column class, and hands it the
            // row's display value rather than the row object.
            return table.getDefaultRenderer(getColumnClass())
                .getTableCellRendererComponent(table,
                                               getColumnValue((Info)rowObject),
                                               isSelected, hasFocus, row, col);
        }

        /**
         * The column index is ignored because each Column object compares only its own field. Any
         * Info sorts before any other object; if o1 is not an Info, the result is 1 whatever o2
         * is.
         */
        public int compareColumn(Object o1, Object o2, int column) {
            if (o1 instanceof Info) {
                if (o2 instanceof Info) {
                    return cmpValue((Info)o1, (Info)o2);
                } else {
                    return -1; 
                }
           } else {
               return 1;
           }
        }


        /**
         * Helper function to do a range check on a long
         * and then throw an exception as necessary.  Returns
         * the integer value so you can just call it simply
         * from your function.  It's okay to return the 
         * value truncated here since the UI only supports
         * integers.  No range checking is done when a > b.
         */
        int rangeCheck(long l, long a, long b) throws Exception {
            // The check is skipped when a > b. For example, with l = 5, a = 0 and b = 10 the value
            // passes and 5 is returned; with l = 11 the call throws "Value (11) out of range
            // 0-10".
            if ((a <= b) && ((l < a) || (l > b))) {
                throw new Exception(
                    "Value (" + l + ") out of range " + a + "-" + b);
            }
            // A long above Integer.MAX_VALUE wraps to a negative int. For example, 0xFFFFFFFF
            // becomes -1, which asString still shows as 0xffffffff.
            return (int)l;
        }


        int getInt(String value) {
            // Strips one "ms" unit first, so the "500ms" display form parses as well as "500".
            String newStr = noUnits(value);
            // Integer.decode also accepts hex written as "0x1F4" or "#1F4" (both 500) and reads a
            // leading zero as octal; anything else throws NumberFormatException.
            return Integer.decode(newStr).intValue();
        }

        int getLong(String value) throws Exception {
            // Decimal or hex input such as "0x10" gives 16; surrounding blanks are trimmed, but no
            // unit is removed.
            long l = Long.decode(value.trim()).longValue();
            // Limits the value to the unsigned 32-bit range, then returns it as an int.
            return rangeCheck(l, 0L, 0xFFFFFFFFL);
        }        


        /**
         * String messages are bubbled up from the defaults manager
         * preceded with the path of the defaults node in the defaults
         * tree.  Let's eliminate this so that we don't confuse the
         * user.  We probably ought to change the structure a little
         * so that we don't have to do string processing like this.
         */
        private ProvisionError fixMessage(ProvisionError ex) {
            // Columns without a defaults path keep the message unchanged.
            String path = getDefaultsPath();
            if (path != null) {
                String msg = ex.getMessage();
                String def = path+": ";
                // Only a message that starts with the exact "path: " prefix is rebuilt. The new
                // text begins one character past that prefix; otherwise the original exception is
                // returned.
                if (msg.startsWith(def)) {
                    ex = new ProvisionError(msg.substring(
                        def.length()+1));
                }
            }
            return ex;
        }

    }



    /**
     * The order of additions here is the column order of the table. Columns that return a defaults
     * path are also validated through DefaultsManager and registered in _defaultsMap by the
     * constructor.
     */
    private Column[] newColumns() {
        ArrayList a = new ArrayList();
        a.add(new Column() {
            public String getName() {
                return "Admin State";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.AdminState";
            }

            String getDefaultValue() {
                // The hard-coded fallback is LmpConstants.ADMIN_STATE_DEFAULT; getDefaultValue
                // prefers a value configured on the node.
                return LmpConstants.ADMIN_STATE_DEFAULT;
            }

            Class getColumnClass() {
                return String.class;
            }

            Object getColumnValue(Info info) {
                return info._adminState;
            }

            void setColumnValue(Info info, Object value) {
                // The edited value is one of the AdminState choices from getAdminStateChoices; it
                // is stored as its enum and shown in the node's TDM terminology.
                info.setAdminState(((AdminState)value).getAdminStateEnum(),
                                   getTdmTerminology());
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vAdminState.value(), o2._vAdminState.value());
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Operational State";
            }

            Class getColumnClass() {
                return String.class;
            }

            Object getColumnValue(Info info) {
                return info._operationalState;
            }

            void setColumnValue(Info info, Object value) {
                // The edited value is an Attribute from getOperationalStateChoices; its int value
                // is mapped back to the enum.
                info.setOperationalState(getOperationalStateChoice( 
                        (Attribute)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vOperationalState.value(), o2._vOperationalState.value());
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Local Port";
            }

            Class getColumnClass() {
                return String.class;
            }

            Object getColumnValue(Info info) {
                return info._localPort;
            }

            void setColumnValue(Info info, Object value) throws Exception {
                // Edits offer PortWrapper objects from getLocalPortChoices. A null choice is
                // rejected with a message instead of clearing the port.
                PortWrapper port = (PortWrapper)value;
                if (port != null) { 
                    info.setLocalPortId(port.getPortId());
                } else {
                    throw new Exception("No local port chosen.");
                }
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vLocalPortId, o2._vLocalPortId);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Local Port Id";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._localPortId;
            }

            // Takes the same PortWrapper edit as the Local Port column, so editing either column
            // sets the same port id.
            void setColumnValue(Info info, Object value) throws Exception {
                PortWrapper port = (PortWrapper)value;
                if (port != null) {
                    info.setLocalPortId(port.getPortId());
                } else {
                    throw new Exception("No local port chosen.");
                }
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vLocalPortId, o2._vLocalPortId);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Local Control Channel Id";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._localCtrlChannelId;
            }

            void setColumnValue(Info info, Object value) {
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vLocalCtrlChannelId, o2._vLocalCtrlChannelId);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Remote Node IP Address";
            }

            Class getColumnClass() {
                return String.class;
            }

            Object getColumnValue(Info info) {
                return info._remoteNodeIpAddress;
            }

            void setColumnValue(Info info, Object value) {
                // Expects a dotted address string; asIpAddr trims it before converting.
                info.setRemoteNodeIpAddress(asIpAddr(value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vRemoteNodeIpAddress.addr, o2._vRemoteNodeIpAddress.addr);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Remote Node Id";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._remoteNodeId;
            }

            void setColumnValue(Info info, Object value) throws Exception {
                // Uses the same dotted string conversion as the remote IP address column.
                info.setRemoteNodeId(asIpAddr(value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vRemoteNodeId.addr, o2._vRemoteNodeId.addr);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Remote Control Channel Id";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._remoteCtrlChannelId;
            }

            void setColumnValue(Info info, Object value) throws Exception {
                // Goes through getLong, so input must fit in 0..0xFFFFFFFF. For example, "0x10"
                // stores 16 and displays as 0x00000010.
                info.setRemoteCtrlChannelId(getLong(
                    (String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vRemoteCtrlChannelId, o2._vRemoteCtrlChannelId);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Requested Hello Interval";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.HelloInterval";
            }

            String getDefaultValue() {
                // Offered only when the node gives no usable default under the path above.
                return "500";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._hello;
            }

            void setColumnValue(Info info, Object value) {
                // Accepts the displayed "ms" form. For example, "750ms" stores 750, which displays
                // again as "750ms".
                info.setHello(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHello, o2._vHello);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Min Hello Interval";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.MinHelloInterval";
            }

            String getDefaultValue() {
                return "300";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloMin;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloMin(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloMin, o2._vHelloMin);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Max Hello Interval";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.MaxHelloInterval";
            }

            String getDefaultValue() {
                return "2000";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloMax;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloMax(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloMax, o2._vHelloMax);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Actual Hello Interval";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloAct;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloAct(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloAct, o2._vHelloAct);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Requested Hello Dead Interval";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.HelloDeadInterval";
            }

            String getDefaultValue() {
                return "12000";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloDead;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloDead(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloDead, o2._vHelloDead);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Min Hello Dead Interval";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.MinHelloDeadInterval";
            }

            String getDefaultValue() {
                return "2000";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloDeadMin;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloDeadMin(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloDeadMin, o2._vHelloDeadMin);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Max Hello Dead Interval";
            }

            String getDefaultsPath() {
                return "NODE.lmp.controlChannel.MaxHelloDeadInterval";
            }

            String getDefaultValue() {
                return "20000";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloDeadMax;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloDeadMax(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloDeadMax, o2._vHelloDeadMax);
            }
        });

        a.add(new Column() {
            public String getName() {
                return "Actual Hello Dead Interval";
            }

            Class getColumnClass() {
                return Integer.class;
            }

            Object getColumnValue(Info info) {
                return info._helloDeadAct;
            }

            void setColumnValue(Info info, Object value) {
                info.setHelloDeadAct(getInt((String)value));
            }

            int cmpValue(Info o1, Info o2) {
                return ComparisonUtil.compare(
                    o1._vHelloDeadAct, o2._vHelloDeadAct);
            }
        });
        // A fresh array on every call; the constructor calls it once per data source.
        return (Column[])a.toArray(new Column[a.size()]);
    }


    /**
     * Builds the columns and their lookup maps. It starts with no rows and no table model, so rows
     * appear only after refreshFromModel and its queued Refresher have run.
     */
    CtrlChannelDataSource(LmpCtrlChannelModels model) {
        _model   = model;
        _data    = new ArrayList();
        // Row notifications can arrive on any thread; wrapping each one in a Refresher keeps all
        // changes to _data and all table events on the event thread.
        _observer = new Observer() {
            public void update(final Observable o, final Object arg) {
                // apply the change on the Swing event thread
                EventQueue.invokeLater(new Refresher(o, arg));
            }
        };
        _tm      = null;
        _columns = newColumns();

        // Both maps are filled from the same column array, so a column found by defaults path is
        // the same object that is found by name.
        _columnMap  = new HashMap();
        _defaultsMap = new HashMap();
        for (int i = 0; i < _columns.length; i++) {
            _columnMap.put(_columns[i].getName(), _columns[i]);
            String path = _columns[i].getDefaultsPath();
            if (path != null) {
                _defaultsMap.put(path, _columns[i]);
            }
        }

        trace("<init>");
    }

    void dispose() {
        // Detaches every row from its model and from this source, then empties the list under the
        // same lock. No table event is fired for the removed rows.
        synchronized(_data) {
            for (Iterator i = _data.iterator(); i.hasNext(); ) {
                Info info = (Info)i.next();
                info.dispose(_observer);
            }
            _data.clear();
        }
        trace("dispose");
    }


    void setTableModel(SortableRowTableModel model) {
        // Must be called before any Refresher runs, since deleting, updating and adding rows all
        // call methods on this model.
        _tm = model;
    }

    TDMTerminology getTdmTerminology() {
        return _model.getNodeModel().getTDMTerminology();
    }

    /**
     * ANSI terminology picks the SONET admin state names; any other terminology picks the ETSI
     * names.
     */
    boolean isSonet() {
        return AdminState.isANSI(getTdmTerminology());
    }

    /**
       Formats the value as a "0x" hex string, left-padded to the given length.
     */
    String asString(int value, char pad, int length) { 
        StringBuffer buf = new StringBuffer();
        // Masks the int to its unsigned 32-bit value, so negative ids print as eight hex digits
        // instead of a minus sign.
        buf.append(Long.toHexString(value & 0xFFFFFFFFL));
        // Pads on the left up to length only; longer text is never cut. For example, 255 with '0'
        // and 8 gives 000000ff, and the result is 0x000000ff.
        while (buf.length() < length) {
            buf.insert(0, pad);
        }
        buf.insert(0, "0x");
        return buf.toString();
    }


    private String asString(sIpAddr ip) {
        // Renders the address as a dotted string through the factory's IIpAddr form.
        return InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(ip));
    }

    private sIpAddr asIpAddr(Object value) {
        String str = ((String)value).trim();
        // Parses the trimmed dotted string and converts it to the IDL address structure.
        sIpAddr sIp = IpAddrFactory.getIpAddr(InetUtil.makeIpAddr(str));
        return sIp;
    }


    private String getDescription(int portId) {
        // Port id 0 is shown as "Routed" instead of being looked up as an entity.
        if (portId == 0) {
            return "Routed";
        } else {
           try {
                INodeModel node = _model.getNodeModel();
                // Describes the port through its entity, with a "shelf " prefix on multishelf
                // nodes and a "slot " prefix otherwise.
                return _renderer.getString(
                    node.getEntityTable().getEntityModelByIndex(portId),
                    node.isMultishelf() ? "shelf " : "slot ");
            } catch (AbstractCmsNoSuchEntityException ex) {
                // When no entity has this index, the hex id is shown instead. For example, 42
                // becomes 0x0000002a.
                return asString(portId, '0', 8);
            }
        }
    }


    /* ----------------------------------
     *         Admin State
     * ---------------------------------- */

    AdminState[] getAdminStateChoices() {
        // Offers only the disabled and in-service states, in the naming style of the node's
        // terminology.
        if (isSonet()) {
            return new AdminState[] {    
                AdminState.OOS_DSBLD,
                AdminState.IS,
            };
        } else {
            return new AdminState[] {    
                AdminState.OOS_DSBLD_ETSI,
                AdminState.IS_ETSI,
            };
        }
    }



    AdminState getAdminStateChoice(eAdminState state) {
        // Maps the enum to an AdminState in SONET or ETSI naming, so the chosen value matches the
        // entries of getAdminStateChoices.
        return AdminState.enumToAdminState(state, isSonet());
    }

    AdminState getAdminStateChoice(int state) {
        return getAdminStateChoice(eAdminState.from_int(state));
    }

    AdminState getAdminStateChoice(Info info) {
        return getAdminStateChoice(info.getAdminState());
    }

    AdminState getAdminStateChoice(String state) {
        // The string must be a decimal enum value; non-numeric text throws NumberFormatException.
        return getAdminStateChoice(Integer.parseInt(state));
    }




    /* ----------------------------------
     *         Operational State
     * ---------------------------------- */

    /**
     * Operational state choices come from the element defaults
     * attribute map.
     */
    Attribute[] getOperationalStateChoices() {
        // Reads the choices again on every call; nothing is cached here.
        return ElementDefaults.getAttributeMap(_model).
            getAttributeArray("LMP-Control-Channel-Operational-State");
    }

    Attribute getOperationalStateChoice(eControlChannelOperationalState state) {
        Attribute[] choices = getOperationalStateChoices();
        int val = state.value();
        // Linear scan that matches the attribute's int value against the enum value; the first
        // match wins.
        for (int idx = 0; idx < choices.length; idx++) { 
            if (choices[idx].getIntValue() == val) {
                return choices[idx];
            }
        }
        // Null when no attribute carries this value. setOperationalState then has no choice to
        // turn into a display string, so the model's state must be one of the listed choices.
        return null;
    }


    Attribute getOperationalStateChoice(Info info) {
        return getOperationalStateChoice(info.getOperationalState());
    }

    eControlChannelOperationalState getOperationalStateChoice(Attribute state) {
        return eControlChannelOperationalState.from_int(state.getIntValue());
    }




    /* ----------------------------------
     *          Local Port
     * ---------------------------------- */

    PortWrapper[] getLocalPortChoices(Info info) throws LmpException {
        // Rebuilt on every call, so choices from an earlier row do not carry over.
        _candidates.clear();
        // Each candidate id from the model is wrapped with its description, for example "Routed"
        // for id 0.
        int[] ids = _model.getCandidates();
        for (int idx = 0; idx < ids.length; idx++) {
             _candidates.add(new PortWrapper(ids[idx], getDescription(ids[idx])));
        }

        // Looks in the list just built, so the row's current port is always offered even when the
        // model no longer lists it as a candidate.
        if (getLocalPortChoice(info) == null) {
            // add the current port if it is not among the candidates.
            PortWrapper port = new PortWrapper(
                info.getLocalPortId(), (String)getColumn("Local Port").
                    getColumnValue(info));
            // Reuses the row's own Local Port display text for that extra entry.
            _candidates.add(port);
        }

        // Depends on PortWrapper being Comparable; the sorted list is also what getLocalPortChoice
        // searches afterwards.
        Collections.sort(_candidates);
        return (PortWrapper[])_candidates.
            toArray(new PortWrapper[_candidates.size()]);
    }

    PortWrapper getLocalPortChoice(Info info) {
        // Matches on port id only, against _candidates as left by the last getLocalPortChoices
        // call; it returns null before the first such call.
        int portId = info.getLocalPortId();
        for (Iterator i = _candidates.iterator(); i.hasNext(); ) {
            PortWrapper port = (PortWrapper)i.next();
            if (port.getPortId() == portId) {
                return port;
            }
        }
        return null;
    }





    /**
     * Return the default for the column provided.
     */
    String getDefaultValue(String columnName) {
        // The name must be one of the names from newColumns; an unknown name gives a null column
        // here.
        Column c = getColumn(columnName);
        String def = c.getDefaultValue();
        try {
            String path = c.getDefaultsPath();
            String value = null;
            // Columns without a defaults path simply keep their hard-coded default.
            if (path != null) {
                value = _model.getNodeModel().getDefaultValue(path);
            }
            // A node value of null or "UNKNOWN" is ignored. For example, Requested Hello Interval
            // then falls back to "500".
            if ((value != null) && !value.equals("UNKNOWN")) {
                def = value;
            }
        } catch (NoSuchDefault ex) {
            // A missing defaults entry is only logged, and the hard-coded default is still
            // returned.
            db.println("Cannot find default for " + columnName);
        }
        return def;
    }



    /**
     * Validate the column's value against the node defaults.
     */
    private void validate(Info localInfo, Column column)
        throws ProvisionError {

        // Columns with no defaults path are accepted without any check.
        String path = column.getDefaultsPath();
        if (path != null) {
            // Validates the display string after one "ms" unit is removed. For example, "500ms" is
            // checked as "500".
            String value = noUnits((String)column.getColumnValue(localInfo));
            // Requires the node model to be a NodeModelDelegate; any other node model fails this
            // cast with a ClassCastException.
            DefaultsManager m = DefaultsManager.getInstance(
                (NodeModelDelegate)_model.getNodeModel());
            // DefaultsManager paths carry the "NodeDefaults." prefix, while the columns and
            // _defaultsMap use the path without it.
            String fullPath = "NodeDefaults." + path;
            // The Accessor lets rules that depend on other fields read this same row's current
            // values, such as the minimum and maximum interval columns.
            m.validate(fullPath, value, new Accessor(localInfo));
        }
    }




    /**
     * Useful function for searching the array and finding
     * the corresponding entry for the local control channel id.
     */
    private Info find(ArrayList infos, int ctrlChannelId) {
        // Locks the list while scanning; it is called with _data from refreshFromModel, which may
        // run off the event thread.
        synchronized (infos) {
            for (Iterator i = infos.iterator(); i.hasNext(); ) {
                Info info = (Info)i.next();
                if (info.getLocalCtrlChannelId() == ctrlChannelId) {
                    return info;
                }
            }
        }
        return null;
    }


    private static boolean isInvalidIndex(LmpException ex) {
        // An invalid control channel index is treated as a channel that has gone away, not as an
        // error to show to the user.
        return (eLmpError.INVALID_CONTROL_CHANNEL_INDEX.equals(ex.getLmpError())); 
    }


    private static String noUnits(String value) {

        String newStr = value;
        // Only the first "ms" is removed. For example, "500ms" gives "500", "ms500" gives "500"
        // and "5ms00" gives "500".
        int idx = value.indexOf("ms");
        if (idx != -1) {
            int strLen = "ms".length();
            int len = value.length();
            // The unit sits at the start, so only the text after it is kept.
            if (idx == 0) {
                newStr = value.substring(idx+strLen,len);
            } else if (idx+strLen == len) {
                newStr = value.substring(0,idx);
            } else {
                // The unit sits in the middle, so the text on both sides of it is joined.
                newStr = value.substring(0,idx) + value.substring(idx+strLen,len);
            }
        }
        // Trims in every case, including when no unit was found.
        return newStr.trim();
    }


    void refreshFromModel() {
        trace("refreshFromModel");
        // Reads every channel first and only then queues the diff. Rows already present are reused
        // through find, so a Refresher keeps the same Info objects and their observers.
        try {
            ArrayList exceptions = new ArrayList();
            // The full channel list from the model; any channel left out of au is removed from the
            // table by the Refresher.
            LmpCtrlChannelModel[] lm = _model.getCtrlChannels();
            ArrayList au = new ArrayList(lm.length);
            for (int i = 0; i < lm.length; i++) {
                try {
                    // Matches an existing row by local control channel id, taken from the
                    // channel's index.
                    Info info = find(_data, lm[i].getIndex());
                    if (info == null) {
                        // New rows built here do not observe anything until Refresher.addNewModels
                        // calls init on them.
                        info = new Info(lm[i]);
                    } 
                    au.add(info);
                } catch (LmpException ex) {
                    //
                    // If we get an exception calling any method on the control
                    // channel model then stash the exception and continue.  This
                    // is done because some of the results may actually be valid
                    // and it's better to display what's valid than not display
                    // anything. The exception will be pop'd up in the UI.   
                    // 
                    if (!isInvalidIndex(ex)) { 
                        exceptions.add(ex);
                    }
                }
            }
            // Queued even when some channels failed, so the table still shows every channel that
            // could be read.
            EventQueue.invokeLater(new Refresher(au));

            // The errors are shown only after the refresh has been queued, one dialog per failed
            // channel.
            for (Iterator i = exceptions.iterator(); i.hasNext(); ) {
                LmpException ex = (LmpException)i.next();
                ErrorMsg.displayError(null, ex.getEid()); 
            }
        } catch (Exception ex) {
            // Any other failure is only logged, with a stack trace when debugging is on; in that
            // case no Refresher is queued.
            db.println("exception: " + ex);
            if (db.on()) {
                db.printStackTrace(ex);
            }
        }
    }



    ColumnRenderer[] getRenderers() {
        return _columns;
    }


    Column getColumn(String columnName) {
        return (Column)_columnMap.get(columnName);
    }


    String getColumnName(int col) {
        return _columns[col].getName();
    }

    /**
     * Bounds are not checked here; an out-of-range row throws IndexOutOfBoundsException from the
     * list.
     */
    public Object getObjectAtRow(int row) {
        synchronized (_data) {
            return _data.get(row);
        }
    }

    public int getRowCount() {
        synchronized (_data) {
            return _data.size();
        }
    }

    public Class getRowObjectClass() { 
        return CtrlChannelDataSource.Info.class;
    }


    void println(String s) {
        db.println(s);
    }


    /**
     * Event-thread task that applies one batch of changes to _data and fires the matching table
     * events. It holds either a full new row list, one deleted row or one updated row.
     */
    private class Refresher implements Runnable {

        private ArrayList _newModels;
        private ArrayList _oldModels;
        private ArrayList _updModels;

        /**
         * Full refresh: run diffs this list against _data to work out which rows to delete and
         * which to add.
         */
        Refresher(ArrayList newModels) {
            _newModels = newModels;
            _oldModels = null;
            _updModels = null;
        }

        /**
         * Built from row notifications. The data source observer is registered only on Info rows,
         * in init, so model is always an Info here.
         */
        Refresher(Object model, Object type) {
            _newModels = null;
            // DELETED removes the row; every other notification type is treated as an update of
            // that row.
            if (ModelUpdateType.DELETED.equals(type)) {
                _oldModels = new ArrayList();
                _oldModels.add(model);
                _updModels = null;
            } else {
                _oldModels = null;
                _updModels = new ArrayList();
                _updModels.add(model);
            }
        }

        /**
         * Find and remove from the array.  The model param is actually of type Info.
         * This just returns the index or -1.
         */
        private int findAndRemove(ArrayList array, Info model) {
            // indexOf relies on Info.equals, so a different Info object with the same local
            // control channel id is found and removed.
            int idx = array.indexOf(model);
            if (idx != -1) {
                array.remove(idx);
            } 
            return idx;
        }

        /**
         * oldModels is of type Info.  indices will return the index
         * of those models relative to _data.  This function will remove
         * all of the old models from _data.
         */
        private void removeOldModels(ArrayList oldModels, ArrayList indices) {
            // we must tally up the indices first before assuming that we are removing
            // the array.
            Iterator iter = oldModels.iterator();
            // Every index is recorded before anything is removed, since each removal shifts later
            // rows. For example, removing rows A and C from [A,B,C] must report indices 0 and 2,
            // but after removing A the row C would sit at 1.
            while (iter.hasNext()) {
                Info info = (Info)iter.next();
                int idx = _data.indexOf(info);
                if (idx != -1) {
                    indices.add(new Integer(idx));
                }
            }
            for (iter = oldModels.iterator(); iter.hasNext(); ) {
                Info info = (Info)iter.next();
                int idx = findAndRemove(_data, info);
                if (idx != -1) {
                    // Only rows that were really in _data are detached from their model and from
                    // this source.
                    info.dispose(_observer);
                }
            }
        }

        /**
         * Just take a pre-determined list of indices and issue the
         * notifications for the deleted rows in the proper order.
         */
        private void notifyDeletedRows(ArrayList indices) {
            int start = -1, finish = -1;
            // Sorts the indices in descending order, so blocks are reported from the bottom of the
            // table up and lower indices still match the table's view as each block is removed.
            Collections.sort(indices,
                new Comparator() {
                public int compare(Object o1, Object o2) {
                    return ((Comparable)((Integer)o2)).compareTo(o1);
                }
            });
            for (Iterator iter = indices.iterator(); iter.hasNext(); ) {
                //
                // Use start as flag for when these two variables
                // are uninitialized.  The other option is to
                // start at rowsDeleted(0,0) which can be amibiguous.
                //
                if (start == -1) {
                    start = ((Integer)iter.next()).intValue();
                    finish = start;
                } else {
                    int n = ((Integer)iter.next()).intValue();
                    // Extends the block downward while the indices stay consecutive. For example,
                    // [7,3,2] gives rowsDeleted(7,7) and then rowsDeleted(2,3).
                    if (n == start-1) {
                        start = n;
                    } else {
                        _tm.rowsDeleted(start, finish);
                        start = n;
                        finish = n;
                    }
                }
            }
            // With no indices, finish stays -1 and no event is fired.
            if (finish != -1) {
                _tm.rowsDeleted(start, finish); 
            }
        }

        /**
         * Rows that are no longer in _data are skipped, so no update event is fired for them.
         */
        private void findUpdModels(ArrayList updModels, ArrayList indices) {
            for (Iterator iter = updModels.iterator(); iter.hasNext(); ) {
                Info model = (Info)iter.next();
                int idx = _data.indexOf(model);
                if (idx != -1) {
                    indices.add(new Integer(idx));
                }
            }
        }

        /**
         * Groups ascending runs of consecutive indices into blocks. For example, [4,5,9] fires
         * rowsUpdated(4,5) and then rowsUpdated(9,9); the indices are not sorted first.
         */
        private void notifyUpdatedRows(ArrayList indices) {
            int start = -1, finish = -1;
            for (Iterator iter = indices.iterator(); iter.hasNext(); ) {
                //
                // Use start as flag for when these two variables
                // are uninitialized.  The other option is to
                // start at rowsUpdated(0,0) which can be amibiguous.
                //
                if (start == -1) {
                    start = ((Integer)iter.next()).intValue();
                    finish = start;
                } else {
                    int n = ((Integer)iter.next()).intValue();
                    if (n == finish+1) {
                        finish = n;
                    } else {
                        _tm.rowsUpdated(start, finish);
                        start = n;
                        finish = n;
                    }
                }
            }
            if (start != -1) {
                _tm.rowsUpdated(start, finish);
            }
        }

        /**
         * Attaches each new row to its channel model and to this source before appending it, so
         * later channel changes reach the table.
         */
        private void addNewModels(ArrayList newModels) {
            for (Iterator iter = newModels.iterator(); iter.hasNext(); ) {
                Info info = (Info)iter.next();
                info.init(_observer);
                _data.add(info);
            }
        }

        private void notifyAddedRows(int size, int finish) {

            // finish is the last index after appending and size is the count before it. For
            // example, 3 rows plus 2 new ones give rowsAdded(3,4); with nothing added no event is
            // fired.
            if (finish >= size) { 
                _tm.rowsAdded(size, finish);
            }

        }


        public void run() {
            // Holds the _data lock for the whole diff, so getRowCount and getObjectAtRow never see
            // a half-applied change.
            synchronized(_data) {

                ArrayList newModels = new ArrayList();
                ArrayList oldModels = new ArrayList();

                //
                // Idea here is to make newModels contain ONLY
                // items that don't exist in _data and oldModels
                // contain only items that don't exist in _newModels
                // any remaining _data items are implicitly in both.

                if (_newModels != null) {
                    // first off determine the modelsToBeDeleted
                    // first the ones cleared by the node.   
                    oldModels.addAll(_data); // good start
                    // Every new row that matches an existing one by channel id is taken out of
                    // oldModels. Matched rows stay in _data, unmatched ones become newModels, and
                    // whatever remains in oldModels is deleted.
                    for (Iterator iter = _newModels.iterator(); iter.hasNext(); ) {
                        Info info = (Info)iter.next();
                        if (findAndRemove(oldModels, info) == -1) { 
                            newModels.add(info);
                        }
                    }
                }
                //
                // merge with the models already marked as deleted.
                //
                if (_oldModels != null) {
                    // A single DELETED notification is merged with the empty diff result, so both
                    // kinds of deletion go through the same removal path.
                    _oldModels.addAll(oldModels);
                } else {
                    _oldModels = oldModels;
                }
                if ((_oldModels != null) && !_oldModels.isEmpty()) {
                    //
                    // Collect the indices of the rows to delete so that they may
                    // be fired as deltas.  Also, the method finds the old
                    // models and removes them from _data.
                    //
                    ArrayList indices = new ArrayList();
                    // Removal must come before the update and add steps, so that their indices
                    // refer to the list after the deletion.
                    removeOldModels(_oldModels, indices);
                    notifyDeletedRows(indices);
                }
                if ((_updModels != null) && !_updModels.isEmpty()) {
                    //
                    // Collect the indices of the updated rows so that they may
                    // be fired as deltas.
                    //
                    ArrayList indices = new ArrayList();
                    // Indices are looked up after deletions, so each one matches the current table
                    // rows.
                    findUpdModels(_updModels, indices);
                    notifyUpdatedRows(indices);
                }

                if ((newModels != null) && !newModels.isEmpty()) {
                    // The row count before adding is the first index of the new block.
                    int size = _data.size();
                    addNewModels(newModels);
                    notifyAddedRows(size, _data.size()-1);
                }

            }
            //
            // Ensure no leaks.
            //
            _updModels = null;
            // Clearing the fields also means that a second call to run would do nothing beyond the
            // refresh diff of an empty list.
            _oldModels = null;
            _newModels = null;
        }
    }


    /**
     Our data object holds the values and display strings
     of one control channel.
     */
    class Info extends Observable implements Comparable, Observer {
        /**
         * The channel this row mirrors. It is null only for rows made with the no-argument
         * constructor, which init and dispose allow for.
         */
        LmpCtrlChannelModel  _vModel;

        // typed values
        eAdminState          _vAdminState;
        /**
         * Each typed field below has a matching display string field that its setter keeps in
         * step. Columns show the string and sort on the typed value.
         */
        eControlChannelOperationalState   _vOperationalState;
        int                  _vLocalPortId;                                  // port-oid
        int                  _vLocalCtrlChannelId;                            // oid
        sIpAddr              _vRemoteNodeIpAddress;                                 
        sIpAddr              _vRemoteNodeId;                                 
        int                  _vRemoteCtrlChannelId;                                 
        int                  _vHello;
        int                  _vHelloMin;
        int                  _vHelloMax;
        int                  _vHelloAct;
        int                  _vHelloDead;
        int                  _vHelloDeadMin;
        int                  _vHelloDeadMax;
        int                  _vHelloDeadAct;

        // display formatted strings
        String               _adminState;
        String               _operationalState;
        String               _localPort;
        String               _localPortId;           // port-oid display string
        String               _localCtrlChannelId;    // oid display string
        String               _remoteNodeIpAddress;
        String               _remoteNodeId;
        String               _remoteCtrlChannelId;
        String               _hello;
        String               _helloMin;
        String               _helloMax;
        String               _helloAct;
        String               _helloDead;
        String               _helloDeadMin;
        String               _helloDeadMax;
        String               _helloDeadAct;

    
        /**
         * Leaves every field unset and has no model; equals and hashCode then use channel id 0.
         */
        Info() {
            super();
        }

        /**
         * Loads every value at once, so a row is complete before it can be compared or displayed;
         * any model read failure propagates to the caller.
         */
        Info(LmpCtrlChannelModel model)
            throws LmpException {
            super();
            _vModel = model;
            refresh();
        }

        private void refresh() throws LmpException {
            // The channel id is set first because toString, used by the trace just below, returns
            // its display string.
            setLocalCtrlChannelId(_vModel.getLocalCtrlChannelId());
            trace("refresh-"+this);
            // Admin state is shown in the node's current TDM terminology at the time of each
            // refresh.
            setAdminState(_vModel.getAdminState(),
                _vModel.getNodeModel().getTDMTerminology());
            setOperationalState(_vModel.getOperationalState());
            setLocalPortId(_vModel.getLocalPortId());
            setRemoteNodeIpAddress(_vModel.getRemoteNodeIpAddress());
            setRemoteNodeId(_vModel.getRemoteNodeId());
            setRemoteCtrlChannelId(_vModel.getRemoteCtrlChannelId());
            setHello(_vModel.getHello());
            setHelloMin(_vModel.getHelloMin());
            setHelloMax(_vModel.getHelloMax());
            setHelloAct(_vModel.getHelloAct());
            setHelloDead(_vModel.getHelloDead());
            setHelloDeadMin(_vModel.getHelloDeadMin());
            setHelloDeadMax(_vModel.getHelloDeadMax());
            setHelloDeadAct(_vModel.getHelloDeadAct());
        }

        public void update(final Observable o, final Object arg) {
            // A change reloads the whole row from the model, then forwards the same argument to
            // this source's observer, which queues a row update.
            if (ModelUpdateType.CHANGED.equals(arg)) {
                trace("changed-"+this);
                try {
                    //
                    // When the model updates, re-load the values from the model
                    // into the data object.
                    //
                    refresh();
                    // setChanged is required, or Observable would skip notifyObservers.
                    setChanged();
                    notifyObservers(arg);
                } catch (LmpException ex) {
                    // An invalid index is ignored here, so the row keeps its old values and no
                    // notification is sent.
                    if (!isInvalidIndex(ex)) { 
                        ErrorMsg.displayError(null, ex.getEid()); 
                    }
                }
            } else if (ModelUpdateType.DELETED.equals(arg)) {
                trace("deleted-"+this);
                // A deletion is only forwarded; the Refresher removes the row and calls dispose on
                // it.
                setChanged();
                notifyObservers(arg);
            } else {
                trace("update-"+arg+"-"+this);
            }
        }

        void init(Observer observer) {
            trace("init-"+this); 
            // Subscribes to the model first, then lets this source observe the row; dispose undoes
            // both steps.
            if (_vModel != null) {
                _vModel.addObserver(this);
            }
            this.addObserver(observer);
        }

        void dispose(Observer observer) {
            trace("dispose-"+this);
            this.deleteObserver(observer);
            if (_vModel != null) {
                _vModel.deleteObserver(this);
            }
        }

        LmpCtrlChannelModel getModel() {
             return _vModel;
        }


        /**
         * Stores the state and its display string in the given
         * TDM terminology.
         */
        void setAdminState(eAdminState state, TDMTerminology term) {
            _vAdminState = state;
            _adminState = AdminState.enumAdminStateToStr(_vAdminState, term);
        }

        eAdminState getAdminState() {
            return _vAdminState;
        }

        void setOperationalState(eControlChannelOperationalState state) {
            _vOperationalState = state;
            // Depends on getOperationalStateChoice finding an attribute for this state; its
            // toString becomes the display text.
            _operationalState = getOperationalStateChoice(_vOperationalState).toString();
        }

        eControlChannelOperationalState getOperationalState() {
            return _vOperationalState;
        }
  
        void setLocalPortId(int portId) {
            _vLocalPortId = portId;
            // The id is shown as padded hex. For example, 0x1234 is shown as 0x00001234.
            _localPortId = asString(_vLocalPortId, '0', 8);
            // The Local Port column shows this description, which is "Routed" for port 0.
            _localPort = getDescription(_vLocalPortId);
        }

        int getLocalPortId() {
            return _vLocalPortId;
        }


        void setLocalCtrlChannelId(int ccId) {
            _vLocalCtrlChannelId = ccId;
            _localCtrlChannelId = asString(_vLocalCtrlChannelId, '0', 8);
        }

        int getLocalCtrlChannelId() {
            return _vLocalCtrlChannelId;
        }

        void setRemoteNodeIpAddress(sIpAddr value) {
            _vRemoteNodeIpAddress = value;
            // The display form is the dotted address string.
            _remoteNodeIpAddress = asString(_vRemoteNodeIpAddress);
        }

        sIpAddr getRemoteNodeIpAddress() {
            return _vRemoteNodeIpAddress;
        }

        void setRemoteNodeId(sIpAddr value) {
            _vRemoteNodeId = value;
            _remoteNodeId = asString(_vRemoteNodeId);
        }

        sIpAddr getRemoteNodeId() {
            return _vRemoteNodeId;
        } 

        void setRemoteCtrlChannelId(int ccId) {
            _vRemoteCtrlChannelId = ccId;
            _remoteCtrlChannelId = asString(_vRemoteCtrlChannelId, '0', 8);
        }

        int getRemoteCtrlChannelId() {
            return _vRemoteCtrlChannelId;
        }

        void setHello(int value) {
            _vHello = value;
            // The "ms" suffix is what noUnits strips again before parsing or validation.
            _hello = Integer.toString(_vHello)+"ms";
        }

        int getHello() {
            return _vHello;
        }

        void setHelloMin(int value) {
            _vHelloMin = value;
            _helloMin = Integer.toString(_vHelloMin)+"ms";
        }

        int getHelloMin() {
            return _vHelloMin;
        }

        void setHelloMax(int value) {
            _vHelloMax = value;
            _helloMax = Integer.toString(_vHelloMax)+"ms";
        }

        int getHelloMax() {
            return _vHelloMax;
        }

        void setHelloAct(int value) {
            _vHelloAct = value;
            _helloAct = Integer.toString(_vHelloAct)+"ms";
        }

        int getHelloAct() {
            return _vHelloAct;
        }

        void setHelloDead(int value) {
            _vHelloDead = value;
            _helloDead = Integer.toString(_vHelloDead)+"ms";
        }

        int getHelloDead() {
            return _vHelloDead;
        }

        void setHelloDeadMin(int value) {
            _vHelloDeadMin = value;
            _helloDeadMin = Integer.toString(_vHelloDeadMin)+"ms";
        }

        int getHelloDeadMin() {
            return _vHelloDeadMin;
        }

        void setHelloDeadMax(int value) {
            _vHelloDeadMax = value;
            _helloDeadMax = Integer.toString(_vHelloDeadMax)+"ms";
        }

        int getHelloDeadMax() {
            return _vHelloDeadMax;
        }

        void setHelloDeadAct(int value) {
            _vHelloDeadAct = value;
            _helloDeadAct = Integer.toString(_vHelloDeadAct)+"ms";
        }

        int getHelloDeadAct() {
            return _vHelloDeadAct;
        }

        public String toString() {
            // Returns the hex id string, which is null until setLocalCtrlChannelId has run.
            return _localCtrlChannelId;
        }

        public int compareTo(Object o) {
            // Natural order is by local control channel id, through the same comparison the table
            // uses for that column.
            Column column = getColumn("Local Control Channel Id");
            return column.cmpValue(this, (Info)o);
        }

        public int hashCode() {
            // Consistent with equals: both use only the local control channel id, which is what
            // lets Refresher match rows from separate reads.
            return _vLocalCtrlChannelId;
        }

        public boolean equals(Object o) {
            boolean b = false;
            if (o instanceof Info) {
                // Two rows are equal when their channel ids match, whatever their other values
                // are.
                b = this._vLocalCtrlChannelId == ((Info)o)._vLocalCtrlChannelId;
            }
            return b;
        }
    } //end of class Info


    /**
     * Answers DefaultsManager lookups with the values of one row, so defaults rules can compare
     * the field being edited against that row's other fields.
     */
    private class Accessor implements ValueAccessor {

        private Info info;

        Accessor(Info info) {
            this.info = info;
        }

        public String getValue(String path) {
            String value = null;
            // Looks up the path without the "NodeDefaults." prefix; paths with no mapped column
            // give null.
            Column column = (Column)_defaultsMap.get(path);
            if (column != null) {
                String s = (String)column.getColumnValue(info);
                // Returns the display string without its "ms" unit, the same form that validate
                // sends as the edited value.
                value = noUnits(s);
            }
            return value;
        }
    }


    private void trace(String msg) {
        // Builds the message only when debugging is on, and tags it with the node's host name.
        if (db.on()) {
            db.println(msg + "(" + _model.getNodeModel().getHostName() + ")");
        }
    }


}
