/**
 * Rewrites a run of words, separated by blanks or commas, as a list separated by ", ". The last
 * result is kept so that getScanned can return it again.
 */
public class TokenSequence {

    private String scanned;
    
    public TokenSequence() {
        scanned = "";
    }
    
    private String tokens = "";
    
    
    // turns blank or comma separated words into a ", " separated list
    public String scanTokens(String aString) {
        tokens = aString;
        scanned = "";
        // Empty input clears the previous result and returns "". Null input throws when length()
        // is called.
        if (tokens.length() == 0) {
            return scanned;
        }
        
        // A run of blanks adds one separator before the next word unless a comma already added
        // one. So "a b", "a,b" and "a , b" all give "a, b".
        boolean inblank = false;
        boolean hascomma = false;
        for ( int i = 0 ; i < tokens.length() ; i++ ) {
            if ( tokens.charAt(i) == ' ') {
                inblank = true;
            } else if ( tokens.charAt(i) == ',') {
                hascomma = true;
                // Each comma adds its own separator, so "a,,b" becomes "a, , b".
                scanned += ", ";
            } else {
                if ( inblank ) {
                    if ( !hascomma ) {
                        scanned += ", ";
                    }
                }
                hascomma = false;
                inblank = false;
                scanned += tokens.charAt(i);
            }
        }
        return scanned;
    }
    
    public String getScanned() {
        return scanned;
    }
}
