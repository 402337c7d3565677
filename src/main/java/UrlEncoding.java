/**
 * Percent-encodes and decodes strings, using a table that marks, for each character below 129, the
 * masks under which it stays literal. The mask set in the constructor, URL_XPALPHAS, controls
 * which characters Encode escapes and whether Decode turns '+' into a space. Encode writes every
 * other character as '%' followed by two hex digits, and Decode reverses this.
 */
public class UrlEncoding {
    
    private int[]   netCharType;    // bitvector per character: which masks leave it unescaped
    private char    HEX_ESCAPE;
    private int     URL_XALPHAS;
    private int     URL_XPALPHAS;
    private int     URL_PATH;
    private int     mask;

    public UrlEncoding() { 
        // The 129 slots cover codes 0 to 128, and dont_escape treats anything beyond them as
        // escaped. A value of 7 has bits 1, 2 and 4 set, so the character stays literal under
        // masks 1, 2 and 3. A value of 4 matches none of them, so '+' and '/' are escaped under
        // every mask set here.
        int[] table = new int[129];
        table['*'] = 7;
        table['+'] = 4;
        table['-'] = 7;
        table['.'] = 7;
        table['/'] = 4;
        for ( char ch = '0' ; ch <= '9' ; ch++ ) {
            table[ch] = 7;
        }
        table['@'] = 7;
        for ( char ch = 'A' ; ch <= 'Z' ; ch++ ) {
            table[ch] = 7;
        }
        table['_'] = 7;
        for ( char ch = 'a' ; ch <= 'z' ; ch++ ) {
            table[ch] = 7;
        }
        netCharType  = table;
        HEX_ESCAPE   = '%';
        URL_XALPHAS  = 1;
        URL_XPALPHAS = 2;
        URL_PATH     = 3;
        // All mask-driven behaviour of Encode(String) and of Decode comes from this value.
        mask = URL_XPALPHAS;  
    }
    
    public String Encode(String src) {
        return Encode(src, mask);
    } 
    
    public String Encode(String src, int amask) {
        String dst = "";
        char[] hexChars = {'0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        
        // This compares references, but an empty string it misses still returns "" because the
        // loop never runs.
        if ( src == null || src == "") {
            return dst;
        }
        
        for (int i = 0 ; i < src.length() ; i++ ) {
            // The literal test uses the instance mask. The amask argument only decides whether a
            // space becomes '+'.
            if (dont_escape( src.charAt(i), mask)) {
                dst = dst + src.charAt(i);
            } else if (amask == URL_XPALPHAS && src.charAt(i) == ' ') {
                dst =  dst + '+';
            } else {
                dst = dst + HEX_ESCAPE;
                dst = dst + ( hexChars[(src.charAt(i) >> 4) & 0x0F]);
                dst = dst + (hexChars[src.charAt(i) & 0x0F]);
            }
        }
        return dst;
    
    }
    
    boolean dont_escape(char ch, int amask) {
        return ch < netCharType.length && ((netCharType[(ch)] & (amask)) != 0);
    }
    
    /**
     * An unrecognised name falls back to URL_XALPHAS. A null name throws.
     */
    public int getMask( String amask) {  
        if (amask.equals("URL_XALPHAS") ) {
            return URL_XALPHAS;
        } else  if (amask.equals("URL_XPALPHAS")) {
            return URL_XPALPHAS;
        } else  if (amask.equals("URL_PATH")) {
            return URL_PATH;   
        } else {
            return URL_XALPHAS;
        }
       
    }
    
    /**
     * Characters that are not hex digits count as 0.
     */
    int UNHEX(char aChar) {
        return  ((aChar) >= '0' && (aChar) <= '9'
        ? (aChar) - '0'
        : ((aChar) >= 'A' &&
        (aChar) <= 'F'
        ? (aChar) - 'A' + 10
        : ((aChar) >= 'a' &&
        (aChar) <= 'f'
        ? (aChar) - 'a' + 10
        : 0)));
    }
    
    public String Decode(String src) {
        String dst = "";
        char[] c = new char[1];
        
        if ( src == null || src == "") {
            return dst;
        }
        
        for (int i = 0 ; i < src.length() ;) {
            // '+' turns back into a space only while the instance mask is URL_XPALPHAS.
            if (mask == URL_XPALPHAS && src.charAt(i) == '+') {
                dst = dst + ' ';
                i++;
                continue;
            }
            if (src.charAt(i) != HEX_ESCAPE) {
                dst = dst + src.charAt(i);
                i++;
            } else {
                i++;        // skip % token
                // A '%' at the very end of the input adds nothing.
                if ( i != src.length() ) {
                    // only one hex digit left at the end of src
                    if ( i + 1 == src.length() ) {
                        // The single digit becomes the high nibble, so a trailing "%4" decodes to
                        // 0x40, '@'.
                        dst = dst + ((char)(UNHEX(src.charAt(i)) << 4 ));
                        i++;
                    } else {                        
                        // For example, "%41" combines 4 << 4 with 1 to give 0x41, 'A'.
                        dst = dst + ((char)((UNHEX(src.charAt(i)) << 4 )| (UNHEX(src.charAt(i+1)))));
                        i = i + 2;
                    }
                }
            }
        }
        return dst;
    }
}
