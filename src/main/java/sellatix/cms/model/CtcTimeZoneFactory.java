/*
 * Builds a fixed catalogue of CtcTimeZone objects from two pipe-delimited string tables and offers
 * lookups over it. The constructor first fills an abbreviation-to-description map from
 * timezoneIDs. It then parses each WorldTimezoneInfo row into a zone with a raw offset, menu text
 * and abbreviations; rows with a positive DST offset also get start and end rules, taken by rule
 * name from the static DstTimesMap. Each zone is stored in a list in row order and indexed by ID,
 * by standard abbreviation and, where distinct, by daylight abbreviation. Unknown IDs, and unknown
 * abbreviations in the one-argument lookup, fall back to the America/Los_Angeles zone.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Creates and contains a list of all TimeZones
 */
public class CtcTimeZoneFactory
{
    // Used for determining GMT offset default time zone
    private final static int millisPerHour = 60*60*1000;
    /**
     * ONE_MINUTE and ONE_HOUR are millisecond amounts used to build the time-of-day slots of the
     * DST rule arrays below. ONE_HOUR works out to 3,600,000, the same value as millisPerHour.
     */
    private final static int ONE_MINUTE = 60000;
    private final static int ONE_HOUR = 60*ONE_MINUTE;
    
    // Location of data in TZInfo string array
    private final static int TZ_ID = 0;
    /**
     * These are indices into the String[] filled by tokenizing one WorldTimezoneInfo row: ID at 0,
     * then menu text, GMT offset, DST savings, standard abbreviation, daylight abbreviation, and
     * the DST rule name at 6.
     */
    private final static int TZ_MENUTEXT = 1;
    /**
     * Offsets are hours written as decimal strings, such as -3.5 or 5.75. createTimeZones parses
     * them as float and multiplies by millisPerHour.
     */
    private final static int TZ_OFFSET = 2;
    /**
     * DST savings are in hours. A value above 0 is what triggers the rule lookup in
     * createTimeZones; for example, 0.5 becomes 1,800,000 ms.
     */
    private final static int DST_OFFSET = 3;
    private final static int TZ_STD_ABBREV = 4;
    private final static int TZ_DST_ABBREV = 5;
    private final static int DST_NAME = 6;
    /**
     * The token buffer has eight slots, one more than the seven fields a row can hold. Tokenizing
     * stops at eight, and unfilled slots stay null, so a row without a rule name leaves DST_NAME
     * null.
     */
    private final static int MAX_NUM_TZINFO_ITEMS = 8;
    
    // Location of DST start/stop data in DstTimesMap int array
    private final static int DST_STRT_M0NTH = 0;
    /**
     * The start rule occupies slots 0 to 3 and the end rule slots 4 to 7, each in the order month,
     * day, day-of-week, time in milliseconds. createTimeZones hands each group of four unchanged
     * to setStartRule or setEndRule. Months are zero-based Calendar constants, so Calendar.MARCH
     * is 2.
     */
    private final static int DST_STRT_DATE = 1;
    private final static int DST_STRT_DOW = 2;
    private final static int DST_STRT_HOUR = 3;
    private final static int DST_END_M0NTH = 4;
    private final static int DST_END_DATE = 5;
    private final static int DST_END_DOW = 6;
    private final static int DST_END_HOUR = 7;

    /**
     * Debug channel. Every use below is guarded by db.on(), so the message strings are only built
     * when debugging is enabled.
     */
    private static final SDebug db = new SDebug("CtcTimeZoneFactory");  
 
    // Maps a timezone ID to a user readable string of the abbreviation,
    // separated by "|". 
    // <Abbreviation> | <user readable string>
    private static final String[] timezoneIDs = 
    {
    // -11 ---------------------------------------------------------   
        "SST|Samoa Standard Time",
    // -10 --------------------------------------------------------- 
        "HST|Hawaii Standard Time",
    // -9 -------------------------------------------------------
        "AKST|Alaska Standard Time",
        "AKDT|Alaska Daylight Time",
    // -8 --------------------------------------------------------
        "PST|Pacific Standard Time",
        "PDT|Pacific Daylight Time",
    // -7 --------------------------------------------------------
        "MST|Mountain Standard Time",
        "MDT|Mountain Daylight Time",
        "MST_2|Mountain Standard Time",
    // -6 --------------------------------------------------------
        "MST_3|Mexico Daylight Time",
        "MDT_3|Mexico Standard Time",
        "CST|Central Standard Time",
        "CDT|Central Daylight Time",
        "CST_1|Central Standard Time",
        "CDT_1|Central Daylight Time",
        "CST_2|Central Standard Time",
    // -5 ---------------------------------------------------------
        "CST_3|Central Standard Time",
        "EST|Eastern Standard Time",
        "EDT|Eastern Daylight Time",
        "CST_5|Cuba Standard Time",
        "CDT_5|Cuba Daylight Time",
        "EST_1|Eastern Standard Time",
    // -4 ----------------------------------------------------------   
         "PYT|Paraguay Time",
         "PYST|Paraguay Summer Time",
         "AST|Atlantic Standard Time",
         "AST_1|Atlantic Standard Time",
         "AST_2|Atlantic Standard Time",
         "ADT_2|Atlantic Daylight Time",
         "AST_4|Atlantic Standard Time",
         "ADT_4|Atlantic Daylight Time",
         "CLT|Chile Time",
         "CLST|Chile Summer Time",
    // -3.5 --------------------------------------------------------   
          "NST|Newfoundland Standard Time",
          "NDT|Newfoundland Daylight Time",
    // -3 -----------------------------------------------------------      
        "BRT|Brasilia Time",
        "BRST|Brasilia Summer Time",
        "ART|Argentina Time",
        "WGT|Western Greenland Time",
        "WGST|Western Greenland Summer Time",
    // -2 -----------------------------------------------------------      
        "FNT|Fernando de Noronha",
    // -1 -----------------------------------------------------------      
        "EGT|Eastern Greenland Time",
        "EGST|Eastern Greenland Summer Time",
        "CVT|Cape Verde Time",
    // 0 --------------------------------------------------------------
        "GMT_0|GMT-00:00",
        "GMT|Greenwich Mean Time",
        "WET_2|Western Europe Time",
        "WET|Western Europe Time",
        "WEST|Western Europe Summer Time",
    // 1 ---------------------------------------------------------------
        "CET|Central Europe Time",
        "CEST|Central Europe Summer Time",        
        "CET_1|Central Europe Time",
        "CEST_1|Central Europe Summer Time",        
        "CET_2|Central Europe Time",
        "CEST_2|Central Europe Summer Time",        
        "CET_3|Central Europe Time",
        "CEST_3|Central Europe Summer Time",        
        "WAT|West Africa Time",
        "WAST|West Africa Summer Time",
        "WAT_2|West Africa Time",       
    // 2 ----------------------------------------------------------------
        "EET|Eastern Europe Time",
        "EEST|Eastern Europe Summer Time",        
        "EET_1|Eastern Europe Time",
        "EEST_1|Eastern Europe Summer Time",
        "EET_2|Eastern Europe Time",
        "EEST_2|Eastern Europe Summer Time",
        "EET_3|Eastern Europe Time",
        "EEST_3|Eastern Europe Summer Time",
        "EET_4|Eastern Europe Time",
        "EEST_4|Eastern Europe Summer Time",
        "EET_5|Eastern Europe Time",
        "EEST_5|Eastern Europe Summer Time",
        "SAT|South Africa Time", 
        "IST|Israel Standard Time",
        "IDT|Israel Daylight Time",
    // 3 -----------------------------------------------------------------
        "EAT|East Africa Time",
        "AST_3|Arabia Standard Time",
        "ADT_3|Arabia Daylight Time",
        "MSK|Moscow Standard Time",
        "MSD|Moscow Summer Time",
        "IRT|Iran Time",
        "IRST|Iran Summer Time",
    // 4 ------------------------------------------------------------------
        "GST|Gulf Standard Time",
        "AQTT|Aqtau Time",
        "AQTST|Aqtau Summer Time",
        "AZT|Azerbaijan Time",
        "AZST|Azerbaijan Summer Time",
        "SAMT|Samara Time",
        "SAMST|Samara Summer Time",
    // 4.5 -----------------------------------------------------------------    
        "AFT|Afghanistan Time",
    // 5 -----------------------------------------------------------------   
        "YEKT|Yekaterinburg Standard Time",
        "YEKST|Yekaterinburg Summer Time",
        "PKT|Pakistan Time",
    // 5.5 -----------------------------------------------------------------  
        "IST_2|India Standard Time",
    // 5.75 -----------------------------------------------------------------   
        "NPT|Nepal Time",
    // 6 -----------------------------------------------------------------    
        "ALMT|Alma-Ata Standard Time",
        "ALMST|Alma-Ata Summer Time",
        "BST|Bangladesh Standard Time",
        "NOVT|Novosibirsk Standard Time",
        "NOVST|Novosibirsk Summer Time",
    // 6.5 -----------------------------------------------------------------   
        "CCT|Cocos Islands Time",
    // 7 -----------------------------------------------------------------    
        "ICT|Indochina Time",
        "KRAT|Krasnoyarsk Standard Time",
        "KRAST|Krasnoyarsk Summer Time",
    // 8 -----------------------------------------------------------------    
        "CST_8|China Standard Time",
        "WST|Western Australia Standard Time",
        "SGT|Singapore Time",
        "YAKT|Yakutsk Standard Time",
        "YAKST|Yakutsk Summer Time",
    // 9 -----------------------------------------------------------------    
        "JST|Japan Standard Time",
        "KST|Korea Standard Time",
    // 9.5 -----------------------------------------------------------------     
        "ACT|Australia Central Time",
        "ACST|Australia Central Summer Time",
        "ACT_9|Australia Central Time", 
    // 10 -----------------------------------------------------------------      
        "AET_10|Australia Eastern Time",
        "AET|Australia Eastern Time",
        "AEST|Australia Eastern Summer Time",
        "AET_11|Australia Eastern Time",
        "AEST_11|Australia Eastern Summer Time", 
        "VLAT|Vladivostok Standard Time",
        "VLAST|Vladivostok Summer Time",
    // 10.5 -----------------------------------------------------------------        
        "LHST|Lord Howe Standard Time",
        "LHDT|Lord Howe Daylight Time",
    // 11 -----------------------------------------------------------------   
         "MAGT|Magadan Standard Time",
         "MAGST|Magadan Summer Time",
    // 11.5 -----------------------------------------------------------------
        "NFT|Norfolk Island Time",
    // 12 -----------------------------------------------------------------   
        "ANAT|Anadyr Time",
        "ANAST|Anadyr Summer Time",
        "NZST|New Zealand Standard Time",
        "NZDT|New Zealand Daylight Time",
        "MHT|Marshall Islands Time",
        "FJT|Fiji Time",
        "FJST|Fiji Summer Time",
    // 12.75 -----------------------------------------------------------------   
        "CHST|Chatham Standard Time",
        "CHDT|Chatham Daylight Time",
    // 13 -----------------------------------------------------------------
        "TOT|Tonga Island Time",
        "TOST|Tonga Island Summer Time",
    // 13 -----------------------------------------------------------------
         "PHOT|Phoenix Island Time",
    // 14 -----------------------------------------------------------------     
        "LINT|Line Island Time",
    // Non-Listed zones -------------------------------------------------------
        "NCT|New Caledonia Time",
        "IRKT|Irkutsk Time",
        "IRKST|Irkutsk Summer Time",
        "SLST|Sri Lanka Standard Time",
       
    };
    
    // North American DST Start/Stop times
    private static final String N_AMERICA_DST = "N America DST";
    /**
     * The start slot holds day 8 with -1 as day-of-week, which equals -Calendar.SUNDAY because
     * Calendar.SUNDAY is 1. The end rule names November 1 with Calendar.SUNDAY. Both times are
     * ONE_HOUR*2, 7,200,000 ms.
     */
    private static final int[] N_AMERICA_TIMES = {Calendar.MARCH, 8, -1, ONE_HOUR*2,
                                            Calendar.NOVEMBER, 1, Calendar.SUNDAY, ONE_HOUR*2};
    
    // Greenland DST Start/Stop times
    private static final String GODTHAB_DST = "Godthab DST";
    /**
     * Times here are written as 1000 times seconds: 22*3600 s gives 79,200,000 ms and 23*3600 s
     * gives 82,800,000 ms. The pattern of day -1 with Calendar.SUNDAY is shared by most of the
     * European-style arrays below.
     */
    private static final int[] GODTHAB_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, 1000*(22*3600), 
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, 1000*(23*3600)};
    
    // Azores DST Start/Stop times
    private static final String AZORES_DST = "Azores DST";
    /**
     * The start time is 0 and the end time ONE_HOUR (3,600,000 ms), with the same March/October
     * last-Sunday slot pattern as the European arrays.
     */
    private static final int[] AZORES_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, 0, 
                                             Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR};

    // European DST Start/Stop times
    private static final String EUROPE_DST_AT1 = "Europe DST1";
    /**
     * The two European variants differ only in time of day: DST1 uses ONE_HOUR at both ends and
     * DST0 uses 0. Rows choose one by the name in their last field; for example, Europe/London
     * uses "Europe DST1" and Asia/Aqtau uses "Europe DST0".
     */
    private static final int[] EUROPE_TIMES1 = {Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR, 
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR};
    /**
     * Each name string is both the DstTimesMap key and the exact text rows put in their rule
     * field, so renaming one means changing the matching rows too.
     */
    private static final String EUROPE_DST_AT0 = "Europe DST0";
    private static final int[] EUROPE_TIMES0 = {Calendar.MARCH, -1, Calendar.SUNDAY, 0, 
                                             Calendar.OCTOBER, -1, Calendar.SUNDAY, 0};
    
   // Russian DST Start/Stop times
    private static final String RUSSIA_DST = "Russia DST";
    /**
     * The start is at ONE_HOUR*2 (7,200,000 ms) and the end at ONE_HOUR*3 (10,800,000 ms). Every
     * row naming "Russia DST", from Moscow to Magadan, reads this one array, so editing it changes
     * all of them.
     */
    private static final int[] RUSSIA_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR*2, 
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*3};
    
    // Cuba DST Start/Stop times
    private static final String HAVANA_DST = "Havana DST";
    /**
     * The start rule puts 0 in the day-of-week slot with day 1 and time 0. The end rule uses the
     * -1/Calendar.SUNDAY form at ONE_HOUR.
     */
    private static final int[] HAVANA_TIMES = {Calendar.APRIL, 1, 0, 0, 
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR};
    
    // Brazil DST Start/Stop times
    private static final String BRAZIL_DST = "Brazil DST";
    /**
     * The start month, Calendar.OCTOBER (9), comes later in the year than the end month,
     * Calendar.FEBRUARY (1). Both rules use -1 as day-of-week, with days 8 and 15 and time 0.
     */
    private static final int[] BRAZIL_TIMES = {Calendar.OCTOBER, 8, -1, 0, 
                                            Calendar.FEBRUARY, 15,  -1, 0};

    // Chile DST Start/Stop times
    private static final String CHILE_DST = "Chile DST";
    /**
     * The rule starts on October day 9 and ends on March day 9, both with -1 as day-of-week and
     * time 0.
     */
    private static final int[] CHILE_TIMES = {Calendar.OCTOBER, 9, -1, 0, 
                                           Calendar.MARCH,  9, -1, 0};
    // Paraguay DST Start/Stop times

    private static final String PARAGUAY_DST = "Paraguay DST";
    /**
     * This array mixes both forms: the start is day 1 with -1, and the end is day -1 with
     * Calendar.SATURDAY (7), both at time 0.
     */
    private static final int[] PARAGUAY_TIMES = {Calendar.OCTOBER, 1, -1, 0, 
                                           Calendar.FEBRUARY, -1, Calendar.SATURDAY, 0};
    
    // West Africa DST Start/Stop times 
    private static final String W_AFRICA_DST = "W Africa DST";
    /**
     * The rule starts on September day 1 and ends on April day 1, both with -1 as day-of-week and
     * ONE_HOUR*2.
     */
    private static final int[] W_AFRICA_TIMES = {Calendar.SEPTEMBER, 1, -1, ONE_HOUR*2,
                                               Calendar.APRIL, 1, -1, ONE_HOUR*2};
    
    //Egypt DST Start/Stop times 
    private static final String CAIRO_DST = "Cairo DST";
    /**
     * -Calendar.FRIDAY is -6 because Calendar.FRIDAY is 6. The end rule uses -1 with
     * Calendar.THURSDAY (5); both times are 0.
     */
    private static final int[] CAIRO_TIMES = {Calendar.APRIL, 22, 
                                                     -Calendar.FRIDAY, 0,
                                                     Calendar.SEPTEMBER, -1, 
                                                     Calendar.THURSDAY, 0};

    //Athens DST Start/Stop times 
    private static final String ATHENS_DST = "Athens DST";
    /**
     * The times are ONE_HOUR*3 (10,800,000 ms) at the start and ONE_HOUR*4 (14,400,000 ms) at the
     * end.
     */
    private static final int[] ATHENS_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR*3,
                                                Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*4};
    
    //Belarus DST Start/Stop times 
    private static final String MINSK_DST = "Minsk DST";
    /**
     * These values are identical to RUSSIA_TIMES but live in a separate array under their own key,
     * so changing one does not affect the other.
     */
    private static final int[] MINSK_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR*2,
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*3};
    
    //Lebanon DST Start/Stop times 
    private static final String LEBANON_DST = "Lebanon DST";
    /**
     * These values are identical to EUROPE_TIMES0 and kept as a separate array under the "Lebanon
     * DST" key.
     */
    private static final int[] LEBANON_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, 0,
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, 0};
    
    // Israel DST Start/Stop times Northern Hemisphere 
    private static final String ISRAEL_DST = "Israel DST";
    /**
     * Both rules use day 1 with -Calendar.FRIDAY (-6) and ONE_HOUR*2, in April and September.
     */
    private static final int[] ISRAEL_TIMES = {Calendar.APRIL, 1, -Calendar.FRIDAY, ONE_HOUR*2,
                                            Calendar.SEPTEMBER, 1, -Calendar.FRIDAY, ONE_HOUR*2};
    // Jordan DST Start/Stop times Northern Hemisphere 
    private static final String JORDAN_DST = "Jordan DST";
    /**
     * Both rules use the last-Thursday form (-1 with Calendar.THURSDAY), starting at time 0 and
     * ending at ONE_HOUR.
     */
    private static final int[] JORDAN_TIMES = {Calendar.MARCH, -1, Calendar.THURSDAY, 0,
                                            Calendar.SEPTEMBER, -1, Calendar.THURSDAY, ONE_HOUR};

    // Iraq DST Start/Stop times 
    private static final String IRAQ_DST = "Iraq DST";
    /**
     * Day 1 with 0 as day-of-week, starting at ONE_HOUR*3 and ending at ONE_HOUR*4 (10,800,000 and
     * 14,400,000 ms).
     */
    private static final int[] IRAQ_TIMES = {Calendar.APRIL, 1, 0, ONE_HOUR*3,
                                             Calendar.OCTOBER, 1, 0, ONE_HOUR*4};
    
    // Iran DST Start/Stop times 
    private static final String IRAN_DST = "Iran DST";
    /**
     * The fixed dates March 21 and September 23 carry 0 as day-of-week and time 0.
     */
    private static final int[] IRAN_TIMES = {Calendar.MARCH, 21, 0, 0, 
                                             Calendar.SEPTEMBER, 23, 0, 0};
    
    
    // Southern Hemisphere DST Start/Stop times 
    private static final String AUSTRALIA_DST = "Australia DST";
    /**
     * The rule starts in October at ONE_HOUR*2 and ends in March at ONE_HOUR*3. This array is read
     * by the Adelaide, Sydney and Hobart rows.
     */
    private static final int[] AUSTRALIA_TIMES = {Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*2,
                                             Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR*3};

    private static final String LORDHOWE_DST = "Lord Howe DST";
    /**
     * The end time is ONE_HOUR*2+1800000 = 9,000,000 ms, two and a half hours. It pairs with this
     * row's DST offset of 0.5.
     */
    private static final int[] LORDHOWE_TIMES = {Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*2,
                                             Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR*2+1800000};

    private static final String ANADYR_DST = "Anadyr DST";
    /**
     * Both rules use the last-Sunday form in March and October at ONE_HOUR*2.
     */
    private static final int[] ANADYR_TIMES = {Calendar.MARCH, -1, Calendar.SUNDAY, ONE_HOUR*2,
                                             Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*2};


    private static final String NZ_DST = "New Zealand DST";
    /**
     * The rule starts on October day 1 and ends on March day 15, both with -1 as day-of-week at
     * ONE_HOUR*2.
     */
    private static final int[] NZ_TIMES = {Calendar.OCTOBER, 1, -1, ONE_HOUR*2,
                                             Calendar.MARCH, 15, -1, ONE_HOUR*2};

    private static final String FIJI_DST = "Fiji DST";
    /**
     * The start is November day 1 with -1; the end is the last-Sunday form in February at
     * ONE_HOUR*3.
     */
    private static final int[] FIJI_TIMES = {Calendar.NOVEMBER, 1, -1, ONE_HOUR*2,
                                             Calendar.FEBRUARY, -1, Calendar.SUNDAY, ONE_HOUR*3};

    private static final String CHATHAM_DST = "Chatham DST";
    /**
     * The times add 45 minutes to whole hours: 2,700,000 + 7,200,000 = 9,900,000 ms at the start
     * and 2,700,000 + 10,800,000 = 13,500,000 ms at the end.
     */
    private static final int[] CHATHAM_TIMES = {Calendar.OCTOBER, 1, -1, 45*ONE_MINUTE + ONE_HOUR*2,
                                             Calendar.MARCH, 15, -1, 45*ONE_MINUTE + ONE_HOUR*3};
    
    private static final String TONGA_DST = "Tonga DST";
    /**
     * -Calendar.SATURDAY is -7 because Calendar.SATURDAY is 7. The rule starts on October day
     * 15... October day 1 and ends on April day 15.
     */
    private static final int[] TONGA_TIMES = {Calendar.OCTOBER, 1, -Calendar.SATURDAY, ONE_HOUR*2,
                                             Calendar.APRIL, 15, -Calendar.SATURDAY, ONE_HOUR*3};

    
    // Mexico DST Start/Stop times
    private static final String MEXICO_DST = "Mexico DST";
    /**
     * The start is April day 1 with -1 and the end is the last Sunday of October, both at
     * ONE_HOUR*2.
     */
    private static final int[] MEXICO_TIMES = {Calendar.APRIL, 1, -1, ONE_HOUR*2, 
                                            Calendar.OCTOBER, -1, Calendar.SUNDAY, ONE_HOUR*2};


    // Holds all the DST Start/Stop values for each TZInfo DST name type
    private static HashMap DstTimesMap = new HashMap();

    // Static initializer for DST map
    static
    {
        // The map is filled once at class initialization and only read afterwards. createTimeZones
        // looks keys up by exact string and dereferences the result unchecked. So a row with a
        // positive DST offset, whose daylight abbreviation has a definition, must name a key
        // registered here.
        DstTimesMap.put(N_AMERICA_DST, N_AMERICA_TIMES);
        DstTimesMap.put(GODTHAB_DST, GODTHAB_TIMES);
        DstTimesMap.put(AZORES_DST, AZORES_TIMES);
        DstTimesMap.put(HAVANA_DST, HAVANA_TIMES);
        DstTimesMap.put(BRAZIL_DST, BRAZIL_TIMES);
        DstTimesMap.put(CHILE_DST, CHILE_TIMES);
        DstTimesMap.put(PARAGUAY_DST, PARAGUAY_TIMES);
        DstTimesMap.put(EUROPE_DST_AT1, EUROPE_TIMES1);
        DstTimesMap.put(EUROPE_DST_AT0, EUROPE_TIMES0);
        DstTimesMap.put(RUSSIA_DST, RUSSIA_TIMES);
        DstTimesMap.put(W_AFRICA_DST, W_AFRICA_TIMES);
        DstTimesMap.put(CAIRO_DST, CAIRO_TIMES);
        DstTimesMap.put(ATHENS_DST, ATHENS_TIMES);
        DstTimesMap.put(MINSK_DST, MINSK_TIMES);
        DstTimesMap.put(LEBANON_DST, LEBANON_TIMES);
        DstTimesMap.put(IRAQ_DST, IRAQ_TIMES);
        DstTimesMap.put(IRAN_DST, IRAN_TIMES);
        DstTimesMap.put(ISRAEL_DST, ISRAEL_TIMES);
        DstTimesMap.put(JORDAN_DST, JORDAN_TIMES);
        
        DstTimesMap.put(AUSTRALIA_DST, AUSTRALIA_TIMES);
        DstTimesMap.put(LORDHOWE_DST, LORDHOWE_TIMES);
        DstTimesMap.put(ANADYR_DST, ANADYR_TIMES);
        DstTimesMap.put(NZ_DST, NZ_TIMES);
        DstTimesMap.put(FIJI_DST, FIJI_TIMES);
        DstTimesMap.put(CHATHAM_DST, CHATHAM_TIMES);
        DstTimesMap.put(TONGA_DST, TONGA_TIMES);
        DstTimesMap.put(MEXICO_DST, MEXICO_TIMES);
        
    }

    
    
    // This array contains information about the timezone. Each piece of 
    // information is "|" delimited.
    // The information is as follows:
    // <time zone ID> | <Menu Text for city/countries> | <offset from GMT>| 
    // < offset for DST> | <Standard TZ abbrev> | <DST TZ abbrev> | <DST rules name>
    // Remember to make all time zones "mappable" for System.TimeZone. 
    // (i.e. there should be at least one entry in the "TZInfo" array for
    // every abbrev in "TimezoneIDs" array - with the correct abbrev).
    private static final String[] WorldTimezoneInfo = 
    {
    // -11 --------------------------------------------------------------------------
        "Pacific/Apia|Midway Islands, Samoa|-11|0|SST|SST",
    // -10 ---------------------------------------------------------------------------
        "Pacific/Honolulu|Hawaiian Islands, Tahiti|-10|0|HST|HST",
    // -9 -----------------------------------------------------------------------------
        "America/Anchorage|Anchorage - Alaska|-9|1|AKST|AKDT|N America DST",    
    //-8 -----------------------------------------------------------------------------
        "America/Los_Angeles|Pacific Time (US & Canada), Tijuana|-8|1|PST|PDT|N America DST",
    //-7 ----------------------------------------------------------------------------
        "America/Denver|Mountain Time (US & Canada)|-7|1|MST|MDT|N America DST",
        "America/Phoenix|Phoenix - Arizona|-7|0|MST_2|MST_2",
     //-6 ----------------------------------------------------------------------------- 
        "America/Chicago|Central Time (US & Canada)|-6|1|CST|CDT|N America DST",
        "America/Mexico City|Mexico City|-6|1|MST_3|MDT_3|Mexico DST",
        "America/Guatemala|Costa Rica, Managua, San Salvador|-6|0|CST_1|CST_1",
        "America/Saskatchewan|Saskatchewan|-6|0|CST_2|CST_2|",
    //-5 -----------------------------------------------------------------------------
        "America/Lima|Bogota, Lima, Quito|-5|0|CST_3|CST_3",
        "America/New_York|Eastern Time (US & Canada)|-5|1|EST|EDT|N America DST",
        "America/Havana|Havana|-5|1|CST_5|CDT_5|Havana DST",
        "America/Indianapolis, Nunavut|Indiana (US)|-5|0|EST_1|EST_1",
    //-4 ----------------------------------------------------------------------------
        "America/Asuncion|Asuncion|-4|1|PYT|PYST|Paraguay DST",
        "America/Caracas|Caracas, La Paz, San Juan|-4|0|AST|AST",
        "America/Halifax|Atlantic Time (Canada), Halifax, Saint John, Charlottetown|-4|1|AST_4|ADT_4|N America DST",
        "America/Santiago|Santiago|-4|1|CLT|CLST|Chile DST",
        "America/Thule|Thule (Qaanaaq)|-4|1|AST_2|ADT_2|N America DST",
    // -3.5 ----------------------------------------------------------------------------
        "America/St_Johns|St. John's - Newfoundland|-3.5|1|NST|NDT|N America DST",
    // -3 -------------------------------------------------------------------------
        "America/Sao_Paulo|Brasilia, Rio de Janeiro, Sao Paulo|-3|1|BRT|BRST|Brazil DST",
        "America/Buenos_Aires|Buenos Aires, Georgetown|-3|0|ART|ART",
        "America/Godthab|Godthab (Nuuk) - Greenland|-3|1|WGT|WGST|Godthab DST",
    // -2 -------------------------------------------------------------------------
        "America/Noronha|Mid-Atlantic|-2|0|FNT|FNT",
    // -1 -------------------------------------------------------------------------
        "Atlantic/Azores|Azores, Scoresbysund|-1|1|EGT|EGST|Azores DST",
        "Atlantic/Cape_Verde|Praia - Cape Verde|-1|0|CVT|CVT",
    //  0 ----------------------------------------------------------------------------
        "Africa/Casablanca|Casablanca, Reykjavik, Monrovia|0|0|GMT_0|GMT_0",
        "GMT|Greenwich Mean Time|0|0|GMT|GMT",
        "Europe/London|Dublin, Edinburgh, London, Lisbon|0|1|WET|WEST|Europe DST1",
        
    // 1 ---------------------------------------------------------------------------
        "Europe/Paris|Amsterdam, Berlin, Rome, Stockholm, Paris|1|1|CET|CEST|Europe DST1",
        "Europe/Belgrade|Belgrade, Bratislava, Budapest, Ljubljana, Prague|1|1|CET_1|CEST_1|Europe DST1",
        "Europe/Brussels|Brussels, Copenhagen, Madrid, Vienna|1|1|CET_2|CEST_2|Europe DST1",
        "Europe/Sarajevo|Sarajevo, Skopje, Sofija, Vilnius, Warsaw, Zagreb|1|1|CET_3|CEST_3|Europe DST1",
        "Africa/Lagos|West Central Africa, Algiers, Lagos, Luanda|1|0|WAT_2|WAT_2",
        "Africa/Windhoek|Windhoek (Namibia)|1|1|WAT|WAST|W Africa DST",
        
    // 2 ---------------------------------------------------------------------------
        "Africa/Cairo|Al Jizah, Alexandria, Cairo|2|1|EET|EEST|Cairo DST",
        "Asia/Amman|Amman|2|1|EET_1|EEST_1|Jordan DST",    
        "Europe/Istanbul|Athens, Bucharest, Istanbul|2|1|EET_2|EEST_2|Athens DST",
        "Asia/Beirut|Beirut|2|1|EET_3|EEST_3|Lebanon DST",
        "Africa/Harare|Cape Town, Harare, Johannesburg, Pretoria|2|0|SAT|SAT",
        "Asia/Jerusalem|Jerusalem|2|1|IST|IDT|Israel DST",
        "Europe/Minsk|Kaliningrad, Minsk|2|1|EET_4|EEST_4|Minsk DST",

    // 3 -------------------------------------------------------------------------
        "Africa/Nairobi|Aden, Antananarivo, Khartoum, Nairobi|3|0|EAT|EAT",
        "Asia/Baghdad|Baghdad|3|1|AST_3|ADT_3|Iraq DST", 
        "Asia/Kuwait|Kuwait, Riyadh|3|0|AST_1|AST_1",
        "Europe/Moscow|Moscow, St. Petersburg, Novgorod|3|1|MSK|MSD|Russia DST",
        "Asia/Tehran|Tehran|3.5|1|IRT|IRST|Iran DST",
   // 4 --------------------------------------------------------------------------
        "Asia/Muscat|Abu Dhabi, Mauritius, Muscat|4|0|GST|GST",
        "Asia/Aqtau|Aqtau, T'bilisi|4|1|AQTT|AQTST|Europe DST0",
        "Asia/Baku|Baku|4|1|AZT|AZST|Europe DST1",
        "Asia/Yerevan|Yerevan, Samara|4|1|SAMT|SAMST|Russia DST",
    // 4.5 --------------------------------------------------------------------------
        "Asia/Kabul|Kabul|4.5|0|AFT|AFT",
    // 5 --------------------------------------------------------------------------
        "Asia/Yekaterinburg|Chelyabinsk, Prem, Yekaterinburg, Ufa|5|1|YEKT|YEKST|Russia DST",
        "Asia/Karachi|Islamabad, Karachi, Tashkent|5|0|PKT|PKT",
    // 5.5 ----------------------------------------------------------------------------------------   
        "Asia/Calcutta|Calcutta, Mumbai, New Delhi, Chennai|5.5|0|IST_2|IST_2",
    // 5.75 --------------------------------------------------------------------
        "Asia/Katmandu|Kathmandu|5.75|0|NPT|NPT",
    // 6 ----------------------------------------------------------------------------     
        "Asia/Almaty|Almaty|6|1|ALMT|ALMST|Europe DST0",
        "Asia/Colombo|Colombo, Dhaka, Astana|6|0|BST|BST",
        "Asia/Novosibirsk|Novosibirsk, Omsk|6|1|NOVT|NOVST|Russia DST",
    // 6.5 ---------------------------------------------------------------------------
        "Indian/Cocos|Cocos, Rangoon|6.5|0|CCT|CCT",
    // 7 ---------------------------------------------------------------------------
        "Asia/Bangkok|Bangkok, Hanoi, Jakarta|7|0|ICT|ICT",
        "Asia/Krasnoyarsk|Krasnoyarsk, Norilsk, Novokuznetsk|7|1|KRAT|KRAST|Russia DST",
    // 8 -----------------------------------------------------------------------------       
        "Asia/Irkutsk|Irkutsk, Ulaan Bataar|8|1|IRKT|IRKST|Russia DST",
        "Asia/Shanghai|Beijing, Shanghai, Hong Kong, Urumqi|8|0|CST_8|CST_8",
        "Australia/Perth|Perth|8|0|WST|WST",
        "Asia/Singapore|Singapore, Manila, Taipei, Kuala Lumpur|8|0|SGT|SGT",
    // 9 ---------------------------------------------------------------------------
        "Asia/Yakutsk|Chita, Yakutsk|9|1|YAKT|YAKST|Russia DST",
        "Asia/Tokyo|Osaka, Sapporo, Tokyo|9|0|JST|JST",
        "Asia/Seoul|Palau, Pyongyang, Seoul|9|0|KST|KST",
    // 9.5 ---------------------------------------------------------------------------
        "Australia/Adelaide|Adelaide, Broken Hill|9.5|1|ACT|ACST|Australia DST",
        "Australia/Darwin|Darwin|9.5|0|ACT_9|ACT_9",
    // 10 ---------------------------------------------------------------------------
        "Australia/Brisbane|Brisbane, Port Moresby, Guam|10|0|AET_10|AET_10",
        "Australia/Sydney|Canberra, Melbourne, Sydney|10|1|AET|AEST|Australia DST",
        "Australia/Hobart|Hobart|10|1|AET_11|AET_11|Australia DST",
        "Asia/Vladivostok|Khabarovsk, Vladivostok|10|1|VLAT|VLAST|Russia DST",
    // 10.5 ---------------------------------------------------------------------------
        "Australia/Lord_Howe|Lord Howe Island|10.5|0.5|LHST|LHDT|Lord Howe DST",
    // 11 ---------------------------------------------------------------------------
        "Asia/Magadan|Honiara, Magadan, Soloman Islands|11|1|MAGT|MAGST|Russia DST",
        "Pacific/Noumea|Noumea - New Caledonia|11|0|NCT|NCT|",
        "Pacific/Norfolk|Kingston - Norfolk Island|11.5|0|NFT|NFT",
    // 12 ---------------------------------------------------------------------------
        "Asia/Kamchatka|Andyra, Kamchatka|12|1|ANAT|ANAST|Anadyr DST",
        "Pacific/Auckland|Auckland, Wellington|12|1|NZST|NZDT|New Zealand DST",
        "Pacific/Majuro|Marshall Islands, Eniwetok|12|0|MHT|MHT",
        "Pacific/Fiji|Suva - Fiji|12|1|FJT|FJST|Fiji DST",
        "Pacific/Chatham|Chatham Island|12.75|1|CHST|CHDT|Chatham DST",
        "Pacific/Tongatapu|Nuku'alofa - Tonga|13|1|TOT|TOST|Tonga DST",
        "Pacific/Enderbury|Rawaki, Phoenix Islands|13|0|PHOT|PHOT",
    // 14 --------------------------------------------------------------------------
        "Pacific/Kiritimati|Line Islands, Kiritimati - Kiribati|14|0|LINT|LINT",
    };
    
    /**
     * This is only the initial capacity of ctcTimeZoneList. The list grows past it if the table
     * holds more rows, and getNumberofTimeZones reports the table length, not this constant.
     */
    private final static int NUM_OF_TIMEZONES = 87;

    /**
     * This field is static yet assigned by every constructor call. createTimeZones and
     * getNumberofTimeZones read it.
     */
    private static String[] timezoneInfo;

    /**
     * Maps an abbreviation to its readable description, built from timezoneIDs. A zone only
     * receives a definition, and only becomes eligible for DST rules, when its abbreviation is
     * found here.
     */
    private HashMap abbrvToDefMap;
    /**
     * Keyed by the row's ID field exactly as written, spaces and commas included, such as
     * "America/Mexico City".
     */
    private HashMap tzIdToTZMap;
    /**
     * Keyed by standard abbreviation. A later row with the same key would replace the earlier
     * zone.
     */
    private HashMap stdAbbrvToTZMap;
    /**
     * Holds only daylight abbreviations that were not already standard keys when their row was
     * processed. Zones whose two abbreviations are equal therefore never appear here.
     */
    private HashMap dstAbbrvToTZMap;
    /**
     * Holds zones in WorldTimezoneInfo row order, so list position equals row index.
     */
    private ArrayList ctcTimeZoneList = new ArrayList(NUM_OF_TIMEZONES);
    private boolean inWorld;

    /**
     * All parsing happens during construction. A malformed row, such as one with a non-numeric
     * offset, surfaces as an exception from the constructor.
     */
    public CtcTimeZoneFactory()
    {
        // Because the target is static, the latest construction sets what every instance reads.
        timezoneInfo = WorldTimezoneInfo;
        inWorld = true;

        // setupMaps must run first: it creates all four maps and fills abbrvToDefMap, which
        // createTimeZones both reads and writes into. In the reverse order, the first map access
        // would throw a NullPointerException.
        setupMaps(timezoneInfo);
        createTimeZones();
    }

    /**
     * pos is the zero-based row index, valid from 0 to getNumberofTimeZones()-1. ArrayList.get
     * throws IndexOutOfBoundsException outside that range, and after dispose empties the list.
     */
    public CtcTimeZone getCtcTimeZone(int pos)
    {
        return (CtcTimeZone)ctcTimeZoneList.get(pos);
    }

    /**
     * Runs once per instance from the constructor. Each row yields exactly one CtcTimeZone, which
     * is registered in the lookup maps and added to the list.
     */
    private void createTimeZones()
    {
        for ( int i = 0; i < timezoneInfo.length; i++)
        {
            String tzInfoStr = timezoneInfo[i];
            if(db.on())
                db.println("tzInfoStr = "+tzInfoStr+"\n");
            
            // StringTokenizer never returns empty tokens. The trailing "|" in rows such as
            // Saskatchewan therefore yields nothing, while an empty field in the middle would
            // shift every later field one slot left.
            StringTokenizer tok = new StringTokenizer(tzInfoStr, "|");
            String[] tzInfo = new String[MAX_NUM_TZINFO_ITEMS];
            int it = 0;
            // Stops after eight tokens. Fewer tokens leave the remaining slots null; a six-field
            // row, for example, leaves DST_NAME null.
            while( tok.hasMoreTokens() && it < tzInfo.length)
            {
                tzInfo[it++] = tok.nextToken();
            }

            // The float offset is multiplied by millisPerHour and truncated to int: -3.5 becomes
            // -12,600,000 ms and 5.75 becomes 20,700,000 ms.
            float gmtValue = Float.parseFloat(tzInfo[TZ_OFFSET]);
            CtcTimeZone tz = new CtcTimeZone((int)(gmtValue * millisPerHour), tzInfo[TZ_ID]);
            tz.setStdTzAbbreviation(tzInfo[TZ_STD_ABBREV]);
            
            // Definitions are optional. An abbreviation missing from abbrvToDefMap, or mapped to
            // an empty string, leaves the zone's definition unset.
            String abbrvDef = (String)abbrvToDefMap.get(tzInfo[TZ_STD_ABBREV]);
            if(abbrvDef != null && abbrvDef.length() != 0)
            {
                tz.setStdTzAbbrevDef(abbrvDef);
            }
            
            // The menu text is the offset prefix plus the row's place list, such as "(GMT-08:00)
            // Pacific Time (US & Canada), Tijuana".
            StringBuffer menuText = new StringBuffer();
            menuText.append(getMenuPrefix(tzInfo[TZ_OFFSET],tzInfo[TZ_ID]));
            menuText.append(tzInfo[TZ_MENUTEXT]);
            tz.setMenuText(menuText.toString());

            // The daylight abbreviation is set for every row, even when it repeats the standard
            // one, as in HST|HST.
            tz.setDstTzAbbreviation(tzInfo[TZ_DST_ABBREV]);
            abbrvDef = (String)abbrvToDefMap.get(tzInfo[TZ_DST_ABBREV]);
             // DST rules are applied only when the daylight abbreviation has a non-empty
             // definition and the DST offset is above 0. A row with offset 0 gets no rules and no
             // savings even if it names a rule.
             if(abbrvDef != null && abbrvDef.length() != 0)
            {
                tz.setDstTzAbbrevDef(abbrvDef);
                if(Float.parseFloat(tzInfo[DST_OFFSET]) > 0)
                {

                    // Configure the start and end times of DST
                    int[] dstTimes = (int[])DstTimesMap.get(tzInfo[DST_NAME]);
                    // The rule name must be a DstTimesMap key, because dstTimes is used without a
                    // null check. The month, day, day-of-week and time of the start rule come from
                    // slots 0 to 3.
                    tz.setStartRule(dstTimes[DST_STRT_M0NTH],dstTimes[DST_STRT_DATE],
                                dstTimes[DST_STRT_DOW],dstTimes[DST_STRT_HOUR]);

                    // The end rule comes from slots 4 to 7. Savings then come from the DST offset
                    // field: 1 gives 3,600,000 ms, and Lord Howe's 0.5 gives 1,800,000 ms.
                    tz.setEndRule(dstTimes[DST_END_M0NTH],dstTimes[DST_END_DATE],
                                dstTimes[DST_END_DOW],dstTimes[DST_END_HOUR]);

                    // Set the DST savings
                    tz.setDSTSavings( (int) (Float.parseFloat(tzInfo[DST_OFFSET]) * millisPerHour));
                }
            }

            // Put the new CtcTimeZone in the map of time zones
            tzIdToTZMap.put(tzInfo[TZ_ID], tz);
            // A repeated standard abbreviation would overwrite the earlier zone here.
            stdAbbrvToTZMap.put( tzInfo[TZ_STD_ABBREV],tz);
            
            // The daylight entry is skipped whenever the abbreviation is already a standard key,
            // which covers every row whose two abbreviations are equal. For example, HST is put as
            // standard just above and so never enters the daylight map, while PDT for Los Angeles
            // does. Hobart's AET_11 is reachable only as a standard key for the same reason.
            String abbrev = tzInfo[TZ_DST_ABBREV];
            // Since non-unique it may already be in there
            if( stdAbbrvToTZMap.get(abbrev) == null)
                dstAbbrvToTZMap.put( tzInfo[TZ_DST_ABBREV],tz);

            // From here, initDateFormatSymbols runs only after the abbreviations, definitions and
            // rules are all set. The list insert at index i equals an append, since one zone is
            // added per earlier row; this keeps list positions equal to row indices.
            if(db.on())
                db.println("Just added "+tzInfo[TZ_ID]+"to tzIdtoTZMap\n");
            if(db.on())
                db.println("Just added "+tzInfo[TZ_STD_ABBREV]+"to stdAbbrvToTZMap\n");
            
             // Sets the data in the DataFormatSymbols
            tz.initDateFormatSymbols();
            
            // Put the new CtcTimeZone into the ArrayList of TimeZones
            ctcTimeZoneList.add(i, tz);

        }
    }
    
    // Switch to use the DST abbreviation as the key
    public CtcTimeZone getCtcTimeZoneFromAbbrev(String abrev, boolean useDaylight)
    {
        // There is no fallback here: an unknown abbreviation returns null. With useDaylight true,
        // only daylight-only abbreviations match, so "PDT" finds Los Angeles but "HST" returns
        // null. With false, "HST" finds Honolulu.
        if (useDaylight)
            return (CtcTimeZone)dstAbbrvToTZMap.get(abrev);
        else
            return (CtcTimeZone)stdAbbrvToTZMap.get(abrev);
    } 
    
    /**
     * Searches standard abbreviations only. Any miss, including a null argument, falls back to the
     * zone stored under "PST", America/Los_Angeles. After dispose the map is empty, so even the
     * fallback returns null.
     */
    public CtcTimeZone getCtcTimeZoneFromAbbrev(String abrev)
    {
        String tzID = null;
        CtcTimeZone tz = null;                     
        tz = (CtcTimeZone)stdAbbrvToTZMap.get( abrev);
        if(tz == null)
        {
        	if(db.on())
        		db.println(" Time Zone NOT found using PST.");
        	// Default
        	tz = (CtcTimeZone)stdAbbrvToTZMap.get( "PST");
        }
        if(db.on())
    		db.println(" Time Zone is:"+tz);
        return tz;
    }

    /**
     * Uses an exact, case-sensitive match on the row's ID field. Any miss, including a null id,
     * falls back to America/Los_Angeles, or to null after dispose.
     */
    public CtcTimeZone getCtcTimeZoneFromID(String id)
    {
        CtcTimeZone tz = null;
        tz = (CtcTimeZone)tzIdToTZMap.get( id);
        if(tz == null)
        	tz = (CtcTimeZone)tzIdToTZMap.get("America/Los_Angeles");
        return tz;
    }

    /**
     * Counts table rows, which equals the list size after construction. The count does not change
     * when dispose empties the list.
     */
    public int getNumberofTimeZones()
    {
        return timezoneInfo.length;
    }

    /**
     * The literal ID "GMT" gets "(GMT) " whatever its offset. Other rows at offset 0, such as
     * Casablanca and London, get "(GMT 00:00) ", with a space where the sign would be.
     */
    private String getMenuPrefix(String tzOffset, String tzId)
    {
        // Builds the "(GMT+hh:mm) " prefix of the menu text from the GMT offset
        if( tzId.equals("GMT"))
            return "(GMT) ";
            
        StringBuffer prefix = new StringBuffer();
        // The offset is scaled to hundredths of an hour and truncated: -3.5 becomes -350 and 12.75
        // becomes 1275.
        int tzVal = (int)(Float.parseFloat(tzOffset) * 100);
        if(tzVal == 0) prefix.append("(GMT ");
        else if(tzVal > 0) prefix.append("(GMT+");
        else prefix.append("(GMT-");
        
        // The hundreds give the hour, zero-padded below 10: 1275 gives "12" and 575 gives "05".
        int hours = Math.abs(tzVal)/100;
        if( hours < 10) prefix.append("0");
        prefix.append(Integer.toString(hours));
        int minutes = Math.abs(tzVal)%100;
        // The remainder is a decimal fraction of an hour, mapped to quarter hours by dividing by
        // 25: 50 gives 2 and ":30", and 75 gives 3 and ":45". Remainders from 1 to 24 reach the
        // last branch and print ":00".
        if(minutes == 0 ) prefix.append(":00) ");
        else if((minutes/25) == 1) prefix.append(":15) ");
        else if((minutes/25) == 2) prefix.append(":30) ");
        else if((minutes/25) == 3) prefix.append(":45) ");
        else prefix.append(":00) ");
        return prefix.toString();
    }

    /**
     * Creates all four lookup maps, so it must run before createTimeZones. Only abbrvToDefMap is
     * filled here; the other three are filled as zones are built.
     */
    private void setupMaps(String[] cityInfo)
    {
        // timezoneIDs.length serves only as an initial capacity. The daylight map uses the default
        // capacity.
        tzIdToTZMap = new HashMap(timezoneIDs.length);
        stdAbbrvToTZMap = new HashMap(timezoneIDs.length);
        dstAbbrvToTZMap = new HashMap(); //not all time zones have DST
        abbrvToDefMap = new HashMap(timezoneIDs.length);

        for ( int i = 0; i <  timezoneIDs.length; i++)
        {
            String cityName = timezoneIDs[i];
            // Each entry needs text on both sides of a "|", or the second nextToken throws
            // NoSuchElementException. Suffixed keys such as MST_2 keep repeated abbreviations
            // distinct, since a repeated key would replace the earlier definition.
            StringTokenizer tok = new StringTokenizer(cityName, "|");
            String abbrv = tok.nextToken();
            String abbrvDef = tok.nextToken();
            abbrvToDefMap.put( abbrv, abbrvDef);
        }
    }
    
      
    /**
     * Empties the zone list and three of the maps. Afterwards getCtcTimeZone throws, ID lookups
     * and one-argument abbreviation lookups return null despite their fallbacks, and
     * getNumberofTimeZones still reports the table length.
     */
    public void dispose()
    {
        ctcTimeZoneList.clear();
        tzIdToTZMap.clear();
        abbrvToDefMap.clear();
        stdAbbrvToTZMap.clear();
    }
}
