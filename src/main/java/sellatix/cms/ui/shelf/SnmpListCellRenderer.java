package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.model.IpAddrFactory;
import sellatix.util.InetUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * SnmpListCellRenderer - This ListCellRenderer displays
 * SNMP trap destinations by their IP address.
 */
public class SnmpListCellRenderer 
    extends DefaultListCellRenderer {

    /**
     * constructor
     */
    public SnmpListCellRenderer() {
        super();
    }
    
	/** 
	 * method gets rendering component for the ListCellRenderer.
	 * @return Component
	 */
	public Component getListCellRendererComponent(JList list, Object o, 
								int index, boolean isSelected,
								boolean cellHasFocus)
	{
		// The superclass call sets the colours, font and focus border; only the text is replaced
		// afterwards.
		super.getListCellRendererComponent(
						list, o, index, isSelected, cellHasFocus);
		// Items that are not trap destinations keep the default text from the superclass.
		if(o instanceof sSnmpTrapDestination) {
			sSnmpTrapDestination snmpTrapDest = (sSnmpTrapDestination) o;
			String s = InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(snmpTrapDest.ipAddress));
			this.setText(s);
		}	
        
		return this;		 	
	}
	
}
