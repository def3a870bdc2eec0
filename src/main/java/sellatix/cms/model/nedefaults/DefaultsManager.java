/*
 * Builds a tree of configurable defaults for one network-element node from the platform's defaults
 * lists, and uses such trees to validate single values, import property files and export them.
 * getInstance keeps one manager per NodeModelDelegate, and init must run before any tree work
 * because it creates the phase debug channels and the DefaultsTree. A tree is built in two phases:
 * phase 1 turns each list row into an element through makeDefaultElement and hangs it under dotted
 * path nodes through makeElementPath, and phase 2 hands the root to DefaultsTree.resetFromNode.
 * Validation resolves paths in separate per-equipment trees cached in validationMap. Imports
 * preset and check values on a fresh tree before DefaultsTree.applyToNode commits them.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.CtcTimeZoneFactory;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.launcher.CmsClassLoader;
import sellatix.util.BuildInfo;
import sellatix.util.DetailedLog;
import sellatix.util.KDebug;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.SortableProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extends Model so it receives CmsObservable notifications through update; dispose needs db, so
 * dispose has to run before destroy.
 */
public class DefaultsManager extends Model {
    /**
     * Group titles for the warnings built by parseProperties. getWarningsText drops any title that
     * starts with INV_VALUE and cuts the others at "s (", so "Missing defaults (2 ...)" becomes
     * the label "Missing default:".
     */
    private static final String INV_VALUE = "Defaults with invalid values (";
    private static final String MISSING_DEFAULTS = "Missing defaults (";
    private static final String UNKNOWN_DEFAULTS = "Unknown defaults (";
    private static final String UNEXPECTED_ERROR = "Unexpected Error (";

    /**
     * Fetched lazily by name on the first getInstance call and shared by all nodes; it maps each
     * NodeModelDelegate to its manager.
     */
    private static ModelSingletonCollection defaultsManagerSingletons = null;
    private NodeModelDelegate node;
    /**
     * Node that received the last element placed. A following row with the same parent path is
     * attached there directly, without walking the path again; the field is cleared at the start
     * of each list and before each walk.
     */
    private DefaultsNode lastParent = null;
    
    /**
     * Column positions in a defaults-list row. makeDefaultElement reads column 0 as the full name,
     * column 1 as the TRUE/FALSE or dotted numeric field that yields oid and unit, column 2 as the
     * type code, column 3 as side effects, and columns from 4 on as the type-specific part.
     */
    private static final int ELEMENT_FULL_NAME = 0;
    private static final int ELEMENT_SIDE_EFFECTS = 1;
    private static final int ELEMENT_TYPE = 2;
    private static final int ELEMENT_UOM = 3;
    private static final int ELEMENT_VARIABLE_LENGTH_START = 4;

    /**
     * Rows of type 13 and 22 use a shifted layout: column 3 holds the key passed to
     * getNonCachedValue, column 4 the side effects, and the variable part starts at column 5.
     */
    private static final int ELEMENT_TREELESS_NON_CACHED_VALUE = 3;
    private static final int ELEMENT_TREELESS_UOM = ELEMENT_TREELESS_NON_CACHED_VALUE + 1;
    private static final int ELEMENT_TREELESS_VARIABLE_LENGTH_START = ELEMENT_TREELESS_NON_CACHED_VALUE + 2;

    /**
     * Synchronized, so concurrent callers for the same node share one manager. A manager created
     * here is not initialised; the caller must still call init.
     */
    public static synchronized DefaultsManager getInstance(NodeModelDelegate node){
	if(defaultsManagerSingletons == null){
	    defaultsManagerSingletons = ModelSingletonCollection.getMSCInstanceByName("DefaultsManager");
	}
	DefaultsManager mgr = (DefaultsManager)defaultsManagerSingletons.get(node);
	
	if(mgr == null){
	    mgr = new DefaultsManager(node);
	    defaultsManagerSingletons.add(node, mgr);
	}
	return mgr;
    }

    /**
     * Private, so instances come only from getInstance. The debug channel wraps the node's own
     * debug; phase1db to phase3db and defaultsTree stay null until init.
     */
    private DefaultsManager(NodeModelDelegate node){
	super(null);
	setDebug(new DefaultsManagerDebug(node.getDebug(),"DefaultsManager"));
	this.node = node;
	this.index = 0;
    }

    /**
     * Depends on defaultsTree, so it works only between init and dispose.
     */
    public NeDefaultsModel getNeDefaultsModel(){
	return defaultsTree.getNeDefaultsModel();
    }

    
    /**
     * Splits a dotted name at its last period into {leaf, parent path}, e.g. "a.b.c" gives {"c",
     * "a.b"}. A name without a period makes substring(0, -1) throw
     * StringIndexOutOfBoundsException, so every row name needs at least two levels.
     */
    private String[] getLastLevel(String str){
	if( str == "") return null;
	int period;
	String outstr[] = new String[2];
	period = str.lastIndexOf(".");
	outstr[0] = str.substring(period+1);
	outstr[1] = str.substring(0,period);
	phase1db.fine("lastlevel:outstr0 = " + outstr[0] + " outstr1 = " + outstr[1]);
	return outstr;
	
    }
    
    /**
     * Splits at the first period into {head, rest}: "a.b.c" gives {"a", "b.c"}, "c" gives {"c",
     * null}, and null or empty gives {null, null}. The null rest is what stops the recursion in
     * makeElementPath.
     */
    private String[] getFirstLevel(String str){
	int period;
	String outstr[] = new String[2];
	if(str == null || str == ""){
	    phase1db.fine("firstlevel:anystring was null or empty");
	    outstr[0] = null;
	    outstr[1] = null;
	    return outstr;
	}
	period = str.indexOf(".");
	if(period < 0){
	    phase1db.fine("firstlevel:Hit End of Line....str = " + str);
	    outstr[0] = str;
	    outstr[1] = null;
	}else{
	    outstr[0] = str.substring(0,period);
	    outstr[1] = str.substring(period+1);
	    phase1db.fine("firstlevel:outstr0 = " + outstr[0] + " outstr1 = " + outstr[1]);
	}
	return outstr;
	
    }

    /**
     * Linear search of the direct children by exact name; the first match wins. Returns null for a
     * node with no children as well as when nothing matches.
     */
    private DefaultsNode childExistsAlready(DefaultsNode node, String childName){
	DefaultsNode[] children = (DefaultsNode[])node.getChildren();
	int i;
	if(children == null){
	    phase1db.fine("childExistsAlready:children == null");
	    return null;
	}
	if(children.length == 0){
	    phase1db.fine("childExistsAlready:children length == 0");
	    return null;
	}
	for(i = 0; i < children.length; i++){
	    if(children[i].getName().equals(childName)){
		phase1db.fine("childExistsAlready:found child of name - " + childName);
		return children[i];
		
	    }
	}
	phase1db.info("childExistsAlready:didnt find child of name - " + childName);
	return null;
    }

    /**
     * Places defElement by consuming path one level per recursive call and creating missing nodes
     * on the way. For path "a.b" under root, the first call finds or creates child "a", the second
     * finds or creates "b" under it, and the third call, with a null path, adds the element to
     * "b".
     */
    private void makeElementPath(DefaultsNode curParent, String path, DefaultsElement defElement){
	String[] outputNLs;
	DefaultsNode maybeParent;

	// Shortcut for consecutive rows in the same group: if the remembered parent's full name equals
	// the remaining path, no walk is needed.
	if((lastParent != null)&&(lastParent.getFullName().equals(path))){
	    phase1db.fine("makeElementPath:end of line...added element sibling " + defElement.getName());
	    lastParent.addChild(defElement);
	    defElement.setParent(lastParent);
	    return;
	}
	
	// Path fully consumed: the current node is the parent, and it is remembered for the next row.
	if(path == null){	    
	    phase1db.fine("makeElementPath:end of line ...added element first born " + defElement.getName());
	    curParent.addChild(defElement);	    
	    defElement.setParent(curParent);
	    lastParent = curParent;
	    return;
	}
	// Cleared before descending, so a half-walked path never matches the shortcut; it is set again
	// when the walk ends.
	lastParent = null;
	outputNLs = getFirstLevel(path);
	
	// Reuses an existing child of the same name, so rows sharing a prefix share their path nodes.
	if((maybeParent = childExistsAlready(curParent, outputNLs[0])) == null){
	    maybeParent = new DefaultsNode(outputNLs[0]);
	    phase1db.fine("makeElementPath:created new child " + outputNLs[0]);
	    curParent.addChild(maybeParent);
	}
	makeElementPath(maybeParent, outputNLs[1], defElement);
	
	
    }
    /**
     * Read from the NeDefaultsModel client cache; NoSuchDefault propagates to the caller.
     */
    public String getDefaultValue(String tableName) throws NoSuchDefault{
	return getNeDefaultsModel().getClientDefaultFromCache(tableName);		   
    }

    public void clearDefaultValueCache(){
	getNeDefaultsModel().clearClientDefaultsCache();
    }
    
    /**
     * Enumerated type: every column from 4 on becomes a value, and column 4 also labels the log
     * line. The method returns edit type 2.
     */
    private int makeEnumValuesForEnumType(String[] Arguments, List l){	
	String s = "";
	String toplevelname = Arguments[ELEMENT_VARIABLE_LENGTH_START]; //REALNAME - BAD HACK 

	s = toplevelname + ": ";
	for(int i = ELEMENT_VARIABLE_LENGTH_START; i < Arguments.length ; i++){
	    l.add(Arguments[i]);
	    if(phase1db.isInfoEnabled()){
		s = s + " " + Arguments[i];
	    }
	}
	phase1db.info("ENUMLIST: " + s);
	return 2;
    }

    /**
     * Reads four integers from columns i to i+3: begin, end, step and divisor. It lists begin to
     * end inclusive in steps, as whole numbers when the divisor is 1 and as floats otherwise.
     * Example: 0,10,5,1 gives "0","5","10", and 0,10,5,10 gives "0.0","0.5","1.0". The step must
     * be positive for the loop to end.
     */
    private int makeEnumValuesForRangeEnumType(int i,String[] Arguments, List l){
	int delta;
	int delta_1;
	int begin;
	int begin_1;


	begin = Integer.parseInt(Arguments[i]);
	begin_1 = Integer.parseInt(Arguments[i+1]);
	delta = Integer.parseInt(Arguments[i+2]);
	delta_1 = Integer.parseInt(Arguments[i+3]);
	
	for(int index = begin; index <= begin_1; index += delta){
	    if(delta_1 == 1){
		l.add(String.valueOf(index));
	    }else{
		l.add(String.valueOf(((float)index)/delta_1));
	    }
	}
	return 2;
    }	    

    /**
     * Columns 4 to 7 are begin, end, step and divisor, and columns 8 and 9 go into the list first,
     * unchanged. The range values follow, divided as floats even when the divisor is 1, so 1,3,1,1
     * gives "1.0","2.0","3.0". The row therefore needs at least ten columns; the method returns
     * edit type 7.
     */
    private int makeEnumValuesForVariableRangeEnumType(String[] Arguments, List l){
	int delta;
	int delta_1;
	int begin;
	int begin_1;
	int index_start;

	index_start = ELEMENT_VARIABLE_LENGTH_START;
	begin = Integer.parseInt(Arguments[index_start++]);
	begin_1 = Integer.parseInt(Arguments[index_start++]);
	delta = Integer.parseInt(Arguments[index_start++]);
	delta_1 = Integer.parseInt(Arguments[index_start++]);
	
	l.add(Arguments[index_start++]);
	l.add(Arguments[index_start++]);
	for(int index = begin; index <= begin_1; index += delta){
	    l.add(String.valueOf(((float)index)/delta_1));
	}
	return 7;
    }

    /**
     * Formats a minute count as HH:MM with zero padding, e.g. 75 gives "01:15" and 605 gives
     * "10:05". Hours are not wrapped, so 1500 gives "25:00".
     */
    private String getTimeNotation(int progress){	       
	int hours = progress / 60;
	int minutes = progress % 60;
	String hours_string = "";
	String minutes_string = "";

	if(hours < 10){
	    hours_string = "0" + String.valueOf(hours);
	}else{
	    hours_string = String.valueOf(hours);
	}
	if(minutes < 10){
	    minutes_string = "0" + String.valueOf(minutes);
	}else{
	    minutes_string = String.valueOf(minutes);
	}
	
	return hours_string + ":" + minutes_string;	
    }

    /**
     * Columns 4, 5 and 6 are begin, end and step in minutes, so 0,60,30 gives
     * "00:00","00:30","01:00". The method returns edit type 2.
     */
    private int makeEnumValuesForTimeRangeEnumType(String[] Arguments, List l){	
	int delta;
	int begin;
	int end;
	
	begin = Integer.parseInt(Arguments[4]);
	end = Integer.parseInt(Arguments[5]);
	delta = Integer.parseInt(Arguments[6]);

	for(int index = begin; index <= end; index += delta){
	    l.add(getTimeNotation(index));
	}
	    
	return 2;
    }
    
    /**
     * Ignores the row's columns and lists the string form of each time zone from the node's
     * factory, in index order.
     */
    private int makeEnumValuesForTimeZoneEnumType(String[] Arguments, List l){
	CtcTimeZoneFactory time_zone_factory = node.getCtcTimeZoneFactory();
	
	for(int i = 0; i < time_zone_factory.getNumberofTimeZones(); i++){
	    l.add(time_zone_factory.getCtcTimeZone(i).toString());	    
	}
	    
	return 2;
    }
	
    
    /**
     * Adds the Attribute objects themselves, not their strings, from the node's ElementDefaults
     * map for attrName. The loop assumes getAttributeArray returns an array, not null.
     */
    private void getEnumValues(String attrName, List l){

	String s = "";
	ElementDefaults edef = ElementDefaults.getAttributeMap(node);
	Attribute[] values_array = edef.getAttributeArray(attrName);
	
	s = attrName + ": ";
	for(int i = 0; i < values_array.length ; i++){
	    l.add(values_array[i]);
	    if(phase1db.isInfoEnabled()){
		s = s + " " + values_array[i].toString();
	    }
	}
	phase1db.info("NAMED ENUMLIST: " + s);    
    }
    
    /**
     * Takes the attribute name from column 4 and returns edit type 2.
     */
    private int makeEnumValuesForNamedEnumType(String[] Arguments, List l){	
	getEnumValues(Arguments[4], l); //REALNAME
	return 2;
    }	    

    /**
     * Takes the attribute name from column 5, per the treeless layout, and returns edit type 2.
     */
    private int makeEnumValuesForTreelessNamedEnumType(String[] Arguments, List l){	
	getEnumValues(Arguments[5], l); //REALNAME
	return 2;
    }	    
    
    /**
     * Copies every column from 4 on unchanged. A count of trailing columns other than 4 or 6 is
     * logged as severe but still copied; the method returns edit type 0.
     */
    private int makeEnumValuesForVariableRangeType(String[] Arguments, List l){	
	int num_ranges_fields = (Arguments.length - 4);
	
	if(((num_ranges_fields != 4) && (num_ranges_fields != 6))){
	    phase1db.severe("expected 2 ranges, optionally a step and divisor (for floats): 2 override fields (one probably empty), got " + num_ranges_fields + " elements!");
	}
	for(int i = 4; i < Arguments.length; i++){
	    l.add(Arguments[i]);
	}
	return 0;
        }

    /**
     * Works on the raw row. The list starts with column 4; the row is then rebuilt without column
     * 4, so the old column 5 sits at index 4, and makeEnumValuesForNamedEnumType appends the
     * attribute values named there. Example: [n, f, "10", se, X, attr] gives [X, values of
     * attr...]; the method returns edit type 10.
     */
    private int makeEnumValuesForVariableNamedEnumMasterType(Object[] Arguments, List l){	
        
	int con = 10;
	int k = 0;
	String[] my_argument;
	
	l.add(Arguments[ELEMENT_VARIABLE_LENGTH_START]); 
	my_argument = new String[Arguments.length - 1];
	for(int i = 0; i < Arguments.length ; i++){
	    if(i == ELEMENT_VARIABLE_LENGTH_START){
		continue;
	    }
	    my_argument[k++] = (String)Arguments[i];
	}
	makeEnumValuesForNamedEnumType(my_argument, l);
	
	return con;
    }

    /**
     * The list starts with column 4, then takes the following columns in pairs of attribute names.
     * Each pair adds a two-element List[] holding both attribute lists, so the columns after
     * column 4 must come in even numbers or Arguments[i+1] runs past the end. The method returns
     * edit type 11.
     */
    private int makeEnumValuesForVariableNamedEnumSlaveType(String[] Arguments, List l){	
        
	int con = 11;
	String attr1 = "";
	String attr2 = "";
	
	l.add(Arguments[ELEMENT_VARIABLE_LENGTH_START]); 
	
	for(int i = ELEMENT_VARIABLE_LENGTH_START + 1; i < Arguments.length ; i +=2){
	    attr1 = Arguments[i];
	    attr2 = Arguments[i+1];

	    List[] link =  new List[2];	    
	    link[0] = ElementDefaults.getAttributeMap(node).getAttributeList(attr1);
	    link[1] = ElementDefaults.getAttributeMap(node).getAttributeList(attr2);
	    l.add(link);
	}
	return con;
    }

    /**
     * The list starts with column 4, then reads groups of five columns: an attribute name plus
     * begin, end, step and divisor. Each group adds a List[] of {attribute list, range values},
     * e.g. attr,0,10,5,1 gives {values of attr, ["0","5","10"]}. The method returns edit type 12.
     */
    private int makeEnumValuesForVariableRangeEnumSlaveType(String[] Arguments, List l){	
        
	int con = 12;
	String attr1 = "";
	
	l.add(Arguments[ELEMENT_VARIABLE_LENGTH_START]); 
	
	for(int i = ELEMENT_VARIABLE_LENGTH_START + 1; i < Arguments.length ; i +=5){
	    attr1 = Arguments[i];
	    
	    List[] link1 =  new List[2];	    
	    link1[0] = ElementDefaults.getAttributeMap(node).getAttributeList(attr1);
	    link1[1] = new ArrayList();
	    makeEnumValuesForRangeEnumType(i+1, Arguments, link1[1]);
	    l.add(link1);
	}
	return con;
    }

    /**
     * Turns one defaults-list row into a DefaultsElement. The type code in column 2 selects a
     * helper that fills the value list l and returns the edit type, and column 1 yields the oid
     * and unit.
     */
    private DefaultsElement makeDefaultElement(DefaultsNode parnt, Object[] Arguments){
	List l = new ArrayList();
	int edit_type = 0;
	int type = 0;
	NonCachedValue ncvTemp = null;
	String[] my_argument = null;

	String name = (String)Arguments[ELEMENT_FULL_NAME];
	phase1db.info(name);
	try{
	    // An unparsable type is logged and leaves type at 0, which falls to the default branch
	    // below.
	    type = Integer.parseInt((String)Arguments[ELEMENT_TYPE]);
	}catch(NumberFormatException nfe){
	    phase1db.severe(name + " Bad Element Type " + Arguments[ELEMENT_TYPE]);
	}
	
	// The variable named enum master type works on the raw arguments
	if(type != 10){
	    // The String copy needs every column to be a String; any other object makes the cast throw
	    // ClassCastException.
	    my_argument = new String[Arguments.length];
	    System.arraycopy(Arguments, 0, my_argument, 0, Arguments.length);
	    for(int i = 0; i < Arguments.length ; i++){
		my_argument[i] = (String)Arguments[i];
	    }
	}
	
	// Side effects default to column 3; types 13 and 22 replace them with column 4 because of
	// their shifted layout.
	String side_effects = (String)Arguments[3];
	String uom = null;
	
	// Types 1, 5 and 25 use the type code itself as the edit type with no values. Types 13 and 22
	// also attach a NonCachedValue, and type 13 keeps edit type 0.
	switch(type){
	case 1:
	case 5:
	case 25:
	    edit_type = type;
	    break;
	case 2:
	    edit_type = makeEnumValuesForEnumType(my_argument, l);
	    break;
	case 3:
	    edit_type = makeEnumValuesForRangeEnumType(ELEMENT_VARIABLE_LENGTH_START, my_argument, l);
	    break;
	case 4:
	    edit_type = makeEnumValuesForTimeRangeEnumType(my_argument, l);
	    break;	    
	case 6:
	    edit_type = makeEnumValuesForTimeZoneEnumType(my_argument, l);
	    break;
	case 7:
	    edit_type = makeEnumValuesForVariableRangeEnumType(my_argument, l);
	    break;
	case 8:
	    edit_type = makeEnumValuesForVariableRangeType(my_argument, l);
	    break;
	case 9:
	    edit_type = makeEnumValuesForNamedEnumType(my_argument, l);
	    break;
	case 10:
	    edit_type = makeEnumValuesForVariableNamedEnumMasterType(Arguments, l);
	    break;
	case 11:
	    edit_type = makeEnumValuesForVariableNamedEnumSlaveType(my_argument, l);
	    break;
	case 12:
	    edit_type = makeEnumValuesForVariableRangeEnumSlaveType(my_argument, l);
	    break;
	case 13:	    
	    ncvTemp = getNeDefaultsModel().getNonCachedValue(my_argument[ELEMENT_TREELESS_NON_CACHED_VALUE]);
	    side_effects = my_argument[4];
	    // Type 13 gets the pair in columns 5 and 6 only when column 5 is not the empty literal.
	    if(Arguments[ELEMENT_TREELESS_VARIABLE_LENGTH_START] != ""){
		l.add(Arguments[ELEMENT_TREELESS_VARIABLE_LENGTH_START]);
		l.add(Arguments[ELEMENT_TREELESS_VARIABLE_LENGTH_START + 1]);
	    }
	    break;
	case 22:	    
	    ncvTemp = getNeDefaultsModel().getNonCachedValue(my_argument[ELEMENT_TREELESS_NON_CACHED_VALUE]);
	    edit_type = makeEnumValuesForTreelessNamedEnumType(my_argument, l);
	    side_effects = my_argument[4];
	    break;	    
	default:	
	    // Type 0 from a failed parse and every unlisted code end up here. The S_STRING test only
	    // changes logging, and a present column 4 adds columns 4 and 5 as a pair, so such rows
	    // need six columns.
	    if(Arguments[ELEMENT_TYPE].equals(IDefaultsElement.S_STRING)){
		phase1db.info("String (Default Handling) " + name + " type " +  Arguments[ELEMENT_TYPE]);
	    }
	    if(Arguments.length > ELEMENT_VARIABLE_LENGTH_START && Arguments[ELEMENT_VARIABLE_LENGTH_START] != ""){
		l.add(Arguments[4]);
		l.add(Arguments[5]);
	    }else{
		phase1db.info("No variable portion on " + name);
	    }	    
	}
	// Logs the value count, at info level above 1000 values so that very large lists stand out.
	if(phase1db.isFineEnabled()){
	    if(l != null){
		String s = name  + " has " + l.size() + " enum values";
		if(l.size() > 1000){
		    phase1db.info(s);
		}else{
		    phase1db.fine(s);
		}
	    }
	}
	int oid;
	
	// Column 1 gives the oid: "FALSE" is 0, "TRUE" is 1, and otherwise the first dotted segment is
	// parsed and the rest is rejoined as the unit. "3.dB" gives oid 3 and unit "dB", "7.m.s" gives
	// 7 and "m.s", and "5" gives 5 with no unit. A non-numeric first segment throws
	// NumberFormatException.
	if(Arguments[1].equals("FALSE")){
	    oid = 0;
	}else if(Arguments[1].equals("TRUE")){
	    oid = 1;
	}else{
	    String[] oids = ((String)Arguments[1]).split("\\.");
	    if((oids == null)||(oids.length == 0)){
		oids = new String[1];
		oids[0] = (String)Arguments[1];
	    }
	    int last_oid = Integer.parseInt(oids[0]);
	    oid = last_oid;
	    if(oids.length > 1)
		uom = oids[1];
	    for(int k = 2; k < oids.length; k ++)
		uom = uom+ "." + oids[k];
	}
	
	// DefaultsEdit.getInstance receives the edit type chosen above together with the collected
	// values.
	DefaultsElement def = new DefaultsElement(name,null,uom,side_effects,DefaultsEdit.getInstance(name,edit_type,l),ncvTemp,oid);
	return def;
    } 
    
    /**
     * Splits the row's full name into leaf and parent path, builds the element, then places it
     * under that path starting from parent.
     */
    private void makeTreeWithInfo(DefaultsNode parent,Object[] Arguments){
	String[] outputNLs;
	    outputNLs = getLastLevel((String)Arguments[ELEMENT_FULL_NAME]);
	    makeElementPath(parent,outputNLs[1],makeDefaultElement(parent,Arguments));
    }


    /**
     * Clears lastParent so the first row of this list never attaches to a node from the previous
     * list; rows are placed in list order.
     */
    private void helpGetDefaultsTree(DefaultsNode node, Object[][] defaultsList){
	lastParent = null;
	for(int i = 0; i < defaultsList.length; i++){
	    phase1db.fine("=======================================loop " + i);
	    makeTreeWithInfo(node,defaultsList[i]);
	}
    }

    /**
     * Merges every platform defaults list into rootNode. Null lists are logged and skipped. Each
     * list must have at least one row, because the log line reads the first name.
     */
    private DefaultsNode getDefaultsTreePhase1(DefaultsNode rootNode)throws Exception{
	Object[] listOfDefaultsLists = node.getPlatform().getListOfDefaultsLists();

	phase1db.info("getDefaultsTreePhase1()" + this.node.getName() + " " + node.getPlatform().getPlatformName() + " listOfDefaultsLists.length = " + listOfDefaultsLists.length);
	for(int i = 0; i < listOfDefaultsLists.length; i++){
	    Object[][] defaultsList;
	    if(listOfDefaultsLists[i] != null){
		defaultsList = (Object[][])listOfDefaultsLists[i];
		phase1db.info("defaultsList.length = " + defaultsList.length + " first item:" + defaultsList[0][0].toString());			
		helpGetDefaultsTree(rootNode, defaultsList);
	    }else{
		phase1db.severe("Null pointer at " + i);
	    }
	}
	return rootNode;
    }

    /**
     * Passes the built tree to defaultsTree.resetFromNode and returns the same root.
     */
    private DefaultsNode getDefaultsTreePhase2(DefaultsNode rootNode)throws Exception{	
	phase2db.info("getDefaultsTreePhase2():" + node.getName() + " "+  node.getPlatform().getPlatformName() + " " + getNeDefaultsModel().getNodeModel().getName() + " " +  rootNode.getName());

	defaultsTree.resetFromNode(rootNode);
	return rootNode;
    }

    /**
     * Populates a new defaults tree from node-managed data.
     */
    public IDefaultsNode getDefaultsTree(IDefaultsNode d)throws Exception{
        // Builds a new tree when d is null or when its full name fails the != test against the
        // node name; otherwise phase 1 is skipped and phase 2 runs on the caller's tree.
        if (d == null || d.getFullName() != node.getName()) {
            if (d == null) {
                phase1db.severe("getDefaultsTree(): null");
            }
            else {
                phase1db.info("getDefaultsTree() >" + d.getFullName() + "/" + node.getName() + "<");
            }
            d = getDefaultsTreePhase1(new DefaultsNode(node.getName()));
        }
	return getDefaultsTreePhase2((DefaultsNode)d);
    }

    /**
     * Populates a new defaults tree from node-managed data.
     */
    private IDefaultsNode getDefaultsTree()throws Exception{
        return getDefaultsTree(null);
    }

    /**
     * Finds the named direct child, or returns null. A null node means the top of a validation
     * lookup, so the name is taken as a validation tree name and resolved through
     * getValidationRoot.
     */
    private IDefaultsNode getChild(IDefaultsNode node, String name) {
        IDefaultsNode n = null;
        if (node != null) {
            IDefaultsNode[] children = node.getChildren();
            for(int ii = 0; ii < children.length; ii++) {
                if (children[ii].getName().equals(name)) {
                    return children[ii];
                }
            }
        }
        else {
            n = getValidationRoot(name);
        }
        return n;
    }

    /**
     * Resolves a dotted name one segment at a time. For "a.b.c" it looks up "a", then "b", then
     * "c", and returns null once a level is missing. Starting from null, the first segment picks
     * the validation tree. A leading period makes indexOf return 0, so the whole string is looked
     * up as a single name.
     */
    private IDefaultsNode getNode(IDefaultsNode node, String fullName) {
        int i;
        String s = fullName;
        IDefaultsNode n = node;

        while ((i = s.indexOf('.')) > 0) {
            String p = s.substring(0, i);
            n = getChild(n, p);
            s = s.substring(i + 1);
            if (n == null) return null;
        }

        n = getChild(n, s);

        return n;
    }

    /**
     * Returns the resolved node only when it is an element; a path ending at a group node gives
     * null.
     */
    private IDefaultsElement getElement(IDefaultsNode node, String fullName) {
        phase2db.fine("getElement(): " + ((node != null) ? (node.getName() + " " + fullName)
        : fullName));
        IDefaultsNode n = getNode(node, fullName);
        if (n instanceof IDefaultsElement) {
            return (IDefaultsElement)n;
        }
        else {
            return null;
        }
    }

    /**
     * Cache of validation trees keyed by tree name, created lazily in getValidationRoot and
     * cleared in dispose.
     */
    private Map validationMap = null;
    
    /**
     * The three channels come from db in init and are disposed in dispose. nodesVisited and
     * elementsVisited count the work done by validateDirty during one applyToNode call.
     */
    private SDebug phase1db, phase2db, phase3db;
    private DefaultsTree defaultsTree;
    private int nodesVisited, elementsVisited;
        
    /**
     * Builds a standalone tree for one equipment name from its own platform list, using the same
     * placement code as the main tree. A missing list is logged and leaves an empty root, which is
     * still cached; a null or empty name gives null.
     */
    private DefaultsNode makeValidationTree(String name) {
        DefaultsNode node = null;

        if (name != null && name != "") {
	        node = new DefaultsNode(name);
            Object[][] defaults = this.node.getPlatform().getDefaultsList(name);
            if (defaults != null) {
                helpGetDefaultsTree(node, defaults);
            }
            else {
                db.severe("No tree for " + name); 
            }
	    }
        return node;
    }

    /**
     * Each name is built at most once while it yields a root. A null root is not cached, so it is
     * retried on the next call.
     */
    private DefaultsNode getValidationRoot(String name) {
        if (validationMap == null) {
            validationMap = new TreeMap();
        }

        DefaultsNode node = (DefaultsNode) validationMap.get(name);
        if (node == null) {
            node = makeValidationTree(name);
            if (node != null) {
                validationMap.put(name, node);
            }
        }
        return node;
    }

    /**
     * Maps an equipment type to its defaults tree name through defaultsTree; null maps to the
     * literal "null".
     */
    private String toString(eEqType type) {
        return (type == null) ? "null" : defaultsTree.getNameFromEqType(type);
    }

    private DefaultsNode getValidationRoot(eEqType type) {
        return getValidationRoot(toString(type));
    }

    public void validate(eEqType module, String path, String value) throws ProvisionError {
        validate(module, null, path, value);
    }

    /**
     * Picks the validation tree for the equipment and resolves path inside it, prefixed with the
     * root's name. XTC cards use the port's tree, the CTX and DS1 line cards use a "module.port"
     * tree, MRC-12 and ASAP-4 use the module tree with a rate-qualified thresholds path, and
     * everything else uses the module tree.
     */
    private IDefaultsElement getElement(eEqType module, eEqType port, String path) {
        DefaultsNode root = null;
        String fullPath;
        IDefaultsElement element = null;

        if (eEqType.XTC_CARD.equals(module)) {
            root = getValidationRoot(toString(port));
        }
        else if (eEqType.CTX_CARD.equals(module) || eEqType.CTX_2500_CARD.equals(module) ||
        eEqType.DS1_28_DS3_EC1_3_LINE_CARD.equals(module) ||
        eEqType.DS1_84_DS3_EC1_3_LINE_CARD.equals(module)) {
            root = getValidationRoot(toString(module) + "." +
            toString(port));
        }
        else if (eEqType.MRC_12_LINE_CARD.equals(module) || eEqType.ASAP_4_LINE_CARD.equals(module)) {
            // Qualify the thresholds path by the port rate. This can only happen if !ctx
            root = getValidationRoot(toString(module));
            // A null port maps to -1, so the path stays unchanged. Port values 28, 29 and 30
            // insert the rate level after the first "thresholds", e.g. value 29 on a non-455
            // platform turns "thresholds.x" into "thresholds.oc12.x".
            switch ((port == null) ? -1 : port.value())
            {
                case 28:
                    if (node.getPlatform().is455()) {
                        path = path.replaceFirst("thresholds", "thresholds.stm1");
                    }
                    else {
                        path = path.replaceFirst("thresholds", "thresholds.oc3");
                    }
                    break;
                case 29:
                    if (node.getPlatform().is455()) {
                        path = path.replaceFirst("thresholds", "thresholds.stm4");
                    }
                    else {
                        path = path.replaceFirst("thresholds", "thresholds.oc12");
                    }
                    break;
                case 30:
                    if (node.getPlatform().is455()) {
                        path = path.replaceFirst("thresholds", "thresholds.stm16");
                    }
                    else {
                        path = path.replaceFirst("thresholds", "thresholds.oc48");
                    }
                    break;
                default:
                    break;
            }
        }
        else {
            root = getValidationRoot(toString(module));
        }
        // A missing tree or element is only logged; the caller receives null and skips the check.
        if (root == null) {
            db.severe("getElement(): No validation exists");
        }
        else {
            fullPath = root.getName() + "." + path;
            element = getElement(root, fullPath);
            if (element == null) {
                db.severe("getElement(): Invalid validation attempt: fullPath=" + fullPath);
            }
        }
        return element;
    }
    
    /**
     * Unlike the eEqType form, path is resolved straight under the module's tree without the
     * root-name prefix, and the result is cast to DefaultsElement.
     */
    protected DefaultsElement getElement(String module, String path) {
        return (DefaultsElement) getElement(getValidationRoot(module), path);
    }
    
    /**
     * Throws ProvisionError only when an element is found and rejects the value; an unresolvable
     * path passes without error.
     */
    public void validate(eEqType module, eEqType port, String path, String value) throws ProvisionError {
        db.info("validate(): module=" + toString(module) + " port=" +
            toString(port) + " path=" + path + " value=" + value);

        IDefaultsElement element = getElement(module, port, path);
        if (element != null) {
            element.checkValue(value);
        }
    }
    
    public void validate(eEqType module, eEqType port, String path, String value, ValueAccessor exp) throws ProvisionError {
        db.info("validate(): module=" + toString(module) + " port=" +
            toString(port) + " path=" + path + " value=" + value + 
            " accessor=" + exp);

        IDefaultsElement element = getElement(module, port, path);
        if (element != null) {
            element.checkValue(value, exp);
        }
    }

    /**
     * Starts from a null node, so the first segment of path names the validation tree.
     */
    public void validate(String path, String value, ValueAccessor exp) throws ProvisionError {
        db.info("validate(): path=" + path + " value=" + value + " accessor=" + exp);
        IDefaultsElement element = getElement((IDefaultsNode)null, path);
        if (element != null) {
            element.checkValue(value, exp);
        }
    }
    
    /**
     * Only the IIOP listener port element decides this, and its dirty flag is the answer; the
     * result is false when swu has no such element.
     */
    public boolean doChangesCauseReboot(IDefaultsNode swu) {
        IDefaultsElement element = getElement(swu, "NODE.general.IIOPListenerPort");
        return (element != null) ? element.isDirty() : false;
    }
    
    public INodeModel getNodeModel() {
        return node;
    }

    public void updateLocal() {
	super.updateLocal();
    }   

    /**
     * Update type 0 disposes the manager, type 1 marks it changed and notifies local observers,
     * and type 2 is only logged. arg must be an IObjectMessageInfo whenever obs is a
     * CmsObservable.
     */
    public void update(Observable obs, Object arg){
	if (obs instanceof CmsObservable) {
	    int i = ((IObjectMessageInfo)arg).getUpdateType();
	    switch(i){
	        case 0:
		        db.info(this.getClass().getName() + "::update():    this DELETED");
		        delete();
		        break;
	        case 1:
		        db.info(this.getClass().getName() + " update():    thisCHANGED");
		        setChanged();
		        updateLocal();
		        break;
	        case 2:
		        db.info(this.getClass().getName() + " update():    STRUCTURE CHANGED");
		        break;
	        default:	    
		        db.info(this.getClass().getName() + "update():    " +
			        "UNKNOWN NE UPDATE TYPE" + i);
		        break;
	    }
	}
    }
    
    /**
     * init0 runs first, before the child channels are taken from db. The platform's map array
     * holds the forward map at index 0 and the reverse map at index 1, and DefaultsTree receives
     * both.
     */
    public void init(){
        db.info("Initing DefaultsManager " + this.toString());
        super.init0();

        phase1db = db.getChildDebug("BuildTree");
        phase2db = db.getChildDebug("RefreshTree");
        phase3db = db.getChildDebug("PortTree");

        HashMap[] forwards = (HashMap[])node.getPlatform().getEqTypeNameMapsForDefaults();
        HashMap forward = forwards[0];
        HashMap reverse = forwards[1];

        defaultsTree = new DefaultsTree(node, forward, reverse);
        defaultsTree.init();
    }
    
    /**
     * Delegates to dispose, which releases the tree, the cache and the channels.
     */
    public void delete(){
	dispose();
    }
    
    /**
     * Releases db and drops the node reference after the superclass teardown; defaultsTree is not
     * touched here.
     */
    public void destroy(){
	super.destroy();
	if(db != null){
	    db.info("Destroying DefaultsManager " + this.toString());
	    db.dispose();
	    db = null;
	}
	if(node != null){
	    node = null;
	}
    }
    
    /**
     * Logs through db, so dispose has to run before destroy nulls it. Each resource is
     * null-checked, so repeated calls skip what is already released.
     */
    public void dispose(){
	db.info("Disposing DefaultsManager " + this.toString());
        if (defaultsTree != null) {
            defaultsTree.dispose();
            defaultsTree = null;
        }
        if (this.validationMap != null) {
            this.validationMap.clear();
            this.validationMap = null;
        }
    	if(phase1db != null){
    	    phase1db.dispose();
    	    phase1db = null;
    	}
    	if(phase2db != null){
    	    phase2db.dispose();
    	    phase2db = null;
    	}
    	if(phase3db != null){
    	    phase3db.dispose();
    	    phase3db = null;
    	}
        super.dispose();
    }

    /**
     * Loads the properties, lets parseProperties preset values and gather the good elements into
     * eMap, then commits each one with setValue. Any warning with no IValidity clears the presets
     * and throws; with an IValidity the callback may cancel, which also clears the presets. Every
     * path that does not throw returns true, and the stream is closed here in all cases.
     */
    private boolean helpImportDefaults(InputStream is, IDefaultsNode root, IValidity v) throws CTCUserException {
        try {
            Properties props = new Properties();
            props.load(is);
            HashMap eMap = new HashMap();

            DetailedLog warnings = parseProperties(props, root, eMap);

            if (warnings != null) {
                if (v == null) {
                    // Clear presets
                    Iterator it = eMap.values().iterator();
                    while (it.hasNext()) {
                        ((DefaultsElement)it.next()).presetValue(null);
                    }
                    // This throw is itself caught by the catch (Exception) below, so the caller
                    // sees the warnings text behind the "Cannot load defaults file:" prefix.
                    throw new CTCUserException(getWarningsText(warnings));
                }
                else if (v.doCancel(eMap.size(), warnings)) {
                    phase3db.info("User canceled import...clearing presets");
                    Iterator it = eMap.values().iterator();
                    while (it.hasNext()) {
                        ((IDefaultsElement)it.next()).presetValue(null);
                    }
                    return true;
                }
            }

            phase3db.info(eMap.size() + " valid elements to set ...");

            Iterator i = eMap.keySet().iterator();
            while (i.hasNext()) {
                String key = (String)i.next();
                String value = props.getProperty(key);
                IDefaultsElement element = (IDefaultsElement)eMap.get(key);
                try {
                    // Values come again from props and are applied in HashMap order; a
                    // ProvisionError is logged and the remaining elements are still set.
                    element.setValue(value);
                }
                catch (ProvisionError ple) {
                    phase3db.severe("Pre-edited value failed subsequent edit: " + ple);
                }
            }
        }
        catch (IOException ioe) {
            throw new CTCUserException("Cannot load defaults file :" +
            ioe.getMessage(), ioe);
        }
        catch (Exception e) {
            throw new CTCUserException("Cannot load defaults file:" +
                e.getMessage(), e);
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e1) {
                    phase3db.severe("cannot close " + is);
                }
            }
        }
        return true;
    }

    /**
     * Builds a fresh tree and imports with no IValidity, so any warning aborts before anything is
     * committed; only a clean import reaches applyToNode.
     */
    private boolean importDefaults(String str, InputStream is) throws CTCUserException {
        IDefaultsNode root = null;
        try {
            root = getDefaultsTree();
        }
        catch (Exception e) {
            throw new CTCUserException("Cannot load defaults from NE " +
                str + ":" + e.getMessage(), e);
        }

        if (helpImportDefaults(is, root, null)) {

            // Now commit and send
            phase3db.info("Committing...");
            try {
                defaultsTree.applyToNode(root);
            }
            catch (Exception ex) {
                throw new CTCUserException("Cannot apply defaults file " +
                    str + ":" + ex.getMessage(), ex);
            }
            return true;
        }
        return false;
    }	

    /**
     * The opened stream passes to helpImportDefaults, which closes it.
     */
    public boolean importDefaults(String fileName) throws CTCUserException {
        File f = new File(fileName);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
        
            return importDefaults(f.getAbsolutePath(), fis);
        }
        catch (FileNotFoundException e) {
            throw new CTCUserException("Cannot load defaults file " +
                f.getAbsolutePath() + ": this file was not found;" +
                e.getMessage(), e);
        }
        catch (IllegalArgumentException e) {
            throw new CTCUserException("Cannot load defaults file " +
                f.getAbsolutePath() + ": this file might not be a valid defaults file;" +
                e.getMessage(), e);
        }
    }

    /**
     * Works on the caller's tree with the caller's IValidity and does not commit. Null arguments
     * return false without throwing, and the stream is closed by helpImportDefaults.
     */
    public boolean importDefaults(File f, IDefaultsNode root, IValidity v) throws CTCUserException {
        phase3db.info("Importing defaults...");
        if (f == null) {
            phase3db.severe("No file argument passed in");
            return false;
        }
        if (root == null) {
            phase3db.severe("No droot argument passed in");
            return false;
        }

        try {
            return helpImportDefaults(new FileInputStream(f), root, v);
        }
        catch (FileNotFoundException e) {
            throw new CTCUserException("Cannot load defaults file " +
                f.getAbsolutePath() + ": this file was not found;" +
                e.getMessage(), e);
        }
        catch (IllegalArgumentException e) {
            throw new CTCUserException("Cannot load defaults file " +
                f.getAbsolutePath() + ": this file might not be a valid defaults file;" +
                e.getMessage(), e);
        }
    }

    /**
     * Flattens the two-level warnings into one "; "-separated line with each group's label in
     * front of its entries. Example: one invalid message "bad" and missing names "a.b" and "a.c"
     * give "bad; Missing default:a.b; Missing default:a.c". Invalid messages carry no label
     * because they already describe themselves.
     */
    protected static String getWarningsText(DetailedLog warnings) {
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;
        Iterator i = warnings.getChildren().iterator();
        while (i.hasNext()) {
            DetailedLog dl = (DetailedLog)i.next();
            String title = dl.getDesc();
            if (title.startsWith(INV_VALUE)) {
                title = "";
            }
            else {
                // "s (" matches the plural in "defaults (", so the count suffix is cut off.
                // "Unexpected Error (" has no such match and keeps its full title.
                int parIx = title.indexOf("s (");
                if (parIx > 0) {
                    title = title.substring(0, parIx) + ":";
                }
            }
            Iterator i1 = dl.getChildren().iterator();
            while (i1.hasNext()) {
                DetailedLog dl1 = (DetailedLog)i1.next();
                if (!isFirst) {
                    sb.append("; ");
                }
                sb.append(title);
                sb.append(dl1.getDesc());
                isFirst = false;
            }
        }
        return sb.toString();
    }

    /**
     * Presets the given property values on the matching elements of the tree
     * and collects the invalid, missing, unknown and unexpected entries.
     */
    private DetailedLog parseProperties(Properties props, 
                                        IDefaultsNode root, HashMap eMap) {

        DetailedLog warnings = null;
        DetailedLog errNodeInvalid = new DetailedLog(3);
        DetailedLog errNodeUnknown = new DetailedLog(2);
        DetailedLog errNodeMissing = new DetailedLog(2);
        DetailedLog errNodeUnexp = new DetailedLog(3);

        try {
            List deletables = new ArrayList();

            Enumeration keys = props.keys();
            while (keys.hasMoreElements()) {
                String fullName = (String)keys.nextElement();
                String value = props.getProperty(fullName);

                // Keys that do not resolve to an element in root are only reported as unknown and
                // never preset.
                IDefaultsElement element = getElement(root, fullName);
                if (element == null) {
                    errNodeUnknown.addChild(new DetailedLog(fullName));
                    continue;
                }

                // Elements that can be judged alone are checked against the new value before
                // presetting. A rejected value is reported and is neither preset nor collected.
                if (element.hasIndependentValidity()) {
                    try {
                        element.checkValue(value);
                        element.presetValue(value);
                        eMap.put(fullName, element);
                    }
                    catch (ProvisionError ple) {
                        phase3db.severe("Bypassing invalid element " + fullName +
                            " with value " + value + ": " + ple);
                        errNodeInvalid.addChild(new DetailedLog(ple.getMessage()));
                    }
                }
                else {
                    phase3db.info(fullName +
                                    " is of uncertain validity");
                    // Preset value (but remember it can't be committed)
                    // Collect it in the loop...
                    element.presetValue(value);
                    // These are preset unchecked, since their validity depends on other presets;
                    // the loop below checks them once every preset is in place.
                    deletables.add(fullName);
                    eMap.put(fullName, element);
                }
            }

            phase3db.info("Uncertain validity list has " +
                deletables.size() + " elements");

            /* Cycle through elements of uncertain validity...if one fails, start again */
            boolean removalDone = true;
            phase3db.info("Processing elements of uncertain validity...");

            List invalidList = new ArrayList();
            // Each pass stops at the first failure, drops that entry from deletables and eMap, and
            // starts over; the loop ends after a full pass with no failure. Example: with entries
            // 1, 2 and 3 where 2 fails, pass 1 checks 1 and removes 2, and pass 2 checks 1 and 3,
            // then ends.
            while (removalDone) {
                removalDone = false;
                phase3db.info("loop...");

                Iterator i = deletables.iterator();
                while (!removalDone && i.hasNext()) {
                    String nulled = (String)i.next();

                    IDefaultsElement element = (IDefaultsElement)eMap.get(nulled);

                    try {
                        element.checkValue();
                        //Cool, this still holds...
                    }
                    catch (ProvisionError ple) {
                        phase3db.info("Removing invalid element " +
                            nulled + " from uncertain validity list: " + ple);
                        removalDone = true;
                        // Should be safe to remove it, as we boot out of following loop...
                        i.remove();
                        eMap.remove(nulled);
                        invalidList.add(element);
                        errNodeInvalid.addChild(new DetailedLog(ple.getMessage()));
                    }
                }
            }

            // Presets of rejected entries are cleared only after all passes, so every pass checked
            // against the same preset state.
            Iterator ix = invalidList.iterator();
            while (ix.hasNext()) {
                // clear those done in error
                ((IDefaultsElement)ix.next()).presetValue(null);
            }
            invalidList.clear();
            invalidList = null;

            // Process for missing
            phase3db.info("Processing missing elements");
            // A TreeMap, so missing names are reported in sorted order. Elements that are never
            // editable are not counted as missing.
            Map allDefaults = new TreeMap();
            fillMap(allDefaults, root);

            Iterator i = allDefaults.values().iterator();
            while (i.hasNext()) {
                DefaultsElement def = (DefaultsElement)i.next();
                String fullName = def.getFullName();
                if (!props.containsKey(fullName)) {
                    if (def.neverEditable()) {
                        phase3db.info("Not reporting never editable field as missing");
                    }
                    else {
                        errNodeMissing.addChild(new DetailedLog(fullName));
                    }
                }
            }
        }
        catch (Exception e) {
            errNodeUnexp.addChild(new DetailedLog(e.getMessage()));
            if (phase3db.isSevereEnabled()) {
                phase3db.printStackTrace(e);
            }
        }
        finally {
            // Warnings stay null when all four groups are empty, which is the test
            // helpImportDefaults uses for a clean import.
            int totalErrors = 
                   errNodeMissing.getChildCount() +
                   errNodeInvalid.getChildCount() +
                   errNodeUnknown.getChildCount() +
                   errNodeUnexp.getChildCount();
            if (totalErrors > 0) {
                warnings = new DetailedLog("Found " + totalErrors + " error(s)/warning(s)");
                addChildDl(warnings, errNodeInvalid, INV_VALUE);
                addChildDl(warnings, errNodeMissing, MISSING_DEFAULTS);
                addChildDl(warnings, errNodeUnknown, UNKNOWN_DEFAULTS);
                addChildDl(warnings, errNodeUnexp, UNEXPECTED_ERROR);
            }
        }
        return warnings;
    }
    /**
     * Only non-empty groups are attached. Each title gets the count and PluralisationUtil's form
     * of " item", closed by ")".
     */
    private void addChildDl(DetailedLog parent, DetailedLog child, String s) {
        int sz = child.getChildCount();
        if (sz > 0) {
            child.setDesc(s + sz + PluralisationUtil.s(" item", sz) + ")");
            parent.addChild(child);
        }
    }

    /**
     * The build strings stay "unknown" when the node lookup throws or the class loader is not a
     * CmsClassLoader. Each line after the leading newline starts with "#", so the header also
     * reads as comments when written raw into the annotated file.
     */
    private String getExportHeader() {
        String nodeBuild = "unknown";
        String eleBuild = "unknown";
        try {
            nodeBuild = BuildInfo.sanitize(node.getSwVersion());
        }
        catch (Exception e) {
            phase3db.printStackTrace(e);
        }

        ClassLoader cl = this.getClass().getClassLoader();
        if (cl instanceof CmsClassLoader) {
            eleBuild = BuildInfo.sanitize(((CmsClassLoader)cl).getSwVersion());
        }

        StringBuffer sb = new StringBuffer(512);
        sb.append("\n").append("#NE Defaults from build=").append(nodeBuild).append("\n");
        sb.append("#ELE build=").append(eleBuild).append("\n").append("#");

        return sb.toString();
    }

    public boolean exportDefaults(String fileName) throws CTCUserException {
        return exportDefaults(new File(fileName));
    }

    /**
     * The inner CTCUserException for a write failure is caught by the outer catch and rewrapped,
     * so it reaches the caller behind "Cannot load default properties from the node:". The stream
     * is closed in finally.
     */
    public boolean exportDefaults(File f) throws CTCUserException {
        boolean retVal = false;
        FileOutputStream fos = null;
        try {
            Properties props = helpExportDefaults();
            String configString = getExportHeader();
            try {
                fos = new FileOutputStream(f);
                props.store(fos, configString);
                retVal = true;
            }
            catch (Exception e) {
                throw new CTCUserException("Cannot save defaults to file " + f.getAbsolutePath() + ":" + e.getMessage(), e);
            }
        } 
        catch(Exception e) {
            throw new CTCUserException("Cannot load default properties from the node:" + e.getMessage(), e);
        }
        finally {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (Exception e) {
                    phase3db.severe("Exception on file close: " + e);
                }
            }
        }
        return retVal;
    }	

    /**
     * Errors are wrapped the same way as in exportDefaults; close failures are ignored, and
     * success returns true.
     */
    public boolean exportAnnotatedDefaults(String fileName) throws CTCUserException {
        File f = new File(fileName);
        FileOutputStream fos = null;
        try {
            String configString = getExportHeader();
            try {
                fos = new FileOutputStream(f);
                helpExportAnnotatedDefaults(fos, configString);
            }
            catch (Exception e) {
                throw new CTCUserException("Cannot save defaults to file " + f.getAbsolutePath() + ":" + e.getMessage(), e);
            }
        } 
        catch(Exception e) {
            throw new CTCUserException("Cannot load default properties from the node:" + e.getMessage(), e);
        }
        finally {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch(Exception ex) {
                    // Ignore close exception
                }
            }
        }
        return true;
    }	

    /**
     * Reads the pipe-separated annotated format by filtering it into name=value lines, then
     * imports into a fresh tree with no IValidity and commits through applyToNode.
     */
    public boolean importAnnotatedDefaults(String fileName) throws CTCUserException {
        phase3db.info("Importing annotated defaults...");
        File f = new File(fileName);
        if (f == null) {
            phase3db.severe("No file argument passed in");
            return false;
        }

        IDefaultsNode root = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            AnnotatedDefaultsInputStream adfis 
                = new AnnotatedDefaultsInputStream(fis);

            try {
                root = getDefaultsTree();
            }
            catch (Exception e) {
                throw new CTCUserException("Cannot load defaults from NE " +
                    fileName + ":" + e.getMessage(), e);
            }

            if (!helpImportDefaults(adfis, root, null)) {
                    return false;
            }

            // Now commit and send
            phase3db.info("Committing annotated defaults...");
            try {
                defaultsTree.applyToNode(root);
            }
            catch (Exception ex) {
                throw new CTCUserException("Cannot apply defaults file " +
                    fileName + ":" + ex.getMessage(), ex);
            }
        }
        catch (FileNotFoundException e) {
            throw new CTCUserException("Cannot load defaults file " +
                f.getAbsolutePath() + ": this file was not found;" +
                e.getMessage(), e);
        }
        catch (IllegalArgumentException e) {
            throw new CTCUserException("Cannot load defaults file " +
                f.getAbsolutePath() + ": this file might not be a valid defaults file;" +
                e.getMessage(), e);
        }
        finally {
            if (fis != null) {
                try {
                    fis.close();
                }
                catch(IOException e) {
                    // Ignore close exception
                }
            }
        }
        return true;
    }	

    /**
     * Turns annotated lines "name|value|..." into "name=value" property lines
     * by replacing the first pipe and dropping the rest of the line.
     */
    private class AnnotatedDefaultsInputStream extends FilterInputStream {
        AnnotatedDefaultsInputStream(InputStream in) {
            super(in);
        }
        /**
         * Per-line state kept between read calls, so a line split across two buffer reads still
         * converts correctly.
         */
        boolean firstPipe = false, secondPipe = false;

        /**
         * Line feed (10) or carriage return (13) resets the state. The first "|" on a line becomes
         * "=", and from the second "|" on every byte, that pipe included, becomes a line feed.
         * Example: "a.b|5|dB|x|y|" reads as "a.b=5" followed by blank lines, which Properties
         * skips.
         */
        private int convertByte(int b) {
            if (b == 10 || b == 13) {
                firstPipe = false;
                secondPipe = false;
            }
            else if (firstPipe) {
                if (!secondPipe) {
                    if (b == '|') {
                        secondPipe = true;
                    }
                }
                if (secondPipe) {
                    b = 10;
                }
            }
            else {
                if (b == '|') {
                    firstPipe = true;
                    b = '=';
                }
            }
            return b;
        }

        public int read() throws IOException {
            int i = in.read();
            return convertByte(i);
        }
        /**
         * Bytes are converted in place after the underlying read. A -1 result leaves the loop
         * empty and is returned unchanged.
         */
        public int read(byte[] b) throws IOException {
            int bytesRead = in.read(b);
            for(int i = 0; i < bytesRead; i++) {
                b[i] = (byte)convertByte(b[i]);
            }
            return bytesRead;
        }
        public int read(byte[] b, int off, int len) throws IOException {
            int bytesRead = in.read(b, off, len);
            for(int i = off; i < off + bytesRead; i++) {
                b[i] = (byte)convertByte(b[i]);
            }
            return bytesRead;
        }
    }

    /**
     * Exports every element of a freshly built tree except the never-editable ones.
     * SortableProperties is asked to sort its keys for output.
     */
    private Properties helpExportDefaults() throws Exception {
        SortableProperties props = new SortableProperties(new Properties());

        Map allDefaults = new HashMap();
        fillMap(allDefaults, getDefaultsTree());

        Set keySet = allDefaults.keySet();
        Iterator i = keySet.iterator();
        while (i.hasNext()) {
            String key = (String)i.next();
            IDefaultsElement def = (IDefaultsElement)allDefaults.get(key);
            // Skip never editable fields
            if (!def.neverEditable()) {
                props.setProperty(key, def.getValue());
            }
            else {
                phase3db.fine("Skipping export of never editable " +
                    def.getFullName());
            }
        }

        props.setSortedKeys(true);
        return props;
    }

	
    /**
     * Writes the header raw, then one line per element in name order: name|value|units|edit|side
     * effects|. Empty units read "undefined" and empty side effects "No side effects". Unlike the
     * plain export, never-editable elements are included. The buffer is emptied after each line
     * and reused.
     */
    private void helpExportAnnotatedDefaults(FileOutputStream fos, String configString) throws Exception {
        fos.write(configString.getBytes());
        fos.write('\n');

        Map allDefaults = new TreeMap();
        fillMap(allDefaults, getDefaultsTree());

        Set s = allDefaults.keySet();
        Iterator i = s.iterator();
        StringBuffer str = new StringBuffer(1024);
        while (i.hasNext()) {
            String key = (String)i.next();
            IDefaultsElement def = (IDefaultsElement)allDefaults.get(key);
            String uom = def.getUnits();
            String oneEff = def.getSideEffects();
            str.append(def.getFullName()).append("|").
                append(def.getValue()).append("|").
                append((uom != null && !uom.equals("")) ? uom : "undefined").append("|").
                append(def.getEdit()).append("|").
                append((oneEff != null && !oneEff.equals("")) ? oneEff : "No side effects").
                append("|");
            fos.write(str.toString().getBytes());
            fos.write('\n');
            str.delete(0, str.length());
        }
    }

    /**
     * Collects every element below node keyed by full name. Non-element nodes are only descended
     * into, and an element with a duplicate full name replaces the earlier one.
     */
    private void fillMap(Map map, IDefaultsNode node) {
        IDefaultsNode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++) {
            IDefaultsNode child = children[i];
            if (child instanceof IDefaultsElement) {
                map.put(((IDefaultsElement)child).getFullName(), child);
            }
            else {
                fillMap(map, child);
            }
        }
    }

    /**
     * Descends only into dirty nodes and checks only dirty elements. The first failing checkValue
     * throws and stops the walk.
     */
    private void validateDirty(IDefaultsNode node) throws Exception {
        if (node.isDirty()) {
            if (node instanceof IDefaultsElement) {
                elementsVisited++;
                ((IDefaultsElement)node).checkValue();
            }
            else {
                nodesVisited++;
                IDefaultsNode[] children = node.getChildren();
                for (int i = 0; i < children.length; i++) {
                    validateDirty(children[i]);
                }
            }
        }
    }

    /**
     * Counters are reset per call. Validation runs before the commit, so a ProvisionError leaves
     * the node untouched.
     */
    public void applyToNode(IDefaultsNode root) throws Exception {
        this.nodesVisited = 0;
        this.elementsVisited = 0;

        validateDirty(root);

        db.info("NodesVisited " + nodesVisited + " Elements visited " + elementsVisited);
        defaultsTree.applyToNode(root);
    }

    public void setPassword(String number) {
        defaultsTree.setPassword(number);
    }
    
    /**
     * Debug channel whose methods run tree operations on demand. They use the outer manager's
     * state, so they need init to have run. getTree builds and discards a tree, setTree commits
     * only dirty values of a fresh tree, and setEntireTree marks the whole fresh tree dirty before
     * committing.
     */
    public class DefaultsManagerDebug extends SDebug{
        DefaultsManagerDebug(KDebug parent,String name){
            super(parent,name);
        }
    
        public final void getTree(){
            try{
                getDefaultsTree();
            }catch(Exception e){
                printStackTrace(e);
            }
        }
        public final void setTree(){
            try{
                defaultsTree.applyToNode(getDefaultsTree());
            }catch(Exception e){
                printStackTrace(e);
            }
        }
        public final void setEntireTree(){
            try{
                IDefaultsNode defaultsTree = getDefaultsTree();
                defaultsTree.resetDirty(true);
                DefaultsManager.this.defaultsTree.applyToNode(defaultsTree);
            }catch(Exception e){
                printStackTrace(e);
            }
        }
        public final void printEqTypeNames(){
            if(node != null){
                EqTypeHelper.printEqTypeNames(this, node.getTDMTerminology());
            }
        }

    }

    /**
     * Import callback: doCancel receives the number of entries that passed checks and the
     * warnings. Returning true abandons the import and clears every preset.
     */
    public static interface IValidity {
        public boolean doCancel(int changeCount, DetailedLog dl);
    }


}
