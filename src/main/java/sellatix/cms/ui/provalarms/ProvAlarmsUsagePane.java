/*
 * Shows, in one of two singleton frames, a sortable table of how alarm profiles relate to nodes:
 * either every profile available on each node, or each entity's assigned profile. instance()
 * creates the frame for a type, restores its saved bounds and builds its contents, or reuses the
 * existing frame and only reloads it. Loading runs refreshMappings, which pulls data from the
 * ProvAlarmsPane and flattens it into row lists in nodeProfileMappings via initMappings. It then
 * builds or rebinds the table model and the cell adapter. dispose saves bounds and column
 * preferences and frees the slot, so the next instance() call builds a new frame.
 */
package sellatix.cms.ui.provalarms;

import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

public class ProvAlarmsUsagePane extends TablePrintPane {
    
    private static final SDebug db = new SDebug("ProvAlarmsUsagePane");    
    
    /**
     * Size of usageInstance; NODE_AVAILABLE_PROFILE and ENTITY_PROFILE_USAGE are indexes into it,
     * so any type passed to instance() must be 0 or 1 or the array access throws.
     */
    public static final int TYPES_OF_PANES = 2;
    public static final int NODE_AVAILABLE_PROFILE = 0;
    public static final int ENTITY_PROFILE_USAGE = 1;
    // a list of instances that are singletons
    static ProvAlarmsUsagePane[] usageInstance = new ProvAlarmsUsagePane[TYPES_OF_PANES];
    
    static {
        for (int i = 0; i < TYPES_OF_PANES; i++) {
            usageInstance[i] = null;
        }        
    }
    
    // attributes
    protected int usageType;
    
    // place to put the column preferences, one for each type of frame allowed
    private static final String AVAIL_SFX = "ProvAlarmsUsagePaneAvail";
    /**
     * The suffixes name the column preferences handled by TablePropertyMgr; the ctc. forms below
     * name the Preferences group that holds the frame bounds.
     */
    private static final String USAGE_SFX = "ProvAlarmsUsagePaneUsage";
    private static final String AVAIL_PREF = "ctc."+AVAIL_SFX;
    private static final String USAGE_PREF = "ctc."+USAGE_SFX;
    
    // preferences
    private static final String XPOS = "x";
    /**
     * Keys inside each Preferences group for the saved frame position and size.
     */
    private static final String YPOS = "y";
    private static final String WIDTH = "w";
    private static final String HEIGHT = "h";
    /**
     * Fallback frame size when no bounds were saved or reading them failed.
     */
    private static final Dimension INIT_DIM = new Dimension(800, 600);
    
    // command action
    public static final String REFRESH_CMD = "Refresh";
    
    // attributes
    protected ArrayList nodeProfileMappings;
    /**
     * Raw data from the ProvAlarmsPane: ProvNodeProfile objects for the available-profile view,
     * Object arrays for the usage view; nodeProfileMappings holds the flattened rows the table
     * shows.
     */
    protected ArrayList nodeInfoList;
    protected SortableRowTableModel myModel;
    protected ProvAlarmsPane provAlarmsPane;
    protected String baseTitle;

    /**
     * Flattens nodeInfoList into nodeProfileMappings, one ArrayList of Strings per table row, in
     * the same column order as the renderers initTable builds for usageType; it must run after
     * nodeInfoList is loaded and usageType is set.
     */
    protected void initMappings() {
        nodeProfileMappings = new ArrayList(5*nodeInfoList.size());
        int size = 0;
        if (usageType == ENTITY_PROFILE_USAGE) {
            for (int i = 0; i < nodeInfoList.size(); i++) {
                Object[] objArray = (Object[])nodeInfoList.get(i);
                // Usage rows are [entity name, entity type, profile name]; entities whose profile
                // is None or Inherited are left out, so an array ["a","b","None"] yields no row.
                if (((String)objArray[2]).compareTo("None") != 0 &&
                  ((String)objArray[2]).compareTo("Inherited") != 0) {
                    ArrayList al = new ArrayList(3);
                    al.add(objArray[0]);
                    al.add(objArray[1]);
                    al.add(objArray[2]);
                    nodeProfileMappings.add(al);
                    size++;
                } 
            }
        } else {
            for (int i = 0; i < nodeInfoList.size(); i++) {
                ProvNodeProfile prof = (ProvNodeProfile)nodeInfoList.get(i);
                String nodeName = prof.getNodeName();
                ArrayList profList = prof.getProfileList();
                // One row per profile: a node with profiles p1 and p2 becomes rows [node, p1] and
                // [node, p2], and a node with no profiles adds nothing.
                for (int k = 0; k < profList.size(); k++) {
                    ArrayList al = new ArrayList(2);    
                    al.add(nodeName);
                    al.add((String)profList.get(k));
                    nodeProfileMappings.add(al);    
                    size++;
                }
            }            
        }
    }

    /**
     * Sets the pane's adapter so that cell (row, col) is read by taking the row's list, which the
     * model is expected to return for column 0, and picking element col.
     */
    protected void initAdapter(JTable theTable) {
        setAdapter(new TableModelAdapter(theTable.getModel(), theTable) {
            public Object getValueAt(int row, int col) {
                ArrayList al = (ArrayList) theTable.getModel().getValueAt(row, 0);
                return al.get(col);
            }
        });
    }

    /**
     * Builds the column renderers for usageType and binds a fresh ARowSource; the model and UTable
     * are created only on the first call and otherwise reused, with the model simply switched to
     * the new source.
     */
    protected void initTable() {
        ColumnRenderer[] inArray = null;
        if (usageType == ENTITY_PROFILE_USAGE) {
            // Usage view columns are Entity Name, Entity Type and Profile Name, matching indexes 0
            // to 2 of each row list.
            inArray = new ColumnRenderer[3];
            inArray[0] = new EntityNameColumnRenderer();
            inArray[1] = new EntityTypeColumnRenderer();
            inArray[2] = new ProfileNameColumnRenderer();
        } else {
            inArray = new ColumnRenderer[2];
            inArray[0] = new NodeNameColumnRenderer();
            inArray[1] = new ProfileNameColumnRenderer();
        }
        
        ARowSource source = new ARowSource();
        
        boolean newModel = myModel == null;
        boolean newTable = aTable == null;
        
        // create or update the table and table model
        if (newModel) {
            myModel = new SortableRowTableModel(source, inArray);    
        } else {
            myModel.setDataSource(source);
        }
        if (newTable) {
            aTable = new UTable(myModel);    
            aTable.setRowSelectionAllowed(true);
            aTable.setColumnSelectionAllowed(true);            
        }
        // The model's table setup runs only when the model or the table is new, so a refresh does
        // not repeat it.
        if (newModel || newTable) {
            myModel.initTable(aTable);
        }

        // update the amount of data the table knows about
        setTable(aTable);
    }

    /**
     * Reloads the data for the given type and rebuilds the rows, table and adapter, then reapplies
     * the saved column preferences and stamps the title with the current time; nothing happens if
     * prov is null.
     */
    protected void refreshMappings(ProvAlarmsPane prov, int type) {
        if (prov != null) {
            if (type == NODE_AVAILABLE_PROFILE) {
                nodeInfoList = prov.getNodeInfoList(SecurityLevel.RETRIEVE);
                // Debug only: logs each node's profiles.
                if (db.on()) {
                    for (int i = 0; i < nodeInfoList.size(); i++) {        
                        ProvNodeProfile nPn = (ProvNodeProfile)nodeInfoList.get(i);
                        ArrayList profileList = nPn.getProfileList();
                        for (int appp = 0; appp < profileList.size(); appp++) {
                            String profile = (String)profileList.get(appp);
                            db.println(nPn.getNodeName() + " has profile " + profile);
                        }
                    }                
                }                
            } else {
                // The usage view expects Object arrays whose first three elements are Strings, as
                // cast in initMappings.
                nodeInfoList = prov.getProfileUsage();            
            }
            initMappings();
            initTable();
            if (aTable != null) {
                initAdapter(aTable);
            }
            String propName;
            if (type == NODE_AVAILABLE_PROFILE) { 
                propName = AVAIL_SFX;
            } else {
                propName = USAGE_SFX;            
            }
            
            if (aTable != null) {
                TablePropertyMgr.getColumnPrefs(aTable, propName);
            }
            // baseTitle must already be set here, which is why the constructor assigns it before
            // calling refreshMappings.
            setTitle(baseTitle + ", " + (new Date()).toString());
        }
    }
    
    /**
     * Private so that frames are obtained through instance(); usageType and baseTitle are assigned
     * first because refreshMappings and initMappings read them.
     */
    private ProvAlarmsUsagePane(String in, ProvAlarmsPane theProv, int type) { 
        super(in);

        baseTitle = in;
        usageType = type;
        provAlarmsPane = theProv;
        refreshMappings(theProv, type);
    }
    
    /**
     * Returns the frame for type, creating and sizing it on first use; an existing frame is not
     * rebuilt but reloaded from theProv, and it keeps its original base title.
     */
    public static ProvAlarmsUsagePane instance(String in, ProvAlarmsPane theProv, int type) {
        
        ProvAlarmsUsagePane theAlarmsUsagePane = usageInstance[type];

        if (theAlarmsUsagePane == null) {
            theAlarmsUsagePane = new ProvAlarmsUsagePane(in, theProv, type);
            usageInstance[type] = theAlarmsUsagePane;
            try {
                Preferences p = Preferences.instance();
                String prefName;
                if (type == NODE_AVAILABLE_PROFILE) {
                    prefName = AVAIL_PREF;
                } else {
                    prefName = USAGE_PREF;                
                }
                // x defaults to -1 as a marker that no position was saved; in that case only the
                // size is applied and the location is left unchanged.
                int x = p.getInt(prefName, XPOS, -1);
                int y = p.getInt(prefName, YPOS, 0);
                int width = p.getInt(prefName, WIDTH, INIT_DIM.width);
                int height = p.getInt(prefName, HEIGHT, INIT_DIM.height);
                
                if (x == -1) {
                    theAlarmsUsagePane.setSize(new Dimension(width, height));
                } else {
                    theAlarmsUsagePane.setBounds(x, y, width, height);
                } 
            } catch(Exception e) {
                // no dimensions found, so default to default size
                theAlarmsUsagePane.setSize(INIT_DIM);
            }
            
            // Contents are built only after sizing, and only once for each new frame.
            theAlarmsUsagePane.initFrameContents();
        } else {
            theAlarmsUsagePane.refreshMappings(theProv, type);
        }
        
        return theAlarmsUsagePane;
    }

    /**
     * Adds Refresh ahead of the buttons the superclass adds; its events come back to
     * actionPerformed.
     */
    protected void addBottomButtons(JPanel panel) {
        JButton toAdd = new JButton(REFRESH_CMD);
        toAdd.setActionCommand(REFRESH_CMD);
        toAdd.addActionListener(this);
        panel.add(toAdd);
        super.addBottomButtons(panel);
    }

    /**
     * Refresh reloads using the stored pane and type; any other command goes to the superclass.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if (command.equals(REFRESH_CMD)) {
            refreshMappings(provAlarmsPane, usageType);
        } else {
            super.actionPerformed(evt);
        }
    }
    
    /**
     * Frees this type's singleton slot so the next instance() call builds a new frame, then saves
     * bounds and column preferences before the table reference is cleared.
     */
    public void dispose() {
        
        synchronized(usageInstance[usageType]) {
            usageInstance[usageType] = null;
        }

        String prefName;
        if (usageType == NODE_AVAILABLE_PROFILE) {
            prefName = AVAIL_PREF;
        } else {
            prefName = USAGE_PREF;                
        }
        
        // find the dimensions of the frame and save them as preferences
        Rectangle rect = this.getBounds();
        Preferences p = Preferences.instance();
        p.setProperty(prefName, XPOS, Integer.toString(rect.x));
        p.setProperty(prefName, YPOS, Integer.toString(rect.y));
        p.setProperty(prefName, WIDTH, Integer.toString(rect.width));
        p.setProperty(prefName, HEIGHT, Integer.toString(rect.height));        

        // Column preferences are saved under the same suffix that refreshMappings reads them from.
        if (aTable != null) {
            String propName;
            if (usageType == NODE_AVAILABLE_PROFILE) { 
                propName = AVAIL_SFX;
            } else {
                propName = USAGE_SFX;            
            }
            TablePropertyMgr.setColumnPrefs(aTable, propName);        
        }

        // Emptying nodeProfileMappings also empties the table's rows, since ARowSource reads that
        // list directly.
        nodeProfileMappings.clear();
        nodeInfoList.clear();
        aTable = null;
        if (myModel != null) {
            myModel.release();        
        }
        
        super.dispose();
    }
    
    /**
     * Row source backed directly by nodeProfileMappings; each row object is one ArrayList of
     * Strings built by initMappings.
     */
    class ARowSource extends AbstractRowDataSource {
        public Object getObjectAtRow(int row) {
            return nodeProfileMappings.get(row);
        }
        
        public int getRowCount() {
            return nodeProfileMappings.size();
        }

        public Collection getAllObjects() {
            return nodeProfileMappings;
        }

        public Class getRowObjectClass() {
            return String.class;
        }
        
    }
    
    class EntityTypeColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Entity Type";
        }
    }

    class EntityNameColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Entity Name";
        }
    }
    
    class ProfileNameColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Profile Name";
        }
    }    

    class NodeNameColumnRenderer extends BaseColumnRenderer {
        
        public String getName() {
            return "Node Name";
        }
        
    }
    
    /**
     * Shared renderer behaviour: a fixed 150-pixel width, left alignment and resizable columns;
     * subclasses only supply the header name.
     */
    abstract class BaseColumnRenderer implements ColumnRenderer {
        public int getWidth() {
            return 150;
        }
        
        public int getAlignment() {
            return SwingConstants.LEFT;
        }
        
        public boolean isResizable() {
            return true;
        } 
        
        /**
         * Builds a new JLabel for every cell by taking the row's list from column 0 and its
         * element at col; every element is assumed to be a String.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, 
          boolean isSelected, boolean hasFocus, int row, int col) {
            ArrayList al = (ArrayList) table.getValueAt(row, 0);
            String s = (String) al.get(col);
            return new JLabel(s);
        }
        
        /**
         * Sorts by the String at index column of each row list; for rows [n1, p2] and [n1, p1] on
         * column 1, p2 compares greater, so [n1, p1] sorts first.
         */
        public int compareColumn(Object l, Object r, int column) {
            String s1 = (String)((ArrayList)l).get(column);
            String s2 = (String)((ArrayList)r).get(column);
            return s1.compareTo(s2);
        }
    }        
}
