/*
 * Builds and edits a tree of a node's optical (DWDM) setup parameters and moves those values
 * between the node model, property files and setup wizard tasks. Each parameter read from
 * neANSModel is matched to a row of NodeANS.defaultsList. It becomes an ANSElement leaf under
 * ANSNode branches named by the row's dotted path, in order of side, Rx/Tx, category, type and
 * spectrum index. applyToNode writes dirty leaves back through neANSModel.setParam. Export
 * flattens leaves into short property keys plus "dwdm.version"=2.0, and import maps keys back
 * through templates or tree paths, collecting warnings. init must run first, since it creates
 * neANSModel and registers this object as its observer.
 */
package sellatix.cms.model.ANS;

import sellatix.cms.idl.Optics.PM_OPTICS_UNDEFINED;
import sellatix.cms.idl.OpticsTopology.eDwdmIO;
import sellatix.cms.idl.OpticsTopology.eDwdmRingType;
import sellatix.cms.idl.OpticsTopology.eNodeSide;
import sellatix.cms.idl.OpticsTopology.eParamCategory;
import sellatix.cms.idl.OpticsTopology.eParamType;
import sellatix.cms.idl.OpticsTopology.eSpectrumGranularity;
import sellatix.cms.idl.OpticsTopology.eSystemType;
import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.idl.OpticsTopology.sParameterValue;
import sellatix.cms.model.AnsParamModel;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.ui.nodesetup.AnpManager;
import sellatix.cms.ui.nodesetup.AnsManager;
import sellatix.cms.ui.nodesetup.NodeSetupParser;
import sellatix.cms.ui.nodesetup.NsdWizardInfo;
import sellatix.cms.ui.nodesetup.ParamsManager;
import sellatix.cms.ui.nodesetup.WzTasksController;
import sellatix.launcher.CmsClassLoader;
import sellatix.util.BuildInfo;
import sellatix.util.KDebug;
import sellatix.util.SDebug;
import sellatix.util.SortableProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * One instance exists per node delegate, obtained through getInstance. Changes observed on
 * neANSModel are re-announced to this model's own observers.
 */
public class ANSManager extends Model implements PM_OPTICS_UNDEFINED {

	private static final String MY_DEBUG_KEY = "ANSManager";
	/**
	 * Message for a ctmNodeSetup call in which all three section flags are false.
	 */
	private static final String INVALID_PARAMETERS = "Invalid ctm parameters";
	/**
	 * Guards init so neANSModel is created and observed only once, and lets dispose and destroy
	 * skip teardown when init never ran.
	 */
	private boolean inited = false;
	private static final boolean MP_USE_STRING = true;

	/**
	 * Null until init; every tree, apply and import method reads it through getSortedAnsElem,
	 * setParam or importParameter.
	 */
	private NeANSModel neANSModel;
	private NodeModelDelegate node;

	/**
	 * Debug hooks: getTree builds a tree and discards it, and setTree pushes whatever tree
	 * rootNode holds to the node; both swallow any exception.
	 */
	public class ANSManagerDebug extends SDebug {
		ANSManagerDebug(KDebug parent) {
			super(parent, MY_DEBUG_KEY);
		}

		public final void getTree() {
			try {
				ANSManager.this.getDefaultsTree();
			} catch (Exception e) {
			}
		}
		public final void setTree() {
			try {
				ANSManager.this.applyToNode(rootNode);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Tree pushed by the debug setTree hook; starts null.
	 */
	private IANSNode rootNode = null;

	/**
	 * Created on first getInstance call and keyed by node delegate, so repeated calls for one node
	 * return the same manager.
	 */
	private static ModelSingletonCollection ansManagerSingletons = null;

	/**
	 * Private so that instances come only from getInstance; the debug channel is a child of the
	 * node's debug object.
	 */
	private ANSManager(NodeModelDelegate aNode) {
		super(null);
		node = aNode;
		index = 0;
		db = new ANSManagerDebug(node.getDebug());
	}

	/**
	 * Synchronized so two threads asking for the same node cannot both create and register a
	 * manager.
	 */
	public static synchronized ANSManager getInstance(NodeModelDelegate aNode) {
		if (ansManagerSingletons == null)
			ansManagerSingletons = ModelSingletonCollection.getMSCInstanceByName(MY_DEBUG_KEY);
		ANSManager res = (ANSManager)ansManagerSingletons.get(aNode);
		if (res == null) {
			res = new ANSManager(aNode);
			ansManagerSingletons.add(aNode, res);
		}
		return res;
	}

	public NeANSModel getNeANSModel() {
		return neANSModel;
	}

	/**
	 * Splits off the first dotted segment: "a.b.c" gives ["a", "b.c"], "a" gives ["a", null], and
	 * a null input gives [null, null].
	 */
	private String[] getFirstLevel(String strIn) {
		String[] output = new String[2];
		if ((strIn == null) || (strIn == "")) {
			if (db.on()) db.println("firstlevel:anystring was null or empty");
			output[0] = null;
			output[1] = null;
			return output;
		}
		int firstdotpos = strIn.indexOf(".");
		if (firstdotpos < 0) {
			if (db.on()) db.println("firstlevel:Hit End of Line....str = "+strIn);
			output[0] = strIn;
			output[1] = null;
			return output;
		}
		output[0] = strIn.substring(0, firstdotpos);
		output[1] = strIn.substring(firstdotpos+1);
		if (db.on()) db.println("firstlevel:outstr0 = "+output[0]+" outstr1 = "+output[1]);
		return output;
	}
	/**
	 * Linear search of a branch's children for the first one with the given name; returns null
	 * when there are no children or no match.
	 */
	private ANSNode childExistsAlready(ANSNode thisNode, String childName) {
		ANSNode[] theChildren = (ANSNode [])thisNode.getChildren();
		if (theChildren == null) {
			if (db.on()) db.println("childExistsAlready:children == null");
			return null;
		}
		if (theChildren.length == 0) {
			if (db.on()) db.println("childExistsAlready:children length == 0");
			return null;
		}
		for (int i=0; i<theChildren.length; i++) {
			if (theChildren[i].getName().equals(childName)) {
				if (db.on()) db.println("childExistsAlready:found child of name - " + childName);
				return theChildren[i];
			}
		}
		if (db.on()) db.println("childExistsAlready:didnt find child of name - " + childName);
		return null;
	}

	/**
	 * Recursively walks or creates one branch per dotted segment, then adds the element below the
	 * last one. For "A.B" it finds or makes A, then B under A, then adds the element under B. Only
	 * the element gets its parent set here.
	 */
	private void makeElementPath(ANSNode thisNode, String paramNamePath, ANSElement elem) {
		if (paramNamePath == null) {
			if (db.on()) db.println("makeElementPath:end of line...added child " + elem.getName());
			thisNode.addChild(elem);
			elem.setParent(thisNode);
			return;
		}
		String[] outStr = getFirstLevel(paramNamePath);
		ANSNode newTheNode = childExistsAlready(thisNode, outStr[0]);
		if (newTheNode == null) {
			newTheNode = new ANSNode(outStr[0]);
			if (db.on()) db.println("makeElementPath:created new child " + outStr[0]);
			thisNode.addChild(newTheNode);
		}
		makeElementPath(newTheNode, outStr[1], elem);
	}

	/**
	 * Formats minutes as zero-padded hours and minutes, e.g. 125 gives "02:05" and 600 gives
	 * "10:00".
	 */
	private String getTimeNotation(int value) {
		int hour = value / 60;
		int minute = value % 60;
		String hs = "";
		String ms = "";

		if (hour < 10)
			hs = "0" + String.valueOf(hour);
		else
			hs = String.valueOf(hour);
		if (minute < 10)
			ms = "0" + String.valueOf(minute);
		else
			ms = String.valueOf(minute);
		String res = hs + ":" + ms;
		return res;
	}

	/**
	 * Only the exact text "TRUE" yields true, so "true" or "True" give false.
	 */
	private boolean stringToBool(String inputStr) {
		if (inputStr.equals("TRUE"))
			return true;
		else
			return false;
	}

	private String boolToString(boolean input) {
		String val = "FALSE";
		if (input)
			val = "TRUE";
		return val;
	}

	/**
	 * The element's full name is the dotted path, so elements that share a prefix share branches.
	 */
	private void makeTreeWithInfo(ANSNode top, ANSElement elem) {
		String paramName = elem.getFullName();
		makeElementPath(top, paramName, elem);
	}

	public IANSNode getDefaultsTree() throws Exception {
		return getDefaultsAnsTree();
	}

	/**
	 * Builds a new tree on each call from the parameters neANSModel holds at that moment. The root
	 * is labelled with the node name and node type, e.g. "n1 (t)". Leaves are added in sorted
	 * order, so branches appear in the order of their first element.
	 */
	public IANSNode getDefaultsAnsTree() throws Exception {
		ANSNode top = null;
		ANSElement elem = null;

		String topNodeName = node.getName() + " (" + node.getNodeTypeStr() + ")";
		top = new ANSNode(topNodeName);

		ArrayList ansElemCollection = getSortedAnsElem();
		for (Iterator iter = ansElemCollection.iterator();iter.hasNext();) {
			elem = (ANSElement)iter.next();
			makeTreeWithInfo(top, elem);
		}

		if (db.on()) db.println("defaultsList.length = "+NodeANS.defaultsList.length);

		return (IANSNode)top;
	}

	/**
	 * Prints side, category, type, spectrum and index joined by '-'; unlike makeKeyString it
	 * leaves out dwdmIO.
	 */
	private void printKey(sParameterKey aKey) {
		db.println("--------------------------------------------------");
		db.print("sParameterKey= [");
		db.print(new Integer(aKey.side.value()).toString());
		db.print("-");
		db.print(new Integer(aKey.cat.value()).toString());
		db.print("-");
		db.print(new Integer(aKey.type.value()).toString());
		db.print("-");
		db.print(new Integer(aKey.spectrum.value()).toString());
		db.print("-");
		db.print(new Integer(aKey.spectrumIndex).toString());
		db.println("]");
	}

	/**
	 * For each model parameter, finds the first defaults row whose key pattern fits. A parameter
	 * without a row gets -1000000 and is skipped. It builds the element with the value converted
	 * by that row's mapping and copies the read-only flag. A ProvisionError while setting the
	 * value drops only that parameter.
	 */
	private ArrayList getSortedAnsElem() {
		ArrayList ansElemCollection = new ArrayList();
		AnsParamModel mp = null;
		IANSElement anselem = null;
		sParameterKey cKey = null;
		eNodeSide nodeSide = null;

		String keyStr = "";
		int idx = 0;

		List paramsList = Arrays.asList(neANSModel.getAnsParamList());
		for (Iterator iter = paramsList.iterator();iter.hasNext();idx++) {
			mp = (AnsParamModel)iter.next();
			idx = getKeyIdxLike(mp.getParamInfo().key);
			if (idx<0) continue;
			anselem = makeElementWithInfo(idx, mp.getParamInfo().key);
			try {
				sParameterValue pval = mp.getParamInfo().value;
				String valstr = unMapTCCValue(idx, pval.currentValue);
				anselem.initValue(valstr);
				anselem.setReadOnly(pval.isReadOnly);
				ansElemCollection.add(anselem);
			} catch (ProvisionError pe) {
				db.println("getAnsElemList ProvisionError");
			}
		}
		// Sorting before tree building fixes the order of the branches and leaves.
		Collections.sort(ansElemCollection, new keyComparator());

		return ansElemCollection;
	}

	/**
	 * Orders ANSElements by the compareSide chain. If either object is not an ANSElement the
	 * result is 1.
	 */
	class keyComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			int res = 1;

			if (o1 instanceof ANSElement) {
				if (o2 instanceof ANSElement) {
					sParameterKey pmKey1 = (sParameterKey)((ANSElement)o1).getKey();
					eParamCategory paramCategory1 = pmKey1.cat;
					sParameterKey pmKey2 = (sParameterKey)((ANSElement)o2).getKey();
					eParamCategory paramCategory2 = pmKey2.cat;
					eParamType type1 = pmKey1.type;
					eParamType type2 = pmKey2.type;
					res = compareSide((ANSElement)o1, (ANSElement)o2, pmKey1, pmKey2);
				}
			}
			return res;
		}
	}

	// compare first level -> side
	public int compareSide(ANSElement o1, ANSElement o2, sParameterKey k1, sParameterKey k2) {
		// First level of the chain: different sides are ordered by enum value; equal sides fall
		// through to dwdmIO, then category, type and spectrum index.
		eNodeSide s1 = k1.side;
		eNodeSide s2 = k2.side;

		if (s1.equals(s2)) {
            return compareDwdmIO(o1, o2, k1, k2);
		}
		return (s1.value()-s2.value());
	}

	// compare second level -> dwdmIO
	public int compareDwdmIO(ANSElement o1, ANSElement o2, sParameterKey k1, sParameterKey k2) {
		// Same scheme for Rx/Tx: the difference of enum values, or the next level when equal.
		eDwdmIO s1 = k1.dwdmIO;
		eDwdmIO s2 = k2.dwdmIO;

		if (s1.equals(s2)) {
            return compareCategory(o1, o2, k1, k2);
		}
		return (s1.value()-s2.value());
	}

	// compare third level -> category
	public int compareCategory(ANSElement o1, ANSElement o2, sParameterKey k1, sParameterKey k2) {
		// Equal categories go on to compareType.
		eParamCategory s1 = k1.cat;
		eParamCategory s2 = k2.cat;

		if (s1.equals(s2)) {
            return compareType(o1, o2, k1, k2);
		}

		// Amplifier parameters sort first, then power, then threshold, then all other categories
		// by enum value.
		if (s1.equals(eParamCategory.CAT_AMPLI)) return -1;
		else if (s2.equals(eParamCategory.CAT_AMPLI)) return 1;

		if (s1.equals(eParamCategory.CAT_POWER)) return -1;
		else if (s2.equals(eParamCategory.CAT_POWER)) return 1;

		if (s1.equals(eParamCategory.CAT_THRESHOLD)) return -1;
		else if (s2.equals(eParamCategory.CAT_THRESHOLD)) return 1;

		return (s1.value()-s2.value());
	}

	/**
	 * Last level of the chain, reached only when side, Rx/Tx, category and type are all equal.
	 */
	public int compareSpectrum(ANSElement o1, ANSElement o2, sParameterKey k1, sParameterKey k2) {
		// Numeric order when both indexes are positive, so 2 comes before 10.
		if ((k1.spectrumIndex > 0) && (k2.spectrumIndex > 0)) {
			int result = k1.spectrumIndex > k2.spectrumIndex ? 1 : k1.spectrumIndex == k2.spectrumIndex ? 0 : -1;
			if (db.on()) db.println("compare "+k1+" and "+k2+"="+result);
			return result;
		}
		// Otherwise the "side-io-cat-type-spectrum-index" key strings are compared as text.
		return o1.getKeyStr().compareTo(o2.getKeyStr());
	}

	// compare fourth level -> type
	public int compareType(ANSElement o1, ANSElement o2, sParameterKey k1, sParameterKey k2) {
		// Different types are ordered by enum value difference; equal types go on to the spectrum
		// index.
		eParamType t1 = k1.type;
		eParamType t2 = k2.type;

		if (t1.equals(t2)) {
            return compareSpectrum(o1, o2, k1, k2);
		}

		return (t1.value()-t2.value());
	}

	/**
	 * Converts a raw model value to text using the row's mapping code in column 9. Code 0 divides
	 * by ten, so 125 gives "12.5". Code 2 picks from the value list that starts at column 10, so 0
	 * picks the column-10 string. Any other code leaves "-1000000".
	 */
	private String unMapTCCValue(int idx, int value) {
		String result = Integer.toString(-1000000);
		int mapping = Integer.decode((String)NodeANS.defaultsList[idx][9]).intValue();
		switch (mapping) {
			case 0:
			result = Float.toString((float)value/10);
			break;
			case 2:
			ArrayList vals = getEnumVAlues(idx, mapping);
			result = (String)vals.get(value);
			break;
		}
		return result;
	}

	/**
	 * Same conversion as unMapTCCValue, used when writing properties files.
	 */
	private String mapMPValue(int idx, int value) {
		String result = Integer.toString(-1000000);
		int mapping = Integer.decode((String)NodeANS.defaultsList[idx][9]).intValue();
		switch (mapping) {
			case 0:
			result = Float.toString((float)value/10);
			break;
			case 2:
			ArrayList vals = getEnumVAlues(idx, mapping);
			result = (String)vals.get(value);
			break;
		}
		return result;
	}

	/**
	 * For mapping codes 0 and 2 the text passes through unchanged; any other code gives
	 * "-1000000".
	 */
	private String unMapMPValue(int idx, String value) {
		String result = Integer.toString(-1000000);
		int mapping = Integer.decode((String)NodeANS.defaultsList[idx][9]).intValue();
		switch (mapping) {
			case 0:
			result = value;
			break;
			case 2:
			result = value;
			break;
		}
		return result;
	}

	/**
	 * Fills the column-6 path template. '%' becomes East, West or nothing, and '$' becomes Rx, Tx
	 * or nothing. With a positive index, '@' becomes (index-1)/4+1, so index 7 gives 2, and '#'
	 * the index itself. The first "dwdm." is then removed.
	 */
	public StringBuffer makeFullPath(int idx, sParameterKey aKey) {
		StringBuffer keyElemStr = new StringBuffer(((String)NodeANS.defaultsList[idx][6]));

		if (eNodeSide.SIDE_EAST.equals(aKey.side)) substitute(keyElemStr, "%","East");
		else if (eNodeSide.SIDE_WEST.equals(aKey.side)) substitute(keyElemStr, "%","West");
		else if (eNodeSide.SIDE_UNKNOWN.equals(aKey.side)) substitute(keyElemStr, "%","");

		if (eDwdmIO.IO_RX.equals(aKey.dwdmIO)) substitute(keyElemStr, "$","Rx");
		else if (eDwdmIO.IO_TX.equals(aKey.dwdmIO)) substitute(keyElemStr, "$","Tx");
		else if (eDwdmIO.IO_UNKNOWN.equals(aKey.dwdmIO)) substitute(keyElemStr, "$","");

		if (aKey.spectrumIndex > 0) {
			substitute(keyElemStr, "@",Integer.toString(((aKey.spectrumIndex-1) / 4) + 1));
			substitute(keyElemStr, "#",Integer.toString(aKey.spectrumIndex));
		}
		substitute(keyElemStr, "dwdm.","");

		return keyElemStr;
	}

	/**
	 * The element gets the display path, the key, its text form, the row index, the column-8
	 * string, the mapping code and the allowed values.
	 */
	private IANSElement makeElementWithInfo(int idx, sParameterKey aKey) {
		StringBuffer keyElemStr = makeFullPath(idx, aKey);

		int mapping = Integer.decode((String)NodeANS.defaultsList[idx][9]).intValue();
		IANSElement elem = new ANSElement(keyElemStr.toString(), aKey, makeKeyString(aKey), idx, (String)NodeANS.defaultsList[idx][8], mapping, getEnumVAlues(idx, mapping));
		return elem;
	}

	/**
	 * Joins side, dwdmIO, category, type, spectrum and index values with '-', e.g. 1, 0, 2, 3, 0
	 * and 5 give "1-0-2-3-0-5".
	 */
	private String makeKeyString(sParameterKey aKey) {
		StringBuffer keyStr = new StringBuffer(17);
		keyStr.append(Integer.toString(aKey.side.value()));
		keyStr.append('-');
		keyStr.append(Integer.toString(aKey.dwdmIO.value()));
		keyStr.append('-');
		keyStr.append(Integer.toString(aKey.cat.value()));
		keyStr.append('-');
		keyStr.append(Integer.toString(aKey.type.value()));
		keyStr.append('-');
		keyStr.append(Integer.toString(aKey.spectrum.value()));
		keyStr.append('-');
		keyStr.append(Integer.toString(aKey.spectrumIndex).toString());
		if (db.on()) db.println("makeKeyString:"+keyStr.toString());
		return keyStr.toString();
	}

	/**
	 * Code 0 yields the two strings in columns 10 and 11, code 2 every string from column 10 to
	 * the end of the row, and any other code the single value "UNKNOWN".
	 */
	private ArrayList getEnumVAlues(int idx, int mapping) {
		ArrayList vals = new ArrayList();

		switch (mapping) {
			case 0:
			    vals.add((String)NodeANS.defaultsList[idx][10]);
			    vals.add((String)NodeANS.defaultsList[idx][11]);
				break;
			case 2:
			    for (int i=10; i<NodeANS.defaultsList[idx].length; i++)
			        vals.add((String)NodeANS.defaultsList[idx][i]);
				break;
			default:
			    vals.add("UNKNOWN");
		}
		return vals;
	}

	/**
	 * Replaces only the first occurrence and does nothing when the pattern is absent, so each
	 * placeholder is filled once per template.
	 */
	private void substitute(StringBuffer keyElemStr, String patternStr, String substStr) {
		int pos = keyElemStr.indexOf(patternStr);
		if (pos >= 0)
			keyElemStr.replace(pos, pos+patternStr.length(), substStr);
	}

	/**
	 * This version returns -1000000 if not found.
	 */
	private int getKeyIdxLike(sParameterKey keyStr) {
		// Scans rows in order and returns the first whose key fits the given key, so a more
		// specific row must come before a broader one.
		int index = -1000000;

		for (int i=0; i<NodeANS.defaultsList.length; i++) {
			if (itemLike(getParameterKey(i), keyStr)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Columns 0 to 5 of a row hold side, dwdmIO, category, type, spectrum granularity and spectrum
	 * index.
	 */
	private sParameterKey getParameterKey(int idx) {
		sParameterKey keyStr = new sParameterKey();
		keyStr.side = (eNodeSide)NodeANS.defaultsList[idx][0];
		keyStr.dwdmIO = (eDwdmIO)NodeANS.defaultsList[idx][1];
		keyStr.cat = (eParamCategory)NodeANS.defaultsList[idx][2];
		keyStr.type = (eParamType)NodeANS.defaultsList[idx][3];
		keyStr.spectrum = (eSpectrumGranularity)NodeANS.defaultsList[idx][4];
		keyStr.spectrumIndex = ((Integer)NodeANS.defaultsList[idx][5]).intValue();
		
		return keyStr;
	}
	
	/**
	 * Same fields as getParameterKey, written into the caller's key so parseParam can override
	 * them afterwards.
	 */
	private void getParamKeyCopy(int idx, sParameterKey keyStr) {
		keyStr.side = (eNodeSide)NodeANS.defaultsList[idx][0];
		keyStr.dwdmIO = (eDwdmIO)NodeANS.defaultsList[idx][1];
		keyStr.cat = (eParamCategory)NodeANS.defaultsList[idx][2];
		keyStr.type = (eParamType)NodeANS.defaultsList[idx][3];
		keyStr.spectrum = (eSpectrumGranularity)NodeANS.defaultsList[idx][4];
		keyStr.spectrumIndex = ((Integer)NodeANS.defaultsList[idx][5]).intValue();
	}

	/**
	 * Every field must fit, with the row key first; a zero field in the row matches any value.
	 */
	private boolean itemLike(sParameterKey keyStr1, sParameterKey keyStr2) {
		return(
		 	itemLike(keyStr1.side.value(), keyStr2.side.value()) &&
		 	itemLike(keyStr1.dwdmIO.value(), keyStr2.dwdmIO.value()) &&
		 	itemLike(keyStr1.cat.value(), keyStr2.cat.value()) &&
		 	itemLike(keyStr1.type.value(), keyStr2.type.value()) &&
		 	itemLike(keyStr1.spectrum.value(), keyStr2.spectrum.value()) &&
		 	itemLike(keyStr1.spectrumIndex, keyStr2.spectrumIndex)
		 );
	 }

	/**
	 * The wildcard is one-sided: (0,5) and (5,5) match, but (5,0) and (3,5) do not.
	 */
	private boolean itemLike(int item1, int item2) {
		if (item1 == 0) return true;
		return (item1 == item2);
	}

	/**
	 * Follows a dotted path one child at a time; e.g. "a.b" finds child a, then b under it.
	 * Returns null when a segment has no match or when the last segment names a branch rather than
	 * an element.
	 */
	public IANSElement getElement(IANSNode aNode, String path) {
		String firstSegment = null;
		String restOfPath = null;
		int firstdotpos = path.indexOf('.');

		if (firstdotpos < 0) {
			firstSegment = path;
		} else {
			firstSegment = path.substring(0, firstdotpos);
			restOfPath = path.substring(firstdotpos+1);
		}

		IANSElement theElement = null;
		IANSNode directChild = null;
		IANSNode[] theChildren = aNode.getChildren();
		for (int i=0; i<theChildren.length; i++) {
			IANSNode thisChild = theChildren[i];
			if (thisChild.getName().equals(firstSegment)) {
				directChild = thisChild;
				break;
			}
		}
		if (directChild == null) return null;
		if (restOfPath != null) {
			theElement = getElement(directChild, restOfPath);
		} else {
			if (directChild instanceof IANSElement) {
				theElement = (IANSElement)directChild;
			} else {
				theElement = null;
			}
		}
		return theElement;
	}

	/**
	 * Walks the tree depth first and logs each leaf's full name and value when debugging is on.
	 */
	public void analyzeTree(ANSNode ansNode) {
		if (ansNode == null) {
			db.severe("Error!! ansNode == null");
			return;
		}
		IANSNode[] theChildren = ansNode.getChildren();
		if ((theChildren == null) || (theChildren.length == 0)) {
			if (db.on()) db.println(((ANSElement)ansNode).getFullName()+" -> "+((ANSElement)ansNode).getValue());
		}
		for (int i=0; i<theChildren.length; i++) {
			analyzeTree((ANSNode)theChildren[i]);
		}
	}

	/**
	 * Accepts the names common, hub_site and oadm_site without changing anything; any other name
	 * is reported as severe.
	 */
	private void handleNode(IANSNode[] nodes) throws Exception {
		for (int i=0; i<nodes.length; i++) {
			String thisName = "";
			thisName = nodes[i].getName();
			if (thisName.equals("common")) {
				;
			} else if (thisName.equals("hub_site")) {
				;
			} else if (thisName.equals("oadm_site")) {
				;
			} else {
	            db.severe("Unknown general level "+thisName);
			}
		}
	}

	/**
	 * Only children named "dwdm" are descended into; other top-level names are reported as severe.
	 */
	public void resetFromNode(IANSNode node) throws Exception {
		String thisName = "";

		IANSNode[] nodes = node.getChildren();
		for (int i=0; i<nodes.length; i++) {
			thisName = nodes[i].getName();
			if (thisName.equals("dwdm")) {
				handleNode(nodes[i].getChildren());
			} else {
	            db.severe("Unknown general level "+thisName);
			}
		}
	}

	public INodeModel getNodeModel() {
		return node;
	}

	public void updateLocal() {
		super.updateLocal();
	}

	/**
	 * Called by neANSModel after init registers this manager, and forwards every change as
	 * CHANGED.
	 */
	public void update(Observable o, Object arg) {
		setChanged();
		notifyObservers(ModelUpdateType.CHANGED);
	}

	/**
	 * Depth first: branches recurse and elements are written through applyToDwdm. The first
	 * exception stops the walk, and later elements stay dirty.
	 */
	public void applyToNode(IANSNode aNode) throws Exception {
		ANSElement anselem = null;
		IANSNode[] nodes = aNode.getChildren();
		if (db.on()) db.println("Starting applyToNode..children = "+nodes.length);
		for (int i=0; i<nodes.length; i++) {
			if (nodes[i] instanceof ANSElement) {
				anselem = (ANSElement)nodes[i];
				applyToDwdm(anselem);
			} else {
				applyToNode(nodes[i]);
			}
		}
	}

	public void importParameter(sParameterKey aKey, String value) {
		neANSModel.importParameter(aKey, value);
	}

	/**
	 * Only dirty elements are sent, and each is marked clean after setParam returns. Re-applying a
	 * tree therefore sends only values changed since, and a failed setParam leaves the element
	 * dirty.
	 */
	private void applyToDwdm(ANSElement aNode) throws Exception {
		if (aNode.isDirty()) {
			if (db.on()) {
				db.println("applyToDwdm: elem name = "+aNode.getName());
				db.println("applyToDwdm: value ="+aNode.getIntValue());
			}
			sParameterKey pk = (sParameterKey)(aNode.getKey());
			neANSModel.setParam(pk, aNode.getIntValue());
  			aNode.makeClean();
		}
	}

	/**
	 * Any text other than the two known ring names yields null.
	 */
	private eDwdmRingType stringToRingType(String input) {
		eDwdmRingType value = null;
		if (input.equals("Metro-Access"))
			value = eDwdmRingType.METRO_ACCESS;
		else if (input.equals("Metro-Core"))
			value = eDwdmRingType.METRO_CORE;
		return value;
	}

	/**
	 * The text must be a decimal integer; otherwise parseInt throws NumberFormatException.
	 */
	private eSystemType stringToSystemType(String input) {
		eSystemType value = eSystemType.from_int(Integer.parseInt(input));
		return value;
	}

	/**
	 * Repeated calls only log. The observer registration is what makes update fire on model
	 * changes.
	 */
	public void init() {
		if (db.on()) db.info("Initing ANSManager "+this.toString());
		if (inited ==false) {
			super.init0();
			neANSModel = new NeANSModel(node);
			neANSModel.init();
			neANSModel.addObserver(this);
			inited = true;
		}
	}

	public void delete() {
		if (db.on()) db.info("Deleting ANSManager "+this.toString());
		dispose();
	}

	/**
	 * Unlike dispose, this leaves inited set and does not remove the observer.
	 */
	public void destroy() {
		if (inited) {
			if (db.on()) db.info("Destroying ANSManager "+this.toString());
			super.destroy();
			neANSModel.destroy();
		}
	}

	/**
	 * Removes the observer before destroying the model and clears inited, so a later init builds a
	 * fresh model.
	 */
	public void dispose() {
		if (db.on()) db.info("Disposing ANSManager "+this.toString());
		if (inited) {
			neANSModel.deleteObserver(this);
			neANSModel.destroy();
			inited = false;
		}
		super.dispose();
	}

	/**
	 * Parses the setup file and the wizard description, extracts the section for nodeTitle, and
	 * queues the provisioning tasks the flags select. It runs them on a new thread and joins it,
	 * so the call blocks until all tasks finish. Every failure, including the invalid-flags one
	 * thrown inside the try, is rethrown as CTCUserException.
	 */
	public boolean ctmNodeSetup(String nsdFileName, String wizardFileName, String nodeTitle,
		boolean CTCParameters, boolean ANS, boolean ANP) throws CTCUserException {

		Vector tasks = new Vector();
		File descrFile = null;

		String exceptionMsg = null;

		try {
			// read provided non system parameters  file
			File file = new File(nsdFileName);
			NodeSetupParser parser = new NodeSetupParser(node, db);
			Node root = parser.parse(file);

			// read wizard file and extract provided info and apply
			descrFile = new File(wizardFileName);
			NsdWizardInfo wizardInfo = new NsdWizardInfo(descrFile, true);
			NsdWizardInfo wizardConfig = parser.extractNodeInfo(nodeTitle, root, wizardInfo);

			// The token's digits follow the argument order ANP, CTCParameters, ANS. For example,
			// only ANP set gives "100" and queues only ANP tasks, and "000" falls to the
			// exception. Tasks are queued as ANP, then params, then ANS.
			String sectionsToken = composeSectionsToken(ANP, CTCParameters, ANS);
			if (sectionsToken.equals("111")) {
				provisionAnp(wizardConfig, tasks);
				provisionParams(wizardConfig, tasks);
				provisionAns(wizardConfig, tasks);
			} else if (sectionsToken.equals("101")) {
				provisionAnp(wizardConfig, tasks);
				provisionAns(wizardConfig, tasks);
			} else if (sectionsToken.equals("110")) {
				provisionAnp(wizardConfig, tasks);
				provisionParams(wizardConfig, tasks);
			}else if (sectionsToken.equals("100")) {
				provisionAnp(wizardConfig, tasks);
			} else if (sectionsToken.equals("011")) {
				provisionParams(wizardConfig, tasks);
				provisionAns(wizardConfig, tasks);
			} else if (sectionsToken.equals("001")) {
				provisionAns(wizardConfig, tasks);
			} else if (sectionsToken.equals("010")) {
				provisionParams(wizardConfig, tasks);
			} else throw new CTCUserException(INVALID_PARAMETERS);
			WzTasksController controller = new WzTasksController(tasks, wizardConfig, true);
			Thread controllerThread = new Thread(controller);
			controllerThread.start();
			controllerThread.join();
			return true;
		} catch (Exception ex) {
			// With a null path no file is re-read, so the message shows "<empty file>" as the line
			// text.
			if (ex instanceof SAXParseException) {
				exceptionMsg = composeExceptionMsg((SAXParseException)ex, null);
				db.println(exceptionMsg);
				throw new CTCUserException(exceptionMsg, ex);
			}
			db.println(ex.toString());
			if (db.on()) SDebug.printStackTrace(ex);
			throw new CTCUserException(ex.toString(), ex);
		}
	}

	/**
	 * Queues one AnpManager per ANP entry of the wizard configuration, each told its position.
	 */
	private void provisionAnp(NsdWizardInfo wizardConfig, Vector tasks) {
		AnpManager anpManager = null;
		for (int i = 0; i < wizardConfig.getAnp().size(); i++) {
			anpManager = new AnpManager(wizardConfig, i, node);
			tasks.addElement(anpManager);
		}
	}

	private void provisionParams(NsdWizardInfo wizardConfig, Vector tasks) {
		ParamsManager pm = null;
		pm = new ParamsManager(wizardConfig, node);
		tasks.addElement(pm);
	}

	private void provisionAns(NsdWizardInfo wizardConfig, Vector tasks) {
		AnsManager ansManager = null;
		ansManager = new AnsManager(wizardConfig, node);
		tasks.addElement(ansManager);
	}

	/**
	 * Each flag adds one digit, 1 for true and 0 for false, in argument order; true, false, true
	 * gives "101".
	 */
	private String composeSectionsToken(boolean CTCParameters, boolean ANS, boolean ANP) {
		String sectionsToken = null;
		if (CTCParameters) sectionsToken = "1";
		else sectionsToken = "0";
		if (ANS) sectionsToken += "1";
		else sectionsToken += "0";
		if (ANP) {
			sectionsToken += "1";
		} else {
			sectionsToken += "0";
		}
		return sectionsToken;
	}

	/**
	 * Builds a four-line message of file, line number, line text and cleaned cause.
	 */
	private String composeExceptionMsg(SAXException ex, String path) {
		String retVal = null;
		int lineNumber = ((SAXParseException)ex).getLineNumber();
		String cause = ex.getMessage();

		BufferedReader in = null;
		String currLine = null;
		int i = 1;
		try {
			if (path != null) {
				in = new BufferedReader(new FileReader(path));
				// Stops on the reported line or at end of file; at end of file currLine is null.
				while (((currLine = in.readLine()) != null) && (i != lineNumber)) {
					i++;
				}
				in.close();
			}
		} catch (IOException ioe) {
			db.println("IO Exception in composeExceptionMsg: "+ioe);
			if (db.on()) SDebug.printStackTrace(ioe);
		}

		// That suffix is 16 characters long; the first character of the cause is dropped too.
		if (cause.endsWith("for type 'null'.")) {
			cause = cause.substring(1, cause.length()-16);
		}
		// Keeps only the text after the first colon and the character after it, so "x: bad value"
		// becomes "bad value".
		int firstDelimeter = cause.indexOf(":");
		if (firstDelimeter != -1) {
			cause = cause.substring(firstDelimeter+2, cause.length());
		}
		if (currLine != null) currLine = currLine.trim();
		else currLine = "<empty file>";
		retVal = "File: " + path + "\n" + "Line#: " + lineNumber + "\n" +
			"Line: "+ currLine + "\n" + "Message: "+ cause;
		return retVal;
	}

	/**
	 * Shown the import warnings; returning true cancels the import.
	 */
	public static interface IValidity {
		public boolean doCancel(List warnings);
	}

	/**
	 * Key-based import: each parsed element's integer value is sent through importParameter as a
	 * string. A failure on one key is logged and the rest still run. Returns true unless reading
	 * the file throws.
	 */
	public boolean importDefaults(String filePath) throws CTCUserException {
	    HashMap anselemlist = importAnsDefaults(filePath, null);
        String key = null;
        ANSElement thisElem = null;
        sParameterKey pkey = null;
        int value = -1000000;
	    for (Iterator citer = anselemlist.keySet().iterator(); citer.hasNext(); ) {
	       key = (String)citer.next();
	        thisElem = (ANSElement)anselemlist.get(key);
	        pkey = (sParameterKey)thisElem.getKey();
	        value = thisElem.getIntValue();
	        try {
	            importParameter(pkey, new Integer(value).toString());
	        } catch (Exception ex) {
                db.println("importDefaults error:" + ex);
            }
	    }

	    return true;
	}

	/**
	 * Path-based import: keys are looked up in a fresh defaults tree. With warnings and no control
	 * the import fails with the joined warnings, wrapped again by the generic catch. Values that
	 * pass checkValue are set on their elements, and applyToNode then sends the dirty ones.
	 */
	public boolean importDefaults(String filePath, IValidity control) throws CTCUserException {
		File file = new File(filePath);
		Properties props = null;
		FileInputStream inStream = null;
		IANSNode root = null;
		try {
			props = new Properties();
			inStream = new FileInputStream(file);
			props.load(inStream);
			List warnings = new LinkedList();
			HashMap knownNodes = new HashMap();
			root = parseProperties(props, knownNodes, warnings);
			if (!warnings.isEmpty()) {
				if (control == null) {
					throw new CTCUserException(getWarningsText(warnings));
				}
				if (control.doCancel(warnings)) {
					return false;
				}
			}
			for (Iterator i = knownNodes.keySet().iterator(); i.hasNext(); ) {
				String key = (String)i.next();
				String value = props.getProperty(key);
				IANSElement elem = (IANSElement)knownNodes.get(key);
				try {
					elem.setValue(value);
				} catch (ProvisionError pe) {
					// A value that fails here is skipped, and the element keeps the value read
					// from the node.
					continue;
				}
			}
			applyToNode(root);
		} catch (IOException e) {
			throw new CTCUserException("Cannot load file " + file.getAbsolutePath() + ":" + e.getMessage(), e);
		} catch (Exception e) {
			throw new CTCUserException("Cannot load properties from the node:" + e.getMessage(), e);
		} finally {
			if (inStream != null) {
				try {inStream.close();}catch(Exception ex){}
			}
		}
		return true;
	}
	
	/**
	 * Finds the defaults row for the key and builds an element from it with no display suffix. It
	 * checks the text value against the row's rules before storing it, so a bad value throws
	 * ProvisionError.
	 */
	public ANSElement getAnsElem(String key, String value) throws ProvisionError {
        sParameterKey pkey = new sParameterKey();
        int idx = parseParam(key, pkey);
        if (db.on()) {
        	db.println("analizeParam:"+key);
        	printKey(pkey);
        }
        ANSElement thisElem = new ANSElement(key, pkey, makeKeyString(pkey), idx, "", Integer.decode((String)NodeANS.defaultsList[idx][9]).intValue(), getEnumVAlues(idx, Integer.decode((String)NodeANS.defaultsList[idx][9]).intValue()));
        String mvalue = unMapMPValue(idx, value);
        thisElem.checkValue(mvalue);
        thisElem.initValue(mvalue);
        return thisElem;
	}

	/**
	 * Compares the key's dotted segments with each column-7 template that has the same number of
	 * segments. The first row where every segment fits wins. pkey is first loaded from that row,
	 * then placeholders override its fields. Throws ProvisionError when no row fits.
	 */
	public int parseParam(String key, sParameterKey pkey) throws ProvisionError {
		String[] tokens0 = key.split("\\.");
		String[] tokens1 = null;
		int idx = -1;
		boolean found = false;
		for (idx=0; idx<NodeANS.defaultsList.length; idx++) {
			tokens1 = ((String)NodeANS.defaultsList[idx][7]).split("\\.");
			if (tokens1.length == tokens0.length) {
				getParamKeyCopy(idx, pkey);
				for (int i=0; i<tokens0.length; i++) {
					found = checkParField(tokens0[i], tokens1[i], pkey);
					if (!found) break;
				}
				if (found) break;
			}
		}
		if (!found) throw new ProvisionError("Parmeter "+key+" Not Found");
		return idx;
	}

	/**
	 * An equal segment matches at once, and a key shorter than the template never matches. The
	 * text before the first placeholder must be identical, then each placeholder is checked. '$'
	 * needs the segment to start with "tx" or "rx", '%' needs it to end in E or W, '#' reads
	 * digits, and '&' accepts anything. For example, template "gain%" with "gainW" sets the side
	 * to west.
	 */
	private boolean checkParField(String key, String mpkey, sParameterKey pkey) {
		boolean found = false;
		if (key.length() < mpkey.length()) return false;
		if (key.equals(mpkey)) return true;

		//check constant part
		int offset = findNextToken(mpkey, 0);
		if (mpkey.substring(0,offset).equals(key.substring(0,offset))) {
			// check token part
			int keylen = mpkey.length();
			int pos = offset;
			while (pos < keylen) {
				String token = mpkey.substring(pos,pos+1);
				switch (token.charAt(0)) {
					case '$':
						if (((key.charAt(0)=='t')||(key.charAt(0)=='r'))&&(key.length() > 1)&&(key.charAt(1)=='x'))
							found = true;
						else
							found = false;
						if (found) {
							pkey.dwdmIO = (key.charAt(0)=='t'?eDwdmIO.IO_TX:eDwdmIO.IO_RX);
						}
						break;
					case '%':
						if ((key.charAt(key.length()-1)=='E')||(key.charAt(key.length()-1)=='W'))
							found = true;
						else
							found = false;
						if (found) {
							pkey.side = (key.charAt(key.length()-1)=='E'?eNodeSide.SIDE_EAST:eNodeSide.SIDE_WEST);
						}
						break;
					case '#':
						// Digits are read at the placeholder's own offset in the key. Two digits
						// must give 1 to 32, one digit 1 to 9; e.g. template "ch#" with "ch12"
						// sets index 12.
						if ((key.charAt(pos)>='0')&&(key.charAt(pos)<='9')) {
							found = true;
						} else {
							found = false;
							break;
						}
						int num = 0;
						if (((key.charAt(pos+1)>='0')&&(key.charAt(pos+1)<='9'))) {
							num = (Integer.valueOf(key.substring(pos, pos+2))).intValue();
							if ((num <= 0) || (num > 32))
								found = false;
						} else {
							num = (Integer.valueOf(key.substring(pos, pos+1))).intValue();
						    if ((num <= 0) || (num > 9))
							found = false;
						}
						if (found) {
							pkey.spectrumIndex = num;
						}
						break;
					case '&':
						found = true;
						break;
					default:
						found = false;
						break;
				}
				if (!found) break;
				// Jumps to the next placeholder; text between placeholders is not compared.
				pos = findNextToken(mpkey,pos+1);
			}
		} else {
			found = false;
		}
		return found;
	}

	/**
	 * Returns the position of the next '%', '$', '&' or '#' at or after pos, or the string length
	 * when there is none.
	 */
	private int findNextToken(String key, int pos) {
		int keylen = key.length();
		while (pos < keylen) {
			if ((key.charAt(pos)-'%')==0)
				return pos;
			else if ((key.charAt(pos)-'$')==0)
				return pos;
			else if ((key.charAt(pos)-'&')==0)
				return pos;
			else if ((key.charAt(pos)-'#')==0)
				return pos;
			pos++;
		}
		return pos;
	}

	/**
	 * Requires "dwdm.version" with integer part 2, so "2.0" passes but "1.9" fails. The version
	 * check errors are wrapped again by the generic catch. Each remaining key becomes an element
	 * through getAnsElem, and keys that fail are only added to the local warnings list.
	 */
	public HashMap importAnsDefaults(String filePath, IValidity control) throws CTCUserException {
		File file = new File(filePath);
		IANSElement theElem = null;
		Properties props = null;
		FileInputStream inStream = null;
		String key = null;
		String value = null;
		HashMap anselemlist = new HashMap();
		List warnings = new LinkedList();

		try {
			props = new Properties();
			inStream = new FileInputStream(file);
			props.load(inStream);
			String version = (String)props.get("dwdm.version");
			if (version == null) {
				throw new CTCUserException("Wrong file version");
			}
			Float fv = new Float(Float.parseFloat(version));
			if (fv.intValue() != 2) {
				throw new CTCUserException("Wrong file version");
			}
			props.remove("dwdm.version");
			Enumeration keys = props.keys();

			while (keys.hasMoreElements()) {
				key = (String)keys.nextElement();
				value = props.getProperty(key);
				try {
					anselemlist.put(key, this.getAnsElem(key, value));
					if (db.on()) db.println("ele done key="+key+" val="+value);
				} catch (ProvisionError pe) {
					String warning = pe.getMessage() + ": " + key;
					warnings.add(warning);
					continue;
				}
			}
		} catch (IOException e) {
			throw new CTCUserException("Cannot load file " + file.getAbsolutePath() + ":" + e.getMessage(), e);
		} catch (Exception e) {
			throw new CTCUserException("Cannot load properties from the node:" + e.getMessage(), e);
		} finally {
			if (inStream != null) {
				try {inStream.close();}catch(Exception ex){}
			}
		}
		return anselemlist;
	}

	/**
	 * Joins warnings with "; " after each one, e.g. "a; b; ".
	 */
	protected static String getWarningsText(List warnings) {
		StringBuffer text = new StringBuffer();
		for (Iterator i = warnings.iterator(); i.hasNext(); ) {
			String warning = (String)i.next();
			text.append(warning + "; ");
		}
		return text.toString();
	}

	/**
	 * Builds a fresh defaults tree and finds each property key in it by dotted path. Unknown keys
	 * and values failing checkValue become warnings; accepted ones go into knownNodes. Each
	 * element full name absent from the file is then reported as missing, in the TreeMap's sorted
	 * order.
	 */
	private IANSNode parseProperties(Properties props, HashMap knownNodes, List warnings) throws Exception {
		IANSNode root = this.getDefaultsTree();
		props.remove("dwdm.version");
		String key = null;
		String value = null;
		Enumeration keys = props.keys();
		while (keys.hasMoreElements()) {
			key = (String)keys.nextElement();
			value = props.getProperty(key);
			IANSElement elem = this.getElement(root, key);
			if (elem == null) {
				String warning = "unknown default: " + key;
				warnings.add(warning);
			} else {
				try {
				elem.checkValue(value);
 				knownNodes.put(key, elem);
			} catch (ProvisionError pe) {
				String warning = pe.getMessage() + ": " + key;
				warnings.add(warning);
				continue;
			}
			}
		}
		Map elements = new TreeMap();
		this.fillMap(elements, root);
		List sortedKeys = new LinkedList();
		for (Iterator i = elements.keySet().iterator(); i.hasNext(); ) {
			sortedKeys.add(i.next());
		}
		for (Iterator i = sortedKeys.iterator(); i.hasNext(); ) {
			String key1 = (String)i.next();
			if (!props.containsKey(key1)) {
				String warning = "missing default: " + key1;
				warnings.add(warning);
			}
		}

		return root;
	}

	/**
	 * Writes the node's current values plus version "2.0" and a build comment. A save failure is
	 * wrapped once, then wrapped again by the outer catch, so its message carries both prefixes.
	 */
	public boolean exportDefaults(String filePath) throws CTCUserException {
		File file = new File(filePath);
		Properties defaultsProps = null;
		FileOutputStream outStream = null;
		try {
			defaultsProps = this.getDefaultsProperties();
			defaultsProps.put("dwdm.version", "2.0");
			ClassLoader cl = this.getClass().getClassLoader();
			String build = "unknown";
			if (cl instanceof CmsClassLoader) {
			    build = BuildInfo.sanitize(((CmsClassLoader)cl).getSwVersion());
			}
			String comment = "ANS NE Init from build=" + build;
			try {
				outStream = new FileOutputStream(file);
				defaultsProps.store(outStream, comment);
			} catch (Exception e) {
				throw new CTCUserException("Cannot save defaults to file " + file.getAbsolutePath() +
					":" + e.getMessage(), e);
			}
		} catch (Exception e) {
			throw new CTCUserException("Cannot load default properties from the node:" + e.getMessage(), e);
		} finally {
			if (outStream != null) {
				try {outStream.close();}catch(Exception ex){}
			}
		}
		return true;
	}

	/**
	 * Recurses through branches and stores each leaf under its short key with its value converted
	 * by mapMPValue. A later leaf with the same key replaces an earlier one.
	 */
	public void fillMapProperties(Map aMap, IANSNode tree) {
		IANSNode[] theChildren = tree.getChildren();
		ANSNode theNode = null;
		for (int i=0; i<theChildren.length; i++) {
			theNode = (ANSNode)theChildren[i];
			if (theNode instanceof ANSElement) {
				String key = decodePropertyKey((ANSElement)theNode);
				if (db.on()) {
					db.print(i+") ");
					db.println("key="+key+" value="+((ANSElement)theNode).getIntValue());
				}
					aMap.put(key, mapMPValue(((ANSElement)theNode).getIndex(), ((ANSElement)theNode).getIntValue()));
			} else {
				fillMapProperties(aMap, (IANSNode)theNode);
			}
		}
	}

	/**
	 * Fills the column-7 template as the reverse of checkParField: '%' becomes E or W, '$' rx or
	 * tx, '#' the index. For example, "gain%" with side east gives "gainE". Unknown side or Rx/Tx
	 * values leave the placeholder in place.
	 */
	private String decodePropertyKey(ANSElement anElem) {
		int idx = anElem.getIndex();
		sParameterKey aKey = (sParameterKey)anElem.getKey();
		StringBuffer keyElemStr = new StringBuffer(((String)NodeANS.defaultsList[idx][7]));

		if (eNodeSide.SIDE_EAST.equals(aKey.side)) substitute(keyElemStr, "%","E");
		else if (eNodeSide.SIDE_WEST.equals(aKey.side)) substitute(keyElemStr, "%","W");

		if (eDwdmIO.IO_RX.equals(aKey.dwdmIO)) substitute(keyElemStr, "$","rx");
		else if (eDwdmIO.IO_TX.equals(aKey.dwdmIO)) substitute(keyElemStr, "$","tx");

		if (aKey.spectrumIndex > 0) {
			substitute(keyElemStr, "#",Integer.toString(aKey.spectrumIndex));
		}
		return keyElemStr.toString();
	}

	public Properties getDefaultsProperties() throws Exception {
		SortableProperties defaultsProps = new SortableProperties(new Properties());
		Map aMap = new HashMap();

		fillMapProperties(aMap, this.getDefaultsTree());
		String key = null;
		String value = null;
		for (Iterator i = aMap.keySet().iterator(); i.hasNext(); ) {
			key = (String)i.next();
			value = (String)aMap.get(key);
			defaultsProps.setProperty(key, value);
		}
		// Turns on sorted keys so the stored file lists properties in key order.
		defaultsProps.setSortedKeys(true);

		return defaultsProps;
	}

	/**
	 * Indexes every leaf under its full dotted name so parseProperties can find defaults missing
	 * from a file.
	 */
	private void fillMap(Map elements, IANSNode aNode) {
		IANSNode[] theChildren = aNode.getChildren();
		IANSNode theNode = null;
		for (int i=0; i<theChildren.length; i++) {
			theNode = theChildren[i];
			if (theNode instanceof IANSElement) {
			    elements.put(((IANSElement)theNode).getFullName(), theNode);
			} else {
			    fillMap(elements, theNode);
			}
		}
	}
}
