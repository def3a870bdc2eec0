package sellatix.util.gui;

import sellatix.cms.ui.provalarms.ProvAlarmsTableModel;
import sellatix.util.DebugManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.table.TableModel;

public class ProvAlarmsWriter {

    protected FileWriter aFileWriter;
    protected  TableModel aTableModel;
    protected ArrayList provList;
    /**
     * Column index in the table model whose Integer values are written next to each alarm name.
     */
    protected int offset;
    boolean usesTable;

    /**
     * Write the given text to the open file
     * @param text the text to write
     * @exception Exception if an I/O error occurred
     */
    protected void writeText(String text) throws Exception {
        // Flushes after each write so the file holds everything written before any later failure.
        try { 
            aFileWriter.write(text); 
            aFileWriter.flush();
        } catch (IOException e) {
            DebugManager.printStackTrace(e);
            throw e;
        }
    }
    
    /** Close the current file */
    protected void closeFile() {
        try { 
            if (aFileWriter != null) {
                aFileWriter.close(); 
            }
        } catch (IOException e) {
            DebugManager.printStackTrace(e);
        }
    }
    
    /** Write the table column or the list to the named file */
    public boolean writeFile(String filename) {
        boolean result = true;
        try {
            try {
                aFileWriter = new FileWriter(filename);

                if (usesTable) {
                    // write column header
                    writeText(aTableModel.getColumnName(offset)+"\n");

                    // write elements
                    for (int i=0; i<((ProvAlarmsTableModel)aTableModel).getNumAlarms(); i++) {
                        // Reads from column 0 through rawGetValueAt, so the model must be a
                        // ProvAlarmsTableModel or this throws ClassCastException.
                        String alarm = (String)((ProvAlarmsTableModel)aTableModel).rawGetValueAt(i,0); 
                        Integer ind = (Integer)((ProvAlarmsTableModel)aTableModel).rawGetValueAt(i,offset); 
                        // One line per alarm, name and count separated by a tab, e.g. "LOS\t3".
                        writeText(alarm+"\t"+ind.intValue()+"\n");
                    }
                }
                else if (provList != null) {
                    for (int i=0; i<provList.size(); i++) {
                        // No separator is added; each element's toString must carry its own line
                        // break.
                        writeText(provList.get(i).toString());
                    }
                }
            } catch (Exception e) { DebugManager.printStackTrace(e); result = false; }
            } finally {
            // Runs whether writing succeeded or not, so the file is closed even after an error.
            closeFile(); 
        }
        
        // False when opening or any write fails; the file may then hold a partial list.
        return result;
    }

    /**
     * Create a ProvAlarmsWriter
     * @param table the table model containing the alarms
     * @param off the table model offset to the column to write
     */
    public ProvAlarmsWriter(TableModel table, int off) {
        aTableModel = table;
        provList = null;
        offset = off;
        usesTable = true;
    }

    /**
     * Create a ProvAlarmsWriter
     * @param list the list whose elements are written
     */
    public ProvAlarmsWriter(ArrayList list) {
        aTableModel = null;
        provList = list;
        usesTable = false;
    }
}
