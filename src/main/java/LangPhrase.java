/**
 * Holds the caption strings of the search interface, each starting with an English default, and
 * lets callers replace them one by one. Every setter ignores null and empty input, so a missing
 * translation keeps the default. The static lp reference shares one chosen instance: setStatic
 * stores it, and code such as QueryClipBoard reads captions through LangPhrase.lp. lp stays null
 * until something assigns it, so it must be set before such views are constructed.
 */
public class LangPhrase
{
	/**
	 * Shared instance read as LangPhrase.lp; it stays null until setStatic or a direct assignment
	 * fills it, and reading a caption through it before then throws NullPointerException.
	 */
	static LangPhrase lp;

    /**
     * Views take a caption when they are built, so replacing a field later does not change a
     * button title that was already set.
     */
    String Search_in = "Search in:";
    String Advanced =  "Advanced";
    String For = "for:";
    String And_search_for = "and search for ...";
    String Or_search_for = "or search for ...";
    String Help =  "Help";
    String Add_line  =  "Add Line";
    String Search  =  "Search";
    String Undo_line  =  "Undo Line";
    String Clear  =  "Clear";
    String Words =  "Words";
    String Words_in_proximity  =  "Words in Proximity";
    String Phrase  =  "Phrase";
    String Literal  =  "Literal";
    String Attribute  =  "Attribute";
    String Any_pattern = "Any Pattern";
    String That =  "that";
    String Contains  =  "Contains";
    String Starts  =  "Starts";
    String Ends  =  "Ends";
    String Matches  =  "Matches";
    String Has_a_substring  =  "Has a substring";
    

	
	/**
	 * An instance method that writes the static field, so any instance can install any other as
	 * the shared one; a null argument clears it.
	 */
	public void setStatic(LangPhrase aLangPhrase) 
	{
		lp = aLangPhrase;
	}

	public void set_search(String search_Phrase) 
	{
		// The guard keeps the current value on null or empty input, e.g. set_search("") leaves
		// "Search"; every setter below follows the same rule.
		if ((search_Phrase != null) && (search_Phrase.length() != 0))
			Search = search_Phrase;
	}

	public void set_search_in(String search_in_Phrase) 
	{
		if ((search_in_Phrase != null) && (search_in_Phrase.length() != 0))
			Search_in = search_in_Phrase;
	}

	public void set_advanced(String advanced_Phrase) 
	{
		if ((advanced_Phrase != null) && (advanced_Phrase.length() != 0))
			Advanced = advanced_Phrase;
	}

	public void set_for(String for_Phrase) 
	{
		if ((for_Phrase != null) && (for_Phrase.length() != 0))
			For = for_Phrase;
	}

	public void set_and_search_for(String and_search_for_Phrase) 
	{
		if ((and_search_for_Phrase != null) && (and_search_for_Phrase.length() != 0))
			And_search_for = and_search_for_Phrase;
	}

	public void set_or_search_for(String or_search_for_Phrase) 
	{
		if ((or_search_for_Phrase != null) && (or_search_for_Phrase.length() != 0))
			Or_search_for = or_search_for_Phrase;
	}

	public void set_help(String help_Phrase) 
	{
		if ((help_Phrase != null) && (help_Phrase.length() != 0))
			Help = help_Phrase;
	}

	public void set_add_line(String add_line_Phrase) 
	{
		if ((add_line_Phrase != null) && (add_line_Phrase.length() != 0))
			Add_line = add_line_Phrase;
	}

	public void set_undo_line(String undo_line_Phrase) 
	{
		if ((undo_line_Phrase != null) && (undo_line_Phrase.length() != 0))
			Undo_line = undo_line_Phrase;
	}

	public void set_clear(String clear_Phrase) 
	{
		if ((clear_Phrase != null) && (clear_Phrase.length() != 0))
			Clear = clear_Phrase;
	}

	public void set_words(String words_Phrase) 
	{
		if ((words_Phrase != null) && (words_Phrase.length() != 0))
			Words = words_Phrase;
	}

	public void set_words_in_proximity(String words_in_proximity_Phrase) 
	{
		if ((words_in_proximity_Phrase != null) && (words_in_proximity_Phrase.length() != 0))
			Words_in_proximity = words_in_proximity_Phrase;
	}

	public void set_phrase(String phrase_Phrase) 
	{
		if ((phrase_Phrase != null) && (phrase_Phrase.length() != 0))
			Phrase = phrase_Phrase;
	}

	public void set_literal(String literal_Phrase) 
	{
		if ((literal_Phrase != null) && (literal_Phrase.length() != 0))
			Literal = literal_Phrase;
	}

	public void set_attribute(String attribute_Phrase) 
	{
		if ((attribute_Phrase != null) && (attribute_Phrase.length() != 0))
			Attribute = attribute_Phrase;
	}

	public void set_any_pattern(String any_pattern_Phrase) 
	{
		if ((any_pattern_Phrase != null) && (any_pattern_Phrase.length() != 0))
			Any_pattern = any_pattern_Phrase;
	}

	public void set_that(String that_Phrase) 
	{
		if ((that_Phrase != null) && (that_Phrase.length() != 0))
			That = that_Phrase;
	}

	public void set_contains(String contains_Phrase) 
	{
		if ((contains_Phrase != null) && (contains_Phrase.length() != 0))
			Contains = contains_Phrase;
	}

	public void set_starts(String starts_Phrase) 
	{
		if ((starts_Phrase != null) && (starts_Phrase.length() != 0))
			Starts = starts_Phrase;
	}

	public void set_ends(String ends_Phrase) 
	{
		if ((ends_Phrase != null) && (ends_Phrase.length() != 0))
			Ends = ends_Phrase;
	}

	public void set_matches(String matches_Phrase) 
	{
		if ((matches_Phrase != null) && (matches_Phrase.length() != 0))
			Matches = matches_Phrase;
	}

	public void set_has_a_substring(String has_a_substring_Phrase) 
	{
		if ((has_a_substring_Phrase != null) && (has_a_substring_Phrase.length() != 0))
			Has_a_substring = has_a_substring_Phrase;
	}

}
