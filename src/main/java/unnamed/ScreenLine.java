package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ScreenLine 
{

	int lineNumber;
	TextRun currentRun;
	int lastColumn = -1;
	HashMap<Integer, TextRun> runsByColumn = new HashMap<Integer, TextRun>();
	ArrayList<TextRun> runs = new ArrayList<TextRun>();
	public int firstColumn = -1;
	public int endColumn;
	public int cursorRow;
	public int cursorColumn;
	public int scrollTop;
	public int scrollBottom;
	
	public ScreenLine(int lineNumber) 
	{
		this.lineNumber = lineNumber;
	}
	
	/**
	 * Columns are expected to arrive in increasing order per line, since each step compares
	 * against the previous column.
	 */
	public void writeChar(char ch,int column,boolean isDoubleWidth) 
	{
			int gap = isDoubleWidth ? 2 : 1;
			// A double-width character covers two columns, so a distance of up to 2 still joins
			// the run. With the last column at 5 and a double-width character, column 7 appends
			// but column 9 starts a new run.
			if(currentRun == null || column-lastColumn > gap) 
			{
				gap=0;
				if(currentRun == null || column-lastColumn > gap+1) //this char is not next to the last char, so a new run starts
				{
					TextRun run = new TextRun(column);
					run.setLine(this);
					runs.add(run);
					runsByColumn.put(column,run);
					currentRun = run;
				} else { //this char is next to the last char, so the current run is extended
					currentRun.extendTo(column);
				}
			}
			// firstColumn keeps the first write, while endColumn tracks the latest one.
			lastColumn = column;
			if(firstColumn < 0)
				firstColumn = column;
			endColumn = column;
			currentRun.appendChar(ch,isDoubleWidth);
	}
	
	public int findRunIndex(int column) 
	{
			for(int i=0;i<runs.size();i++) 
			{
				TextRun run = runs.get(i);
				//a run starting less than 10 columns before the given column
				if(run.getStartColumn() < column && column-run.getStartColumn() < 10) 
				{
					return i;
				}
			}
			return -1;
		}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public ArrayList<TextRun> getRuns() {
		return runs;
	}

	public void setRuns(ArrayList<TextRun> runs) {
		this.runs = runs;
	}

	public int getFirstColumn() {
		return firstColumn;
	}

	public void setFirstColumn(int firstColumn) {
		this.firstColumn = firstColumn;
	}

	public int getEndColumn() {
		return endColumn;
	}

	public void setEndColumn(int endColumn) {
		this.endColumn = endColumn;
	}
}
