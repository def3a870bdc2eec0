/*
 * Mutable holder for the values that identify an object in the model, with plain getters and
 * setters. Several accessor pairs are aliases that read and write one shared field.
 */
package sellatix.cms.model;

public class ObjectIdent implements IObjectIdent, IFTGMarker
{
   protected int type;
   protected int index;
   protected int entityType;
   /**
    * Arrays are stored and returned as given, so callers and this object share the same arrays.
    */
   protected char[] name;
   protected short hoData;
   protected short hoWidth;
   protected short portType;
   protected int detectId;
   protected char[] detectName;

   public ObjectIdent()
   {
   }
   
   /**
    * detectId has no parameter here; it keeps its default of 0 until setDetectId is called.
    */
   public ObjectIdent(int type, int index, int entityType, char[] aName, short hoData, short hoWidth, short portType, char[] detectName)
   {
      this.type = type;
      this.index = index;
      this.entityType = entityType;
      this.name = aName;
      this.hoData = hoData;
      this.hoWidth = hoWidth;
      this.portType = portType;
      this.detectName = detectName;
   }

   public int getType()
   {
      return type;
   }

   public void setType(int type)
   {
      this.type = type;
   }

   public int getIndex()
   {
      return index;
   }

   public void setIndex(int index)
   {
      this.index = index;
   }

   public int getEntityType()
   {
      return entityType;
   }
   
   public void setEntityType(int objectType)
   {
      this.entityType = objectType;
   }

   /**
    * Entity id and entity type share one field: setEntityId overwrites what getEntityType returns,
    * and setEntityType changes getEntityId.
    */
   public int getEntityId()
   {
      return entityType;
   }
   
   public void setEntityId(int entityId)
   {
      this.entityType = entityId;
   }

   public char[] getDetectName()
   {
      return this.detectName;
   }

   public void setDetectName(char[] detectName)
   {
      this.detectName = detectName;
   }

   public char[] getName()
   {
      return name;
   }

   public void setName(char[] name)
   {
      this.name = name;
   }

   public short getHoData()
   {
      return hoData;
   }

   /**
    * Sts accessors read and write the same fields as the Ho accessors, hoData here and hoWidth
    * below.
    */
   public short getStsData()
   {
      return hoData;
   }

   public short getPortType()
   {
      return portType;
   }

   public void setHoData(short hoData)
   {
      this.hoData = hoData;
   }

   public void setStsData(short hoData)
   {
      this.hoData = hoData;
   }

   public void setPortType(short portType)
   {
      this.portType = portType;
   }

   public short getHoWidth()
   {
      return hoWidth;
   }

   public short getStsWidth()
   {
      return hoWidth;
   }

   public void setHoWidth(short hoWidth)
   {
      this.hoWidth = hoWidth;
   }

   public void setStsWidth(short hoWidth)
   {
      this.hoWidth = hoWidth;
   }
   
   public int getDetectId()
   {
      return detectId;
   }
   
   public void setDetectId(int detectId)
   {
      this.detectId = detectId;
   }
}
