package sellatix.util.gui;

import sellatix.util.SDebug;
import sellatix.util.gui.row.SortDirectionIconFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * List model and list for holding an ordered set of items.  Create a button using getButton() to perform operations on the list:
 * OrderedListModel.UP, OrderedListModel.REMOVE, OrderedListModel.DOWN
 *
 * 
 */
public class OrderedListModel extends AbstractListModel implements ActionListener, ListSelectionListener
{
   private static final SDebug db= new SDebug( "OrderedListModel");

   private JList list;
   /**
    * Keys are the entries themselves, so contains() and getElementAt() depend on the entries'
    * equals and hashCode, while remove() matches by identity.
    */
   private HashMap map; //Entry --> String display for entry

   private ArrayList content= new ArrayList();

   public final static String UP= "Up";
   public final static String DOWN= "Down";
   public final static String REMOVE= "Remove";

   private ActionOrganizer org;
   private OrderedListListener listener;
   private boolean ordered;

   /**
    * The list is created over this model and listens to its own selection, so every selection
    * change goes through valueChanged and syncButtons. When ordered is false no UP or DOWN buttons
    * exist, and syncButtons only touches them when ordered is true.
    */
   public OrderedListModel(OrderedListListener listener, boolean ordered)
   {
      map= new HashMap();
      list= new JList( this);
      org= new ActionOrganizer( this);
      if ( ordered)
      {
         org.createButton( SortDirectionIconFactory.getIcon( true), UP);
         org.createButton( SortDirectionIconFactory.getIcon( false), DOWN);
      }
      this.ordered= ordered;
      org.createButton( REMOVE);
      this.listener= listener;
      list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
      list.addListSelectionListener( this);
   }

   /**
    * Set the renderer for entries in the list
    *
    */
   public void setListRenderer( ListCellRenderer lcr)
   {
      if ( list != null && lcr != null)
      {
         list.setCellRenderer( lcr);
         if ( db.on())
         {
            db.println( "List renderer is now: " + lcr.getClass().getName());
         }
      }
   }


   // removes all data items and fires corresponding events
   // used to clear the panel
   public void clearAll()
   {
      // this method removes all data, but doesn't call the 'callback'
      // messages in our listener
      int size= content.size();
      // Both the content list and the display map are cleared before the event fires so the JList
      // sees a size of zero when it queries the model. The listener's entryRemoved is never called
      // from here.
      content.clear();
      map.clear();
      if ( size > 0)
      {
         // notify the JList of the removal
         fireIntervalRemoved( this, 0, size - 1);
      }
      list.removeAll();
      syncButtons();
   }

   public AbstractButton getButton(String s)
   {
      return org.getAbstractButton( s);
   }

   public JList getJList()
   {
      return ( list);
   }


   /**
    * add entry to the ordered list with given display string.
    */
   public void add(Object entry, String disStr)
   {
      // The new entry always goes to the end and becomes the selection, which fires valueChanged
      // and thus the listener's selectionChanged.
      int idx= content.size();
      content.add( entry);
      map.put( entry, disStr);

      // notify the JList of the addition
      fireIntervalAdded( this, idx, idx);
      list.setSelectedIndex( idx);

      syncButtons();
   }


   /**
    * remove entry from this ordered list. and call the listener to notify it of the removal
    */
   public void remove( Object entry)
   {
      int idx;
      // Matching uses ==, so an equal but distinct object is not removed. The loop keeps running
      // after a match, so with idx now pointing past the removed slot only the next identical
      // reference, if any, would also be removed.
      for ( idx= 0; idx < content.size(); idx++)
      {
         if ( content.get( idx) == entry)
         {
            // found the given entry, remove it
            content.remove( idx);
            map.remove( entry);

            // notify the JList of the removal
            if (db.on())
            {
               db.println( "fireIntervalRemoved() start, index="+idx);            	
            }
            // The event is fired after the removal so the JList already sees the shorter list. For
            // example, removing index 2 of 3 entries leaves 2, so the selection moves to index 1.
            fireIntervalRemoved( this, idx, idx);
            if (db.on())
            {
               db.println( "fireIntervalRemoved() end, index="+idx);            	
            }

            // Select the entry in the list following the removed
            // entry.
            if ( idx < content.size())
            {
               // There is an entry after the removed entry. Select it.
               list.setSelectedIndex( idx);
            }
            else if ( !content.isEmpty())
            {
               // There is no next entry, but at least one other entry exists.
               // Select the last entry.
               list.setSelectedIndex( content.size() - 1);
            }

            syncButtons();

            // notify our listener that the entry was removed
            listener.entryRemoved( entry);
         }
      }
   }

   /**
    * return a reference to the entries contained in the ordered list.
    */
   public ArrayList getContent()
   {
      // This is the live backing list. Changing it directly fires no list events and leaves the
      // map unsynced.
      return ( content);
   }

   /**
    * return a reference to the selected entry in the ordered list or null if none selected
    */
   public Object getSelectedEntry()
   {
      Object selEntry= null;
      int oldIdx= list.getSelectedIndex();

      // An index of -1 means nothing is selected.
      if ( oldIdx >= 0)
      {
         selEntry= content.get( oldIdx);
      }
      return ( selEntry);
   }

   /**
    * set the given entry as selected in the model's list. If the entry is not in the list the selection is cleared
    * @return true if entry selected false otherwise
    */
   public boolean setSelectedEntry( Object entry)
   {
      boolean selected= true;

      int idx= content.indexOf( entry);
      if ( idx >= 0)
      {
         // entry is in list, select it
         list.setSelectedIndex( idx);
      }
      else
      {
         // entry is not list, clear selection
         list.clearSelection();
         selected= false;
      }

      return selected;
   }

   /**
    * determine if the given entry is already contained in the ordered list
    */
   public boolean contains( Object entry)
   {
      // An entry added with a null display string is reported as not contained.
      return ( map.get( entry) != null);
   }

   /**
    * handle the button activation
    */
   public void actionPerformed( ActionEvent e)
   {
      String actCmd= e.getActionCommand();
      int selectedIdx= list.getSelectedIndex();

      if ( selectedIdx < 0)
      {
         return;
      }

      // Commands are compared by reference, so they must be these exact constants, as set on the
      // buttons created in the constructor.
      if ( actCmd == UP)
      {
         // swap the current row with the above row
         swapEntries( selectedIdx - 1);
      }
      else if ( actCmd == DOWN)
      {
         // swap the current row with the below row
         swapEntries( selectedIdx);
      }
      else if ( actCmd == REMOVE)
      {
         remove( content.get( selectedIdx));
      }
   }

   /**
    * swap the entries at idx and idx + 1
    * @param idx the idx of the first entry to swap
    */
   public void swapEntries( int idx)
   {
      // The valid range is 0 to size-2, because idx+1 must exist. For example, with 3 entries only
      // 0 and 1 are accepted.
      if ( idx < 0 || idx >= content.size() - 1)
      {
         // invalid argument
         return;
      }

      // retrieve old index of selected entry so we can restore the selection
      int oldIdx= list.getSelectedIndex();

      // swap entries in the contents
      Object upperEntry= content.get( idx);
      Object lowerEntry= content.get( idx + 1);
      content.set( idx, lowerEntry);
      content.set( idx + 1, upperEntry);

      // swap entries in the JList
      fireContentsChanged( this, idx, idx + 1);

      // re-select the same entry.
      // The 'fireContentsChanged' call above causes the selection to be cleared
      // in the JList
      if ( oldIdx == idx)
      {
         // the selected entry is now at oldIdx + 1
         list.setSelectedIndex( oldIdx + 1);
      }
      else if ( oldIdx == idx + 1)
      {
         // the selected entry is now at oldIdx - 1
         list.setSelectedIndex( oldIdx - 1);
      }

      syncButtons();

      // we notify our listener last to make sure everything
      // is in place prior to its actions
      listener.orderSwapped( lowerEntry, upperEntry);
   }

   // enable or disable the remove/up/down based on whether or not
   // there is a selection and the location of the selection.
   public void syncButtons()
   {
      int oldIdx= list.getSelectedIndex();
      org.getAbstractButton( REMOVE).setEnabled( oldIdx >= 0);

      if ( ordered)
      {
         org.getAbstractButton( UP).setEnabled(oldIdx > 0);
         // DOWN is enabled only when an entry exists below the selection.
         org.getAbstractButton( DOWN).setEnabled(oldIdx >= 0 && oldIdx < content.size() - 1);
      }
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////
   // Implementation of ListModel interface
   ////////////////////////////////////////////////////////////////////////////////////////////////////
   public Object getElementAt(int index)
   {
      // Ordered lists show a 1-based position, so index 0 with text "a" displays as "(1) a".
      Object element= content.get( index);
      if ( element != null)
      {
         String ret= (String) map.get( element);
         if ( ordered)
         {
            ret= "("+ (index+1) +") " + ret;
         } 

         return ( ret);                      
      }
      return ( null);
   }    

   public int getSize()
   {
      return ( content.size());
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////
   // Implementation of ListSelectionListener interface
   ////////////////////////////////////////////////////////////////////////////////////////////////////
   public void valueChanged( ListSelectionEvent e)
   {
      // Intermediate events during a drag are ignored. The buttons are synced only once the
      // selection has settled.
      if ( e.getValueIsAdjusting())
      {
         return;
      }

      int oldIdx= e.getFirstIndex();
      int newIdx= e.getLastIndex();
      syncButtons();

      Object oldEntry= null;
      Object newEntry= null;

      if (content == null)
      {
    	  db.println("OrderedListModel::valueChanged() content null!");
    	  return;
      }
      // validate the indexes
      int contentSize= content.size();
      if ( contentSize == 0)
      {
         // no entries in the list
         return;
      }

      if (db.on())
      {
         db.println("valueChanged(), oldIdx="+oldIdx+ ", newIdx="+newIdx);
      }

      // Indexes can lie beyond the current content right after a removal. Such events are dropped
      // without calling the listener.
      if ( oldIdx >= contentSize || newIdx >= contentSize)
      {
         if (db.on())
         {
            db.println( "valueChanged()-- leaving because one index is bigger than contentSize.  oldIdx="+oldIdx+"\tnewIdx="+newIdx+"\tcontentSize="+contentSize);
         }
         return;
      }


      // There are two basic cases to consider.
      //
      // The first is when a selection is made from the no-selection state.
      // Here the event notification is for (0,0), but we only want the one
      // newIdx handler to be called.
      //
      // The second is where there is a change from a single selection to
      // another single selection.
      // Here we'll receive two event notifications that will each pass through
      // our listener methods.  The first notification will be the 'remove
      // selection' message and the next one is the 'add selection' message.

      if ( oldIdx == 0 && newIdx == 0)
      {
         // set new entry
         newEntry= content.get( newIdx);
         if ( newEntry == null)
         {
            // no entry at this index
            return;
         }
      }
      else if ( oldIdx != newIdx)
      {
         // oldIdx and newIdx were valid prior to the call
         if ( oldIdx >= 0)
         {
            oldEntry= content.get( oldIdx);
         }
         try
         {
            if ( newIdx >= 0)
            {
               newEntry= content.get( newIdx);
            }
         }
         catch ( Exception ex)
         {
            newEntry= null;
         }

         // If the still-selected index is oldIdx, then the first and last indexes of the event are
         // reversed relative to the direction of the move, so the entries are swapped.
         int selIdx= list.getSelectedIndex();
         if ( selIdx == oldIdx)
         {
            // set 'new' entry
            Object tempEntry= oldEntry;
            oldEntry= newEntry;
            newEntry= tempEntry;
         }
      }
      else if ( oldIdx == newIdx)
      {
         // same index reported for both, e.g. repeated clicks on one entry
         if ( oldIdx > 0)
         {
            // set old entry
            oldEntry= content.get( oldIdx);
         }
         if ( newIdx > 0)
         {
            // set new entry
            newEntry= content.get( newIdx);
         }
      }

      listener.selectionChanged( oldEntry, newEntry);
   }
}
