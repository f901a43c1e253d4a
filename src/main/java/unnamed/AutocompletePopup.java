/*
 * Shows an undecorated, always-on-top dialog next to an anchor text field that lists items from a
 * store the subclass supplies, ranks them by the text typed into the popup's own input field, and
 * hands a chosen item back to the subclass. The constructor puts header buttons into the anchor
 * field, registers key, focus and document listeners, and calls buildLayout, which builds the
 * table, scroll pane and footer and fills the list once through refreshItems. Each refreshItems
 * call rebuilds listModel from getStore(): it scores every item, sorts, moves prefix matches
 * forward and appends the accepted items. showPopup then sizes the window to the table through
 * getPopupBounds, and hidePopup and close take it down. Many loops and branches test the static
 * debug flag, which the static initializer sets to true, so by default those branches take their
 * full path.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.integrity.ChainedCheckedException;
import net.miginfocom.swing.MigLayout;

public abstract class AutocompletePopup extends JDialog implements
		PopupOwner
{

	private static final long serialVersionUID = 8240103043552506040L;

	/**
	 * Rows shown in the table; refreshItems clears and refills it on every call, so rows added
	 * from elsewhere last only until the next refresh.
	 */
	protected MessageTableModel listModel;

	protected ResultTable table;

	/**
	 * Added to contentPanel by buildLayout; showPopup adds it again when there are rows and
	 * removes it when the table is empty, so an empty popup shows only the footer.
	 */
	ScrollPane scrollPane;

	boolean updatePending = false;

	boolean focusPending = false;

	/**
	 * Regular expression that countMatches and refreshItems use to split names and the typed
	 * filter into tokens; it is compiled again on each call.
	 */
	String wordPattern = decodeString( -15414, -774 );

	boolean keyPending = false;

	Dimension popupSize = null;

	TabObject parentButton;

	boolean selectionMade = false;

	String lastFilter = "";

	/**
	 * Cleared by hideIfVisible when a visible popup is dismissed.
	 */
	boolean keepSelection = true;

	boolean ignoreFocus = false;

	/**
	 * Cleared by hidePopup; isPending exposes it.
	 */
	boolean pending = false;

	/**
	 * Upper bound on the window height in getPopupBounds; setDimensions changes it together with
	 * popupWidth.
	 */
	int popupHeight = 500;

	int popupWidth = 350;

	/**
	 * Field the popup is positioned against; it also receives the header panel as its trailing
	 * component and records which popup is active.
	 */
	protected PathField anchorField;

	/**
	 * Filter field placed in the footer; its document listeners react to typing, and
	 * resetSelection writes pendingQuery into it.
	 */
	protected PathField inputField;

	protected ActionButton toggleButton;

	long hideTime = -1L;

	long showTime;

	/**
	 * Flips three things together: where getPopupBounds places the window, which end selectLast
	 * and scrollToBoundary pick, and the row order refreshItems produces.
	 */
	boolean reversed = false;

	static JDialog dialogHolder;

	static JFrame frameHolder;

	boolean showAll = true;

	boolean matchPrefix = true;

	boolean autoScroll = true;

	long updateTime;

	boolean enableFilter = true;

	boolean useParentFilter = false;

	PathField filterField;

	protected JPanel headerPanel;

	boolean sortItems;

	boolean mixedCase = false;

	/**
	 * Set to true by the constructor; getPopupBounds then lines up the popup's right edge with the
	 * anchor field's right edge.
	 */
	boolean rightAligned;

	ContentPanel contentPanel;

	int selectedIndex;

	long lastShowTime;

	boolean enabledFlag;

	boolean dirty;

	/**
	 * Set to the popup itself by the constructor.
	 */
	Window ownerWindow;

	JPanel footerPanel;

	boolean showFooter;

	boolean showExtra;

	protected ActionButton extraButton;

	/**
	 * trailing component of the input field while it contains text
	 */
	ActionButton hintButton;

	/**
	 * Stores the time of last activity in popup
	 */
	public long lastActivity;

	/**
	 * Global mouse listener that buildLayout adds to the default Toolkit and close removes; the
	 * Toolkit holds a reference to it until it is removed, so every popup that is built needs
	 * close.
	 */
	AWTEventListener awtListener;

	/**
	 * Builds the popup for parentField. showFilter decides whether buildLayout puts the input
	 * field in the footer, useParentFilter skips the toggle button and its header wiring,
	 * showFooter adds the footer button row, and showExtra adds the extra header button.
	 */
	public AutocompletePopup( PathField parentField, boolean showFilter,
			boolean useParentFilter, boolean showFooter, boolean showExtra )
	{
		super();
		boolean debugOff = isDebugOff();

		try
		{
			rightAligned = true;
			enabledFlag = true;
			dirty = false;
			this.showFooter = true;
			hintButton = Utils.createButton( "" );
			this.showExtra = showExtra;
			this.showFooter = showFooter;
			ownerWindow = this;
			enableFilter = showFilter;
			this.useParentFilter = useParentFilter;
			// setUndecorated must come before the dialog becomes displayable, because Swing
			// refuses the change on a displayable window.
			setUndecorated( true );
			setAlwaysOnTop( true );
			anchorField = parentField;

			// Header panel for the extra and toggle buttons; it becomes the anchor field's
			// trailing component only when useParentFilter is false.
			headerPanel = new JPanel();
			headerPanel.setOpaque( false );
			headerPanel.setLayout( new MigLayout(
					decodeString( -15419, -16734 ),
					decodeString( -15409, -24516 ),
					decodeString( -15424, -28117 ) ) );

			if( showExtra )
			{
				// Created before the toggle button so that applyButtonPadding, called just below,
				// pads both buttons.
				extraButton = new ActionButton( decodeString( -15422, -5491 ) );
				headerPanel.add( extraButton );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			if( !useParentFilter )
			{
				// The toggle button exists only on this branch, so code that touches toggleButton,
				// such as applyButtonPadding, requires useParentFilter to have been false.
				toggleButton = new ActionButton( decodeString( -15394, -6445 ) );
				applyButtonPadding();
				headerPanel.add( toggleButton );
				// Not focusable, so clicking the toggle leaves the keyboard focus where it was.
				toggleButton.setFocusable( false );
				anchorField.setTrailingComponent( headerPanel );

				toggleButton.addActionListener( new ToggleAction( this ) );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			inputField = new PathField();
			// With focus traversal keys disabled, Tab and Shift+Tab are delivered to KeyAction as
			// key events instead of moving the focus.
			inputField.setFocusTraversalKeysEnabled( false );
			inputField.setInputPrompt( decodeString( -15415, -11385 ) );
			inputField.setBackground( new Color( 255, 255, 255 ) );
			hintButton.setForeground( new Color( 150, 150, 150 ) );
			hintButton.addActionListener( new HintAction( this ) );
			SearchUtils.install( inputField );
			// Each edit of the filter text notifies FilterDocumentListener; buildLayout later adds
			// PopupRefitListener to the same document.
			inputField.getDocument().addDocumentListener(
					new FilterDocumentListener( this ) );
			addWindowFocusListener( new PopupWindowFocusListener( this ) );
			setFocusable( true );
			setAlwaysOnTop( true );
			// the anchor field keeps the keys while the list shows (SearchKeyListener)
			setAutoRequestFocus( false );
			inputField.addKeyListener( new KeyAction( this ) );
			inputField.addFocusListener( new PopupFocusListener( this ) );
			// Keys typed in the anchor field reach the popup through ParentKeyAction, which is
			// told whether the parent filter is in use.
			anchorField
					.addKeyListener( new ParentKeyAction( this, useParentFilter ) );

			// The initial size is taken from popupWidth and popupHeight before any content exists;
			// getPopupBounds later keeps this width and recomputes the height.
			setSize( new Dimension( popupWidth, popupHeight ) );
			// Must follow the creation of inputField and anchorField, because buildLayout adds
			// inputField to the footer, attaches a listener to its document and changes the anchor
			// field's traversal keys.
			buildLayout();
			// Records the anchor field's caret position at the time the popup is built.
			caretPosition = anchorField.getCaretPosition();

			if( debugOff )
			{
				ChainedCheckedException.check( new String[ 1 ] );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}
	}

	/**
	 * Same as the full constructor with the filter field shown and the popup's own toggle button.
	 */
	public AutocompletePopup( PathField parentField, boolean showFooter,
			boolean showExtra )
	{
		this( parentField, true, false, showFooter, showExtra );
	}

	/**
	 * Same as the full constructor with the filter field shown, the popup's own toggle button and
	 * no extra button.
	 */
	public AutocompletePopup( PathField parentField, boolean showFooter )
	{
		this( parentField, true, false, showFooter, false );
	}

	/**
	 * True while lastActivity lies within 500 ms of now; for example, activity 300 ms ago gives
	 * true and activity 800 ms ago gives false, and a lastActivity that was never set (0) gives
	 * false.
	 */
	public boolean isRecentlyActive()
	{
		long diff = System.currentTimeMillis() - lastActivity;

		try
		{
			if( diff > 500 )
			{
				return false;
			}

			return true;
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}
	}

	/**
	 * Shows hintButton as the input field's trailing component while the trimmed text is non-empty
	 * and removes it when the text is blank, so "  " counts as empty; when the debug flag is off,
	 * the blank case falls through and sets the hint button anyway.
	 */
	void updateTrailing()
	{
		boolean isDebugFlag = isDebugFlag();
		String value = inputField.getText().trim();

		try
		{
			if( value.length() == 0 )
			{
				inputField.setTrailingComponent( null );
				if( isDebugFlag )
				{
					return;
				}
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			inputField.setTrailingComponent( hintButton );
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}
	}

	/**
	 * Sets the padding of the header buttons
	 */
	public void applyButtonPadding()
	{
		// Precondition: toggleButton must exist, which the constructor guarantees only when
		// useParentFilter is false; the extra button is padded only if it was created.
		try
		{
			toggleButton.setBorder( BorderFactory.createEmptyBorder( 3, 10, 3,
					10 ) );

			if( extraButton != null )
			{
				extraButton.setBorder( BorderFactory.createEmptyBorder( 3, 10,
						3, 10 ) );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}
	}

	/**
	 * Stores the new width and height and resizes at once; the new height also becomes the cap in
	 * later getPopupBounds calls.
	 */
	public void setDimensions( int width, int height )
	{
		popupWidth = width;
		popupHeight = height;

		setSize( popupWidth, height );
	}

	/**
	 * Final per-item test in refreshItems; only accepted items reach the list model.
	 */
	public abstract boolean accepts( Message2 item );

	/** Removes the message at the row from the store. */
	protected abstract void removeMessage( Message2 item, int idx );

	/**
	 * Source of all items; refreshItems reads it on every refresh and itemChosen marks the chosen
	 * item on it.
	 */
	protected abstract MessageList getStore();

	protected abstract void handleText( String filterText );

	protected abstract void showMessage( Message2 item );

	protected abstract void onAction( Message2 item, int mode );

	protected abstract void handleKey( KeyEvent e );

	/**
	 * Text that refreshItems lowercases and uses as the filter; it must not return null.
	 */
	protected abstract String getInputText();

	/*
	 * Figure out the size and location of the popup window
	 */
	public Rectangle getPopupBounds()
	{
		// Height of the table plus the footer plus 2 pixels, capped at popupHeight and never less
		// than one row. For example, a 400 px table with a 30 px footer gives 432, which stays; a
		// 600 px table gives 632, which is cut to 500. Without reversal, or with the debug flag
		// off, the window sits directly above the anchor field (y minus height); when reversed
		// with the flag on, it sits directly below. The anchor field must be showing on screen,
		// because Swing's getLocationOnScreen throws otherwise.
		int rowTotalHeight = table.getRowHeight() * table.getRowCount();

		int tableHeight = table.getPreferredSize().height;

		int minHeight = 10;

		int rowHeight = table.getRowHeight();

		boolean isDebugOff = isDebugOff();

		int height = tableHeight
				+ footerPanel.getPreferredSize().height + 2;

		if( height > popupHeight )
		{
			height = popupHeight;

			if( isDebugOff && height < rowHeight )
			{
				height = rowHeight;
			}
		}
		else if( height < rowHeight )
		{
			height = rowHeight;
		}

		// find the absolute location of component
		Point location = anchorField.getLocationOnScreen();

		// decide location based on direction
		Rectangle r = new Rectangle();

		try
		{
			r.x = location.x;

			if( isReversed() )
			{
				r.y = location.y + anchorField.getHeight();
				if( isDebugOff )
				{
					r.y = location.y - height;
				}
			}
			else
			{
				r.y = location.y - height;
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			r.width = getWidth();
			r.height = height;

			// Shifts x so that both right edges line up; an anchor at x 100 that is 200 wide with
			// a 350-wide popup gives x = 100 + 200 - 350 = -50.
			if( rightAligned )
			{
				r.x += anchorField.getWidth() - getWidth();
			}

			return r;
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}
	}

	/**
	 * Selects and reveals the row nearest the anchor field: the last row when the popup sits above
	 * it, row 0 when reversed and below it. An empty table leaves the selection untouched.
	 */
	public void selectLast()
	{
		boolean isDebugOff = isDebugOff();

		try
		{
			if( !isReversed() )
			{
				if( table.getRowCount() <= 0 )
				{
					return;
				}

				int row = table.getRowCount() - 1;
				table.getSelectionModel().setSelectionInterval( row, row );
				table.scrollRectToVisible( new Rectangle( table.getCellRect(
						row, 0, true ) ) );
				if( !isDebugOff )
				{
					return;
				}
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			if( table.getRowCount() <= 0 )
			{
				return;
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		int row = 0;
		table.getSelectionModel().setSelectionInterval( row, row );
		table.scrollRectToVisible( new Rectangle( table.getCellRect( row, 0,
				true ) ) );
	}

	/**
	 * Moves the selection one row up. Without reversal it wraps, so with 5 rows, row 0 goes to row
	 * 4, and no selection (-1) also goes to row 4. When reversed it never wraps: moving above row
	 * 0 queues dismissLater and returns, otherwise it selects the new row and scrolls the scroll
	 * pane, viewport and table back to their origin.
	 */
	public void selectPrevious()
	{
		boolean isDebugOff = isDebugOff();

		if( !isReversed() )
		{
			int r = table.getSelectedRow();
			r--;
			if( r < 0 )
			{
				r = table.getRowCount() - 1;
			}

			table.getSelectionModel().setSelectionInterval( r, r );
			table.scrollRectToVisible( new Rectangle( table.getCellRect( r, 0,
					true ) ) );
			if( !isDebugOff )
			{
				return;
			}
		}

		int r = table.getSelectedRow();

		try
		{
			r--;

			if( r < 0 )
			{
				dismissLater();
				return;
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		if( r < 0 )
		{
			r = table.getRowCount() - 1;
		}

		table.getSelectionModel().setSelectionInterval( r, r );

		final JComponent panel = (JComponent) table.getParent().getParent();

		panel.scrollRectToVisible( new Rectangle( 0, 0, 0, 0 ) );
		((JComponent) table.getParent())
				.scrollRectToVisible( new Rectangle( 0, 0, 0, 0 ) );
		table.scrollRectToVisible( new Rectangle( 0, 0, 0, 0 ) );
	}

	/**
	 * Moves the selection one row down. Without reversal it stops at the last row instead of
	 * rolling over, but still scrolls toward the next cell. When reversed it selects the next
	 * index directly.
	 */
	public void selectNext()
	{
		boolean isDebugFlag = isDebugFlag();

		if( !isReversed() )
		{
			int row = table.getSelectedRow();
			row++;

			try
			{
				// since we don't want to roll to first
				if( row <= table.getRowCount() - 1 )
				{
					table.getSelectionModel().setSelectionInterval( row, row );
				}
			}
			catch( ChainedCheckedException e1 )
			{
				throw passThrough( e1 );
			}

			table.scrollRectToVisible( new Rectangle(
					table.getCellRect( row, 0, true ) ) );
			if( isDebugFlag )
			{
				return;
			}
		}

		int row = table.getSelectedRow();
		row++;
		table.getSelectionModel().setSelectionInterval( row, row );
		table.scrollRectToVisible( new Rectangle( table.getCellRect( row, 0,
				true ) ) );
	}

	/**
	 * True only when the anchor field has an active popup and that popup is not this one.
	 */
	public boolean hasOtherOwner()
	{
		boolean result = false;

		try
		{
			if( anchorField.getActivePopup() == null )
			{
				return result;
			}

			if( anchorField.getActivePopup().equals( this ) )
			{
				return result;
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		result = true;
		return result;
	}

	public void hideLater()
	{
		// Queues HideLaterTask on the event dispatch thread, so it runs after the events already
		// waiting there.
		SwingUtilities.invokeLater( new HideLaterTask( this ) );
	}

	/*
	 * Show the popup window
	 */
	public void showPopup()
	{
		// Stamps the show times, scrolls the list to the end nearest the anchor and moves the
		// window to its computed bounds before it becomes visible. On the first show it clears any
		// old selection, makes the window visible, selects the row nearest the anchor and
		// registers the popup with Utils, the counterpart of Utils.unregister in close. It then
		// claims the anchor field's active-popup slot and adds or removes the scroll pane
		// depending on whether the table has rows.
		boolean isDebugFlag = isDebugFlag();

		try
		{
			if( hideTime > 0
					&& System.currentTimeMillis() - hideTime < 200 )
			{
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		lastShowTime = System.currentTimeMillis();

		showTime = System.currentTimeMillis();

		// Runs before getPopupBounds and setBounds, so the list is already scrolled to the correct
		// end when the window moves.
		scrollToBoundary();

		Rectangle bounds = getPopupBounds();

		try
		{
			setBounds( bounds );

			if( !isVisible() )
			{
				table.clearSelection();
				setVisible( true );
				this.selectLast();
				Utils.register( this );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			anchorField.setActivePopup( this );

			if( table.getRowCount() > 0 )
			{
				// Index 0 keeps the list ahead of the footer; adding a component that is already a
				// child first removes it from its parent, so this never duplicates it.
				contentPanel.add( scrollPane, scrollConstraint, 0 );

				if( isDebugFlag )
				{
					return;
				}
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			contentPanel.remove( scrollPane );
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

	}

	/**
	 * Without reversal, scrolls to the last row and pushes the vertical scroll bar to its maximum;
	 * when reversed, scrolls to the top and sets the bar to 0. With an empty table (row -1) the
	 * cell scroll is skipped but the scroll bar is still set.
	 */
	public void scrollToBoundary()
	{
		boolean isDebugFlag = isDebugFlag();

		int row = table.getRowCount() - 1;

		try
		{
			if( !isReversed() )
			{
				if( row > -1 )
				{
					table.scrollRectToVisible( new Rectangle( table
							.getCellRect( row, 0, true ) ) );
				}

				// scroll to end
				JScrollBar sb = scrollPane.getVerticalScrollBar();
				sb.setValue( sb.getMaximum() );

				if( isDebugFlag )
				{
					return;
				}
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}


		try
		{
			try
			{
				if( row > -1 )
				{
					table.scrollRectToVisible( new Rectangle( 0, 0 ) );
				}
			}
			catch( ChainedCheckedException e )
			{
				throw passThrough( e );
			}

			scrollPane.getVerticalScrollBar().setValue( 0 );
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

	}

	public void dismissLater()
	{
		// Queues HideTask on the event dispatch thread; selectPrevious and hideIfVisible use this
		// to hide the popup after the current event finishes.
		SwingUtilities.invokeLater( new HideTask( this ) );
	}

	/*
	 * Hide the popup window
	 */
	public void hidePopup()
	{
		// The actual hiding happens later in CommitAndHideTask on the event dispatch thread, and
		// only if the window is visible now. The anchor field's active popup is cleared in every
		// case, even when the popup was already hidden.
		try
		{
			pending = false;

			if( isVisible() )
			{
				SwingUtilities.invokeLater( new CommitAndHideTask( this ) );

				selectionMade = false;
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		anchorField.setActivePopup( null );
	}

	void forwardKey( KeyEvent ke, byte[] marker )
	{
		// The key event reaches the parent button's target only while that button's session is
		// active; otherwise it is dropped.
		Session2 sess = parentButton.getContext().getSession();

		try
		{
			if( sess.isActive() )
			{
				parentButton.getTarget().processKeyEvent( ke );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

	}

	/**
	 * MigLayout constraint that buildLayout and showPopup both use for the scroll pane, so it
	 * lands in the same cell when showPopup adds it again.
	 */
	String scrollConstraint = decodeString( -15416, 5864 );

	/**
	 * Anchor field caret position, captured at the end of the constructor.
	 */
	int caretPosition = 0;

	/**
	 * Builds the content pane in a fixed order: the bordered content panel, then the model and
	 * table, the scroll view, the footer with its optional button row and filter field, and
	 * finally the first refreshItems call. Because the constructor runs this method, refreshItems
	 * calls the subclass's getStore and getInputText before the subclass constructor body has run,
	 * so those methods must work in that state.
	 */
	void buildLayout()
	{
		if( OsChecks.isMacOs() )
		{

		}

		// content panel main area border container contains the scroll pane
		contentPanel = new ContentPanel();
		contentPanel.setLayout( new MigLayout(
				decodeString( -15418, -2818 ),
				decodeString( -15420, -19087 ),
				decodeString( -15411, -32574 ) ) );
		setContentPane( contentPanel );
		contentPanel.setBorder( BorderFactory.createLineBorder( new Color( 170, 170, 170 ) ) );

		listModel = new MessageTableModel();

		// A new model and table are created on every call; anything that keeps the old table or
		// model would stop seeing updates.
		table = new ResultTable( listModel, showFooter );
		table.setOpaque( false );
		// a click on a row leaves the focus in the filter field (PopupFocusListener)
		table.setFocusable( false );
		table.setPopup( this );


		// Installed for Object.class, so it renders every column whose class has no more specific
		// renderer; transparency matches the non-opaque table and viewport.
		CellRenderer cr = new CellRenderer();
		cr.setTransparent( true );
		table.setDefaultRenderer( Object.class, cr );
		table.addMouseListener( new PopupMouseListener( this ) );
		// leaving the popup through its rows hides it too
		table.addMouseListener( new MouseExitHandler( contentPanel ) );

		ScrollSetup scrollView = new ScrollSetup();
		// Links the table and its scroll information to the view that becomes the scroll pane's
		// content; ScrollAction below receives the same view.
		scrollView.attach( table, table.getScrollInfo() );

		scrollPane = Utils.createScrollPane( scrollView );

		scrollPane.setOpaque( false );
		scrollPane.getViewport().setOpaque( false );
		scrollPane.setAutoscrolls( true );

		contentPanel.add( scrollPane, scrollConstraint );

		scrollPane.getVerticalScrollBar().addAdjustmentListener(
		new ScrollAction( this, scrollView ));

		// footer panel
		footerPanel = new JPanel();
		footerPanel.setLayout( new MigLayout(
				decodeString( -15418, -2818 ),
				decodeString( -15424, -28117 ),
				decodeString( -15412, -5773 ) ) );
		contentPanel.add( footerPanel, decodeString( -15410, -14679 ) );

		// contains the buttons
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout( new MigLayout(
				decodeString( -15393, -3678 ),
				decodeString( -15424, -28117 ),
				decodeString( -15396, 27262 ) ) );

		// The button gets its listener even when showFooter is false, but it is added to the
		// footer only when showFooter is true.
		final JButton buttonOpen = new JButton( decodeString( -15421, -25929 ) );

		try
		{
			if( showFooter )
			{
				footerPanel.add( buttonsPanel, decodeString( -15395, 28126 ) );
				buttonsPanel.add( buttonOpen, decodeString( -15417, -20604 ) );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		try
		{
			buttonOpen.addActionListener( new ButtonAction( this ) );

			buttonsPanel.add( new JLabel(), decodeString( -15423, -1132 ) );

			// contains the input field
			if( enableFilter )
			{
				footerPanel.add( inputField, decodeString( -15413, -28302 ) );
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		// Fills the table once so the first showPopup can size itself from real rows.
		refreshItems();

		// An empty forward traversal set keeps Tab inside the anchor field, so its key listeners,
		// such as ParentKeyAction, receive it.
		anchorField.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				Collections.EMPTY_SET );

		inputField.getDocument().addDocumentListener( new PopupRefitListener( this ) );

		awtListener = new OutsideClickListener( this );
		// Listens for mouse events in every window of the application, not just this dialog; close
		// removes it.
		Toolkit.getDefaultToolkit().addAWTEventListener( awtListener, AWTEvent.MOUSE_EVENT_MASK );
	}


	@Override
	public void itemChosen( Message2 item, final int mode )
	{
		// The store is updated before onAction runs, so the subclass already sees the item marked
		// as used.
		getStore().markUsed( item );

		onAction( item, mode );
	}

	public void close()
	{
		// Removes the global mouse listener first, then hides and disposes the window and
		// unregisters the popup from Utils; once disposed, the popup is not meant to be shown
		// again.
		Toolkit.getDefaultToolkit().removeAWTEventListener( awtListener );
		setVisible( false );
		dispose();
		Utils.unregister( this );
	}

	/*
	 * Hides the popup if it is visible
	 */
	void hideIfVisible()
	{
		// When the popup is hidden, the method returns and leaves keepSelection as it is; when
		// visible, it queues dismissLater and clears keepSelection.
		try
		{
			if( !isVisible() )
			{
				return;
			}

			dismissLater();

			if( table.getSelectedRow() > -1 )
			{
			}
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		keepSelection = false;
	}

	int countMatches( String s, ArrayList<String> filters )
	{
		// Counts how many tokens of s are credited by the filter tokens, and each token of s is
		// credited at most once. With the debug flag on, each distinct filter credits the first
		// token containing it that was not already credited and then stops. For tokens [open,
		// opera, file], filters [op, fi] give 2 (open, file); [op, op] gives 1 because repeated
		// filters are skipped; [op, ope] gives 2 because ope skips open and credits opera.
		boolean isDebugOff = isDebugOff();

		int relevance = 0;

		ArrayList<String> targets = new ArrayList<String>();

		Pattern pattern = Pattern.compile( wordPattern );

		// creates and tests for expression match
		Matcher matcher = pattern.matcher( s );

		while( matcher.find() )
		{
			targets.add( matcher.group() );

			if( isDebugOff )
			{
				break;
			}
		}

		HashSet<String> seenFilters = new HashSet<String>();

		HashSet<String> found = new HashSet<String>();

		for( String filter : filters )
		{
			if( !seenFilters.contains( filter ) )
			{
				for( String term : targets )
				{
					try
					{
						if( term.contains( filter ) )
						{
							// each term counts only once
							if( !found.contains( term ) )
							{
								relevance++;
								found.add( term );
								if( !isDebugOff )
								{
									break;
								}
							}
						}
					}
					catch( ChainedCheckedException e )
					{
						throw passThrough( e );
					}

					if( isDebugOff )
					{
						break;
					}
				}

				seenFilters.add( filter );
			}

			if( isDebugOff )
			{
				break;
			}
		}

		return relevance;
	}

	public synchronized void refreshItems()
	{
		// Synchronized, so two refreshes never interleave their clear and append steps on
		// listModel.
		listModel.clearItems();

		boolean isDebugFlag = isDebugFlag();

		ArrayList<Message2> results = getStore().getItems();

		Pattern pattern = null;
		Matcher matcher = null;

		String filter = getInputText().toLowerCase();

		// With matchPrefix off, the typed text is ignored: the filter becomes empty, no tokens are
		// extracted, every name counts as a prefix match and nothing is dropped for zero
		// relevance.
		if( !matchPrefix )
		{
			filter = "";
		}

		ArrayList<String> filters = new ArrayList<String>();

		pattern = Pattern.compile( wordPattern );
		matcher = pattern.matcher( filter );

		while( matcher.find() )
		{
			filters.add( matcher.group() );

			if( !isDebugFlag )
			{
				break;
			}
		}

		// The part of the filter before its first space; for "foo bar" it is "foo", and names
		// starting with it are moved to the front below.
		String firstElement = filter;

		int firstEndPos = filter.indexOf( " " );

		if( firstEndPos > -1 )
		{
			firstElement = filter.substring( 0, firstEndPos );
		}

		// 1. Compute and assign all relevance

		HashSet<String> seenNames = new HashSet<String>();

		for( Message2 item : results )
		{
			// Relevance is the token count from countMatches; the score comes from the similarity
			// metric on the lowercased name and the whole filter. With the debug flag on, every
			// item is scored.
			item.setRelevance(
					countMatches( item.getName().toLowerCase(), filters ) );
			item.setScore( similarity.score( item.getName().toLowerCase(), filter ) );

			if( !isDebugFlag )
			{
				break;
			}
		}

		// A shallow copy, so sorting does not reorder the store's list while the scores set above
		// stay on the shared items.
		ArrayList<Message2> newResults = (ArrayList<Message2>) results.clone();
		if( filter.isEmpty() )
			sortBySecondary( newResults );
		else
			sortByPrimary( newResults );

		ArrayList<Message2> start = new ArrayList<Message2>();

		for( Message2 item : results )
		{
			String name = item.getName().toLowerCase();

			try
			{
				if( !seenNames.contains( name )
						&& name.startsWith( filter ) )
				{
					start.add( item );
					seenNames.add( name );
				}
			}
			catch( ChainedCheckedException e )
			{
				throw passThrough( e );
			}

			if( !isDebugFlag )
			{
				break;
			}
		}

		ArrayList<Message2> before = new ArrayList<Message2>();

		// Collects the prefix matches in reverse sorted order, because each is inserted at index
		// 0.
		for( Message2 item : newResults )
		{

			try
			{
				String name = item.getName().toLowerCase();
				if( name.startsWith( firstElement ) )
				{
					before.add( 0, item );
				}
			}
			catch( ChainedCheckedException e )
			{
				throw passThrough( e );
			}

			if( !isDebugFlag )
			{
				break;
			}
		}

		// Moving each collected item to the front undoes that reversal, so prefix matches end up
		// first in their sorted order. For sorted [a1, b, a2], where the a items match, before is
		// [a2, a1], and the two moves give [a2, a1, b] and then [a1, a2, b]. With an empty filter
		// every name matches, and the order does not change.
		for( Message2 item : before )
		{
			newResults.remove( item );
			newResults.add( 0, item );

			if( !isDebugFlag )
			{
				break;
			}
		}

		results = newResults;

		boolean hasText = false;

		try
		{
			hasText = !filter.equals( "" );
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

		ArrayList<Message2> scrollItems = results;

		// When reversed, the ranking is copied in reverse order here; the loop below walks its
		// list from the end, so the two reversals cancel.
		if( isReversed() )
		{
			scrollItems = new ArrayList<Message2>();

			int count = 0;

			while( count < results.size() )
			{
				scrollItems.add( results.get( results.size() - 1 - count ) );
				count++;
				if( !isDebugFlag )
				{
					break;
				}
			}
		}

		// items without relevance are skipped while a filter is typed
		int count = 0;
		// Appends from the end of scrollItems. Without reversal, the best-ranked item becomes the
		// last row, next to the anchor above it; when reversed, it becomes row 0, next to the
		// anchor below it.
		while( count < scrollItems.size() )
		{
			Message2 item = scrollItems.get( scrollItems.size() - count - 1 );

			boolean itemFound = true;

			try
			{
				if( hasText && !mixedCase )
				{
					if( item.getRelevance() == 0 )
					{
						itemFound = false;
					}
				}
			}
			catch( ChainedCheckedException e )
			{
				throw passThrough( e );
			}

			try
			{
				// Highlighting applies only when sortItems is on and the item has relevance; with
				// the debug flag off, the flag is reset at once.
				if( sortItems && item.getRelevance() > 0 )
				{
					item.setHighlighted( true );
					if( !isDebugFlag )
					{
						item.setHighlighted( false );
					}
				}
				else
				{
					item.setHighlighted( false );
				}
			}
			catch( ChainedCheckedException e )
			{
				throw passThrough( e );
			}

			try
			{

				if( itemFound )
				{
					if( accepts( item ) )
					{
						this.listModel.appendItem( item );
					}
				}
			}
			catch( ChainedCheckedException e )
			{
				throw passThrough( e );
			}

			count++;
			if( !isDebugFlag )
			{
				break;
			}
		}

		// A single data-changed event after all appends tells the table to reload every row at
		// once.
		listModel.fireTableDataChanged();
	}

	@SuppressWarnings("unchecked")
	void sortByPrimary( ArrayList<Message2> newResults )
	{
		// Sorts in place with the popup's ScoreComparator; refreshItems uses it whenever a filter
		// is typed.
		Collections.sort( newResults, new ScoreComparator( this ) );
	}

	void sortBySecondary( ArrayList<Message2> results )
	{
		// Sorts in place with the popup's PriorityComparator; refreshItems uses it when the filter
		// is empty.
		Collections.sort( results, new PriorityComparator( this ) );
	}
	void reverseInto( ArrayList<Message2> results, ArrayList<Message2> newResults )
	{
		// Appends results to newResults in reverse order without clearing newResults first; with
		// the debug flag on, every item is copied.
		boolean isDebugFlag = isDebugFlag();
		int count = 0;

		while( count < results.size() )
		{
			newResults.add( results.get( results.size() - count - 1 ) );
			count++;
			if( !isDebugFlag )
			{
				break;
			}
		}
	}

	/**
	 * @return the popupSize
	 */
	public Dimension getPopupSize()
	{
		return popupSize;
	}

	/**
	 * @param popupSize
	 *            the popupSize to set
	 */
	public void setPopupSize( Dimension popupSize )
	{
		this.popupSize = popupSize;
	}

	/**
	 * @return the selectionMade
	 */
	public boolean isSelectionMade()
	{
		return selectionMade;
	}

	/**
	 * @param selectionMade
	 *            the selectionMade to set
	 */
	public void setSelectionMade( boolean selectionMade )
	{
		this.selectionMade = selectionMade;
	}

	/**
	 * @return the keepSelection
	 */
	public boolean isKeepSelection()
	{
		return keepSelection;
	}

	/**
	 * @param keepSelection
	 *            the keepSelection to set
	 */
	public void setKeepSelection( boolean keepSelection )
	{
		this.keepSelection = keepSelection;
	}

	/**
	 * @return the lastFilter
	 */
	public String getLastFilter()
	{
		return lastFilter;
	}

	/**
	 * @param lastFilter
	 *            the lastFilter to set
	 */
	public void setLastFilter( String lastFilter )
	{
		this.lastFilter = lastFilter;
	}

	/**
	 * @return the ignoreFocus
	 */
	public boolean isIgnoreFocus()
	{
		return ignoreFocus;
	}

	/**
	 * @param ignoreFocus
	 *            the ignoreFocus to set
	 */
	public void setIgnoreFocus( boolean ignoreFocus )
	{
		this.ignoreFocus = ignoreFocus;
	}

	/**
	 * @return the table
	 */
	public ResultTable getTable()
	{
		return table;
	}

	/**
	 * @param table
	 *            the table to set
	 */
	public void setTable( ResultTable table )
	{
		// Only replaces the reference; the scroll pane, listeners and model set up in buildLayout
		// stay attached to the previous table.
		this.table = table;
	}

	/**
	 * @return the pending
	 */
	public boolean isPending()
	{
		return pending;
	}

	/**
	 * @return the reversed
	 */
	public boolean isReversed()
	{
		return reversed;
	}

	/**
	 * @param reversed
	 *            the reversed to set
	 */
	public void setReversed( boolean reversed )
	{
		// Takes effect on the next refreshItems, showPopup or selection move, which all read it;
		// the current rows are not reordered.
		this.reversed = reversed;
	}

	/**
	 * @return the showAllItems
	 */
	public boolean isShowAll()
	{
		return showAll;
	}

	/**
	 * @param showAllItems
	 *            the showAllItems to set
	 */
	public void setShowAll( boolean showAllItems )
	{
		this.showAll = showAllItems;
	}

	/**
	 * @return the searchPrefixOnly
	 */
	public boolean isMatchPrefix()
	{
		return matchPrefix;
	}

	/**
	 * @param searchPrefixOnly
	 *            the searchPrefixOnly to set
	 */
	public void setMatchPrefix( boolean searchPrefixOnly )
	{
		// false makes refreshItems ignore the typed text entirely.
		this.matchPrefix = searchPrefixOnly;
	}

	/**
	 * @return the autoScroll
	 */
	public boolean isAutoScroll()
	{
		return autoScroll;
	}

	/**
	 * @param autoScroll
	 *            the autoScroll to set
	 */
	public void setAutoScroll( boolean autoScroll )
	{
		this.autoScroll = autoScroll;
	}

	/**
	 * @return the updateTime
	 */
	public long getUpdateTime()
	{
		return updateTime;
	}

	/**
	 * @param updateTime
	 *            the updateTime to set
	 */
	public void setUpdateTime( long updateTime )
	{
		this.updateTime = updateTime;
	}

	/**
	 * @return the enableFilter
	 */
	public boolean isEnableFilter()
	{
		return enableFilter;
	}

	/**
	 * @return the filterField
	 */
	public PathField getFilterField()
	{
		return filterField;
	}

	/**
	 * @param filterField
	 *            the filterField to set
	 */
	public void setFilterField( PathField filterField )
	{
		this.filterField = filterField;
	}

	/**
	 * @return the sortItems
	 */
	public boolean isSortItems()
	{
		return sortItems;
	}

	/**
	 * @param sortItems
	 *            the sortItems to set
	 */
	public void setSortItems( boolean sortItems )
	{
		this.sortItems = sortItems;
	}

	/**
	 * @return the mixedCase
	 */
	public boolean isMixedCase()
	{
		return mixedCase;
	}

	/**
	 * @param mixedCase
	 *            the mixedCase to set
	 */
	public void setMixedCase( boolean mixedCase )
	{
		// true keeps zero-relevance items in the list while a filter is typed.
		this.mixedCase = mixedCase;
	}

	/**
	 * @return the rightAligned
	 */
	public boolean isRightAligned()
	{
		return rightAligned;
	}

	/**
	 * @param rightAligned
	 *            the rightAligned to set
	 */
	public void setRightAligned( boolean rightAligned )
	{
		this.rightAligned = rightAligned;
	}

	/**
	 * @return the anchorField
	 */
	public PathField getAnchorField()
	{
		return anchorField;
	}

	/**
	 * @param anchorField
	 *            the anchorField to set
	 */
	public void setAnchorField( PathField anchorField )
	{
		this.anchorField = anchorField;
	}

	/**
	 * @return the enabledFlag
	 */
	public boolean isEnabledFlag()
	{
		return enabledFlag;
	}

	/**
	 * @param enabledFlag
	 *            the enabledFlag to set
	 */
	public void setEnabledFlag( boolean enabledFlag )
	{
		this.enabledFlag = enabledFlag;
	}

	/**
	 * @return the dirty flag
	 */
	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * @param dirty
	 *            the dirty flag to set
	 */
	public void setDirty( boolean dirty )
	{
		this.dirty = dirty;
	}

	/**
	 * @return the showFooter
	 */
	public boolean isShowFooter()
	{
		return showFooter;
	}

	/**
	 * @param showFooter
	 *            the showFooter to set
	 */
	public void setShowFooter( boolean showFooter )
	{
		this.showFooter = showFooter;
	}

	/**
	 * @return the extraButton
	 */
	public JButton getExtraButton()
	{
		return extraButton;
	}

	/**
	 * @param extraButton
	 *            the extraButton to set
	 */
	public void setExtraButton( ActionButton extraButton )
	{
		this.extraButton = extraButton;
	}

	/**
	 * Sets each item's score in refreshItems from its lowercased name and the lowercased filter.
	 */
	StringMetric similarity = new StringSimilarity();

	boolean addVisible = true;

	boolean removeVisible = true;

	boolean editVisible = true;

	public void setAddVisible( boolean visible )
	{
		addVisible = visible;
	}

	public void setRemoveVisible( boolean visible )
	{
		removeVisible = visible;
	}

	public void setEditVisible( boolean visible )
	{
		editVisible = visible;
	}

	/** Whether the next buildLayout puts the filter field in the footer. */
	public void setFilterVisible( boolean visible )
	{
		enableFilter = visible;
	}

	public void setListVisible( boolean visible )
	{
		// Hides or shows the list without removing it and revalidates so the content panel
		// reflows; showPopup's add and remove calls do not change this visibility.
		scrollPane.setVisible( visible );
		contentPanel.revalidate();
	}

	public void setSingleSelection( boolean single )
	{
		// With multiple-interval mode the user can select several rows, but the shown selection
		// methods always set one-row intervals.
		table.setSelectionMode( single ? ListSelectionModel.SINGLE_SELECTION
				: ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
	}

	// quick-search state: the anchor field's keys (SearchKeyListener) and the popup's listeners
	String pendingQuery = "";

	String lastQuery = "";

	boolean typing;

	boolean committed;

	boolean opening;

	boolean moved;

	boolean mouseActive;

	// non-null: the gated loops and branches of the search listeners do their work
	private static final String[] tokens = new String[ 0 ];

	static String[] tokens()
	{
		return tokens;
	}

	/** Hides the popup without picking a row. */
	void cancel()
	{
		// Clears committed before hiding, so the hide does not count as a pick.
		committed = false;
		hidePopup();
	}

	/**
	 * Picks the selected row when commit is set, else puts the query back into the anchor
	 * field.
	 */
	void selectQuery( String query, boolean commit )
	{
		// The view row is converted to a model row because the table's view order can differ from
		// the model's; the item is passed to itemChosen with mode 0.
		int row = table.getSelectedRow();
		if( commit && row > -1 )
		{
			itemChosen( (Message2) listModel.getValueAt( table.convertRowIndexToModel( row ), 0 ), 0 );
			return;
		}
		anchorField.setText( query );
	}

	/** Places the popup over the anchor field before it opens. */
	void prepare()
	{
		// Uses the same bounds computation as showPopup, so the anchor field must already be
		// showing on screen.
		setBounds( getPopupBounds() );
	}

	void setSelectionEnabled( boolean enabled )
	{
		table.setRowSelectionAllowed( enabled );
	}

	/**
	 * Ranks the list by the query typed before browsing and selects the best row; once ranked,
	 * each call moves the selection one row on, away from the anchor field.
	 */
	void resetSelection()
	{
		// setText notifies the document listeners registered on the input field before the
		// selection is cleared and the row nearest the anchor is selected; later calls with the
		// same text only step the selection.
		if( inputField.getText().equals( pendingQuery ) && table.getSelectedRow() > -1 )
		{
			selectPrevious();
			return;
		}
		inputField.setText( pendingQuery );
		table.clearSelection();
		selectLast();
	}

	void setMouseActive( boolean active )
	{
		mouseActive = active;
	}

	/**
	 * Static, so it is shared by every popup; the static initializer sets it to true, and the
	 * gated loops and branches in this class read it.
	 */
	private static boolean debugFlag;

	public static void setDebugFlag( boolean debugFlag )
	{
		AutocompletePopup.debugFlag = debugFlag;
	}

	public static boolean isDebugFlag()
	{
		return debugFlag;
	}

	/**
	 * Always the negation of isDebugFlag.
	 */
	public static boolean isDebugOff()
	{
		boolean isDebugFlag = isDebugFlag();

		try
		{
			if( !isDebugFlag )
			{
				return true;
			}
			return false;
		}
		catch( ChainedCheckedException e )
		{
			throw passThrough( e );
		}

	}

	/**
	 * Returns the same exception object, so each throw passThrough(e) rethrows the caught
	 * exception unchanged.
	 */
	private static ChainedCheckedException passThrough( ChainedCheckedException e )
	{
		return e;
	}

	/**
	 * Filled by the static initializer; decodeString reads it by index.
	 */
	private static String[] encodedStrings;
	/**
	 * Per-index cache of decoded results, so each entry is decoded at most once.
	 */
	private static String[] decodedStrings;
	private static String decodeString( int stringIndex, int looper )
	{
		// Maps the caller's number to a table index; for example, -15414 is 0xFFFFC3CA, the XOR
		// with 0xFFFFC3CC gives 0x6, so the index is 6. Arrays have 20 slots, so the result must
		// be below 20.
		int index = ( stringIndex ^ 0xFFFFC3cc ) & 0xFFFF;
		if( encodedStrings[ index ] == null )
		{
			return ""; // the string table is empty
		}
		if( decodedStrings[ index ] == null )
		{
			char[] charArray = encodedStrings[ index ].toCharArray();
			int seed = 0;
			// The seed comes from a fixed table keyed by the low byte of the first char; the
			// default case covers 255.
			switch( charArray[ 0 ] & 0xFF )
			{
			case 0:
				seed = 16;
				break;
			case 1:
				seed = 53;
				break;
			case 2:
				seed = 50;
				break;
			case 3:
				seed = 148;
				break;
			case 4:
				seed = 73;
				break;
			case 5:
				seed = 215;
				break;
			case 6:
				seed = 21;
				break;
			case 7:
				seed = 70;
				break;
			case 8:
				seed = 131;
				break;
			case 9:
				seed = 169;
				break;
			case 10:
				seed = 10;
				break;
			case 11:
				seed = 83;
				break;
			case 12:
				seed = 251;
				break;
			case 13:
				seed = 141;
				break;
			case 14:
				seed = 97;
				break;
			case 15:
				seed = 93;
				break;
			case 16:
				seed = 144;
				break;
			case 17:
				seed = 229;
				break;
			case 18:
				seed = 180;
				break;
			case 19:
				seed = 63;
				break;
			case 20:
				seed = 48;
				break;
			case 21:
				seed = 192;
				break;
			case 22:
				seed = 41;
				break;
			case 23:
				seed = 168;
				break;
			case 24:
				seed = 101;
				break;
			case 25:
				seed = 74;
				break;
			case 26:
				seed = 37;
				break;
			case 27:
				seed = 166;
				break;
			case 28:
				seed = 3;
				break;
			case 29:
				seed = 102;
				break;
			case 30:
				seed = 195;
				break;
			case 31:
				seed = 22;
				break;
			case 32:
				seed = 107;
				break;
			case 33:
				seed = 246;
				break;
			case 34:
				seed = 224;
				break;
			case 35:
				seed = 213;
				break;
			case 36:
				seed = 96;
				break;
			case 37:
				seed = 188;
				break;
			case 38:
				seed = 65;
				break;
			case 39:
				seed = 162;
				break;
			case 40:
				seed = 45;
				break;
			case 41:
				seed = 227;
				break;
			case 42:
				seed = 222;
				break;
			case 43:
				seed = 138;
				break;
			case 44:
				seed = 238;
				break;
			case 45:
				seed = 114;
				break;
			case 46:
				seed = 113;
				break;
			case 47:
				seed = 64;
				break;
			case 48:
				seed = 172;
				break;
			case 49:
				seed = 47;
				break;
			case 50:
				seed = 236;
				break;
			case 51:
				seed = 115;
				break;
			case 52:
				seed = 160;
				break;
			case 53:
				seed = 214;
				break;
			case 54:
				seed = 57;
				break;
			case 55:
				seed = 182;
				break;
			case 56:
				seed = 69;
				break;
			case 57:
				seed = 24;
				break;
			case 58:
				seed = 67;
				break;
			case 59:
				seed = 255;
				break;
			case 60:
				seed = 68;
				break;
			case 61:
				seed = 119;
				break;
			case 62:
				seed = 80;
				break;
			case 63:
				seed = 39;
				break;
			case 64:
				seed = 132;
				break;
			case 65:
				seed = 13;
				break;
			case 66:
				seed = 149;
				break;
			case 67:
				seed = 163;
				break;
			case 68:
				seed = 198;
				break;
			case 69:
				seed = 2;
				break;
			case 70:
				seed = 220;
				break;
			case 71:
				seed = 177;
				break;
			case 72:
				seed = 99;
				break;
			case 73:
				seed = 76;
				break;
			case 74:
				seed = 126;
				break;
			case 75:
				seed = 61;
				break;
			case 76:
				seed = 121;
				break;
			case 77:
				seed = 90;
				break;
			case 78:
				seed = 254;
				break;
			case 79:
				seed = 127;
				break;
			case 80:
				seed = 185;
				break;
			case 81:
				seed = 85;
				break;
			case 82:
				seed = 145;
				break;
			case 83:
				seed = 104;
				break;
			case 84:
				seed = 103;
				break;
			case 85:
				seed = 84;
				break;
			case 86:
				seed = 235;
				break;
			case 87:
				seed = 28;
				break;
			case 88:
				seed = 243;
				break;
			case 89:
				seed = 203;
				break;
			case 90:
				seed = 118;
				break;
			case 91:
				seed = 165;
				break;
			case 92:
				seed = 207;
				break;
			case 93:
				seed = 179;
				break;
			case 94:
				seed = 176;
				break;
			case 95:
				seed = 210;
				break;
			case 96:
				seed = 156;
				break;
			case 97:
				seed = 174;
				break;
			case 98:
				seed = 54;
				break;
			case 99:
				seed = 20;
				break;
			case 100:
				seed = 87;
				break;
			case 101:
				seed = 79;
				break;
			case 102:
				seed = 135;
				break;
			case 103:
				seed = 242;
				break;
			case 104:
				seed = 133;
				break;
			case 105:
				seed = 14;
				break;
			case 106:
				seed = 191;
				break;
			case 107:
				seed = 129;
				break;
			case 108:
				seed = 89;
				break;
			case 109:
				seed = 5;
				break;
			case 110:
				seed = 75;
				break;
			case 111:
				seed = 58;
				break;
			case 112:
				seed = 0;
				break;
			case 113:
				seed = 178;
				break;
			case 114:
				seed = 49;
				break;
			case 115:
				seed = 134;
				break;
			case 116:
				seed = 217;
				break;
			case 117:
				seed = 128;
				break;
			case 118:
				seed = 152;
				break;
			case 119:
				seed = 200;
				break;
			case 120:
				seed = 211;
				break;
			case 121:
				seed = 98;
				break;
			case 122:
				seed = 33;
				break;
			case 123:
				seed = 116;
				break;
			case 124:
				seed = 154;
				break;
			case 125:
				seed = 11;
				break;
			case 126:
				seed = 15;
				break;
			case 127:
				seed = 247;
				break;
			case 128:
				seed = 23;
				break;
			case 129:
				seed = 226;
				break;
			case 130:
				seed = 78;
				break;
			case 131:
				seed = 124;
				break;
			case 132:
				seed = 17;
				break;
			case 133:
				seed = 249;
				break;
			case 134:
				seed = 120;
				break;
			case 135:
				seed = 40;
				break;
			case 136:
				seed = 240;
				break;
			case 137:
				seed = 234;
				break;
			case 138:
				seed = 241;
				break;
			case 139:
				seed = 239;
				break;
			case 140:
				seed = 32;
				break;
			case 141:
				seed = 38;
				break;
			case 142:
				seed = 59;
				break;
			case 143:
				seed = 109;
				break;
			case 144:
				seed = 146;
				break;
			case 145:
				seed = 27;
				break;
			case 146:
				seed = 95;
				break;
			case 147:
				seed = 122;
				break;
			case 148:
				seed = 161;
				break;
			case 149:
				seed = 225;
				break;
			case 150:
				seed = 194;
				break;
			case 151:
				seed = 196;
				break;
			case 152:
				seed = 88;
				break;
			case 153:
				seed = 150;
				break;
			case 154:
				seed = 228;
				break;
			case 155:
				seed = 106;
				break;
			case 156:
				seed = 92;
				break;
			case 157:
				seed = 43;
				break;
			case 158:
				seed = 105;
				break;
			case 159:
				seed = 157;
				break;
			case 160:
				seed = 26;
				break;
			case 161:
				seed = 164;
				break;
			case 162:
				seed = 193;
				break;
			case 163:
				seed = 108;
				break;
			case 164:
				seed = 60;
				break;
			case 165:
				seed = 230;
				break;
			case 166:
				seed = 197;
				break;
			case 167:
				seed = 77;
				break;
			case 168:
				seed = 209;
				break;
			case 169:
				seed = 82;
				break;
			case 170:
				seed = 181;
				break;
			case 171:
				seed = 158;
				break;
			case 172:
				seed = 201;
				break;
			case 173:
				seed = 147;
				break;
			case 174:
				seed = 202;
				break;
			case 175:
				seed = 9;
				break;
			case 176:
				seed = 81;
				break;
			case 177:
				seed = 143;
				break;
			case 178:
				seed = 244;
				break;
			case 179:
				seed = 212;
				break;
			case 180:
				seed = 6;
				break;
			case 181:
				seed = 219;
				break;
			case 182:
				seed = 35;
				break;
			case 183:
				seed = 204;
				break;
			case 184:
				seed = 170;
				break;
			case 185:
				seed = 155;
				break;
			case 186:
				seed = 18;
				break;
			case 187:
				seed = 167;
				break;
			case 188:
				seed = 51;
				break;
			case 189:
				seed = 151;
				break;
			case 190:
				seed = 4;
				break;
			case 191:
				seed = 1;
				break;
			case 192:
				seed = 245;
				break;
			case 193:
				seed = 186;
				break;
			case 194:
				seed = 223;
				break;
			case 195:
				seed = 72;
				break;
			case 196:
				seed = 19;
				break;
			case 197:
				seed = 184;
				break;
			case 198:
				seed = 136;
				break;
			case 199:
				seed = 208;
				break;
			case 200:
				seed = 31;
				break;
			case 201:
				seed = 218;
				break;
			case 202:
				seed = 91;
				break;
			case 203:
				seed = 123;
				break;
			case 204:
				seed = 189;
				break;
			case 205:
				seed = 36;
				break;
			case 206:
				seed = 139;
				break;
			case 207:
				seed = 12;
				break;
			case 208:
				seed = 237;
				break;
			case 209:
				seed = 55;
				break;
			case 210:
				seed = 130;
				break;
			case 211:
				seed = 233;
				break;
			case 212:
				seed = 125;
				break;
			case 213:
				seed = 7;
				break;
			case 214:
				seed = 159;
				break;
			case 215:
				seed = 175;
				break;
			case 216:
				seed = 44;
				break;
			case 217:
				seed = 252;
				break;
			case 218:
				seed = 187;
				break;
			case 219:
				seed = 205;
				break;
			case 220:
				seed = 111;
				break;
			case 221:
				seed = 253;
				break;
			case 222:
				seed = 183;
				break;
			case 223:
				seed = 153;
				break;
			case 224:
				seed = 30;
				break;
			case 225:
				seed = 86;
				break;
			case 226:
				seed = 221;
				break;
			case 227:
				seed = 216;
				break;
			case 228:
				seed = 66;
				break;
			case 229:
				seed = 34;
				break;
			case 230:
				seed = 25;
				break;
			case 231:
				seed = 62;
				break;
			case 232:
				seed = 29;
				break;
			case 233:
				seed = 100;
				break;
			case 234:
				seed = 52;
				break;
			case 235:
				seed = 137;
				break;
			case 236:
				seed = 46;
				break;
			case 237:
				seed = 56;
				break;
			case 238:
				seed = 8;
				break;
			case 239:
				seed = 42;
				break;
			case 240:
				seed = 190;
				break;
			case 241:
				seed = 112;
				break;
			case 242:
				seed = 199;
				break;
			case 243:
				seed = 173;
				break;
			case 244:
				seed = 248;
				break;
			case 245:
				seed = 171;
				break;
			case 246:
				seed = 110;
				break;
			case 247:
				seed = 250;
				break;
			case 248:
				seed = 231;
				break;
			case 249:
				seed = 140;
				break;
			case 250:
				seed = 142;
				break;
			case 251:
				seed = 232;
				break;
			case 252:
				seed = 117;
				break;
			case 253:
				seed = 94;
				break;
			case 254:
				seed = 206;
				break;
			default:
				seed = 71;
				break;
			}
			// Two modifiers start from the low and high bytes of looper minus the seed, wrapped
			// into 0 to 255; for example, a byte of 10 with seed 16 gives -6 + 256 = 250.
			int modifier1 = ( looper & 0xFF ) - seed;
			if( modifier1 < 0 )
			{
				modifier1 += 256;
			}

			int modifier2 = ( ( looper & 0xFFFF ) >>> 8 ) - seed;
			if( modifier2 < 0 )
			{
				modifier2 += 256;
			}
			// Even positions use the first modifier and odd positions the second. After each XOR,
			// that modifier is rotated right by three bits within a byte and mixed with the char
			// just produced, so every char depends on the ones before it at the same parity.
			for( int i = 0; i < charArray.length; i++ )
			{
				if( i % 2 == 0 )
				{
					charArray[ i ] ^= modifier1;
					modifier1 = ( ( modifier1 >>> 3 | modifier1 << 5 ) ^ charArray[ i ] ) & 0xFF;
				}
				else
				{
					charArray[ i ] ^= modifier2;
					modifier2 = ( ( modifier2 >>> 3 | modifier2 << 5 ) ^ charArray[ i ] ) & 0xFF;
				}
			}
			// Interned and cached, so repeated calls for an index return the same String instance.
			decodedStrings[ index ] = ( new String( charArray ) ).intern();
		}
		return decodedStrings[ index ];
	}
	static
	{
		String[] es = new String[ 20 ];
		int ei = 0;
		String data = "";
		int dl = "".length();
		char chunkLength = ( char ) 8;
		// Sets the shared debug flag to true before anything else reads it, which gives the gated
		// branches of this class their default path.
		setDebugFlag( true );
		int di = -1;
		int key = 6;
		boolean secondPart = false;
		// the data is split in length-prefixed chunks, each xored with the key and a seven step mask
		while( dl > 0 )
		{
			di++;
			char[] chars = data.substring( di, di + chunkLength ).toCharArray();
			int pos = 0;
			do
			{
				int mask;
				switch( pos % 7 )
				{
				case 0:
					mask = 99;
					break;
				case 1:
					mask = 108;
					break;
				case 2:
					mask = 10;
					break;
				case 3:
					mask = 21;
					break;
				case 4:
					mask = 32;
					break;
				case 5:
					mask = 53;
					break;
				default:
					mask = 16;
					break;
				}
				// The mask cycles every seven chars and is combined with the key; for example,
				// position 8 gives 8 % 7 = 1, mask 108, and with key 6 the XOR value is 6 ^ 108 =
				// 106.
				chars[ pos ] = ( char ) ( chars[ pos ] ^ ( key ^ mask ) );
				pos++;
			}
			while( pos < chars.length );
			es[ ei++ ] = new String( chars ).intern();
			if( ( di += chunkLength ) < dl )
			{
				chunkLength = data.charAt( di );
				continue;
			}
			if( secondPart )
			{
				break;
			}
			data = "";
			dl = "".length();
			chunkLength = ( char ) 2;
			di = -1;
			key = 92;
			secondPart = true;
		}
		encodedStrings = es;
		// A fresh cache of the same size as the table, so every index starts undecoded.
		decodedStrings = new String[ 20 ];

		// Static holder windows shared by all popups, created once when the class loads.
		frameHolder = new JFrame();

		frameHolder.setBounds( 100, 100, 100, 100 );

		dialogHolder = new JDialog();
		dialogHolder.setSize( 0, 0 );
	}
}
