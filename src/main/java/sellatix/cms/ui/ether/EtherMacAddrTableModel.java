/*
 * Table model for learned MAC address rows of type sLearnedAddress, backed by a MacAddrDataSource.
 * Each action casts the data source, lets it load or clear addresses, then clears the table
 * selection so no old row stays selected.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.IChassisModel;
import sellatix.util.gui.row.SortableRowTableModel;

import java.util.ArrayList;

public class EtherMacAddrTableModel extends SortableRowTableModel
{
	private ArrayList vlanList = new ArrayList();

	public EtherMacAddrTableModel( MacAddrDataSource dataSource, IChassisModel imodel )
	{

   	      // Column renderers are built from the same data source together with the chassis model.
   	      super(dataSource, MacAddrColumnRenderer.createTableRenderers(dataSource, imodel),
				 sLearnedAddress.class);
	}

	/**
	 * Points the data source at the module whose addresses are to be loaded or cleared.
	 */
	public void setModel(EtherModuleModel module){
	    ((MacAddrDataSource)getDataSource()).setModel(module);
	}
	
	public void clearSelectedRows(int[] rows){
	    ((MacAddrDataSource)getDataSource()).clearSelectedRows(this, rows);
            table.clearSelection();
	}
	public void clearLearnedAddress(){
	    ((MacAddrDataSource)getDataSource()).clearLearnedAddress();
            table.clearSelection();
	}
	public void clearByVlan(short vlan){
	    ((MacAddrDataSource)getDataSource()).clearByVlan(vlan);
            table.clearSelection();
	}
	public void clearByPort(int port){
	    ((MacAddrDataSource)getDataSource()).clearByPort(port);
            table.clearSelection();
	}
	public void getLearnedAddressList(){
	    ((MacAddrDataSource)getDataSource()).getLearnedAddressList();
            table.clearSelection();
	}

}
