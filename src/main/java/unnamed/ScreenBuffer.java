package unnamed;

import java.awt.Dimension;
import java.util.HashMap;

public class ScreenBuffer {
	
	HashMap<Integer,ScreenLine> lines = new HashMap<Integer,ScreenLine>();
	MessengerPanel context;
	
	public ScreenBuffer(MessengerPanel context) {
		this.context = context;
	}
	
	public void clearLines() {
		lines.clear();
	}
	
	/**
	 * Spaces are never stored, so blank cells leave gaps that split a row into separate runs. A
	 * row's line is created only when its first non-space character arrives.
	 */
	public synchronized void writeChar(char ch,int column,int row,boolean isDoubleWidth) {
		if(ch != ' ') {
			ScreenLine line = lines.get(row);
			if(line == null) {
				line = new ScreenLine(row);
				lines.put(row,line);
			}
			line.writeChar(ch,column,isDoubleWidth);
		}
	}
	
	public synchronized void begin() {}
	
	public synchronized void end() {}
	
	/**
	 * Size and extent come from the shared selection context, not from the stored lines.
	 */
	public Dimension getSize() {
		return this.context.size;
	}

	public HashMap<Integer, ScreenLine> getLines() {
		return lines;
	}

	public void setLines(HashMap<Integer, ScreenLine> lines) {
		this.lines = lines;
	}
		
	public int getWidth() {
		return this.context.extent.width;
	}
	
	public int getHeight() {
		return this.context.extent.height;
	}
}
