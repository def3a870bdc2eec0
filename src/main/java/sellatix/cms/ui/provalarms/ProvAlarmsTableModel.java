/*
 * Holds a table of alarm severity profiles for network nodes: column 0 lists alarmables, which are
 * entity and condition pairs read from each node's alarm model, and each further column is a
 * ProvProfileMap that stores severities keyed by alarmable, where a missing entry reads as UNSET.
 * Nodes enter through initAlarmColumn or addNode, which register them in the sorted nodeInfoList
 * and merge their alarmables into the sorted alarmablesList. rowMappings turns visible row indexes
 * into model row indexes while rows with identical values are hidden. Edits mark a column in
 * colDirty; applyToColumn records current severities as old ones and refreshFromColumn rolls back
 * to them. addNodeProfileMapping encodes a column as one letter per alarmable of a node and writes
 * that string to the node.
 */
package sellatix.cms.ui.provalarms;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IAlarmModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISetSeverity;
import sellatix.cms.model.IStringTag;
import sellatix.cms.model.OpenSlotProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Table model of alarm severity profiles: column 0 holds the alarmable names,
 * every further column is one profile.
 */
public class ProvAlarmsTableModel extends AbstractProvTableModel {
    /**
     * Counts the rows in alarmablesList. It goes up once for each alarmable added by
     * addNewAlarmablesFromNodes and is never lowered here, so it bounds every loop over
     * rowMappings and becomes numLines in resetRowMappings.
     */
    private int NUMALARMS = 0; //number of alarmable rows in the model
    /**
     * One ProvProfileMap per column, column 0 included, so getColumnCount is its size. colDirty
     * uses the same positions, so readAlarmColumn, setupNewProfile and removeProfile add to or
     * remove from both lists together.
     */
    private ArrayList allProfilesList;
    /**
     * ProvAlarmable rows indexed by model row, not by view row. addNewAlarmablesFromNodes sorts
     * the list after each merge, which getRowIndex needs for its binary search.
     */
    private ArrayList alarmablesList;
    /**
     * Maps an alarmable key to the names of the nodes that report it, separated by spaces;
     * getTooltip expects the key to be present.
     */
    private Hashtable tooltipTable; //used to track what nodes the alarmables come from
    /**
     * One Boolean per column, parallel to allProfilesList. It is set TRUE by edits to editable
     * cells, by copyAllSeverities and by forceDirty, and set back to FALSE by applyToColumn and
     * refreshFromColumn.
     */
    private ArrayList colDirty;   //column was modified
    protected boolean hideIdenticalRowsFlag; //set to true to hide rows with identical values
    /**
     * Grown only by addNewAlarmablesFromNodes, next to NUMALARMS++, so its size equals NUMALARMS
     * and the set calls in resetRowMappings and hideIdenticalRows always land on existing slots.
     */
    protected ArrayList rowMappings; //each entry represents original model position, null if hidden

    private static final SDebug db = new SDebug("ProvAlarmsTableModel");

    public static final int FROM_INTERNAL_PROFILE = 0;
    public static final int FROM_EXTERNAL_PROFILE = 1;

    /**
     * Once a node holds this many profiles and the name being written is not one of them,
     * addNodeProfileMapping asks the user to delete profiles first.
     */
    public static final int PROFILEMAXCAP = 10;        //max number of profiles on a node

    /**
     * Prefix of every exception message thrown by parseAlarmFromImportString.
     */
    private static final String PARSE_ERROR_MSG = "Error parsing import string; ";

    /**
     * Filled by the static block below. isCellEditable makes any column named with one of these
     * read-only, and displayProfileSelectionBox can drop these names from its list.
     */
    public static HashSet permProfileSet = new HashSet();
    public static final String DEFAULT_PROFILE_STRING = "Default";
    public static final String INHERITED_PROFILE_STRING = "Inherited";

    /**
     * Pairs of {from, to} used by filterAlarmable with type 0. After trimming and turning
     * underscores into dashes, " EC1_12" becomes "EC1-12" and then "EC1".
     */
    private static String[][] convertEntityArray = {{"EC1-12", "EC1"}};


    /**
     * Pairs of {from, to} used by filterAlarmable with type 1. Only the first exact match is
     * replaced and the result is not looked up again, so "WTR_RING" becomes "WTR-RING" and then
     * "WTR".
     */
    private static String[][] convertAlarmableArray = {
        // from,to
        { "SWFTDWN", "SFTWDWN"},
        { "WTR-RING", "WTR"},
        { "WTR-SPAN", "WTR"},
        { "PEERMISSM", "PEER-MISM"},
        { "EXERCISE-RING", "EXERCISE-RING-REQ"},
        { "EXERCISE-SPAN", "EXERCISE-SPAN-REQ"},
        { "FE-EXERCISE-RING", "FE-EXERCISING-RING"},
        { "FE-EXERCISE-SPAN", "FE-EXERCISING-SPAN"},
        { "SECUR-LOGIN", "INTRUSION"},
        { "CONTBUS-A", "CONTBUS-IO-A"},
        { "CONTBUS-B", "CONTBUS-IO-B"},
        { "CTNEQPT-PBACT", "CTNEQPT-PBWORK"},
        { "CTNEQPT-PBSTBY", "CTNEQPT-PBPROT"},
        { "LOP", "LOP-P"},
        { "LPBKDS1FEAC-CMD", "LPBKDS1FE-CMD"}
    };

    /**
     * An alarmable whose first or second part appears in this list is skipped as a row by
     * addNewAlarmablesFromNodes and is written as 'U' by addNodeProfileMapping.
     */
    public static ArrayList ignoredAlarmablesList = new ArrayList();
    static {
        // Fills permProfileSet; the first two names are the same strings as DEFAULT_PROFILE_STRING
        // and INHERITED_PROFILE_STRING.
        permProfileSet.add("Default");
        permProfileSet.add("Inherited");
        permProfileSet.add("None");
        ignoredAlarmablesList.add("???"); //this alarmable we choose to ignore
    }

    /**
     * Result of parseAlarmFromImportString: the entity and condition parts after filterAlarmable,
     * and a severity number already checked to lie between 0 and 6.
     */
    public static class ParsedImportString {
        protected String alarmNameFirst;
        protected String alarmNameSecond;
        protected int alarmSeverity;

        public ParsedImportString(String alarmNameFirst, String alarmNameSecond, int alarmSeverity) {
            this.alarmNameFirst = alarmNameFirst;
            this.alarmNameSecond = alarmNameSecond;
            this.alarmSeverity = alarmSeverity;
        }

        public String getFirstAlarmPart() {
            return alarmNameFirst;
        }
        public String getSecondAlarmPart() {
            return alarmNameSecond;
        }
        /**
         * Joins the parts with "::", the delimiter that parseAlarmFromImportString splits on, so
         * "LOP" and "LOP-P" give "LOP::LOP-P".
         */
        public String getFullAlarmName() {
            return new StringBuffer().append(alarmNameFirst).append("::").append(alarmNameSecond).toString();
        }
        public int getSeverity() {
            return alarmSeverity;
        }
    } //end ParsedImportString

    /**
     * Returns visible rows only. resetRowMappings sets numLines to NUMALARMS, and checkHideRows
     * sets it to the count of non-null entries in rowMappings.
     */
    public int getRowCount() {
        return numLines;
    }

    /**
     * Includes column 0 of alarmable names, so a model with one profile reports two columns.
     */
    public int getColumnCount() {
        return allProfilesList.size();
    }

    public int getNumAlarms() {
        return NUMALARMS;
    }

    /**
     * Takes a model row, not a view row. rawGetValueAt uses the returned string as the key into
     * each profile map.
     */
    protected String getRowName(int row) {
        return (alarmablesList.get(row)).toString();
    }

    /**
     * Relies on alarmablesList being sorted. It returns a model row index, or a negative value
     * when the name is absent.
     */
    protected synchronized int getRowIndex(String rowName) {
        return Collections.binarySearch(alarmablesList, rowName);
    }

    /**
     * Looks the row up by name and skips the view mapping, so it works for hidden rows too; for an
     * unknown name it returns null.
     */
    public Object getRowValue(String rowName, int column) {
        int rowNumber;
        if ((rowNumber = getRowIndex(rowName)) >= 0)
            return rawGetValueAt(rowNumber, column);
        else {
            if (db.on()) db.println("getRowValue():Cannot find row with name "+rowName);
            return null;
        }
    }

    /**
     * An unknown row name changes nothing and only reaches the debug output.
     */
    public void setRowValue(Object value, String rowName, int column) {
        int rowIndex;
        if ((rowIndex = getRowIndex(rowName)) >= 0) {
            rawSetValueAt(value, rowIndex, column);
        } else if (db.on())
            db.println("setRowValue():Cannot find row with name "+rowName);
    }

    /** Return the profile name of a column.
     * @param column Number
     */
    public String getColumnName(int column) {
        // Returns null only after destroy has cleared the list; an index outside the list throws
        // from ArrayList.get.
        String name = null;
        if (allProfilesList != null)
            name = ((ProvProfileMap) allProfilesList.get(column)).profileName;
        return name;
    }

    public String getColumnDesc(int column) {
        String desc = null;
        if (allProfilesList != null)
            desc = ((ProvProfileMap) allProfilesList.get(column)).description;
        return desc;
    }

    /**
     * Scans model rows, so hidden rows count too. A row with no entry in the map reads as UNSET
     * through rawGetValueAt, so a profile missing any alarmable returns true.
     */
    public boolean columnContainsUnset(int column) {
        if (isColumnAProfile(column)) {
            for (int row = 0; row < getNumAlarms(); row++)
                if (((Integer)rawGetValueAt(row, column)).equals(ISetSeverity.SET_UNSET)) return true;
        }
        return false;
    }

    /**
     * Find this Column number with column name
     * @param profileName Name to find
     * @return If found returns column index; else returns -1
     */
    public int columnNameIndex(String profileName) {
        // Linear search that returns the first match and includes column 0, whose name comes from
        // the ProvProfileMap that initAlarmColumn created.
        int ii;
        for (ii = 0; ii < getColumnCount(); ii++) {
            if ((((ProvProfileMap) allProfilesList.get(ii)).profileName).equals(profileName))
                return ii;
        }
        return -1;
    }
    public synchronized boolean columnNameExists(String profileName) {
        ProvProfileMap tempProfile;
        int ii;
        // Starts at 1, so unlike columnNameIndex the name of column 0 never counts as taken.
        for (ii = 1; ii < allProfilesList.size(); ii++) {
            tempProfile = (ProvProfileMap) allProfilesList.get(ii);
            if (tempProfile.profileName.equals(profileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rename a column
     * @param column Column to rename (base 0)
     * @param profileName the new name (must not be already chosen!)
     */
    public void setColumnName(int column, String profileName) {
        // Does not check that the new name is unique, so the caller must. The structure event
        // makes the table redraw its headers.
        if ((column < allProfilesList.size()) && (column >= 0)) {
            ((ProvProfileMap) allProfilesList.get(column)).profileName = profileName;
            fireTableStructureChanged();
        } else {
            db.println("Invalid column! "+column);
        }
    }

    /**
     * True when every profile column from 1 on holds the value of column 1 for this model row. For
     * example, MAJOR in columns 1, 2 and 3 gives true, while MAJOR then MINOR gives false.
     */
    protected boolean valuesAreIdentical(int row) {
        Object columnValue;
        // With fewer than two profile columns, no row counts as identical, so hiding never removes
        // a row.
        if (getColumnCount() < 3) return false;
        columnValue = rawGetValueAt(row, 1);
        for (int ii = 1; ii < getColumnCount(); ii++) {
            //return immediately if find non-match
            if (!(rawGetValueAt(row, ii)).equals(columnValue)) return false;
        }
        return true;
    }

    /**
     * Only column 0 is permanent; applyToModel and refreshFromModel skip it.
     */
    public boolean isColumnPermanent(int column) {
        if (column == 0)
            return true;
        else
            return false;
    }
    public boolean isColumnEditable(int column) {
        // Row 0 stands for any row, because isCellEditable ignores the row argument.
        return isCellEditable(0, column);
    }
    public boolean isColumnAProfile(int column) {
        if (column > 0)
            return true;
        else
            return false;
    }

    /**
     * Column 0 and any column named in permProfileSet are read-only; every other profile column is
     * editable on every row.
     */
    public boolean isCellEditable(int row, int column) {
        if (column == 0)
            return false;

        if (permProfileSet.contains(getColumnName(column)))
            return false; //not editable

        return true;
    }

    /** returns the Object stored in cell row, column.
     * @param column   if zero: return the alarm description! */

    public Object getValueAt(int row, int column) {
        // Translates a visible row through mapTableRowsToModelRows before reading, so row indexes
        // from the table skip hidden rows.
        return rawGetValueAt(mapTableRowsToModelRows(row), column);
    }

    /** this method never filters the table: it ALWAYS returns values according to the original TABLE model--NOT VIEW MAP */

    public Object rawGetValueAt(int row, int column) {
        String rowName;
        ProvProfileMap currentMap;
        ProvAlarmable alarmable;
        rowName = getRowName(row);
        if (column == 0) return rowName;

        currentMap = (ProvProfileMap) allProfilesList.get(column);
        // Profile maps are sparse: only alarmables that were set or filled have an entry, and
        // every other cell reads as UNSET.
        if (currentMap.containsKey(rowName)) {
            alarmable = (ProvAlarmable) currentMap.get(rowName);
            return alarmable.getSeverity();
        }

        //type U - unset!
        return charToSeverity('U');
    }

    public void setValueAt(Object value, int row, int column) {
        // Same translation from view row to model row as getValueAt.
        rawSetValueAt(value, mapTableRowsToModelRows(row), column);
    }

    /** this method never filters the table: it ALWAYS sets values according to the original TABLE model--NOT VIEW MAP */

    public void rawSetValueAt(Object value, int row, int column) {
        // The null and editability checks only log; the write below still happens either way.
        if (value == null)
            if (db.on()) db.println("Asked to set null at: "+row+","+column);
        if (!isCellEditable(row, column))
            if (db.on()) db.println("ProvAlarmModel/set: value not editable at "+row+", "+column+"!");
        try {
            ProvProfileMap currentMap;
            ProvAlarmable alarmable;
            String alarmName, alarmCondition;
            currentMap = (ProvProfileMap) allProfilesList.get(column);

            // The profile entry is keyed by the row alarmable's toString. When it is missing, a
            // separate ProvAlarmable with the same name and condition is created, so the row
            // object itself never goes into a profile map.
            alarmable = (ProvAlarmable) alarmablesList.get(row);
            alarmName = alarmable.getObjectName();
            alarmCondition = alarmable.getCondition();
            alarmable = (ProvAlarmable) currentMap.get(alarmable.toString());
            if (alarmable != null) {
                alarmable.setSeverity((Integer) value);
            } else {
                alarmable = new ProvAlarmable(alarmName, alarmCondition);
                alarmable.setSeverity((Integer) value);
                // A non-Integer value throws ClassCastException at the cast, before any put, so
                // the caught exception leaves the map unchanged.
                currentMap.put(alarmable.toString(), alarmable);
            }

            // Columns named in permProfileSet are written but never marked dirty, so applyToColumn
            // leaves them alone.
            if (isCellEditable(row, column))
                colDirty.set(column, Boolean.TRUE);

            // While hiding is on, an edit that makes the row uniform hides it at once and recounts
            // the visible rows; otherwise the row's mapping points back to itself.
            if ((hideIdenticalRowsFlag) && (valuesAreIdentical(row))) {
                rowMappings.set(row, null);
                checkHideRows();
            } else {
                rowMappings.set(row, new Integer(row));
            }

            fireTableCellUpdated(row, column);
        } catch (ClassCastException ex) {
            SDebug.printStackTrace(ex);
        }
    }

    /**
     * Marks a column dirty without the editability check that rawSetValueAt applies, so the next
     * applyToColumn processes it.
     */
    void forceDirty(int column) {
            colDirty.set(column, Boolean.TRUE);
        }

    /**
     * Decodes the one-letter severity codes used in node profile strings, for example 'M' gives
     * SET_MAJOR; any other letter gives null. For these seven letters it is the inverse of
     * severityToChar.
     */
    public static Integer charToSeverity(char alr) {
        switch (alr) {
        case 'N': return ISetSeverity.SET_NOT_REPORTED;
        case 'A': return ISetSeverity.SET_NOT_ALARMED;
        case 'I': return ISetSeverity.SET_MINOR;
        case 'M': return ISetSeverity.SET_MAJOR;
        case 'C': return ISetSeverity.SET_CRITICAL;
        case 'U': return ISetSeverity.SET_UNSET;
        case 'T': return ISetSeverity.SET_TRANSPARENT;
        default: return null;
        }
    }

    /**
     * Any value other than the seven known severities gives '?'. A null severity throws, because
     * equals is called on it.
     */
    public static char severityToChar(Integer severity) {
        if (severity.equals(ISetSeverity.SET_NOT_REPORTED)) return 'N';
        else if (severity.equals(ISetSeverity.SET_NOT_ALARMED)) return 'A';
        else if (severity.equals(ISetSeverity.SET_MINOR)) return 'I';
        else if (severity.equals(ISetSeverity.SET_MAJOR)) return 'M';
        else if (severity.equals(ISetSeverity.SET_CRITICAL)) return 'C';
        else if (severity.equals(ISetSeverity.SET_UNSET)) return 'U';
        else if (severity.equals(ISetSeverity.SET_TRANSPARENT)) return 'T';
        else return '?';
    }

    /**
     * Two-letter labels for the same seven severities; any other value gives "??".
     */
    public static String severityToShortString(Integer severity) {
        if (severity.equals(ISetSeverity.SET_NOT_REPORTED)) return "NR";
        else if (severity.equals(ISetSeverity.SET_NOT_ALARMED)) return "NA";
        else if (severity.equals(ISetSeverity.SET_MINOR)) return "MI";
        else if (severity.equals(ISetSeverity.SET_MAJOR)) return "MJ";
        else if (severity.equals(ISetSeverity.SET_CRITICAL)) return "CR";
        else if (severity.equals(ISetSeverity.SET_UNSET)) return "UN";
        else if (severity.equals(ISetSeverity.SET_TRANSPARENT)) return "TR";
        else return "??";
    }

    //entity = first part, alarmable = second part

    /** Subroutine that filters alarmable parts. <br>
     * To be run on each alarmable before placed in a profile!  <br>
     * @param alarmableString string to filter
     * @param type <ul><li>0: convertEntity array
     * <li>1: convertAlarmable array
     * <li>other: returned unchanged
     * </ul> */
    public static String filterAlarmable(String alarmableString, int type) {
        // Null input, or a type other than 0 or 1, comes back exactly as given, without trimming
        // or replacing underscores.
        if ((alarmableString == null) || (type < 0) || (type > 1)) return alarmableString;
        String overallFrom = alarmableString;

        //remove whitespace and _ to -
        alarmableString =  alarmableString.trim().replace('_', '-');
        if (type == 0) {
            for (int ii = 0; ii < convertEntityArray.length; ii++) {
                String convertString[] = convertEntityArray[ii];
                if (alarmableString.equals(convertString[0])) {
                    alarmableString = convertString[1];
                    break;
                }
            }
        }
        if (type == 1) {
            for (int ii = 0; ii < convertAlarmableArray.length; ii++) {
                String convertString[] = convertAlarmableArray[ii];
                if (alarmableString.equals(convertString[0])) {
                    alarmableString = convertString[1];
                    break;
                }
            }
        }
        // The comparison is with the untouched input, so trimming or an underscore change alone
        // also counts as a mismatch.
        if (db.on()) if (!(overallFrom.equals(alarmableString))) db.println("* Nonmatching alarmable part: {"+overallFrom+"} and {"+alarmableString+"}");
        return alarmableString;
    }

    /**
     * Returns {entity, condition} pairs in the node's own order. Index ii matches letter ii of the
     * node's Default profile string, which addNewAlarmablesFromNodes depends on. Any exception
     * yields null, which makes the caller skip the node.
     */
    public static String[][] readNodeAlarmableList(INodeModel nM) {
        try {
            IAlarmModel alarmModel = nM.getAlarmModel();
            IStringTag[] alarmableList = alarmModel.getAlarmableList();
            String[][] alarmablePairs = new String[alarmableList.length][2];
            for (int ii = 0; ii < alarmableList.length; ii++) {
                alarmablePairs[ii][0] = filterAlarmable(alarmableList[ii].getFirst(), 0);
                alarmablePairs[ii][1] = filterAlarmable(alarmableList[ii].getSecond(), 1);
            }

            return alarmablePairs;
        } catch (Exception ex) {
            db.println("ERROR reading alarmableList from "+nM.getName());
            SDebug.printStackTrace(ex);
        }
        return (String[][]) null;
    }

    /**
     * Reads the node's "Default" profile as a string with one letter per alarmable and converts
     * each letter with charToSeverity, so an unknown letter becomes a null entry. Any exception
     * returns null.
     */
    private Integer[] readNodeDefaultProfile(INodeModel nM) {
        try {
            String defaultString, defaultTitle = DEFAULT_PROFILE_STRING;
            IAlarmModel alarmModel = nM.getAlarmModel();
            defaultString = alarmModel.getAlarmSeveritiesFromProfile(defaultTitle);
            Integer[] defaultProfiles = new Integer[defaultString.length()];
            for (int ii = 0; ii < defaultString.length(); ii++) {
                defaultProfiles[ii] = charToSeverity(defaultString.charAt(ii));
            }
            return defaultProfiles;
        } catch (Exception ex) {
            SDebug.printStackTrace(ex);
        }
        return (Integer[]) null;
    }

    /** Adds the alarmables of the given nodes that are not yet in the table. */
    protected synchronized void addNewAlarmablesFromNodes(INodeModel[] nmArray) {
        if (nmArray == null)
            return;
        int modelArrayIndex, alarmablesIndex, ii;
        ProvAlarmable newAlr;

        for (modelArrayIndex = 0; modelArrayIndex < nmArray.length; modelArrayIndex++) {
            if (nmArray[modelArrayIndex] == null) {
                if (db.on()) db.println("Node model at position "+modelArrayIndex+" is null!");
                continue;
            }
            String[][] alarmablePair = readNodeAlarmableList(nmArray[modelArrayIndex]);
            Integer[] defaultProfile = readNodeDefaultProfile(nmArray[modelArrayIndex]);
            if ((alarmablePair == null) || (defaultProfile == null))
                continue;      // for some reason we couldn't read this one in; try next
            for (alarmablesIndex = 0; alarmablesIndex < alarmablePair.length; alarmablesIndex++) {
                String[] splitString = alarmablePair[alarmablesIndex];
                String alName = splitString[0];
                String alCond = splitString[1];
                newAlr = new ProvAlarmable(alName, alCond);
                boolean isUniq = true;
                boolean ignore = false;
                Object ignoreObject = null;
                int index = 0;

                // A linear scan is needed because rows appended earlier in this call leave the
                // list unsorted until the sort at the end.
                for (ii = 0; ii < alarmablesList.size(); ii++) {
                    if ((ignoredAlarmablesList.contains(alName)) || (ignoredAlarmablesList.contains(alCond))) {
                        if (db.on()) db.println("ignore -> "+alName+":"+alCond);
                        isUniq = false;
                        ignore = true;
                        break;
                    }
                    if (((ProvAlarmable) (alarmablesList.get(ii))).compareTo(newAlr) == 0) {
                        isUniq = false;
                        break;
                    }
                }

                if (isUniq) {
                    alarmablesList.add(newAlr);
                    // The new row's model index is its position at the end of the list, and its
                    // rowMappings slot is added at the same position, so both lists stay the same
                    // length.
                    index = alarmablesList.size()-1;
                    rowMappings.add(new Integer(index)); //not null but filled in!

                    NUMALARMS++;
                    try {
                        // The default profile is indexed in step with the node's alarmable list.
                        // If the default string is shorter than the list, the value falls back to
                        // 0.
                        ignoreObject = defaultProfile[alarmablesIndex];
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ignoreObject = new Integer(0);
                        if (db.on()) SDebug.printStackTrace(ex);
                    }

                    ProvAlarmable brocolli = new ProvAlarmable(alName, alCond);
                    try {
                        brocolli.setSeverity((Integer) ignoreObject);
                        if (db.on())
                            db.println("new alarmable "+brocolli.getKey()+" -> "+brocolli.getSeverity());
                    } catch (Exception ex) {
                        SDebug.printStackTrace(ex);
                    }

                    // rawSetValueAt also marks every editable profile column dirty, so adding a
                    // node with new alarmables leaves those columns in need of apply.
                    for (ii = 1; ii < getColumnCount(); ii++) {
                        rawSetValueAt(ISetSeverity.SET_UNSET, index, ii);
                    }

                    // Any earlier tooltip for this key is replaced by this node's name alone.
                    if (tooltipTable.containsKey(newAlr.getKey())) {
                        tooltipTable.remove(newAlr.getKey());
                    }
                    tooltipTable.put(newAlr.getKey(), nmArray[modelArrayIndex].getName());

                } else {    // not uniq
                    if (!(ignore)) {
                        if (db.on()) db.println("alarm ["+newAlr.getKey()+"] exists, Updating.");
                        // The check is a substring match against the whole tooltip string, and the
                        // name is appended only when it does not already occur.
                        String tip = (String) tooltipTable.get(newAlr.getKey());
                        if (!(tip.indexOf(nmArray[modelArrayIndex].getName()) > -1)) {
                            tip = tip + " " + nmArray[modelArrayIndex].getName();
                            tooltipTable.put(newAlr.getKey(), tip);
                        }
                    }
                }                //end uniq
            }
        }
        // resetRowMappings clears hideIdenticalRowsFlag, so the flag is saved here and restored
        // afterwards, and rows are then hidden again against the new sorted order.
        boolean oldhideTheRowsFlag = hideIdenticalRowsFlag;
        // Sorting moves rows, so the mappings are rebuilt from scratch. getRowIndex also needs the
        // sorted order.
        Collections.sort(alarmablesList);
        resetRowMappings();
        fireTableStructureChanged();
        hideIdenticalRowsFlag = oldhideTheRowsFlag;
        if (hideIdenticalRowsFlag)
            hideIdenticalRows();
    }

    /** Adds a new profile column and reads in the alarmables of the given nodes. */

    protected synchronized void readAlarmColumn(INodeModel[] nmArray, String profileName, String description) {
        // Null name or description becomes "". The new map is empty, so every existing row reads
        // UNSET in this column until a value is set.
        ProvProfileMap newProfileMap = new ProvProfileMap();
        newProfileMap.profileName = (profileName != null) ? profileName : "";
        newProfileMap.description = (description != null) ? description : "";
        allProfilesList.add(newProfileMap);
        colDirty.add(Boolean.FALSE);

        addNewAlarmablesFromNodes(nmArray);
    }

    /** this method only creates a single empty profile
     * with the given name/description and options
     * NO UNDO HERE!
     * @param fillMode if 1, every alarmable of the new profile is set to UNSET
     */

    public synchronized void setupNewProfile(String profileName, String description, int fillMode) {
        // Fires no table event, so the column appears only after a later structure change. The new
        // column starts clean in colDirty.
        ProvProfileMap newProfileMap = new ProvProfileMap();

        newProfileMap.profileName = profileName;
        newProfileMap.description = description;
        allProfilesList.add(newProfileMap);
        colDirty.add(Boolean.FALSE);

        // With fillMode 1, every row gets an explicit UNSET entry keyed by toString. Any other
        // mode leaves the map empty, which reads the same but gives applyToColumn and
        // refreshFromColumn no entries to walk.
        if (fillMode == 1) {
            //set entire map to UNSET
            int ii;
            ProvAlarmable tempAlr, dragon;
            for (ii = 0; ii < alarmablesList.size(); ii++) {
                tempAlr = (ProvAlarmable) alarmablesList.get(ii);
                dragon = new ProvAlarmable(tempAlr.getObjectName(), tempAlr.getCondition());
                dragon.setSeverity(ISetSeverity.SET_UNSET);
                newProfileMap.put(dragon.toString(), dragon);
            }
        }
    }

    /** Delete a profile
     * @param profileName If column name not found, then nothing is deleted. */
    public synchronized void removeProfile(String profileName) {
        // Clears the map, then removes its slot from both parallel lists. No table event is fired
        // here.
        int columnToDelete = columnNameIndex(profileName);
        if (columnToDelete == -1) {
            if (db.on()) db.println("!!! Cannot find profile name "+profileName+" to remove!");
            return;
        }
        ((ProvProfileMap) allProfilesList.get(columnToDelete)).clear();
        allProfilesList.remove(columnToDelete);
        colDirty.remove(columnToDelete);
    }

    /**
     * Copy the SEVERITIES (but NOT the profile names) from an existing profile to a
     * current profile.
     * @param from - Profile name to copy from
     * @param to - Profile name to copy to
     * @return
     * 1   = successful copy
     * -1  = error
     */
    public int copyAllSeverities(String from, String to) {
        // Only keys present in the source are copied, each with copy(); keys only in the target
        // keep their values. If "from" has A=MAJOR and "to" has A=MINOR and B=CRITICAL, then "to"
        // ends with A=MAJOR and B=CRITICAL. The target is marked dirty even when it is permanent.
        int col1, col2;
        col1 = columnNameIndex(from);
        col2 = columnNameIndex(to);
        if ((col1 == -1) || (col2 == -1)) {
            if (db.on()) db.println("error:cannot find an index for copying");
            return -1;
        }
        Object key;
        ProvProfileMap pPMcopyFrom = (ProvProfileMap) allProfilesList.get(col1);
        ProvProfileMap pPMcopyTo = (ProvProfileMap) allProfilesList.get(col2);

        ProvAlarmable value;
        for (Iterator keyIter = pPMcopyFrom.keySet().iterator(); keyIter.hasNext(); ) {
            key = (String) keyIter.next();
            value = (ProvAlarmable) pPMcopyFrom.get(key);
            pPMcopyTo.put((String) key, value.copy());
        }
        colDirty.set(col2, Boolean.TRUE);

        fireTableStructureChanged();
        return 1;
    }

    /** parse an alarmable from a string of the form:
     *   <pre>
     *&lt;alarmable&gt;&lt;tab&gt;&lt;severity&gt;
     *LPBKDS1FEAC-CMD::LPBKDS1FE-CMD        5
     *</pre>
     */
    public static ParsedImportString parseAlarmFromImportString(String str)
            throws Exception {
        int tabindex;
        int severity;

        // Splits at the first tab, which must exist and must not be the last character. The name
        // part must contain "::". The text after the tab must parse as an int from 0 to 6, so
        // trailing spaces fail. "LPBKDS1FEAC-CMD::LPBKDS1FEAC-CMD", a tab and "3" gives first part
        // "LPBKDS1FEAC-CMD", second part "LPBKDS1FE-CMD" and severity 3.
        if (str == null)
            throw new Exception(PARSE_ERROR_MSG+"null string");
        tabindex = str.indexOf((int) '\t');
        if ((tabindex < 0) || (tabindex+1 == str.length()))
            throw new Exception(PARSE_ERROR_MSG+"tab index= "+tabindex);
        String alarmName = str.substring(0, tabindex);
        int dloc = alarmName.indexOf("::");
        String firstPart, secondPart;
        String fname;
        if (dloc > -1) {
            fname = alarmName;
            firstPart = alarmName.substring(0, dloc);
            secondPart = alarmName.substring(dloc+2, alarmName.length());
            // Each part is filtered with its own table, the same way rows read from nodes are
            // filtered, so imported names match existing row keys.
            firstPart = filterAlarmable(firstPart, 0);
            secondPart = filterAlarmable(secondPart, 1);
            if (!(alarmName.equals(fname))) if (db.on()) db.println("alarmName changed:"+fname+" -> "+alarmName);
        } else
            throw new Exception(PARSE_ERROR_MSG+" could not find delimiter in "+alarmName);
        try {
            severity = Integer.parseInt(str.substring(tabindex+1));
        } catch (NumberFormatException nfe) {
            throw new Exception(PARSE_ERROR_MSG+"invalid number format");
        }
        // Values outside 0 to 6 are rejected here rather than when they are stored.
        if ((severity < 0) || (severity > 6))
            throw new Exception(PARSE_ERROR_MSG+"invalid sev= "+severity);
        return new ParsedImportString(firstPart, secondPart, severity);
    }

    /** Identify a real row in table model.  Since rows can be hidden,
     * need to find the model row index for a table row.
     * @return actual row to deal with in the original model
     * @return -1 if not found
     */
    protected int mapTableRowsToModelRows(int row) {
        // Walks the model rows, counting only those with a non-null mapping, until the count
        // reaches the view row. With mappings [0, null, 2, 3], view row 1 skips the null and
        // returns 2. A view row at or beyond the visible count returns -1. Each call is linear in
        // NUMALARMS.
        int ii, rowPt = 0;

        for (ii = 0; ii < getNumAlarms(); ii++) { //need to scan all alarms in case of hidden rows
            if (rowMappings.get(ii) != null) {
                if (rowPt == row) return ((Integer) rowMappings.get(ii)).intValue();
                rowPt++;
            }
        }
        if (db.on()) db.println("Row error on "+row);
        return -1;
    }

    /** Total reset of the row mappings, which is a list of integer pointers  */

    protected void resetRowMappings() {
        // Makes every model row visible and sets numLines to NUMALARMS. It allocates a fresh
        // inherited rowDirty array, which drops the old row flags, and turns hiding off, so a
        // caller that wants hiding must call hideIdenticalRows again.
        int ii;
        numLines = getNumAlarms();
        rowDirty = new boolean[numLines];
        for (ii = 0; ii < numLines; ii++)
            rowMappings.set(ii, new Integer(ii));
        hideIdenticalRowsFlag = false;
        fireTableStructureChanged();
    }

    /** updates number of rows and
     * call fireTableStructureChanged */

    protected void checkHideRows() {
        // Counts non-null mappings over all NUMALARMS model rows, not over numLines, because
        // numLines already excludes hidden rows.
        int ii, rowfct = 0;
        for (ii = 0; ii < getNumAlarms(); ii++) { //lines, NOT numlines!!!
            if (rowMappings.get(ii) != null) rowfct++;
        }
        numLines = rowfct;
        rowDirty = new boolean[numLines];
        fireTableStructureChanged();
    }

    public void hideIdenticalRows() {
        // Setting the flag first makes later edits in rawSetValueAt keep hiding rows that become
        // uniform.
        hideIdenticalRowsFlag = true;
        for (int ii = 0; ii < getNumAlarms(); ii++) {
            if (valuesAreIdentical(ii))
                rowMappings.set(ii, null);
            else
                rowMappings.set(ii, new Integer(ii));
        }
        checkHideRows();
    }

    /** Restores the last applied severities of a column; entries never applied are removed. */
    public void refreshFromColumn(int column) {
        // Entries with an old severity get it back. Entries that were never applied are removed,
        // so they read as UNSET again. The column is then clean.
        ProvAlarmable makeUnset;
        ProvProfileMap ppmsetUnset = (ProvProfileMap) allProfilesList.get(column);
        Iterator iter = ppmsetUnset.keySet().iterator();
        String keyVal;
        // Keys are collected first and removed after the loop, so the key set is not changed while
        // it is being iterated.
        ArrayList doomedRow = new ArrayList();
        while (iter.hasNext()) {
            keyVal = (String) iter.next();
            makeUnset = (ProvAlarmable) ppmsetUnset.get(keyVal);
            if (makeUnset.getOldSeverity() != null) {
                makeUnset.setSeverity(makeUnset.getOldSeverity());
            } else {
                makeUnset.setSeverity(charToSeverity('U'));
                doomedRow.add(keyVal);
            }
        }
        for (int ii = 0; ii < doomedRow.size(); ii++)
            ppmsetUnset.remove(doomedRow.get(ii));
        colDirty.set(column, Boolean.FALSE);
        // The update covers model rows 0 to NUMALARMS-1. With no alarmables this range is from 0
        // to -1.
        fireTableRowsUpdated(0, getNumAlarms()-1);
    }

    /** Stores the current severities of a dirty column as old severities;
     * UNSET entries are removed from the profile.
     */
    public void applyToColumn(int column) throws Exception {
        // Only a dirty column is processed. Its UNSET or null entries are dropped so they are not
        // kept as set values, and every other entry records its current severity as the old one
        // that refreshFromColumn restores.
        if (((Boolean)colDirty.get(column)).equals(Boolean.TRUE)) {
            try {
                ArrayList doomedRow = new ArrayList();
                ProvProfileMap ppm = (ProvProfileMap) allProfilesList.get(column);
                String key;
                Integer unsetVal = charToSeverity('U');

                for (Iterator keseyer = ppm.keySet().iterator(); keseyer.hasNext(); ) {
                    key = (String) keseyer.next();
                    ProvAlarmable bobby = (ProvAlarmable) ppm.get(key);
                    Integer bobByVal = bobby.getSeverity();
                    if ((bobByVal == null) || (bobByVal.equals(unsetVal))) { //we found a UNSET, don't save!
                        doomedRow.add(key);
                    } else
                        bobby.setOldSeverity(bobby.getSeverity());
                }

                // Removal happens after the iteration for the same reason as in refreshFromColumn.
                for (int ii = 0; ii < doomedRow.size(); ii++)
                    ppm.remove((String) doomedRow.get(ii));

                colDirty.set(column, Boolean.FALSE);
            } catch (Exception ex) {
                SDebug.printStackTrace(ex);
            }
        }
    }

    /**
     * True when any column, column 0 included, is marked dirty.
     */
    public synchronized boolean isDirty() {
        for (int ii = 0; ii < colDirty.size(); ii++)
            if (((Boolean) colDirty.get(ii)).equals(Boolean.TRUE)) return true;
        return false;
    }

    public boolean columnIsDirty(int index) {
        if (((Boolean) colDirty.get(index)).equals(Boolean.TRUE)) return true;
        return false;
    }

    /**
     * Prints the header and every visible row, tab separated, and marks with (d) each cell whose
     * row name has no entry in that column's map.
     */
    public void dumpAll() {
        int ii, jj;
        for (jj = 0; jj < getColumnCount(); jj++)
            if (db.on()) db.print(getColumnName(jj)+"\t");
        if (db.on()) db.println("");
        for (ii = 0; ii < getRowCount(); ii++) {
            for (jj = 0; jj < getColumnCount(); jj++) {
                Object brocolli = getValueAt(ii, jj);
                if (brocolli instanceof Integer) {
                    if (db.on()) db.print(brocolli.toString());
                    if (!((ProvProfileMap) allProfilesList.get(jj)).containsKey(getRowName(ii))) {
                        if (db.on()) db.print("(d)"); //row not in profile, shows default value
                    }
                    if (db.on()) db.print("\t");
                }
                else {
                    if (db.on()) db.print(brocolli+"\t");
                }
            }
            if (db.on()) db.println("");
        }
        if (db.on()) db.println("coldirty: "+colDirty.size()+", rowmappings: "+rowMappings.size()+", alarmableslist: "+alarmablesList.size());
    }

    public void dumpColumn(int col) {
        int ii;
        if (db.on()) db.println("Displaying values for column "+col+getColumnName(col));
        for (ii = 0; ii < NUMALARMS; ii++) {
            Object brocolli = getValueAt(ii, col);
            if (db.on()) db.println(brocolli.toString());
        }
    }

    /**
     * Applies every column except column 0. Columns that are not dirty are left unchanged. Nothing
     * is written to the nodes here.
     */
    public void applyToModel() {
        for (int ii = 0; ii < getColumnCount(); ii++) {
            if (!isColumnPermanent(ii)) {
                try {
                    applyToColumn(ii);
                } catch (Exception ex) {
                    if (db.on()) db.println("Error on apply, col "+ii+1);
                    SDebug.printStackTrace(ex);
                }
            }
        }
    }

    public void setModels(IModel[] modelArray) {
        cmsModels = modelArray;
    }

    /**
     * Rolls each column back on its own, and a failure in one column is logged without stopping
     * the rest.
     */
    public void refreshFromModel() throws Exception {
        for (int ii = 0; ii < getColumnCount(); ii++) {
            if (!isColumnPermanent(ii)) {
                try {
                    refreshFromColumn(ii);
                } catch (Exception ex) {
                    if (db.on()) db.println("Error on refresh, col "+ii+1);
                    SDebug.printStackTrace(ex);
                }
            }
        }
        fireTableRowsUpdated(0, getNumAlarms()-1); //make sure everything updated
    }

    //////////////////////////////////////////////////////////////////////
    /// below - THE NODE STUFF
    //////////////////////////////////////////////////////////////////////

    /** Master list of all nodes, which contains profile lists and node model pointer  */
    protected ArrayList nodeInfoList = new ArrayList();

    /** Returns master list of nodes
     * Note: this updates the Node Info List <br>
     * @param minSecurityLevel null if not checking for security
     */
    public ArrayList getNodeInfoList(SecurityLevel minSecurityLevel) {
        // Refreshes the entry of each network element's node, then drops entries whose node model
        // is no longer among the elements. The removal pass runs whenever the two counts differ,
        // which also happens when some elements do not qualify for the list.
        if (db.on()) db.println("----getNodeInfoList: begin()");
        INetElement element;
        ArrayList workingElements = new ArrayList();
        for (Iterator eI = Network.instance().getElements().iterator(); eI.hasNext(); ) {
            element = (INetElement) eI.next();
            INodeModel n = element.getNodeModel();
            workingElements.add(n);
            updateNodeInfoList(n, minSecurityLevel, element.getSwVersion());
        }
        if (workingElements.size() != nodeInfoList.size()) { //one or more model went away
            ArrayList delList = new ArrayList();
            String key = null;
            ProvNodeProfile map;
            for (Iterator eI = nodeInfoList.iterator(); eI.hasNext(); ) {
                map = (ProvNodeProfile) eI.next();
                INodeModel nodeModel = map.getNodeModel();
                if (!(workingElements.contains(nodeModel))) {
                    key = nodeModel.getName();
                    delList.add(key);
                }
            }
            for (Iterator eI = delList.iterator(); eI.hasNext(); ) {
                removeNode((String) eI.next());
            }
        }
        if (db.on()) db.println("----getNodeInfoList: end()");
        return nodeInfoList;
    }

    /**
     *
     * @param nM
     * @param minSecurityLevel, or null if not checking security
     * @return true if user has security to view & provision node
     */

    protected boolean userCanProvisionNode(INodeModel nM, SecurityLevel minSecurityLevel) {
        // Delegates to AbstractProvPane.isUserAuthorized; a null minSecurityLevel means security
        // is not checked.
        boolean retBool;
        retBool = AbstractProvPane.isUserAuthorized(nM, minSecurityLevel);
        if (db.on()) db.println("Auth for "+nM.getName()+" is "+retBool);
        return retBool;
    }

    /** Refreshes the entry of a node in the node info list: adds, reloads or removes it. */
    protected void updateNodeInfoList(INodeModel nM, SecurityLevel minSecurityLevel, String swVersion) {
        // A node that is not inited is removed. An inited node already listed is removed if it
        // lost PROV_ALM_SEV or authorization, and has its alarmables reloaded when its software
        // version changed. An unlisted node is added only with both the feature and authorization.
        // Any exception removes the node if its name is known.
        if (db.on()) db.println("updateNodeInfoList for "+nM);
        String nodeName = null;
        ProvNodeProfile dieNodeInfo = null;
        try {
            if ((nM.isInited())) {

                synchronized (nodeInfoList) {
                    nodeName = nM.getName();
                    dieNodeInfo = returnNodeInfo(nodeName);
                }
                boolean canDoAlrmSev = Feature.provides(nM, Feature.PROV_ALM_SEV);
                if (dieNodeInfo != null) { //it's in the list...
                    if (!canDoAlrmSev) { //reverted so take off list
                        removeNode(nodeName);
                        if (db.on()) db.println(nodeName+" has reverted and "+
                                               " no longer provides PROV_ALM_SEV: remove from list.");
                    } else if (!userCanProvisionNode(nM, minSecurityLevel)) {
                        removeNode(nodeName);
                    } else {
                        String nodeVersion = dieNodeInfo.getVersionString();
                        // The stored version comes from getVersionString, so it is "" when the
                        // element could not be found.
                        if (nodeVersion.equals(swVersion)) {
                            if (db.on()) db.println(nodeName+" in list with "+
                                                   "matched version "+swVersion+"; don't add.");
                        } else {
                            if (db.on()) db.println(nodeName+" in list with "+
                                                   "unmatched version... old="+nodeVersion+", new ="+swVersion+"; load alarmables");
                            // addNode merges any alarmables the new version reports, and the
                            // stored version is updated afterwards.
                            addNode(nM);
                            dieNodeInfo.setVersionString(swVersion);
                        }
                    }
                } else if (canDoAlrmSev && userCanProvisionNode(nM, minSecurityLevel)) {
                    //node not found in list
                    if (db.on()) db.println(nodeName+" now provides "+
                                           "PROV_ALM_SEV; adding to list.");
                    addNode(nM);
                } else {
                    if (db.on()) db.println(nodeName+" is not PROV_ALM_SEV");
                }
            } else {
                try {
                    nodeName = nM.getName();
                    if (nodeName != null) removeNode(nodeName);
                } catch (Exception ex) {
                    db.finest("Exception in updateNodeInfoList() on "+nM+", "+ex);
                }
            }
        } catch (Exception ex) {
            if (nodeName != null) {
                db.println("Exception in updateNodeInfoList(), removing "+nodeName+" "+ex);
                removeNode(nodeName);
            }
        }
    }

    /** Returns the software version of the network element of the given node model, or "" */
    public static String getVersionString(INodeModel nM) {
        // Matches the element by identity of its node model. It returns "" when no element matches
        // or when reading the network throws.
        INetElement element;
        String swVersion = "";
        try {
            for (Iterator eI = Network.instance().getElements().iterator(); eI.hasNext(); ) {
                element = (INetElement) eI.next();
                if (element.getNodeModel() == nM) {
                    swVersion = element.getSwVersion();
                    break;
                }
            }
        } catch (Exception ex) {
            SDebug.printStackTrace(ex);
        }
        return swVersion;
    }

    /**
     * Rereads the node's profile names and replaces the cached list when the sizes differ or the
     * cache lacks any of them. It returns the whole nodeInfoList whatever the outcome, and the add
     * and remove paths use it to resynchronize after a failed write.
     */
    public ArrayList verifyProfilesMatchNode(String nodeName) {
        ProvNodeProfile nodeInfo = returnNodeInfo(nodeName);
        if (nodeInfo == null) {
            if (db.on()) db.println("Error!  Can't find node named "+nodeName);
            return nodeInfoList;
        }
        ArrayList profileList = nodeInfo.getProfileList();
        INodeModel nM = nodeInfo.getNodeModel();
        ArrayList tempAlmList = new ArrayList();
        if (nM == null) {
            db.println("ERROR!  Can't find nodemodel for "+nodeName+" in verifyProfilesMatchNode!");
            return nodeInfoList;
        }
        try {
            IAlarmModel alarmModel = nM.getAlarmModel();
            IStringTag[] profileArray = alarmModel.getAlarmProfileList();
            for (int ii = 0; ii < profileArray.length; ii++) {
                if (profileArray[ii].getFirst() != null)
                    tempAlmList.add(profileArray[ii].getFirst());
            }
        } catch (Exception ex) {
            db.println("Error verifying profiles on "+nodeName);
            return nodeInfoList;
        }

        if (profileList == null) {
            if (db.on()) db.println("ERROR!  Null profile list for "+nodeName);
            return nodeInfoList;
        }
        boolean listsMatch = true;
        if (tempAlmList.size() == profileList.size()) {
            if (!profileList.containsAll(tempAlmList)) {
                listsMatch = false;
            }
        } else {
            listsMatch = false;
        }
        //set alarm list to match tempList
        if (!listsMatch) {
            profileList.clear();
            for (int ii = 0; ii < tempAlmList.size(); ii++)
                profileList.add((String) tempAlmList.get(ii));
        }
        return nodeInfoList;
    }

    /** Displays a selection/option pane for profile selection out of the nodename node.
     * @return array of Object containing chosen profile's names, or null
     */
    protected Object[] displayProfileSelectionBox(Component parent, String nodeName, String message,
                                                      boolean allowMultipleSelection, boolean showPermProfiles, String title) {
        JPanel checkPanel = new JPanel();
        ProvNodeProfile specimen = returnNodeInfo(nodeName);

        if (specimen != null) {
            // Works on a clone, so removing the permanent names does not alter the node's cached
            // profile list.
            ArrayList profileList = (ArrayList) (specimen.getProfileList()).clone();
            if (showPermProfiles == false)
                profileList.removeAll(permProfileSet); //remove the perms;
            // With no profiles left to show, an error is displayed and null is returned without
            // opening a dialog.
            if ((profileList == null) || (profileList.size() == 0)) {
                ErrorMsg.displayError(null, NEMC.EID_NO_PROFILES_PARAM_1, nodeName);
                return null;
            }
            Collections.sort(profileList);
            JList profileListBox = new JList(profileList.toArray());
            if (!allowMultipleSelection)
                profileListBox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            UScrollPane profileScrollBox = new UScrollPane();
            JLabel listLabel = new JLabel("Available Profiles");

            profileScrollBox.getViewport().setView(profileListBox);
            checkPanel.add(profileScrollBox, BorderLayout.CENTER);
            Object[] inputArray = {message, checkPanel};
            String okString = "OK";
            Object[] optionArray =  {okString, "Cancel"};
            final JOptionPane optPane = new JOptionPane(inputArray,
                                                        JOptionPane.PLAIN_MESSAGE,
                                                        JOptionPane.YES_NO_OPTION,
                                                        null,
                                                        optionArray,
                                                        optionArray[0]);
            // The dialog receives the option pane and the list together in one ArrayList.
            ArrayList abe = new ArrayList();
            abe.add(optPane);
            abe.add(profileListBox);
            ProfileDeletionDialog profileDialog =
                ProfileDeletionDialog.instance(parent, true, title, abe);
            profileDialog.show();

            // The selection is read once show returns. It is returned only when OK was chosen and
            // at least one profile is selected; otherwise the result is null.
            Object[] selectedValues = profileListBox.getSelectedValues();
            if ((optPane.getValue().equals(okString)) && (selectedValues.length > 0)) return selectedValues;
        } else {
            if (db.on()) db.println("No node "+nodeName+" in nodeinfolist!");
            return null;
        }

        return (String[]) null;
    }

    /** Find node struct, below list level  */
    public synchronized ProvNodeProfile returnNodeInfo(String nodeName) {
        // Binary search by node name, which needs nodeInfoList sorted; readIntoNodeInfo sorts it
        // after each batch of additions.
        int alrmIndex = Collections.binarySearch(nodeInfoList, nodeName);
        if (alrmIndex >= 0)
            return (ProvNodeProfile) nodeInfoList.get(alrmIndex);
        else
            return null;
    }
    /**
     * Refreshes nodeInfoList first, then returns only the models that are present and inited. A
     * model whose isInited throws is left out.
     */
    public synchronized INodeModel[] returnNodeModels(SecurityLevel minSecurityLevel) {
        ArrayList retArray = new ArrayList();
        getNodeInfoList(minSecurityLevel);

        INodeModel nM;
        ProvNodeProfile ii;
        for (int jj = 0; jj < nodeInfoList.size(); jj++) {
            ii = (ProvNodeProfile) nodeInfoList.get(jj);
            nM = ii.getNodeModel();
            try {
                if ((nM != null) && (nM.isInited()))
                    retArray.add(nM);
            } catch (Exception ex) {
                db.finer("Exception in returnNodeModels(), not adding "+nM+" "+ex);
            }
        }
        return (INodeModel[]) retArray.toArray((new INodeModel[retArray.size()]));
    }

    /**
     * For the entry named nodeName, clears the profile on the node by writing an empty severity
     * string, then deletes it from the cache and counts it. A node model that is missing or not
     * inited skips the write but still deletes locally. A failed write resynchronizes the cache
     * from the node and shows an error.
     */
    protected synchronized int removeNodeProfileMapping(String nodeName, String profileName) {
        ProvNodeProfile compNode;
        int retVal = 0, index = 0;

        for (index = 0; index < nodeInfoList.size(); index++ ) {
            compNode = (ProvNodeProfile) nodeInfoList.get(index);
            String key = compNode.getNodeName();
            if (nodeName.equals(key)) {
                if (compNode.containsProfile(profileName)) {
                    if (db.on()) db.println("Remove "+nodeName+":"+profileName);
                    boolean result = true;
                    INodeModel nM = (returnNodeInfo(nodeName)).getNodeModel();
                    if ((nM != null) && (nM.isInited())) {
                        try {
                            nM.setAlarmProfile(profileName, "");
                        } catch (Exception ex) {
                            if (db.on()) db.println("\tException: "+ex);
                            SDebug.printStackTrace(ex);
                            result = false;
                            verifyProfilesMatchNode(nodeName);
                        }
                    }
                    if (result) {
                        if (db.on()) db.println("\tSuccessful Remove, deleting profile.");
                        compNode.deleteProfile(profileName);
                        retVal++;
                    }else
                        ErrorMsg.displayError(null, NEMC.EID_ERROR_REMOVING_PROFILE_PARAM_2, profileName, key);
                } else
                    ErrorMsg.displayError(null, NEMC.EID_CANNOT_FIND_PROFILE_PARAM_2, profileName, nodeName);
            }
        }
        return retVal;
    }

    /**
     * Writes column profileName to the node as a profile of the same name. When the node is full
     * and the profile is new, the user first picks profiles to delete, and cancelling aborts. An
     * existing profile needs confirmation before it is overwritten. On success the cached profile
     * list records the name; on failure the cache is resynchronized and an error shown.
     */
    protected synchronized void addNodeProfileMapping(Component parent, String nodeName, String profileName) {
        ProvNodeProfile compNode;
        // nodeName must already be in nodeInfoList, because the lookup result is dereferenced here
        // and again below.
        if ((returnNodeInfo(nodeName)).getNodeModel() == null)
            db.println("The node model for "+nodeName+" is null!");
        int ii;
        for (ii = 0; ii < nodeInfoList.size(); ii++) {
            compNode = (ProvNodeProfile) nodeInfoList.get(ii);
            String key = compNode.getNodeName();
            if (nodeName.equals(key)) {
                boolean confirmed = compNode.containsProfile(profileName);
                if ((!confirmed) && (compNode.numberOfProfiles() >= PROFILEMAXCAP)) {
                    ErrorMsg.displayWarning(null, NEMC.WID_PROFILES_FULL_PARAM_2, nodeName, profileName);
                    Object[] doomedProfile = displayProfileSelectionBox(parent,
                                                                        nodeName, "Select Profile(s) to Delete:", true, false, "Profile Deletion");
                    if (doomedProfile == null) return;
                    else {
                        int returnVal = 0;
                        for (int zz = 0; zz < doomedProfile.length; zz++)
                            returnVal += removeNodeProfileMapping(nodeName, (String)
                                                                   doomedProfile[zz]);
                        if (returnVal < 0) return;
                    }
                }

                if ((confirmed) && (!SellatixDialog.yesNoDialog(getFrame(),
                                                              "The profile "+profileName+" already exists on "+nodeName+".\n"+
                                                              "Do you wish to overwrite it?",
                                                              "Overwrite Profile?")))
                    return;

                if (db.on()) db.println("Adding "+nodeName+":"+profileName);
                // The severities come from the local column whose name equals the profile being
                // written.
                int fileColStart = columnNameIndex(profileName);
                INodeModel nM = (returnNodeInfo(nodeName)).getNodeModel();
                boolean success = true;
                try {
                    if ((nM != null) && (nM.isInited())) {
                        IAlarmModel alarmModel = nM.getAlarmModel();
                        IStringTag[] fullList = {};
                        fullList = alarmModel.getAlarmableList();
                        StringBuffer alarmSev = new StringBuffer();
                        // The node's alarmables are filtered the same way as the table rows, so
                        // each key finds its row through getRowValue.
                        for (int zz = 0; zz < fullList.length; zz++) {
                            String alarmName = filterAlarmable(fullList[zz].getFirst(), 0);
                            String alarmCond = filterAlarmable(fullList[zz].getSecond(), 1);
                            ProvAlarmable alr = new ProvAlarmable(alarmName, alarmCond);

                            Integer colValue;

                            //ignored alarmables are always stored as UNSET
                            if ((ignoredAlarmablesList.contains(alarmName)) || (ignoredAlarmablesList.contains(alarmCond))) {
                                if (db.on()) db.println(alarmName+":"+alarmCond+" is being ignored  and being set to SET_UNSET.");
                                colValue = ISetSeverity.SET_UNSET;
                            } else {
                                colValue = (Integer) getRowValue(alr.getKey(), fileColStart);
                            }

                            // Encodes with the same letters as severityToChar. A value outside the
                            // seven adds no letter, which the length check below turns into a
                            // failure. For example, 40 alarmables with one unknown value give 39
                            // letters, "Set size mismatch" and an error dialog.
                            if ((colValue).equals(ISetSeverity.SET_NOT_REPORTED)) {
                                alarmSev.append('N');
                            } else if ((colValue).equals(ISetSeverity.SET_NOT_ALARMED)) {
                                alarmSev.append('A');
                            } else if ((colValue).equals(ISetSeverity.SET_MINOR)) {
                                alarmSev.append('I');
                            } else if ((colValue).equals(ISetSeverity.SET_MAJOR)) {
                                alarmSev.append('M');
                            } else if ((colValue).equals(ISetSeverity.SET_CRITICAL)) {
                                alarmSev.append('C');
                            } else if ((colValue).equals(ISetSeverity.SET_UNSET)) {
                                alarmSev.append('U');
                            } else if ((colValue).equals(ISetSeverity.SET_TRANSPARENT)) {
                                alarmSev.append('T');
                            }
                        }
                        if (alarmSev.length() != fullList.length) {
                            if (db.on()) db.println("different set sizes!");
                            throw new Exception("Set size mismatch");
                        }
                        if (db.on()) db.println("Will store this combo:\n1. "+profileName+"\n2."+alarmSev);
                        // One letter per node alarmable, in the node's own order, as
                        // readNodeDefaultProfile reads it back.
                        alarmModel.setAlarmProfile(profileName, alarmSev.toString());
                    } else {
                        //node model unavailable: only log the severities
                        int selectedSev;
                        String severity;
                        for (int jjj = 0; jjj < getNumAlarms(); jjj++) {
                            selectedSev = ((Integer) rawGetValueAt(jjj, fileColStart)).intValue();
                            switch (selectedSev) {
                                case 0:
                                    severity = "NR"; break;
                                case 1:
                                    severity = "NA"; break;
                                case 2:
                                    severity = "MN"; break;
                                case 3:
                                    severity = "MJ"; break;
                                case 4:
                                    severity = "CR"; break;
                                case 5:
                                    severity = "UN"; break;
                                case 6:
                                    severity = "TR"; break;
                                default:
                                    severity = "!!"+Integer.toString(selectedSev); break;
                            }
                            if (db.on()) db.println(profileName+": Set #"+jjj+" ["+severity+"]");
                        }
                    }
                } catch (OpenSlotProvisionError ex) {
                    // This warning keeps success true, so the cache still records the profile.
                    ErrorMsg.displayWarning(null, NEMC.WID_MODIFY_PROFILE_PARAM_4, profileName, nodeName, profileName, nodeName);
                } catch (Exception ex) {
                    success = false;
                    verifyProfilesMatchNode(nodeName);
                }
                if (success) {
                    // An overwritten profile is deleted and added again, so it is listed only
                    // once.
                    if (confirmed) {
                        compNode.deleteProfile(profileName);
                        compNode.addProfile(profileName);
                    } else {
                        compNode.addProfile(profileName);
                    }
                } else {
                    ErrorMsg.displayError(null, NEMC.EID_ERROR_ADDING_PROFILE_PARAM_2, profileName, nodeName);
                }
            }
        }
    }

    /**
     * Parent frame for the overwrite confirmation dialog.
     */
    private Frame getFrame() {
        return UiToolkit.instance().getApplicationFrame();
    }

    protected void addNode(INodeModel nM) {
        // Registers the node first and then merges its alarmables, which adds UNSET entries and
        // marks editable columns dirty.
        INodeModel[] tempArray = {
                        nM};
        readIntoNodeInfo(tempArray);
        addNewAlarmablesFromNodes(tempArray);
    }

    /**
     * Drops only the node entry; the rows and tooltip text the node contributed stay in the table.
     */
    protected void removeNode(String nodeName) {
        ProvNodeProfile dieNodeInfo = returnNodeInfo(nodeName);
        if (dieNodeInfo != null) removeNode(dieNodeInfo);
        else db.println("removeNode(): could not find "+nodeName);
    }

    protected synchronized void removeNode(ProvNodeProfile dieNodeInfo) {
        try {
            if (dieNodeInfo != null) {
                if (db.on()) db.println("Removing node "+dieNodeInfo.getNodeName());
                // Disposes the entry before removing it from the list; a NoSuchElementException
                // from either step is caught and printed.
                dieNodeInfo.dispose();
                nodeInfoList.remove(dieNodeInfo);
            } else {
                if (db.on()) db.println("removeNode(): null dieNodeInfo");
            }
        } catch (NoSuchElementException ex) {
            SDebug.printStackTrace(ex);
        }
    }

    /** Read in node profiles, and add entry only if unique */
    protected synchronized void readIntoNodeInfo(INodeModel[] nmArray) {
        // Adds an entry with version and profile names for each inited model not already listed. A
        // node that throws is skipped. The list is sorted once at the end, and only if something
        // was added.
        if (nmArray == null)
            return;
        boolean added = false;
        ProvNodeProfile nodeInfo;
        INodeModel nM;
        for (int ii = 0; ii < nmArray.length; ii++) {
            nM = nmArray[ii];
            try {
                if ((nM != null) && (nM.isInited())) {
                    nodeInfo = new ProvNodeProfile(nM);
                    String versionString = getVersionString(nM);
                    if (db.on()) db.println("setup "+nM.getName()+" with ver="+versionString);
                    nodeInfo.setVersionString(versionString);

                    if (!nodeInfoList.contains(nodeInfo)) {
                        if (db.on()) db.println("adding "+nM.getName()+" to nodeInfoList");
                        IAlarmModel alarmModel = nM.getAlarmModel();
                        IStringTag[] pList = alarmModel.getAlarmProfileList();
                        for (int kk = 0; kk < pList.length; kk++) {
                            if (pList[kk].getFirst() != null)
                                nodeInfo.addProfile(pList[kk].getFirst());
                        }

                        nodeInfoList.add(nodeInfo);
                        added = true;
                    }
                }
            } catch (Exception ex) {
                // skip this node
            }
        }
        if (added) Collections.sort(nodeInfoList);
    }

    public ProvAlarmsTableModel(boolean modelProfiles,
                                INodeModel[] nmArray) {
        // The lists start empty, so the model has no columns until initAlarmColumn or
        // readAlarmColumn adds one.
        super(nmArray, true, "");

        fullModelArray = nmArray;

        alarmablesList  = new ArrayList();
        colDirty  = new ArrayList();
        rowMappings = new ArrayList();
        tooltipTable = new Hashtable();

        allProfilesList = new ArrayList();
    }

    /**
     * Nodes given at construction; initAlarmColumn picks from them the ones it reads.
     */
    INodeModel[] fullModelArray;

    /** Reads the nodes that provide PROV_ALM_SEV into a new profile column
     * and into the node info list.
     */

    void initAlarmColumn(String profileName, String profileDesc) {
        // The first call, made while allProfilesList is empty, creates column 0, whose name
        // becomes profileName. Only inited nodes that provide PROV_ALM_SEV are read. If none
        // qualify, no column is added and no node is registered.
        int jj;
        ArrayList whiteList = new ArrayList();

        if (fullModelArray != null) {
            INodeModel nM;
            for (jj = 0; jj < fullModelArray.length; jj++) {
                nM = fullModelArray[jj];
                try {
                    if ((nM != null) && (nM.isInited())) {
                        if (Feature.provides(nM, Feature.PROV_ALM_SEV))
                            whiteList.add(nM);
                        else if (db.on()) db.println(nM.getName()+" does not provide PROV_ALM_SEV...");
                    }
                } catch (Exception ex) {
                    db.finer("Exception in ProvAlarmsTableModel() with provides() on "+nM+" "+ex);
                }
            }
            INodeModel[] nmArray = (INodeModel[]) whiteList.toArray((new INodeModel[whiteList.size()]));
            if (nmArray.length > 0) {
                readAlarmColumn(nmArray, profileName, profileDesc);
                readIntoNodeInfo(nmArray);
            }
        } else if (db.on()) db.println("could not initAlarmColumn(); model array is empty");
    }

    public String getTooltip(Object val) {
        // Takes an alarmable key as stored by addNewAlarmablesFromNodes and returns the node names
        // recorded for it.
        return tooltipTable.get(val).toString();
    }

    /**
     * Called by parent class to dispose of object
     */
    public void destroy() {
        // Every list is cleared and then set to null, so any later call that touches them fails;
        // the model is not usable after destroy.
        allProfilesList.clear();
        allProfilesList = null;
        alarmablesList.clear();
        alarmablesList = null;

        //clear nodeInfoList
        if (nodeInfoList != null) {
            ProvNodeProfile currNodeInfo;
            for (int ii = 0; ii < nodeInfoList.size(); ii++) {
                currNodeInfo = (ProvNodeProfile) nodeInfoList.get(ii);
                // Each node entry is disposed before the list itself is cleared.
                if (currNodeInfo != null) currNodeInfo.dispose();
            }
        }

        nodeInfoList.clear();
        nodeInfoList = null;
        colDirty.clear();
        colDirty = null;

        rowMappings.clear();
        rowMappings = null;

        disposeDataSource();
    }
} // end class ProvAlarmsTableModel
