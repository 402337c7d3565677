/**
 * Collects up to 256 entry fields in the order they are added, telling each one that this flow
 * owns it. Calling reset after the last add joins the stored fields into a ring.
 */
public class TabFlow {
        EntryField [] entry;
        int           entrycount;
        int           entrymax = 256;
        
        public TabFlow () {
            entrycount = 0;
            entry      = new EntryField[entrymax];
        }
        
        
        public void add ( EntryField anEntryField ) {
            // Fields past entrymax are left out of the ring but are still told about this flow.
            if ( entrycount < entrymax ) {
                entry[entrycount] = anEntryField;
                entrycount++;
            }
            anEntryField.setTabFlow(this);            
        }
        
        // links every entry to the following one, the last back to the first
        public void reset () {
            // With no entries the loop never runs, so the modulo never divides by zero. With one
            // entry, (0+1) % 1 is 0 and the field links to itself.
            for ( int i = 0 ; i < entrycount ; i++ ) {
                if ( entry[i] != null ) {
                    if ( entry[(i+1) % entrycount] != null ) {
                        entry[i].setNext(entry[(i+1) % entrycount]);
                    }
                }
            }        
        }
         
}
