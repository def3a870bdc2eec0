/*
 * Table pane for DS1/E1 lines that builds on the DS1 line pane, looks up selectable attributes
 * under the DS1_E1_56_LINE_CARD prefix and uses Ds1E1LineTableModel as its data model. The
 * constructor grabs six TableColumn objects while every column is still attached, so they can
 * later be detached and re-attached. On each visit, enteringPage fits the line type, line coding
 * and SSM combo boxes to the card's operating mode. Only when that mode differs from the previous
 * visit does it swap the line length, FDL mode and DS1 mapping columns against the SA bit column.
 * oldOperMode and columnsInitialized carry that state from one visit to the next.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1LineProvPane;
import sellatix.cms.ui.ds1.Ds1LineTableModel;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableColumn;

public class Ds1E1LineProvPane extends Ds1LineProvPane {

    /**
     * References are kept because a column removed from the JTable can no longer be found by name,
     * yet it must be re-added when the operating mode changes.
     */
    protected javax.swing.table.TableColumn lineLengthColumn = null;
    protected javax.swing.table.TableColumn ds1MappingColumn = null;	
    protected javax.swing.table.TableColumn fdlModeColumn = null;
    protected javax.swing.table.TableColumn saBitColumn = null;
    protected javax.swing.table.TableColumn raiseDs1AISColumn = null;
    protected javax.swing.table.TableColumn sndAISVColumn = null;
    /**
     * False until the first enteringPage finishes; until then every column is still attached, so
     * the swap must not add any back.
     */
    protected boolean columnsInitialized = false;
    /**
     * Mode seen on the previous visit; it starts null, so the first visit with a non-null mode
     * always runs the column swap.
     */
    protected eCardOperMode oldOperMode = null;

    public Ds1E1LineProvPane(String tabName, TabbedView tv, Ds123LineModel[] ds1LineModel, CSHelpID pageid) {
        super(tabName, tv, ds1LineModel, pageid); 
        // JTable.getColumn throws IllegalArgumentException for an identifier it lacks, so these
        // lookups rely on every column still being present at construction.
        lineLengthColumn = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINELENGTH_INDEX]);
        ds1MappingColumn = table.getColumn(Ds1LineTableModel.ds1ColumnNames[20]);
        fdlModeColumn = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.FDL_MODE_INDEX]);
        saBitColumn = table.getColumn(Ds1LineTableModel.ds1ColumnNames[21]);
        raiseDs1AISColumn = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.TREATLOFASDEF_INDEX]);
        sndAISVColumn = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.SNDAISVONDEFS_INDEX]);
    }

    protected Attribute[] getAttributeArray(Class attribsClass) {
        return getAttributeMap().getAttributeArray("DS1_E1_56_LINE_CARD." + attribsClass.getName());
    }

    /**
     * Prefixes the key, so "SABIT" resolves to "DS1_E1_56_LINE_CARD.SABIT".
     */
    protected Attribute[] getAttributeArray(String attribsClass) {
        return getAttributeMap().getAttributeArray("DS1_E1_56_LINE_CARD." + attribsClass);
    }

    public void enteringPage() throws Exception {
        super.enteringPage();

        javax.swing.table.TableColumn col;
        Attribute[] selectableAttribs = null;
        // findColumn returns null once the column was removed on an earlier visit, so a dropped
        // column stays out and gets no new editor.
        col = findColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINETYPE_INDEX]);
        // Read once per visit; the line type and line coding filters reread it themselves, and the
        // swap below compares it with oldOperMode.
        eCardOperMode newOperMode = ((ModuleModel)getUiModel()).getCardOperMode();
        if (col != null) try {
            selectableAttribs = getSelectableLinetypeAttributes();
            col.setCellEditor(new DefaultCellEditor(getComboBoxFor(selectableAttribs)));
        } catch (NoSuchElementException ex) {
            // No attributes from which to select attributes;
            // remove the linetype column from this table.
            table.removeColumn(col);
        }

        col = findColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINECODING_INDEX]);
	if (col != null) try {
            selectableAttribs = getSelectableLinecodingAttributes();
            col.setCellEditor(new DefaultCellEditor(getComboBoxFor(selectableAttribs)));
        } catch (NoSuchElementException ex) {
            // No attributes from which to select attributes;
            // remove the column from this table.
            table.removeColumn(col);
	}
        
	col = findColumn(Ds1LineTableModel.ds1ColumnNames[22]);
	if (col != null) try {
            selectableAttribs = getSelectableSSMAttributes();
            col.setCellEditor(new DefaultCellEditor(getComboBoxFor(selectableAttribs)));
        } catch (NoSuchElementException ex) {
            // No attributes from which to select attributes;
            // remove the column from this table.
            table.removeColumn(col);
	}
        
        /**
         * Line length, fdlmode and DS1 mapping are hidden when the card is in
         * E1-only mode; the SA bit column is shown only in that mode.
         */
        if (oldOperMode != newOperMode) {
            // Stored before the swap, so a later visit in the same mode leaves the columns as they
            // are.
            oldOperMode = newOperMode;
            if (newOperMode == eCardOperMode.OPER_MODE_DS1E1_E1_ONLY) {
            	// Detached only; the fields still hold these columns for re-adding when the mode
            	// leaves E1-only.
            	table.removeColumn(lineLengthColumn);
            	table.removeColumn(fdlModeColumn);
            	table.removeColumn(ds1MappingColumn);
                // We want to show the SA bit column, set its combobox and add it
            	// back, if it's been shown before
            	if (columnsInitialized) {
            		// On the first visit the SA bit column is still attached from construction, so
            		// it is re-added only after it was removed in another mode.
            		table.addColumn(saBitColumn);
            	}
                try {
                    selectableAttribs = getSelectableSaBitAttributes();
                    saBitColumn.setCellEditor(new DefaultCellEditor(getComboBoxFor(selectableAttribs)));
                } catch (NoSuchElementException ex) {
                    // No attributes from which to select attributes;
                    // remove the column from this table.
                    table.removeColumn(saBitColumn);
                }	
            	
            } else {
	    		// add the removed columns back
            	if (columnsInitialized) {
    	    		// JTable.addColumn appends, so re-added columns end up at the right edge
    	    		// rather than at their original positions.
    	    		table.addColumn(lineLengthColumn);	            	
    	    		table.addColumn(fdlModeColumn);
    	    		table.addColumn(ds1MappingColumn);	            	
            	}
            	// remove the SA bit column
            	table.removeColumn(saBitColumn);
            }
        }
        
        // Set after the first full pass, so every later mode change re-adds the columns it
        // detaches.
        columnsInitialized = true;
    }

    /**
     * Get all attributes from which may select attributes for
     * the linetype column of this table.
     * @return Array of attributes from which to select line type
     */
    protected Attribute[] getSelectableLinetypeAttributes() {
        // Filters the line type attributes by mode: in E1-only mode it drops those equal to 0, 1,
        // 5 and 20, otherwise those equal to 4, 3 and 17. For values 0 to 5, E1-only keeps 2, 3
        // and 4, and other modes keep 0, 1, 2 and 5.
        ArrayList l = new ArrayList();
        Attribute[] allAttribs = getAttributeArray(sellatix.cms.idl.Ds123Media.eLineType.class);
        Integer four = new Integer(4);
        Integer three = new Integer(3);
        Integer seventeen = new Integer(17);
        Integer zero = new Integer(0);
        Integer twenty = new Integer(20);
        Integer one = new Integer(1);
        Integer five = new Integer(5);
        
        eCardOperMode newOperMode = ((ModuleModel)getUiModel()).getCardOperMode();
        for (int i = 0; i < allAttribs.length; i++) {
            Attribute a = allAttribs[i];
            if (newOperMode == eCardOperMode.OPER_MODE_DS1E1_E1_ONLY) {
                if (!a.equals(zero) && !a.equals(one) && !a.equals(twenty) && !a.equals(five)) {    		
                    l.add(a);
                }
            } else {
                if  (!a.equals(four) && !a.equals(three) && !a.equals(seventeen)) {
                    l.add(a);
                }
            }
        }
        return (Attribute[]) l.toArray(new Attribute[0]);
    }
    
    /**
     * The two modes yield complementary sets: E1-only keeps just the attribute equal to 2, and
     * every other mode keeps all the rest.
     */
    protected Attribute[] getSelectableLinecodingAttributes() {
        ArrayList l = new ArrayList();
        Attribute[] allAttribs = getAttributeArray(sellatix.cms.idl.Ds123Media.eLineCoding.class);
        Integer two = new Integer(2);

        eCardOperMode newOperMode = ((ModuleModel)getUiModel()).getCardOperMode();
        for (int i = 0; i < allAttribs.length; i++) {
            Attribute a = allAttribs[i];
            if (newOperMode == eCardOperMode.OPER_MODE_DS1E1_E1_ONLY) {
               if  (a.equals(two)) {
                    l.add(a);
               }
            } else {
                if  (!a.equals(two)) {
                    l.add(a);
                }
            }
        }
        return (Attribute[]) l.toArray(new Attribute[0]);
    }
    
    protected Attribute[] getSelectableSSMAttributes() {
        // Unlike the other lookups, this key carries no card prefix.
        return getAttributeMap().getAttributeArray("timingSonetSsmQuality");
    }

    protected Attribute[] getSelectableSaBitAttributes() {
        return getAttributeArray("SABIT");
    }

    /**
     * Turns the IllegalArgumentException for an absent column into null, so callers can test for
     * it.
     */
    private TableColumn findColumn(Object name) {
        try {
            return table.getColumn(name);
        } catch (IllegalArgumentException ex) {
            // Column was removed from the table on an earlier visit.
            return null;
        }
    }
    
    
    protected boolean needToRemoveAutoProvision() {
        return false;
    } 
    
    protected boolean autoProvisionFmtDestructive() {
    	return true;
    }
    
    /**
     * Returns the card-specific model, whose attribute lookups use the same DS1_E1_56_LINE_CARD
     * prefix as this pane.
     */
    protected Ds123LineTableModel getDataModel(Ds123LineModel[] lineModel) {
        return new Ds1E1LineTableModel(node, lineModel);
    }
}
