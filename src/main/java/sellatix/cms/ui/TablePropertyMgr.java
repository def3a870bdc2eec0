/*
 * Saves and restores a JTable's column layout through the shared Preferences singleton, under
 * section "ctc", with keys formed as the short class name, a dot, and one of the key suffixes
 * below. setColumnPrefs writes column identifiers in view order and their widths. When the model
 * is a SortableRowTableModel it also writes the hidden columns and sort state, and getColumnPrefs
 * reads the same keys back. Restoring applies hiding first, then column order and widths, then
 * sorting. Each step has its own try block, so a failure in one does not stop the later ones. All
 * members are static, and the constructor creates no state.
 */
package sellatix.cms.ui;

import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.row.SortableRowTableModel;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TablePropertyMgr
{

	
    
    /**
     * Section name passed as the first argument of every Preferences call in this class.
     */
    public static final String PREFS_CTC = "ctc";

    // Stuff from here on down maps the parameters for JTable into the
    // CTC preferences file.
    public static final String PREFS_ORDER = "order";
    public static final String PREFS_HIDDEN = "hidden";
    public static final String PREFS_SORT_DIR = "sort_dir";
    public static final String PREFS_SORT_COL = "sort_col";
    public static final String PREFS_SORT_NUM = "sort_num";
    public static final String PREFS_WIDTH = "width";

    /**
     * Debug channel; most diagnostics here are printed only when dbg.on() is true.
     */
    private static final SDebug dbg = new SDebug("TablePropertyMgr");
    private static final int DEFAULT_WIDTH = 75; 
    
    
    
    /**
     * One Preferences instance, obtained once at class load and shared by every call.
     */
    private static Preferences prefs = Preferences.instance();
    
    
    public TablePropertyMgr(){
    }

    public static void setColumnPrefs(JTable table, String classParam){
    	
    	// Key prefix: for example "sellatix.cms.ui.AlarmPane" gives "AlarmPane", so the order key
    	// becomes "AlarmPane.order"; a null argument makes the prefix the text "null".
    	String user = getParsedName(classParam);
    	
    	
    	if (table == null)
        {
            if(dbg.on()){
                dbg.println("setColumnPrefs: "+user+" table is null");
            }
            return;
        }

        TableModel tm = table.getModel();
        TableColumnModel colmod = table.getColumnModel();
        int num_cols = colmod.getColumnCount();
        String[] col_names = new String[num_cols];
        String[] col_widths = new String[num_cols];
        TableColumn col;

        // Walks view positions, so col_names records the on-screen order rather than model order;
        // each width is stored at the same index, so the two arrays pair up by position on reload.
        for (int ii=0; ii<num_cols; ii++)
        {
            col = colmod.getColumn(ii);
            col_names[ii] = col.getIdentifier().toString();
            col_widths[ii] = new Integer(col.getWidth()).toString();
        }

        prefs.setPropertyArray(PREFS_CTC, user + '.' +
            PREFS_ORDER, col_names);
        prefs.setPropertyArray(PREFS_CTC, user + '.' +
            PREFS_WIDTH, col_widths);

        if (tm instanceof SortableRowTableModel)
        {
            // storing hidden columns
            String[] hiddenS = new
                String[((SortableRowTableModel)tm).getHiddenColumns().size()];
            // The model's hidden columns are TableColumn objects; only their identifier text is
            // saved.
            Object[] hiddenO = ((SortableRowTableModel)tm).getHiddenColumns().toArray();
            for (int kk=0; kk<hiddenO.length; kk++)
                hiddenS[kk] = ((TableColumn)hiddenO[kk]).getIdentifier().toString();
            prefs.setPropertyArray(PREFS_CTC, user + '.' +
                PREFS_HIDDEN, hiddenS);
            
            String[] sort_dir = boolToStringArray(((SortableRowTableModel)tm).getSortDir());
            String[] sort_cols = intToStringArray(((SortableRowTableModel)tm).getSortCols());
            // The sort count is saved as a plain int, while directions and column numbers are
            // saved as parallel string arrays.
            int sort_num =  ((SortableRowTableModel)tm).getNbSortCols();
            prefs.setPropertyArray(PREFS_CTC, user + '.' +
                PREFS_SORT_DIR, sort_dir);
            prefs.setPropertyArray(PREFS_CTC, user + '.' +
                PREFS_SORT_COL, sort_cols);
            prefs.setInt(PREFS_CTC, user + '.' +
                PREFS_SORT_NUM, sort_num);

        }

    }

    public static void getColumnPrefs(JTable table, String classParam){
    	
    	String user = getParsedName(classParam);
    	
        if (table == null)
        {
            if(dbg.on()){
                dbg.println("getColumnPrefs: "+user+" table is null");
            }
            return;
        }

        TableColumnModel colmod = table.getColumnModel();
        TableColumn col;
        TableModel tm = table.getModel();
        int minCols;                       // minimum of the real num columns and the gui columns

        // Get any hidden columns stored in prefs and update the table model
        if (tm instanceof SortableRowTableModel)
            try
            {
                // A missing entry comes back as null, which selects the model's default hiding
                // rather than an empty hidden list.
                String[] hiddenColumns =
                    prefs.getPropertyArray(
                        PREFS_CTC, user + '.' + PREFS_HIDDEN, null);
                if (hiddenColumns == null)
                    ((SortableRowTableModel)tm).useDefaultHiding();
                else
                    ((SortableRowTableModel)tm).restoreHidingPrefs(hiddenColumns);

            }
            catch (Exception ex)
            {
                // Failures here are printed whether or not debug output is on, unlike the two
                // later catch blocks.
                dbg.printStackTrace(ex);
            }

        try
        {
            // Restore columns and their widths if they were changed from defaults
            String[] ordering = prefs.getPropertyArray(
                PREFS_CTC, user + '.' +
                PREFS_ORDER, null);
            String[] widths = prefs.getPropertyArray(
                PREFS_CTC, user + '.' +
                PREFS_WIDTH, null);

            // IF there are no previous prefs, just leave columns in default order 
            if (ordering != null) 
            {
                // Only the first minCols view positions are searched, and a saved name is moved
                // only to a position below this bound.
                minCols = Math.min(tm.getColumnCount(), table.getColumnCount());
                
                // Example: saved order [B,A,C] with view [A,B,C]; at num 0, B is found at position
                // 1 and moved to 0, giving [B,A,C]; at num 1, A already sits at 1, so nothing
                // moves.
                for (int num = 0 ; num < ordering.length ; num++ )
                {
                    for (int ii=0; ii<minCols; ii++)
                    {
                        col = colmod.getColumn(ii);
                        // getColumnIndex returns the first view position whose identifier equals
                        // this one, so with unique identifiers index equals ii.
                        int index = colmod.getColumnIndex(col.getIdentifier());
                        // String.equals matches only a String with the same characters, so columns
                        // with non-String identifiers are never reordered.
                        if (! ordering[num].equals(col.getIdentifier()))
                            continue;
                        if (	num != index &&
                        		num < minCols) // only swap if both columns are present in table
                            table.moveColumn(index, num);
                    }
                }
                
                if ( ordering != null && widths != null)
                {
                    // widths[ii] goes to the column named ordering[ii], so both arrays must come
                    // from the same setColumnPrefs call; a non-numeric width throws
                    // NumberFormatException, which is caught below and leaves the remaining widths
                    // unset.
                    for (int ii=0; ii<widths.length; ii++)
                    {
                        for (int kk=0; kk<minCols; kk++)
                        {
                            col = colmod.getColumn(kk);
                            int index = colmod.getColumnIndex(col.getIdentifier());

                            if (! ordering[ii].equals(col.getIdentifier()))
                                continue;

                            col.setPreferredWidth(Integer.parseInt(widths[ii]));
                        }
                    }
                }
            }
            
        }
        catch (Exception ex)
        {
        	if(dbg.on())dbg.printStackTrace(ex);
        }

        // Get the previous sorting options
        if (tm instanceof SortableRowTableModel)
            try
            {
                boolean[] sort_dir = stringToBoolArray(prefs.
                    getPropertyArray(PREFS_CTC, user + '.' +
                        PREFS_SORT_DIR, null));
                int[] sort_cols = stringToIntArray(prefs.
                    getPropertyArray(PREFS_CTC, user + '.' +
                        PREFS_SORT_COL, null));
                int sort_nums =
                    prefs.getInt(PREFS_CTC, user + '.' +
                        PREFS_SORT_NUM, 0);
                
                // Both arrays must be present, otherwise default sorting is used; a missing count
                // reads as 0.
                if (sort_cols != null && sort_dir != null)
                    ((SortableRowTableModel)tm).restoreSortingPrefs(sort_cols,
                        sort_dir, sort_nums);
                else
                    ((SortableRowTableModel)tm).useDefaultSorting();
            }
            catch (Exception ex)
            {
            	if(dbg.on())dbg.printStackTrace(ex);
            }

    }

    // Returns the name of the class used as the key for the prefs file
    private static String getParsedName(String classParam){
    	
    	// Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole
    	// string is returned.
    	if(classParam ==null)
    		return null;
    	int x = classParam.lastIndexOf('.');
    	return classParam.substring(x + 1);
    	
    }

    /**
     * Boolean.valueOf yields true only for "true" in any letter case, and false for any other
     * text; a null array passes through as null so the caller can spot a missing key.
     */
    private static boolean[] stringToBoolArray(String[] nums)
{
	if(nums == null) return null;
    boolean[] retval = new boolean[nums.length];
    for (int ii=0; ii<nums.length; ii++)
        retval[ii] = Boolean.valueOf(nums[ii]).booleanValue();
    return retval;
}

/**
 * Writes "true" or "false" for each flag, the form stringToBoolArray reads back; null stays null.
 */
private static String[] boolToStringArray(boolean[] nums)
{
	if(nums == null) return null;
    String[] retval = new String[nums.length];
    for (int ii=0; ii<nums.length; ii++)
        retval[ii] = Boolean.valueOf(nums[ii]).toString();
    return retval;
}



/**
 * Integer.parseInt throws NumberFormatException on non-numeric text, which the caller's catch
 * block absorbs; a null array passes through as null.
 */
private static int[] stringToIntArray(String[] nums)
{
	if(nums == null) return null;
    int[] retval = new int[nums.length];
    for (int ii=0; ii<nums.length; ii++)
        retval[ii] = Integer.parseInt(nums[ii]);
    return retval;
}

/**
 * Writes each element as decimal text for stringToIntArray to read back; null stays null.
 */
private static String[] intToStringArray(int[] nums)
{
	if(nums == null) return null;
    String[] retval = new String[nums.length];
    for (int ii=0; ii<nums.length; ii++)
        retval[ii] = Integer.toString(nums[ii]);
    return retval;
}

}
