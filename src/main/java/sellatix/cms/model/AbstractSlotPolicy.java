package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class that assists in building the AddCard button menu.  Include
 * methods that can parse through nested Maps.  
 */
public abstract class AbstractSlotPolicy
{
	/**
	 * Menu group labels come from TDMTerminology and are filled once, in the constructor, before
	 * initSlotMap runs.
	 */
	protected final String 	DSN_GROUP;
	protected final String 	OCN_GROUP;
	protected final String 	ETH_GROUP;
	protected final String 	WDM_GROUP;
	protected final String 	OADM_GROUP;
	protected final String	OSC_GROUP;
	protected final String	AMPLI_GROUP;
	protected final String	MD_GROUP;
    
	/**
	 * A null key or name marks the top level. Callers compare against it with != and ==, so only
	 * null, not any string, selects the top level.
	 */
	protected final static String TOP_LEVEL = null;
    
	protected final static SDebug db = new SDebug("SlotPolicy");
	protected Map slotMap = new HashMap();
    
	// sub-menu naming for certain cards like DWDM
	protected final String DWDM_FAMILY;
    
	protected TDMTerminology terms;

	public AbstractSlotPolicy( NodeModelDelegate delegate )
	{
		super();
		// terms must be set before the group labels below and before initSlotMap, because
		// subclasses build slotMap from these fields.
		this.terms = delegate.getTDMTerminology();
		DSN_GROUP 	= terms.getTermForAddCard( 1 );
		OCN_GROUP 	= terms.getTermForAddCard( 0 );
		ETH_GROUP 	= terms.getTermForAddCard( 2 );
		DWDM_FAMILY = terms.getTermForAddFamilyCard( 0 );
		WDM_GROUP 	= terms.getTermForAddCard( 3 );
		OADM_GROUP	= terms.getTermForAddCard( 4 );
		OSC_GROUP	= terms.getTermForAddCard( 5 );
		AMPLI_GROUP	= terms.getTermForAddCard( 6 );
		MD_GROUP	= terms.getTermForAddCard( 7 );
		// This virtual call runs before any subclass constructor or field initializer, so
		// initSlotMap in a subclass sees its own fields unset.
		initSlotMap();
	}
    
	/**
     * Initialize slotMap with information gathered from the TDMTerminology class 
     */
	protected abstract void initSlotMap();
    
	/**
	 * Initialize the type of cards that can be put in a specific slot.
	 * @param sm  SlotModel is provided for reference.
	 */
	public abstract Map getMapOfValidModules ( SlotModel sm );

	/** get the list of card names for which the card can be upgraded to.
	 * Return candidates on the list for upgrades.  It is ok to return 
	 * an empty list if
	 * 	 it is not known (i.e., slot is not provisioned)
	 * o	 if nothing for the provisioned card can be upgraded.
	 */
	public abstract List getListOfValidUpgradeType(
		SlotModel sm,
		int stateOfPrv); 

	/** get the list of card names for which the card can be changed to.
	 * Return candidates on the list for change.   It is ok to return 
	 * an empty list if
	 * 	 it is not known (i.e., slot is not provisioned)
	 * o	 if nothing for the provisioned card can be upgraded.
	 */
	public abstract List getListOfValidChangeType(
		SlotModel sm,
		eEqType requestedEqType);

	/** get the list of port type names for which the card can be changed to. */
	public List getListOfValidPortTypes(SlotModel sm, int toCardType) {
		return new ArrayList();
	}

	/** determines whether or not DSX module should be created. */
	 public abstract boolean needDs1Ifs(int slot);

    /** 
     * determines whether or not DS1/DS3 ifs should be created.  
     * Default value is false
     */	
	 public boolean needInterfaceTypeBasedDs123Ifs(int slotId) {
		 return false;
	 }
	
	/** default to just showing the map */
	public boolean slotHasCardView( SlotModel sm )
	{
		return true;
	}
    
	/*
	 * --------------------------------------------------------------------
	 * 
	 * Methods to Add/Remove items to slot map
	 * 
	 * --------------------------------------------------------------------
	 */

	/**
	 * Try to simplify the code when adding cards or submenus to slotMap
	 * by providing single steps.  If the family does not exist an error
	 * is logged; a missing menu is created.
	 */
    
	// add card to the highest-level menu
	protected void addCardToMap(String familyMenu, eEqType card) {
		addCardToMap(TOP_LEVEL, familyMenu, card, slotMap);
	}
    
	// add card to the highest-level menu
	protected void addCardToMap(eEqType card, Map map) {
		addCardToMap(TOP_LEVEL, TOP_LEVEL, card, map);
	}        

	// add a card to a family
	protected void addCardToMap(String family, String menu, eEqType card) 
	{
		addCardToMap(family, menu, card, slotMap);
	}
    
	/**
	 * slotMap layout: a family key (String) maps to a Map, a menu key (String) maps to a Set of
	 * eEqType, and an eEqType key maps to null. A missing family is logged and the card is
	 * dropped; a missing menu is created.
	 */
	protected void addCardToMap(String family, String menu, eEqType card, Map map)
	{
		Map 	menuMap = null;
		if ( family != TOP_LEVEL )
		{
			menuMap = getFamily( family, map );
			if ( menuMap == null )
			{
				db.severe("Error on building menu (family '" + family + "' not found)!");
			}
		}
		else
		{
			menuMap = map;
		}
		if ( menuMap != null )
		{
			if ( menu != TOP_LEVEL )
			{
				Set  menuSet = ( Set ) menuMap.get( menu );
				if ( menuSet == null )
				{
					menuSet = new HashSet();
					menuMap.put( menu, menuSet );
				}
				menuSet.add( card );
			}
			else
			{
				// At the menu's top level the card is stored as a key with a null value.
				menuMap.put( card , null );
			}
		}
	}
    
	protected void remCardFromMap( String menu, eEqType card, Map map )
	{
		if ( menu != TOP_LEVEL ) 
		{
			// Finds only a Set directly under map; nested families are not searched.
			Set  menuSet = getSetForMenu( menu, map );
			if ( menuSet != null )
			{
				menuSet.remove( card );
			}
		}
		else
		{
			map.remove( card );
		}
	}

	protected void remCardFromMap( String family, String menu, eEqType card, Map map ) 
	{
		Map 	menuMap = null;
		if ( family != TOP_LEVEL )
		{
			menuMap = getFamily( family, map );
			if ( menuMap == null )
			{
				db.severe("Error attempting to remove card from non-existant menu (" + family + ")");
			}
		}
		else
		{
			menuMap = map;
		}
		if ( menuMap != null )
		{
			if ( menu != TOP_LEVEL )
			{
				Set menuSet = ( Set ) menuMap.get( menu );
				if ( menuSet != null )
				{
					menuSet.remove( card );
				}
			}
			else
			{
				menuMap.remove( card );
			}
		}
	}
    
	/**
	 * Only String keys whose value is a Map count as families. Returns null when none matches.
	 */
	protected Map getFamily( String family, Map map )
	{
		Iterator keys = null;
		Object kEy = null;
		String key = null;
		Object value = null;
        
		Map m = null; // return value

		// first level should contain a grouped card map
		keys = map.keySet().iterator();
		while( keys.hasNext() )
		{        
			kEy = keys.next();
			if ( !( kEy instanceof String ) ) {
				continue;
			}
			key = ( String ) kEy;
            
			value = map.get( key );
            
			if ( key.equals( family ) && ( value instanceof Map ) )
			{
				m = ( Map ) value;
				break;
			}
		}
		return m;
	}
    
	// recursively dump families and menus
	protected void showMap( Map map ) {
		showMap( map, 0 );
	}
    
	protected void showMap( Map map, int indentation )
	{
		Iterator keys = map.keySet().iterator();
		Object kEy = null;
		String sEy = null;
		Object val = null;
		StringBuffer indent = new StringBuffer( "" );
		
		for( int indentCnt = 0; indentCnt < indentation; indentCnt++ )
		{
			indent.append( "\t" );
		}
		
		while( keys.hasNext() )
		{
			kEy = keys.next();
			if ( kEy instanceof String )
			{
				sEy = ( String ) kEy;

				val = map.get( sEy );
			
				if( val instanceof Map ) {
					db.fine( indent + "KEY = " + sEy );
					// The pre-increment also raises the indent for later siblings of this map, so
					// each nested map after the first is printed one level deeper.
					showMap( ( Map ) val, ++indentation );
				} else if ( val instanceof Set ) {
					Set eQs = ( Set ) val;
					db.fine( indent + "KEY = " + sEy );
					Iterator itr = eQs.iterator();
					while ( itr.hasNext() ) {
						Object member = itr.next();
						String value  = member.toString();
						if ( member instanceof eEqType ) {
							value = EqTypeHelper.eqType2Name( this.terms, ( ( eEqType )member ).value() );
						}
						db.fine( "\t" + indent + value );
					}
				} else {
					db.fine( indent + "KEY = " + sEy + ", value = " + val + "[ERR]"); 
				}
			} else if ( kEy  instanceof eEqType ) {
				Object descObj = kEy ;
				db.fine( indent + "KEY = " + EqTypeHelper.eqType2Name( this.terms, ( ( eEqType )descObj ).value() ));
			}
		}
	}
    
	/*
	 * ---------------------------------------------------------------
	 * 
	 * Methods to add/remove families(top-menu items) and menus(submenu itmes)
	 * to/from the slotMap
	 * 
	 * ---------------------------------------------------------------
	 */
    
	protected void addMenuToMap( String family, String menu )
	{
		addFamilyToMap( family, menu, slotMap );
	}
    
	/**
	 * This function adds a new family to the slotMap so that addCardToMap can
	 * happen without hitches.  The family name represents the top-level menu
	 * for which will spawn submenus.
	 */
	protected void addFamilyToMap( String family, String subMenu, Map map )
	{
		// An existing family is left as is, so the given subMenu is not added to it.
		if ( getFamily( family, map ) == null ) 
		{
			Map menuMap = new HashMap();
			Set membership = new HashSet();
			menuMap.put( subMenu, membership ); 
			map.put( family, menuMap );
		}
	}
    
	protected void remFamilyFromMap( String family, Map map ) 
	{
		// Removes the family at the first level that holds it, otherwise searches every nested
		// Map. Every branch is searched because there is no early stop.
		if ( map.containsKey( family ) ) 
		{
			map.remove( family );
		} else {
			Iterator keys = map.keySet().iterator();
			while ( keys.hasNext() ) {
				Object key = keys.next();
				Object value = map.get( key );
				if ( value instanceof Map ) {
					remFamilyFromMap( family, ( Map ) value ); 
				}
			}
		}
	}

	protected void remEmptyFamiliesFromMap( Map map ) 
	{
		Iterator keys = map.keySet().iterator();
		while ( keys.hasNext() ) {
			Object key = keys.next();
			Object value = map.get( key );
			if ( value instanceof Map ) {
				remEmptyFamiliesFromMap( ( Map ) value ); 
			} else if ( value instanceof Set ) {
				if ( ( ( Set ) value ).isEmpty() ) {
					// Only empty menu Sets are pruned; a family Map left with no entries stays in
					// place.
					keys.remove();
				}
			}
		}
	}
	
	/*
	 * ------------------------------------------------------------
	 * 
	 * Methods to retrieve Menu/Family  info from a specified Map 
	 * 
	 * ------------------------------------------------------------
	 */
    
	/** get all members of a specific menu from a map */
	protected Set getSetForMenu( String menu, Map map )
	{
		Iterator keys = null;
		Object kEy = null;
		Object val = null;
        
		Set s = null; // return value

		// first level should contain a grouped card map
		keys = map.keySet().iterator();
		while( keys.hasNext() )
		{        
			kEy = keys.next();
			if ( !( kEy instanceof String ) ) {
				continue;
			}
			String key = ( String ) kEy;
            
			val = map.get( key );
            
			if ( key.equals( menu ) && ( val instanceof Set ) )
			{
				s = ( Set ) val;
				break;
			}
		}
		return s;
	}

	/** get the family key from the map where the menu is matched; the matched menu is removed */
	protected String getFamilyMenu( String menu, Map map ) {
	
		String foundKey = null;
		Object killIt= null;
	
		Iterator keys = null;
		keys = map.keySet().iterator();
		while( keys.hasNext() )
		{        
			Object kEy = keys.next();
			if ( !( kEy instanceof String ) ) {
				continue;
			}
			String key = ( String ) kEy;
            
			Object val = map.get( key );
			if ( val instanceof Map ) {
				Map valMap = ( Map )val;
				Iterator subKeys = null;
				subKeys = valMap.keySet().iterator();
				while( subKeys.hasNext() ) {
					Object sIbs = subKeys.next();
					if ( !( sIbs instanceof String ) ) {
						continue;
					}
					String subKey = ( String )sIbs;
					// The result is never read. Note that it looks up subKey in the outer map.
					val = map.get( subKey );
					if ( subKey.equals( menu ) ) {
						
						killIt = sIbs;
						foundKey = key;
					}
				}
				// Every inner Map that holds the menu loses it. The return value is the last
				// family that matched, in iteration order.
				if ( killIt != null ) {
					valMap.remove( killIt );
					killIt = null;
				}
			}
		}
		return foundKey;
	}

	/*
	 * ------------------------------------------------------------
	 * 
	 * Methods to test slot status
	 * 
	 * ------------------------------------------------------------
	 */
    
	/**
	 * Method to help identify a slot, 
	 * e.g., control and traffic interface slots 
	 * 
	 * For now assume low speed slots are:
	 * 
	 * 1,2,14,4,16,17
	 * @param slot
	 * @return true for a low speed slot
	 */
	protected boolean isLowSpeedSlot( int slot )
	{
		boolean rv = false;
		switch ( slot )
		{
			case 1:
			case 2:
			case 4:
			case 14:
			case 16:
			case 17:
				rv = true;
			break;
		}
		return rv;
	}

	/**
	 * Protect slots require some different consideration for menus
	 * @param slot
	 * @return true for a low speed protect slot
	 */
	protected boolean isLowSpeedProtectSlot( int slot )
	{
		boolean rv = false;
		switch ( slot )
		{
			case 3:
			case 15:
				rv = true;
			break;
		}
		return rv;
	}
    
	/**
	 * Method to help identify a slot, 
	 * e.g., traffic slots 
	 * 
	 * For now assume high speed slots are:
	 * 
	 * 12,13,6,5
	 * @param slot
	 * @return true for a high speed slot
	 */
	protected boolean isHighSpeedSlot( int slot )
	{
		boolean rv = false;
		switch ( slot )
		{
			case 5:
			case 6:
			case 12:
			case 13:
				rv = true;
			break;
		}
		return rv;
	}

	/**
	 * False when the slot has no parent, or when no descendant of that type exists.
	 */
	protected boolean hasEqType( SlotModel sm, eEqType eQey ) 
	{
		List eQs = null;
		EntityModel chassisModel =  ( EntityModel )sm.getParent();
		if ( chassisModel != null ) {
			eQs = chassisModel.getDescendantsOfType( eQey );
		}
		return eQs == null ? false : eQs.size() > 0;
	}
   
	protected boolean hasOc48As( SlotModel sm ) 
	{
		boolean rV = false;
		List pList;
		EntityModel chassisModel =  ( EntityModel )sm.getParent();
		// Unlike hasEqType, there is no null check on the parent, so a slot without a parent
		// throws here.
		pList = chassisModel.getDescendantsOfType( eEqType.OC48_LINE_CARD );
        
		Iterator i_pList = pList.iterator();
		while( i_pList.hasNext() )
		{
			ModuleModel mm = ( ModuleModel )i_pList.next();
			int slotId = mm.getSlot();
			if ( this.isLowSpeedSlot( slotId ) || this.isLowSpeedProtectSlot( slotId ) )
			{
				rV = true;
				break;
			}
		}
                
		return rV;
	}

	protected void addToChangeTypeList( Map map, eEqType toCardName, eEqType fromCardName, List list ) {

		// Identity comparison on eEqType; a card is never offered as a change to its own type.
		if ( toCardName != fromCardName ) {
			if ( eqTypeInMap( map, toCardName ) ) {
				list.add( toCardName );
			}
		}
	}


	protected boolean eqTypeInMap( Map map, eEqType toCardName ) {
		boolean rV = false;
        
		Set entries;
		Iterator entitr;
        
		entries = map.entrySet();
		entitr = entries.iterator();
        
		while ( entitr.hasNext() ) {
			Map.Entry entry = ( Map.Entry )entitr.next();
            
			// Keys are matched by identity. The search then goes into nested Maps and menu Sets.
			if ( entry.getKey() == toCardName ) {
				rV = true;
				break;
			} else {
				if ( entry.getValue() instanceof Map ) {
					if( eqTypeInMap( ( Map )entry.getValue(), toCardName ) ) {
						rV = true;
						break;
					}
				} else if ( entry.getValue() instanceof Set ) {
					if( ( ( Set )entry.getValue() ).contains( toCardName ) ) {
						rV = true;
						break;
					}                    
				}
			}
		}            
		return rV;
	}

	protected Map deepCopyMap( Map map ) {
		Map nMap = new HashMap();
		Set keys = map.keySet();
		Iterator keyItr = keys.iterator();
		Object objVal = null;
		while( keyItr.hasNext() ) {
			Object keyObj = keyItr.next();
			objVal = map.get( keyObj );
			if ( objVal != null ) 
			{
				if ( objVal instanceof Map ) 
				{
					objVal = deepCopyMap( ( Map )objVal );
					nMap.put( keyObj, objVal ); 
				} 
				else 
				{
					// Every non-null value that is not a Map is taken to be a Set; any other value
					// type causes a ClassCastException. The eEqType members are shared, not
					// copied.
					objVal = new HashSet( ( Set )objVal );
					nMap.put( keyObj, objVal );
				}
			} else {
				nMap.put( keyObj, null );
			}
		}
		return nMap;
	}

	protected boolean testEmptySlot( SlotModel sModel ) 
	{
		int slotId = sModel.getSlot();
		boolean isEmpty = false;
		
		// if slot ID is zero then this test is meaningless!
		if ( slotId > 0 && slotId < 17 )
		{
			List shelfChildren = ( ( IEntityModel ) sModel.getChassis() ).getChildren();
			if ( shelfChildren != null && shelfChildren.size() > 0 )
			{
				List slotChildren = ( ( EntityModel ) shelfChildren.get( 0 ) ).getChildren();
				if ( slotChildren != null )
				{
					// slotChildren is indexed by slotId - 1 here, as the xcon lookups
					// below index by slot - 1.
					List cards = ( ( EntityModel ) slotChildren.get( slotId - 1 ) ).getChildren();
					if ( cards.size() > 0 ) 
					{
						MfgEntityModel mfgEnt = ( MfgEntityModel )( EntityModel ) cards.get( 0 );
						String name = mfgEnt.getMfgData().name;
						// filler card or "empty" slots are available
						if( mfgEnt.getState().value() == 6 || name.equals( "FILLER" ) )
						{
							isEmpty = true;
						}
					} else if ( slotId != 6 ) {
						// an unoccupied slot 6 is not reported as empty
						isEmpty = true;
					}
				}
			}
		}
		return isEmpty;
	}
          
	protected boolean IsOSCProvisioned( IChassisModel chassisModel )
	{
		boolean isProvisioned = false;
		IPlatform platform = chassisModel.getPlatform();
		List slotChildren = ( ( EntityModel )chassisModel.getChildren().get( 0 ) ).getChildren();
		// Slot numbers are 1-based, and children of the first shelf child are indexed from 0.
		EntityModel sAModel = ( EntityModel ) slotChildren.get( platform.getXconASlot() - 1 );
		EntityModel sBModel = ( EntityModel ) slotChildren.get( platform.getXconBSlot() - 1 );
		if ( sAModel.getChildren().size() > 0 )
		{
			MfgEntityModel mfgEnt = ( MfgEntityModel )( sAModel.getChildren().get( 0 ) );
			int eQey = mfgEnt.getEqType();
			// The card counts only when it has this eqType and its state value is not 6. Slot B is
			// checked only if slot A did not match.
			if ( eQey == eEqType._OSCM_CARD && mfgEnt.getState().value() != 6 )
			{
				isProvisioned = true;
			}
		}
        
		if ( ! isProvisioned && sBModel.getChildren().size() > 0 )
		{
			MfgEntityModel mfgEnt = ( MfgEntityModel )( sBModel.getChildren().get( 0 ) );
			int eQey = mfgEnt.getEqType();
			if ( eQey == eEqType._OSCM_CARD && mfgEnt.getState().value() != 6 )
			{
				isProvisioned = true;
			}
		}
		return isProvisioned;
	} 

	protected boolean IsXCProvisioned( IChassisModel chassisModel )
	{
		boolean isProvisioned = false;
		IPlatform platform = chassisModel.getPlatform();
		List slotChildren = ( ( EntityModel )chassisModel.getChildren().get( 0 ) ).getChildren();
		EntityModel sAModel = ( EntityModel ) slotChildren.get( platform.getXconASlot() - 1 );
		EntityModel sBModel = ( EntityModel ) slotChildren.get( platform.getXconBSlot() - 1 );
		if ( sAModel.getChildren().size() > 0 )
		{
			MfgEntityModel mfgEnt = ( MfgEntityModel )( sAModel.getChildren().get( 0 ) );
			int eQey = mfgEnt.getEqType();
			// The same set of eqType values is tested for both xcon slots; any change has to be
			// made in both lists.
			if (    eQey == eEqType._XC_CARD 
				 || eQey == eEqType._XCVT_CARD 
				 || eQey == eEqType._XC192_CARD 
				 || eQey == eEqType._XCVXL25G_CARD 
				 || eQey == eEqType._XCVXL_CARD 
				 || eQey == eEqType._XCVXC_CARD
				 || eQey == eEqType._XTC_CARD 
				 || eQey == eEqType._CXC_CARD 
				 || eQey == eEqType._CTX_2500_CARD  )
			{
				if ( mfgEnt.getState().value() != 6 )
				{
					isProvisioned = true;
				}
			}
		}
        
		if ( ! isProvisioned && sBModel.getChildren().size() > 0 )
		{
			MfgEntityModel mfgEnt = ( MfgEntityModel )( sBModel.getChildren().get( 0 ) );
			int eQey = mfgEnt.getEqType();
			if (   eQey == eEqType._XC_CARD 
				|| eQey == eEqType._XCVT_CARD 
				|| eQey == eEqType._XC192_CARD 
				|| eQey == eEqType._XCVXL25G_CARD 
				|| eQey == eEqType._XCVXL_CARD 
				|| eQey == eEqType._XCVXC_CARD
				|| eQey == eEqType._XTC_CARD 
				|| eQey == eEqType._CXC_CARD 
				|| eQey == eEqType._CTX_2500_CARD  )
			{
				if ( mfgEnt.getState().value() != 6 )
				{
					isProvisioned = true;
				}
			}
		}
		db.fine("IsXCProvisioned? " + isProvisioned);
		return isProvisioned;
	} 
    
 
}
