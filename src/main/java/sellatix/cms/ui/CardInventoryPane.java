/*
 * Table page showing the card inventory of the module model behind a tabbed view. It passes
 * MaintTablePane the shared column renderers, a new CardInventoryDataSource and the row class,
 * limits the table to a single selected row and keeps track of the selected row object. Column
 * preferences are loaded through TablePropertyMgr when the page is entered and saved when it is
 * left or destroyed.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ModuleModel;
import sellatix.util.SDebug;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Cursor;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CardInventoryPane extends MaintTablePane implements ListSelectionListener {

    private CardInventoryRowObject selectedItem;
    /**
     * Built once for the class and shared by every pane instance.
     */
    private static ColumnRenderer[] colRenderers = CardInventoryColumnRenderer.createColumnRenderers();
    protected static final SDebug db = new SDebug("CardInventoryPane");
    /**
     * Filled on first construction so the row class is looked up by name only once.
     */
    static Class cardInventoryRowObjectClass;

    public CardInventoryPane(String name, TabbedView tabView) {
	// The tab view's UI model must be a ModuleModel, otherwise the cast throws ClassCastException.
	super(name, tabView, colRenderers,
	      new CardInventoryDataSource((ModuleModel) tabView.getUiModel()),
	      (cardInventoryRowObjectClass != null) ? cardInventoryRowObjectClass : (cardInventoryRowObjectClass = classForName("sellatix.cms.ui.CardInventoryRowObject")));

	// With -1, every column is resized so that together they fit the table width.
	table.sizeColumnsToFit(-1);
	// we don't want multirows selection
	table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	// listen to the selected row in the table
	table.getSelectionModel().addListSelectionListener(this);
    }                    

    /**
     * The event argument is not read, so enteringPage can call this with null to bring
     * selectedItem back in line with the table; the value at column 0 is cast to the row object.
     */
    public void valueChanged(ListSelectionEvent e) {
	int row = table.getSelectedRow();
	if(row >= 0) {
	    selectedItem = 
		(CardInventoryRowObject) model.getValueAt(row, 0);
	    if(db.on) db.println("valueChanged: selectedItem.entity = " + selectedItem.port);
	} else {
	    selectedItem = null;
	    if(db.on) db.println("valueChanged: selectedItem = null");
	}
    }

    /**
     * A wait cursor is shown while the page loads, and the finally block restores the default
     * cursor even when super.enteringPage throws.
     */
    public void enteringPage() throws Exception {
	if(db.on()) {
	    db.println( "enteringPage: calling super ...");
	}
	try {
	    if (uiToolkit != null) {
		uiToolkit.setCursor(Cursor.WAIT_CURSOR);
	    }
	    super.enteringPage();
	    if (db.on()) {
		db.println( "refreshing button states ...");
	    }
	    
	    // force refresh of button states
	    valueChanged(null);
	    // Preferences are keyed by the runtime class name, so a subclass keeps its own column
	    // layout.
	    TablePropertyMgr.getColumnPrefs( table, this.getClass().getName());
	} finally {
	    if (uiToolkit != null) {
		uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
	    }
	}
    }

    public void destroy() {
	TablePropertyMgr.setColumnPrefs( table, this.getClass().getName());
	selectedItem = null;
	super.destroy();
    }
    public void leavingPage() throws Exception {
	TablePropertyMgr.setColumnPrefs( table, this.getClass().getName());
	super.leavingPage();
    }
    public CSHelpID getHelpID() {
	return CSHelpConst.CardInventoryPane;
    }

    /**
     * A missing class becomes an unchecked NoClassDefFoundError that carries the original cause,
     * which lets this be called inside the constructor's super call.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw (NoClassDefFoundError)
                new NoClassDefFoundError().initCause(exception);
        }
    }

}
