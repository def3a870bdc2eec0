/*
 * Supplies the rows of a sortable security-policy table: one row per node that provides the
 * security-policy feature, taken from every network element when the model is the network model,
 * or from the single node model otherwise. refreshFromModel builds a fresh list of PolicyInfo
 * rows, then has Refresher run on the Swing event thread to swap that list in and notify the table
 * model. getRowCount and getObjectAtRow read the list under the same instance lock that guards the
 * swap. Each column renderer asks a PolicyInfo for its value by column index. PolicyInfo formats
 * every cell string once at construction, and sorts some columns by the underlying policy numbers.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.ISecurityPolicy;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityPolicy;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.TimePeriodPropertyEditor;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class SecurityPolicyDataSource extends AbstractRowDataSource {
    private IModel _model;
    /**
     * Holds PolicyInfo rows, and is replaced whole by Refresher rather than changed in place;
     * every read of it is synchronized on this instance.
     */
    private ArrayList _values;

    /**
     * Index order is shared with _columnClasses and with the switch cases in PolicyInfo.getValueAt
     * and cmpValueAt, so a column added or moved here must be added or moved in all of them.
     */
    private static final String[] _columnNames =
            new String[]{
                "Node",
                "Superuser",
                "Provisioning",
                "Maintenance",
                "Retrieve",
                "Password Reuse Threshold",
                "Password Flipping",
                "Failed Logins Before Lockout",
                "Lockout Duration",
                "Single Session Per User",
                "Change Password On First-Time Login",
                "Disable Inactive User",
                "Minimum Password Difference"
            };

    /**
     * Chooses the table's default renderer for each column; the two Boolean entries, single
     * session and forced first-login change, get JTable's Boolean renderer (a check box) instead
     * of text.
     */
    private static final Class[] _columnClasses = { String.class,
                                                   String.class,
                                                   String.class,
                                                   String.class,
                                                   String.class,
                                                   String.class,
                                                   String.class,
                                                   String.class,
                                                   String.class,
                                                   Boolean.class,
                                                   Boolean.class,
                                                   String.class,
                                                   String.class};
    
    SecurityPolicyDataSource(IModel model) {
        _model = model;
        _values = new ArrayList();
    }

    /**
     * Skips a null model and nodes without the feature; an AbstractCmsIOException while checking
     * or reading one node drops only that node, so the rest of the list still fills.
     */
    private void fetchValues(NodeModel pm, ArrayList vals) {
        try {
            if (pm != null && pm.provides(Feature.SECURITY_POLICY))
                vals.add(new PolicyInfo(pm));
        }
        catch (AbstractCmsIOException e) {
        }
    }

    /**
     * Network elements are unwrapped to their node model; any other object is cast directly and so
     * must already be a NodeModel, while null passes through as null.
     */
    private static NodeModel nodeModel(Object o) {
        return o instanceof INetElement ? (NodeModel) ((INetElement)o).getNodeModel() :
                                          (NodeModel) o;
    }

    private static void addNodeModel(Object o, ArrayList nds) {
        NodeModel pm = nodeModel(o);
        if (pm != null && pm.provides(Feature.SECURITY_POLICY))
            nds.add(pm);
    }

    /**
     * Applies the same node selection as refreshFromModel but returns the node models themselves,
     * with no PolicyInfo built and no exception caught.
     */
    List getNodes() {
        ArrayList nds = new ArrayList();
        if (_model instanceof NetworkModel) {
            for (Iterator it = Network.instance().getElements().iterator(); it.hasNext(); ) {
                addNodeModel(it.next(), nds);
            }
        } else
            addNodeModel(_model, nds);
        return nds;
    }

    /**
     * Builds the new rows before touching the table, so the current rows stay on screen until the
     * swap; any failure, including an interrupted or failed invokeAndWait, is only logged when
     * debugging is on and leaves the old rows in place.
     */
    void refreshFromModel(SortableRowTableModel rtm) {
        try {
            ArrayList vals = new ArrayList();
            if (_model instanceof NetworkModel) {
                for (Iterator it = Network.instance().getElements().iterator(); it.hasNext(); ) {
                    fetchValues(nodeModel(it.next()), vals);
                }
            } else
                fetchValues(nodeModel(_model), vals);

            // invokeAndWait puts the swap and dataSourceChanged on the event thread and returns
            // only after the table model has been told.
            SwingUtilities.invokeAndWait(new Refresher(rtm, vals));
        } catch (Exception ex) {
            if (db.on()) {
                db.println("exception: "  + ex);
                db.printStackTrace(ex);
            }
        }
    }

    /**
     * Returns one renderer per column; columns 1 to 4 are the four per-level attribute columns,
     * whose text runs over several lines.
     */
    ColumnRenderer[] getRenderers() {
        ColumnRenderer[] renderers = new ColumnRenderer[_columnNames.length];
        for (int i = 0; i < _columnNames.length; ++i) {
            if (1 <= i && i <= 4) {
                renderers[i] = new GroupAttributeRenderer(i); //multi-line rows
            } else {
                renderers[i] = new Renderer(i);
            }
        }
        return renderers;
    }
    
    /**
     * Synchronized with Refresher's swap so a read sees either the whole old list or the whole new
     * one.
     */
    public synchronized Object getObjectAtRow(int rowIndex) {
        return _values.get(rowIndex);
    }

    public synchronized int getRowCount() {
        return _values.size();
    }

    public Class getRowObjectClass() {
        return PolicyInfo.class;
    }

    /**
     * Draws a cell by handing the PolicyInfo value for its own column to the table's default
     * renderer for that column's class; every column gets width 80 unless a subclass overrides it.
     */
    private class Renderer implements ColumnRenderer {
        final int _column;

        Renderer(int col) { _column = col; }

        public String getName() { return _columnNames[_column]; }
        public int getWidth() { return 80; }
        public int getAlignment() { return SwingConstants.LEFT; }
        public boolean isResizable() {return true;}

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            PolicyInfo info = (PolicyInfo) value;

            // Uses _column, not the table's column index, to pick the value, so it stays right
            // when columns are reordered.
            return table.getDefaultRenderer(_columnClasses[_column]).getTableCellRendererComponent(
                    table, info.getValueAt(_column), isSelected, hasFocus, row, column);
        }

        /**
         * PolicyInfo rows sort before anything else; for example a PolicyInfo against null gives
         * -1, and two non-PolicyInfo values give 1.
         */
        public int compareColumn(Object o1, Object o2, int colToSort) {
            if (o1 instanceof PolicyInfo) {
                if (o2 instanceof PolicyInfo)
                    return ((PolicyInfo)o1).cmpValueAt((PolicyInfo)o2, colToSort);
                else return -1;
            } else return 1;
        }
    }

    private class GroupAttributeRenderer extends Renderer { // renderer for the per-level attribute columns
        /**
         * A single text area serves every cell of its column, so each call must set its text and
         * colors before returning it.
         */
        private JTextArea textArea = new JTextArea();

        GroupAttributeRenderer(int col) {
            super(col);
            // Paint the background so the selection colors show.
            textArea.setOpaque(true);
            textArea.setLineWrap(true);
        }

        public int getWidth() { return 100; }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            PolicyInfo info = (PolicyInfo)value;

            Color fg = isSelected ? table.getSelectionForeground() : table.getForeground();
            Color bg = isSelected ? table.getSelectionBackground() : table.getBackground();

            textArea.setText((String)info.getValueAt(_column));
            textArea.setForeground(fg);
            textArea.setBackground(bg);

            // Each attribute cell holds three lines (Idle, Expr, Warn); when the current row is
            // shorter than the text needs, setRowHeight(int) raises the height of all rows, and
            // this code never lowers it again.
            int height_wanted = textArea.getPreferredSize().height;
            if (table.getRowHeight(row) < height_wanted) {
                table.setRowHeight(height_wanted);
            }

            return textArea;
        }
    }

    /**
     * Carries one prepared list to the event thread; it runs once, and its fields are cleared
     * afterwards so the old references can be freed.
     */
    private class Refresher implements Runnable {
        private SortableRowTableModel _tm;
        private ArrayList _newValues;

        Refresher(SortableRowTableModel tm, ArrayList nv) {
            _tm = tm; _newValues = nv;
        }

        public void run() {
            // Swaps under the lock the row getters use, then notifies the table outside the lock.
            synchronized(SecurityPolicyDataSource.this) {
                _values = _newValues;
            }
            _tm.dataSourceChanged();
            _tm = null; _newValues = null;
        }
    }

    /**
     * One table row: a node's policy plus display strings computed when the row is built, so the
     * text changes only on the next refresh.
     */
    static class PolicyInfo {
        /**
         * Shown in the minimum-password-difference column when the node cannot report that value.
         */
        private static String NOT_APPLICABLE = "N/A";

        private ISecurityPolicy _policy;
        private String _nodeName;
        private String _superAttributes;
        private String _provAttributes;
        private String _mainAttributes;
        private String _retrAttributes;
        private String _passwordReuse;
        private String _lockoutThreshold;
        private String _lockoutDuration;
        private Boolean _singleSession;
        private Boolean _forcePasswordChange;
        private String _passwordFlipping;
        private String _maxIdleDaysBeforeDisable;
        private String _minChangedCharsInPwd;

        /**
         * The policy must be fetched first, because getAttributes and every following field read
         * _policy.
         */
        PolicyInfo(NodeModel pm) {
            _policy = getSecurityPolicy(pm);

            _nodeName = pm.getName();
            // security levels: 3 superuser, 2 provisioning, 1 maintenance, 0 retrieve
            _superAttributes = getAttributes(3);
            _provAttributes = getAttributes(2);
            _mainAttributes = getAttributes(1);
            _retrAttributes = getAttributes(0);
            _passwordReuse = _policy.getPasswordReuseThreshold() + " (times)";
            _lockoutThreshold = _policy.getLockoutThreshold() + " (times)";
            // With manual unlock a locked user stays locked, so the column shows FOREVER instead
            // of a duration.
            _lockoutDuration = _policy.isManualUnlock() ? "FOREVER" :
                    TimePeriodPropertyEditor.toStringMMSS(_policy.getLockoutDuration());

            _singleSession = _policy.isSingleSessionPerUser() ? Boolean.TRUE : Boolean.FALSE;

            _forcePasswordChange =
                    _policy.getForcePasswordChange() ? Boolean.TRUE : Boolean.FALSE;

            _passwordFlipping = _policy.getPasswordFlippingPolicyEnabled() ?
                    _policy.getPasswordFlippingPolicyThreshold() + " (days)" : "NONE";

            _maxIdleDaysBeforeDisable = _policy.getDisableInactiveUserPolicyEnabled() ?
                    _policy.getMaxInactiveDaysBeforeDisable() + " (days)" : "NONE";

            _minChangedCharsInPwd = NOT_APPLICABLE;
            // The value is read only when the node supports security versioning and its version
            // passes the compatibility check against the network security version; otherwise the
            // column stays N/A.
            if (pm.provides(Feature.SECURITY_VERSIONING) &&
                AbstractVersionedFeature.isCompatibilityPresent(
                        NetSecurityModel.instance().getSecurityVersion(),
                        pm.getSecurityModel().getSecurityVersion())) {
                // Plural follows the count: 1 gives "1 (character)", 3 gives "3 (characters)", and
                // 0 gives "0 (character)".
                _minChangedCharsInPwd = new Short(_policy.getMinChangedCharsInPwd()).toString() +
                        " (character" + (_policy.getMinChangedCharsInPwd() > 1 ? "s)" : ")");
            }
        }
        
        ISecurityPolicy getSecurityPolicy() {return _policy;}
        /**
         * With versioning the node's policy is returned as is; otherwise a new SecurityPolicy
         * receives only the fields such nodes support, the password-aging fields only when
         * SEC_PASSWD_AGING is provided, and everything else keeps SecurityPolicy's defaults. The
         * minimum password difference is not copied, and the constructor reads it only in the
         * versioning case.
         */
        public static ISecurityPolicy getSecurityPolicy(NodeModel pm) {
            ISecurityPolicy policy = pm.getSecurityModel().getSecurityPolicy();

            /* Versioning is supported, go simple-in-simple-out */
            if (pm.provides(Feature.SECURITY_VERSIONING)) {
                return policy;
            }

            SecurityPolicy p = new SecurityPolicy();
            for(int i=0; i<SecurityLevel.SECURITY_LEVELS.length; ++i) {
                int level = SecurityLevel.SECURITY_LEVELS[i].value();
                p.setIdleTimeout(level, policy.getIdleTimeout(level));
            }
            p.setPasswordReuseThreshold(policy.getPasswordReuseThreshold());
            p.setPasswordDuration(policy.getPasswordDuration());
            p.setLockoutThreshold(policy.getLockoutThreshold());
            p.setManualUnlock(policy.isManualUnlock());
            p.setLockoutDuration(policy.getLockoutDuration());
            p.setSingleSessionPerUser(policy.isSingleSessionPerUser());

            if (pm.provides(Feature.SEC_PASSWD_AGING)) {
                p.setForcePasswordChange(policy.getForcePasswordChange());
                p.setPasswordFlippingPolicyEnabled(policy.getPasswordFlippingPolicyEnabled());
                p.setPasswordFlippingPolicyThreshold(policy.getPasswordFlippingPolicyThreshold());
                p.setPasswordExprPolicyEnabled(policy.isPasswordExprPolicyEnabled());
                p.setDisableInactiveUserPolicyEnabled(policy.getDisableInactiveUserPolicyEnabled());
                p.setMaxInactiveDaysBeforeDisable(policy.getMaxInactiveDaysBeforeDisable());
                // Copies expiry and warning periods for levels 0 to 3, the same numbering used for
                // the per-level columns.
                for (int i=0; i<=3; ++i) {
                    p.setPasswordExprPolicy(i,
                            policy.getPasswordExprPeriod(i),
                            policy.getPasswordExprWarningPeriod(i));
                }
            }

            return p;
        }

        /**
         * Case numbers follow the _columnNames order; an index outside 0 to 12 gives null.
         */
        Object getValueAt(int column) {
            switch(column) {
                case 0: return _nodeName;
                case 1: return _superAttributes;
                case 2: return _provAttributes;
                case 3: return _mainAttributes;
                case 4: return _retrAttributes;
                case 5: return _passwordReuse;
                case 6: return _passwordFlipping;
                case 7: return _lockoutThreshold;
                case 8: return _lockoutDuration;
                case 9: return _singleSession;
                case 10: return _forcePasswordChange;
                case 11: return _maxIdleDaysBeforeDisable;
                case 12: return _minChangedCharsInPwd;
            }
            return null;
        }
        /**
         * Columns 5, 6, 7 and 11 compare policy numbers, with a disabled flipping or inactivity
         * policy counted as 0 so NONE sorts alongside zero; the other columns compare their
         * display strings or Boolean values, and an unknown column gives -1.
         */
        int cmpValueAt(PolicyInfo r, int column) {
            switch(column) {
                case 0: return _nodeName.compareTo(r._nodeName);
                case 1: return _superAttributes.compareTo(r._superAttributes);
                case 2: return _provAttributes.compareTo(r._provAttributes);
                case 3: return _mainAttributes.compareTo(r._mainAttributes);
                case 4: return _retrAttributes.compareTo(r._retrAttributes);
                case 5: return ComparisonUtil.compare(_policy.getPasswordReuseThreshold(),
                    r._policy.getPasswordReuseThreshold());
                case 6: return ComparisonUtil.compare(
                        _policy.getPasswordFlippingPolicyEnabled() ?
                                _policy.getPasswordFlippingPolicyThreshold() : 0,
                        r._policy.getPasswordFlippingPolicyEnabled() ?
                                r._policy.getPasswordFlippingPolicyThreshold() : 0
                );
                case 7: return ComparisonUtil.compare(_policy.getLockoutThreshold(),
                    r._policy.getLockoutThreshold());
                case 8: return _lockoutDuration.compareTo(r._lockoutDuration);
                case 9: return ComparisonUtil.compare(_singleSession.booleanValue(),
                                r._singleSession.booleanValue());
                case 10: return ComparisonUtil.compare(_forcePasswordChange.booleanValue(),
                                r._forcePasswordChange.booleanValue());
                case 11: return ComparisonUtil.compare(
                        _policy.getDisableInactiveUserPolicyEnabled() ?
                                _policy.getMaxInactiveDaysBeforeDisable() : 0,
                        r._policy.getDisableInactiveUserPolicyEnabled() ?
                                r._policy.getMaxInactiveDaysBeforeDisable() : 0
                );
                case 12: return _minChangedCharsInPwd.compareTo(r._minChangedCharsInPwd);
            }
            return -1;
        }

        /**
         * Builds the three-line cell text for one level, for example "Idle: " plus the HH:MM
         * timeout, then "Expr: 90 day(s)" and "Warn: 7 day(s)" when expiry is enabled, or "Expr:
         * NONE" and "Warn: NONE" when it is not.
         */
        private String getAttributes(int level) {
            StringBuffer sb = new StringBuffer();
            sb.append("Idle: ").append(TimePeriodPropertyEditor.toStringHHMM(
                    _policy.getIdleTimeout(level)));
            if (_policy.isPasswordExprPolicyEnabled()) {
                sb.append("\nExpr: ").append(_policy.getPasswordExprPeriod(level))
                        .append(" day(s)\nWarn: ")
                        .append(_policy.getPasswordExprWarningPeriod(level))
                        .append(" day(s)");
            }
            else {
                sb.append("\nExpr: NONE\nWarn: NONE");
            }
            return sb.toString();
        }
    }

    /**
     * Logger used only by refreshFromModel, which prints only when it is switched on.
     */
    private static final SDebug db = new SDebug("SecurityPolicyDataSource");
}
