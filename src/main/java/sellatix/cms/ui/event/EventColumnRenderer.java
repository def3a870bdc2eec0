/*
 * Renders and sorts one column of an event table, where each row value is an EventInfo. A static
 * factory maps a column type constant to a title, width and alignment and builds the renderer.
 * Each instance keeps that type and switches on it in two places: getTableCellRendererComponent
 * turns the event into cell text or a check image and colours it by severity and state, and
 * compareColumn orders two events by the same field. One label is reused for every cell, so each
 * render call sets its text and colours again. Equipment type names come from SONET or SDH
 * terminology, with a helper as fallback.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.AlarmSeverity;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.Preferences;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class EventColumnRenderer extends AbstractColumnRenderer
{
   private static final SDebug db = new SDebug("EventColumnRenderer", false);

	private static final String CK_IMG_PATH = "/images/check_blue.gif";
	/**
	 * Shown instead of text in the service-affecting and new-alarm columns when the event's flag
	 * is set; "true" is the icon's description text.
	 */
	private final ImageIcon CK_IMG = new ImageIcon(getClass().getResource(CK_IMG_PATH), "true");

	/**
	 * Column type constants. Each value passed to the constructor or factory selects one case in
	 * the render, factory and compare switches; values outside 0 to 15 render as "???" and compare
	 * as equal.
	 */
	public static final int SEVERITY =		0;
	public static final int INDEX_SHELF =	1;
	public static final int INDEX_SLOT =	2;
	public static final int INDEX_PORT =	3;
	public static final int COND_CODE =		4;
	public static final int COND_DESC =		5;
	public static final int OBJ_TYPE = 		6;
	public static final int DATE =			7;
	public static final int NODE =			8;
	public static final int STATE = 		9;
	public static final int SRV_AFFECTING = 10;
	public static final int SEQ_NUM =		11;
	public static final int REF_NUM = 		12;
	public static final int NEW_ALM =		13;
	public static final int EQ_TYPE =		14;
	public static final int PATH_WIDTH =	15;

	/**
	 * Column header titles. The factory uses them as column titles, and EventPane looks up the
	 * date column by DATE_NAME and hides columns by the Num and Ref titles.
	 */
	public static final String SEVERITY_NAME = 		"Sev";
	public static final String INDEX_SHELF_NAME = 	"Shelf";
	public static final String INDEX_SLOT_NAME = 	"Slot";
	public static final String INDEX_PORT_NAME = 	"Port";
	public static final String COND_CODE_NAME = 	"Cond";
	public static final String COND_DESC_NAME = 	"Description";
	public static final String OBJ_TYPE_NAME = 		"Object";
	public static final String DATE_NAME = 			"Date";
	public static final String NODE_NAME = 			"Node";
	public static final String STATE_NAME = 		"ST";
	public static final String PATH_WIDTH_NAME =	"Path Width";
	public static final String SRV_AFFECTING_NAME = 	"SA";
	public static final String SEQ_NUM_NAME =		"Num";
	public static final String REF_NUM_NAME =		"Ref";
	public static final String NEW_ALM_NAME = 		"New";
	public static final String EQ_TYPE_NAME = 		"Eqpt Type";


	/**
	 * Colours are indexed by severity value, with five entries in each array; the render step uses
	 * the event's severity directly as the index, and getBgColor and getFgColor expose the same
	 * arrays by index.
	 */
	private static final Color svBgColor[] =
		new Color[]{new Color(100, 170, 220), new Color(255, 153, 255), Color.yellow, Color.orange, Color.red};

	private static final Color svFgColor[] =
		new Color[]{Color.black, Color.black, Color.black, Color.black, Color.white};

	/**
	 * Last date format read from preferences in the DATE case; it is replaced whenever the
	 * preference differs from it.
	 */
	private String prevDateFormat = null;

	public static Color getBgColor(int idx) { return svBgColor[idx]; }
	public static Color getFgColor(int idx) { return svFgColor[idx]; }

	/**
	 * Column type this renderer draws and compares, fixed at construction.
	 */
	private int _iType;

	/**
	 * Shared by every instance: 2 pixels of padding on the left and right, none above or below.
	 */
	private static EmptyBorder emptyBorder = new EmptyBorder(0, 2, 0, 2);

	/**
	 * Builds the label used for text cells. Only the service-affecting and new-alarm columns also
	 * get the check-image label, so checkbox stays null for every other column type.
	 */
	public EventColumnRenderer(int row_id, String title, int width, boolean major, int alignment)
	{
		super(title, width, major, alignment);

		_iType = row_id;

		label = new JLabel();
		label.setHorizontalAlignment(this.alignment);
		// Opaque so that the severity background set on each render is actually painted.
		label.setOpaque(true);
		label.setForeground(Color.black);
		label.setFont(label.getFont().deriveFont(Font.PLAIN));
		label.setBorder(emptyBorder);

		if (row_id == SRV_AFFECTING || row_id == NEW_ALM)
		{
			checkbox = new JLabel(CK_IMG);
			checkbox.setOpaque(true);
			checkbox.setHorizontalAlignment(this.alignment);
		}
	}

	private JLabel label;
	private JLabel checkbox;

	/**
	 * Only the row's EventInfo is used, and the cast assumes the model passes the whole event as
	 * the cell value. text stays null when the check image is chosen, which leaves the shared
	 * label untouched; an empty string clears the label instead.
	 */
	@Override
	public Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		String text = null;

		Component c = label;

		// Update column string based on property display type
		EventInfo ei = (EventInfo)value;
		switch (_iType)
		{
			case SEVERITY:
      			text = AlarmSeverity.getSeverityCode(ei.getSeverity());
				break;

			case INDEX_SHELF:
				// Is the object on multishelf?
				if (ei.isOnMultishelf())  text = Integer.toString(ei.getShelfId());
				else  text = " ";
				break;

			case INDEX_SLOT:
				// Does the object has a valid slot index?
				if (ei.getSlot() > 0)  text = Integer.toString(ei.getSlot());
		    	else if (ei.getEntityType() == 8 && ei.getFanIndex() > 0)
		    		text = Integer.toString(ei.getFanIndex());
				else  text = " ";
				break;

			// Port text rules, in order: port 127 shows "all", and any event in slot 9 shows
			// blank. Otherwise a non-zero port shows the port string, and port 0 shows it only for
			// zero-based equipment whose TL1 name starts with VFAC, FAC, FSTE or VCM. For example,
			// a type 103 event at port 0 named "FAC-1" gets the port string, while the same event
			// with any other prefix shows blank.
			case INDEX_PORT:
      		{
      			boolean zeroBasedPort = isZeroBasedPort(ei.getEqType());

      			if (ei.getPort() == 127)  text = "all";
      			else if (ei.getSlot() == 9)  text = " ";
      			else if (zeroBasedPort && ei.getPort() != 0)  text = getPortString(ei);
      			else if (   ei.getPort() != 0
                        || (   ei.getPort() == 0
                            && (   zeroBasedPort
                                && (   ei.getTl1Name().startsWith("VFAC")
                                    || ei.getTl1Name().startsWith("FAC")
                                    || ei.getTl1Name().startsWith("FSTE")
                                    || ei.getTl1Name().startsWith("VCM")
                                    )
                                )
                            )
      		       )
                  {
                     text = getPortString(ei);
                  }
      			else text = " ";
                  break;
      		}

			case COND_CODE:
				text = getCondCode(ei);
				break;

			case COND_DESC:
				text = getCondDesc(ei);
				break;

			case OBJ_TYPE:
				text = getTl1Aid(ei);
				break;

			// The format and time-zone preferences are read on every render, so a change takes
			// effect at the next repaint, and EventPane repaints on such changes. Any format other
			// than exactly "MM/DD/YY" is treated as European, and the date string is rearranged.
			case DATE:
			    boolean bDateFormatChanged = false;
			    Preferences globalPref = Preferences.instance();
			    text = globalPref.getProperty("ctc", "dateFormat", "MM/DD/YY");
			    boolean bIsUSFormat = text.equals("MM/DD/YY") ? true : false;
			    if (!text.equals(prevDateFormat))
			    {
			        prevDateFormat = text;
			        bDateFormatChanged = true;
			    }

			    // The NE date is used only when useNeTimeZone does not start with "0"; the default
			    // "0" selects the CTC date.
			    if (globalPref.getProperty("ctc", "useNeTimeZone", "0").indexOf("0") == 0)
				{
			       text = bIsUSFormat ? ei.getCtcDate() : convertToEuroDateFormat(ei.getCtcDate());
				}
				else
				{
				    text = bIsUSFormat ? ei.getNeDate() : convertToEuroDateFormat(ei.getNeDate());
				}
				break;

			case NODE:
				text = ei.getNodeName();
				break;

			// State is a char; appending it to "" makes one-character text.
			case STATE:
				text = ei.getState()+"";
				break;

			case SRV_AFFECTING:
				// Is the object service affecting?
				if (ei.getSrvAffecting())  c = checkbox;
				else  text = "";
				break;

			case SEQ_NUM:
				// Does the alarm/condition from this object has a sequnence number?
				if (ei.getSequenceNumber() != 0)  text = Long.toString(ei.getSequenceNumber());
				else  text = " ";
				break;

			case REF_NUM:
		    	// Does the alarm/condition from this object has a reference number?
			    if (ei.getCorrelateNumber() != 0)  text = Long.toString(ei.getCorrelateNumber());
			    else  text = " ";
			    break;

			case NEW_ALM:
				// Is the alarm detected recently?
				if (ei.getNewAlm())  c = checkbox;
				else  text = "";
				break;

			case EQ_TYPE:
				text = getEqType(ei);
				break;

			// Zero or negative widths show an empty cell rather than a number.
			case PATH_WIDTH:
			    int width = ei.getPathWidth();
			    text = width > 0 ? Integer.toString(width) : "";
			    break;

			default:
				text = "???";
		}

		// Update the cell value.
		if (text != null) label.setText(text);

		// Update the cell color based on object type and severity.
		// for cleared alarm, use white background, gray foreground.
		if (ei.getState() == 'C')
		{
			c.setBackground(Color.white);
			c.setForeground(Color.gray);
		}
		else
		{
			// Severity is used directly as the index into both colour arrays. The colours go to
			// whichever component was chosen, the label or the check image.
			c.setBackground(svBgColor[ei.getSeverity()]);
			c.setForeground(svFgColor[ei.getSeverity()]);
		}
		return c;
	}

	// Reformat the date from US to Euro format
	// like 01/31 15:19 to 31/01 15:19
	private String convertToEuroDateFormat(String euroDate)
	{
	    // The input needs at least five characters. Characters 0-1 and 3-4 swap places around a
	    // new "/", and everything from index 5 on is kept as it is.
	    StringBuffer sb = new StringBuffer();
	    sb.append(euroDate.substring(3, 5)).append("/")
          .append(euroDate.substring(0, 2)).append(euroDate.substring(5));

	    return sb.toString();
	}


	/**
	 * Starts from the parent port hierarchy joined into one string. When getPortName yields a
	 * non-empty name, it is appended after a space in double quotes, so hierarchy text "2" with
	 * name "East" gives 2 "East".
	 */
	protected String getPortString(EventInfo ei)
	{
	   String portStr = PortHelper.getConcatenatedString(ei.getEntityHierarchyNum()); //parent port hierarchy

	   String portName = getPortName(ei);
	   if (null != portName && portName.length() > 0)
	   {
	      StringBuffer buf = new StringBuffer(portStr);
	      buf.append(" \"");
         buf.append(portName);
         buf.append("\"");
         portStr = buf.toString();
      }

      return portStr;
	}

	/**
	 * Checks whether the given equipment type numbers its ports from 0.
	 */
	protected boolean isZeroBasedPort(int eqType)
	{
	   // Any code not in this list returns false, and port 0 of such equipment then shows blank in
	   // the port column.
	   boolean isZeroBasedPort =
		     eqType == 103
			|| eqType == 104
			|| eqType == 102
			|| eqType == 105
			|| eqType == 164
			|| eqType == 238
			|| eqType == 221;

      return isZeroBasedPort;
	}

	/**
	 * Any exception from the event's port-name lookup is logged at finer level and turned into
	 * null, so getPortString falls back to the hierarchy text alone.
	 */
	protected String getPortName(EventInfo ei)
	{
	   String retVal = null;
	   try
	   {
	      retVal = ei.getPortName();
	   }
	   catch(Exception ex)
	   {
	      db.finer("Exception in getPortName() (not supported?) "+ex);
	   }

	   return retVal;
	}


	/**
	 * Returns the event's TL1 name unchanged; it serves both as the object column's text and as
	 * its sort key.
	 */
	private String getTl1Aid(EventInfo ei)
	{
		String label = null;

		// set string to the tl1 name base on the entity object type
		label = ei.getTl1Name();

		return label;
	}

	/**
	 * Picks SONET terminology when the event is SONET and SDH otherwise, then resolves the type
	 * code through the new-name or the standard lookup. An IndexOutOfBoundsException from either
	 * lookup yields an empty name, which also makes such events sort first in the equipment
	 * column.
	 */
	public static String getEqType(EventInfo ei)
	{
	    TDMTerminology terminology;
	    if (ei.isSonet())
	    {
	        terminology = SONETTDMTerminology.instance();
	    }
	    else
	    {
	        terminology = SDHTDMTerminology.instance();
	    }

	    try
        {
		    if (ei.requireNewCardName())
		    	return getNewEqType(ei.getEqType(), terminology);
		    else
		    	return getEqType(ei.getEqType(), terminology);
        }
        catch( IndexOutOfBoundsException e )
        {
            // return empty if getEqType() fails
            return "";
        }
	}

	/**
	 * Tries the terminology's own name first and falls back to EqTypeHelper when that gives null
	 * or terminology is null.
	 */
	private static String getEqType(int eqType, TDMTerminology terminology)
	{
	    String eqName = null;

	    if(terminology != null)
		    eqName = terminology.getEqType(eqType);

		if(eqName == null)
		{
		    eqName = EqTypeHelper.eqTypeToName(terminology, eqType);
		}
		return eqName;
	}

	/**
	 * Same lookup as the standard one, but names from the EqTypeHelper fallback are shortened to
	 * fixed abbreviations; for example, "Optical booster" becomes "OPT-BST". Names found in the
	 * terminology are returned unchanged.
	 */
	private static String getNewEqType(int eqType, TDMTerminology terminology)
	{
	    String eqName = null;

	    if(terminology != null)
		    eqName = terminology.getEqType(eqType);

		if(eqName == null)
		{
		    eqName = EqTypeHelper.eqTypeToName(terminology, eqType);

		    if(eqName.compareTo("OSC Module") == 0) eqName = "OSCM";
		    if(eqName.compareTo("OSC + Combiner/Separator") == 0) eqName = "OSC-CSM";
		    if(eqName.compareTo("Optical booster") == 0) eqName = "OPT-BST";
		    if(eqName.compareTo("Optical preamplifier") == 0) eqName = "OPT-PRE";
		    if(eqName.compareTo("Optical booster L") == 0) eqName = "OPT-BST L";
		    if(eqName.compareTo("Optical amplifier L") == 0) eqName = "OPT-AMP L";
		    if(eqName.compareTo("Optical booster ENH") == 0) eqName = "OPT-BST E";
		    if(eqName.compareTo("OADM 1 band") == 0) eqName = "AD-1B";
		    if(eqName.compareTo("OADM 4 bands") == 0) eqName = "AD-4B";
		    if(eqName.compareTo("OADM 1 channel") == 0) eqName = "AD-1C";
		    if(eqName.compareTo("OADM 2 channels") == 0) eqName = "AD-2C";
		    if(eqName.compareTo("OADM 4 channels") == 0) eqName = "AD-4C";
		}
		return eqName;
	}

	private String getCondDesc(EventInfo ei)
	{
		String desc = ei.getCondDesc();
		return desc;
	}

	private String getCondCode(EventInfo ei)
	{
		String code = ei.getCondCode();
		return code;
	}

	/**
	 * Every column starts at width 30, major and centred, and each case overrides the width. Only
	 * the condition code and description columns switch to left alignment. Slot keeps the default
	 * width, and an unknown type is still built, with the title "???".
	 */
	public static ColumnRenderer createEventColumnRenderer(int iType)
	{
		// Default values for general property data type.
		String title;
		int rowWidth = 30;
		boolean major = true;
		int alignment = SwingConstants.CENTER;

		switch (iType)
		{
			case SEVERITY:
				title = SEVERITY_NAME;
				rowWidth = 34;
				break;

			case INDEX_SHELF:
				title = INDEX_SHELF_NAME;
				rowWidth = 40;
				break;

			case INDEX_SLOT:
				title = INDEX_SLOT_NAME;
				break;

			case INDEX_PORT:
				title = INDEX_PORT_NAME;
				rowWidth = 40;
				break;

			case COND_CODE:
				title = COND_CODE_NAME;
				rowWidth = 100;
				alignment = SwingConstants.LEFT;
				break;

			case COND_DESC:
				title = COND_DESC_NAME;
				rowWidth = 245;
				alignment = SwingConstants.LEFT;
				break;

			case OBJ_TYPE:
				title = OBJ_TYPE_NAME;
				rowWidth = 75;
				break;

			case DATE:
				title = DATE_NAME;
				rowWidth = 150;
				break;

			case NODE:
				title = NODE_NAME;
				rowWidth = 50;
				break;

			case STATE:
				title = STATE_NAME;
				rowWidth = 34;
				break;

			case SRV_AFFECTING:
				title = SRV_AFFECTING_NAME;
				rowWidth = 34;
				break;

			case SEQ_NUM:
				title = SEQ_NUM_NAME;
				rowWidth = 34;
				break;

			case REF_NUM:
				title = REF_NUM_NAME;
				rowWidth = 34;
				break;

			case NEW_ALM:
				title = NEW_ALM_NAME;
				rowWidth = 34;
				break;

			case EQ_TYPE:
				title = EQ_TYPE_NAME;
				rowWidth = 65;
				break;

			case PATH_WIDTH:
				title = PATH_WIDTH_NAME;
				rowWidth = 70;
				break;

			default:
				title = "???";
				break;
		}

		return new EventColumnRenderer(iType, title, rowWidth, major, alignment);
	}

	/**
	 * Orders two events by the field this renderer shows, whatever iColumn is. Numbers go through
	 * ComparisonUtil and text through String.compareTo. The date column sorts by timestamp rather
	 * than by the displayed text, so the display format does not affect the order.
	 */
	public int compareColumn(Object key0, Object key1, int iColumn)
	{
		int ret = 0;
		EventInfo ei0 = (EventInfo)key0;
		EventInfo ei1 = (EventInfo)key1;

		// Compare data at column
		switch (_iType)
		{
			case SEVERITY:
				ret = ComparisonUtil.compare(ei0.getSeverity(), ei1.getSeverity());
				break;

			case INDEX_SHELF:
				ret = ComparisonUtil.compare(ei0.getShelfId(), ei1.getShelfId());
				break;

			case INDEX_SLOT:
				ret = ComparisonUtil.compare(ei0.getSlot(), ei1.getSlot());
				break;

			case INDEX_PORT:
				ret = ComparisonUtil.compare(ei0.getPort(), ei1.getPort());
				break;

			case COND_CODE:
				ret = getCondCode(ei0).compareTo(getCondCode(ei1));
				break;

			case COND_DESC:
				ret = getCondDesc(ei0).compareTo(getCondDesc(ei1));
				break;

			case OBJ_TYPE:
				ret = getTl1Aid(ei0).compareTo(getTl1Aid(ei1));
				break;

			case DATE:
				ret = ComparisonUtil.compare(ei0.getTimeStamp(), ei1.getTimeStamp());
				break;

			case NODE:
				String nodeName0 = ei0.getNodeName();
				String nodeName1 = ei1.getNodeName();
				ret = nodeName0.compareTo(nodeName1);
				break;

			case STATE :
				// State chars compare by code value; equal states give 0.
				if (ei0.getState() != ei1.getState())  ret = ei0.getState() < ei1.getState() ? -1 : 1;
				break;

			case SRV_AFFECTING:
				// Events with the flag set sort before those without; the NEW_ALM case below does
				// the same.
				if (ei0.getSrvAffecting() != ei1.getSrvAffecting())  ret = ei0.getSrvAffecting() ? -1 : 1;
				break;

			case SEQ_NUM:
				ret = ComparisonUtil.compare(ei0.getSequenceNumber(), ei1.getSequenceNumber());
				break;

			case REF_NUM:
			    ret = ComparisonUtil.compare(ei0.getCorrelateNumber(), ei1.getCorrelateNumber());
				break;

			case NEW_ALM:
				if (ei0.getNewAlm() != ei1.getNewAlm())  ret = ei0.getNewAlm() ? -1 : 1;
				break;

			case EQ_TYPE:
				ret = getEqType(ei0).compareTo(getEqType(ei1));
				break;

			case PATH_WIDTH:
				ret = ComparisonUtil.compare(ei0.getPathWidth(), ei1.getPathWidth());
				break;
		}

		return ret;
	}
}
