package sellatix.cms.ui.ether;

import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.IChassisModel;
import sellatix.util.gui.row.SortableRowTableModel;

import java.util.ArrayList;

/**
 * Table of learned MAC addresses backed by a MacAddrDataSource; each action delegates to the data
 * source and then clears the table selection.
 */
public class EtherMacAddrTableModel extends SortableRowTableModel
{
	private ArrayList vlanList = new ArrayList();

	public EtherMacAddrTableModel( MacAddrDataSource dataSource, IChassisModel imodel )
	{

   	      // Row class is loaded by name once and cached in the static field; a missing class
   	      // surfaces as NoClassDefFoundError.
   	      super(dataSource, MacAddrColumnRenderer.createTableRenderers(dataSource, imodel),
				 (sLearnedAddressClass == null ? (sLearnedAddressClass = loadClass("sellatix.cms.idl.Epos.sLearnedAddress")) : sLearnedAddressClass));
	}

	public void setModel(EtherModuleModel module){
	    ((MacAddrDataSource)getDataSource()).setModel(module);
	}
	
	/**
	 * Rows are view indices, passed with this model so the source can map them.
	 */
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

    	static Class sLearnedAddressClass;

    	static Class loadClass(String name) {
	    try { return Class.forName(name); }
		catch (ClassNotFoundException t) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(t); }
   	}

}
