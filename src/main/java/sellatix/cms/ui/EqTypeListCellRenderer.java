/*
 * Renders equipment-type list cells as text, reusing this one JLabel for every cell. A cell value
 * is either a single eEqType, shown as a TDM port type name, or a two-element eEqType array of
 * data rate and card type. The array form is shown as a data-rate name looked up in the node's
 * attribute map. INVALID entries and a null array show the INVALID_DATARATE text.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.helper.PortHelper;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class EqTypeListCellRenderer extends JLabel implements ListCellRenderer {

  private INodeModel nodeModel;
    /**
     * Indexes into the eEqType[] cell value: element 0 holds the data rate, element 1 the card
     * type.
     */
    public static final int EQPTYPE_CARDTYPE = 1;
    public static final int EQPTYPE_DATARATE = 0;
    public static final String INVALID_DATARATE = "Not provisionable";
	
    public EqTypeListCellRenderer(INodeModel nodeModel){
      super();
      this.nodeModel = nodeModel;
      setOpaque(true);
    }

    /**
     * The <TT>Object</TT> in the cell is either an <TT>eEqType</TT> or an <TT>eEqType[]</TT>
     * holding the data rate and the card type.
     * 
     * @return this - It is the rendering component for the list items.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      if ( value instanceof eEqType ) { //In case the list being worked is not working with Datarates.
        setText(((eEqType) value).equals( eEqType.INVALID ) ?
                EqTypeListCellRenderer.INVALID_DATARATE
              : PortHelper.getTDMPortTypeString( nodeModel, ((eEqType) value).value() ) );
      }
      else {
        // Any value that is neither an eEqType nor an eEqType[] throws ClassCastException here.
        eEqType[] eqTypes = (eEqType [] ) value;
        if ( eqTypes != null) {
          setText( eqTypes[EQPTYPE_DATARATE].equals( eEqType.INVALID ) ? 
              EqTypeListCellRenderer.INVALID_DATARATE
            : getDataRateString( eqTypes[EQPTYPE_CARDTYPE].value(), eqTypes[EQPTYPE_DATARATE].value() ));
        } else 
        	setText( "Not provisionable");
      }
      // Selected cells take the list's selection background with white text; others are black on
      // white.
      setBackground( isSelected ? list.getSelectionBackground() : Color.white );
      setForeground( isSelected ? Color.white : Color.black );
      return this;
    }

    /**
     * Falls back to the TDM port type name when the attribute lookup returns null.
     */
    public String getDataRateString(int cardType, int eqType) {
      boolean sdh = nodeModel.getFramingTypeObj().isSdh();
      String str = "";
      Attribute attrb = null;

      if (cardType == 183 || cardType == 184 ) {
        attrb = ElementDefaults.getAttributeMap(sdh, nodeModel.getTDMTerminology()).getAttributeForVal("MxpMr25GFCGEPortEqType", eqType);
      } else {
        // Other cards choose the key by card type and look up a data rate mapped from the port
        // equipment type, so an unmapped type searches for -1.
        attrb = ElementDefaults.getAttributeMap(sdh, nodeModel.getTDMTerminology()).getAttributeForVal( getAttribEnumKey(cardType), getPort2DataRate(eqType,sdh) );
      }
      if (attrb != null) {
        str = attrb.getKey();
      } else {
        str = PortHelper.getTDMPortTypeString( nodeModel, eqType );
      }

      return str;
    }

    private int getPort2DataRate(int eqType, boolean sdh) {
        int dataRate = -1;
        switch (eqType) {
        case 61:
            dataRate = sdh ? 7 : 3;
            break;
        case 168:
            dataRate = 9;
            break;
        case 178:
            dataRate = 17;
            break;
        }
        return dataRate;
    }

    /**
     * Card types other than 118 and 181 use declAllDataRate.
     */
    private String getAttribEnumKey(int cardType) {
        String key = "declAllDataRate";
        switch (cardType) {
            case 118:
                key = "declTXP10GPayloadDataType";
                break;
            case 181:
                key = "declTXP10EPayloadDataType";
                break;
        }
        return key;
    }

}
