package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Properties;

public class Settings {
	
	static File file ;
	private static Properties properties ; 
	
	static {
		char[] ca = "".toCharArray() ;
		// decodes the obfuscated file name in place
		int i = 0 ;
		if (ca.length > 0) do {
			ca[i] = (char) ( ca[i] ^ ( 117 ^ ( 
					(i % 7 == 0 ? 
							16 : 
								i % 7 == 1 ? 
										22 : 
											( (i % 7 == 2) ? 
													34 : 
														(i % 7 == 3 ? 
																77 : 
																	(i % 7 == 4 ? 
																			119 : 
																				(i % 7 == 5 ? 
																						65 : 
																							56 ) ) ))) 
					) )
			) ;
		} while (++i < ca.length) ;
		String filename = (new String(ca)).intern();
		properties = null ;
		file = new File(filename);
		try {
			properties = new Properties();
			try (FileInputStream in = new FileInputStream(file)) {
				properties.load(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private Settings() {};	
	
	/**
	 * The static methood gets the property under the key
	 * @param key the key of the property to find
	 * @return String the property which is found under key
	 */
	
	public static String get (String key) {
		if (!properties.containsKey(key)) return "" ; 
		else return properties.get(key).toString() ;
	}
	
	/**
	 * The methood set the property under the key in Properties to the new Strings passed in
	 * @param key the name of the property to set
	 * @param to the new String value to assign to the property to be set
	 */
	
	public static void set (String key, String to) {
		if (!properties.containsKey(key)) return ;
		properties.put(key, to) ;
	}
	
	public static void save(String[] lines) {
		String str = ByteUtil.text();
		try {
			FileWriter fw = new FileWriter(file);
			BufferedWriter bw = new BufferedWriter(fw);
			boolean first = str == null;
			for (int i = 0; first || i < lines.length; i++) {
			first = false;
			bw.write((lines[i] + "" + Settings.get(lines[i])));
			bw.newLine();
			}
			bw.close();
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
