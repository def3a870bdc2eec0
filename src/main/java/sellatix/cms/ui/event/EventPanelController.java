/*
 * Turns a double-click on an event table row into a jump to the shelf and slot that raised the
 * event. The row's EventInfo gives a node id, which the network model maps to the node's current
 * id. That node, a shelf number and the slot form the ViewName handed to the view controller.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.ViewName;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class EventPanelController implements IEventPanelController
{
    private AbstractViewController avc;

    public EventPanelController( AbstractViewController avc )
    {
        this.avc = avc;
    }

    public void mouseClicked( MouseEvent me, JTable jTable,
            AbstractTableModel tableModel )
    {
        // Only a click count of exactly 2 acts. Single and triple clicks are ignored.
        if( me.getClickCount() != 2 )
            return;
        Point p = me.getPoint();
        int row = jTable.rowAtPoint( p );
        // rowAtPoint returns -1 when the click falls outside every row, so such a click does
        // nothing.
        if( row != -1 )
        {
            // Column 0 of the table model must hold the EventInfo for this cast to succeed.
            EventInfo ei = (EventInfo) tableModel.getValueAt( row, 0 );
            try
            {
                // jump to alarmed/condition slot
                int virtualNodeId = ei.getNodeId();
                int nodeId = NetworkModel.instance().
                        getMostCurrentNodeId( virtualNodeId );
                int shelfNum = 0;
                INodeModel im = NetworkModel.instance().getNodeModel( nodeId );
                // The event's shelf is used only when the node supports multishelf and is
                // configured as one, and then only if the event is on a multishelf; otherwise
                // shelf 0 is used, e.g. slot 5 on a single-shelf node gives the path {nodeId, 0,
                // 5}.
                if ( Feature.provides( im, Feature.MULTISHELF ) 
                        && im.isMultishelf() )
                {
                    shelfNum = ei.getShelfId();
                }
                ViewName ivn = new ViewName( new int[] {
                        nodeId, ei.isOnMultishelf() ? shelfNum : 0, ei.getSlot()
                    } );
                avc.jumpView( ivn, true );
            }
            catch( Exception e )
            {
            }
        }
    }

}
