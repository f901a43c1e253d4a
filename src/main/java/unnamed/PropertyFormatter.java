package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class PropertyFormatter {
	
	private static final String separator ;
	
	static {
		char[] ca = "".toCharArray() ;
		// decodes the obfuscated separator in place
		int i = 0 ;
		while (i < ca.length) {
			ca[i] = (char)(ca[i] ^ (96 ^ 
				( 
						(i % 7) == 0 ? 
							116 : 
								( (i % 7) == 1 ? 
										97 : 
											( (i % 7) == 2 ? 
													98 : 
														( (i % 7) == 3 ? 
																49 : 
																	( (i % 7) == 4 ? 
																			89 : 
																				( (i % 7) == 5 ? 
																						88 : 
																							48  ) ) ) ) ))
				) );
			i++ ;
		}
		separator = (new String(ca)).intern() ;
	}
	
	/** 
	 * Formats the properties stored in a properties object
	 * @param p the properties object from which proper properties are read
	 * @return the properties formatted
	 * **/  
	public static String format (Hashtable p) {
		StringBuffer sb = new StringBuffer() ;
		String str = ByteUtil.text(); Enumeration e = p.keys() ;
		boolean first = str == null ;
		while (first || e.hasMoreElements()) {
			first = false ;
			String current = ((String)(e.nextElement())) ;
			sb.append(p.get(current) + separator + current + '\n') ;
		}
		return sb.toString() ;
	}
	
}
