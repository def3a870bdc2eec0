package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.UTF8Utils;
import sellatix.util.xml.DOMUtil;

import java.util.Iterator;

import org.w3c.dom.Node;

public class StringHelper extends BaseObjectHelper {
  protected static final String LT_SYMBOL = "&lt;";
  protected static final String GT_SYMBOL = "&gt;";
  protected static final String AMP_SYMBOL = "&amp;";
  protected static final String APOS_SYMBOL = "&apos;";
  protected static final String QUOT_SYMBOL = "&quot;";

  /**
   * Read once when the class loads, so changes to these preferences need a restart.
   */
  static boolean doHexDump = Preferences.instance().getBoolean("ctc", "xml.hexdebugdump", true);

  static String charset = Preferences.instance().getProperty("ctc", "xml.charset", null);
  /**
   * UTF-8 mode is on only when the charset preference equals "utf-8" ignoring case; a missing
   * preference leaves it off.
   */
  static boolean utf8Encode = (charset!=null&&charset.compareToIgnoreCase("utf-8")==0);

  public StringHelper() { }

  /**
   * Creates a string node from an object
   *
   * @param  o    the object to be formatted
   * @param  tag  the name of the created element
   * @param  doc  the factory used to create the DOM node
   * @return      the DOM node created
   *
   * @throws CTCUserException
   */
  public static Node objectToXml(Object o, String tag, Node doc)
      throws CTCUserException {
    // A null object becomes an empty element instead of a missing one.
    String normalized = (o != null) ? normalize(o.toString()) : "";

    if(sdb.on()) {
    	if (doHexDump) {
    		db.println("o2x: '"+UTF8Utils.toHexDump(normalized)+"'");
    	}
    	else {
    		db.println("o2x: '"+normalized+"'");
    	}
    }

    return BaseObjectHelper.objectToXml(normalized, tag, doc);
  }

  /**
   * Converts an XML Node to an object
   *
   * @param node the node to be converted to an object
   * @param tag  the tag of the node
   *
   * @return     the string value of the node
   * @throws CTCUserException
   */
  public static Object nodeToObject(Node node, String tag) throws CTCUserException {
    if (db.on()) {
    	db.print("[StringHelper] nodeToObject("+node.getNodeName()+", "+tag+") ");
	    db.print("[StringHelper] node is "+DOMUtil.nodeToString(node));
		}

    // Gather CDATA children and pass them off to the CDATAHelper if we have any...
    Iterator cChildren = DOMUtil.getChildCDATANodes(node);
    // When CDATA children exist, plain text children are ignored and CDATAHelper decides the
    // result.
    if (cChildren.hasNext()) {
    	return CDATAHelper.nodeToObject(cChildren, tag);
    }

    // If the first child node is null (i.e. nothing between the node start and end tags),
    // return an empty string.
    String value = "";
    // Only the first child is read, so text split over several child nodes is cut short.
    if (node.getFirstChild() == null || node.getFirstChild().getNodeValue() == null) {
    	if (db.on())
    		db.println("[WARNING] arg node value is NULL. Will substitute an empty string instead");
    }
    else {
      // Otherwise, do the conversion...
      value = node.getFirstChild().getNodeValue();
    	if (db.on())
    		db.println("[StringHelper] getFirstChild().getNodeValue() : "+value);
    }

    if(sdb.on()) {
    	if (doHexDump) {
    		db.println("x2o: '"+UTF8Utils.toHexDump(value)+"'");
    	}
    	else {
    		db.println("x2o: '"+value+"'");
    	}
    }
    return value;

  }

  public static Object toSchema(String name, String type)throws CTCUserException {
    return SchemaTagFactory.createClosedElementTag(name, "string");
  }

  /** Normalizes a string by replacing characters outside printable ASCII with spaces.
   * Line breaks and space characters are kept; with UTF-8 encoding the string is returned unchanged.
   * @param s The string to normalize.
   * @return The converted string.
   */
  public static String normalize(String s) throws CTCUserException {
  	// If we're to encode as UTF-8 here, then we don't have all the code below...
  	if (utf8Encode) {
  		// In UTF-8 mode the input is returned as is, including null.
  		return s;
  	}

    StringBuffer buf = new StringBuffer();
    // A null string gives an empty result rather than an exception when UTF-8 mode is off.
    int len = (s != null) ? s.length() : 0;
    for (int i = 0; i < len; i++) {
    	char ch = s.charAt(i);
    	switch (ch) {
          case '\n':
          case '\r': {
          	buf.append(ch);
          	break;
          }
          default: {
          	// Keep space characters and printable ASCII, replace everything else with a space
	    if (Character.isSpaceChar(ch) || (ch >= 0x20 && ch <= 0x7E)) {
	    	if (db.on())
	    		db.println("Adding " + ch + " to the string");
                	buf.append(ch);
            }
            else {
            	char replacement = ' ';
		if (db.on())
	    		db.println("Normalizing " + ch + " to a space");
	    	buf.append(replacement);
            }
          }
    	}
    }
		return buf.toString();
    }

  /**
   * Denormalize an entity value of an XML file.
   * @param s The string to denormalize.
   * @return The denormalized string.
   */
  private static String denormalize(String s) {
    StringBuffer str = new StringBuffer();
    int len = (s != null) ? s.length() : 0;
    int i = 0;
    while (i < len) {
      char ch = s.charAt(i);
      if (ch == '&') {
        // Entities are matched in place with regionMatches; an ampersand not starting one of the
        // five names is copied through unchanged, so "&x" stays "&x".
        if (s.regionMatches(i, "&lt;", 0, 4)) {
      	  str.append('<');
      	  i += 4;
      	  continue;
        }
        else if (s.regionMatches(i, "&gt;", 0, 4)) {
      	  str.append('>');
      	  i += 4;
      	  continue;
        }
        else if (s.regionMatches(i, "&amp;", 0, 5)) {
      	  str.append('&');
      	  i += 5;
      	  continue;
        }
        else if (s.regionMatches(i, "&apos;", 0, 6)) {
      	  str.append('\'');
      	  i += 6;
      	  continue;
        }
        else if (s.regionMatches(i, "&quot;", 0, 6)) {
      	  str.append('"');
      	  i += 6;
      	  continue;
        }
      }
      str.append(s.charAt(i));
      i++;
    }
    return str.toString();
  }

  public static void main(String argv[]) {
		new StringHelper();
		StringBuffer expectedBuf = new StringBuffer(128);
	System.out.println("Testing Normalize...");
	for(int i = 0; i < 128; i++) {
	    String value = null;
	    try {
		value = normalize((new Character((char)i)).toString());
	    } catch (CTCUserException e) {
	    }
	    expectedBuf.append(value);
	}
	// This expected string is never compared; the check below compares the denormalized output
	// instead.
	String expected = "          \n  \r                   !&quot;#$%&amp;&apos;()*+,-./0123456789:;&lt;=&gt;?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~ ";
	System.out.println("Testing denormalize...");
	String denorm = denormalize(expectedBuf.toString());
	// Each control character except newline and carriage return must appear as a space here, since
	// normalize turns them into spaces.
	if (denorm.equals("          \n  \r                   !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~ "))
	    System.out.println("PASSED");
	else System.out.println("FAILED - Output does not match expected output" );

  }

  /**
   * Initialized after the other statics; it is referenced only inside methods, so the order does
   * not matter during class loading.
   */
  static SDebug sdb = new SDebug("StringHelper");
}
