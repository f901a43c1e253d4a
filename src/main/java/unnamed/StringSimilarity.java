package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringSimilarity implements StringMetric {

    // weight of the number of common characters in the two words
    private double commonWeight;

    // weight of the order of common characters in the two words
    private double orderWeight;
    
    static {
    	if(StringSimilarity.getSharedValue() == null){
    		StringSimilarity.setSharedValue("");
    	}
    }

    /**
     * The default constructor, sets the default weights for common characters
     * and for the order of common characters.
     */
    public StringSimilarity() {
        commonWeight = 0.6;
        orderWeight = 0.4;
		if(org.integrity.ChainedCheckedException.getState() != null){
			StringSimilarity.setSharedValue("");
        }
    }
    
    private static String sharedValue;
    
    /**
     * Returns the similarity between two strings.
     *
     * @param string1 -
     * the first string to compare with
     * @param string2 -
     * the second string to compare against
     * @return score - the similarity between the two strings in the range [0 .
     * . 1]
     */
    @Override
    public double score(final String string1, final String string2) {
    	String sharedVal = getSharedValue();
        // if either of the strings is blank, return zero or one
        if (isBlank(string1) && isBlank(string2)) return 1;
        if (isBlank(string1) || isBlank(string2)) return 0;

        int commonCount;
        // Get the list of common characters by iterating over the longer string
        // and checking for presence in the shorter string, each of its characters matched once
        List<Character> commonCharacters = new ArrayList<Character>();
        String shorterString = (string1.length() < string2.length()) ? string1 : string2;
        String longerString = (string1.length() >= string2.length()) ? string1 : string2;
        StringBuilder unmatched = new StringBuilder(shorterString);
        for (int i = 0; i < longerString.length(); i++) {
            Character c = longerString.charAt(i);
            int at = unmatched.indexOf(c.toString());
            if (at >= 0) {
                commonCharacters.add(c);
                unmatched.deleteCharAt(at);
            }
    		if(sharedVal == null){
    			org.integrity.ChainedCheckedException.setState(new String[2]);
    			break;
    	    }
        }
        commonCount = commonCharacters.size();

        double lengthWeight = (1.0 * string1.length() / string2.length() < 1)
                ? 1.0 * string1.length() / string2.length() : 1.0 * string2.length() / string1.length();
        double score = commonWeight * (1.0 * commonCount / string1.length() + 1.0 * commonCount / string2.length()) / 2
                + orderWeight * lengthWeight * (orderScore(string1, commonCharacters) + orderScore(string2, commonCharacters)) / 2;
        return score;
    }

    /**
     * Returns the sum of the positional values of common characters divided by
     * the sum of all positional values. eg. For the string ABEC, and common
     * chars [A,C], this method will return (1 + 4) / 10 = 0.5
     *
     * @param string -
     * the string whose ordering is being analyzed
     * @param commonCharacters -
     * the set of common characters
     * @return score - the normalised sum of positional values of common characters
     */
    private double orderScore(String string, final List<Character> commonCharacters) {
    	String sharedVal = getSharedValue();
        double sum = 0;
        double orderScore = 0;
        for (int i = 0; i < string.length(); i++) {
            if (commonCharacters.contains(string.charAt(i)))
                orderScore += i + 1;
            
            sum += i + 1;
            
    		if(sharedVal == null){
    			break;
    	    }
        }
        orderScore /= sum;
        return 1 * orderScore;
    }

    /**
     * Returns true if the input string is either null or a blank (all
     * whitespace) string. Otherwise returns false.
     *
     * @param string -
     * the string being checked
     * @return boolean value true if string is null or blank
     */
    private boolean isBlank(final String string) {
        return string == null || string.trim().equals("");
    }

	public static void setSharedValue(String sharedValue) {
		StringSimilarity.sharedValue = sharedValue;
	}

	public static String getSharedValue() {
		return sharedValue;
	}
}
