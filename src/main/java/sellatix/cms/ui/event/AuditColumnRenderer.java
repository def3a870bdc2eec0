package sellatix.cms.ui.event;

import sellatix.cms.model.AuditTrail;
import sellatix.cms.model.CtcTimeZone;
import sellatix.cms.model.Feature;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.StringTag;
import sellatix.util.ComparisonUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class AuditColumnRenderer extends AbstractColumnRenderer {
	public final static int DATE = 0;
	public final static int SEQ_NUM = 1;
	public final static int USER = 2;
	public final static int SUCCESS = 3;
	public final static int LEVEL = 4;
	public final static int PARAMETERS = 5;
	
	private JLabel label;
	private int mode;
	
	private static EmptyBorder emptyBorder = new EmptyBorder(0,2,0,2);
	
	private Date date;
	private SimpleDateFormat formatter_us;
	private SimpleDateFormat formatter_euro;
	
	public AuditColumnRenderer(int mode, String name, int width, 
		boolean isSortable, int alignment) {
		
		super(name, width, isSortable, alignment);
		
		this.mode = mode;
		
		label = new JLabel();
		label.setHorizontalAlignment(this.alignment);
		label.setOpaque(true);
		label.setForeground(Color.black);
		label.setFont(label.getFont().deriveFont(Font.PLAIN));
		label.setBorder(emptyBorder);
		
		date = new Date();
		formatter_us = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
		formatter_euro = new SimpleDateFormat("dd/MM/yy HH:mm:ss");  
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {
		
		Component c = label;
		String text = null;
		AuditTrail audit = (AuditTrail)value;
		switch (mode) {
		case DATE:
			date.setTime(audit.getTimeStamp()*1000L);

			NodeModelDelegate nodeModel =(NodeModelDelegate)audit.getNodeModel();

			CtcTimeZone tz = nodeModel.getCtcTimeZone();
			
			String dateFormat = Preferences.instance().getProperty("ctc", "dateFormat", "MM/DD/YY");
			if (dateFormat.equals("MM/DD/YY")) {
				formatter_us.setTimeZone(tz);
				text = formatter_us.format(date).toString();
			} else {
				formatter_euro.setTimeZone(tz);
				text = formatter_euro.format(date).toString();
			}
			 
			break;
		case SEQ_NUM:
			text = String.valueOf(audit.getSequenceNumber());
			break;
		case USER:
			text = audit.getUserId();
			break;
		case SUCCESS:
			if(audit.getSucceeded() == 'P'){
				text = "P"; break;
			}
			else if (audit.getSucceeded() == 'F'){
				text = "F"; break;
			}
			else if (audit.getSucceeded() == 'X'){
				text = "X"; break;
			}
			else if (audit.getSucceeded() == '\0'){
				text = "f"; break;
			}
			else if (audit.getSucceeded() == '\u0001'){
				text = "p"; break;
			}
			else text = "?";
			break;
		case LEVEL:
			text = String.valueOf(audit.getLevel());
			break;
		case PARAMETERS:
			// negative operation IDs are treated as zero
			if(audit.getOperationId() < 0){
				audit.setOperationId((short)0);
			}
			text = ("     "+getAuditString((NodeModelDelegate)audit.getNodeModel(), audit.getOperationId()) +audit.getArguments());
			break;
		default:
			text = "???";
			break;
		}
		if (text != null) {
			label.setText(text);
		}
		c.setBackground(Color.white);
		c.setForeground(Color.black);
	
		return c;
	}
	
	/**
	 * Get the operation name of the provided operationId.
	 * This uses the Audit Op List of 2.2 nodes to lookup
	 * the audit string.  Pre 2.2 nodes will get Unknown for every 
	 * operation.
	 */
	public String getAuditString(NodeModelDelegate nodeModel, short ID){
		String opName =  "Unknown Operation";

		try{
			if(nodeModel.provides(Feature.IDL_220)){

				Integer operation = new Integer(ID);
				StringTag tag = (StringTag)nodeModel.getAuditOpList().get(operation);
				if(tag == null){
					if(db.on()){
						db.println("Null tag returned for operation ID: "+ID);
					}
					opName = "Unknown Operation";
				}
				else{
					opName = tag.getFirst()+"::"+tag.getSecond();
				}
			}
			else{
				if(db.on()){
					db.println("Pre 2.2 node");
				}
			}
		}
		catch(Exception e){
			if(db.on()){
				db.println("Exception in getting Audit String");
				db.printStackTrace(e);
			}
			opName = "Error in getting Operation";
		}
		return opName;
	}

	public static ColumnRenderer createAuditColumnRenderer(int mode) {
		String name;
		int width = 20;
		boolean isSortable = true;
		int alignment = SwingConstants.CENTER;
		switch (mode) {
		case DATE:
			name = "Date"; width = 120; break;
		case SEQ_NUM:
			name = "Num"; width = 34; break;
		case USER:
			name = "User"; width = 40; break;
		case LEVEL:
			name = "Lvl"; width = 34; break;
		case SUCCESS:
			name = "P/F"; width = 34; break;
		case PARAMETERS:
			name = "Operation"; width = 800; alignment = SwingConstants.LEFT; break;
		default:
			name = "???"; break;
		}
		return new AuditColumnRenderer(mode, name, width, isSortable, alignment);
	}

	public int compareColumn(Object o1, Object o2, int ascending) {
		int result = 0;
		AuditTrail log1 = (AuditTrail)o1;
		AuditTrail log2 = (AuditTrail)o2;
		switch (mode) {
		case DATE:
			result = ComparisonUtil.compare(log1.getTimeStamp(), log2.getTimeStamp()); break;
		case SEQ_NUM:
			result = ComparisonUtil.compare(log1.getSequenceNumber(), log2.getSequenceNumber()); break;
		case USER:
			result = (log1.getUserId()).compareTo(log2.getUserId()); break;
		case LEVEL:
			result = ComparisonUtil.compare(log1.getLevel(), log2.getLevel()); break;
		case SUCCESS:
			result = ComparisonUtil.compare(log1.getSucceeded(), log2.getSucceeded()); break;
		case PARAMETERS:
			result = ComparisonUtil.compare(log1.getOperationId(),log2.getOperationId());
		break;
		}
		return result;
	}

//	***** Debug *****
	private static final SDebug db = new SDebug("AuditColumnRenderer", false);
//	*******************
}
