package sellatix.util;

import java.util.HashMap;

/**
 * Provides utility functions for the grammatically correct 
 * pluralising of nouns and verbs, and necessary agreement in case and number
 * 
 */
public class PluralisationUtil
{

	/**
	 * Specifies that the thing (eg a verb) concerns no particular person
	 */
	public static final int NO_PERSON = 0;
	
	/**
	 * Specifies that the thing (eg a verb) concerns the first person in grammar
	 */
	public static final int FIRST_PERSON = 1;
	
	/**
	 * Specifies that the thing (eg a verb) concerns the second person in grammar
	 */
	public static final int SECOND_PERSON = 2;
	
	/**
	 * Specifies that the thing (eg a verb) concerns the third person in grammar
	 */
	public static final int THIRD_PERSON = 3;
	
	/**
	 * Irregular plural forms, keyed by their singular form
	 */
	private static final HashMap irregulars = new HashMap();
	
	// Populate map with irregular plurals
	static {
		irregulars.put( "am",	"are" );
		irregulars.put( "is",	"are" );
		irregulars.put( "was",	"were" );
		irregulars.put( "has",	"have" );
		irregulars.put( "its",	"their" );
		irregulars.put( "address", "addresses" );
		irregulars.put( "entry", "entries" );
	}
	
	/**
	 * Pluralises a noun or verb correctly, returning a singular or plural form
	 * according to supplied features
	 * 
	 * @param noun The word object, in either singular or plural form
	 * @param number The number of objects
	 * @param person The grammatical person to pluralise this noun relative to
	 * @return The noun in its singular or plural form
	 * 
	 * @see #NO_PERSON
	 * @see #FIRST_PERSON
	 * @see #SECOND_PERSON
	 * @see #THIRD_PERSON
	 * @see #pluralise(String noun, int number)
	 */
	public static String pluralise( String noun, int number, int person )
	{
		String result = null;
		// A count of exactly 1 keeps the singular, and the third person then adds 's' as a verb
		// ending, e.g. "run" becomes "runs". Zero and negative counts take the plural branch.
		if ( number == 1 ) {
			if ( person == THIRD_PERSON ) {
				// Add a conventional plural 's'
			    result = noun + 's';
			} else {
				// No plural suffix required
			    result = noun;
			}
		} else {
			// Check for irregular plural in map
			result = (String)irregulars.get( noun );
			
			if ( result == null ) {
				// Not an irregular plural (such as "geese")
				if ( person == NO_PERSON ) {
					// Add a conventional plural 's'
				    result = noun + 's';
				} else {
					// No plural suffix required
				    result = noun;
				}
			}
		}
		return result;
	}
	
	/**
	 * Pluralises a noun correctly, returning a singular or plural form
	 * according to the number of objects concerned.
	 * 
	 * @param noun The word object, in either singular of plural form
	 * @param number The number of objects
	 * @return The noun in its singular or plural form
	 * 
	 * @see #pluralise(String noun, int number, int person)
	 */
	public static String pluralise( String noun, int number )
	{
		return pluralise( noun, number, NO_PERSON );
	}
	
	/**
	 *  Short form of pluralise(String, int).
	 */
	public static String s( String noun, int number ) {
	    return pluralise( noun, number );
	}
	
	/**
	 * e.g. "of these (noun)s, 5 are/are not (adj)"  
	 * @param topic The word to pluralise
	 * @param num The number of matching items
	 * @param total The total number of items
	 * @return The phrase describing how many of the items match
	 */
	public static String ofThese( String topic, int num, int total ) {
	    String rval = "";
	    // A count above the total gets a fixed phrase, with no topic word.
	    if (!(num > total)) {
	        if (num == 0) {
	            if (total == 1) { // singular
	                // "is" needs its own case because "does not" would be followed by "are".
	                if (topic.equals("is")) {
	                    rval = "It is not ";
	                } else { 
	                    rval = "It does not " + s(topic, 2);
	                }
	            } else {
	                rval = "None of these " + s(topic, 2);
	            }
	        } else {
	            String n = null;
	            if ((total == 1) && (num == total)) {
	                n = "It ";
	            } else if (num == total) {
	                n = "All of these ";
	            } else {
	                n = num + " of these ";
	            }
	            // The topic goes through the noun rule, so a count of 1 leaves it singular, e.g.
	            // "1 of these is".
	            rval = (n + s(topic, num));
	        }
	    } else {
	        rval = "More than all of these";
	    }
	    return rval;
	}
	
}
