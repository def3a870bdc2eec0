/*
 * Holds audit trail entries in arrival order as a row data source and can own child stores keyed
 * by caller-chosen ids. storeEvent appends an entry and notifies listeners, and rows are read back
 * newest first. updateView, flushStore and dispose recurse through the children, and subclasses
 * hook in through createInstance, localUpdateView and localFlushStore.
 */
package sellatix.cms.model.event;

import sellatix.cms.model.AuditTrail;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class AuditStore extends AbstractRowDataSource
{
   private static final SDebug db = new SDebug("AuditStore");
   protected String name;
   protected ArrayList arrayList = new ArrayList();
   protected HashMap children = null;

   public AuditStore(String name)
   {
      this.name = name;
      if(db.on)
         db.println("[" + name + "] Created");
   }

   public AuditStore getChild(Object childId)
   {
      if(this.children != null)
      {
         return (AuditStore) this.children.get(childId);
      }
      else return null;
   }
   
   /**
    * Creates the map on first use; a child put under an id already present replaces the earlier
    * entry in the map.
    */
   public synchronized AuditStore createChild(Object childId, String name)
   {
      if(this.children == null)
         this.children = new HashMap();
         
      AuditStore child = createInstance(name);
   
      this.children.put(childId, child);
      return child;
   }

   protected AuditStore createInstance(String name)
   {
      return new AuditStore(name);
   }

   /**
    * Only the map removal holds the lock; the child is disposed after the lock is released.
    */
   public void removeChild(Object childId)
   {
      if(this.children != null)
      {
         AuditStore child;
         synchronized(this)
         {
            child = (AuditStore)this.children.remove(childId);
         }
         if(child != null)
            child.dispose();
      }
   }

   public synchronized void removeChildren()
   {
      if(this.children != null)
      {
         // Removing through the iterator lets entries be dropped mid-iteration; clearing the map
         // reference afterwards makes getChild return null until createChild builds a new map.
         Iterator children = this.children.keySet().iterator();
         AuditStore child;
         while(children.hasNext())
         {
            child = (AuditStore) this.children.get(children.next());
            children.remove();
            if(child != null)
               child.dispose();
         }

         this.children = null;
      }
   }

   public synchronized AuditTrail storeEvent(AuditTrail audit)
   {
      this.arrayList.add(audit);
      // Announced as row 0 because translateRowIndex shows the newest entry at the top.
      fireBulkRowAdded(0, audit);
      return audit;
   }

   public int size() { return this.arrayList.size(); }

   /**
    * Children refresh before this store's own hook and notification.
    */
   public synchronized void updateView()
   {
      if(this.children != null)
      {
         Collection childList = this.children.values();
         Iterator i = childList.iterator();
         AuditStore child;
         while(i.hasNext())
         {
            child = (AuditStore) i.next();
            child.updateView();
         }
      }

      localUpdateView();
      fireBulkUpdateView();
   }

   protected void localUpdateView()
   {}

   public void flushStore()
   {
      synchronized(this)
      {
         this.arrayList.clear();
         localFlushStore();
      }

      if(this.children != null)
      {
         Collection childList = this.children.values();
         Iterator i = childList.iterator();

         AuditStore child;
         while(i.hasNext())
         {
            child = (AuditStore) i.next();
            child.flushStore();
         }
      }

      // Listeners hear of the change only after all children have also been flushed.
      fireDataSourceChanged();
   }

   protected void localFlushStore()
   {}

   public void dispose()
   {
      if(db.on)
         db.println("[" + name + "] Disposed");

      synchronized(this)
      {
         this.arrayList.clear();
         localFlushStore();
      }

      // Listeners are dropped before the children are disposed, so no further events reach them
      // from this store.
      resetRowDataSourceListenerList();

      if(this.children != null)
      {
         Collection childList = this.children.values();
         Iterator i = childList.iterator();
         AuditStore child;
         while(i.hasNext())
         {
            child = (AuditStore) i.next();
            child.dispose();
         }
      }
   }

   //---------------//
   // TableAdapter //
   //-------------//


   public Object getObjectAtRow(int row)
   {
      try
      {
         // Any failed lookup, including a row out of range, gives null instead of an exception.
         return this.arrayList.get(translateRowIndex(row));
      }
      catch(Exception e)
      {
         return null;
      }
   }

   public int getRowCount()
   {
      return this.arrayList.size();
   }

   /**
    * Returns the live internal list in oldest-first order, not the newest-first row order.
    */
   public Collection getAllObjects()
   {
      return this.arrayList;
   }

   public Class getRowObjectClass()
   {
      return AuditTrail.class;
   }

   // newest entry is shown first
   protected int translateRowIndex(int rowIndex)
   {
      // Example: with 5 entries, row 0 maps to index 4 and row 4 to index 0.
      return (this.arrayList.size() - rowIndex - 1);
   }
}
