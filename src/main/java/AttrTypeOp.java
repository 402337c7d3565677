/**
 * Maps an attribute type tag (TXT, DAT or NUM) to two parallel arrays: the operator tokens a query
 * uses and the titles a menu shows for them. Entry i of a command array pairs with entry i of the
 * title array for the same type. Any tag other than DAT or NUM falls back to the text arrays. The
 * text titles are read from LangPhrase.lp when the class is initialized, while numeric and date
 * titles reuse the operator symbols themselves.
 */
public class AttrTypeOp {

    final static String TXT = "TXT", DAT = "DAT", NUM = "NUM";

    final static String CONTAINS = "<contains>",
                        STARTS = "<starts>",
                        ENDS = "<ends>",
                        MATCHES = "<matches>",
                        SUBSTRING = "<substring>",
                        GREATER_THAN = ">",
                        LESS_THAN = "<",
                        EQUALS = "=",
                        GREATER_THAN_OR_EQUAL = ">=",
                        LESS_THAN_OR_EQUAL = "<=" ;

    /**
     * Each command array lists its operators in the same order as the matching title array, so a
     * menu index chosen from titles picks the right token here.
     */
    final static String[] opcmdTXT = {  CONTAINS,
                                        STARTS,
                                        ENDS,
                                        MATCHES,
                                        SUBSTRING   },

                          opcmdNUM = {  EQUALS,
                                        LESS_THAN,
                                        GREATER_THAN,
                                        LESS_THAN_OR_EQUAL,
                                        GREATER_THAN_OR_EQUAL },

                          opcmdDAT = {  EQUALS,
                                        LESS_THAN,
                                        GREATER_THAN,
                                        LESS_THAN_OR_EQUAL,
                                        GREATER_THAN_OR_EQUAL };


    final static String[] optitleTXT = {LangPhrase.lp.Contains,
                                        LangPhrase.lp.Starts,
                                        LangPhrase.lp.Ends,
                                        LangPhrase.lp.Matches,
                                        LangPhrase.lp.Has_a_substring   },


                          optitleNUM = {EQUALS,
                                        LESS_THAN,
                                        GREATER_THAN,
                                        LESS_THAN_OR_EQUAL,
                                        GREATER_THAN_OR_EQUAL };


    final static String[] optitleDAT = { EQUALS,
                                        LESS_THAN,
                                        GREATER_THAN,
                                        LESS_THAN_OR_EQUAL,
                                        GREATER_THAN_OR_EQUAL   };


    /**
     * TXT is also the fallback type that getOpCommand and getOpTitle use for unknown tags.
     */
    public String defType() {
        return TXT;
    }

    public String[] getOpCommand( String aType ) {

        // The tag is compared with equals on aType itself, so a null tag throws
        // NullPointerException rather than falling back to text.
        if ( aType.equals(TXT) ) return opcmdTXT;
            else if ( aType.equals(DAT) ) return opcmdDAT;
                else if ( aType.equals(NUM) ) return opcmdNUM;
                    else return opcmdTXT;
    }

    public String[] getOpTitle( String aType ) {

        if ( aType.equals(TXT) ) return optitleTXT;
            else if ( aType.equals(DAT) ) return optitleDAT;
                else if ( aType.equals(NUM) ) return optitleNUM;
                else return optitleTXT;
    }

}
