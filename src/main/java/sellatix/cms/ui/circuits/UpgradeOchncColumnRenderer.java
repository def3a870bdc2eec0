/*
 * Renders rows of an OCHNC upgrade table from UpgradeOchncRowData: connection numbers, circuit
 * size, source and destination. Columns 0 and 1 use a shared label, while columns 2 and 3 use a
 * shared wrapping text area. Rows that are not complete are painted red whether selected or not;
 * other rows follow the table's selection colours.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.gui.row.AbstractColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

class UpgradeOchncColumnRenderer extends AbstractColumnRenderer {


	public static Color INCOMPLETE_BG = Color.red;

	/**
	 * Text comes from the node's element factory entity renderer with the "slot " prefix; a null
	 * entity gives an empty string.
	 */
	static String getString(IEntityModel entity) {
		if (entity != null) {
			INodeModel nodeModel = entity.getNodeModel();
			IModuleModel module = entity.getModuleModel();
			return ElementFactoryFinder.getElementFactory(nodeModel)
								.createEntityCellRenderer(module)
								.getString(entity, "slot ");
		}
		else {
			return "";
		}
	}

	/**
	 * Turns an equipment type into its name under the node's TDM terminology; an unknown type
	 * gives an empty string.
	 */
	static String getString(INodeModel node, int eqType) {
		String name = EqTypeHelper.eqTypeToName(node.getTDMTerminology(), eqType);
		return name == null ? "" : name;
	}


	private JLabel label = new JLabel();
	private JTextArea textArea;

	private static int EBW = 2;
	private static EmptyBorder emptyBorder = new EmptyBorder(0, EBW, 0, EBW);

	public UpgradeOchncColumnRenderer( String label, int width, int alignment ) {
		super(label, width, true, alignment);
		
		this.label.setHorizontalAlignment(alignment);
		this.label.setVerticalAlignment(SwingConstants.TOP);
		
		this.label.setOpaque(true);
		this.label.setForeground(Color.black);
		this.label.setFont(this.label.getFont().deriveFont(Font.PLAIN));

		// wrapping text area for the source and destination columns
		textArea = new JTextArea();
		textArea.setOpaque(true);
		textArea.setForeground(Color.black);
		textArea.setFont(textArea.getFont().deriveFont(Font.PLAIN));
		textArea.setLineWrap(true);

		this.label.setBorder(emptyBorder);
		textArea.setBorder(emptyBorder);
	}
	
	public int getPreferredWidth() {
		// Returns the width passed to the constructor through the base class.
		return getWidth();
	}
	

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	
		// The cast assumes every cell value is an UpgradeOchncRowData; a null value throws when
		// isComplete is called.
		UpgradeOchncRowData upgOchnc = (UpgradeOchncRowData)value;
		
		Component comp = label;
		label.setText(""); // remove any previous text

		Color fg = isSelected ? table.getSelectionForeground() : table.getForeground();
		// Incompleteness wins over selection: an incomplete selected row stays red.
		Color bg = !upgOchnc.isComplete() ? INCOMPLETE_BG : isSelected ? table.getSelectionBackground() : table.getBackground(); 

		// Any column above 3 gets the cleared label, so the cell is blank.
		switch (column) {
			
			case 0: {
				label.setText(upgOchnc.getCcNumsString());
				break;
			}
			case 1: /* "Circuit Size" */ {
				label.setText(upgOchnc.getCktSizeString());
				break;
			}
			case 2: /* "source" */ {
				comp = textArea;
				textArea.setText(upgOchnc.getSrcString());
				break;
			}
			case 3: /* "destination" */ {
				comp = textArea;
				textArea.setText(upgOchnc.getDstString());
				break;
			}
			
			
		}

		comp.setForeground(fg);
		comp.setBackground(bg);

		return comp;
	}

}
