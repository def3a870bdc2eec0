/*
 * Renders span-table cells for SONET and SDH circuit views, one renderer per column kind. Each
 * renderer's mode chooses what it draws from a SpanRow: a high-order or low-order range label, a
 * VT or VC11/VC12 tooltip, a check mark for protected spans, the circuit name with active or
 * standby colours, or the protection switch state. The static factories pick the column set for a
 * framing type and whether UPSR/SNCP columns are shown, then build one renderer per column with
 * its header, width, stretch and alignment.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.FramingType;
import sellatix.cms.model.circuits.SpanRow;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.SdhAu4LoNum;
import sellatix.util.SonetLoNum;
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

public class SpanColumnRenderer extends AbstractColumnRenderer {

	public static final int STS = 0;
	public static final int VT = 1;
	public static final int VT2 = 2;
	public static final int UPSR = 3;
	public static final int NAME = 4;
	public static final int SPANOP = 5;
	public static final int VC4 = 6;
	public static final int VC3 = 7;
	public static final int TUG2 = 8;
	public static final int VC11_12 = 9;
	public static final int SNCP = 10;

	static final int PER_SPAN = 0;
	
	int[][] columns = (int[][])null;

	static final String[] spanOpStrings = 
		EnumStrings.getStrings(
			sellatix.cms.ncp.ISpanProtectionOp.class );
	
	private JLabel label;

	private static final String CK_IMG_PATH = "/images/check_blue.gif";
	/**
	 * Loaded per instance from the classpath, so every renderer has its own icon and check-mark
	 * label.
	 */
	private final ImageIcon CK_IMG = new ImageIcon( getClass().getResource(CK_IMG_PATH), "true" );
	private final JLabel checkedLabel = new JLabel(CK_IMG);

	/**
	 * Fixed at construction; selects the branch taken in getTableCellRendererComponent and matches
	 * one of the column constants above.
	 */
	private int mode = STS;

	private static int EBW = 2;
	private static EmptyBorder emptyBorder = new EmptyBorder(0, EBW, 0, EBW);


	private static final SDebug db = new SDebug("SpanColumnRenderer");

	/**
	 * getColumns returns these arrays themselves, not copies, so a caller that changes one changes
	 * it for every later table.
	 */
	private static final int[] SonetColumns = { STS, VT, UPSR, NAME, SPANOP };
	private static final int[] SdhColumns = { VC4, VC3, TUG2, VC11_12, SNCP, NAME, SPANOP };
	private static final int[] SonetColumnsNoUpsr = { STS, VT, NAME };
	private static final int[] SdhColumnsNoUpsr = { VC4, VC3, TUG2, VC11_12, NAME };


	/**
	 * Protected: instances come from createSpanColumnRenderer, which supplies the header text,
	 * width, stretch and alignment for each mode.
	 */
	protected SpanColumnRenderer( int mode, String label, int width, boolean stretch, int alignment ) {
		super(label, width, stretch, alignment);
		this.mode = mode;
		this.label = new JLabel();
		this.label.setHorizontalAlignment(alignment);
		this.label.setVerticalAlignment(SwingConstants.TOP);
		this.label.setOpaque(true);
		this.label.setForeground(Color.black);
		this.label.setFont(this.label.getFont().deriveFont(Font.PLAIN));
		this.label.setBorder(emptyBorder);
	}


	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	
		// Every cell in this column shares this label, so its text is cleared first and each
		// branch sets only what it needs.
		Component comp = label;
		label.setText(""); // remove any previous text

		SpanRow spanRow = (SpanRow)value;
		// A null row gives a blank label; its colours are still those set for the last cell drawn.
		if (spanRow == null) {
			return label;
		}

		// Colours come from the table and ignore isSelected, so selected rows look like the others
		// unless the NAME branch below overrides them.
		Color fg = table.getForeground();
		Color bg = table.getBackground();
		
		Object tt = null;
		
		switch (mode) {
			
			case STS:
			case VC4:
				label.setText(getHoLabel(spanRow));
				break;
				
			case VT:
				label.setText(getLoLabel(spanRow));
				// tooltip shows the VT type
				ILoNum toTrl2 = spanRow.getFirstLo() != null ? spanRow.getFirstLo() : spanRow.getLastLo();
				if (toTrl2 != null) {
					SonetLoNum tt2 = (SonetLoNum)toTrl2;
					String ttStr = null;
					if (tt2.isVt1_5Num()) {
						ttStr = "VT1.5";
					}
					else if (tt2.isVt2Num()) {
						ttStr = "VT2";
					}
					if (ttStr != null) {
						label.setToolTipText(ttStr); 
					}
				}
				break;
				
			case VC3:
				// A first endpoint with framing type 2 shows the high-order range here instead of
				// a VC3 range.
				if (spanRow.getFirst().getFramingType() == 2) {
					label.setText(getHoLabel(spanRow));
				}
				else {
					label.setText(getVc3Label(spanRow));
				}
				break;
				
			case TUG2:
				label.setText(getTug2Label(spanRow));
				break;
				
			case VC11_12:
				label.setText(getVc11_12Label(spanRow));
				// tooltip shows the VC type, unless the TUG2 column is empty
				ILoNum toTrl4 = spanRow.getFirstLo() != null ? spanRow.getFirstLo() : spanRow.getLastLo();
				// Tooltip only for LO numbers of framing type 1, and only when the TUG2 column
				// shows a real value rather than "--".
				if (toTrl4 != null && toTrl4.getFramingType() == 1) {
					SdhAu4LoNum tt4 = (SdhAu4LoNum)toTrl4;
					if (!getTug2Label(spanRow).equals("--")) {
						String ttStr = null;
						if (tt4.isVc11Num()) {
							ttStr = "VC11";
						}
						else if (tt4.isVc12Num()) {
							ttStr = "VC12";
						}
						if (ttStr != null) {
							label.setToolTipText(ttStr); 
						}
					}
				}
				break;
				
				
			case UPSR:
			case SNCP:
				if (spanRow.span != null && spanRow.span.isUpsr()) {
					// Protected spans return the shared check-mark label instead of the text
					// label; it gets this cell's colours below.
					comp = checkedLabel;
				}
				else {
					label.setText("");
				}
				break;
				
			case NAME:
				if (spanRow.getCircuit() != null) {
					label.setText(spanRow.getCircuit().getFullCircuitName());
					if (spanRow.getSpan() != null) {
						if (spanRow.getSpan().active()) {
							bg = CircuitColumnRenderer.ACTIVE_BG;
							fg = CircuitColumnRenderer.ACTIVE_FG;
						}
						else {
							bg = CircuitColumnRenderer.STANDBY_BG;
							fg = CircuitColumnRenderer.STANDBY_FG;
						}
					}
				}
				else {
					label.setText("--unused--");
				}
				break;
				
			case SPANOP:
				if (spanRow.getCircuit() != null && spanRow.getSpan() != null && spanRow.getSpan().isUpsr()) {
					// The protection op value is used directly as an index into the enum strings,
					// so it must fall inside that array.
					String spOpText = spanOpStrings[spanRow.getSpan().getProtectionOp()];
					label.setText(spOpText);
				}
				else {
					label.setText("");
				}
				break;		

		}

		comp.setForeground(fg);
		comp.setBackground(bg);

		return comp;
	}

	
	/**
	 * Shows a single HO number when the first and last compare equal under HoLoComparator,
	 * otherwise "first-last".
	 */
	private String getHoLabel(SpanRow spanRow) {
		StringBuffer buf = new StringBuffer();
		if (HoLoComparator.instance().compare(spanRow.getFirstHo(),
										  spanRow.getLastHo()) == 0) {
			buf.append((spanRow.getFirstHo()).toString());
		} else {
			buf.append((spanRow.getFirstHo()).toString());
			buf.append("-");
			buf.append((spanRow.getLastHo()).toString());
		}
		return buf.toString();
	}
	
	/**
	 * "--" when there is no low-order endpoint; otherwise one group string, or "first to last"
	 * when the two compare unequal.
	 */
	private String getLoLabel(SpanRow spanRow) {
		StringBuffer buf = new StringBuffer();
		HoLoComparator hoLoComp = HoLoComparator.instance();
		if (spanRow.getFirstLo() == null) {
			buf.append("--");
		}
		else if (hoLoComp.compare(spanRow.getFirstLo(),
								   spanRow.getLastLo()) == 0 ) {
			buf.append( spanRow.getFirstLo().groupString() );
		}
		else {
			buf.append( spanRow.getFirstLo().groupString() );
			buf.append( " to " );
			buf.append( spanRow.getLastLo().groupString() );
		}
		return buf.toString();
	}
	
	/**
	 * Ranges over VC3 numbers only: first VC3 1 and last VC3 3 gives "1-3", while unequal LO
	 * numbers in the same VC3 give just "1".
	 */
	private String getVc3Label(SpanRow spanRow) {
		StringBuffer buf = new StringBuffer();
		HoLoComparator hoLoComp = HoLoComparator.instance();
		if (spanRow.getFirstLo() == null) {
			buf.append("--");
		}
		else {
			SdhAu4LoNum first = (SdhAu4LoNum)spanRow.getFirstLo();
			SdhAu4LoNum last = (SdhAu4LoNum)spanRow.getLastLo();
			
			if (hoLoComp.compare(first, last) == 0 ) {
				buf.append(first.getVc3());
			}
			else {
				buf.append(first.getVc3());
				if (last.getVc3() != first.getVc3()) {
					buf.append("-"+last.getVc3());
				}
			}
		}
		return buf.toString();
	}

	/**
	 * Logs the row and both endpoints before choosing the label when debugging is on.
	 */
	private String getTug2Label(SpanRow spanRow) {
		StringBuffer buf = new StringBuffer();
		HoLoComparator hoLoComp = HoLoComparator.instance();
		SdhAu4LoNum first = (SdhAu4LoNum)spanRow.getFirstLo();
		SdhAu4LoNum last = (SdhAu4LoNum)spanRow.getLastLo();

		if (db.on()) {
			db.fine("spanRow=" + spanRow.prettyString() + "\n");
			db.fine("firstLoNum="+(first==null ? "null" :first.prettyString()));
			db.fine("lastLoNum="+(last==null ? "null" :last.prettyString()));
		}
		
		if (first != null) {
			// "--" when the first TUG2 is 0, when the range runs from TUG2 1 to 7, or when both
			// ends are VC3 numbers at TUG2 1; otherwise TUG2 2 to 5 gives "2-5".
			if ((first.getTug2() == 0 || (first.getTug2() == 1 && last.getTug2() == 7)) ||
				(first.isVc3Num() && first.getTug2() == 1 && last.isVc3Num() && last.getTug2() == 1)) {
				buf.append("--");
			}
			else {
				if (hoLoComp.compare(first, last) == 0 ) {
					buf.append(first.getTug2());
				}
				else {
					buf.append(first.getTug2());
					if (last.getTug2() != first.getTug2()) {
						buf.append("-"+last.getTug2());
					}
				}
			}
		}
		else {
			buf.append("--");
		}
		return buf.toString();
	}

	private String getVc11_12Label(SpanRow spanRow) {
		StringBuffer buf = new StringBuffer();
		HoLoComparator hoLoComp = HoLoComparator.instance();
		SdhAu4LoNum first = (SdhAu4LoNum)spanRow.getFirstLo();
		SdhAu4LoNum last = (SdhAu4LoNum)spanRow.getLastLo();

		if (first != null) {
			// "--" for VC3 numbers, or when the range runs from 1 to the most VC11/12 numbers a
			// TUG2 holds.
			if (first.isVc3Num() || 
				(first.getVc11_12() == 1 && last.getVc11_12() == last.getMaxVc11_12NumInTug2())) {
				buf.append("--");
			}
			else {
				if (hoLoComp.compare(first, last) == 0 ) {
					buf.append(first.getVc11_12());
				}
				else {
					buf.append(first.getVc11_12());
					buf.append("-");
					buf.append(last.getVc11_12());
				}
			}
		}
		else {
			buf.append("--");
		}
		return buf.toString();
	}


	/**
	 * SONET framing gets the STS/VT columns; every other framing type gets the SDH VC columns.
	 */
	static int[] getColumns( int framingType, boolean showUpsr ) {
		if (FramingType.isSonet(framingType)) {
			return showUpsr ? SonetColumns : SonetColumnsNoUpsr;
		}
		else {
			return showUpsr ? SdhColumns : SdhColumnsNoUpsr;
		}
	}
	
	static ColumnRenderer[] createTableRenderers(
			int mode, int framingType, boolean showUpsr) {

		int columns[] = getColumns( framingType, showUpsr );
		
		// A mode outside 0 to columns.length-1 returns null instead of an array of renderers.
		if (mode < 0 || mode >= columns.length) {
			return null;
		}

		ColumnRenderer[] crs = new ColumnRenderer[columns.length];

		for (int i=0; i<crs.length; i++) {
			crs[i] = createSpanColumnRenderer(columns[i]);
		}
		
		return crs;
	}

	
	/**
	 * Case values match the column constants; any value without a case, such as 2, gets the "???"
	 * header with width 20.
	 */
	public static ColumnRenderer createSpanColumnRenderer( int col ) {

		String label=null;
		int width=0;
		boolean stretch=false;
		int alignment = SwingConstants.CENTER;
		
		switch (col) {
			case 0: 	label="STS";		width=60;	stretch=true; alignment=SwingConstants.CENTER;	break;
			case 1: 	label="VT";			width=40;	stretch=true; alignment=SwingConstants.CENTER;	break;
			case 3: 	label="UPSR";		width=40;	stretch=false; alignment=SwingConstants.CENTER;		break;
			case 4: 	label="Circuit";	width=100;	stretch=true; alignment=SwingConstants.LEFT;	break;
			case 5: 	label="Switch State";	width=100;	stretch=true; alignment=SwingConstants.CENTER;	break;
	
			case 6: 	label="VC4";			width=40;	stretch=true;	alignment=SwingConstants.CENTER;	break;
			case 7: 	label="VC3/TUG3";			width=70;	stretch=true;	alignment=SwingConstants.CENTER;	break;
			case 8: 	label="TUG2";			width=40;	stretch=true;	alignment=SwingConstants.CENTER;	break;
			case 9: 	label="VC11/VC12";			width=70;	stretch=true;	alignment=SwingConstants.CENTER;	break;
			case 10: 	label="SNCP";			width=40;	stretch=false;	alignment=SwingConstants.CENTER;	break;
			
			default: 	label="???";		width=20;	stretch=false; alignment=SwingConstants.LEFT;	break;
		}
		
		return new SpanColumnRenderer(col, label, width, stretch, alignment);
	}

}
